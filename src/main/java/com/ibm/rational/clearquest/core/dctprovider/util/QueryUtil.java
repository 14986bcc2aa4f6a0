package com.ibm.rational.clearquest.core.dctprovider.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The query operators offered to the user, and their comparison codes in the record-database API:
 * 1 equal, 2 not equal, 3 less than, 4 less than or equal, 5 greater than, 6 greater than or
 * equal, 7 contains (like), 8 does not contain (not like), 9 between, 10 not between, 11 is null,
 * 12 is not null, 13 in, 14 not in. The names are those of
 * com.ibm.rational.clearquest.core.query.util.QueryUtil.
 */
public class QueryUtil
{
    private static final long EQ = 1L;

    private static final long IS_NULL = 11L;

    private static final long IS_NOT_NULL = 12L;

    /**
     * Operator names in the order of their codes: the code of OPERATOR_NAMES[i] is i + 1.
     */
    private static final String[] OPERATOR_NAMES = new String[] { "=", "<>", "<", "<=", ">", ">=", "contains", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            "does not contain", "between", "not between", "is null", "is not null", "in", "not in" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

    private QueryUtil()
    {
    }

    /**
     * Returns the names (Strings) of every operator, for the location's valid-operator list.
     */
    public static Collection getOperators()
    {
        List operators = new ArrayList();
        for (int i = 0; i < OPERATOR_NAMES.length; i++) {
            operators.add(OPERATOR_NAMES[i]);
        }
        return operators;
    }

    /**
     * Returns the names (Strings) of the operators that take no operand.
     */
    public static Collection getNoOperandOperators()
    {
        List operators = new ArrayList();
        operators.add(OPERATOR_NAMES[(int) IS_NULL - 1]);
        operators.add(OPERATOR_NAMES[(int) IS_NOT_NULL - 1]);
        return operators;
    }

    /**
     * Returns the comparison code of an operator name (case and surrounding blanks ignored). A null
     * or unknown name gives 1 (equal).
     */
    public static long getOperatorConst(String operatorName)
    {
        if (operatorName != null) {
            String name = operatorName.trim();
            for (int i = 0; i < OPERATOR_NAMES.length; i++) {
                if (OPERATOR_NAMES[i].equalsIgnoreCase(name)) return i + 1;
            }
        }
        return EQ;
    }

    /**
     * Returns the operator name of a comparison code, or null for an unknown code.
     */
    static String getOperatorName(long operatorConst)
    {
        if (operatorConst < 1 || operatorConst > OPERATOR_NAMES.length) return null;
        return OPERATOR_NAMES[(int) operatorConst - 1];
    }
}
