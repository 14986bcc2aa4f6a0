/* Stand-in for the client framework's query container helper factory QueryContainerConstructionUtil; called members only. */
package com.ibm.rational.query.core.helper;

/**
 * Creates the helper for a query container.
 */
public class QueryContainerConstructionUtil {
    private QueryContainerConstructionUtil() {
    }

    /**
     * @param container a QueryFolder, a QueryList or null
     */
    public static QueryContainerHelper createQueryContainerHelper(Object container) {
        return new QueryContainerHelper(container);
    }

} // QueryContainerConstructionUtil
