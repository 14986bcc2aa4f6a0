package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.query.util.QueryResourceDctHelper;
import com.ibm.rational.query.core.QueryResource;
import com.rational.clearquest.cqjni.CQSession;

import java.util.Iterator;

/**
 * Helper for the query list, the top container of a location's query workspace.
 */
public class CQQueryListHelper 
{
	private CQQueryList queryList_;

	public CQQueryListHelper(CQQueryList queryList)
	{
		queryList_ = queryList;
	}

	/**
	 * Returns the session of the location the query list belongs to.
	 * @throws ProviderException if the list belongs to no location or the location has no session
	 */
	public CQSession getCQSession() throws ProviderException
	{
		CQProviderLocation providerLocation = getProviderLocation();
		if (providerLocation == null)
		{
			// A list without a location gets the same message as an expired session.
			throw new ProviderException(com.ibm.rational.clearquest.core.dctprovider.util.Messages.getString("CQSessionHelper.SessionNoLongerValid"), 1); //$NON-NLS-1$
		}
		return CQSessionHelper.getCQSession(providerLocation);
	}

	/**
	 * Returns the location whose query list this is, found through the list's top-level
	 * folders; null for an empty list or a list of no location.
	 */
	public CQProviderLocation getProviderLocation()
	{
		// Only the first top-level resource is consulted, since the location is reached through
		// it. An empty list yields null.
		Iterator i = queryList_.getQueryResource().iterator();
		if (i.hasNext())
		{
			QueryResourceDctHelper helper = new QueryResourceDctHelper((QueryResource) i.next());
			// The cast requires the list to belong to a ClearQuest provider location.
			return (CQProviderLocation) helper.getProviderLocation();
		}
		return null;
	}
}
