package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.chart.Chart;

/**
 * Creates the DeleteWorkspaceItemHelper matching a query resource.
 */
public class DeleteWorkspaceItemConstructionUtil 
{
	private DeleteWorkspaceItemConstructionUtil()
	{
	}

	/**
	 * Returns the delete helper of a folder, query, chart, report or report format.
	 * @throws IllegalArgumentException if the object is not a query resource of this provider
	 */
	public static DeleteWorkspaceItemHelper createDeleteWorkspaceItemHelper(Object queryResource)
	{
		// Order matters: the final CQQueryResource branch catches everything the first two do not
		// match.
		if (queryResource instanceof CQQueryFolder)
		{
			return new DeleteQueryFolderHelper((CQQueryFolder) queryResource);
		}
		if (queryResource instanceof CQQuery || queryResource instanceof Chart)
		{
			return new DeleteQueryHelper((CQQueryResource) queryResource);
		}
		if (queryResource instanceof CQQueryResource)
		{
			// reports and report formats
			return new DeleteWorkspaceItemHelper((CQQueryResource) queryResource);
		}
		// Null ends up here as well, giving the message "null".
		throw new IllegalArgumentException(String.valueOf(queryResource));
	}
}
