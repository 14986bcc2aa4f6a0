/* Stand-in for the client framework's query filter model implementation FilterResourceSetImpl; called members only. */
package com.ibm.rational.query.core.filter.impl;

import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.filter.FilterResourceSet;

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
 * An implementation of the model object '<em><b>Filter Resource Set</b></em>'.
 * Features: 0 filterResource (containment).
 */
public class FilterResourceSetImpl extends EObjectImpl implements FilterResourceSet {
    protected EList filterResource = null;

    protected FilterResourceSetImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return FilterPackage.eINSTANCE.getFilterResourceSet();
    }

    public EList getFilterResource() {
        if (filterResource == null) {
            filterResource = new EObjectContainmentEList(FilterResource.class, this, FilterPackage.FILTER_RESOURCE_SET__FILTER_RESOURCE);
        }
        return filterResource;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case FilterPackage.FILTER_RESOURCE_SET__FILTER_RESOURCE:
                    return ((InternalEList) getFilterResource()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.FILTER_RESOURCE_SET__FILTER_RESOURCE:
                return getFilterResource();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.FILTER_RESOURCE_SET__FILTER_RESOURCE:
                getFilterResource().clear();
                getFilterResource().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.FILTER_RESOURCE_SET__FILTER_RESOURCE:
                return filterResource != null && !filterResource.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

} // FilterResourceSetImpl
