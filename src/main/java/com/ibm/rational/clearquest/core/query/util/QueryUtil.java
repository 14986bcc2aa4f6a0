package com.ibm.rational.clearquest.core.query.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The query operators offered for a field, by the field's type, and the record database's
 * comparison code of each operator name.
 */
public class QueryUtil 
{
	/**
	 * These strings are what getOperators returns and what getOperatorConst matches, so changing
	 * one changes both.
	 */
	public static final String EQUAL = "="; //$NON-NLS-1$
	public static final String NOT_EQUAL = "<>"; //$NON-NLS-1$
	public static final String LESS_THAN = "<"; //$NON-NLS-1$
	public static final String LESS_THAN_OR_EQUAL = "<="; //$NON-NLS-1$
	public static final String GREATER_THAN = ">"; //$NON-NLS-1$
	public static final String GREATER_THAN_OR_EQUAL = ">="; //$NON-NLS-1$
	public static final String CONTAINS = "contains"; //$NON-NLS-1$
	public static final String DOES_NOT_CONTAIN = "does not contain"; //$NON-NLS-1$
	public static final String BETWEEN = "between"; //$NON-NLS-1$
	public static final String NOT_BETWEEN = "not between"; //$NON-NLS-1$
	public static final String IS_NULL = "is null"; //$NON-NLS-1$
	public static final String IS_NOT_NULL = "is not null"; //$NON-NLS-1$
	public static final String IN = "in"; //$NON-NLS-1$
	public static final String NOT_IN = "not in"; //$NON-NLS-1$

	/**
	 * Operator names in the order of their comparison codes: the code of OPERATOR_NAMES[i] is
	 * i + 1 (1 equal ... 14 not in).
	 */
	private static final String[] OPERATOR_NAMES = new String[] {
		EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL,
		CONTAINS, DOES_NOT_CONTAIN, BETWEEN, NOT_BETWEEN, IS_NULL, IS_NOT_NULL, IN, NOT_IN
	};

	// field types of the record database
	private static final long SHORT_STRING = 1L;
	private static final long MULTILINE_STRING = 2L;
	private static final long INTEGER = 3L;
	private static final long DATE_TIME = 4L;
	private static final long REFERENCE = 5L;
	private static final long REFERENCE_LIST = 6L;

	private QueryUtil()
	{
	}

	/**
	 * Returns the operator names (Strings) offered for a field.
	 * With freeEntry true, kind is the field type of the record database. With freeEntry false
	 * the field has a choice list and only list values may be entered: kind 5 is a closed
	 * string choice list, kind 4 an integer or date field with choices.
	 */
	public static Collection getOperators(long kind, boolean freeEntry)
	{
		// The result keeps the order of the adds. For example, free entry with kind 3 gives =, <>,
		// <, <=, >, >=, between, not between, in, not in, is null, is not null: 12 names.
		List operators = new ArrayList();
		if (!freeEntry)
		{
			operators.add(EQUAL);
			operators.add(NOT_EQUAL);
			// A choice list of any other kind, such as 5, gets only =, <>, in, not in, is null and
			// is not null.
			if (kind == DATE_TIME || kind == INTEGER)
			{
				addOrderingOperators(operators);
			}
			operators.add(IN);
			operators.add(NOT_IN);
			addNullOperators(operators);
			return operators;
		}

		operators.add(EQUAL);
		operators.add(NOT_EQUAL);
		if (kind == INTEGER || kind == DATE_TIME)
		{
			addOrderingOperators(operators);
			operators.add(BETWEEN);
			operators.add(NOT_BETWEEN);
			operators.add(IN);
			operators.add(NOT_IN);
		}
		else if (kind == REFERENCE || kind == REFERENCE_LIST)
		{
			operators.add(CONTAINS);
			operators.add(DOES_NOT_CONTAIN);
			operators.add(IN);
			operators.add(NOT_IN);
		}
		else if (kind == MULTILINE_STRING)
		{
			operators.add(CONTAINS);
			operators.add(DOES_NOT_CONTAIN);
		}
		else
		{
			// short strings and every other type
			addOrderingOperators(operators);
			operators.add(CONTAINS);
			operators.add(DOES_NOT_CONTAIN);
			// Only short strings get between. Other kinds that reach this branch, such as 0 or 7,
			// get ordering and contains but no between.
			if (kind == SHORT_STRING)
			{
				operators.add(BETWEEN);
				operators.add(NOT_BETWEEN);
			}
			operators.add(IN);
			operators.add(NOT_IN);
		}
		addNullOperators(operators);
		return operators;
	}

	/**
	 * Returns the record database's comparison code of an operator name (case ignored):
	 * 1 equal, 2 not equal, 3 less, 4 less or equal, 5 greater, 6 greater or equal, 7 contains,
	 * 8 does not contain, 9 between, 10 not between, 11 is null, 12 is not null, 13 in, 14 not in.
	 * An unknown name gives 1 (equal).
	 */
	public static long getOperatorConst(String operatorName)
	{
		if (operatorName != null)
		{
			// Surrounding blanks and case are ignored, so " Not In " gives 14. Null, empty and
			// unknown names all give 1, so a mistyped name is silently treated as equal.
			String name = operatorName.trim();
			for (int i = 0; i < OPERATOR_NAMES.length; i++)
			{
				if (OPERATOR_NAMES[i].equalsIgnoreCase(name))
				{
					// The array index starts at 0 and the codes start at 1.
					return i + 1;
				}
			}
		}
		return 1L;
	}

	/**
	 * Returns the operator name of a comparison code, or null for an unknown code.
	 */
	public static String getOperatorName(long operatorConst)
	{
		// The range check comes before the int cast. Without it, 4294967297L would narrow to 1 and
		// return "=".
		if (operatorConst < 1 || operatorConst > OPERATOR_NAMES.length)
		{
			return null;
		}
		// For any known name n, getOperatorName(getOperatorConst(n)) returns the constant itself.
		return OPERATOR_NAMES[(int) operatorConst - 1];
	}

	private static void addOrderingOperators(List operators)
	{
		operators.add(LESS_THAN);
		operators.add(LESS_THAN_OR_EQUAL);
		operators.add(GREATER_THAN);
		operators.add(GREATER_THAN_OR_EQUAL);
	}

	private static void addNullOperators(List operators)
	{
		operators.add(IS_NULL);
		operators.add(IS_NOT_NULL);
	}
}
