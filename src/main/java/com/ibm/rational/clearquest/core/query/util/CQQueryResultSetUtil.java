package com.ibm.rational.clearquest.core.query.util;

import com.rational.clearquest.cqjni.CQResultSet;

import java.util.List;

/**
 * Holds an executed result set of the record database with what the result view needs
 * besides it: the display fields of the query and its sort column; the record count is set.
 */
public class CQQueryResultSetUtil 
{
	private CQResultSet resultSet_;
	/**
	 * Set here, but no getter reads it in this class.
	 */
	private long recordCount_;
	private boolean noDisplayFieldsDefined_;
	private List displayFieldsOfQuery_;
	/**
	 * The sort column of the result view; it is 0 until set.
	 */
	private int sort_;

	public CQQueryResultSetUtil()
	{
	}

	public CQResultSet getResultSet()
	{
		return resultSet_;
	}

	public void setResultSet(CQResultSet resultSet)
	{
		resultSet_ = resultSet;
	}

	/**
	 * The number of records the result set holds.
	 */
	public void setRecordCount(long recordCount)
	{
		recordCount_ = recordCount;
	}

	/**
	 * True when the query defines no display fields of its own.
	 */
	public boolean isNoDisplayFieldsDefined()
	{
		return noDisplayFieldsDefined_;
	}

	public void setNoDisplayFieldsDefined(boolean noDisplayFieldsDefined)
	{
		noDisplayFieldsDefined_ = noDisplayFieldsDefined;
	}

	/**
	 * Returns null until setDisplayFieldsOfQuery is called.
	 */
	public List getDisplayFieldsofQuery()
	{
		return displayFieldsOfQuery_;
	}

	public void setDisplayFieldsOfQuery(List displayFieldsOfQuery)
	{
		displayFieldsOfQuery_ = displayFieldsOfQuery;
	}

	public int getSort()
	{
		return sort_;
	}

	public void setSort(int sort)
	{
		sort_ = sort;
	}
}
