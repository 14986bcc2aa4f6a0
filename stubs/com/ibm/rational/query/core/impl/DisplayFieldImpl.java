/* Stand-in for the client framework's query model implementation DisplayFieldImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.SortType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Display Field</b></em>'.
 * Features: 0 field, 1 title, 2 show, 3 sortOrder, 4 sortType.
 */
public class DisplayFieldImpl extends EObjectImpl implements DisplayField {
    protected static final String FIELD_EDEFAULT = null;

    protected String field = FIELD_EDEFAULT;

    protected static final String TITLE_EDEFAULT = null;

    protected String title = TITLE_EDEFAULT;

    protected static final boolean SHOW_EDEFAULT = false;

    protected boolean show = SHOW_EDEFAULT;

    protected static final int SORT_ORDER_EDEFAULT = 0;

    protected int sortOrder = SORT_ORDER_EDEFAULT;

    protected static final SortType SORT_TYPE_EDEFAULT = SortType.NO_SORT_LITERAL;

    protected SortType sortType = SORT_TYPE_EDEFAULT;

    protected DisplayFieldImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getDisplayField();
    }

    public String getField() {
        return field;
    }

    public void setField(String newField) {
        String oldField = field;
        field = newField;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.DISPLAY_FIELD__FIELD, oldField, field));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.DISPLAY_FIELD__TITLE, oldTitle, title));
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean newShow) {
        boolean oldShow = show;
        show = newShow;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.DISPLAY_FIELD__SHOW, oldShow, show));
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int newSortOrder) {
        int oldSortOrder = sortOrder;
        sortOrder = newSortOrder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.DISPLAY_FIELD__SORT_ORDER, oldSortOrder, sortOrder));
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType newSortType) {
        SortType oldSortType = sortType;
        sortType = newSortType == null ? SORT_TYPE_EDEFAULT : newSortType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.DISPLAY_FIELD__SORT_TYPE, oldSortType, sortType));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD__FIELD:
                return getField();
            case QueryPackage.DISPLAY_FIELD__TITLE:
                return getTitle();
            case QueryPackage.DISPLAY_FIELD__SHOW:
                return isShow() ? Boolean.TRUE : Boolean.FALSE;
            case QueryPackage.DISPLAY_FIELD__SORT_ORDER:
                return new Integer(getSortOrder());
            case QueryPackage.DISPLAY_FIELD__SORT_TYPE:
                return getSortType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD__FIELD:
                setField((String) newValue);
                return;
            case QueryPackage.DISPLAY_FIELD__TITLE:
                setTitle((String) newValue);
                return;
            case QueryPackage.DISPLAY_FIELD__SHOW:
                setShow(((Boolean) newValue).booleanValue());
                return;
            case QueryPackage.DISPLAY_FIELD__SORT_ORDER:
                setSortOrder(((Integer) newValue).intValue());
                return;
            case QueryPackage.DISPLAY_FIELD__SORT_TYPE:
                setSortType((SortType) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.DISPLAY_FIELD__FIELD:
                return FIELD_EDEFAULT == null ? field != null : !FIELD_EDEFAULT.equals(field);
            case QueryPackage.DISPLAY_FIELD__TITLE:
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case QueryPackage.DISPLAY_FIELD__SHOW:
                return show != SHOW_EDEFAULT;
            case QueryPackage.DISPLAY_FIELD__SORT_ORDER:
                return sortOrder != SORT_ORDER_EDEFAULT;
            case QueryPackage.DISPLAY_FIELD__SORT_TYPE:
                return sortType != SORT_TYPE_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (field: ");
        result.append(field);
        result.append(", title: ");
        result.append(title);
        result.append(", show: ");
        result.append(show);
        result.append(", sortOrder: ");
        result.append(sortOrder);
        result.append(", sortType: ");
        result.append(sortType);
        result.append(')');
        return result.toString();
    }

} // DisplayFieldImpl
