package com.ibm.rational.clearquest.core.query.util;

/**
 * Default operators of query fields.
 */
public class CQOperatorUtil 
{
	private CQOperatorUtil()
	{
	}

	/**
	 * Returns the operator a new condition on a field of the given record database field type
	 * starts with: equal, which QueryUtil.getOperators offers for every field.
	 */
	public static String getDefaultMathematicalOperatorName(long fieldType)
	{
		// The field type is not consulted; every field type starts with EQUAL.
		return QueryUtil.EQUAL;
	}
}
