/* Stand-in for the client framework's item provider FreeFormQueryItemProvider; called members only. */
package com.ibm.rational.query.core.provider;

import com.ibm.rational.query.core.FreeFormQuery;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.rational.query.core.FreeFormQuery} object.
 * Each descriptor is settable as its isXxxPropertyEditable hook says.
 */
public class FreeFormQueryItemProvider
    extends ItemProviderAdapter
    implements
        IEditingDomainItemProvider,
        IStructuredItemContentProvider,
        ITreeItemContentProvider,
        IItemLabelProvider,
        IItemPropertySource {

    public FreeFormQueryItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Creates the descriptor list, then adds name, pathName, serverLocation, modifiable, type,
     * provider, default and freeFormQuery, in this order.
     */
    public List getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addNamePropertyDescriptor(object);
            addPathNamePropertyDescriptor(object);
            addServerLocationPropertyDescriptor(object);
            addModifiablePropertyDescriptor(object);
            addTypePropertyDescriptor(object);
            addProviderPropertyDescriptor(object);
            addDefaultPropertyDescriptor(object);
            addFreeFormQueryPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addNamePropertyDescriptor(Object object) {
        addDescriptor("_UI_QueryResource_name_feature", "_UI_QueryResource_type",
            QueryPackage.eINSTANCE.getQueryResource_Name(), isNamePropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected void addPathNamePropertyDescriptor(Object object) {
        addDescriptor("_UI_QueryResource_pathName_feature", "_UI_QueryResource_type",
            QueryPackage.eINSTANCE.getQueryResource_PathName(), isPathNamePropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected void addServerLocationPropertyDescriptor(Object object) {
        addDescriptor("_UI_Query_serverLocation_feature", "_UI_Query_type",
            QueryPackage.eINSTANCE.getQuery_ServerLocation(), isServerLocationPropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected void addModifiablePropertyDescriptor(Object object) {
        addDescriptor("_UI_QueryResource_modifiable_feature", "_UI_QueryResource_type",
            QueryPackage.eINSTANCE.getQueryResource_Modifiable(), isModifiablePropertyEditable(object), ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE);
    }

    protected void addTypePropertyDescriptor(Object object) {
        addDescriptor("_UI_Query_type_feature", "_UI_Query_type",
            QueryPackage.eINSTANCE.getQuery_Type(), isTypePropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected void addProviderPropertyDescriptor(Object object) {
        addDescriptor("_UI_Query_provider_feature", "_UI_Query_type",
            QueryPackage.eINSTANCE.getQuery_Provider(), isProviderPropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected void addDefaultPropertyDescriptor(Object object) {
        addDescriptor("_UI_Query_default_feature", "_UI_Query_type",
            QueryPackage.eINSTANCE.getQuery_Default(), isDefaultPropertyEditable(object), ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE);
    }

    protected void addFreeFormQueryPropertyDescriptor(Object object) {
        addDescriptor("_UI_FreeFormQuery_freeFormQuery_feature", "_UI_FreeFormQuery_type",
            QueryPackage.eINSTANCE.getFreeFormQuery_FreeFormQuery(), isFreeFormQueryPropertyEditable(object), ItemPropertyDescriptor.GENERIC_VALUE_IMAGE);
    }

    protected boolean isNamePropertyEditable(Object object) {
        return true;
    }

    /**
     * The path name is derived, so it is never editable.
     */
    protected boolean isPathNamePropertyEditable(Object object) {
        return false;
    }

    protected boolean isServerLocationPropertyEditable(Object object) {
        return true;
    }

    protected boolean isModifiablePropertyEditable(Object object) {
        return true;
    }

    protected boolean isTypePropertyEditable(Object object) {
        return true;
    }

    protected boolean isProviderPropertyEditable(Object object) {
        return true;
    }

    protected boolean isDefaultPropertyEditable(Object object) {
        return true;
    }

    protected boolean isFreeFormQueryPropertyEditable(Object object) {
        return true;
    }

    /**
     * The query's name, or "" when it has none.
     */
    public String getText(Object object) {
        String label = ((QueryResource) object).getName();
        return label == null ? "" : label;
    }

    /**
     * Every feature of a free-form query (ids 0 to 8) refreshes the label.
     */
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(FreeFormQuery.class)) {
            case QueryPackage.QUERY__NAME:
            case QueryPackage.QUERY__PATH_NAME:
            case QueryPackage.QUERY__MODIFIABLE:
            case QueryPackage.QUERY__CONTAINER:
            case QueryPackage.QUERY__SERVER_LOCATION:
            case QueryPackage.QUERY__TYPE:
            case QueryPackage.QUERY__PROVIDER:
            case QueryPackage.QUERY__DEFAULT:
            case QueryPackage.FREE_FORM_QUERY__FREE_FORM_QUERY:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    private void addDescriptor(String featureKey, String typeKey, EStructuralFeature feature, boolean settable, Object image) {
        itemPropertyDescriptors.add
            (new ItemPropertyDescriptor
                (getRootAdapterFactory(),
                 getString(featureKey),
                 getString("_UI_PropertyDescriptor_description", featureKey, typeKey),
                 feature,
                 settable,
                 image));
    }

} // FreeFormQueryItemProvider
