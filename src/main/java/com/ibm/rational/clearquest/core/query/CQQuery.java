package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.Query;

/**
 * A representation of the model object '<em><b>CQ Query</b></em>'.
 *
 * @model interface="true" abstract="true"
 */
public interface CQQuery extends Query, CQQueryResource {
    /**
     * The query def built for this query, if one was kept.
     * @model transient="true"
     */
    Object getCQQueryDef();

    /**
     * Transient: the kept query def is not saved with the model and is absent after a reload.
     */
    void setCQQueryDef(Object value);

} // CQQuery
