/*
 * Wraps one query resource (a query, chart, report, report format or folder) and answers questions
 * that depend on where it sits. Session, query list and provider location are found by walking up
 * the chain of containing folders until a query list is reached. The helper builds unique default
 * names and copy names within the resource's container, using localized strings only when the
 * session's data code page can hold them and root-locale strings otherwise. It also decides
 * whether the resource may be moved or cut, caches whether the user is mastered at the local site,
 * and adds or removes the resource from the startup queries both on the server workspace and in
 * the query list's startup id set.
 */
package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.clearquest.core.query.chart.Chart;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.helper.QueryContainerConstructionUtil;
import com.ibm.rational.query.core.helper.QueryContainerHelper;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQUser;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.util.Iterator;
import java.util.List;

public class CQQueryResourceHelper 
{
	/**
	 * Each localized constant has a root-locale twin, resolved once at class load; getBaseName
	 * picks from the localized set and falls back to the twin.
	 */
	private static final String NEW_FOLDER = Messages.getString("CQQueryResourceHelper.newFolder");
	private static final String NEW_FOLDER_ENGLISH = Messages.getEnglishString("CQQueryResourceHelper.newFolder");
	private static final String NEW_QUERY = Messages.getString("CQQueryResourceHelper.newQuery");
	private static final String NEW_QUERY_ENGLISH = Messages.getEnglishString("CQQueryResourceHelper.newQuery");
	private static final String NEW_CHART = Messages.getString("CQQueryResourceHelper.newChart");
	private static final String NEW_CHART_ENGLISH = Messages.getEnglishString("CQQueryResourceHelper.newChart");
	private static final String NEW_REPORT = Messages.getString("CQQueryResourceHelper.newReport");
	private static final String NEW_REPORT_ENGLISH = Messages.getEnglishString("CQQueryResourceHelper.newReport");
	private static final String NEW_REPORT_FORMAT = Messages.getString("CQQueryResourceHelper.newReportFormat");
	private static final String NEW_REPORT_FORMAT_ENGLISH = Messages.getEnglishString("CQQueryResourceHelper.newReportFormat");
	
	/**
	 * Protected so CQQueryFolderHelper can cast it to a folder; every lookup in this class starts
	 * from this resource's container.
	 */
	protected CQQueryResource queryResource_;
	
	public CQQueryResourceHelper(CQQueryResource queryResource)
	{
		queryResource_ = queryResource;
	}

	/**
	 * Each folder level builds a CQQueryFolderHelper whose inherited method repeats the step on
	 * the folder's container, so the recursion ends at the first CQQueryList and delegates to
	 * CQQueryListHelper. A container that is neither type fails the cast.
	 */
	public CQSession getCQSession() throws ProviderException
	{
		Object container = queryResource_.getContainer();
		if (container instanceof CQQueryFolder)
		{
			return new CQQueryFolderHelper( (CQQueryFolder) container).getCQSession();
		}
		return new CQQueryListHelper( (CQQueryList) container).getCQSession();
	}

	/**
	 * Same upward walk as getCQSession; for a folder container this calls CQQueryFolderHelper's
	 * own getQueryList, which climbs until it meets the list.
	 */
	public CQQueryList getQueryList()
	{
		Object container = queryResource_.getContainer();
		if (container instanceof CQQueryFolder)
		{
			return new CQQueryFolderHelper( (CQQueryFolder) container).getQueryList();
		}
		return  (CQQueryList) container;
	}

	public CQProviderLocation getProviderLocation()
	{
		Object container = queryResource_.getContainer();
		if (container instanceof CQQueryFolder)
		{
			return new CQQueryFolderHelper( (CQQueryFolder) container).getProviderLocation();
		}
		return  new CQQueryListHelper( (CQQueryList) container).getProviderLocation();
	}

	/**
	 * A resource whose own type is not LOCAL_LITERAL answers directly. A LOCAL resource must sit
	 * in a folder, or the cast fails; for example, a LOCAL query in a LOCAL folder inside a folder
	 * of another type returns that outer folder's type.
	 */
	public WorkspaceType getWorkspaceType()
	{
		if(!queryResource_.getWorkspaceType().equals(WorkspaceType.LOCAL_LITERAL))
		{
			return queryResource_.getWorkspaceType();
		}

		// Recurse through the enclosing query folders until we find a non-LOCAL container.
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_.getContainer();
		CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper(queryFolder);
		return queryFolderHelper.getWorkspaceType();
	}
	/**
	 * Returns true if no other query resource of this resource's container
	 * has the name name (ignoring case).  
	 */
	public boolean isUniqueAmongAllQueryResources (String name)
	{
		// Matching goes through equals(resource, name), which skips this resource itself, so
		// keeping the current name during a rename still counts as unique.
		Object container = queryResource_.getContainer();
		QueryContainerHelper queryContainerHelper = QueryContainerConstructionUtil.createQueryContainerHelper(container);
		Iterator iter = queryContainerHelper.getQueryResources().iterator();
		while(iter.hasNext())
		{
			QueryResource resource = (QueryResource) iter.next();
			if(equals(resource, name))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Not Object.equals: a resource with a null name never matches, the existing name is trimmed
	 * but the candidate is not, and identity with the wrapped resource excludes it.
	 */
	public boolean equals(QueryResource resource, String name)
	{
		String resourceName = resource.getName();
		if(resourceName == null)
		{
			return false;
		}
		return (resourceName.trim().equalsIgnoreCase(name) && (resource != queryResource_));
	}
	/**
	 * The iterator only bounds the attempts to one per resource in the container. Count 1 yields
	 * the bare base name, later counts append "(n)" with no space; if the container holds "New
	 * Query" and "New Query(2)", the third try returns "New Query(3)". An empty container returns
	 * the base name, and if every try is taken the last candidate is returned.
	 */
	public String createUniqueName()
	{
		Object container = queryResource_.getContainer();
		QueryContainerHelper queryContainerHelper = QueryContainerConstructionUtil.createQueryContainerHelper(container);
		String newName = getBaseName();
		int count = 1;
		List resources = queryContainerHelper.getQueryResources();
		Iterator iter = resources.iterator();
		while(iter.hasNext())
		{
			newName = constructNewQueryResourceName(count);
			if(!isNameAlreadyUsed(resources, newName))
			{
				return newName;
			}
			count++;
		}

		return newName;
	}

	/**
	 * Static form for a caller that supplies the folder and base name; it follows the same count
	 * sequence but checks against every resource, with no self exclusion.
	 */
	public static String createUniqueName(QueryFolder folder, String baseName)
	{
		QueryContainerHelper queryContainerHelper = QueryContainerConstructionUtil.createQueryContainerHelper(folder);
		String newName = baseName;
		int count = 1;
		List resources = queryContainerHelper.getQueryResources();
		Iterator iter = resources.iterator();
		while(iter.hasNext())
		{
			newName = constructNewQueryResourceName(baseName, count);
			if(!isNameUsedByAnyResource(resources, newName))
			{
				return newName;
			}
			count++;
		}
		
		return newName;
	}
	/**
	 * Both names are trimmed before the case-insensitive comparison.
	 */
	private static boolean isNameUsedByAnyResource(List resources, String newName)
	{
		Iterator iter = resources.iterator();
		while(iter.hasNext())
		{
			QueryResource resource = (QueryResource) iter.next();
			String existingName = resource.getName();
			if(existingName.trim().equalsIgnoreCase(newName.trim()))
			{
				return true;
			}
		}
		return false;		
	}
	
	/**
	 * Count 0 tries the resource's own name, which passes unless another resource in the container
	 * already has it, because equals skips self. Count 1 gives the single copy pattern and counts
	 * from 2 the numbered copy pattern, again one attempt per resource.
	 */
	public String createUniqueCopyName()
	{
		Object container = queryResource_.getContainer();
		QueryContainerHelper queryContainerHelper = QueryContainerConstructionUtil.createQueryContainerHelper(container);
		String newName = queryResource_.getName();
		int count = 0;
		List resources = queryContainerHelper.getQueryResources();
		Iterator iter = resources.iterator();
		while(iter.hasNext())
		{
			newName = constructCopyQueryResourceName(queryResource_.getName(), count);
			if(!isNameAlreadyUsed(resources, newName))
			{
				return newName;
			}
			count++;
		}
		
		return newName;
	}
	private String constructNewQueryResourceName(int count)
	{
		if(count == 1)
		{
			return getBaseName();
		}
		return new StringBuffer().append(getBaseName()).append("(").append(count).append(")").toString();
	}

	private static String constructNewQueryResourceName(String baseName, int count)
	{
		if(count == 1)
		{
			return baseName;
		}
		return new StringBuffer().append(baseName).append("(").append(count).append(")").toString();
	}
	
	/**
	 * The patterns are MessageFormat strings: the single copy pattern receives the name as {0},
	 * the numbered one receives the count as {0} and the name as {1}, so count 3 passes {"3",
	 * name}. The localized pattern is used only when the session confirms it fits the data code
	 * page; a false answer or either exception selects the root-locale pattern.
	 */
	private String constructCopyQueryResourceName(String name, int count)
	{
		if(count == 0)
		{
			return name;
		}
		else if(count == 1)
		{
			String copyString = Messages.getString("CQQueryResourceHelper.copyOf");
			try
			{
				if( getCQSession().IsStringInCQDataCodePage(copyString))
				{
					return java.text.MessageFormat.format(copyString, new String[] {name});
				}
			}
			catch(CQException e)
			{
			}
			catch(ProviderException e)
			{
			}
			// use English
			return java.text.MessageFormat.format(Messages.getEnglishString("CQQueryResourceHelper.copyOf"), new String[] { name } );
		}
		String newCopyString = Messages.getString("CQQueryResourceHelper.copynumberof");
		try
		{
			if( getCQSession().IsStringInCQDataCodePage(newCopyString))
			{
				return java.text.MessageFormat.format(newCopyString, new String[] { Integer.valueOf(count).toString(), name});
			}
		}
		catch(CQException e)
		{
		}
		catch(ProviderException e)
		{
		}
		// use English
		return java.text.MessageFormat.format(Messages.getEnglishString("CQQueryResourceHelper.copynumberof"), new String[] {Integer.valueOf(count).toString(),  name});
	}
	
	/**
	 * Uses the instance equals, so this resource and resources without a name never count as a
	 * clash.
	 */
	private boolean isNameAlreadyUsed(List resources, String newName)
	{
		Iterator iter = resources.iterator();
		while(iter.hasNext())
		{
			QueryResource resource = (QueryResource) iter.next();
			if(equals(resource, newName))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The type checks run in a fixed order (folder, query, chart, report, then anything else as a
	 * report format), so a resource matching several types takes the first. If the session check
	 * returns false or throws, the same selection is repeated on the root-locale constants.
	 */
	public String getBaseName()
	{
		String baseName = "";
		try 
		{
			if (queryResource_ instanceof CQQueryFolder)
			{
				baseName = NEW_FOLDER;
			}
			else if (queryResource_ instanceof CQQuery)
			{
				baseName = NEW_QUERY;
			}
			else if (queryResource_ instanceof Chart)
			{
				baseName = NEW_CHART;
			}
			else if (queryResource_ instanceof Report)
			{
				baseName = NEW_REPORT;
			}
			else
			{
				baseName = NEW_REPORT_FORMAT;
			}
			if (getCQSession().IsStringInCQDataCodePage(baseName))
			{
				return baseName;
			}
		}
		catch(CQException e)
		{
		}
		catch(ProviderException e)
		{
		}
		// else use English
		if (queryResource_ instanceof CQQueryFolder)
		{
			baseName = NEW_FOLDER_ENGLISH;
		}
		else if (queryResource_ instanceof CQQuery)
		{
			baseName = NEW_QUERY_ENGLISH;
		}
		else if (queryResource_ instanceof Chart)
		{
			baseName = NEW_CHART_ENGLISH;
		}
		else if (queryResource_ instanceof Report)
		{
			baseName = NEW_REPORT_ENGLISH;
		}
		else
		{
			baseName = NEW_REPORT_FORMAT_ENGLISH;
		}
		return baseName;
	}


	
	/**
	 *  Returns true if the user is mastered at the local site, or if multisite is not activated.
	 *  The result is cached in the provider location.
	 * @throws CQException
	 */
	public boolean isUserLocallyReplicated() throws CQException
	{
		CQProviderLocation providerLocation = getProviderLocation();
		// The isSet flag separates a value not yet computed from a cached false, so the admin
		// logon below happens at most once until the location is reset.
		if (providerLocation.isSetUserLocallyReplicated())
		{
			return providerLocation.isUserLocallyReplicated();
		}
		boolean userIsLocallyReplicated  = isUserLocallyReplicated(providerLocation);
		providerLocation.setUserLocallyReplicated(userIsLocallyReplicated);
		return providerLocation.isUserLocallyReplicated();
	}

	/**
	 * Without multisite the answer is true and no logon occurs. Otherwise a separate admin session
	 * is opened with the stored credentials, the login name is corrected when the authentication
	 * mode requires it, and the user record's site mastership decides the result; exceptions
	 * propagate as CQException after the admin session is detached.
	 */
	private boolean isUserLocallyReplicated(CQProviderLocation providerLocation) throws CQException
	{
		if (!providerLocation.isMultisiteActivated())
		{
			return true;
		}
		CQAdminSession adminSession = new CQAdminSession();
		CQAuth auth = (CQAuth) providerLocation.getAuthentication();
		String loginName = auth.getLoginName();
		String password = auth.getPassword();
		String databaseSetName = auth.getDbSetName();
		boolean result;
		try
		{
			adminSession.Logon(loginName, password, databaseSetName);
			CQSession session = auth.getCQSession();
			String realUserLoginName = loginName;
			// Authentication mode 1: the session's login name differs from the entered one
			if (session.GetUserAuthenticationMode() == 1L)
			{
				realUserLoginName = session.GetUserLoginName();
			}
			CQUser user = adminSession.GetUser(realUserLoginName);
			result = user.SiteHasMastership();
		}
		finally
		{
			// Detached even if a call above throws.
			adminSession.detach();
		}
		adminSession = null;
		return result;
	}

	public boolean isValid()
	{
		return queryResource_.isValid();
	}

	/**
	 * CQQueryFolderHelper overrides this to also require a folder container and movable contents.
	 */
	public boolean canMove()
	{
		if (!(queryResource_.isModifiable() && queryResource_.isMasteredLocally()))
		{
			return false;
		}
		return true;
	}

	/**
	 * isValid and canMove are dispatched dynamically, so for a folder helper both checks recurse
	 * through the folder's contents.
	 */
	public boolean canCut()
	{
		if (!isValid() || !canMove())
		{
			return false;
		}
		return true;
	}

	/**
	 * The server workspace entry is removed before the local startup set is touched, so if the
	 * server call throws the set is left unchanged. The set stores ids as strings, matching what
	 * runAtStartup adds.
	 */
	public void dontrunAtStartup() throws CQException
	{
		CQProviderLocation providerLocation = getProviderLocation();
		CQAuth auth = (CQAuth) providerLocation.getAuthentication();
		CQSession session = auth.getCQSession();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Remove startup query... calling session.GetWorkSpace()", null);
		CQWorkSpaceMgr wsMgr = session.GetWorkSpace();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Remove startup query... calling workSpaceMgr.RemoveStartUpQueryByDbId(\"" + queryResource_.getDbId() + "\")", null);
		wsMgr.RemoveStartUpQueryByDbId(queryResource_.getDbId());
		CQQueryList queryList = (CQQueryList) providerLocation.getQueryList();
		String dbIdAsString = String.valueOf(queryResource_.getDbId());
		queryList.getStartupDbId().remove(dbIdAsString);		
	}
	
	/**
	 * Mirrors dontrunAtStartup: the server is updated first, then the id's decimal string form,
	 * such as "12345" for id 12345, is added to the query list's startup set.
	 */
	public void runAtStartup() throws CQException
	{
		CQProviderLocation providerLocation = getProviderLocation();
		CQAuth auth = (CQAuth) providerLocation.getAuthentication();
		CQSession session = auth.getCQSession();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Set startup query... calling session.GetWorkSpace()", null);
		CQWorkSpaceMgr wsMgr = session.GetWorkSpace();
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Set startup query... calling workSpaceMgr.AddStartUpQueryByDbId(\"" + queryResource_.getDbId() + "\")", null);
		wsMgr.AddStartUpQueryByDbId(queryResource_.getDbId());		
		
		CQQueryList queryList = (CQQueryList) providerLocation.getQueryList();
		String dbIdAsString = String.valueOf(queryResource_.getDbId());
		queryList.getStartupDbId().add(dbIdAsString);		
	}
}
