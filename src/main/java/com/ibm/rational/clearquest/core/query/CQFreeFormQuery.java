package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.FreeFormQuery;

/**
 * A representation of the model object '<em><b>CQ Free Form Query</b></em>'.
 * A query given as SQL text.
 *
 * @model
 */
public interface CQFreeFormQuery extends FreeFormQuery, CQQuery {
} // CQFreeFormQuery
