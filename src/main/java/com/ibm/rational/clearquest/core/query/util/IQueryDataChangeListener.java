package com.ibm.rational.clearquest.core.query.util;

/**
 * Listener of the QueryDataChangeDispatcher.
 */
public interface IQueryDataChangeListener 
{
	/**
	 * A query resource was added or changed.
	 */
	public void queryDataChanged(QueryDataChangeEvent event);

	/**
	 * A query resource was deleted.
	 */
	public void queryDataDeleted(QueryDataChangeEvent event);
}
