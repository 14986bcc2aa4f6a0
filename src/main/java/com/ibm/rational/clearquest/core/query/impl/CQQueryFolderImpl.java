package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.dctprovider.util.RetrieveQueryUtil;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.query.util.QueryResourceDctHelper;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.IProviderLocationChangeListener;
import com.ibm.rational.dct.core.util.ProviderLocationChangeDispatcher;
import com.ibm.rational.dct.core.util.ProviderLocationChangeEvent;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.impl.QueryFolderImpl;
import com.rational.clearquest.cqjni.CQException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CQ Query Folder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#isModifiable <em>Modifiable</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#getQueryResource <em>Query Resource</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#getDbId <em>Db Id</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#getWorkspaceType <em>Workspace Type</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#isCreated <em>Created</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#isChanged <em>Changed</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#isMasteredLocally <em>Mastered Locally</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.query.impl.CQQueryFolderImpl#getMastershipLocation <em>Mastership Location</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CQQueryFolderImpl extends QueryFolderImpl implements CQQueryFolder, IProviderLocationChangeListener {
    /**
	 * The default value of the '{@link #getDbId() <em>Db Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbId()
	 * @generated
	 * @ordered
	 */
    protected static final long DB_ID_EDEFAULT = 0L;

    /**
	 * The cached value of the '{@link #getDbId() <em>Db Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbId()
	 * @generated
	 * @ordered
	 */
    protected long dbId = DB_ID_EDEFAULT;

    /**
	 * The default value of the '{@link #getWorkspaceType() <em>Workspace Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWorkspaceType()
	 * @generated
	 * @ordered
	 */
    protected static final WorkspaceType WORKSPACE_TYPE_EDEFAULT = WorkspaceType.LOCAL_LITERAL;

    /**
	 * The cached value of the '{@link #getWorkspaceType() <em>Workspace Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWorkspaceType()
	 * @generated
	 * @ordered
	 */
    protected WorkspaceType workspaceType = WORKSPACE_TYPE_EDEFAULT;

    /**
	 * The default value of the '{@link #isCreated() <em>Created</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreated()
	 * @generated
	 * @ordered
	 */
    protected static final boolean CREATED_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isCreated() <em>Created</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreated()
	 * @generated
	 * @ordered
	 */
    protected boolean created = CREATED_EDEFAULT;

    /**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
    protected static final boolean CHANGED_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
    protected boolean changed = CHANGED_EDEFAULT;

    /**
	 * The default value of the '{@link #isMasteredLocally() <em>Mastered Locally</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMasteredLocally()
	 * @generated
	 * @ordered
	 */
    protected static final boolean MASTERED_LOCALLY_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isMasteredLocally() <em>Mastered Locally</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMasteredLocally()
	 * @generated
	 * @ordered
	 */
    protected boolean masteredLocally = MASTERED_LOCALLY_EDEFAULT;

    /**
	 * The default value of the '{@link #getMastershipLocation() <em>Mastership Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMastershipLocation()
	 * @generated
	 * @ordered
	 */
    protected static final String MASTERSHIP_LOCATION_EDEFAULT = null;

    /**
	 * The cached value of the '{@link #getMastershipLocation() <em>Mastership Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMastershipLocation()
	 * @generated
	 * @ordered
	 */
    protected String mastershipLocation = MASTERSHIP_LOCATION_EDEFAULT;

    /**
	 * The default value of the '{@link #isRetrieveFromServer() <em>Retrieve From Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRetrieveFromServer()
	 * @generated
	 * @ordered
	 */
    protected static final boolean RETRIEVE_FROM_SERVER_EDEFAULT = true;

    /**
	 * The cached value of the '{@link #isRetrieveFromServer() <em>Retrieve From Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRetrieveFromServer()
	 * @generated
	 * @ordered
	 */
    protected boolean retrieveFromServer = RETRIEVE_FROM_SERVER_EDEFAULT;

	private boolean disableNotifications_ = false;

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    protected CQQueryFolderImpl() {
        super();
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    protected EClass eStaticClass() {
        return CQQueryPackage.eINSTANCE.getCQQueryFolder();
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public long getDbId() {
        return dbId;
    }

    /**
	 * Ignores null or blank names.
	 * @generated NOT
	 */
    public void setName(String newName) {
            if ((newName != null) && (newName.trim().length() != 0)) {
                String oldName = name;
                name = newName;
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
            }
    }
	
    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setDbId(long newDbId) {
        long oldDbId = dbId;
        dbId = newDbId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDbId, dbId));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public WorkspaceType getWorkspaceType() {
        return workspaceType;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setWorkspaceType(WorkspaceType newWorkspaceType) {
        WorkspaceType oldWorkspaceType = workspaceType;
        workspaceType = newWorkspaceType == null ? WORKSPACE_TYPE_EDEFAULT : newWorkspaceType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldWorkspaceType, workspaceType));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public boolean isCreated() {
        return created;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setCreated(boolean newCreated) {
        boolean oldCreated = created;
        created = newCreated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCreated, created));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public boolean isChanged() {
        return changed;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setChanged(boolean newChanged) {
        boolean oldChanged = changed;
        changed = newChanged;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldChanged, changed));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public boolean isMasteredLocally() {
        return masteredLocally;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setMasteredLocally(boolean newMasteredLocally) {
        boolean oldMasteredLocally = masteredLocally;
        masteredLocally = newMasteredLocally;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMasteredLocally, masteredLocally));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public String getMastershipLocation() {
        return mastershipLocation;
    }

    /**
     * @generated NOT
     */
    public ProviderLocation getProviderLocation() {
        QueryResourceDctHelper queryResourceDctHelper = new QueryResourceDctHelper(this);
        return queryResourceDctHelper.getProviderLocation();
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setMastershipLocation(String newMastershipLocation) {
        String oldMastershipLocation = mastershipLocation;
        mastershipLocation = newMastershipLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldMastershipLocation, mastershipLocation));
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public boolean isRetrieveFromServer() {
        return retrieveFromServer;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void setRetrieveFromServer(boolean newRetrieveFromServer) {
        boolean oldRetrieveFromServer = retrieveFromServer;
        retrieveFromServer = newRetrieveFromServer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRetrieveFromServer, retrieveFromServer));
    }

    public boolean isValid() {
        return true;
    }    


	public String findPrefixForDecoration() {
		if (this.isCreated() || this.isChanged())
			return " * ";
		else
			return "";
	}
	
	/**
	 * @return EList
	 * @generated NOT
	 */
	public EList getQueryResource() {
	    if (queryResource == null)
	    {
	        queryResource = new EObjectContainmentEList(QueryResource.class, this, 4);
	    }
	    
		if (!getWorkspaceType().equals(WorkspaceType.LOCAL_LITERAL)
				&& isRetrieveFromServer()) {
			boolean connectionActive = CQSessionHelper
					.verifyConnection(getProviderLocation());
			if (connectionActive) {
				// fetch query resources from server
				List resourceList = retrieveQueryResourceFromServer();

				// add resources to this folder
				if (resourceList != null) {
					setRetrieveFromServer(false);
					disableNotifications_ = true;
					queryResource.addAll(resourceList);
					disableNotifications_ = false;
				}
			} else {
				ProviderLocationChangeDispatcher.getInstance()
						.addProviderLocationChangeListener(this);
			}
		}
	    
	    return queryResource;
	}
	
	/**
	 * Get query resources from server.
	 */
	private List retrieveQueryResourceFromServer() {
		ProviderLocation providerLocation = getProviderLocation();
		ILock lock = ArtifactJobManager.getJobManager().getOptionalLock(
				providerLocation);
		
		try {

			lock.acquire();

			RetrieveQueryUtil retrieveQueryUtil = new RetrieveQueryUtil(
					providerLocation);
			
			// get all query resources
			return retrieveQueryUtil.getQueryResourcesUnderContainer(this);
		} catch (CQException e) {
			ProviderOutputEventConstructionFactory.fireExceptionEvent(null, 0, e, 1, providerLocation);
		}
	    finally
	    {
	        lock.release();        
	    }		
		
		return null;
	}	
    
    /**
	 * overriding from EMF's java.lang.Object#clone() Modified other attributes
	 * as well as just the "name".
	 */
	public Object clone() throws CloneNotSupportedException {
		CQQueryFolder copyOfQueryFolder = CQQueryFactory.eINSTANCE.createCQQueryFolder();

		copyOfQueryFolder.setModifiable(this.isModifiable());
		copyOfQueryFolder.setName(this.getName());
		copyOfQueryFolder.setDbId(this.getDbId());
		copyOfQueryFolder.setWorkspaceType(this.getWorkspaceType());
		copyOfQueryFolder.setProviderLocationInfo(this.getProviderLocationInfo());

		Iterator i = this.getQueryResource().iterator();
        copyOfQueryFolder.setRetrieveFromServer(this.isRetrieveFromServer());
		while (i.hasNext()) {
			CQQueryResource queryResource = (CQQueryResource) i.next();
			copyOfQueryFolder.getQueryResource().add(queryResource.clone());
		}
		
		return copyOfQueryFolder;
	}
	
    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 4:
                    return ((InternalEList)getQueryResource()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getName();
            case 1:
                return getPathName();
            case 2:
                return isModifiable() ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                return getContainer();
            case 4:
                return getQueryResource();
            case 5:
                return getParent();
            case 6:
                return new Long(getDbId());
            case 7:
                return getWorkspaceType();
            case 8:
                return isCreated() ? Boolean.TRUE : Boolean.FALSE;
            case 9:
                return isChanged() ? Boolean.TRUE : Boolean.FALSE;
            case 10:
                return isMasteredLocally() ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                return getMastershipLocation();
            case 12:
                return isRetrieveFromServer() ? Boolean.TRUE : Boolean.FALSE;
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setName((String)newValue);
                return;
            case 2:
                setModifiable(((Boolean)newValue).booleanValue());
                return;
            case 4:
                getQueryResource().clear();
                getQueryResource().addAll((Collection)newValue);
                return;
            case 5:
                setParent(newValue);
                return;
            case 6:
                setDbId(((Long)newValue).longValue());
                return;
            case 7:
                setWorkspaceType((WorkspaceType)newValue);
                return;
            case 8:
                setCreated(((Boolean)newValue).booleanValue());
                return;
            case 9:
                setChanged(((Boolean)newValue).booleanValue());
                return;
            case 10:
                setMasteredLocally(((Boolean)newValue).booleanValue());
                return;
            case 11:
                setMastershipLocation((String)newValue);
                return;
            case 12:
                setRetrieveFromServer(((Boolean)newValue).booleanValue());
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setName(NAME_EDEFAULT);
                return;
            case 2:
                setModifiable(false);
                return;
            case 4:
                getQueryResource().clear();
                return;
            case 5:
                setParent(PARENT_EDEFAULT);
                return;
            case 6:
                setDbId(DB_ID_EDEFAULT);
                return;
            case 7:
                setWorkspaceType(WORKSPACE_TYPE_EDEFAULT);
                return;
            case 8:
                setCreated(CREATED_EDEFAULT);
                return;
            case 9:
                setChanged(CHANGED_EDEFAULT);
                return;
            case 10:
                setMasteredLocally(MASTERED_LOCALLY_EDEFAULT);
                return;
            case 11:
                setMastershipLocation(MASTERSHIP_LOCATION_EDEFAULT);
                return;
            case 12:
                setRetrieveFromServer(RETRIEVE_FROM_SERVER_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 1:
                return PATH_NAME_EDEFAULT == null ? getPathName() != null : !PATH_NAME_EDEFAULT.equals(getPathName());
            case 2:
                return modifiable;
            case 3:
                return CONTAINER_EDEFAULT == null ? getContainer() != null : !CONTAINER_EDEFAULT.equals(getContainer());
            case 4:
                return queryResource != null && !queryResource.isEmpty();
            case 5:
                return PARENT_EDEFAULT == null ? parent != null : !PARENT_EDEFAULT.equals(parent);
            case 6:
                return dbId != DB_ID_EDEFAULT;
            case 7:
                return workspaceType != WORKSPACE_TYPE_EDEFAULT;
            case 8:
                return created != CREATED_EDEFAULT;
            case 9:
                return changed != CHANGED_EDEFAULT;
            case 10:
                return masteredLocally != MASTERED_LOCALLY_EDEFAULT;
            case 11:
                return MASTERSHIP_LOCATION_EDEFAULT == null ? mastershipLocation != null : !MASTERSHIP_LOCATION_EDEFAULT.equals(mastershipLocation);
            case 12:
                return retrieveFromServer != RETRIEVE_FROM_SERVER_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }


	/**
	 * Maps a feature ID of this folder to the matching feature ID of
	 * CQQueryResource, or -1 if there is none.
	 * 
	 * @generated
	 * @param derivedFeatureID
	 * @param baseClass
	 * @return
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == CQQueryResource.class) {
			switch (derivedFeatureID) {
			case 6:
				return 4;
			case 7:
				return 5;
			case 8:
				return 6;
			case 9:
				return 7;
			case 10:
				return 8;
			case 11:
				return 9;
			default:
				return -1;
			}
		}
		else
			return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps a feature ID of CQQueryResource to the matching feature ID of
	 * this folder, or -1 if there is none.
	 * 
	 * @generated
	 * @param baseFeatureID
	 * @param baseClass
	 * @return
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == CQQueryResource.class) {
			switch (baseFeatureID) {
			case 4:
				return 6;
			case 5:
				return 7;
			case 6:
				return 8;
			case 7:
				return 9;
			case 8:
				return 10;
			case 9:
				return 11;
			default:
				return -1;
			}
		}
		else
			return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	
    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
        result.append(", retrieveFromServer: ");
        result.append(retrieveFromServer);
        result.append(')');
        return result.toString();
    }	
	
	/**
	 * @return String
	 * 
	 * generated NOT
	 */
	public String getSecureId() {
	    return String.valueOf(getDbId());
	}

    	
	/**
	 * Loads the children once the session for this folder's provider
	 * location is open; stops listening on that or on disconnect.
	 */
	public int providerLocationChanged(ProviderLocationChangeEvent event) {
		if (event.getEventType() == 9
				&& event.getProviderLocation() == getProviderLocation()) {
			// get children.
			this.getQueryResource();

			return ProviderLocationChangeDispatcher.STOP_LISTENING;
		}
		else if (event.getEventType() == ProviderLocationChangeDispatcher.LOGOUT
				&& event.getProviderLocation() == getProviderLocation()) {
			return ProviderLocationChangeDispatcher.STOP_LISTENING;
		}
		return 0;
	}	

	public void cleanupOnLogout(ProviderLocation providerLocation) {
	}

	/**
	 * @generated NOT
	 */
	public boolean eNotificationRequired() {
		if (disableNotifications_) {
			return false;
		}
		else {
			return super.eNotificationRequired();
		}
	}
	
} //CQQueryFolderImpl
