/*
 * Picks the helper for a filter resource: a CQGroupFilter gets a CQGroupFilterHelper, which adds a
 * search for dynamic filters, and any other resource gets the base CQFilterResourceHelper.
 */
package com.ibm.rational.clearquest.core.query.filter.util;

import com.ibm.rational.clearquest.core.query.filter.CQFilterResource;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;

/**
 * Creates the helper matching a filter resource.
 */
public class CQFilterResourceConstructionUtil {
    public static CQFilterResourceHelper createCQFilterResourceHelper(CQFilterResource filterResource) {
        // A null resource fails the instanceof test and gets the base helper.
        if (filterResource instanceof CQGroupFilter) {
            return new CQGroupFilterHelper((CQGroupFilter) filterResource);
        }
        return new CQFilterResourceHelper(filterResource);
    }
}
