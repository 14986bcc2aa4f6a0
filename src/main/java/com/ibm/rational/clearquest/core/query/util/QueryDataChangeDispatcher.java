/*
 * Passes query resource additions, changes and deletions to the registered listeners, in the order
 * they registered. getInstance makes the single instance lazily. Both fire methods iterate a copy
 * from getListeners, taken under the instance lock, and then call out unlocked. A listener may
 * therefore register or unregister during delivery, and the change applies from the next event on.
 */
package com.ibm.rational.clearquest.core.query.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers query data change events to the registered listeners (the query views).
 */
public class QueryDataChangeDispatcher 
{
	private static QueryDataChangeDispatcher instance_ = null;

	private List listeners_ = new ArrayList();

	private QueryDataChangeDispatcher()
	{
	}

	public static synchronized QueryDataChangeDispatcher getInstance()
	{
		if (instance_ == null)
		{
			instance_ = new QueryDataChangeDispatcher();
		}
		return instance_;
	}

	public synchronized void addQueryDataChangeListener(IQueryDataChangeListener listener)
	{
		// Registering the same listener twice leaves a single entry, so it is not called twice per
		// event.
		if (!listeners_.contains(listener))
		{
			listeners_.add(listener);
		}
	}

	public synchronized void removeQueryDataChangeListener(IQueryDataChangeListener listener)
	{
		listeners_.remove(listener);
	}

	public void fireQueryDataChangeEvent(QueryDataChangeEvent event)
	{
		Iterator i = getListeners().iterator();
		while (i.hasNext())
		{
			((IQueryDataChangeListener) i.next()).queryDataChanged(event);
		}
	}

	public void fireQueryDataDeleteEvent(QueryDataChangeEvent event)
	{
		Iterator i = getListeners().iterator();
		while (i.hasNext())
		{
			((IQueryDataChangeListener) i.next()).queryDataDeleted(event);
		}
	}

	// a copy, so that a listener may register or unregister while being called
	private synchronized List getListeners()
	{
		return new ArrayList(listeners_);
	}
}
