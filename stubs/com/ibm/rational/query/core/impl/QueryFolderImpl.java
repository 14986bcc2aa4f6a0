/* Stand-in for the client framework's query model implementation QueryFolderImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;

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
 * An implementation of the model object '<em><b>Query Folder</b></em>'.
 * Features: 0 name, 1 pathName, 2 modifiable, 3 container, 4 queryResource (containment), 5 parent.
 */
public class QueryFolderImpl extends QueryResourceImpl implements QueryFolder {
    protected EList queryResource = null;

    protected static final Object PARENT_EDEFAULT = null;

    protected Object parent = PARENT_EDEFAULT;

    /**
     * Plain property, not a model feature; null until set, meaning "same as modifiable".
     */
    protected Boolean childrenModifiable = null;

    protected QueryFolderImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getQueryFolder();
    }

    public EList getQueryResource() {
        if (queryResource == null) {
            queryResource = new EObjectContainmentEList(QueryResource.class, this, QueryPackage.QUERY_FOLDER__QUERY_RESOURCE);
        }
        return queryResource;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object newParent) {
        Object oldParent = parent;
        parent = newParent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_FOLDER__PARENT, oldParent, parent));
    }

    public boolean isChildrenModifiable() {
        if (childrenModifiable == null) {
            return isModifiable();
        }
        return childrenModifiable.booleanValue();
    }

    public void setChildrenModifiable(boolean newChildrenModifiable) {
        childrenModifiable = newChildrenModifiable ? Boolean.TRUE : Boolean.FALSE;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case QueryPackage.QUERY_FOLDER__QUERY_RESOURCE:
                    return ((InternalEList) getQueryResource()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_FOLDER__NAME:
                return getName();
            case QueryPackage.QUERY_FOLDER__PATH_NAME:
                return getPathName();
            case QueryPackage.QUERY_FOLDER__MODIFIABLE:
                return isModifiable() ? Boolean.TRUE : Boolean.FALSE;
            case QueryPackage.QUERY_FOLDER__CONTAINER:
                return getContainer();
            case QueryPackage.QUERY_FOLDER__QUERY_RESOURCE:
                return getQueryResource();
            case QueryPackage.QUERY_FOLDER__PARENT:
                return getParent();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_FOLDER__NAME:
                setName((String) newValue);
                return;
            case QueryPackage.QUERY_FOLDER__MODIFIABLE:
                setModifiable(((Boolean) newValue).booleanValue());
                return;
            case QueryPackage.QUERY_FOLDER__QUERY_RESOURCE:
                getQueryResource().clear();
                getQueryResource().addAll((Collection) newValue);
                return;
            case QueryPackage.QUERY_FOLDER__PARENT:
                setParent(newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_FOLDER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case QueryPackage.QUERY_FOLDER__PATH_NAME:
                return PATH_NAME_EDEFAULT == null ? getPathName() != null : !PATH_NAME_EDEFAULT.equals(getPathName());
            case QueryPackage.QUERY_FOLDER__MODIFIABLE:
                return modifiable != MODIFIABLE_EDEFAULT;
            case QueryPackage.QUERY_FOLDER__CONTAINER:
                return CONTAINER_EDEFAULT == null ? getContainer() != null : !CONTAINER_EDEFAULT.equals(getContainer());
            case QueryPackage.QUERY_FOLDER__QUERY_RESOURCE:
                return queryResource != null && !queryResource.isEmpty();
            case QueryPackage.QUERY_FOLDER__PARENT:
                return PARENT_EDEFAULT == null ? parent != null : !PARENT_EDEFAULT.equals(parent);
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (parent: ");
        result.append(parent);
        result.append(')');
        return result.toString();
    }

} // QueryFolderImpl
