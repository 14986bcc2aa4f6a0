package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAuthParms;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.impl.AuthParameterListImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Auth Parms</b></em>'. Besides the user id and
 * password parameters of the list it holds the user database as a parameter named "db", which the
 * location adds to the list when it logs in.
 */
public class CQAuthParmsImpl extends AuthParameterListImpl implements CQAuthParms {

    protected static final String DB_PARAMETER_NAME = "db";

    /**
     * Null until the first getDb call.
     */
    protected Parameter db = null;

    protected CQAuthParmsImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQAuthParms();
    }

    /**
     * Returns the "db" parameter; its value is the name of the user database as a string. It is
     * created empty on first use.
     */
    public Parameter getDb() {
        // Built once, so later calls return the same parameter and a value set on it is kept.
        // Descriptor name, name and provider field name are all "db", so a lookup by any of them
        // finds it.
        if (db == null) {
            db = DctproviderFactory.eINSTANCE.createCQParameter();
            ParameterDescriptor descriptor = CoreFactory.eINSTANCE.createParameterDescriptor();
            descriptor.setName(DB_PARAMETER_NAME);
            db.setDescriptor(descriptor);
            db.setName(DB_PARAMETER_NAME);
            db.setProviderFieldName(DB_PARAMETER_NAME);
        }
        return db;
    }

} // CQAuthParmsImpl
