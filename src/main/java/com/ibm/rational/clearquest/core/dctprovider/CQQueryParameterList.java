package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.QueryParameterList;

/**
 * A representation of the model object '<em><b>CQ Query Parameter List</b></em>'.
 */
public interface CQQueryParameterList extends QueryParameterList {

} // CQQueryParameterList
