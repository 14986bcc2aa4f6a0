package com.ibm.rational.clearquest.core.dctprovider.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The query operators offered to the user, and their comparison codes in the record-database API;
 * the names and codes are those of com.ibm.rational.clearquest.core.query.util.QueryUtil.
 */
public class QueryUtil
{
    private QueryUtil()
    {
    }

    /**
     * Returns the names (Strings) of every operator, for the location's valid-operator list.
     */
    public static Collection getOperators()
    {
        List operators = new ArrayList();
        // Codes are tried from 1 upward until the first code without a name. Operators therefore
        // need consecutive codes: a gap ends the list, and names past it are left out. The list
        // keeps code order.
        for (long code = 1; getOperatorName(code) != null; code++) {
            operators.add(getOperatorName(code));
        }
        return operators;
    }

    /**
     * Returns the names (Strings) of the operators that take no operand.
     */
    public static Collection getNoOperandOperators()
    {
        List operators = new ArrayList();
        // Only these two operators take no operand. Their names come from the query model's
        // QueryUtil, so they match getOperators.
        operators.add(com.ibm.rational.clearquest.core.query.util.QueryUtil.IS_NULL);
        operators.add(com.ibm.rational.clearquest.core.query.util.QueryUtil.IS_NOT_NULL);
        return operators;
    }

    /**
     * Returns the comparison code of an operator name; a null or unknown name gives 1 (equal).
     */
    public static long getOperatorConst(String operatorName)
    {
        // The lookup is left entirely to the query model's QueryUtil, so names here and there
        // never differ.
        return com.ibm.rational.clearquest.core.query.util.QueryUtil.getOperatorConst(operatorName);
    }

    /**
     * Returns the operator name of a comparison code, or null for an unknown code.
     */
    static String getOperatorName(long operatorConst)
    {
        // Package-private: createFilter in RetrieveQueryUtil uses it to name the operator of a
        // stored condition.
        return com.ibm.rational.clearquest.core.query.util.QueryUtil.getOperatorName(operatorConst);
    }
}
