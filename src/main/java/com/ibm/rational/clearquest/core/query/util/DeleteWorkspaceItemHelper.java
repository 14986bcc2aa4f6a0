package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

/**
 * Deletes a query resource (report, report format; subclasses for folders, queries and charts)
 * from the query workspace of the record database.
 * Use DeleteWorkspaceItemConstructionUtil to get the helper for a resource.
 */
public class DeleteWorkspaceItemHelper 
{
	protected CQQueryResource queryResource_;

	protected DeleteWorkspaceItemHelper(CQQueryResource queryResource)
	{
		queryResource_ = queryResource;
	}

	/**
	 * Deletes the item from the workspace of the record database. An item that was never
	 * saved (dbid 0) is only in the tree, so there is nothing to delete and it may go.
	 * After the delete the item counts as unsaved again (dbid 0), so that saving it again (undo)
	 * creates it anew.
	 * @return true if the item is no longer in the workspace, false if the record database
	 *         refused the delete (reported as a provider output event)
	 */
	public boolean deleteFromServer() throws CQException, ProviderException
	{
		long dbId = queryResource_.getDbId();
		if (dbId == 0L)
		{
			return true;
		}
		// A session is obtained only for items the record database actually holds.
		CQSession session = new CQQueryResourceHelper(queryResource_).getCQSession();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Delete workspace item... calling session.GetWorkSpace()", null); //$NON-NLS-1$
		CQWorkSpaceMgr workSpaceMgr = session.GetWorkSpace();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Delete workspace item... calling workSpaceMgr.DeleteWorkspaceItem(\"" + dbId + "\")", null); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			// Passes the numeric dbid; the text in the trace line above is for logging only.
			workSpaceMgr.DeleteWorkspaceItem(dbId);
		}
		catch (CQException e)
		{
			// the record database refused the delete (e.g. no right on the folder): the item stays
			ProviderOutputEventConstructionFactory.fireExceptionEvent(queryResource_, 0, e, 1,
				new CQQueryResourceHelper(queryResource_).getProviderLocation());
			// deleted() is skipped, so the item keeps its dbid and the delete can be tried again.
			return false;
		}
		// Runs only after the record database accepted the delete, so the model changes only for
		// deletes that happened.
		deleted();
		return true;
	}

	/**
	 * Brings the model in line with the deleted workspace item.
	 */
	protected void deleted()
	{
		// Subclasses call this last, after any work that is keyed by the old dbid.
		queryResource_.setDbId(0L);
	}
}
