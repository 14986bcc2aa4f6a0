/*
 * Extends the framework parameter list with a lookup that finds a parameter by the field name the
 * provider uses, scanning the list in order.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQParameterList;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.impl.ParameterListImpl;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Parameter List</b></em>'.
 */
public class CQParameterListImpl extends ParameterListImpl implements CQParameterList {

    protected CQParameterListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQParameterList();
    }

    /**
     * Returns the first parameter whose provider field name equals the argument, or null.
     */
    public Parameter findByProviderName(String providerFieldName) {
        for (Iterator i = getParameterList().iterator(); i.hasNext();) {
            Parameter parm = (Parameter) i.next();
            String parmFieldName = parm.getProviderFieldName();
            // Parameters with no provider field name are skipped, so a null argument never matches
            // and the method returns null. When two parameters share a name, the earlier one in
            // the list wins.
            if (parmFieldName != null && parmFieldName.equals(providerFieldName)) {
                return parm;
            }
        }
        return null;
    }

} // CQParameterListImpl
