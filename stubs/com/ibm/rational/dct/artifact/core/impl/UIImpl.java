/* Stand-in for the client framework's artifact model class UIImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.artifact.core.UIType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>UI</b></em>'.
 */
public class UIImpl extends EObjectImpl implements UI {

    protected static final String LABEL_EDEFAULT = null;

    protected String label = LABEL_EDEFAULT;

    protected static final String ICON_FILE_EDEFAULT = null;

    protected String iconFile = ICON_FILE_EDEFAULT;

    protected static final String HOVER_TEXT_EDEFAULT = null;

    protected String hoverText = HOVER_TEXT_EDEFAULT;

    protected static final UIType U_I_TYPE_EDEFAULT = UIType.TEXT_LITERAL;

    protected UIType uIType = U_I_TYPE_EDEFAULT;

    protected UIImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getUI();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.UI__LABEL, oldLabel, label));
    }

    public String getIconFile() {
        return iconFile;
    }

    public void setIconFile(String newIconFile) {
        String oldIconFile = iconFile;
        iconFile = newIconFile;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.UI__ICON_FILE, oldIconFile, iconFile));
    }

    public String getHoverText() {
        return hoverText;
    }

    public void setHoverText(String newHoverText) {
        String oldHoverText = hoverText;
        hoverText = newHoverText;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.UI__HOVER_TEXT, oldHoverText, hoverText));
    }

    public UIType getUIType() {
        return uIType;
    }

    public void setUIType(UIType newUIType) {
        UIType oldUIType = uIType;
        uIType = newUIType;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.UI__U_I_TYPE, oldUIType, uIType));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.UI__LABEL:
                return getLabel();
            case CorePackage.UI__ICON_FILE:
                return getIconFile();
            case CorePackage.UI__HOVER_TEXT:
                return getHoverText();
            case CorePackage.UI__U_I_TYPE:
                return getUIType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.UI__LABEL:
                setLabel((String) newValue);
                return;
            case CorePackage.UI__ICON_FILE:
                setIconFile((String) newValue);
                return;
            case CorePackage.UI__HOVER_TEXT:
                setHoverText((String) newValue);
                return;
            case CorePackage.UI__U_I_TYPE:
                setUIType((UIType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unlike the generated class, whose eUnset override sets each of these four features back to
     * its EDEFAULT through its setter (null for the three strings, UIType.TEXT_LITERAL for the
     * type), this stub does not override eUnset, so unsetting any of them is left to EObjectImpl.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.UI__LABEL:
                return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
            case CorePackage.UI__ICON_FILE:
                return ICON_FILE_EDEFAULT == null ? iconFile != null : !ICON_FILE_EDEFAULT.equals(iconFile);
            case CorePackage.UI__HOVER_TEXT:
                return HOVER_TEXT_EDEFAULT == null ? hoverText != null : !HOVER_TEXT_EDEFAULT.equals(hoverText);
            case CorePackage.UI__U_I_TYPE:
                return U_I_TYPE_EDEFAULT == null ? uIType != null : !U_I_TYPE_EDEFAULT.equals(uIType);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(", iconFile: ");
        result.append(iconFile);
        result.append(", hoverText: ");
        result.append(hoverText);
        result.append(", uIType: ");
        result.append(uIType);
        result.append(')');
        return result.toString();
    }

} // UIImpl
