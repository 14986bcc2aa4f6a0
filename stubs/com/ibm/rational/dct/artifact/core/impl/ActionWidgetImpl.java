/* Stand-in for the client framework's artifact model class ActionWidgetImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.UI;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ActionWidget</b></em>'.
 */
public class ActionWidgetImpl extends EObjectImpl implements ActionWidget {

    protected Action action = null;

    protected UI uI = null;

    protected static final boolean ENABLED_EDEFAULT = true;

    protected boolean enabled = ENABLED_EDEFAULT;

    protected ActionWidgetImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getActionWidget();
    }

    public Action getAction() {
        if (action != null && action.eIsProxy()) {
            Action oldAction = action;
            action = (Action) eResolveProxy((InternalEObject) action);
            if (action != oldAction) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ACTION_WIDGET__ACTION, oldAction, action));
            }
        }
        return action;
    }

    public Action basicGetAction() {
        return action;
    }

    public void setAction(Action newAction) {
        Action oldAction = action;
        action = newAction;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_WIDGET__ACTION, oldAction, action));
    }

    public UI getUI() {
        if (uI == null) {
            uI = CoreFactory.eINSTANCE.createUI();
        } else if (uI.eIsProxy()) {
            uI = (UI) eResolveProxy((InternalEObject) uI);
        }
        return uI;
    }

    public UI basicGetUI() {
        return uI;
    }

    public void setUI(UI newUI) {
        UI oldUI = uI;
        uI = newUI;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_WIDGET__U_I, oldUI, uI));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean newEnabled) {
        boolean oldEnabled = enabled;
        enabled = newEnabled;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_WIDGET__ENABLED, oldEnabled, enabled));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ACTION_WIDGET__ACTION:
                if (resolve) return getAction();
                return basicGetAction();
            case CorePackage.ACTION_WIDGET__U_I:
                if (resolve) return getUI();
                return basicGetUI();
            case CorePackage.ACTION_WIDGET__ENABLED:
                return isEnabled() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ACTION_WIDGET__ACTION:
                setAction((Action) newValue);
                return;
            case CorePackage.ACTION_WIDGET__U_I:
                setUI((UI) newValue);
                return;
            case CorePackage.ACTION_WIDGET__ENABLED:
                setEnabled(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ACTION_WIDGET__ACTION:
                return action != null;
            case CorePackage.ACTION_WIDGET__U_I:
                return uI != null;
            case CorePackage.ACTION_WIDGET__ENABLED:
                return enabled != ENABLED_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (enabled: ");
        result.append(enabled);
        result.append(')');
        return result.toString();
    }

} // ActionWidgetImpl
