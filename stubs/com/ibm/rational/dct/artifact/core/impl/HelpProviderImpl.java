/* Stand-in for the client framework's artifact model class HelpProviderImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.HelpProvider;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>HelpProvider</b></em>'.
 */
public class HelpProviderImpl extends EObjectImpl implements HelpProvider {

    protected static final String HELP_TEXT_EDEFAULT = null;

    protected String helpText = HELP_TEXT_EDEFAULT;

    protected HelpProviderImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getHelpProvider();
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String newHelpText) {
        String oldHelpText = helpText;
        helpText = newHelpText;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.HELP_PROVIDER__HELP_TEXT, oldHelpText, helpText));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.HELP_PROVIDER__HELP_TEXT:
                return getHelpText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.HELP_PROVIDER__HELP_TEXT:
                setHelpText((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.HELP_PROVIDER__HELP_TEXT:
                return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (helpText: ");
        result.append(helpText);
        result.append(')');
        return result.toString();
    }

} // HelpProviderImpl
