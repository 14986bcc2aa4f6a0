package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterList;

/**
 * A representation of the model object '<em><b>CQ Parameter List</b></em>'.
 */
public interface CQParameterList extends ParameterList {

    /**
     * Returns the first parameter whose provider field name equals the argument, or null.
     */
    Parameter findByProviderName(String providerFieldName);

} // CQParameterList
