/* Stand-in for the client framework's artifact model class ActionImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Action</b></em>'.
 * Running an action goes through {@link #doAction}, which hands over to {@link #doActionInternal},
 * the method providers override.
 */
public class ActionImpl extends EObjectImpl implements Action {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected ActionImpl() {
        super();
    }

    protected ActionImpl(String initName) {
        super();
        name = initName;
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getAction();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION__NAME, oldName, name));
    }

    /**
     * Returns a new, empty parameter list; providers override this.
     */
    public ParameterList getParameterList(EList artifacts, ProviderLocation loc) throws ProviderException {
        return CoreFactory.eINSTANCE.createParameterList();
    }

    /**
     * Runs the action on the artifacts: the result is the one of {@link #doActionInternal}.
     */
    public ActionResult doAction(EList artifacts, ParameterList parms, ProviderLocation loc) throws ProviderException {
        return doActionInternal(artifacts, parms, loc);
    }

    /**
     * The work of the action; this default does nothing and answers a successful result.
     */
    public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation loc)
            throws ProviderException {
        return CoreFactory.eINSTANCE.createActionResult();
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ACTION__NAME:
                return getName();
            // Unlike a generated EMF class, which stores these features, this stub keeps no
            // description or enabled flag. Reads give null and false, and writes are dropped.
            case CorePackage.ACTION__DESCRIPTION:
                return null;
            case CorePackage.ACTION__ENABLED:
                return Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ACTION__NAME:
                setName((String) newValue);
                return;
            case CorePackage.ACTION__DESCRIPTION:
                return;
            case CorePackage.ACTION__ENABLED:
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ACTION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.ACTION__DESCRIPTION:
                return false;
            case CorePackage.ACTION__ENABLED:
                return false;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // ActionImpl
