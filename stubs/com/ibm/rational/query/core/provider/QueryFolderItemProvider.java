/* Stand-in for the client framework's item provider QueryFolderItemProvider; called members only. */
package com.ibm.rational.query.core.provider;

import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.impl.QueryResourceImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.rational.query.core.QueryFolder} object.
 * The children are the folder's query resources; adds go through {@link #createWrappedCommand}.
 */
public class QueryFolderItemProvider
    extends ItemProviderAdapter
    implements
        IEditingDomainItemProvider,
        IStructuredItemContentProvider,
        ITreeItemContentProvider,
        IItemLabelProvider,
        IItemPropertySource {

    public QueryFolderItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Creates the descriptor list, then adds the name and modifiable descriptors.
     */
    public List getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addNamePropertyDescriptor(object);
            addModifiablePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (new ItemPropertyDescriptor
                (getRootAdapterFactory(),
                 getString("_UI_QueryResource_name_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_name_feature", "_UI_QueryResource_type"),
                 QueryPackage.eINSTANCE.getQueryResource_Name(),
                 true,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    protected void addModifiablePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (new ItemPropertyDescriptor
                (getRootAdapterFactory(),
                 getString("_UI_QueryResource_modifiable_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_modifiable_feature", "_UI_QueryResource_type"),
                 QueryPackage.eINSTANCE.getQueryResource_Modifiable(),
                 true,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
    }

    /**
     * The children come from the folder's queryResource feature.
     */
    protected Collection getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(QueryPackage.eINSTANCE.getQueryFolder_QueryResource());
        }
        return childrenFeatures;
    }

    /**
     * The folder's name, or "" when it has none.
     */
    public String getText(Object object) {
        String label = ((QueryResource) object).getName();
        return label == null ? "" : label;
    }

    /**
     * Name, path name, modifiable, container and parent refresh the label; queryResource refreshes
     * the children.
     */
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(QueryFolder.class)) {
            case QueryPackage.QUERY_FOLDER__NAME:
            case QueryPackage.QUERY_FOLDER__PATH_NAME:
            case QueryPackage.QUERY_FOLDER__MODIFIABLE:
            case QueryPackage.QUERY_FOLDER__CONTAINER:
            case QueryPackage.QUERY_FOLDER__PARENT:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            case QueryPackage.QUERY_FOLDER__QUERY_RESOURCE:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * Wraps the add in {@link #createWrappedCommand}, so the first added item can be named before
     * it lands in the folder. Items not yet contained anywhere answer the target folder as their
     * container from now on.
     */
    protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection collection, int index) {
        Command addCommand = super.createAddCommand(domain, owner, feature, collection, index);
        if (!(owner instanceof QueryFolder) || collection == null || collection.isEmpty()) {
            return addCommand;
        }
        for (Iterator i = collection.iterator(); i.hasNext();) {
            Object added = i.next();
            if (added instanceof QueryResourceImpl && ((EObject) added).eContainer() == null) {
                ((QueryResourceImpl) added).setIntendedContainer(owner);
            }
        }
        return createWrappedCommand(domain, addCommand, (QueryFolder) owner, collection.iterator().next());
    }

    /**
     * Returns a command that names the added object through {@link #createUniqueName} and then runs
     * the add.
     */
    protected Command createWrappedCommand(final EditingDomain domain, Command addCommand, final QueryFolder targetFolder,
            final Object objectToBeAdded) {
        return new CommandWrapper(addCommand) {
            public void execute() {
                createUniqueName(domain, targetFolder, objectToBeAdded);
                super.execute();
            }

            public void redo() {
                execute();
            }
        };
    }

    /**
     * Gives the object a name that is unique in the target folder; the names are kept as they are
     * here.
     */
    protected void createUniqueName(EditingDomain domain, QueryFolder targetFolder, Object objectToBeAdded) {
    }

} // QueryFolderItemProvider
