package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQAuthParms;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.dctprovider.util.QueryUtil;
import com.ibm.rational.clearquest.core.dctprovider.util.RetrieveQueryUtil;
import com.ibm.rational.clearquest.core.dctprovider.util.SaveQueryUtil;
import com.ibm.rational.common.core.internal.Logger;
import com.ibm.rational.common.core.internal.g11n.StringUtil;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.StringHolder;
import com.ibm.rational.dct.artifact.dct.DefectType;
import com.ibm.rational.dct.artifact.dct.FeatureType;
import com.ibm.rational.dct.artifact.dct.Task;
import com.ibm.rational.dct.core.util.LoggedInProviderLocations;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.QueryList;
import com.ibm.rational.query.core.QueryResource;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>CQ Provider Location</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getProviderServer <em>Provider
 * Server</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#isVerbose <em>Verbose</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getArtifactTypeList <em>Artifact
 * Type List</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getValidQueryOperatorList <em>Valid
 * Query Operator List</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getNoOperandOperatorList <em>No
 * Operand Operator List</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getArtifactCreators <em>Artifact
 * Creators</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getProvider <em>Provider</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getAuthentication <em>Authentication
 * </em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getQueryList <em>Query List</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getFeatureType <em>Feature Type</em>}
 * </li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getDefectType <em>Defect Type</em>}
 * </li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#isMultisiteActivated <em>Multisite
 * Activated</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#getLocalReplicaDbId <em>Local
 * Replica Db Id</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl#isUserLocallyReplicated <em>User
 * Locally Replicated</em>}</li>
 * </ul>
 * </p>
 * <!-- end-user-doc -->
 * @generated
 */
public class CQProviderLocationImpl extends EObjectImpl implements CQProviderLocation {
    /**
     * The default value of the '{@link #getProviderServer() <em>Provider Server</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * @see #getProviderServer()
     * @generated
     * @ordered
     */
    protected static final String PROVIDER_SERVER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProviderServer() <em>Provider Server</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * @see #getProviderServer()
     * @generated
     * @ordered
     */
    protected String providerServer = PROVIDER_SERVER_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultArtifactCreatorName() <em>Default Artifact Creator Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getDefaultArtifactCreatorName()
     * @generated
     * @ordered
     */
    protected static final String DEFAULT_ARTIFACT_CREATOR_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefaultArtifactCreatorName() <em>Default Artifact Creator Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getDefaultArtifactCreatorName()
     * @generated
     * @ordered
     */
    protected String defaultArtifactCreatorName = DEFAULT_ARTIFACT_CREATOR_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The default value of the '{@link #isVerbose() <em>Verbose</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #isVerbose()
     * @generated
     * @ordered
     */
    protected static final boolean VERBOSE_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isVerbose() <em>Verbose</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #isVerbose()
     * @generated
     * @ordered
     */
    protected boolean verbose = VERBOSE_EDEFAULT;

    /**
     * The cached value of the '{@link #getArtifactTypeList() <em>Artifact Type List</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getArtifactTypeList()
     * @generated
     * @ordered
     */
    protected EList artifactTypeList = null;
    /**
     * The cached value of the '{@link #getValidQueryOperatorList() <em>Valid Query Operator List</em>}' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getValidQueryOperatorList()
     * @generated
     * @ordered
     */
    protected EList validQueryOperatorList = null;
    /**
     * The cached value of the '{@link #getNoOperandOperatorList() <em>No Operand Operator List</em>}' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getNoOperandOperatorList()
     * @generated
     * @ordered
     */
    protected EList noOperandOperatorList = null;

    /**
     * The cached value of the '{@link #getArtifactCreators() <em>Artifact Creators</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getArtifactCreators()
     * @generated
     * @ordered
     */
    protected EList artifactCreators = null;

    /**
     * The cached value of the '{@link #getProvider() <em>Provider</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getProvider()
     * @generated
     * @ordered
     */
    protected Provider provider = null;
    /**
     * The cached value of the '{@link #getAuthentication() <em>Authentication</em>}' reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAuthentication()
     * @generated
     * @ordered
     */
    protected Authentication authentication = null;
    /**
     * The cached value of the '{@link #getQueryList() <em>Query List</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getQueryList()
     * @generated
     * @ordered
     */
    protected QueryList queryList = null;

    /**
     * The cached value of the '{@link #getActionWidgetList() <em>Action Widget List</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getActionWidgetList()
     * @generated
     * @ordered
     */
    protected EList actionWidgetList = null;

    /**
     * The cached value of the '{@link #getMasteredLocations() <em>Mastered Locations</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getMasteredLocations()
     * @generated
     * @ordered
     */
    protected EList masteredLocations = null;

    /**
     * The cached value of the '{@link #getLocalReplicaName() <em>Local Replica Name</em>}' reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getLocalReplicaName()
     * @generated
     * @ordered
     */
    protected String localReplicaName = "<local>";

    /**
     * The cached value of the '{@link #getFeatureType() <em>Feature Type</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getFeatureType()
     * @generated
     * @ordered
     */
    protected FeatureType featureType = null;

    /**
     * The cached value of the '{@link #getDefectType() <em>Defect Type</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getDefectType()
     * @generated
     * @ordered
     */
    protected DefectType defectType = null;

    /**
     * The default value of the '{@link #isMultisiteActivated() <em>Multisite Activated</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #isMultisiteActivated()
     * @generated
     * @ordered
     */
    protected static final boolean MULTISITE_ACTIVATED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMultisiteActivated() <em>Multisite Activated</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #isMultisiteActivated()
     * @generated
     * @ordered
     */
    protected boolean multisiteActivated = MULTISITE_ACTIVATED_EDEFAULT;

    /**
     * This is true if the Multisite Activated attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected boolean multisiteActivatedESet = false;

    /**
     * The default value of the '{@link #getLocalReplicaDbId() <em>Local Replica Db Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getLocalReplicaDbId()
     * @generated
     * @ordered
     */
    protected static final String LOCAL_REPLICA_DB_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLocalReplicaDbId() <em>Local Replica Db Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getLocalReplicaDbId()
     * @generated
     * @ordered
     */
    protected String localReplicaDbId = LOCAL_REPLICA_DB_ID_EDEFAULT;

    /**
     * The default value of the '{@link #isUserLocallyReplicated() <em>User Locally Replicated</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #isUserLocallyReplicated()
     * @generated
     * @ordered
     */
    protected static final boolean USER_LOCALLY_REPLICATED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isUserLocallyReplicated() <em>User Locally Replicated</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #isUserLocallyReplicated()
     * @generated
     * @ordered
     */
    protected boolean userLocallyReplicated = USER_LOCALLY_REPLICATED_EDEFAULT;

    /**
     * This is true if the User Locally Replicated attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated
     * @ordered
     */
    protected boolean userLocallyReplicatedESet = false;

    private EList artifactCreatorTypeList = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected CQProviderLocationImpl() {
        super();
        Iterator i = QueryUtil.getOperators().iterator(); // List to add into for the valid operator list
        validQueryOperatorList = new BasicEList();
        while (i.hasNext()) {
            StringHolder aNewString = CoreFactory.eINSTANCE.createStringHolder();
            aNewString.setString((String) i.next());
            validQueryOperatorList.add(aNewString);
        }
        i = QueryUtil.getNoOperandOperators().iterator(); // List to add into for the operator list w/o an Operand
        noOperandOperatorList = new BasicEList();
        while (i.hasNext()) {
            StringHolder aNewString = CoreFactory.eINSTANCE.createStringHolder();
            aNewString.setString((String) i.next());
            noOperandOperatorList.add(aNewString);
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQProviderLocation();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getProviderServer() {
        return providerServer;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setProviderServer(String newProviderServer) {
        String oldProviderServer = providerServer;
        providerServer = newProviderServer;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER_SERVER, oldProviderServer, providerServer));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public String getName() {
        if (authentication == null) return providerServer;
        return authentication.getLoginName() + "," + providerServer;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__NAME, oldName, name));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setVerbose(boolean newVerbose) {
        boolean oldVerbose = verbose;
        verbose = newVerbose;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__VERBOSE, oldVerbose, verbose));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public String getDefaultArtifactCreatorName() {
        if (defaultArtifactCreatorName == null) {
            CQAuth auth = (CQAuth) getAuthentication();
            try {
                CQEntityDef def = auth.getCQSession().GetDefaultEntityDef();
                String defaultEntityDefName = null;
                if (def != null) {
                    defaultEntityDefName = def.GetName();
                    setDefaultArtifactCreatorName(defaultEntityDefName);
                }
            } catch (CQException e) {
                e.printStackTrace();
            }
        }
        return defaultArtifactCreatorName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public void setDefaultArtifactCreatorName(String newDefaultArtifactCreatorName) {
        defaultArtifactCreatorName = newDefaultArtifactCreatorName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList getArtifactTypeList() {
        if (artifactTypeList == null) {
            CQAuth auth = (CQAuth) getAuthentication();
            CQSession session = auth == null ? null : auth.getCQSession();
            if (session == null) return null;
            artifactTypeList = new EObjectContainmentEList( //
                    ArtifactType.class, //
                    this, //
                    DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST);
            try {
                String[] artnames = auth.getCQSession().GetEntityDefNames();
                for (int i = 0; i < artnames.length; i++) {
                    CQEntityDef eDef = auth.getCQSession().GetEntityDef(artnames[i]);
                    if ((eDef.GetType() == 2) && eDef.GetName().equalsIgnoreCase("attachments")) {
                        CQAttachmentArtifactType cqAttachmentArtifactType = DctproviderFactory.eINSTANCE.createCQAttachmentArtifactType();
                        cqAttachmentArtifactType.setTypeName("Attachments");
                        cqAttachmentArtifactType.setEntityDef(eDef);
                        cqAttachmentArtifactType.setProviderLocation(this);
                        artifactTypeList.add(cqAttachmentArtifactType);
                    } else if ((eDef.GetType() == 2) && eDef.GetName().equalsIgnoreCase("history")) {
                        CQHistoryArtifactType at = DctproviderFactory.eINSTANCE.createCQHistoryArtifactType();
                        at.setEntityDef(eDef);
                        at.setProviderLocation(this);
                        artifactTypeList.add(at);
                    } else {
                        CQArtifactType newArtType = DctproviderFactory.eINSTANCE.createCQArtifactType();
                        newArtType.setTypeName(artnames[i]);
                        newArtType.setEntityDef(eDef);
                        newArtType.setProviderLocation(this);
                        artifactTypeList.add(newArtType);
                    }
                }

                // now add families
                String[] families = auth.getCQSession().GetEntityDefFamilyNames();
                for (int i = 0; i < families.length; i++) {
                    CQArtifactType newArtType = DctproviderFactory.eINSTANCE.createCQArtifactType();
                    newArtType.setTypeName(families[i]);
                    newArtType.setEntityDef(auth.getCQSession().GetEntityDefFamily(families[i]));
                    newArtType.setProviderLocation(this);
                    artifactTypeList.add(newArtType);
                }
            } catch (CQException e) {
                e.printStackTrace();
            }
        }
        return artifactTypeList;
    }

    private CQSession getCQSession() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList getArtifactCreators() {
        if (artifactCreators != null) artifactCreators.clear();
        ArtifactType defaultArtifactCreator = null;
        artifactCreators = new BasicEList();

        // Simple creators go straight into artifactCreators, advanced creators are collected
        // in a temp list and appended after the default creator has been placed first
        EList tmpAdvancedCreators = new BasicEList();
        try {
            CQAuth auth = (CQAuth) getAuthentication();
            CQEntityDef def = auth.getCQSession().GetDefaultEntityDef();
            String defaultEntityDefName = null;
            if (def != null) {
                defaultEntityDefName = def.GetName();
                setDefaultArtifactCreatorName(defaultEntityDefName);
            }
            String[] artnames = auth.getCQSession().GetSubmitEntityDefNames();
            Arrays.sort(artnames);
            for (int i = 0; i < artnames.length; i++) {
                CQEntityDef eDef = auth.getCQSession().GetEntityDef(artnames[i]);
                CQArtifactType newArtType = DctproviderFactory.eINSTANCE.createCQArtifactType();
                newArtType.setTypeName(artnames[i]);
                newArtType.setEntityDef(eDef);
                newArtType.setProviderLocation(this);
                if (auth.getCQSession().CanSubmit(artnames[i])) {
                    if ((defaultEntityDefName != null) && artnames[i].equals(defaultEntityDefName)) {
                        defaultArtifactCreator = newArtType;
                    } else {
                        if (eDef.GetType() != 2) artifactCreators.add(newArtType.getArtifactCreatorWidget());
                        else tmpAdvancedCreators.add(newArtType.getArtifactCreatorWidget());
                    }
                }
            }
            if (defaultArtifactCreator != null) {
                artifactCreators.add(0, defaultArtifactCreator.getArtifactCreatorWidget());
                if (artifactCreators.size() != 1) artifactCreators.add(1, CoreFactory.eINSTANCE.createActionSeparator());
            }
            if (!tmpAdvancedCreators.isEmpty()) artifactCreators.add(CoreFactory.eINSTANCE.createActionSeparator());
            artifactCreators.addAll(tmpAdvancedCreators);

        } catch (CQException e) {
            e.printStackTrace();
        }

        return artifactCreators;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Provider getProvider() {
        if (provider != null && provider.eIsProxy()) {
            Provider oldProvider = provider;
            provider = (Provider) eResolveProxy((InternalEObject) provider);
            if (provider != oldProvider) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER, oldProvider, provider));
            }
        }
        return provider;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Provider basicGetProvider() {
        return provider;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setProvider(Provider newProvider) {
        Provider oldProvider = provider;
        provider = newProvider;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER, oldProvider, provider));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EList getValidQueryOperatorList() {
        if (validQueryOperatorList == null) {
            validQueryOperatorList = new EObjectContainmentEList( //
                    StringHolder.class, //
                    this, //
                    DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST);
        }
        return validQueryOperatorList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EList getNoOperandOperatorList() {
        if (noOperandOperatorList == null) {
            noOperandOperatorList = new EObjectContainmentEList( //
                    StringHolder.class, //
                    this, //
                    DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST);
        }
        return noOperandOperatorList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Authentication getAuthentication() {
        if (authentication != null && authentication.eIsProxy()) {
            Authentication oldAuthentication = authentication;
            authentication = (Authentication) eResolveProxy((InternalEObject) authentication);
            if (authentication != oldAuthentication) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION, oldAuthentication,
                            authentication));
            }
        }
        return authentication;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Authentication basicGetAuthentication() {
        return authentication;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setAuthentication(Authentication newAuthentication) {
        Authentication oldAuthentication = authentication;
        authentication = newAuthentication;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION, oldAuthentication, authentication));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public QueryList getQueryList() throws WrappedException {
        if (this.getAuthentication() == null) return null;
        if (this.queryList == null) {
            try {
                RetrieveQueryUtil retrieveQueryUtil = new RetrieveQueryUtil(this);
                queryList = retrieveQueryUtil.retrieveQueryListFromServer();
            } catch (CQException e) {
                throw new WrappedException(e);
            }
        }

        if (queryList != null && queryList.eIsProxy()) {
            QueryList oldQueryList = queryList;
            queryList = (QueryList) eResolveProxy((InternalEObject) queryList);
            if (queryList != oldQueryList) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST, oldQueryList, queryList));
            }
        }
        return queryList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public QueryList basicGetQueryList() {
        return queryList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setQueryList(QueryList newQueryList) {
        QueryList oldQueryList = queryList;
        queryList = newQueryList;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST, oldQueryList, queryList));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public FeatureType getFeatureType() {
        if (featureType != null && featureType.eIsProxy()) {
            FeatureType oldFeatureType = featureType;
            featureType = (FeatureType) EcoreUtil.resolve(featureType, this);
            if (featureType != oldFeatureType) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE, oldFeatureType, featureType));
            }
        }
        return featureType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public FeatureType basicGetFeatureType() {
        return featureType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setFeatureType(FeatureType newFeatureType) {
        FeatureType oldFeatureType = featureType;
        featureType = newFeatureType;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE, oldFeatureType, featureType));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public DefectType getDefectType() {
        if (defectType != null && defectType.eIsProxy()) {
            DefectType oldDefectType = defectType;
            defectType = (DefectType) eResolveProxy((InternalEObject) defectType);
            if (defectType != oldDefectType) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE, oldDefectType, defectType));
            }
        }
        return defectType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public DefectType basicGetDefectType() {
        return defectType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setDefectType(DefectType newDefectType) {
        DefectType oldDefectType = defectType;
        defectType = newDefectType;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE, oldDefectType, defectType));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isMultisiteActivated() {
        return multisiteActivated;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setMultisiteActivated(boolean newMultisiteActivated) {
        boolean oldMultisiteActivated = multisiteActivated;
        multisiteActivated = newMultisiteActivated;
        boolean oldMultisiteActivatedESet = multisiteActivatedESet;
        multisiteActivatedESet = true;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED, oldMultisiteActivated,
                    multisiteActivated, !oldMultisiteActivatedESet));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void unsetMultisiteActivated() {
        boolean oldMultisiteActivated = multisiteActivated;
        boolean oldMultisiteActivatedESet = multisiteActivatedESet;
        multisiteActivated = MULTISITE_ACTIVATED_EDEFAULT;
        multisiteActivatedESet = false;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED, oldMultisiteActivated,
                    MULTISITE_ACTIVATED_EDEFAULT, oldMultisiteActivatedESet));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetMultisiteActivated() {
        return multisiteActivatedESet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getLocalReplicaDbId() {
        return localReplicaDbId;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setLocalReplicaDbId(String newLocalReplicaDbId) {
        String oldLocalReplicaDbId = localReplicaDbId;
        localReplicaDbId = newLocalReplicaDbId;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID, oldLocalReplicaDbId, localReplicaDbId));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getLocalReplicaName() {
        return localReplicaName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setLocalReplicaName(String newLocalReplicaName) {
        localReplicaName = newLocalReplicaName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isUserLocallyReplicated() {
        return userLocallyReplicated;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public EList getMasteredLocations() {
        if (masteredLocations == null) {

            masteredLocations = new BasicEList();
            CQAdminSession adminSession = new CQAdminSession();
            String loginName = getAuthentication().getLoginName();
            try {
                adminSession.Logon(loginName, authentication.getPassword(), ((CQAuth) authentication).getDbSetName());
                String[] replicaNames = adminSession.GetReplicaNames();

                for (int i = 0; i < replicaNames.length; i++) {
                    masteredLocations.add(replicaNames[i]);
                }
            } catch (CQException e) {
                e.printStackTrace();
            } finally {
                adminSession.detach();
                adminSession = null;
            }
        }
        return masteredLocations;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setUserLocallyReplicated(boolean newUserLocallyReplicated) {
        boolean oldUserLocallyReplicated = userLocallyReplicated;
        userLocallyReplicated = newUserLocallyReplicated;
        boolean oldUserLocallyReplicatedESet = userLocallyReplicatedESet;
        userLocallyReplicatedESet = true;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED, oldUserLocallyReplicated,
                    userLocallyReplicated, !oldUserLocallyReplicatedESet));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void unsetUserLocallyReplicated() {
        boolean oldUserLocallyReplicated = userLocallyReplicated;
        boolean oldUserLocallyReplicatedESet = userLocallyReplicatedESet;
        userLocallyReplicated = USER_LOCALLY_REPLICATED_EDEFAULT;
        userLocallyReplicatedESet = false;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET,
                DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED, oldUserLocallyReplicated,
                    USER_LOCALLY_REPLICATED_EDEFAULT, oldUserLocallyReplicatedESet));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetUserLocallyReplicated() {
        return userLocallyReplicatedESet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public List queryArtifacts(String whereClause) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ArtifactType getArtifactType(String typeName) {
        Iterator types = getAllPossibleArtifactTypes().iterator();
        while (types.hasNext()) {
            ArtifactType at = (ArtifactType) types.next();
            if (at.getTypeName().equalsIgnoreCase(typeName)) return at;
        }
        return null;
    }

    /**
     * <!-- begin-user-doc --> This default implementation of the getQueryArtifactTypeList() method returns a list
     * consisting of all artifact types for the associated provider location, as returned via a call to
     * getArtifactTypeList(). Replace this methods' implementation if any other implementation is required. Note that
     * the return list should not include any artifact types which are not directly queryable. <!-- end-user-doc -->
     * @generated
     * @see CQProviderLocation#queryArtifacts(String)
     */
    public List getQueryArtifactTypeList() {
        return getArtifactTypeList();
    }

    /**
     * <!-- begin-user-doc --> Method to authenticate user credentials with the configured address provider location.
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public ActionResult login(AuthParameterList parms) throws ProviderException {
        //Look what was passed in through the AuthParameterList
        String id = null;
        String pw = null;
        String db = null;
        for (Iterator iter = parms.getParameterList().iterator(); iter.hasNext();) {
            Parameter ap = (Parameter) iter.next();
            if (ap.getName().equals("userid")) id = ap.getValue().toString();
            else if (ap.getName().equals("password")) pw = ap.getValue().toString();
            else if (ap.getName().equals("db")) db = ap.getValue().toString();
        }
        authentication = DctproviderFactory.eINSTANCE.createCQAuth();
        authentication.setLoginName(id);
        authentication.setPassword(pw);
        //we need to strip out the real database name from the provider server if it exists

        ((CQAuth) authentication).setDbSetName(extractDBSetName(providerServer));

        ((CQAuth) authentication).setDbName(((db == null) || (db.length() <= 0)) ? extractDBName(providerServer) : db);
        //now reassign the providerServer to be dbset@database
        setProviderServer(((CQAuth) authentication).getDbSetName() + "@"
                + ((CQAuth) authentication).getDbName());

        //So we create a String that represents the name of this ProviderLocation using the loginname
        //scan the list to see if this providerlocation is already in use
        List locations = LoggedInProviderLocations.getInstance().getProviderLocations(getProvider().getName());
        if (locations != null) {
            Iterator locIter = locations.iterator();
            String locName = id + "," + providerServer;
            while (locIter.hasNext()) {
                ProviderLocation curr = (ProviderLocation) locIter.next();
                String currName = curr.getName();
                if (currName.equals(locName)) {
                    ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
                    actionResult.setReasonCode(3);
                    getProvider().getLocationList().remove(this);
                    return actionResult;
                }
            }
        }
        if (db == null) {
            CQAuthParms cqParms = (CQAuthParms) parms;
            //Since no user db was passed in as a parm, we stick the db parameter
            //of the CQAuthParms into the AuthParameterList
            cqParms.getParameterList().add(cqParms.getDb());
            ((CQAuth) authentication).setDbName((String) cqParms.getDb().getValue().getValue());
        }
        authentication.setProviderLocation(this);
        return authentication.login();
    }

    private boolean isSameProviderLocation(String providerLocation, String db) {
        StringTokenizer st = new StringTokenizer(providerServer, "@");
        String tempDB = null;
        if (st.countTokens() == 2) {
            st.nextToken();
            tempDB = st.nextToken().trim();
        }
        return ((tempDB != null) && (StringUtil.equals(db, tempDB, 0)));
    }

    /**
     * Returns the database set part of a "dbset@database" string, or the whole string if it has no such form.
     */
    public String extractDBSetName(String providerServer) {
        StringTokenizer st = new StringTokenizer(providerServer, "@");
        String tempDB = null;
        if (st.countTokens() == 2) return st.nextToken().trim();
        return providerServer;
    }

    /**
     * Returns the database part of a "dbset@database" string, or the whole string if it has no such form.
     */
    public String extractDBName(String providerServer) {
        StringTokenizer st = new StringTokenizer(providerServer, "@");
        String tempDB = null;
        if (st.countTokens() == 2) {
            st.nextToken();
            return st.nextToken().trim();
        }
        return providerServer;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ActionResult login(String loginName, String password) throws ProviderException {
        if (password == null) {
            // There is no user password, so we'll do the lookup of the authentication by calling
            // the ProviderCallback
            if (authentication == null) {
                authentication = DctproviderFactory.eINSTANCE.createCQAuth();
                authentication.setLoginName(loginName);
                authentication.setPassword(password);
                authentication.setProviderLocation(this);
                tokenizeProviderServer();
                Authentication newauth = getProvider().getCallback().getAuthentication(
                    ((ProviderLocation) this));
                // if we were passed in a sucessfully authenticated Authentication object, use it.
                if (newauth != null) {
                    authentication = newauth;
                    return CoreFactory.eINSTANCE.createActionResult();
                }
                authentication = null;
                // Otherwise create a result to show login failed
                ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
                // is the authentication was cancelled by the user ?
                if (getProvider().getCallback().authenticationCanceled()) {
                    actionResult.setReasonCode(3);
                    return actionResult;
                }
                // if not, this error is for a bad authentication
                actionResult.setMessage(MessageFormat.format(Messages.getString("CQProviderLocationImpl.authFailed"),
                    new String[] {loginName}));
                actionResult.setReasonCode(1);
                return actionResult;
            } else // a non null Authentication.. so lets reuse the previous settings (we assume password did not change) 
            {
                ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
                actionResult.setMessage(Messages.getString("CQProviderLocationImpl.reusingAuth"));
                return actionResult;
            }
        } else // password is provided so we set up the Authentication object with the parms passed in
        {
            if (authentication == null) {
                authentication = DctproviderFactory.eINSTANCE.createCQAuth();
            }
            authentication.setLoginName(loginName);
            authentication.setPassword(password);
            authentication.setProviderLocation(this);
            tokenizeProviderServer();
            ActionResult result = authentication.login();
            return result;
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ActionResult logoff() {
        CQSession cqSession = null;
        if (authentication != null) {
            CQAuth cqAuth = (CQAuth) authentication;
            // if this session is expired, things will not be right in the
            // exit... so just null it out instead
            if (!cqAuth.isSessionExpired()) {
                cqSession = cqAuth.getCQSession();
                LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
                    "Logging off... calling cqSession.detach()", null);
                cqSession.detach();
            }
        }
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            "Logging off... cleaning up references to CQEntityDefs", null);
        cqSession = null;
        authentication = null;
        queryList = null;
        unsetUserLocallyReplicated();
        if (artifactTypeList != null) {
            Iterator i = artifactTypeList.iterator();
            while (i.hasNext()) {
                ArtifactType artifactType = (ArtifactType) i.next();
                artifactType.dispose();
            }
            artifactTypeList.clear();
            artifactTypeList = null;
            artifactCreatorTypeList = null;
        }
        ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
        actionResult.setReasonCode(0);
        //After the user logs off, the Location is removed from the Provider.
        getProvider().getLocationList().remove(this);
        return actionResult;
    }

    /**
     * @generated NOT: This method copies the username and password from an AuthParameterList into a new Authentication
     * object if the Authentication object is null.
     */
    public void createAuthenticationUsingAuthParmListValues(AuthParameterList parmList) {
        if (this.getAuthentication() != null) return;
        setAuthentication(DctproviderFactory.eINSTANCE.createCQAuth());
        AttributeValue attrVal = parmList.getUserIdParameter().getValue();
        if (attrVal != null) getAuthentication().setLoginName(attrVal.toString());
        attrVal = parmList.getPasswordParameter().getValue();
        if (attrVal != null) getAuthentication().setPassword(attrVal.toString());
        ((CQAuth) getAuthentication()).setDbSetName(providerServer);
    }

    /**
     * @generated NOT: This method creates an Authentication object with only the username
     */
    public void createAuthentication(String loginName) {
        if (this.getAuthentication() != null) return;
        setAuthentication(DctproviderFactory.eINSTANCE.createCQAuth());
        getAuthentication().setLoginName(loginName);
        tokenizeProviderServer();
    }

    /**
     * @generated NOT: This method sets the Authentication to null effectively dumping out any authenticated user
     */
    public void nullifyAuthentication() {
        setAuthentication(null);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public ActionResult resetPassword(String oldPassword, String newPassword) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateNewPassword(String newPassword) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public Task getTask(String name) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public Task createTask(String typeName, HashMap attributes) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public Task createTask(ArtifactType type, HashMap attributes) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public void saveQueryList() {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public List queryTasks(String whereClause) {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST:
                    return ((InternalEList) getArtifactTypeList()).basicRemove(otherEnd, msgs);
                case DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST:
                    return ((InternalEList) getValidQueryOperatorList()).basicRemove(otherEnd, msgs);
                case DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST:
                    return ((InternalEList) getNoOperandOperatorList()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER_SERVER:
                return getProviderServer();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NAME:
                return getName();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VERBOSE:
                return isVerbose() ? Boolean.TRUE : Boolean.FALSE;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST:
                return getArtifactTypeList();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST:
                return getValidQueryOperatorList();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST:
                return getNoOperandOperatorList();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_CREATORS:
                return getArtifactCreators();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER:
                if (resolve) return getProvider();
                return basicGetProvider();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION:
                if (resolve) return getAuthentication();
                return basicGetAuthentication();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST:
                if (resolve) return getQueryList();
                return basicGetQueryList();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE:
                if (resolve) return getFeatureType();
                return basicGetFeatureType();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE:
                if (resolve) return getDefectType();
                return basicGetDefectType();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED:
                return isMultisiteActivated() ? Boolean.TRUE : Boolean.FALSE;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID:
                return getLocalReplicaDbId();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED:
                return isUserLocallyReplicated() ? Boolean.TRUE : Boolean.FALSE;
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER_SERVER:
                setProviderServer((String) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NAME:
                setName((String) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VERBOSE:
                setVerbose(((Boolean) newValue).booleanValue());
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST:
                getArtifactTypeList().clear();
                getArtifactTypeList().addAll((Collection) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST:
                getValidQueryOperatorList().clear();
                getValidQueryOperatorList().addAll((Collection) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST:
                getNoOperandOperatorList().clear();
                getNoOperandOperatorList().addAll((Collection) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_CREATORS:
                getArtifactCreators().clear();
                getArtifactCreators().addAll((Collection) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER:
                setProvider((Provider) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION:
                setAuthentication((Authentication) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST:
                setQueryList((QueryList) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE:
                setFeatureType((FeatureType) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE:
                setDefectType((DefectType) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED:
                setMultisiteActivated(((Boolean) newValue).booleanValue());
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID:
                setLocalReplicaDbId((String) newValue);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED:
                setUserLocallyReplicated(((Boolean) newValue).booleanValue());
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER_SERVER:
                setProviderServer(PROVIDER_SERVER_EDEFAULT);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NAME:
                setName(NAME_EDEFAULT);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VERBOSE:
                setVerbose(VERBOSE_EDEFAULT);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST:
                getArtifactTypeList().clear();
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST:
                getValidQueryOperatorList().clear();
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST:
                getNoOperandOperatorList().clear();
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_CREATORS:
                getArtifactCreators().clear();
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER:
                setProvider((Provider) null);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION:
                setAuthentication((Authentication) null);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST:
                setQueryList((QueryList) null);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE:
                setFeatureType((FeatureType) null);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE:
                setDefectType((DefectType) null);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED:
                unsetMultisiteActivated();
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID:
                setLocalReplicaDbId(LOCAL_REPLICA_DB_ID_EDEFAULT);
                return;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED:
                unsetUserLocallyReplicated();
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER_SERVER:
                return PROVIDER_SERVER_EDEFAULT == null ? providerServer != null : !PROVIDER_SERVER_EDEFAULT
                        .equals(providerServer);
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VERBOSE:
                return verbose != VERBOSE_EDEFAULT;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST:
                return artifactTypeList != null && !artifactTypeList.isEmpty();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST:
                return validQueryOperatorList != null && !validQueryOperatorList.isEmpty();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST:
                return noOperandOperatorList != null && !noOperandOperatorList.isEmpty();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_CREATORS:
                return artifactCreators != null && !artifactCreators.isEmpty();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__PROVIDER:
                return provider != null;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__AUTHENTICATION:
                return authentication != null;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__QUERY_LIST:
                return queryList != null;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__FEATURE_TYPE:
                return featureType != null;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__DEFECT_TYPE:
                return defectType != null;
            case DctproviderPackage.CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED:
                return isSetMultisiteActivated();
            case DctproviderPackage.CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID:
                return LOCAL_REPLICA_DB_ID_EDEFAULT == null ? localReplicaDbId != null : !LOCAL_REPLICA_DB_ID_EDEFAULT
                        .equals(localReplicaDbId);
            case DctproviderPackage.CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED:
                return isSetUserLocallyReplicated();
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (providerServer: ");
        result.append(providerServer);
        result.append(", name: ");
        result.append(name);
        result.append(", verbose: ");
        result.append(verbose);
        result.append(", multisiteActivated: ");
        if (multisiteActivatedESet) result.append(multisiteActivated);
        else result.append("<unset>");
        result.append(", localReplicaDbId: ");
        result.append(localReplicaDbId);
        result.append(", userLocallyReplicated: ");
        if (userLocallyReplicatedESet) result.append(userLocallyReplicated);
        else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

    /**
     * @generated NOT This method loads a query resource for a specified query path. Returns the resulting resource,
     * or null if it cannot be loaded.
     */
    public Resource loadQueryResource(EditingDomain editingDomain, String xmiFileName) {
        try {
            RetrieveQueryUtil retrieveQueryUtil;

            retrieveQueryUtil = new RetrieveQueryUtil(this);
            return retrieveQueryUtil.loadQueryResource(editingDomain, xmiFileName);
        } catch (CQException e) {
            return null;
        }
    }

    /**
     * @generated NOT this method saves a query resource as specified by user.
     */
    public void saveQueryResource(EditingDomain editingDomain, org.eclipse.emf.ecore.resource.Resource resource) {
        SaveQueryUtil saveQueryUtil = new SaveQueryUtil(this);
        saveQueryUtil.saveQueryResource(editingDomain, resource);
    }

    /**
     * Splits the provider server "dbset@database" into the database set and database names of the authentication.
     */
    private void tokenizeProviderServer() {
        StringTokenizer st = new StringTokenizer(providerServer, "@");
        if (st.countTokens() > 0) ((CQAuth) authentication).setDbSetName(st.nextToken().trim());
        if (st.hasMoreTokens()) ((CQAuth) authentication).setDbName(st.nextToken().trim());

    }

    public EList getAllPossibleArtifactTypes() {
        if (getArtifactTypeList() == null) return new BasicEList();
        return artifactTypeList;
    }

    public EList getActionWidgetList() {
        if (actionWidgetList == null) {
            actionWidgetList = new BasicEList();
            ActionWidget widget = CoreFactory.eINSTANCE.createActionWidget();
            widget.setAction(DctproviderFactory.eINSTANCE.createChangeProfileAction());
            widget.setUI(CoreFactory.eINSTANCE.createUI());
            widget.getUI().setLabel(Messages.getString("ChangeProfile.label"));
            actionWidgetList.add(widget);
            //Now lets add the widget for editing the named lists
            widget = CoreFactory.eINSTANCE.createActionWidget();
            widget.setAction(DctproviderFactory.eINSTANCE.createEditNamedListAction());
            widget.setUI(CoreFactory.eINSTANCE.createUI());
            widget.getUI().setLabel(Messages.getString("EditNamedList.action.label"));

            //we only want the buttons enabled if the user has the rights
            try {
                widget.setEnabled(((CQAuth) getAuthentication()).getCQSession().GetListDefNames().length > 0
                        && ((CQAuth) getAuthentication()).getCQSession().HasUserPrivilege(1));
            } catch (CQException ex) {// let the button be enabled
            }

            actionWidgetList.add(widget);
        }
        return actionWidgetList;
    }

    /**
     * Returns the artifact types that are not families and that the user can submit.
     */
    public EList getArtifactCreatorTypeList() throws ProviderException {
        if (artifactCreatorTypeList == null) {
            try {
                artifactCreatorTypeList = new BasicEList();

                Iterator ii = getArtifactTypeList().iterator();
                while (ii.hasNext()) {
                    ArtifactType type = (ArtifactType) ii.next();
                    //families and types that can't be submitted are not added
                    if (((CQArtifactType) type).getEntityDef().IsFamily()
                            || !((CQAuth) getAuthentication()).getCQSession().CanSubmit(type.getTypeName())) {
                        continue;
                    }
                    artifactCreatorTypeList.add(type);
                }
            } catch (CQException ex) {
                throw new ProviderException(ex.getMessage(), 1);
            }
        }
        return artifactCreatorTypeList;
    }

    private void initializeArtifactTypeList(CQSession session) {
        artifactTypeList = new EObjectContainmentEList( //
                ArtifactType.class, //
                this, //
                DctproviderPackage.CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST);
        try {
            String[] artnames = session.GetEntityDefNames();
            for (int i = 0; i < artnames.length; i++) {
                CQEntityDef eDef = session.GetEntityDef(artnames[i]);
                if ((eDef.GetType() == 2) && eDef.GetName().equalsIgnoreCase("attachments")) {
                    CQAttachmentArtifactType cqAttachmentArtifactType = DctproviderFactory.eINSTANCE.createCQAttachmentArtifactType();
                    cqAttachmentArtifactType.setTypeName("Attachments");
                    cqAttachmentArtifactType.setEntityDef(eDef);
                    cqAttachmentArtifactType.setProviderLocation(this);
                    artifactTypeList.add(cqAttachmentArtifactType);
                } else if ((eDef.GetType() == 2) && eDef.GetName().equalsIgnoreCase("history")) {
                    CQHistoryArtifactType at = DctproviderFactory.eINSTANCE.createCQHistoryArtifactType();
                    at.setEntityDef(eDef);
                    at.setProviderLocation(this);
                    artifactTypeList.add(at);
                } else {
                    CQArtifactType newArtType = DctproviderFactory.eINSTANCE.createCQArtifactType();
                    newArtType.setTypeName(artnames[i]);
                    newArtType.setEntityDef(eDef);
                    newArtType.setProviderLocation(this);
                    artifactTypeList.add(newArtType);
                }
            }

            // now add families
            String[] families = session.GetEntityDefFamilyNames();
            for (int i = 0; i < families.length; i++) {
                CQArtifactType newArtType = DctproviderFactory.eINSTANCE.createCQArtifactType();
                newArtType.setTypeName(families[i]);
                newArtType.setEntityDef(session.GetEntityDefFamily(families[i]));
                newArtType.setProviderLocation(this);
                artifactTypeList.add(newArtType);
            }
        } catch (CQException e) {
            e.printStackTrace();
        }
    }

    private void clearArtifactTypes() {
        if (artifactTypeList != null) {
            Iterator i = artifactTypeList.iterator();
            while (i.hasNext()) {
                ArtifactType artifactType = (ArtifactType) i.next();
                artifactType.dispose();
            }
            artifactTypeList.clear();
            artifactTypeList = null;
            artifactCreatorTypeList = null;
        }
    }

    /**
     * Disposes the artifact types and releases the session.
     */
    public void terminateSession() {
        clearArtifactTypes();
        if (authentication != null) {
            ((CQAuth) authentication).releaseSession();
            //cancel the jobs belonging to this location
            Platform.getJobManager().cancel(this);
        }
    }

    /**
     * to restore the session if it is expired.
     */
    public void restoreSession() throws ProviderException {
        CQAuth auth = (CQAuth) getAuthentication();
        auth.login();
        initializeArtifactTypeList(auth.getCQSession());
    }

    /**
     * Returns the query resources in the QueryList pertaining to the secure ids provided
     * @param ids the secure ids (as Strings) used in ClearQuest to identify workspace items
     * @return A QueryResource[] containing the resources in the QueryList pertaining to the ids
     */
    public QueryResource[] getFoldersUsingSecureIds(Object[] ids) {
        QueryResource[] resources = new QueryResource[ids.length];
        try {
            CQSession session = CQSessionHelper.getCQSession((CQProviderLocation) this);
            CQWorkSpaceMgr work = session.GetWorkSpace();
            for (int j = 0; j < ids.length; j++) {
                String pathName = "";
                String[] path = work.GetWorkspaceItemPathName(Long.parseLong((String) ids[j]),
                    1L);
                for (int i = 0; i < path.length; i++)
                    pathName = pathName + path[i] + "/";
                //remove the last slash
                if (pathName.length() > 0) pathName = pathName.substring(0, pathName.length() - 1);
                resources[j] = getQueryList().getQueryResource(pathName);
            }
        } catch (Exception e) {
            Logger.logError("Unable to auto-expand folders on " + getName(), e);
        }
        return resources;
    }

} // CQProviderLocationImpl
