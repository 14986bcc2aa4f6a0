package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQRecordScript;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Record Script</b></em>': an action of type 9
 * that runs the record script of its name on each record, as any action of that type does.
 */
public class CQRecordScriptImpl extends CQActionImpl implements CQRecordScript {

    protected CQRecordScriptImpl(String initName) {
        // The type is always 9; the name passed in is the name of the record script that the
        // action runs.
        super(initName, 9);
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQRecordScript();
    }

} // CQRecordScriptImpl
