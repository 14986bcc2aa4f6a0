/* Stand-in for the client framework's artifact model class ProviderImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderCallback;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Provider</b></em>'.
 * The location list is live: a location added to it gets this provider when it has none.
 */
public class ProviderImpl extends EObjectImpl implements Provider {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected EList locationList = null;

    protected static final ProviderCallback CALLBACK_EDEFAULT = null;

    protected ProviderCallback callback = CALLBACK_EDEFAULT;

    protected ProviderImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getProvider();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PROVIDER__NAME, oldName, name));
    }

    public EList getLocationList() {
        if (locationList == null) {
            locationList = new EObjectResolvingEList(ProviderLocation.class, this, CorePackage.PROVIDER__LOCATION_LIST) {
                protected void didAdd(int index, Object newObject) {
                    super.didAdd(index, newObject);
                    ProviderLocation location = (ProviderLocation) newObject;
                    if (location.getProvider() == null) {
                        location.setProvider(ProviderImpl.this);
                    }
                }
            };
        }
        return locationList;
    }

    public ProviderCallback getCallback() {
        return callback;
    }

    public void setCallback(ProviderCallback newCallback) {
        ProviderCallback oldCallback = callback;
        callback = newCallback;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PROVIDER__CALLBACK, oldCallback, callback));
    }

    /**
     * Answers the location of this provider for the server (and login name, when one is given),
     * or null.
     */
    public ProviderLocation getLocation(String providerServer, String loginName) {
        Iterator i = getLocationList().iterator();
        while (i.hasNext()) {
            ProviderLocation location = (ProviderLocation) i.next();
            String server = location.getProviderServer();
            if (server == null || !server.equalsIgnoreCase(providerServer)) {
                continue;
            }
            if (loginName != null) {
                Authentication auth = location.getAuthentication();
                if (auth == null || !loginName.equals(auth.getLoginName())) {
                    continue;
                }
            }
            return location;
        }
        return null;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.PROVIDER__NAME:
                return getName();
            case CorePackage.PROVIDER__LOCATION_LIST:
                return getLocationList();
            case CorePackage.PROVIDER__CALLBACK:
                return getCallback();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.PROVIDER__NAME:
                setName((String) newValue);
                return;
            case CorePackage.PROVIDER__LOCATION_LIST:
                getLocationList().clear();
                getLocationList().addAll((Collection) newValue);
                return;
            case CorePackage.PROVIDER__CALLBACK:
                setCallback((ProviderCallback) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.PROVIDER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.PROVIDER__LOCATION_LIST:
                return locationList != null && !locationList.isEmpty();
            case CorePackage.PROVIDER__CALLBACK:
                return CALLBACK_EDEFAULT == null ? callback != null : !CALLBACK_EDEFAULT.equals(callback);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", callback: ");
        result.append(callback);
        result.append(')');
        return result.toString();
    }

} // ProviderImpl
