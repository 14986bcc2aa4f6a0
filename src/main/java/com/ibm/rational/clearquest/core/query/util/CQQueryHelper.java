package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQQuery;

/**
 * Helper for queries: the query resource helper, typed for queries.
 */
public class CQQueryHelper extends CQQueryResourceHelper 
{
	public CQQueryHelper(CQQuery query)
	{
		// Narrows the accepted resource to a query.
		super(query);
	}
}
