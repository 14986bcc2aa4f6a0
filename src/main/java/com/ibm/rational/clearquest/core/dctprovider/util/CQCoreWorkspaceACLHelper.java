package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.util.CQQueryResourceHelper;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFolder;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

/**
 * A class to hold common helper methods for querying whether ACLs are supported for a given folder,
 * as well as requesting permissions for the same
 */
public class CQCoreWorkspaceACLHelper {

	/**
	 * Returns the CQFolder for the specified CQQueryFolder
	 */
	public static CQFolder getCQFolder(CQQueryFolder queryFolder)
	{
		// Returns null if no session can be obtained or the workspace lookup fails, so callers
		// must check for null.
		try
		{
			CQSession session = getCQSession(queryFolder);
			if( session==null)
				return null;
			
			CQWorkSpaceMgr workMgr = session.GetWorkSpace();
			return workMgr.GetFolderByDbId(queryFolder.getDbId());
		}
		catch(CQException ce)
		{
			return null;
		}
	}

	/**
	 * Returns the CQSession for the specified CQQueryFolder
	 */
	public static CQSession getCQSession(CQQueryFolder queryFolder)
	{
		// Failure is reported only as a printed stack trace and a null return.
		try {
			CQQueryResourceHelper queryHelper = new CQQueryResourceHelper(queryFolder);
			ProviderLocation location = queryHelper.getProviderLocation();
			return CQSessionHelper.getCQSession(location);
		} catch (ProviderException e) {
			// Just return null in this case
			e.printStackTrace();
			return null;
		}
	}
	
	/** 
	 * Checks whether a CQFolder has READ permissions associated with it.
	 */
	public static boolean isAllowsRead(CQQueryFolder queryFolder)
	{
		try {
			CQFolder folder = getCQFolder(queryFolder);
			if (folder == null)
				return false;
			// Query the CQ SDK for read access to this folder
			return folder.IsReadable();
		} catch (CQException e) {
			// Return false in the case of any exception
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Checks whether a CQFolder has Write permissions associated with it.
	 */
	public static boolean isAllowsWrite(CQQueryFolder queryFolder)
	{
		try {
			CQFolder folder = getCQFolder(queryFolder);
			if (folder == null)
				return false;
			// Query the CQ SDK for the writable status of this folder 
			return folder.IsWritable();
		} catch (CQException e) {
			// Return false in the case of any exception
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks whether a CQFolder has Write permissions associated with it.
	 */
	public static boolean isAllowsWrite(CQWorkSpaceMgr workSpaceMgr, CQQueryFolder queryFolder)
	{
		try {
			CQFolder folder = workSpaceMgr.GetFolderByDbId(queryFolder.getDbId());
			if( folder==null)
				return false;
			// Query the CQ SDK for the writable status of this folder 
			return folder.IsWritable();
		} catch (CQException e) {
			// Return false in the case of any exception
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks whether a CQFolder can have its permissions changed.
	 */
	public static boolean canChangePermissions(CQQueryFolder queryFolder)
	{
		try {
			CQFolder folder = getCQFolder(queryFolder);
			if (folder == null)
			{
				return false;
			}
			return folder.CanChangePermissions();
		} catch (CQException e) {
			// Return false in the case of an exception
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns true if ACL support should be enabled for this ProviderLocation
	 */
	public static boolean shouldEnableWorkspaceACLFeature(
			ProviderLocation providerLocation) {
        // -1 is the error value from reading the feature level; ACLs are enabled only for a
        // successfully read level of 6 or above.
        long featureLevel = FeatureLevelCheckerUtil.getInstance().getFeatureLevel(providerLocation);
        // proceed if no error in reading Feature Level and Feature Level is 6 or higher
        if((featureLevel!= (-1l)) && (featureLevel >= 6l)){
        	return true;
        }
        else {
        	return false;
        }
	}
	
}
