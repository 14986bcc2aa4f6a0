/* Stand-in for the client framework's query model implementation QueryResourceImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Query Resource</b></em>'.
 * Features: 0 name, 1 pathName (derived), 2 modifiable, 3 container (derived).
 */
public class QueryResourceImpl extends EObjectImpl implements QueryResource {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String PATH_NAME_EDEFAULT = null;

    protected static final boolean MODIFIABLE_EDEFAULT = false;

    protected boolean modifiable = MODIFIABLE_EDEFAULT;

    protected static final Object CONTAINER_EDEFAULT = null;

    /**
     * Plain property, not a model feature; null means "same as the container".
     */
    protected String providerLocationInfo = null;

    /**
     * The folder this item is about to be added to, answered by getContainer() while the item has
     * no container yet.
     */
    protected Object intendedContainer = null;

    protected QueryResourceImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getQueryResource();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_RESOURCE__NAME, oldName, name));
    }

    /**
     * The container's path and this name joined by "/"; just the name below a query list.
     */
    public String getPathName() {
        Object container = getContainer();
        if (container instanceof QueryResource) {
            String containerPath = ((QueryResource) container).getPathName();
            if (containerPath != null && containerPath.length() != 0) {
                return new StringBuffer(containerPath).append('/').append(getName()).toString();
            }
        }
        return getName();
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void setModifiable(boolean newModifiable) {
        boolean oldModifiable = modifiable;
        modifiable = newModifiable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY_RESOURCE__MODIFIABLE, oldModifiable, modifiable));
    }

    /**
     * The owning folder or query list; before the item is added, the folder it is being added to.
     */
    public Object getContainer() {
        EObject container = eContainer();
        if (container != null) {
            return container;
        }
        return intendedContainer;
    }

    /**
     * Records the folder this item is being added to (used by the folder item provider).
     */
    public void setIntendedContainer(Object container) {
        intendedContainer = container;
    }

    public String getProviderLocationInfo() {
        if (providerLocationInfo != null) {
            return providerLocationInfo;
        }
        Object container = getContainer();
        if (container instanceof QueryResource) {
            return ((QueryResource) container).getProviderLocationInfo();
        }
        return "";
    }

    public void setProviderLocationInfo(String newProviderLocationInfo) {
        providerLocationInfo = newProviderLocationInfo;
    }

    /**
     * A deep copy of this item (contained items included).
     */
    public Object clone() throws CloneNotSupportedException {
        EcoreUtil.Copier copier = new EcoreUtil.Copier();
        QueryResourceImpl copy = (QueryResourceImpl) copier.copy(this);
        copier.copyReferences();
        // The provider location info is a plain field, which the copier does not see.
        for (Iterator i = copier.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getKey() instanceof QueryResourceImpl && entry.getValue() instanceof QueryResourceImpl) {
                ((QueryResourceImpl) entry.getValue()).providerLocationInfo = ((QueryResourceImpl) entry.getKey()).providerLocationInfo;
            }
        }
        // The copy has no container, so it keeps the info it had through its container.
        if (copy.providerLocationInfo == null && getProviderLocationInfo().length() != 0) {
            copy.providerLocationInfo = getProviderLocationInfo();
        }
        return copy;
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_RESOURCE__NAME:
                return getName();
            case QueryPackage.QUERY_RESOURCE__PATH_NAME:
                return getPathName();
            case QueryPackage.QUERY_RESOURCE__MODIFIABLE:
                return isModifiable() ? Boolean.TRUE : Boolean.FALSE;
            case QueryPackage.QUERY_RESOURCE__CONTAINER:
                return getContainer();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_RESOURCE__NAME:
                setName((String) newValue);
                return;
            case QueryPackage.QUERY_RESOURCE__MODIFIABLE:
                setModifiable(((Boolean) newValue).booleanValue());
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_RESOURCE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case QueryPackage.QUERY_RESOURCE__PATH_NAME:
                return PATH_NAME_EDEFAULT == null ? getPathName() != null : !PATH_NAME_EDEFAULT.equals(getPathName());
            case QueryPackage.QUERY_RESOURCE__MODIFIABLE:
                return modifiable != MODIFIABLE_EDEFAULT;
            case QueryPackage.QUERY_RESOURCE__CONTAINER:
                return CONTAINER_EDEFAULT == null ? getContainer() != null : !CONTAINER_EDEFAULT.equals(getContainer());
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", modifiable: ");
        result.append(modifiable);
        result.append(')');
        return result.toString();
    }

} // QueryResourceImpl
