package com.ibm.rational.clearquest.core.query.provider;

import com.ibm.rational.clearquest.core.dctprovider.util.CQCoreWorkspaceACLHelper;
import com.ibm.rational.clearquest.core.dctprovider.util.SaveUtil;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.clearquest.core.query.chart.Chart;
import com.ibm.rational.clearquest.core.query.util.CQQueryFolderHelper;
import com.ibm.rational.clearquest.core.query.util.CQQueryResourceHelper;
import com.ibm.rational.clearquest.core.query.util.DeleteWorkspaceItemConstructionUtil;
import com.ibm.rational.clearquest.core.query.util.DeleteWorkspaceItemHelper;
import com.ibm.rational.clearquest.core.query.util.EmfCommandExecutionErrorDispatcher;
import com.ibm.rational.clearquest.core.query.util.EmfCommandExecutionErrorEvent;
import com.ibm.rational.clearquest.core.query.util.QueryDataChangeDispatcher;
import com.ibm.rational.clearquest.core.query.util.QueryDataChangeEvent;
import com.ibm.rational.query.core.FreeFormQuery;
import com.ibm.rational.query.core.ParameterizedQuery;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.provider.QueryFolderItemProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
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
 * This is the item provider adapter for a
 * {@link com.ibm.rational.clearquest.core.query.CQQueryFolder} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class CQQueryFolderItemProvider extends QueryFolderItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public CQQueryFolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addWorkspaceTypePropertyDescriptor(object);
			addMastershipLocationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getString("_UI_QueryResource_name_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_QueryResource_name_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_QueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				QueryPackage.eINSTANCE.getQueryResource_Name(), false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Db Id feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDbIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getString("_UI_CQQueryResource_dbId_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_dbId_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				CQQueryPackage.eINSTANCE.getCQQueryResource_DbId(), false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Workspace Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addWorkspaceTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getString("_UI_CQQueryResource_workspaceType_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_workspaceType_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				CQQueryPackage.eINSTANCE.getCQQueryResource_WorkspaceType(),
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Created feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCreatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getString("_UI_CQQueryResource_created_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_created_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				CQQueryPackage.eINSTANCE.getCQQueryResource_Created(), true,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Changed feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addChangedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getString("_UI_CQQueryResource_changed_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_changed_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				CQQueryPackage.eINSTANCE.getCQQueryResource_Changed(), true,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastered Locally feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMasteredLocallyPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(new ItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getString("_UI_CQQueryResource_masteredLocally_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_masteredLocally_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
						CQQueryPackage.eINSTANCE
								.getCQQueryResource_MasteredLocally(), true,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastership Location feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMastershipLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(new ItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getString("_UI_CQQueryResource_mastershipLocation_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_CQQueryResource_mastershipLocation_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								"_UI_CQQueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
						CQQueryPackage.eINSTANCE
								.getCQQueryResource_MastershipLocation(),
						false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Retrieve From Server feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRetrieveFromServerPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(new ItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getString("_UI_CQQueryFolder_retrieveFromServer_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_CQQueryFolder_retrieveFromServer_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								"_UI_CQQueryFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$
						CQQueryPackage.eINSTANCE
								.getCQQueryFolder_RetrieveFromServer(), true,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Modifiable feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addModifiablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getString("_UI_QueryResource_modifiable_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_QueryResource_modifiable_feature", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"_UI_QueryResource_type"), //$NON-NLS-1$ //$NON-NLS-2$
				QueryPackage.eINSTANCE.getQueryResource_Modifiable(), false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds Command objects describing possible values for an object in its
	 * container's list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// don't allow user to create new query and folders directly under CQ provider
	}
	
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection selection) {
		if (child instanceof QueryFolder)
			return Messages.getString("CQQueryFolderItemProvider.folder"); //$NON-NLS-1$
		if (child instanceof ParameterizedQuery)
			return Messages.getString("CQQueryFolderItemProvider.query"); //$NON-NLS-1$
		if (child instanceof FreeFormQuery)
			return Messages.getString("CQQueryFolderItemProvider.sqlQuery"); //$NON-NLS-1$
		
		return super.getCreateChildText(owner, feature, child, selection);
	}
	
	/**
	 * This returns the folder image matching the folder's state. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated NOT
	 */
	public Object getImage(Object object) {
		CQQueryFolder cqQueryFolder = (CQQueryFolder) object;

		if (cqQueryFolder.isModifiable()){
			if (!cqQueryFolder.isMasteredLocally())
				return getResourceLocator().getImage("full/obj16/ClosedFolderWithLock"); //$NON-NLS-1$
			else
				return getResourceLocator().getImage("full/obj16/ClosedFolder"); //$NON-NLS-1$
		}
		else			
				return getResourceLocator().getImage("full/obj16/DisabledFolder"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public String getText(Object object) {
		CQQueryFolder queryFolder = (CQQueryFolder) object;
		String label = queryFolder.getName();

		return label == null || label.length() == 0 ? 
			getString("_UI_CQQueryFolder_type") : queryFolder.findPrefixForDecoration() + label; //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(CQQueryFolder.class)) {
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		default:
			super.notifyChanged(notification);
		}
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return CQQueryEditPlugin.INSTANCE;
	}

	/**
	 * Returns a command to remove a collection of objects from a feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected Command createRemoveCommand(EditingDomain domain,
			EObject owner, EStructuralFeature feature, Collection collection) {		

		// it is not possible to reference provider items from containment list,
		// therefore we must delete in createWrapperCommandForDelete
		CQQueryFolder folder = (CQQueryFolder) owner;
		if (!folder.isChildrenModifiable())
			return UnexecutableCommand.INSTANCE;

		CompoundCommand compoundCommand = new CompoundCommand();
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof CQQueryResource && !(obj instanceof CQQueryFolder)) {
				CQQueryResource resource = (CQQueryResource)obj;
				CQQueryResourceHelper helper = new CQQueryResourceHelper(resource);
				if (!helper.canMove())
					return UnexecutableCommand.INSTANCE;
			}

			compoundCommand.append(createWrapperCommandForDelete(super
					.createRemoveCommand(domain, owner, feature, Collections.singleton(obj)),
					owner, obj));
		}
		return compoundCommand;
	}

	protected Command createWrapperCommandForDelete(final Command removeCommand,
			final EObject owner, final Object object) {
		return new CommandWrapper(removeCommand) {
			boolean executed_ = false;

			public void execute() {
				// call the superclass to perform the actual remove from main
				// data store
				if(deleteFromServer(object))
				{
					// notify the UI framework (send events to registered
					// listeners)
					notifyQueryDeleteListeners(object);
					super.execute();
					executed_ = true;
				}
			}

			public Collection getAffectedObjects() {
				if (!executed_)
					return Collections.EMPTY_LIST;
				return super.getAffectedObjects();
			}

			public void redo() {
				execute();
			}

			public void undo() {
				CQQueryFolder folder = (CQQueryFolder) owner;
				CQQueryResource resource = (CQQueryResource) object;
				//make sure cq object does not have undo semantic
				SaveUtil.aboutToUndoDelete(resource);
				// put the resource back into its folder and save it
				folder.getQueryResource().add(resource);
				SaveUtil.save(object, folder);
			}

			public boolean canUndo() {
				return true;// we are overriding undo and redo therefore
							// disregard what the real command returns.
			}
		};
	}

	// notify all interested of 'delete' event
	final void notifyQueryDeleteListeners(Object object)
	{
		CQQueryResource queryResource = (CQQueryResource) object;
	   	// if the object being removed is a folder, then we need to loop through 
		// the children and fire the query data change event for each of them as well
		if(queryResource instanceof CQQueryFolder)
		{
			CQQueryFolderHelper folderHelper = new CQQueryFolderHelper((CQQueryFolder)queryResource);
			List allQueries = folderHelper.getAllQueryResources();
			for(Iterator i = allQueries.iterator(); i.hasNext();)
			{
				CQQueryResource query = (CQQueryResource)i.next();
				QueryDataChangeDispatcher.getInstance().fireQueryDataDeleteEvent(new QueryDataChangeEvent(query));
			}
		}		
		QueryDataChangeDispatcher.getInstance().fireQueryDataDeleteEvent(new QueryDataChangeEvent(queryResource));
	}
	
	final boolean deleteFromServer(Object object)
	{
		try
		{
			//make sure the object has delete semantic
			SaveUtil.aboutToDelete(object);
			DeleteWorkspaceItemHelper deleteItemHelper = DeleteWorkspaceItemConstructionUtil.createDeleteWorkspaceItemHelper(object);

			return deleteItemHelper.deleteFromServer();
		}
        catch(Exception e)
        {
            EmfCommandExecutionErrorEvent errorEvent = new EmfCommandExecutionErrorEvent(
                    Messages.getString("CQQueryFolderItemProvider.emfCommandError"), //$NON-NLS-1$
                    e.getMessage(), e);
            EmfCommandExecutionErrorDispatcher.getInstance().fireEmfCommandExecutionError(errorEvent);
        }
		
		return false;
	}
	
    // Command to add the parameterized query to a folder.
    // The parameterized query is added to the folder as child.
    protected Command createWrappedCommand(EditingDomain domain, 
    	Command addDecoratedCommand,
		final QueryFolder selectedQueryFolder,
		final Object objectToBeDecoratedBeforeAdd) {

        return new CQQueryFolderItemProvider.AddCommandWrapper(addDecoratedCommand, domain, 
        	selectedQueryFolder, objectToBeDecoratedBeforeAdd);
    }
    
    // Overriding this method to notify the listeners (Query Provider view)
    // so that the query view can update itself with the newly added query.
    private class AddCommandWrapper extends CommandWrapper
    {
    	private EditingDomain domain;
    	
    	private QueryFolder selectedQueryFolder; 
    	private Object objectToBeDecoratedBeforeAdd;

        public AddCommandWrapper(Command command,
                EditingDomain domain,
				QueryFolder selectedQueryFolder,
				Object objectToBeDecoratedBeforeAdd) {
            super(command);

            this.domain = domain;
            
            this.selectedQueryFolder = selectedQueryFolder; 
            this.objectToBeDecoratedBeforeAdd = objectToBeDecoratedBeforeAdd ;
        }

        public void execute() {
        	createUniqueName(domain, selectedQueryFolder, objectToBeDecoratedBeforeAdd);
        	
        	setDbIdAndWorkspaceType(domain, objectToBeDecoratedBeforeAdd);
        	
            //QueryResource - weakly typed. We paste invalid stuff here i.e CQQueryResource
            super.execute();
            
            setDecorations(objectToBeDecoratedBeforeAdd);
        }

        public void redo() {
        	execute();
        }
        
        public void undo() {
        	//call cq provider to remove that object
        	boolean bRemoved = deleteFromServer(objectToBeDecoratedBeforeAdd);
        	
        	if(bRemoved)
        		//superclass will remove that object from the dct tree and unhook from our DB object
        		super.undo();
        }
    };

    // Method to make sure the name of the new query is unique.         
    protected void createUniqueName(EditingDomain domain, QueryFolder selectedQueryFolder, 
    		Object objectToBeDecoratedBeforeAdd)
    {
        CQQueryResource addedResource = (CQQueryResource)objectToBeDecoratedBeforeAdd;
        CQQueryResourceHelper queryResourceHelper = new CQQueryResourceHelper(addedResource);

        String uniqueName = null;
        if(addedResource.getName() == null)
            //created new, default name
            uniqueName = queryResourceHelper.createUniqueName();
        else
            //copied name
            uniqueName = queryResourceHelper.createUniqueCopyName();
        
        Command setNameCommand = SetCommand.create(domain, 
                objectToBeDecoratedBeforeAdd, 
                QueryPackage.eINSTANCE.getQueryResource_Name(), 
                uniqueName);
        setNameCommand.execute();
        
    	//add query to a modifiable folder implies that it will be added
    	// as modifiable as well
		Boolean modifiable = Boolean.TRUE;
		if (!selectedQueryFolder.isModifiable())
			modifiable = Boolean.FALSE;
		   	
    	Command setModifiableCommand = SetCommand.create(domain,
		            objectToBeDecoratedBeforeAdd,
		            QueryPackage.eINSTANCE.getQueryResource_Modifiable(),
					modifiable);
		setModifiableCommand.execute();
    }
    
    // Method to make sure the newly added query is part of the local workspace.
    // Assigns a dbId of zero and workspaceType local.
    final void setDbIdAndWorkspaceType(EditingDomain domain, Object objectToBeDecoratedBeforeAdd)
    {
        Long dbIdZero = new Long(0);
        Command setDbIdCommand = SetCommand.create(domain, 
        	objectToBeDecoratedBeforeAdd, 
        	CQQueryPackage.eINSTANCE.getCQQueryResource_DbId(), 
        	dbIdZero);
        setDbIdCommand.execute();

        Command setWorkspaceTypeCommand = SetCommand.create(domain, 
        	objectToBeDecoratedBeforeAdd, 
        	CQQueryPackage.eINSTANCE.getCQQueryResource_WorkspaceType(), 
        	WorkspaceType.LOCAL_LITERAL);
        setWorkspaceTypeCommand.execute();

        if(objectToBeDecoratedBeforeAdd instanceof CQQueryFolder) {
            setDbIdAndWorkspaceTypeOfChildNodes((CQQueryFolder)objectToBeDecoratedBeforeAdd);
        }
    }
    
    // Sets the workspace type of the object to local.
    final void setWorkspaceType(EditingDomain domain, Object objectToBeDecoratedBeforeAdd)
    {
        Command setWorkspaceTypeCommand = SetCommand.create(domain, 
           	objectToBeDecoratedBeforeAdd, 
        	CQQueryPackage.eINSTANCE.getCQQueryResource_WorkspaceType(), 
        	WorkspaceType.LOCAL_LITERAL);
        setWorkspaceTypeCommand.execute();
    }
    
    // Fires a 'created' query data change event for the object and,
    // for folders, for each of their children.
    final void setDecorations(Object objectToBeDecoratedBeforeAdd) {
    	QueryDataChangeEvent queryEvent = new QueryDataChangeEvent(
                objectToBeDecoratedBeforeAdd);
        queryEvent.setCreated(true);
        QueryDataChangeDispatcher.getInstance().fireQueryDataChangeEvent(
                queryEvent);
        if(objectToBeDecoratedBeforeAdd instanceof CQQueryFolder){
        	setDecorationsOfChildNodes((CQQueryFolder)objectToBeDecoratedBeforeAdd);
        }
    }

    private void setDecorationsOfChildNodes(CQQueryFolder folder) {
        for(Iterator i = folder.getQueryResource().iterator(); i.hasNext(); ){
        	Object child = i.next();
    		setDecorations(child);
        }
    }

	public boolean hasChildren(Object object) {
		CQQueryFolder folder = (CQQueryFolder) object;
		//this is a 'fake' provider object - has no children but must have children
		if(folder.isRetrieveFromServer())
			return true;
		else
			return super.hasChildren(object);
	}
    
    // Method to recursively set the dbIds and workspace types 
    // for all the newly added or copied queries, folders etc.
    private void setDbIdAndWorkspaceTypeOfChildNodes(CQQueryFolder folder)
    {
        for(Iterator i = folder.getQueryResource().iterator(); i.hasNext(); ){
            CQQueryResource child = (CQQueryResource) i.next();
            if(!(child instanceof Chart))
                child.setDbId(0L);
            child.setWorkspaceType(WorkspaceType.LOCAL_LITERAL);
            child.setModifiable(true);
            if(child instanceof CQQueryFolder)
                setDbIdAndWorkspaceTypeOfChildNodes((CQQueryFolder)child);
        }
    }
    
    // enforce restriction when dropping - you can't move this source if it can't be cut
    // or if it comes from another provider.
    protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation, Collection collection) {
    	if (collection==null || collection.size()==0)
    		return UnexecutableCommand.INSTANCE;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
        	Object obj = it.next();
        	if (obj instanceof CQQueryFolder) {
        		CQQueryFolder folder = (CQQueryFolder)obj;
        		CQQueryFolderHelper folderHelper = new CQQueryFolderHelper(folder);
        		if (!folderHelper.canCut())
        			return UnexecutableCommand.INSTANCE;
        	}
        	else if (obj instanceof CQQueryResource) {
        		CQQueryResource resource = (CQQueryResource)obj;
        		CQQueryResourceHelper resourceHelper = new CQQueryResourceHelper(resource);
        		if (!resourceHelper.canCut())
        			return UnexecutableCommand.INSTANCE;
        	}
        	if (owner instanceof CQQueryResource && obj instanceof CQQueryResource) {
           		CQQueryResource ownerResource = (CQQueryResource)owner;
           		CQQueryResource resource = (CQQueryResource)obj;
   	    		if (!ownerResource.getProviderLocationInfo().equals(resource.getProviderLocationInfo()))
   	    			return UnexecutableCommand.INSTANCE;
        	}
        }
        
    	return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
    }   

	// each object of the collection is added (and saved) by its own wrapper
    protected Command createAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection objectsToBeAdded, int index) {
    	CompoundCommand compoundCommand = new CompoundCommand();
    	
    	Iterator it = objectsToBeAdded.iterator();
    	while (it.hasNext()) {
    		Object obj = it.next();
    		Command cmd = createWrapperCommandForAdd(domain, 
    			super.createAddCommand(domain, owner, feature, Collections.singleton(obj), index), 
    			(CQQueryFolder)owner, obj);
    		compoundCommand.append(cmd);
    		if (index >= 0) index++;
    	}
    	return compoundCommand;
    }
    
	protected Command createWrapperCommandForAdd(EditingDomain domain,
			final Command addCommand, final CQQueryFolder queryFolder,
			final Object objToBeAdded) {

		return new CommandWrapper(addCommand) {
			public void execute() {
				// call the implementation of the command - this actually
				// sets the values on the in-memory DCT object
				super.execute();
				// save the in-memory objects
				SaveUtil.save(objToBeAdded, queryFolder);
				// sync modifiable bit
				QueryResource resource = (QueryResource) objToBeAdded;
				resource.setModifiable(queryFolder.isChildrenModifiable());
				// an added folder takes its children-modifiable bit from its ACL
				if (resource instanceof CQQueryFolder) {
					CQQueryFolder folder = (CQQueryFolder) resource;
					folder.setChildrenModifiable(CQCoreWorkspaceACLHelper.isAllowsWrite(folder));
				}
			}

			public void redo() {
				execute();
			}

			public void undo() {
				// call cq provider to remove that object
				boolean bRemoved = deleteFromServer(objToBeAdded);

				if (bRemoved)
					// remove that object from the folder
					queryFolder.getQueryResource().remove(objToBeAdded);
			}
		};
	}
    
   public String getAccessibleText( Object object ) {
    	return super.getText( object );
    }
}
