package com.ibm.rational.clearquest.core.query.filter.util;

import com.ibm.rational.clearquest.core.query.filter.CQFilterResource;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Answers questions about one filter resource and the filter resources below it.
 */
public class CQFilterResourceHelper {
    protected CQFilterResource filterResource_;

    public CQFilterResourceHelper(CQFilterResource filterResource) {
        filterResource_ = filterResource;
    }

    /**
     * Returns the filter resource and, for a group, every filter resource below it, depth first
     * in list order.
     */
    public List getAllFilterResources() {
        List allFilterResources = new Vector();
        addFilterResources(filterResource_, allFilterResources);
        return allFilterResources;
    }

    /**
     * Pre-order recursion: each resource is added before its children, so the starting resource is
     * always first. Recursion depth equals the nesting depth of groups.
     */
    private void addFilterResources(CQFilterResource filterResource, List allFilterResources) {
        allFilterResources.add(filterResource);
        if (filterResource instanceof CQGroupFilter) {
            Iterator i = ((CQGroupFilter) filterResource).getFilterResource().iterator();
            while (i.hasNext()) {
                // Children must be CQFilterResource instances. Any other FilterResource in the
                // list throws ClassCastException here.
                addFilterResources((CQFilterResource) i.next(), allFilterResources);
            }
        }
    }
}
