package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.util.CQArtifactReferenceUtil;
import com.ibm.rational.clearquest.core.dctprovider.util.CQHistoryHelper;
import com.ibm.rational.common.core.internal.Logger;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Associable;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.DateAttribute;
import com.ibm.rational.dct.artifact.core.Product;
import com.ibm.rational.dct.artifact.core.ProductVersion;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQHistory;
import com.rational.clearquest.cqjni.CQHistoryField;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFilterNode;
import com.rational.clearquest.cqjni.CQResultSet;
import com.rational.clearquest.cqjni.CQSession;

import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.widgets.Display;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CQ Artifact</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl#getAttributeNameList <em>Attribute Name List</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl#getArtifactHierarchy <em>Artifact Hierarchy</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl#isDeleted <em>Deleted</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl#getCQEntity <em>CQ Entity</em>}</li>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl#getLoadedAttributeStatus <em>Loaded Attribute Status</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CQArtifactImpl extends EObjectImpl implements CQArtifact {

	/**
	 * The cached value of the '{@link #getAssociationList() <em>Association List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Association List</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #getAssociationList()
	 * @generated NOT
	 * @ordered
	 */
	protected EList associationList = null;

	private String currentActionName;

	/**
	 * The default value of the '{@link #getArtifactHierarchy() <em>Artifact Hierarchy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArtifactHierarchy()
	 * @generated
	 * @ordered
	 */
	protected static final ArtifactHierarchy ARTIFACT_HIERARCHY_EDEFAULT = ArtifactHierarchy.TOP_LEVEL_ARTIFACT_LITERAL;

	/**
	 * The cached value of the '{@link #getArtifactHierarchy() <em>Artifact Hierarchy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArtifactHierarchy()
	 * @generated
	 * @ordered
	 */
	protected ArtifactHierarchy artifactHierarchy = ARTIFACT_HIERARCHY_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeleted() <em>Deleted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeleted()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DELETED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeleted() <em>Deleted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeleted()
	 * @generated
	 * @ordered
	 */
	protected boolean deleted = DELETED_EDEFAULT;

	/**
	 * The default value of the '{@link #getCQEntity() <em>CQ Entity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCQEntity()
	 * @generated
	 * @ordered
	 */
	protected static final CQEntity CQENTITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCQEntity() <em>CQ Entity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCQEntity()
	 * @generated
	 * @ordered
	 */
	protected CQEntity cQEntity = CQENTITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadedAttributeStatus() <em>Loaded Attribute Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadedAttributeStatus()
	 * @generated
	 * @ordered
	 */
	protected static final LoadedAttributeStatus LOADED_ATTRIBUTE_STATUS_EDEFAULT = LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL;

	/**
	 * The cached value of the '{@link #getLoadedAttributeStatus() <em>Loaded Attribute Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadedAttributeStatus()
	 * @generated
	 * @ordered
	 */
	protected LoadedAttributeStatus loadedAttributeStatus = LOADED_ATTRIBUTE_STATUS_EDEFAULT;

	protected java.util.HashMap attrMap = null;
	protected boolean refreshed = false;
	protected boolean masteredLocally = true;
	protected boolean validated = false;

	protected static AttributeDescriptor defaultAttrDesc = CoreFactory.eINSTANCE.createAttributeDescriptor();
	static {
		defaultAttrDesc.setDefaultValue(CoreFactory.eINSTANCE.createStringAttributeValue(""));
		defaultAttrDesc.setName("String");
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected CQArtifactImpl() {
		super();
		attrMap = new java.util.HashMap();
		updatedAttrs = new java.util.HashMap();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getCQArtifact();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAssociationList() {
		if (associationList == null) {
			associationList = new EObjectContainmentEList(Associable.class, this, 0);
		} else {
			associationList.clear();
		}
		
		 // iterate through the possible association types and check to see
		 // if there are any child references to this artifact.
		 // Add to the association list if there are
		
		EList assocArtifactTypeList = getArtifactType().getAssocArtifactTypeList();
		for (java.util.Iterator i = assocArtifactTypeList.iterator(); i.hasNext();) {
			ArtifactType art = (ArtifactType) i.next();
			if (com.ibm.rational.clearquest.core.dctprovider.util.CQArtifactReferenceUtil.getInstance().childReferenceExists((CQArtifactType) art,(CQArtifact)this)) {
				CQArtifactTypeHolder ch = DctproviderFactory.eINSTANCE.createCQArtifactTypeHolder();
				ch.setAssociableType(art);
				ch.setProviderLocation(this.getProviderLocation());
				this.associationList.add(ch);
			}
		}
		return associationList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAttributeNameList() {
		if (attributeNameList == null) {
			attributeNameList = new EDataTypeUniqueEList(String.class, this, 5);
		}
		return attributeNameList;
	}

	protected EList attributeNameList = null;

	protected EList attributeList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getAttributeList() {
		if (attributeList == null) {
			attributeList = new BasicEList();
		}

		attributeList.clear();
		
		if (attrMap != null)
			for (java.util.Iterator i = attrMap.keySet().iterator(); i.hasNext();) {
				Object key = i.next();
				attributeList.add(attrMap.get(key));
			}
		
		return attributeList;
	}

	protected EList actionList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getActionList() {
		// Let the refresh take care of setting up the action list
		initActionLists();
		return actionList;
	}

	protected UI ui = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public UI getUi() {
		if (ui == null)
			ui = CoreFactory.eINSTANCE.createUI();

		if (this.primaryKeyAttribute != null && primaryKeyAttribute.getValue() != null) {
			String newLabel = primaryKeyAttribute.getValue().toString();
			ui.setLabel(newLabel);
		}
		return ui;
	}

	protected Attribute primaryKeyAttribute = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void refreshPrimaryKeyAttribute() throws ProviderException, CQException {
		if (this.primaryKeyAttribute == null || this.primaryKeyAttribute.getValue() == null) {
			return;
		}
		retrieveAndSetPrimaryKeyAttribute();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Attribute getPrimaryKeyAttribute() {
		if (this.primaryKeyAttribute == null) {
			try {
				retrieveAndSetPrimaryKeyAttribute();
			} catch (CQException e) {
			} catch (ProviderException e) {
			}
		}
		return this.primaryKeyAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public Attribute basicGetPrimaryKeyAttribute() {
		return primaryKeyAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public void setPrimaryKeyAttribute(Attribute newPrimaryKeyAttribute) {
		Attribute oldPrimaryKeyAttribute = primaryKeyAttribute;
		primaryKeyAttribute = newPrimaryKeyAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPrimaryKeyAttribute, primaryKeyAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ArtifactHierarchy getArtifactHierarchy() {
		return artifactHierarchy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setArtifactHierarchy(ArtifactHierarchy newArtifactHierarchy) {
		ArtifactHierarchy oldArtifactHierarchy = artifactHierarchy;
		artifactHierarchy = newArtifactHierarchy == null ? ARTIFACT_HIERARCHY_EDEFAULT : newArtifactHierarchy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldArtifactHierarchy, artifactHierarchy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDeleted(boolean newDeleted) {
		boolean oldDeleted = deleted;
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDeleted, deleted));
		if (deleted)
			this.dispose();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public UI basicGetUi() {
		return ui;
	}

	protected EList actionWidgetList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getActionWidgetList() {
		// Let the refresh take care of setting up the action widget list
		initActionLists();
		return actionWidgetList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public EList getUpdatedPropertyList() {
		if (updatedPropertyList == null) {
			updatedPropertyList = new EObjectResolvingEList(Attribute.class, this, 7);
		}
		return updatedPropertyList;
	}

	protected EList updatedPropertyList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ProviderLocation getProviderLocation() {
		if (providerLocation != null && providerLocation.eIsProxy()) {
			ProviderLocation oldProviderLocation = providerLocation;
			providerLocation = (ProviderLocation)eResolveProxy((InternalEObject)providerLocation);
			if (providerLocation != oldProviderLocation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldProviderLocation, providerLocation));
			}
		}
		return providerLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ProviderLocation basicGetProviderLocation() {
		return providerLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public void setProviderLocation(ProviderLocation newProviderLocation) {
		ProviderLocation oldProviderLocation = providerLocation;
		providerLocation = newProviderLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProviderLocation, providerLocation));
	}

	protected ProviderLocation providerLocation = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ProductVersion getProductVersion() {
		if (productVersion != null && productVersion.eIsProxy()) {
			ProductVersion oldProductVersion = productVersion;
			productVersion = (ProductVersion)eResolveProxy((InternalEObject)productVersion);
			if (productVersion != oldProductVersion) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldProductVersion, productVersion));
			}
		}
		return productVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ProductVersion basicGetProductVersion() {
		return productVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public void setProductVersion(ProductVersion newProductVersion) {
		ProductVersion oldProductVersion = productVersion;
		productVersion = newProductVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldProductVersion, productVersion));
	}

	protected ProductVersion productVersion = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public Product getProduct() {
		if (product != null && product.eIsProxy()) {
			Product oldProduct = product;
			product = (Product)eResolveProxy((InternalEObject)product);
			if (product != oldProduct) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldProduct, product));
			}
		}
		return product;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public Product basicGetProduct() {
		return product;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public void setProduct(Product newProduct) {
		Product oldProduct = product;
		product = newProduct;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldProduct, product));
	}

	protected Product product = null;

	protected DateAttribute creationDate = null;

	protected StringAttribute name = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public StringAttribute getName() {
		if (name != null && name.eIsProxy()) {
			StringAttribute oldName = name;
			name = (StringAttribute)eResolveProxy((InternalEObject)name);
			if (name != oldName) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldName, name));
			}
		}
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public StringAttribute basicGetName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public void setName(StringAttribute newName) {
		StringAttribute oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldName, name));
	}

	protected ArtifactType artifactType = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ArtifactType getArtifactType() {
		if (artifactType != null && artifactType.eIsProxy()) {
			ArtifactType oldArtifactType = artifactType;
			artifactType = (ArtifactType)eResolveProxy((InternalEObject)artifactType);
			if (artifactType != oldArtifactType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldArtifactType, artifactType));
			}
		}
		return artifactType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public ArtifactType basicGetArtifactType() {
		return artifactType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public void setArtifactType(ArtifactType newArtifactType) {
		ArtifactType oldArtifactType = artifactType;
		artifactType = newArtifactType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldArtifactType, artifactType));
	}

	protected DateAttribute lastModifiedDate = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public DateAttribute getCreationDate() {
		if (creationDate != null && creationDate.eIsProxy()) {
			DateAttribute oldCreationDate = creationDate;
			creationDate = (DateAttribute)eResolveProxy((InternalEObject)creationDate);
			if (creationDate != oldCreationDate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldCreationDate, creationDate));
			}
		}
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public DateAttribute basicGetCreationDate() {
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public DateAttribute getLastModifiedDate() {
		if (lastModifiedDate != null && lastModifiedDate.eIsProxy()) {
			DateAttribute oldLastModifiedDate = lastModifiedDate;
			lastModifiedDate = (DateAttribute)eResolveProxy((InternalEObject)lastModifiedDate);
			if (lastModifiedDate != oldLastModifiedDate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldLastModifiedDate, lastModifiedDate));
			}
		}
		return lastModifiedDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated
	 */
	public DateAttribute basicGetLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private CQSession getCQSession() {
		CQAuth auth = (CQAuth) getProviderLocation().getAuthentication();
		if (auth != null)
			return auth.getCQSession();
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public CQEntity getCQEntity() {

		CQSession session;
		session = getCQSession();
		if (session == null || isDeleted())
			return null;

		if (cQEntity == null || cQEntity.isDetached()) {
			try {
				cQEntity = null;
				String type;
				if (((CQArtifactTypeImpl) this.getArtifactType()).isReferenceList()) {
					type = ((CQArtifactTypeImpl) this.getArtifactType()).getEntityDef().GetName();
				} else {
					type = this.getArtifactType().getTypeName();
				}
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqSession.GetEntityByDbId()", null); //$NON-NLS-1$
				ILock lock = ArtifactJobManager.getJobManager().getOptionalLock(providerLocation);
				try {
					lock.acquire();
					cQEntity = session.GetEntityByDbId(type, Long.parseLong(this.getAttributeAsString("dbid"))); //$NON-NLS-1$
					LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.reload()", null); //$NON-NLS-1$
					cQEntity.Reload();
				} finally {
					lock.release();
				}
			} catch (CQException e) {
				Attribute primaryKey = this.getPrimaryKeyAttribute();
				if (primaryKey != null && primaryKey.getValue() != null) {
					String id = this.getPrimaryKeyAttribute().getValue().toString();
					java.util.Iterator ii = ((CQProviderLocation) this.getProviderLocation()).getAllPossibleArtifactTypes().iterator();
					while (ii.hasNext()) {
						String entName = ((ArtifactType) (ii.next())).getTypeName();
						try {
							cQEntity = session.GetEntity(entName, id);
						} catch (CQException cqEx) {
							// cannot find the artifact.
						}
					}
				}
			} catch (ProviderException e) {
			}
		}
		return cQEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setCQEntity(CQEntity newCQEntity) {
		CQEntity oldCQEntity = cQEntity;
		cQEntity = newCQEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCQEntity, cQEntity));
	}

	protected EList changeStateActionWidgetList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getChangeStateActionWidgetList() {
		// Let the refresh take care of setting up the action lists
		initActionLists();
		return changeStateActionWidgetList;
	}

	protected EList modifyActionWidgetList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getModifyActionWidgetList() {
		// Let the refresh take care of setting up the action widget list
		initActionLists();
		return modifyActionWidgetList;
	}

	protected EList utilityActionWidgetList = null;

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getUtilityActionWidgetList() {
		// Let the refresh take care of setting up the action lists
		initActionLists();
		return utilityActionWidgetList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LoadedAttributeStatus getLoadedAttributeStatus() {
		return loadedAttributeStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLoadedAttributeStatus(LoadedAttributeStatus newLoadedAttributeStatus) {
		LoadedAttributeStatus oldLoadedAttributeStatus = loadedAttributeStatus;
		loadedAttributeStatus = newLoadedAttributeStatus == null ? LOADED_ATTRIBUTE_STATUS_EDEFAULT : newLoadedAttributeStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldLoadedAttributeStatus, loadedAttributeStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public ActionResult refreshAssociationList() {

		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public UI getUi(Associable associable) {
		return getUi();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected HashMap updatedAttrs = null;

	/**
	 * @generated NOT
	 */
	public ActionResult doWriteProperties() throws ProviderException {
		ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
		try {
			if (updatedAttrs.size() == 0)
				return CoreFactory.eINSTANCE.createActionResult();

			if (!getCQEntity().IsEditable()) {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEnenty.EditEntity(\"Modify\")", null); //$NON-NLS-1$
				getCQEntity().EditEntity("Modify"); //$NON-NLS-1$
			}

			String results = ""; //$NON-NLS-1$

			Iterator keys = updatedAttrs.keySet().iterator();
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Setting cqEntity field values", null); //$NON-NLS-1$
			while (keys.hasNext()) {
				String attrName = (String) keys.next();

				Attribute attr = (Attribute) updatedAttrs.get(attrName);
				String value = ""; //$NON-NLS-1$
				if (attr != null && attr.getValue() != null) {
					value = attr.getValue().toString();
				}
				results += getCQEntity().SetFieldValue(attr.getProviderFieldName(), value);
			}

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("calling cqEntity.Validate()", null); //$NON-NLS-1$
			results += getCQEntity().Validate();
			if (results.equals("")) { //$NON-NLS-1$

				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("calling cqEntity.Commit()", null); //$NON-NLS-1$
				results += getCQEntity().Commit();
				if (!results.equals("")) //$NON-NLS-1$
					actionResult.setReasonCode(1);
				updatedAttrs.clear();
			} else {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("calling cqEntity.Revert()", null); //$NON-NLS-1$
				getCQEntity().Revert();
				actionResult.setReasonCode(1);
			}
			actionResult.setMessage(results);
			return actionResult;
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public ActionResult doCreate() throws ProviderException {

		CQAuth auth = (CQAuth) this.providerLocation.getAuthentication();
		CQEntity cqEntity = null;
		String results = ""; //$NON-NLS-1$
		try {

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqSession.BuildEntity()", null); //$NON-NLS-1$
			cqEntity = auth.getCQSession().BuildEntity(this.getArtifactType().getTypeName());
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Validate()", null); //$NON-NLS-1$
			results += cqEntity.Validate();

			if (results.equals("")) { //$NON-NLS-1$
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Commit()", null); //$NON-NLS-1$
				results += cqEntity.Commit();
			} else {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Revert()", null); //$NON-NLS-1$
				cqEntity.Revert();
			}
			ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
			if (!results.equals("")) //$NON-NLS-1$
				actionResult.setReasonCode(1);
			actionResult.setMessage(results);
			return actionResult;
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected CQEntity checkEntity() throws ProviderException, CQException {

		if (isDeleted())
			return null;

		CQEntity entity = null;
		CQProviderLocation location = (CQProviderLocation) getProviderLocation();
		CQAuth auth = (CQAuth) location.getAuthentication();
		CQSession session = auth.getCQSession();
		String type;
		if (((CQArtifactTypeImpl) this.getArtifactType()).isReferenceList()) {
			type = ((CQArtifactType) this.getArtifactType()).getEntityDef().GetName();
		} else {
			type = this.getArtifactType().getTypeName();
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqSession.GetEntityByDbId()", null); //$NON-NLS-1$
		ILock lock = ArtifactJobManager.getJobManager().getOptionalLock(providerLocation);
		try {
			lock.acquire();
			entity = session.GetEntityByDbId(type, Long.parseLong(this.getAttributeAsString("dbid"))); //$NON-NLS-1$
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Reload()", null); //$NON-NLS-1$
			if (entity != null && !entity.IsEditable()) {
				entity.Reload();
			}
		} finally {
			lock.release();
		}
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected ActionResult refreshAllAttributes() throws ProviderException {

		ActionResult actRes = CoreFactory.eINSTANCE.createActionResult();
		Artifact tempArt = null;
		tempArt = ((CQArtifactTypeImpl) this.getArtifactType()).populateArtifactWithAllAttributes(this.getCQEntity());

		// Keep the current attributes so they can be refreshed afterwards
		List displayAttributes = new Vector();
		displayAttributes.addAll(this.getAttributeList());

		// Reset new values.
		updatedAttrs.clear();
		attrMap.clear();

		((CQArtifact) tempArt).setRefreshed(true);
		Iterator iter = tempArt.getAttributeList().iterator();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			this.primeAttribute(attr);
			attr.setAssocArtifact(this);
		}

		refreshDisplayAttributesNotInDefaultAttributeList(displayAttributes);

		try {
			refreshPrimaryKeyAttribute();
		} catch (CQException ex) {
			throw new ProviderException(ex.getMessage(), 1);
		}

		this.refreshed = true;
		return actRes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected ActionResult refreshPrimaryKey() throws ProviderException {

		ActionResult actRes = CoreFactory.eINSTANCE.createActionResult();

		try {
			refreshPrimaryKeyAttribute();
		} catch (CQException ex) {
			throw new ProviderException(ex.getMessage(), 1);
		}
		return actRes;

	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected ActionResult refreshDisplayAttributes() throws ProviderException {

		ActionResult actRes = CoreFactory.eINSTANCE.createActionResult();
		CQEntity entity = getCQEntity();
		Iterator iter = getAttributeList().iterator();
		final CQArtifactTypeImpl artifactTypeImpl = (CQArtifactTypeImpl) getArtifactType();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			try {
				// do not refresh attributes in the referencedBy list
				if (!artifactTypeImpl.isReferenceListAttributeName(attr.getProviderFieldName())) {
					attr.setValue(entity.GetFieldStringValue(attr.getProviderFieldName()));
				}
			} catch (CQException ex) {
				throw new ProviderException(ex.getMessage(), 1);
			}
		}

		try {
			refreshPrimaryKeyAttribute();
		} catch (CQException ex) {
			throw new ProviderException(ex.getMessage(), 1);
		}
		return actRes;

	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected void refreshDisplayAttributesNotInDefaultAttributeList(List displayAttributes) throws ProviderException {

		CQEntity entity = getCQEntity();

		List alreadyRefreshedAttributeNames = new Vector();
		Iterator i = getAttributeList().iterator();
		while (i.hasNext()) {
			Attribute a = (Attribute) i.next();
			alreadyRefreshedAttributeNames.add(a.getProviderFieldName());
		}

		Iterator iter = displayAttributes.iterator();
		final CQArtifactTypeImpl artifactTypeImpl = (CQArtifactTypeImpl) getArtifactType();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			if (attr.getProviderFieldName() != null && !alreadyRefreshedAttributeNames.contains(attr.getProviderFieldName())) {
				try {
					// do not refresh attributes in the referencedBy list
					if (!artifactTypeImpl.isReferenceListAttributeName(attr.getProviderFieldName())) {
						attr.setValue(entity.GetFieldStringValue(attr.getProviderFieldName()));
					}
					// we need to re-prime this attribute again...
					primeAttribute(attr);
				} catch (CQException ex) {
					throw new ProviderException(ex.getMessage(), 1);
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public ActionResult doRefresh() throws ProviderException {

		ActionResult actRes = CoreFactory.eINSTANCE.createActionResult();

		CQEntity entity = null;

		try {
			entity = checkEntity();
		} catch (CQException ex) {
			actRes.setReasonCode(2);
			actRes.setMessage(Messages.getString("CQArtifactImpl.actRes.artifactNotFound.message")); //$NON-NLS-1$
			Logger.logError(ex);
			ex.printStackTrace();
		}

		if (entity == null) {
			actRes.setReasonCode(2);
			actRes.setMessage(Messages.getString("CQArtifactImpl.actRes.artifactNotFound.message")); //$NON-NLS-1$
		}

		if (actRes.isArtifactNotFound())
			return actRes;

		boolean entityEditable = false;
		try {
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling getCQEntity().isEditable()", null); //$NON-NLS-1$
			if (!this.getCQEntity().isDetached())
				entityEditable = this.getCQEntity().IsEditable();
		} catch (CQException e) {
		}

		setCQEntity(entity);

		if (entityEditable) {
			try {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling getCQEntity().EditEntity(\"Modify\")", null); //$NON-NLS-1$
				this.getCQEntity().EditEntity("Modify"); //$NON-NLS-1$
			} catch (CQException e) {

			}
		}
		
		this.resetActionLists();

		switch (this.loadedAttributeStatus.getValue()) {

			case LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED :
				actRes = refreshAllAttributes();
				break;
			case LoadedAttributeStatus.DISPLAY_ATTRIBUTES_LOADED :
				actRes = refreshDisplayAttributes();
				break;
			case LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED :
				actRes = refreshPrimaryKey();
				break;
		}

		refreshMastershipStatus();
		
		try {
			if (!isMasteredLocally())
				this.getUi().setIconFile("lock.gif"); //$NON-NLS-1$
		} catch (ProviderException ex) {
		}
		
		return actRes;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public void resetActionLists(){
		if (actionWidgetList != null){
			actionWidgetList  = null;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private Attribute createAndPopulateNewAttribute(String attName) throws CQException, ProviderException {

		Attribute attribute = getArtifactType().getDefaultAttributeForAttributeName(attName);
		if (attribute == null || getCQEntity() == null)
			return null;

		Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
		primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
		primeAttribute.setName(attName);
		primeAttribute.setProviderFieldName(attName);
		primeAttribute.getUI().setLabel(attribute.getUI().getLabel());

		AttributeDescriptor attributeDescriptor = attribute.getDescriptor();
		primeAttribute.setDescriptor(attributeDescriptor);

		String value;

		if (attName.indexOf(".history.") != -1 || attName.startsWith("history.")) { //$NON-NLS-1$ //$NON-NLS-2$

			int idx = attName.lastIndexOf("."); //$NON-NLS-1$
			String historyString = getCQEntity().GetFieldStringValue(attName.substring(0, idx));
			value = CQHistoryHelper.getValueFromHistoryEntry(attName.substring(idx + 1, attName.length()), historyString);
		} else {
			
			try {
				value = getCQEntity().GetFieldStringValue(attName);	
			}
			catch (CQException ex) {
				// Could be a filtered field name.  We need to build a query for this one
				if ( attName.indexOf(".") > -1) {
					value = getFieldValueByQuery( attName );
				}
				else {
					throw ex;
				}				
			}
		}
		primeAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(value));
		primeAttribute.setAssocArtifact(this);

		this.primeAttribute(primeAttribute);
		return primeAttribute;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private String getFieldValueByQuery( String fieldName ) throws CQException {
		
		CQQueryDef qDef = getCQSession().BuildQuery( this.getArtifactType().getTypeName() );
		CQQueryFilterNode filterNode = qDef.CreateTopNode(1);
		CQFieldFilter fieldFilter= qDef.BuildUniqueKeyFilter(filterNode,1);
		fieldFilter.SetCompOp(7);							
		fieldFilter.SetValues(new String[]{this.getPrimaryKeyAttribute().getValue().toString()});
		
		qDef.BuildField(fieldName);
		CQResultSet resultSet = getCQSession().BuildResultSet(qDef);
		resultSet.Execute();		
		String values = ""; //$NON-NLS-1$
		while(resultSet.MoveNext() == 1) {
			values+=resultSet.GetColumnValue(1)+"\n"; //$NON-NLS-1$
		}
		return values.trim();		
		
	}
		
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private String getHistoryValue(CQEntity entity, String historyColumn) {
		try {
			CQHistoryField field = entity.GetHistoryFields().Item(0);
			CQHistory history = field.GetHistories().Item(field.GetHistories().Count() - 1);
			return CQHistoryHelper.getValueFromHistoryEntry(historyColumn, history.GetValue());
		} catch (CQException ex) {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public Attribute getAttribute(String name) throws ProviderException {
		Object found = attrMap.get(name);
		if (found == null)
			found = getAttributeByProviderFieldName(name);
		if (found == null) {
			try {
				return createAndPopulateNewAttribute(name);
			} catch (CQException ex) {
				throw new ProviderException(ex.getMessage(), 1);
			}
		}
		return (Attribute) found;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public String getAttributeAsString(String name) throws ProviderException {

		Attribute attr = getAttribute(name);
		if (attr == null)
			return null;

		AttributeValue attrVal = attr.getValue();
		if (attrVal == null)
			return null;

		return attrVal.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public Attribute getAttributeByProviderFieldName(String name) throws ProviderException {

		Iterator ii = attrMap.keySet().iterator();
		while (ii.hasNext()) {
			Object key = ii.next();
			Attribute a = (Attribute) attrMap.get(key);
			if (a.getProviderFieldName().equalsIgnoreCase(name))
				return a;
		}
		try {
			return createAndPopulateNewAttribute(name);
		} catch (CQException ex) {
			throw new ProviderException(ex.getMessage(), 1);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public String getAttributeAsStringByProviderFieldName(String name) throws ProviderException {

		Attribute att = getAttributeByProviderFieldName(name);
		if (att != null)
			return att.getValue().toString();

		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public void setAttribute(Attribute attribute, AttributeValue value, String comment) throws ProviderException {
		attrMap.put(attribute.getName(), attribute);
		updatedAttrs.put(attribute.getName(), attribute);
		attribute.setValue(value);
		try {
			getCQEntity().SetFieldValue(attribute.getName(), value.getValue().toString());
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}

	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public void setAttribute(String name, Object value, String comment) throws ProviderException {

		Attribute attr = (Attribute) attrMap.get(name);

		if (!(value instanceof String))
			return;

		try {
			if (attr == null) {
				AttributeValue attrVal = CoreFactory.eINSTANCE.createStringAttributeValue((String) value);
				Attribute defaultAttribute = getArtifactType().getDefaultAttributeForAttributeName(name);
				if (defaultAttribute == null) {
					attr = CoreFactory.eINSTANCE.createAttribute();
					attr.setName(name);
					attr.setProviderFieldName(name);
					attr.setDescriptor(defaultAttrDesc);
					attr.setValue(attrVal);
					attr.setAssocArtifact(this);
				} else {
					attr = CoreFactory.eINSTANCE.createAttribute();
					attr.setName(defaultAttribute.getName());
					attr.setProviderFieldName(defaultAttribute.getProviderFieldName());
					attr.setDescriptor(defaultAttribute.getDescriptor());
					attr.setValue(attrVal);
					attr.setAssocArtifact(this);
				}
				attrVal.setValue((String) value);
			} else {
				attr.getValue().setValue((String) value);
			}
			attrMap.put(name, attr);
		} catch (ClassCastException e) {
			throw new ProviderException(e.getMessage(), 501);
		} catch (ParseException e) {
			throw new ProviderException(e.getMessage(), 501);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public void setAttribute(String name, Object value) throws ProviderException {
		setAttribute(name, value, null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public boolean hasUpdatedProperties() {
		return !updatedAttrs.isEmpty();
	}

	/**
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public void retrieveAndSetPrimaryKeyAttribute() throws CQException, ProviderException {
		if (this.primaryKeyAttribute == null) {
			this.primaryKeyAttribute = CoreFactory.eINSTANCE.createPrimaryKeyAttribute();
		}

		this.primaryKeyAttribute.setValue(this.getCQEntity() != null ? this.getCQEntity().GetDisplayName() : "");
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public boolean equals(Object obj) {
		if (super.equals(obj))
			return true;
		if (!(obj instanceof CQArtifact)) {
			return false;
		} else {
			CQArtifact passedin = (CQArtifact) obj;
			if (!passedin.getArtifactType().getTypeName().equals(this.getArtifactType().getTypeName()))
				return false;

			try {
				if (this.getProviderLocation().equals(passedin.getProviderLocation())) {
					if (this.getAttributeAsString("dbid").equals(passedin.getAttributeAsString("dbid"))) {
						return true;
					}
				}
			} catch (Exception ex) {
				return false;
			}
			return false;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0 :
					return ((InternalEList)getAssociationList()).basicRemove(otherEnd, msgs);
				case 6 :
					return ((InternalEList)getAttributeList()).basicRemove(otherEnd, msgs);
				default :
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
			case 0 :
				return getAssociationList();
			case 1 :
				return getActionWidgetList();
			case 2 :
				return getActionList();
			case 3 :
				if (resolve) return getProviderLocation();
				return basicGetProviderLocation();
			case 4 :
				if (resolve) return getUi();
				return basicGetUi();
			case 5 :
				return getAttributeNameList();
			case 6 :
				return getAttributeList();
			case 7 :
				return getUpdatedPropertyList();
			case 8 :
				if (resolve) return getProduct();
				return basicGetProduct();
			case 9 :
				if (resolve) return getCreationDate();
				return basicGetCreationDate();
			case 10 :
				if (resolve) return getName();
				return basicGetName();
			case 11 :
				if (resolve) return getArtifactType();
				return basicGetArtifactType();
			case 12 :
				if (resolve) return getLastModifiedDate();
				return basicGetLastModifiedDate();
			case 13 :
				if (resolve) return getProductVersion();
				return basicGetProductVersion();
			case 14 :
				if (resolve) return getPrimaryKeyAttribute();
				return basicGetPrimaryKeyAttribute();
			case 15 :
				return getArtifactHierarchy();
			case 16 :
				return isDeleted() ? Boolean.TRUE : Boolean.FALSE;
			case 17 :
				return getCQEntity();
			case 18 :
				return getChangeStateActionWidgetList();
			case 19 :
				return getModifyActionWidgetList();
			case 20 :
				return getUtilityActionWidgetList();
			case 21 :
				return getLoadedAttributeStatus();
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
			case 0 :
				getAssociationList().clear();
				getAssociationList().addAll((Collection)newValue);
				return;
			case 1 :
				getActionWidgetList().clear();
				getActionWidgetList().addAll((Collection)newValue);
				return;
			case 2 :
				getActionList().clear();
				getActionList().addAll((Collection)newValue);
				return;
			case 3 :
				setProviderLocation((ProviderLocation)newValue);
				return;
			case 5 :
				getAttributeNameList().clear();
				getAttributeNameList().addAll((Collection)newValue);
				return;
			case 6 :
				getAttributeList().clear();
				getAttributeList().addAll((Collection)newValue);
				return;
			case 7 :
				getUpdatedPropertyList().clear();
				getUpdatedPropertyList().addAll((Collection)newValue);
				return;
			case 8 :
				setProduct((Product)newValue);
				return;
			case 10 :
				setName((StringAttribute)newValue);
				return;
			case 11 :
				setArtifactType((ArtifactType)newValue);
				return;
			case 13 :
				setProductVersion((ProductVersion)newValue);
				return;
			case 14 :
				setPrimaryKeyAttribute((Attribute)newValue);
				return;
			case 15 :
				setArtifactHierarchy((ArtifactHierarchy)newValue);
				return;
			case 16 :
				setDeleted(((Boolean)newValue).booleanValue());
				return;
			case 17 :
				setCQEntity((CQEntity)newValue);
				return;
			case 18 :
				getChangeStateActionWidgetList().clear();
				getChangeStateActionWidgetList().addAll((Collection)newValue);
				return;
			case 19 :
				getModifyActionWidgetList().clear();
				getModifyActionWidgetList().addAll((Collection)newValue);
				return;
			case 20 :
				getUtilityActionWidgetList().clear();
				getUtilityActionWidgetList().addAll((Collection)newValue);
				return;
			case 21 :
				setLoadedAttributeStatus((LoadedAttributeStatus)newValue);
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
			case 0 :
				getAssociationList().clear();
				return;
			case 1 :
				getActionWidgetList().clear();
				return;
			case 2 :
				getActionList().clear();
				return;
			case 3 :
				setProviderLocation((ProviderLocation)null);
				return;
			case 5 :
				getAttributeNameList().clear();
				return;
			case 6 :
				getAttributeList().clear();
				return;
			case 7 :
				getUpdatedPropertyList().clear();
				return;
			case 8 :
				setProduct((Product)null);
				return;
			case 10 :
				setName((StringAttribute)null);
				return;
			case 11 :
				setArtifactType((ArtifactType)null);
				return;
			case 13 :
				setProductVersion((ProductVersion)null);
				return;
			case 14 :
				setPrimaryKeyAttribute((Attribute)null);
				return;
			case 15 :
				setArtifactHierarchy(ARTIFACT_HIERARCHY_EDEFAULT);
				return;
			case 16 :
				setDeleted(DELETED_EDEFAULT);
				return;
			case 17 :
				setCQEntity(CQENTITY_EDEFAULT);
				return;
			case 18 :
				getChangeStateActionWidgetList().clear();
				return;
			case 19 :
				getModifyActionWidgetList().clear();
				return;
			case 20 :
				getUtilityActionWidgetList().clear();
				return;
			case 21 :
				setLoadedAttributeStatus(LOADED_ATTRIBUTE_STATUS_EDEFAULT);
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
			case 0 :
				return associationList != null && !associationList.isEmpty();
			case 1 :
				return actionWidgetList != null && !actionWidgetList.isEmpty();
			case 2 :
				return actionList != null && !actionList.isEmpty();
			case 3 :
				return providerLocation != null;
			case 4 :
				return ui != null;
			case 5 :
				return attributeNameList != null && !attributeNameList.isEmpty();
			case 6 :
				return attributeList != null && !attributeList.isEmpty();
			case 7 :
				return updatedPropertyList != null && !updatedPropertyList.isEmpty();
			case 8 :
				return product != null;
			case 9 :
				return creationDate != null;
			case 10 :
				return name != null;
			case 11 :
				return artifactType != null;
			case 12 :
				return lastModifiedDate != null;
			case 13 :
				return productVersion != null;
			case 14 :
				return primaryKeyAttribute != null;
			case 15 :
				return artifactHierarchy != ARTIFACT_HIERARCHY_EDEFAULT;
			case 16 :
				return deleted != DELETED_EDEFAULT;
			case 17 :
				return CQENTITY_EDEFAULT == null ? cQEntity != null : !CQENTITY_EDEFAULT.equals(cQEntity);
			case 18 :
				return changeStateActionWidgetList != null && !changeStateActionWidgetList.isEmpty();
			case 19 :
				return modifyActionWidgetList != null && !modifyActionWidgetList.isEmpty();
			case 20 :
				return utilityActionWidgetList != null && !utilityActionWidgetList.isEmpty();
			case 21 :
				return loadedAttributeStatus != LOADED_ATTRIBUTE_STATUS_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (attributeNameList: "); //$NON-NLS-1$
		result.append(attributeNameList);
		result.append(", artifactHierarchy: "); //$NON-NLS-1$
		result.append(artifactHierarchy);
		result.append(", deleted: "); //$NON-NLS-1$
		result.append(deleted);
		result.append(", cQEntity: "); //$NON-NLS-1$
		result.append(cQEntity);
		result.append(", loadedAttributeStatus: "); //$NON-NLS-1$
		result.append(loadedAttributeStatus);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void primeAttribute(Attribute attr) {
		attrMap.put(attr.getName(), attr);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ActionResult revertUpdatedProperties() throws ProviderException {
		return CoreFactory.eINSTANCE.createActionResult();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ActionWidget createAttachmentAction() {
		if (!shouldAddAttachmentAction())
			return null;
		

		CQAttachmentAction cqAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Add"); //$NON-NLS-1$
		cqAttachmentAction.setArtifact(this);
		actionList.add(cqAttachmentAction);
		ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
		actionWidget.getUI().setLabel(Messages.getString("CQArtifactImpl.attachmentLabel")); //$NON-NLS-1$
		actionWidget.setAction(cqAttachmentAction);
		return actionWidget;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected boolean shouldAddAttachmentAction() {
		CQArtifactType cqArtifactType = (CQArtifactType) this.getArtifactType();
		Attribute attribute;
		AttributeDescriptor attributeDescriptor;
		
		for (Iterator ii = cqArtifactType.getDefaultAttributeList().iterator(); ii.hasNext();) {
			attribute = (Attribute) ii.next();
			attributeDescriptor = attribute.getDescriptor();
			if (attributeDescriptor == null)
				continue;
			// we have attachments...
			CQAttributeType attributeType = (CQAttributeType) attributeDescriptor.getType();
			if (attributeType.equals(CQAttributeType.ATTACHMENT_LIST_LITERAL)){
				return true;
			}
		}
		return false;	
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setRefreshed(boolean refreshed) {
		this.refreshed = refreshed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ActionResult loadAllAttributes() throws ProviderException {

		if (!refreshed) {
			this.setLoadedAttributeStatus(LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);
			return doRefresh();
		}
		return CoreFactory.eINSTANCE.createActionResult();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getDuplicateOf() {
		return ((CQArtifactTypeImpl) getArtifactType()).findOriginal(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	public EList getDuplicates() {
		return ((CQArtifactTypeImpl) getArtifactType()).findDuplicates(this);
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void refreshMastershipStatus(){
		try {
			attrMap.remove("ratl_mastership.dbid");
			if (getCQEntity() == null) // carry on, our mastership info will just be inaccurate
				return;
			
			setMasteredLocally( (!((CQProviderLocation) getProviderLocation()).isMultisiteActivated()) ? true : getCQEntity().SiteHasMastership() );
			
		} catch (CQException ex) {
		}			
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private void buildRemoteMasteredActionList(){
		
		actionWidgetList.clear();
		modifyActionWidgetList.clear();
		changeStateActionWidgetList.clear();	
			
		CQAction action = DctproviderFactory.eINSTANCE.createCQAction("NONE");
		ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
		actionWidget.getUI().setLabel( Messages.getString("CQActionImpl.mastershipRequired.label"));
		actionWidget.setAction(action);
		actionWidget.setEnabled( false );
		actionWidget.getUI().setIconFile("lock.gif");		 //$NON-NLS-1$
		processUtilityMenuForScripts(utilityActionWidgetList);
		if (utilityActionWidgetList.isEmpty())
			utilityActionWidgetList.add(actionWidget);
		
		modifyActionWidgetList.add( actionWidget );
		changeStateActionWidgetList.add( actionWidget );
		actionWidgetList.add( actionWidget );
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private EList processUtilityMenuForScripts( EList utilityMenuList ){
		if (utilityMenuList == null )
			return new BasicEList();
		Iterator ii = utilityMenuList.iterator();
		while(ii.hasNext()){
			ActionWidget widget = (ActionWidget)ii.next();
			CQAction action = (CQAction)widget.getAction();
			// keep only record scripts other than "WorkOn"
			if (action.getType() != 9 || action.getName().equals("WorkOn"))
				ii.remove();
		}		
		return utilityMenuList;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void initActionLists() {
		try {
			if (isDeleted()){				
				if (actionWidgetList == null)
					actionWidgetList = new BasicEList();
				actionWidgetList.clear();
				return;
			}
			
			// Refresh the mastership status on the entity before the action lists are rebuilt.
			refreshMastershipStatus();			
			
			if (actionWidgetList != null) {
				actionWidgetList.clear();
				modifyActionWidgetList.clear();
				changeStateActionWidgetList.clear();
				utilityActionWidgetList.clear();
			}
			
			
			actionWidgetList = new BasicEList();
			actionList = new BasicEList();
			modifyActionWidgetList = new BasicEList();
			changeStateActionWidgetList = new BasicEList();
			utilityActionWidgetList = new BasicEList();
			EList dupActionWidgetList = new BasicEList();
			CQEntity entity = getCQEntity();
			if (entity == null) {
				// not found...
				return;
			}

			String[] initialActions = getCQEntity().GetLegalActionDefNames();
			for (int count = 0; count < initialActions.length; count++) {

				String actionName = initialActions[count];

				CQArtifactTypeImpl cqArtifactType = (CQArtifactTypeImpl) getArtifactType();
				int actionType = (int) cqArtifactType.getEntityDef().GetActionDefType(actionName);
				// Import actions are not offered on an existing artifact.
				switch( actionType ) {
					case 6 :
						continue;
				}
				
				CQAction cqAction = DctproviderFactory.eINSTANCE.createCQAction(actionName, actionType);
				cqAction.setArtifact(this);
				actionList.add(cqAction);

				ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
				actionWidget.getUI().setLabel(actionName + "..."); //$NON-NLS-1$

				switch (actionType) {
					case 2 :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction("Modify")); //$NON-NLS-1$
						break;
					case 4 :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction("Duplicate")); //$NON-NLS-1$
						break;
					case 5 :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction("Unduplicate")); //$NON-NLS-1$
						break;
					case 6 :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction("Import")); //$NON-NLS-1$
						break;
					case 7 :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction("Delete")); //$NON-NLS-1$						
						break;
					default :
						actionWidget.getUI().setIconFile(cqArtifactType.getIconForAction(actionName));
						break;
				}

				actionWidget.setAction(cqAction);
				
				
				switch( actionType ) {
					case 6 :
						utilityActionWidgetList.add(actionWidget);
						break;
					case 7 :
						utilityActionWidgetList.add(actionWidget);
						break;
					case 3 :
						if (actionName.equals(this.getCQEntity().GetDefaultActionName())) {
							changeStateActionWidgetList.add(0, actionWidget);
							changeStateActionWidgetList.add(1, CoreFactory.eINSTANCE.createActionSeparator());
						} else {
							changeStateActionWidgetList.add(actionWidget);
						}
						break;
					case 2 :
						modifyActionWidgetList.add(actionWidget);
						break;
					case 4 :
						dupActionWidgetList.add(actionWidget);
						break;
					case 5 :
						dupActionWidgetList.add(actionWidget);
						break;
					case 9 :
						cqAction = DctproviderFactory.eINSTANCE.createCQRecordScript(actionName);
						actionWidget.setAction(cqAction);
						utilityActionWidgetList.add(actionWidget);
						break;
					default :
						break;
				}
			}

			if (changeStateActionWidgetList.size() > 0 || dupActionWidgetList.size() > 0) {

				ActionSubMenu changeStateMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				changeStateMenu.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.contextSubMenuChangeState")); //$NON-NLS-1$
				changeStateMenu.getActionWidgetList().addAll(changeStateActionWidgetList);
				changeStateMenu.getActionWidgetList().addAll(dupActionWidgetList);
				changeStateActionWidgetList.addAll(dupActionWidgetList);
				actionWidgetList.add(changeStateMenu);
			}

			if (modifyActionWidgetList.size() == 1) {
				actionWidgetList.add(modifyActionWidgetList.get(0));
			} else if (modifyActionWidgetList.size() > 1) {
				ActionSubMenu modifyMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				modifyMenu.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.contextSubMenuModify")); //$NON-NLS-1$
				modifyMenu.getActionWidgetList().addAll(modifyActionWidgetList);
				actionWidgetList.add(modifyMenu);
			}
			
			if (utilityActionWidgetList.size() > 0) { 
				ActionSubMenu utilMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				utilMenu.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.contextSubMenuUtilities")); //$NON-NLS-1$
				if(shouldAddAttachmentAction()){
					CQAttachmentAction cqAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Add");
					cqAttachmentAction.setArtifact(this);
					ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
					actionWidget.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.attachmentLabel"));
					actionWidget.getUI().setIconFile("add_attachment.gif");
					actionWidget.setAction(cqAttachmentAction);
					// Added to the utility menu
					utilMenu.getActionWidgetList().add(0,actionWidget );
				}
				
				utilMenu.getActionWidgetList().addAll(utilityActionWidgetList);
				actionWidgetList.add(utilMenu);
			}


		} catch (CQException e) {
			e.printStackTrace();
		}
		
		try {
			if (isMasteredLocally()){
				return;
			}
			buildRemoteMasteredActionList();
		} catch (ProviderException ex) {
		}
	}	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isMasteredLocally() throws ProviderException {
		
		CQProviderLocation cqProviderLocation = (CQProviderLocation) providerLocation;
		if (!cqProviderLocation.isMultisiteActivated())
			return true;
		
		Attribute a = this.getAttribute("ratl_mastership.dbid");
		if (a == null) {
			// Fall back to the last known mastership status
			return masteredLocally;
		}
			
		String ratlMastershipDbId = a.getValue().toString();
		return (ratlMastershipDbId.equals(cqProviderLocation.getLocalReplicaDbId()));
	}	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isStateful() throws ProviderException {
		try {
			return (getCQEntity().GetType() == 1);
		} catch (CQException ex){
			throw new ProviderException( ex.getMessage(),  501 );
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void dispose(){

		if (attributeList != null)
			attributeList.clear();

		if (actionList != null)
			actionList.clear();

		if (actionWidgetList != null)
			actionWidgetList.clear();

		if (associationList != null)
			associationList.clear();

		if (attributeNameList != null)
			attributeNameList.clear();
	
		if (attrMap != null)
			attrMap.clear();

		if (changeStateActionWidgetList != null)
			changeStateActionWidgetList.clear();
		
		if (cQEntity != null){
			ILock lock = ArtifactJobManager.getJobManager().getLock(providerLocation);
			try {
				lock.acquire();
				cQEntity.detach();
				cQEntity = null;
			} finally {
				lock.release();
			}
			
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */	
	public void setMasteredLocally(boolean mastLocal) {
		this.masteredLocally = mastLocal;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */	
	public String validate() {
		this.validated = true;
		try {
			return getCQEntity().Validate();
		} catch( Exception ex ) {
			return ex.getMessage();
		}
	}	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */	
	public boolean hasBeenValidated(){
		return this.validated;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */			
	public void setValidated( boolean newValidated ) {
		this.validated = newValidated;
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */			
	public boolean hasCQEntity(){
		return this.cQEntity != null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */					
	protected void finalize() throws Throwable {
		
		// Detach the entity asynchronously on the display thread.
		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
				try {						
					ILock lock = ArtifactJobManager.getJobManager().getLock(providerLocation);
					try {
						lock.acquire();
						if (cQEntity != null && !cQEntity.isDetached() && !cQEntity.IsEditable()
						 ) {
							cQEntity.detach();
							cQEntity = null;
						}
					} finally {
						lock.release();
					}					
				} catch (CQException e){
					Logger.logError(e);
				}
			}				
		});
	}

} //CQArtifactImpl
