/*
 * Implements the parameterized query model object by adding six resource attributes (dbId,
 * workspaceType, created, changed, masteredLocally, mastershipLocation) and an opaque query
 * definition object to the framework ParameterizedQueryImpl. Every setter keeps the old value and
 * stores the new one. When eNotificationRequired() reports listeners, it also sends a SET
 * notification carrying both values. The reflective eGet, eSet and eIsSet switch on this class's
 * feature ids, reach the same fields as the typed accessors, and hand any other id to the
 * superclass. The two id-mapping methods translate between these ids and the ids the same features
 * carry in the CQQueryResource and CQQuery interfaces, so a feature looked up through either base
 * type lands on the right field.
 */
package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.query.core.impl.ParameterizedQueryImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CQ Parameterized Query</b></em>'.
 * A query of the workspace built from display fields and filters; clone() (inherited)
 * copies it deeply, filter resource set and display field set included.
 * The framework class supplies the features up to 9; the CQQueryResource features follow at
 * 10..15 and cQQueryDef at 16. eBaseStructuralFeatureID / eDerivedStructuralFeatureID map
 * them to and from the ids of CQQueryResource (4..9) and CQQuery (8..14).
 */
public class CQParameterizedQueryImpl extends ParameterizedQueryImpl implements CQParameterizedQuery {
    /**
     * Primitive default, so eIsSet treats a dbId of 0 as unset, even after an explicit setDbId(0).
     */
    protected static final long DB_ID_EDEFAULT = 0L;

    /**
     * Database id; getSecureId renders it as the query's id string.
     */
    protected long dbId = DB_ID_EDEFAULT;

    /**
     * setWorkspaceType also uses this in place of a null argument, so through that setter the
     * field never becomes null.
     */
    protected static final WorkspaceType WORKSPACE_TYPE_EDEFAULT = WorkspaceType.LOCAL_LITERAL;

    protected WorkspaceType workspaceType = WORKSPACE_TYPE_EDEFAULT;

    protected static final boolean CREATED_EDEFAULT = false;

    /**
     * created and changed together decide the decoration prefix returned by
     * findPrefixForDecoration.
     */
    protected boolean created = CREATED_EDEFAULT;

    protected static final boolean CHANGED_EDEFAULT = false;

    protected boolean changed = CHANGED_EDEFAULT;

    protected static final boolean MASTERED_LOCALLY_EDEFAULT = false;

    protected boolean masteredLocally = MASTERED_LOCALLY_EDEFAULT;

    protected static final String MASTERSHIP_LOCATION_EDEFAULT = null;

    /**
     * May be null; because the default is null, eIsSet reports it set as soon as any non-null
     * string is stored.
     */
    protected String mastershipLocation = MASTERSHIP_LOCATION_EDEFAULT;

    protected static final Object CQ_QUERY_DEF_EDEFAULT = null;

    /**
     * Held as a plain Object with no type check; it is the only attribute of this class that
     * toString leaves out.
     */
    protected Object cQQueryDef = CQ_QUERY_DEF_EDEFAULT;

    /**
     * CQQueryFactoryImpl.createCQParameterizedQuery calls this and then attaches a filter resource
     * set and a display field set; a bare construction skips both.
     */
    protected CQParameterizedQueryImpl() {
        super();
    }

    /**
     * EMF resolves this object's feature ids against the EClass returned here, so it must be the
     * CQParameterizedQuery class from the package.
     */
    protected EClass eStaticClass() {
        return CQQueryPackage.eINSTANCE.getCQParameterizedQuery();
    }

    public long getDbId() {
        return dbId;
    }

    /**
     * Shared setter pattern: the old value is captured before assigning so the notification can
     * report both. No equality check is made, so setting the same value still notifies. Example:
     * with dbId 0, setDbId(42) sends SET with old 0 and new 42.
     */
    public void setDbId(long newDbId) {
        long oldDbId = dbId;
        dbId = newDbId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID, oldDbId, dbId));
    }

    public WorkspaceType getWorkspaceType() {
        return workspaceType;
    }

    public void setWorkspaceType(WorkspaceType newWorkspaceType) {
        WorkspaceType oldWorkspaceType = workspaceType;
        // A null argument is replaced by LOCAL, so setWorkspaceType(null) on a PUBLIC query
        // notifies old PUBLIC and new LOCAL, and eIsSet then reports the feature unset.
        workspaceType = newWorkspaceType == null ? WORKSPACE_TYPE_EDEFAULT : newWorkspaceType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE, oldWorkspaceType, workspaceType));
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean newCreated) {
        boolean oldCreated = created;
        created = newCreated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED, oldCreated, created));
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean newChanged) {
        boolean oldChanged = changed;
        changed = newChanged;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED, oldChanged, changed));
    }

    public boolean isMasteredLocally() {
        return masteredLocally;
    }

    public void setMasteredLocally(boolean newMasteredLocally) {
        boolean oldMasteredLocally = masteredLocally;
        masteredLocally = newMasteredLocally;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY, oldMasteredLocally, masteredLocally));
    }

    public String getMastershipLocation() {
        return mastershipLocation;
    }

    public void setMastershipLocation(String newMastershipLocation) {
        String oldMastershipLocation = mastershipLocation;
        mastershipLocation = newMastershipLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION, oldMastershipLocation, mastershipLocation));
    }

    public Object getCQQueryDef() {
        return cQQueryDef;
    }

    public void setCQQueryDef(Object newCQQueryDef) {
        Object oldCQQueryDef = cQQueryDef;
        // Any object is accepted and stored as given.
        cQQueryDef = newCQQueryDef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF, oldCQQueryDef, cQQueryDef));
    }

    /**
     * Reports validity unconditionally; no field is inspected.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Returns " * " when the query is new or modified and an empty string otherwise; for example
     * created false and changed true gives " * ", and both false gives "".
     */
    public String findPrefixForDecoration() {
        if (isCreated() || isChanged())
            return " * ";
        else
            return "";
    }

    /**
     * Decimal text of dbId: dbId 1234 yields "1234", and the default 0 yields "0".
     */
    public String getSecureId() {
        return String.valueOf(getDbId());
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // eDerivedStructuralFeatureID maps the feature, which may belong to a supertype, to this
        // class's id before the switch; primitive fields are boxed, and resolve plays no part for
        // them.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID:
                return new Long(getDbId());
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE:
                return getWorkspaceType();
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED:
                return isCreated() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED:
                return isChanged() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY:
                return isMasteredLocally() ? Boolean.TRUE : Boolean.FALSE;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION:
                return getMastershipLocation();
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF:
                return getCQQueryDef();
        }
        // Features not declared here, such as the framework query's own, are read by
        // ParameterizedQueryImpl.
        return super.eGet(eFeature, resolve);
    }

    /**
     * Casts newValue to the feature's type and goes through the typed setters so notifications
     * fire. A null for dbId or a boolean feature fails on unboxing with NullPointerException, and
     * a value of the wrong type fails with ClassCastException.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID:
                setDbId(((Long) newValue).longValue());
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE:
                // A null here reaches setWorkspaceType and becomes LOCAL.
                setWorkspaceType((WorkspaceType) newValue);
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED:
                setCreated(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED:
                setChanged(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY:
                setMasteredLocally(((Boolean) newValue).booleanValue());
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION:
                setMastershipLocation((String) newValue);
                return;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF:
                setCQQueryDef(newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    /**
     * A feature counts as set only while its value differs from the declared default, so writing
     * the default back makes it unset again.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID:
                return dbId != DB_ID_EDEFAULT;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE:
                // Compared by identity with the LOCAL literal.
                return workspaceType != WORKSPACE_TYPE_EDEFAULT;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED:
                return created != CREATED_EDEFAULT;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED:
                return changed != CHANGED_EDEFAULT;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY:
                return masteredLocally != MASTERED_LOCALLY_EDEFAULT;
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION:
                // With a null default this reduces to mastershipLocation != null; the equals
                // branch applies only if the default is non-null.
                return MASTERSHIP_LOCATION_EDEFAULT == null ? mastershipLocation != null : !MASTERSHIP_LOCATION_EDEFAULT.equals(mastershipLocation);
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF:
                return CQ_QUERY_DEF_EDEFAULT == null ? cQQueryDef != null : !CQ_QUERY_DEF_EDEFAULT.equals(cQQueryDef);
        }
        return super.eIsSet(eFeature);
    }

    /**
     * Given one of this class's feature ids and a supertype interface, returns the id the same
     * feature has in that interface, or -1 when that interface does not declare it; other
     * interfaces are left to the superclass.
     */
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
        // CQQueryResource declares the six resource attributes but not cQQueryDef, so
        // CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF falls to the default and yields -1.
        if (baseClass == CQQueryResource.class) {
            switch (derivedFeatureID) {
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID: return CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE: return CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED: return CQQueryPackage.CQ_QUERY_RESOURCE__CREATED;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED: return CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY: return CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION: return CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION;
                default: return -1;
            }
        }
        // CQQuery carries the resource attributes as well as cQQueryDef, so all seven ids map.
        if (baseClass == CQQuery.class) {
            switch (derivedFeatureID) {
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID: return CQQueryPackage.CQ_QUERY__DB_ID;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE: return CQQueryPackage.CQ_QUERY__WORKSPACE_TYPE;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED: return CQQueryPackage.CQ_QUERY__CREATED;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED: return CQQueryPackage.CQ_QUERY__CHANGED;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY: return CQQueryPackage.CQ_QUERY__MASTERED_LOCALLY;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION: return CQQueryPackage.CQ_QUERY__MASTERSHIP_LOCATION;
                case CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF: return CQQueryPackage.CQ_QUERY__CQ_QUERY_DEF;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID; the two switches must stay in step, because eGet, eSet
     * and eIsSet rely on this direction for features given through a supertype. Example:
     * CQ_QUERY__CQ_QUERY_DEF with CQQuery maps to CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF, and the
     * eGet switch then returns getCQQueryDef().
     */
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if (baseClass == CQQueryResource.class) {
            switch (baseFeatureID) {
                case CQQueryPackage.CQ_QUERY_RESOURCE__DB_ID: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID;
                case CQQueryPackage.CQ_QUERY_RESOURCE__WORKSPACE_TYPE: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE;
                case CQQueryPackage.CQ_QUERY_RESOURCE__CREATED: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED;
                case CQQueryPackage.CQ_QUERY_RESOURCE__CHANGED: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED;
                case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERED_LOCALLY: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY;
                case CQQueryPackage.CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION;
                default: return -1;
            }
        }
        if (baseClass == CQQuery.class) {
            switch (baseFeatureID) {
                case CQQueryPackage.CQ_QUERY__DB_ID: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__DB_ID;
                case CQQueryPackage.CQ_QUERY__WORKSPACE_TYPE: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE;
                case CQQueryPackage.CQ_QUERY__CREATED: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__CREATED;
                case CQQueryPackage.CQ_QUERY__CHANGED: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__CHANGED;
                case CQQueryPackage.CQ_QUERY__MASTERED_LOCALLY: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY;
                case CQQueryPackage.CQ_QUERY__MASTERSHIP_LOCATION: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION;
                case CQQueryPackage.CQ_QUERY__CQ_QUERY_DEF: return CQQueryPackage.CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * A proxy shows only the superclass text. Otherwise the attributes follow in parentheses: dbId
     * 5 appends " (dbId: 5, workspaceType: " and so on through mastershipLocation, which prints as
     * null when unset.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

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

} // CQParameterizedQueryImpl
