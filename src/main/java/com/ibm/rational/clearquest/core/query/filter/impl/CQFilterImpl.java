/*
 * Holds one filter of the model: a name, a description, a filter type and an optional contained
 * operator. Each change is reported to listeners as an EMF SET notification. The typed setters
 * store the value and notify, and eGet, eSet and eIsSet route reflective access by feature id to
 * those same accessors. Unknown ids go to the dynamic-feature fallback. The operator is the only
 * reference, so setOperator keeps the containment link consistent on both ends. It detaches the
 * old operator and attaches the new one before the field is written, then sends all resulting
 * notifications together.
 */
package com.ibm.rational.clearquest.core.query.filter.impl;

import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterPackage;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.query.core.filter.Operator;
import com.ibm.rational.query.core.filter.impl.FilterResourceImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CQ Filter</b></em>'.
 */
public class CQFilterImpl extends FilterResourceImpl implements CQFilter {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String DESCRIPTION_EDEFAULT = null;

    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * A single operator reference; null means no operator, and eIsSet treats null as unset.
     */
    protected Operator operator = null;

    /**
     * The default filter type. setFilterType replaces a null argument with this value, so the
     * field is never null.
     */
    protected static final CQFilterType FILTER_TYPE_EDEFAULT = CQFilterType.STATIC_LITERAL;

    protected CQFilterType filterType = FILTER_TYPE_EDEFAULT;

    protected CQFilterImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CQFilterPackage.eINSTANCE.getCQFilter();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_FILTER__NAME, oldName, name));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_FILTER__DESCRIPTION, oldDescription, description));
    }

    public Operator getOperator() {
        return operator;
    }

    /**
     * Writes the field without touching the operator's side and adds a SET notification to the
     * chain, using the notification itself as the chain when msgs is null. The caller must
     * dispatch the result. setOperator uses it, and so does eInverseRemove when the operator
     * leaves this filter.
     */
    public NotificationChain basicSetOperator(Operator newOperator, NotificationChain msgs) {
        Operator oldOperator = operator;
        operator = newOperator;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_FILTER__OPERATOR, oldOperator, newOperator);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * When the same operator is passed again nothing changes, but a notification whose old and new
     * values are equal is still sent if listeners exist.
     */
    public void setOperator(Operator newOperator) {
        if (newOperator != operator) {
            NotificationChain msgs = null;
            // The operator is a containment reference with no declared opposite, so the negative
            // opposite-feature id is used. The old operator is removed from this container first.
            // The new one is then attached, which also takes it out of any container it had
            // before.
            if (operator != null)
                msgs = ((InternalEObject) operator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CQFilterPackage.CQ_FILTER__OPERATOR, null, msgs);
            if (newOperator != null)
                msgs = ((InternalEObject) newOperator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CQFilterPackage.CQ_FILTER__OPERATOR, null, msgs);
            // The inverse calls have already collected their notifications in msgs. This call adds
            // the SET for the field, so listeners receive one batch on dispatch, after every link
            // is consistent.
            msgs = basicSetOperator(newOperator, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_FILTER__OPERATOR, newOperator, newOperator));
    }

    public CQFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(CQFilterType newFilterType) {
        CQFilterType oldFilterType = filterType;
        // Null falls back to the default, so the field never holds null.
        filterType = newFilterType == null ? FILTER_TYPE_EDEFAULT : newFilterType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CQFilterPackage.CQ_FILTER__FILTER_TYPE, oldFilterType, filterType));
    }

    /**
     * A non-negative id names one of this filter's features; for the operator, the field is
     * cleared without calling back into the operator. A negative id means this filter itself is
     * leaving its container, which eBasicSetContainer handles.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case CQFilterPackage.CQ_FILTER__OPERATOR:
                    return basicSetOperator(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // The reflective getter. The resolve flag matters only for dynamic features, because the
        // operator is held directly and never resolved as a proxy here.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQFilterPackage.CQ_FILTER__NAME:
                return getName();
            case CQFilterPackage.CQ_FILTER__DESCRIPTION:
                return getDescription();
            case CQFilterPackage.CQ_FILTER__OPERATOR:
                return getOperator();
            case CQFilterPackage.CQ_FILTER__FILTER_TYPE:
                return getFilterType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            // Casts are unchecked, so a value of the wrong type for the feature fails with
            // ClassCastException.
            case CQFilterPackage.CQ_FILTER__NAME:
                setName((String) newValue);
                return;
            case CQFilterPackage.CQ_FILTER__DESCRIPTION:
                setDescription((String) newValue);
                return;
            case CQFilterPackage.CQ_FILTER__OPERATOR:
                setOperator((Operator) newValue);
                return;
            case CQFilterPackage.CQ_FILTER__FILTER_TYPE:
                setFilterType((CQFilterType) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQFilterPackage.CQ_FILTER__NAME:
                // With a null default, a name counts as set whenever it is non-null, even an empty
                // string.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CQFilterPackage.CQ_FILTER__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case CQFilterPackage.CQ_FILTER__OPERATOR:
                return operator != null;
            case CQFilterPackage.CQ_FILTER__FILTER_TYPE:
                // Identity comparison works because enumeration literals are singletons. A filter
                // explicitly set to the default type therefore reads as unset.
                return filterType != FILTER_TYPE_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the base form, since its own fields are not loaded.
        if (eIsProxy())
            return super.toString();

        // Appends the attributes after the base text, for example " (name: null, description:
        // null, filterType: " followed by the literal name for a new filter. The operator is left
        // out.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", filterType: ");
        result.append(filterType);
        result.append(')');
        return result.toString();
    }

} // CQFilterImpl
