package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.ParameterizedQuery;

/**
 * A representation of the model object '<em><b>CQ Parameterized Query</b></em>'.
 * A query built from display fields and filters.
 *
 * @model
 */
public interface CQParameterizedQuery extends ParameterizedQuery, CQQuery {
} // CQParameterizedQuery
