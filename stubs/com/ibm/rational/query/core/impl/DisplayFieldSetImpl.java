/* Stand-in for the client framework's query model implementation DisplayFieldSetImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.DisplayFieldSet;
import com.ibm.rational.query.core.QueryPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Display Field Set</b></em>'.
 * Features: 0 displayField (containment).
 */
public class DisplayFieldSetImpl extends EObjectImpl implements DisplayFieldSet {
    protected EList displayField = null;

    protected DisplayFieldSetImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getDisplayFieldSet();
    }

    public EList getDisplayField() {
        if (displayField == null) {
            displayField = new EObjectContainmentEList(DisplayField.class, this, QueryPackage.DISPLAY_FIELD_SET__DISPLAY_FIELD);
        }
        return displayField;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case QueryPackage.DISPLAY_FIELD_SET__DISPLAY_FIELD:
                    return ((InternalEList) getDisplayField()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD_SET__DISPLAY_FIELD:
                return getDisplayField();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD_SET__DISPLAY_FIELD:
                getDisplayField().clear();
                getDisplayField().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD_SET__DISPLAY_FIELD:
                return displayField != null && !displayField.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

} // DisplayFieldSetImpl
