package com.ibm.rational.clearquest.core.query.filter.util;

import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Answers questions about a group filter and the filters below it.
 */
public class CQGroupFilterHelper extends CQFilterResourceHelper {
    public CQGroupFilterHelper(CQGroupFilter groupFilter) {
        super(groupFilter);
    }

    /**
     * Returns the dynamic filters anywhere below the group, depth first in list order.
     */
    public List getAllDynamicFilters() {
        List dynamicFilters = new Vector();
        Iterator i = getAllFilterResources().iterator();
        while (i.hasNext()) {
            Object filterResource = i.next();
            // The group itself and nested groups are skipped; only CQFilter instances of type
            // DYNAMIC are kept. equals is called on the literal, so a null filter type does not
            // throw.
            if (filterResource instanceof CQFilter
                    && CQFilterType.DYNAMIC_LITERAL.equals(((CQFilter) filterResource).getFilterType())) {
                dynamicFilters.add(filterResource);
            }
        }
        return dynamicFilters;
    }
}
