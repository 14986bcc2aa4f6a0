/* Stand-in for the client framework's query model implementation QueryImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.QueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Query</b></em>'.
 * Features: 0-3 as QueryResource, 4 serverLocation, 5 type, 6 provider, 7 default.
 */
public class QueryImpl extends QueryResourceImpl implements Query {
    protected static final String SERVER_LOCATION_EDEFAULT = null;

    protected String serverLocation = SERVER_LOCATION_EDEFAULT;

    protected static final String TYPE_EDEFAULT = null;

    protected String type = TYPE_EDEFAULT;

    protected static final String PROVIDER_EDEFAULT = null;

    protected String provider = PROVIDER_EDEFAULT;

    protected static final boolean DEFAULT_EDEFAULT = false;

    protected boolean default_ = DEFAULT_EDEFAULT;

    protected QueryImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getQuery();
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public void setServerLocation(String newServerLocation) {
        String oldServerLocation = serverLocation;
        serverLocation = newServerLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY__SERVER_LOCATION, oldServerLocation, serverLocation));
    }

    public String getType() {
        return type;
    }

    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY__TYPE, oldType, type));
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String newProvider) {
        String oldProvider = provider;
        provider = newProvider;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY__PROVIDER, oldProvider, provider));
    }

    public boolean isDefault() {
        return default_;
    }

    public void setDefault(boolean newDefault) {
        boolean oldDefault = default_;
        default_ = newDefault;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.QUERY__DEFAULT, oldDefault, default_));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY__SERVER_LOCATION:
                return getServerLocation();
            case QueryPackage.QUERY__TYPE:
                return getType();
            case QueryPackage.QUERY__PROVIDER:
                return getProvider();
            case QueryPackage.QUERY__DEFAULT:
                return isDefault() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY__SERVER_LOCATION:
                setServerLocation((String) newValue);
                return;
            case QueryPackage.QUERY__TYPE:
                setType((String) newValue);
                return;
            case QueryPackage.QUERY__PROVIDER:
                setProvider((String) newValue);
                return;
            case QueryPackage.QUERY__DEFAULT:
                setDefault(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY__SERVER_LOCATION:
                return SERVER_LOCATION_EDEFAULT == null ? serverLocation != null : !SERVER_LOCATION_EDEFAULT.equals(serverLocation);
            case QueryPackage.QUERY__TYPE:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case QueryPackage.QUERY__PROVIDER:
                return PROVIDER_EDEFAULT == null ? provider != null : !PROVIDER_EDEFAULT.equals(provider);
            case QueryPackage.QUERY__DEFAULT:
                return default_ != DEFAULT_EDEFAULT;
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (serverLocation: ");
        result.append(serverLocation);
        result.append(", type: ");
        result.append(type);
        result.append(", provider: ");
        result.append(provider);
        result.append(", default: ");
        result.append(default_);
        result.append(')');
        return result.toString();
    }

} // QueryImpl
