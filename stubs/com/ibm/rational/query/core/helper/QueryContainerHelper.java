/* Stand-in for the client framework's query container helper QueryContainerHelper; called members only. */
package com.ibm.rational.query.core.helper;

import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryList;

import java.util.Collections;
import java.util.List;

/**
 * Gives the direct children of a query folder or of a query list.
 */
public class QueryContainerHelper {
    private Object container_;

    protected QueryContainerHelper(Object container) {
        container_ = container;
    }

    /**
     * The direct children of the container; empty for null or any other object.
     */
    public List getQueryResources() {
        if (container_ instanceof QueryFolder) {
            return ((QueryFolder) container_).getQueryResource();
        }
        if (container_ instanceof QueryList) {
            return ((QueryList) container_).getQueryResource();
        }
        return Collections.EMPTY_LIST;
    }

} // QueryContainerHelper
