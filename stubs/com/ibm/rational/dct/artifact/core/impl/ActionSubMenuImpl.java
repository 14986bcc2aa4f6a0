/* Stand-in for the client framework's artifact model class ActionSubMenuImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.CorePackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>ActionSubMenu</b></em>'.
 */
public class ActionSubMenuImpl extends ActionWidgetImpl implements ActionSubMenu {

    protected EList actionWidgetList = null;

    protected ActionSubMenuImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getActionSubMenu();
    }

    public EList getActionWidgetList() {
        if (actionWidgetList == null) {
            actionWidgetList = new EObjectResolvingEList(ActionWidget.class, this, CorePackage.ACTION_SUB_MENU__ACTION_WIDGET_LIST);
        }
        return actionWidgetList;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ACTION_SUB_MENU__ACTION_WIDGET_LIST:
                return getActionWidgetList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ACTION_SUB_MENU__ACTION_WIDGET_LIST:
                getActionWidgetList().clear();
                getActionWidgetList().addAll((Collection) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ACTION_SUB_MENU__ACTION_WIDGET_LIST:
                return actionWidgetList != null && !actionWidgetList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ActionSubMenuImpl
