package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;

/**
 * Deletes a query or a chart from the query workspace. The record database also drops it from
 * the user's startup queries; so does the query list.
 */
public class DeleteQueryHelper extends DeleteWorkspaceItemHelper 
{
	protected DeleteQueryHelper(CQQueryResource queryOrChart)
	{
		super(queryOrChart);
	}

	protected void deleted()
	{
		CQQueryList queryList = new CQQueryResourceHelper(queryResource_).getQueryList();
		if (queryList != null)
		{
			// This must run before super.deleted(), which sets to 0 the dbid that the startup
			// entry is keyed by.
			queryList.getStartupDbId().remove(String.valueOf(queryResource_.getDbId()));
		}
		super.deleted();
	}
}
