package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;

import java.util.Iterator;

/**
 * Deletes a folder with everything in it from the query workspace.
 */
public class DeleteQueryFolderHelper extends DeleteWorkspaceItemHelper 
{
	protected DeleteQueryFolderHelper(CQQueryFolder queryFolder)
	{
		super(queryFolder);
	}

	/**
	 * The record database deleted the folder's content with it: the loaded content is unsaved
	 * now and no longer among the startup queries.
	 */
	protected void deleted()
	{
		CQQueryList queryList = new CQQueryResourceHelper(queryResource_).getQueryList();
		// The content is reset before super.deleted() clears the folder's own dbid.
		resetContent((CQQueryFolder) queryResource_, queryList);
		super.deleted();
	}

	private void resetContent(CQQueryFolder folder, CQQueryList queryList)
	{
		// content that was never loaded from the record database is gone with the folder
		if (folder.isRetrieveFromServer())
		{
			return;
		}
		Iterator i = folder.getQueryResource().iterator();
		while (i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof CQQueryFolder)
			{
				// Recursion stops at nested folders whose content was never loaded.
				resetContent((CQQueryFolder) queryResource, queryList);
			}
			else if (queryList != null)
			{
				// Startup ids are stored as decimal strings, so dbid 42 is removed as "42".
				queryList.getStartupDbId().remove(String.valueOf(queryResource.getDbId()));
			}
			// Subfolders also get dbid 0, but only non-folder items are removed from the startup
			// list.
			queryResource.setDbId(0L);
		}
	}
}
