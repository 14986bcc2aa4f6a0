package com.ibm.rational.clearquest.core.query.filter;

import com.ibm.rational.query.core.filter.FilterResource;

/**
 * A representation of the model object '<em><b>CQ Filter Resource</b></em>'.
 * An element of a query's filter tree: a filter or a group of filters.
 *
 * @model interface="true" abstract="true"
 */
public interface CQFilterResource extends FilterResource {
} // CQFilterResource
