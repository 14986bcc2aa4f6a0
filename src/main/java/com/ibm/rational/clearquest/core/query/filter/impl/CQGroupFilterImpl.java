/*
 * Holds a named group of filter resources that it owns as children, forming a tree in which groups
 * may contain filters and further groups. The child list is created lazily on first access.
 * Reflective eGet, eSet and eIsSet route by feature id to the name accessors and that list. A name
 * change is announced as an EMF SET notification, and the containment list handles notifications
 * for changes to the children.
 */
package com.ibm.rational.clearquest.core.query.filter.impl;

import com.ibm.rational.clearquest.core.query.filter.CQFilterPackage;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.filter.impl.FilterResourceImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CQ Group Filter</b></em>'.
 */
public class CQGroupFilterImpl extends FilterResourceImpl implements CQGroupFilter {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Null until getFilterResource is first called. eIsSet reads the field directly, so checking
     * it does not create the list.
     */
    protected EList filterResource = null;

    protected CQGroupFilterImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CQFilterPackage.eINSTANCE.getCQGroupFilter();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_GROUP_FILTER__NAME, oldName, name));
    }

    /**
     * A containment list: adding a resource makes this group its container and removes the
     * resource from any container it had before.
     */
    public EList getFilterResource() {
        if (filterResource == null) {
            filterResource = new EObjectContainmentEList(FilterResource.class, this, CQFilterPackage.CQ_GROUP_FILTER__FILTER_RESOURCE);
        }
        return filterResource;
    }

    /**
     * Reached when a child detaches from this group; basicRemove takes it out of the list without
     * calling back into the child. A negative id means the group itself is leaving its container.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case CQFilterPackage.CQ_GROUP_FILTER__FILTER_RESOURCE:
                    return ((InternalEList) getFilterResource()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQFilterPackage.CQ_GROUP_FILTER__NAME:
                return getName();
            case CQFilterPackage.CQ_GROUP_FILTER__FILTER_RESOURCE:
                return getFilterResource();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQFilterPackage.CQ_GROUP_FILTER__NAME:
                setName((String) newValue);
                return;
            case CQFilterPackage.CQ_GROUP_FILTER__FILTER_RESOURCE:
                // Replaces the whole list by clearing it and then adding the given collection,
                // which must be a Collection of filter resources. Clearing releases the old
                // children from this container.
                getFilterResource().clear();
                getFilterResource().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQFilterPackage.CQ_GROUP_FILTER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CQFilterPackage.CQ_GROUP_FILTER__FILTER_RESOURCE:
                // An empty list counts as unset, just like a list that was never created.
                return filterResource != null && !filterResource.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the base form.
        if (eIsProxy())
            return super.toString();

        // Only the name is appended; the children are not listed, for example " (name: null)" for
        // a new group.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // CQGroupFilterImpl
