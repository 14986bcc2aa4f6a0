/*
 * Adapts CQFreeFormQuery model objects for EMF editors and viewers by supplying their property
 * sheet entries, icon, label, change notifications and drag-and-drop commands. The property
 * descriptor list is built once on first request and kept in the inherited itemPropertyDescriptors
 * field, so later calls return the same list. The icon and label are computed fresh on each call
 * from the query's current type, flags and name. Notifications for a range of feature IDs trigger
 * only a label refresh, and all other notifications go to the superclass.
 */
package com.ibm.rational.clearquest.core.query.provider;

import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.provider.FreeFormQueryItemProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for free-form queries; it adds ClearQuest resource features to the behaviour
 * inherited from FreeFormQueryItemProvider.
 */
public class CQFreeFormQueryItemProvider extends FreeFormQueryItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public CQFreeFormQueryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// A null list means the descriptors are not built yet; once built, the cached list is
		// returned unchanged.
		if (itemPropertyDescriptors == null) {
			// The superclass fills the shared list first, so the workspace type entry is appended
			// after the inherited entries.
			super.getPropertyDescriptors(object);

			addWorkspaceTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Db Id feature.
	 */
	protected void addDbIdPropertyDescriptor(Object object) {
		// The root adapter factory lets property values be adapted by the whole composed factory;
		// the cast assumes the provider was created by a ComposeableAdapterFactory. The false
		// argument makes the database id read-only in the property sheet.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_dbId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_dbId_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_DbId(),
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Workspace Type feature.
	 */
	protected void addWorkspaceTypePropertyDescriptor(Object object) {
		// The workspace type is shown read-only with a generic value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_workspaceType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_workspaceType_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_WorkspaceType(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Created feature.
	 */
	protected void addCreatedPropertyDescriptor(Object object) {
		// Passing true makes Created editable, shown with a boolean value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_created_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_created_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_Created(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Changed feature.
	 */
	protected void addChangedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_changed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_changed_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_Changed(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastered Locally feature.
	 */
	protected void addMasteredLocallyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_masteredLocally_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_masteredLocally_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_MasteredLocally(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastership Location feature.
	 */
	protected void addMastershipLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_mastershipLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_mastershipLocation_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_MastershipLocation(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the CQQuery Def feature.
	 */
	protected void addCQQueryDefPropertyDescriptor(Object object) {
		// This feature belongs to CQQuery, not CQQueryResource, so its description is keyed by the
		// CQQuery type. It is editable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQuery_cQQueryDef_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQuery_cQQueryDef_feature", "_UI_CQQuery_type"),
				 CQQueryPackage.eINSTANCE.getCQQuery_CQQueryDef(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Modifiable feature.
	 */
	protected void addModifiablePropertyDescriptor(Object object) {
		// Modifiable comes from the base QueryPackage feature and is shown read-only.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_QueryResource_modifiable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_modifiable_feature", "_UI_QueryResource_type"),
				 QueryPackage.eINSTANCE.getQueryResource_Modifiable(),
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This returns an image that reflects the query's validity, modifiability, default state and mastership.
	 */
	public Object getImage(Object object) {
		// The cast assumes the adapted object is always a CQFreeFormQuery; any other object throws
		// ClassCastException.
		CQFreeFormQuery query  = (CQFreeFormQuery) object;
		// A null type marks the query as invalid, and this wins over every other flag.
		if(query.getType() == null) {
			return getResourceLocator().getImage("full/obj16/InvalidQuery");
		}
		else {
			if(query.isModifiable()) {
				// Default takes priority over mastership in both branches. For example, a
				// modifiable, non-default query not mastered locally gets SQLQueryWithLock.
				if(query.isDefault()) {
					return getResourceLocator().getImage("full/obj16/DefaultQuery");
				}
				else {
					if(!query.isMasteredLocally()) {
						return getResourceLocator().getImage("full/obj16/SQLQueryWithLock");
					}
					else {
						return getResourceLocator().getImage("full/obj16/SQLQuery");						
					}
				}
			}
			else {
				// A non-modifiable query never gets a lock icon: it is either DefaultQuery or
				// DisabledQuery.
				if(query.isDefault()) {
					return getResourceLocator().getImage("full/obj16/DefaultQuery");
				}
				else {
					return getResourceLocator().getImage("full/obj16/DisabledQuery");
				}
			}
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		CQFreeFormQuery query = (CQFreeFormQuery)object;
		String label = query.getName();
		// A null or empty name falls back to the generic type label. Otherwise the decoration
		// prefix is put before the name, so a name "Bugs" with prefix "*" gives "*Bugs".
		return  label == null || label.length() == 0 ? 
			getString("_UI_CQFreeFormQuery_type") : 
			new StringBuffer().append(query.findPrefixForDecoration()).append(label).toString();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer is notified, so viewers refreshed by the
		// notification see the current children.
		updateChildren(notification);

		// feature IDs 9 to 15 only need a label refresh
		switch (notification.getFeatureID(CQFreeFormQuery.class)) {
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				// The arguments ask for no content refresh (false) but a label update (true).
				// Returning here skips the superclass handling for these IDs.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID falls through to the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * No children can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// getImage and getString resolve their keys and image paths against this plugin's
		// resources.
		return CQQueryEditPlugin.INSTANCE;
	}

	/**
	 * Each is...PropertyEditable override in this class returns false, so any inherited descriptor
	 * that consults it shows its property as read-only.
	 */
	protected boolean  isNamePropertyEditable(Object object) {
		return false;
	}

	protected boolean  isPathNamePropertyEditable(Object object) {
		return false;
	}

	protected boolean  isServerLocationPropertyEditable(Object object) {
		return false;
	}

	protected boolean  isModifiablePropertyEditable(Object object) {
		return false;
	}

	protected boolean  isTypePropertyEditable(Object object) {
		return false;
	}

	protected boolean  isProviderPropertyEditable(Object object) {
		return false;
	}

	protected boolean  isDefaultPropertyEditable(Object object) {
		return false;
	}

	protected boolean  isFreeFormQueryPropertyEditable(Object object) {
		return false;
	}

	/**
	 * This blocks a drop when the dragged resources come from a different provider location than
	 * the target.
	 */
	protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation, Collection collection) {
        // An empty or null selection has nothing to drop, so it gets a command that cannot
        // execute.
        if (collection == null || collection.size() == 0)
            return UnexecutableCommand.INSTANCE;
        for (Iterator iter = collection.iterator(); iter.hasNext();) {
			Object element = iter.next();
			// The check applies only when both the owner and the element are CQQueryResources;
			// elements of other types pass through unchecked.
			if(owner instanceof CQQueryResource && element instanceof CQQueryResource) {
				// One mismatch rejects the whole drop. For example, two queries whose provider
				// location infos are not equal make the command unexecutable, even if the other
				// elements match.
				if(!((CQQueryResource)owner).getProviderLocationInfo().equals(((CQQueryResource)element).getProviderLocationInfo())) {
					return UnexecutableCommand.INSTANCE;
				}
			}
		}		
		// Only when every checked element shares the owner's provider location does the superclass
		// build the real command.
		return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
	}

}
