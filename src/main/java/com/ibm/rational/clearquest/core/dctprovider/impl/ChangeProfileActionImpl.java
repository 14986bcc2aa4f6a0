package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.ChangeProfileAction;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.impl.ActionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Change Profile Action</b></em>': the entry of the
 * location menu through which the host opens its user-profile dialog. The model side has nothing
 * to do: the inherited doActionInternal returns an empty (successful) result.
 */
public class ChangeProfileActionImpl extends ActionImpl implements ChangeProfileAction {

    protected ChangeProfileActionImpl() {
        // super() takes no name, so the name is set on the inherited field below.
        super();
        // Fixed name: every instance is named "ChangeProfile", and the factory creates it without
        // arguments.
        name = "ChangeProfile";
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getChangeProfileAction();
    }

} // ChangeProfileActionImpl
