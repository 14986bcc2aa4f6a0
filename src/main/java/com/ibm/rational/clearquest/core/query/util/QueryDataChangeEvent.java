package com.ibm.rational.clearquest.core.query.util;

import java.util.EventObject;

/**
 * Tells the query views that a query resource (the source) was added, changed or deleted.
 */
public class QueryDataChangeEvent extends EventObject 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to false, so an event counts as a change unless the sender marks it created.
	 */
	private boolean created_ = false;

	public QueryDataChangeEvent(Object source)
	{
		super(source);
	}

	/**
	 * True when the source has just been created (added to the tree).
	 */
	public boolean isCreated()
	{
		return created_;
	}

	/**
	 * Set this before firing; listeners read it in queryDataChanged.
	 */
	public void setCreated(boolean created)
	{
		created_ = created;
	}
}
