package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.QueryList;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Query List</b></em>'.
 * The top of a provider location's query workspace.
 *
 * @model
 */
public interface CQQueryList extends QueryList {
    /**
     * The dbids (as strings) of the queries the user runs at startup.
     * @model type="java.lang.String"
     */
    EList getStartupDbId();

} // CQQueryList
