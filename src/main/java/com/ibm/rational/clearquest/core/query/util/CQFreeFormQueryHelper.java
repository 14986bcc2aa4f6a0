package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;

/**
 * Helper for SQL (free-form) queries.
 */
public class CQFreeFormQueryHelper extends CQQueryHelper 
{
	// privilege of the record database: write raw SQL
	private static final long SQL_WRITER_PRIVILEGE = 4L;

	public CQFreeFormQueryHelper(CQFreeFormQuery freeFormQuery)
	{
		super(freeFormQuery);
	}

	/**
	 * Returns true if the query's definition can be built (and saved) from the SQL text the model
	 * holds: the query has SQL text and, if it is stored in the workspace, the user may write raw
	 * SQL. Otherwise the stored definition has to be fetched by the query's dbid.
	 */
	public boolean canSave(CQSession session) throws CQException
	{
		CQFreeFormQuery freeFormQuery = (CQFreeFormQuery) queryResource_;
		String sql = freeFormQuery.getFreeFormQuery();
		// The dbid test comes first, so a query that was never stored can be saved even when its
		// SQL text is empty.
		if (freeFormQuery.getDbId() == 0L)
		{
			// never stored: the model is the only definition there is
			return true;
		}
		// Text of only whitespace counts as empty.
		if (sql == null || sql.trim().length() == 0)
		{
			return false;
		}
		// Super users pass without the privilege check.
		return session.IsUserSuperUser() || session.HasUserPrivilege(SQL_WRITER_PRIVILEGE);
	}
}
