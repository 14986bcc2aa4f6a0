package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.query.core.QueryFolder;
import com.rational.clearquest.cqjni.CQException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CQQueryFolderHelper extends CQQueryResourceHelper
{
	public CQQueryFolderHelper(CQQueryFolder queryFolder)
	{
		super(queryFolder);
	}
	/**
	 * Gets all unsaved queries in this folder and its subfolders.  
	 * A newly created folder counts itself as unsaved.
	 */
	public List getAllUnsavedQueries()
	{
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_;
		List allUnsavedQueries = new Vector();
		// If this folder cannot be modified, nothing below it is collected either, so its
		// subfolders are never inspected.
		if (!queryFolder.isModifiable())
		{
			return allUnsavedQueries;
		}
		if (queryFolder.isCreated())
		{
			allUnsavedQueries.add(queryFolder);
		}
		Iterator i = queryFolder.getQueryResource().iterator();
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof CQQueryFolder)
			{				
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				allUnsavedQueries.addAll(queryFolderHelper.getAllUnsavedQueries());
			}
			else
			{
				// Only queries that are changed or newly created count as unsaved.
				if (!(queryResource.isChanged() || queryResource.isCreated()))
				{
					continue;
				}
				allUnsavedQueries.add(queryResource);
			}
		}
		return allUnsavedQueries;
	}

	
	/**
	 * Gets all queries in the folder queryFolder
	 * and its subfolders.  
	 * Subfolders themselves are not included.
	 */
	public List getAllQueries()
	{
		QueryFolder queryFolder = (QueryFolder) queryResource_;
		List allQueries = new Vector();
		Iterator i = queryFolder.getQueryResource().iterator();
	
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof CQQueryFolder)
			{				
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				allQueries.addAll(queryFolderHelper.getAllQueries());
			}
			else
			{
				allQueries.add(queryResource);
			}
		}
		return allQueries;
	}
	/**
	 * Gets all default queries in the folder queryFolder
	 * and its subfolders.  
	 * Returns instances of CQQuery.
	 */
	public List getAllDefaultQueries()
	{
		QueryFolder queryFolder = (QueryFolder) queryResource_;
		List allDefaultQueries = new Vector();
		Iterator i = queryFolder.getQueryResource().iterator();
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof CQQueryFolder)
			{				
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				allDefaultQueries.addAll(queryFolderHelper.getAllDefaultQueries());
			}
			else
			{
				// Only CQQuery instances are looked at; other non-folder resources are skipped.
				if (queryResource instanceof CQQuery)
				{
					if (((CQQuery) queryResource).isDefault())
					{
						allDefaultQueries.add(queryResource);
					}
				}				
			}
		}

		return allDefaultQueries;
	}
	/**
	 * Returns true if no resource directly inside this folder
	 * has the name queryName (ignoring case).  
	 */
	public boolean isUnique(String queryName)
	{
		QueryFolder queryFolder = (QueryFolder) queryResource_;
		// Only the argument is trimmed; existing names are compared as stored, so a stored name
		// with surrounding spaces never matches.
		queryName = queryName.trim();
		Iterator i = queryFolder.getQueryResource().iterator();
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			String existingQueryResourceName = queryResource.getName();
			if (existingQueryResourceName.equalsIgnoreCase(queryName))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns a unique default name for a query in this folder.
	 */
	public String createUniqueParameterizedQueryName()
	{
		QueryFolder queryFolder = (QueryFolder) queryResource_;
		int size = queryFolder.getQueryResource().size() ;
	
		int next = 0;
		String name = null;
		
		// Tries at most one candidate per resource in the folder. With 2 resources named by
		// indexes 0 and 2, the candidates are index 0 then index 2, and index 3 is returned
		// unchecked.
		while(size > 0)
		{
			name =  createQueryName(next);
			if (isUnique(name))
			{
				return name;
			}
			size--;
			// The index after 0 is 2, so the sequence is 0, 2, 3, 4 and "(1)" is never produced.
			next = incrementIndexForNewParameterizedQuery(next);
		}
		
		// Reached only if every tried name was taken; that last candidate is not checked with
		// isUnique.
		return createQueryName(next);

	}

	/**
	 * Returns a unique default name for a report for the query folder.
	 */
	public String createUniqueReportName()
	{
		QueryFolder queryFolder = (QueryFolder) queryResource_;
		int size = queryFolder.getQueryResource().size() ;
	
		int next = 0;
		String name = null;
		
		// Same bounded search as createUniqueParameterizedQueryName, but with report names.
		while(size > 0)
		{
			name =  createReportName(next);
			if (isUnique(name))
			{
				return name;
			}
			size--;
			next = incrementIndexForNewParameterizedQuery(next);
		}
		
		// Reached only if every tried name was taken; that last candidate is not checked with
		// isUnique.
		return createReportName(next);

	}

	private int incrementIndexForNewParameterizedQuery(int count)
	{
		if (count == 0)
		{
			return 2;
		}
		count++;
		return count;
	}

	/**
	 * Returns the next name index: 0 is followed by 2, any other index by index + 1.
	 * @param count
	 */
	private int testingIt(int count)
	{
		if (count == 0)
		{
			return 2;
		}
		count++;
		return count;
	}


	/**
	 * Returns the default parameterized query name for the given index.
	 * @param count
	 */
	public String createQueryName(int count)
	{
		String newQuery = null;
		if(count == 0)
		{
			newQuery = Messages.getString("CQQueryFolderHelper.newQuery");
		}
		else
		{
			newQuery = Messages.getString("CQQueryFolderHelper.newQuery2");
		}
		
		try 
		{
			// The localized name is used only if the session's data code page can hold it; a
			// failed check or session lookup falls through to the English text.
			if (getCQSession().IsStringInCQDataCodePage(newQuery))
			{
				return handleResourceNameIndex(newQuery, count);
			}
		}
		catch(CQException e)
		{
		}
		catch(ProviderException e)
		{
		}
		
		// error - use English.
		newQuery = null;
		if(count == 0)
		{
			newQuery = Messages.getEnglishString("CQQueryFolderHelper.newQuery");
		}
		else
		{
			newQuery = Messages.getEnglishString("CQQueryFolderHelper.newQuery2");
		}
	
		return handleResourceNameIndex(newQuery, count);
	}

	private String handleResourceNameIndex(String resourceNamePrefix, int count)
	{
		if (count == 0)
		{
			return resourceNamePrefix;
		}
		// Index 3 gives the prefix followed by " (3)", with a space before the parenthesis.
		return new StringBuffer().append(resourceNamePrefix).append(" (").append(count).append(")").toString();
	}

	/**
	 * Returns the name of the report.
	 * @param count
	 */
	public String createReportName(int count)
	{
		String newReport = null;
		if(count == 0)
		{
			newReport = Messages.getString("CQQueryFolderHelper.newReport");
		}
		else
		{
			// Both branches read the same key, so reports use one prefix for every index.
			newReport = Messages.getString("CQQueryFolderHelper.newReport");
		}
		
		try 
		{
			if (getCQSession().IsStringInCQDataCodePage(newReport))
			{
				return handleResourceNameIndex(newReport, count);
			}
		}
		catch(CQException e)
		{
		}
		catch(ProviderException e)
		{
		}
		
		// error - use English.
		newReport = null;
		if(count == 0)
		{
			newReport = Messages.getEnglishString("CQQueryFolderHelper.newReport");
		}
		else
		{
			newReport = Messages.getEnglishString("CQQueryFolderHelper.newReport");
		}
	
		return handleResourceNameIndex(newReport, count);
	}

	/**
	 * Gets the folder's associated query list.
	 * Returns an instance of CQQueryList.
	 */
	public CQQueryList getQueryList()
	{
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_;
		Object container = queryFolder.getContainer();
		if (container instanceof CQQueryList)
		{
			return (CQQueryList) container;
		}
		
		// Walks up through parent folders until a query list is reached; any container that is
		// neither a list nor a folder makes this cast fail.
		CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) container);
		return  queryFolderHelper.getQueryList();
	}

	/**
	 * Returns true if the folder can be moved.  To move a folder, the folder must be modifiable,
	 * owned by the local site and its contents must be modifiable and locally owned.
	 */
	public boolean canMove()
	{
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_;
		Object container = queryFolder.getContainer();
		// A folder held directly by the query list, not by another folder, cannot be moved.
		if (!(container instanceof CQQueryFolder))
		{
			return false;
		}
		if (!(queryFolder.isModifiable() && queryFolder.isMasteredLocally()))
		{
			return false;
		}
		// Any one subfolder or resource that cannot be moved blocks the whole move, checked
		// recursively.
		Iterator i = queryFolder.getQueryResource().iterator();
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof QueryFolder)
			{				
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				if (!queryFolderHelper.canMove())
				{
					return false;
				}
			}
			else
			{
				CQQueryResourceHelper queryResourceHelper = new CQQueryResourceHelper(queryResource);
				if (!queryResourceHelper.canMove())
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Gets all query resources in this query folder.  
	 * This method
	 * recurses into folders.
	 */
	public List getAllQueryResources()
	{
		List queryResources = new Vector();
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_;
		Iterator i = queryFolder.getQueryResource().iterator();
		while(i.hasNext())
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			// Each folder is added before its contents, so the result is in pre-order and includes
			// the subfolders too.
			queryResources.add(queryResource);
			if (queryResource instanceof CQQueryFolder)
			{
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				queryResources.addAll(queryFolderHelper.getAllQueryResources());
			}
		}
		return queryResources;
	}
	
	/**
	 * Returns true if this query folder is valid.  All subfolders
	 * and subresources must be valid.
	 */
	public boolean isValid()
	{
		CQQueryFolder queryFolder = (CQQueryFolder) queryResource_;
		boolean isValid = true;
		Object container = queryFolder.getContainer();
		// A folder held directly by the query list counts as not valid.
		if (!(container instanceof CQQueryFolder))
		{
			return false;
		}
		Iterator i = queryFolder.getQueryResource().iterator();
		// Stops at the first resource that is not valid.
		while(i.hasNext() && isValid)
		{
			CQQueryResource queryResource = (CQQueryResource) i.next();
			if (queryResource instanceof QueryFolder)
			{				
				CQQueryFolderHelper queryFolderHelper = new CQQueryFolderHelper((CQQueryFolder) queryResource);
				isValid = queryFolderHelper.isValid();
			}
			else
			{
				isValid = queryResource.isValid();
			}
		}
		return isValid;
	}
}
