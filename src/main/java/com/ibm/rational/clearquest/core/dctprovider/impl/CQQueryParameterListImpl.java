/*
 * Binds the framework query parameter list to this package's CQQueryParameterList class and adds
 * no behaviour of its own. eStaticClass is what makes EMF report that class for its instances.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQQueryParameterList;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.impl.QueryParameterListImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Query Parameter List</b></em>'.
 */
public class CQQueryParameterListImpl extends QueryParameterListImpl implements CQQueryParameterList {

    /**
     * Protected, so instances come from the factory's createCQQueryParameterList.
     */
    protected CQQueryParameterListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQQueryParameterList();
    }

} // CQQueryParameterListImpl
