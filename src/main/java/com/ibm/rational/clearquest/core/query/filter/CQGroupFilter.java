package com.ibm.rational.clearquest.core.query.filter;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Group Filter</b></em>'.
 * A group of filters joined by the boolean operator its name stands for.
 *
 * @model
 */
public interface CQGroupFilter extends CQFilterResource {
    String getName();

    /**
     * The name decides how the members of the group are joined, so changing it changes the meaning
     * of every filter under the group.
     */
    void setName(String value);

    /**
     * The filters and groups of this group, in order.
     * @model type="com.ibm.rational.query.core.filter.FilterResource" containment="true"
     */
    EList getFilterResource();

} // CQGroupFilter
