/*
 * Keeps one shared list of listeners for failed query tree commands and hands each error event to
 * them in the order they were added. The single dispatcher is created lazily in getInstance.
 * Registration, removal and the copy taken before delivery all lock the same instance, but the
 * listeners are called outside the lock.
 */
package com.ibm.rational.clearquest.core.query.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers the errors of failed query tree commands to the registered listeners.
 */
public class EmfCommandExecutionErrorDispatcher 
{
	private static EmfCommandExecutionErrorDispatcher instance_ = null;

	private List listeners_ = new ArrayList();

	private EmfCommandExecutionErrorDispatcher()
	{
	}

	public static synchronized EmfCommandExecutionErrorDispatcher getInstance()
	{
		if (instance_ == null)
		{
			instance_ = new EmfCommandExecutionErrorDispatcher();
		}
		return instance_;
	}

	public synchronized void addEmfCommandExecutionErrorListener(IEmfCommandExecutionErrorListener listener)
	{
		// Adding a listener that is already registered (by equals) changes nothing, so each event
		// reaches it once.
		if (!listeners_.contains(listener))
		{
			listeners_.add(listener);
		}
	}

	public synchronized void removeEmfCommandExecutionErrorListener(IEmfCommandExecutionErrorListener listener)
	{
		listeners_.remove(listener);
	}

	public void fireEmfCommandExecutionError(EmfCommandExecutionErrorEvent event)
	{
		List listeners;
		synchronized (this)
		{
			// a copy, so that a listener may unregister while being called
			listeners = new ArrayList(listeners_);
		}
		Iterator i = listeners.iterator();
		while (i.hasNext())
		{
			((IEmfCommandExecutionErrorListener) i.next()).emfCommandExecutionError(event);
		}
	}
}
