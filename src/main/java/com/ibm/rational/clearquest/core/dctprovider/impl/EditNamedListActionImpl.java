package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.EditNamedListAction;
import com.ibm.rational.dct.artifact.core.impl.ActionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Edit Named List Action</b></em>': the entry of the
 * location menu through which the host opens its named-list editor. The model side has nothing to
 * do: the inherited doActionInternal returns an empty (successful) result.
 */
public class EditNamedListActionImpl extends ActionImpl implements EditNamedListAction {

    protected EditNamedListActionImpl() {
        super();
        // Every instance carries this fixed action name.
        name = "EditNamedList";
    }

    /**
     * Ties this object to its EClass in the dctprovider package, which EMF reflection relies on.
     */
    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getEditNamedListAction();
    }

} // EditNamedListActionImpl
