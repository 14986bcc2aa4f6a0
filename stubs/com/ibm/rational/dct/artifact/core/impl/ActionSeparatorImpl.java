/* Stand-in for the client framework's artifact model class ActionSeparatorImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.ActionSeparator;
import com.ibm.rational.dct.artifact.core.CorePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ActionSeparator</b></em>'.
 */
public class ActionSeparatorImpl extends ActionWidgetImpl implements ActionSeparator {

    protected ActionSeparatorImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getActionSeparator();
    }

} // ActionSeparatorImpl
