/*
 * An EMF model object that holds a record database id, a workspace type, created and changed
 * flags, a mastered-locally flag and a mastership location. Each setter stores the new value and
 * then, if any adapter is listening, sends a SET notification with the old and new values. The
 * reflective eGet, eSet and eIsSet dispatch on this class's feature ids to those getters, setters
 * and defaults, and pass any other feature to the superclass. The created and changed flags feed
 * the display prefix, and the database id feeds the secure id.
 */
package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.query.core.impl.QueryResourceImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CQ Query Resource</b></em>'.
 * The common base of the charts, reports and report formats of the query workspace; their own
 * features follow the ids 4..9 of this class.
 */
public abstract class CQQueryResourceImpl extends QueryResourceImpl implements CQQueryResource {
    /**
     * Zero is the default, so eIsSet reports an id of 0 as unset and getSecureId returns "0" for
     * it.
     */
    protected static final long DB_ID_EDEFAULT = 0L;

    protected long dbId = DB_ID_EDEFAULT;

    /**
     * setWorkspaceType maps null to this literal, so values stored through the setter or through
     * eSet are never null.
     */
    protected static final WorkspaceType WORKSPACE_TYPE_EDEFAULT = WorkspaceType.LOCAL_LITERAL;

    protected WorkspaceType workspaceType = WORKSPACE_TYPE_EDEFAULT;

    protected static final boolean CREATED_EDEFAULT = false;

    /**
     * Either this flag or changed makes findPrefixForDecoration return the marker prefix.
     */
    protected boolean created = CREATED_EDEFAULT;

    protected static final boolean CHANGED_EDEFAULT = false;

    protected boolean changed = CHANGED_EDEFAULT;

    protected static final boolean MASTERED_LOCALLY_EDEFAULT = false;

    protected boolean masteredLocally = MASTERED_LOCALLY_EDEFAULT;

    /**
     * With a null default, eIsSet treats any non-null location as set, including an empty string.
     */
    protected static final String MASTERSHIP_LOCATION_EDEFAULT = null;

    protected String mastershipLocation = MASTERSHIP_LOCATION_EDEFAULT;

    protected CQQueryResourceImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CQQueryPackage.eINSTANCE.getCQQueryResource();
    }

    public long getDbId() {
        return dbId;
    }

    /**
     * Each setter follows this order: keep the old value, assign, then notify only when
     * eNotificationRequired is true. The notification carries the CQ_QUERY_RESOURCE feature id so
     * that listeners can tell which attribute changed.
     */
    public void setDbId(long newDbId) {
        long oldDbId = dbId;
        dbId = newDbId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID, oldDbId, dbId));
    }

    public WorkspaceType getWorkspaceType() {
        return workspaceType;
    }

    public void setWorkspaceType(WorkspaceType newWorkspaceType) {
        WorkspaceType oldWorkspaceType = workspaceType;
        // A null argument is stored as LOCAL_LITERAL. The notification then reports the stored
        // default as the new value, so setting null while the type is already LOCAL_LITERAL sends
        // a SET whose old and new values are equal.
        workspaceType = newWorkspaceType == null ? WORKSPACE_TYPE_EDEFAULT : newWorkspaceType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE, oldWorkspaceType, workspaceType));
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean newCreated) {
        boolean oldCreated = created;
        created = newCreated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__CREATED, oldCreated, created));
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean newChanged) {
        boolean oldChanged = changed;
        changed = newChanged;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED, oldChanged, changed));
    }

    public boolean isMasteredLocally() {
        return masteredLocally;
    }

    public void setMasteredLocally(boolean newMasteredLocally) {
        boolean oldMasteredLocally = masteredLocally;
        masteredLocally = newMasteredLocally;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY, oldMasteredLocally, masteredLocally));
    }

    public String getMastershipLocation() {
        return mastershipLocation;
    }

    public void setMastershipLocation(String newMastershipLocation) {
        String oldMastershipLocation = mastershipLocation;
        mastershipLocation = newMastershipLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION, oldMastershipLocation, mastershipLocation));
    }

    /**
     * Every resource counts as valid at this level.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * For example, created=false and changed=true gives " * ", and both false gives "".
     */
    public String findPrefixForDecoration() {
        if (isCreated() || isChanged())
            return " * ";
        else
            return "";
    }

    /**
     * The id is rendered as a decimal string, for example dbId 42 gives "42".
     */
    public String getSecureId() {
        return String.valueOf(getDbId());
    }

    /**
     * eDerivedStructuralFeatureID turns the feature into this class's id, so features that this
     * switch does not list fall through to the superclass. Primitive values come back boxed as
     * Long or Boolean.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID:
                return new Long(getDbId());
            case CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE:
                return getWorkspaceType();
            case CQQueryPackage.CQ_QUERY_RESOURCE__CREATED:
                return isCreated() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED:
                return isChanged() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY:
                return isMasteredLocally() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION:
                return getMastershipLocation();
        }
        return super.eGet(eFeature, resolve);
    }

    /**
     * The value must match the feature's boxed type: a null or Integer for dbId, or a null for a
     * boolean feature, throws on the cast or on unboxing. A null workspace type becomes
     * LOCAL_LITERAL through the setter.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID:
                setDbId(((Long) newValue).longValue());
                return;
            case CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE:
                setWorkspaceType((WorkspaceType) newValue);
                return;
            case CQQueryPackage.CQ_QUERY_RESOURCE__CREATED:
                setCreated(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED:
                setChanged(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY:
                setMasteredLocally(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION:
                setMastershipLocation((String) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    /**
     * A feature counts as set when its field differs from its static default. The enum is compared
     * by identity.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID:
                return dbId != DB_ID_EDEFAULT;
            case CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE:
                return workspaceType != WORKSPACE_TYPE_EDEFAULT;
            case CQQueryPackage.CQ_QUERY_RESOURCE__CREATED:
                return created != CREATED_EDEFAULT;
            case CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED:
                return changed != CHANGED_EDEFAULT;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY:
                return masteredLocally != MASTERED_LOCALLY_EDEFAULT;
            case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION:
                // Because the default is null, this branch only checks for a non-null location.
                return MASTERSHIP_LOCATION_EDEFAULT == null ? mastershipLocation != null : !MASTERSHIP_LOCATION_EDEFAULT.equals(mastershipLocation);
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the inherited form, without the feature values.
        if (eIsProxy())
            return super.toString();

        // The feature values are appended in parentheses after the inherited text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dbId: ");
        result.append(dbId);
        result.append(", workspaceType: ");
        result.append(workspaceType);
        result.append(", created: ");
        result.append(created);
        result.append(", changed: ");
        result.append(changed);
        result.append(", masteredLocally: ");
        result.append(masteredLocally);
        result.append(", mastershipLocation: ");
        result.append(mastershipLocation);
        result.append(')');
        return result.toString();
    }

} // CQQueryResourceImpl
