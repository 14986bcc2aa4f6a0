/* Stand-in for the client framework's query filter model implementation FilterResourceImpl; called members only. */
package com.ibm.rational.query.core.filter.impl;

import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.FilterResource;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Filter Resource</b></em>' (no features of its own).
 */
public abstract class FilterResourceImpl extends EObjectImpl implements FilterResource {
    protected FilterResourceImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return FilterPackage.eINSTANCE.getFilterResource();
    }

} // FilterResourceImpl
