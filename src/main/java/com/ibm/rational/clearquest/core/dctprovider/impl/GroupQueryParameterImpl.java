/*
 * A query parameter model object that, beyond the inherited query-parameter state, holds the
 * record type definition owning the field and the location the parameter belongs to. Both start
 * null and are plain fields, returned exactly as last set; nothing here derives or checks them, so
 * callers must set them before any code reads them.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.GroupQueryParameter;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.impl.QueryParameterImpl;
import com.rational.clearquest.cqjni.CQEntityDef;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Group Query Parameter</b></em>': a query parameter
 * for a reference field, knowing the record type that holds the field.
 */
public class GroupQueryParameterImpl extends QueryParameterImpl implements GroupQueryParameter {

    protected CQEntityDef parentEntityDef = null;

    protected ProviderLocation providerLocation = null;

    protected GroupQueryParameterImpl() {
        super();
    }

    /**
     * Ties instances to the Group Query Parameter class of the generated package, so reflective
     * EMF access treats them as that type.
     */
    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getGroupQueryParameter();
    }

    public CQEntityDef getParentEntityDef() {
        return parentEntityDef;
    }

    public void setParentEntityDef(CQEntityDef newParentEntityDef) {
        parentEntityDef = newParentEntityDef;
    }

    public ProviderLocation getProviderLocation() {
        return providerLocation;
    }

    public void setProviderLocation(ProviderLocation newProviderLocation) {
        providerLocation = newProviderLocation;
    }

} // GroupQueryParameterImpl
