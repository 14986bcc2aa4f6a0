/*
 * Builds the Ecore metadata of the provider model in steps that must run in order. init registers
 * the package and initializes the framework packages it depends on. createPackageContents makes
 * empty classes, one enum and three data types. initializePackageContents gives each class its
 * framework or project supertype and names it, then creates its features from the string tables.
 * Feature ids are never written by hand here; each one is the index of its table row, and only
 * rows beyond what the supertypes already supply become new features. Typed getters hand each
 * classifier to the implementation classes.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQAssociatedArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeDescriptorHelper;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQAuthParms;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQParameterList;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.CQQueryParameterList;
import com.ibm.rational.clearquest.core.dctprovider.CQRecordScript;
import com.ibm.rational.clearquest.core.dctprovider.ChangeProfileAction;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.EditNamedListAction;
import com.ibm.rational.clearquest.core.dctprovider.GroupAttribute;
import com.ibm.rational.clearquest.core.dctprovider.GroupQueryParameter;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.RemoteLinks;
import com.ibm.rational.dct.artifact.core.impl.CorePackageImpl;
import com.ibm.rational.dct.artifact.dct.impl.DctPackageImpl;
import com.ibm.rational.query.core.impl.QueryPackageImpl;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQSession;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * <p>
 * The project classes extend the classes of the client framework's core package, and their
 * implementations switch on feature ids given as literals. So each class here lists ALL its
 * features in id order (the supertype's first); {@link #initializePackageContents()} creates only
 * those that the supertypes do not already have, so the ids stay right whichever prefix the
 * framework classes declare.
 */
public class DctproviderPackageImpl extends EPackageImpl implements DctproviderPackage {

    // Feature tables: { name, kind, type, multiplicity }. Kinds: A attribute, U unsettable
    // attribute, C containment reference, R resolving reference. Types are looked up by name in
    // this package, the framework packages and Ecore (EObject / EJavaObject if absent).

    private static final String[][] ASSOCIABLE_FEATURES = {
        { "associationList", "C", "Associable", "*" },
        { "actionWidgetList", "R", "ActionWidget", "*" },
        { "actionList", "R", "Action", "*" },
        { "providerLocation", "R", "ProviderLocation", "1" },
        { "ui", "R", "UI", "1" } };

    /**
     * After the five associable rows, typeName gets id 5 and artifactCreator id 13, for 14 rows in
     * all. The table is shared by CQArtifactType (through its extension) and RemoteLinks.
     */
    private static final String[][] ARTIFACT_TYPE_FEATURES = concat(ASSOCIABLE_FEATURES, new String[][] {
        { "typeName", "A", "EString", "1" },
        { "assocArtifactTypeList", "R", "ArtifactType", "*" },
        { "defaultQueryFields", "R", "StringHolder", "*" },
        { "defaultAttributeList", "R", "Attribute", "*" },
        { "allPossibleActionList", "R", "Action", "*" },
        { "allPossibleActionWidgetList", "R", "ActionWidget", "*" },
        { "queryParmList", "R", "QueryParameterList", "1" },
        { "artifactCreatorWidget", "R", "ActionWidget", "1" },
        { "artifactCreator", "R", "Action", "1" } });

    /**
     * entityDef lands at id 14, giving 15 rows.
     */
    private static final String[][] CQ_ARTIFACT_TYPE_FEATURES = concat(ARTIFACT_TYPE_FEATURES, new String[][] {
        { "entityDef", "A", "CQEntityDef", "1" } });

    /**
     * parentArtifactType is row 15, the id that CQAssociatedArtifactTypeImpl switches on. A row
     * inserted into any table this one is built from would shift that id.
     */
    private static final String[][] CQ_ASSOCIATED_ARTIFACT_TYPE_FEATURES = concat(CQ_ARTIFACT_TYPE_FEATURES, new String[][] {
        { "parentArtifactType", "R", "ArtifactType", "1" } });

    /**
     * The record rows take ids 5 to 21 after the associable five; e.g. cQEntity is 17 and
     * loadedAttributeStatus 21, making 22 rows.
     */
    private static final String[][] CQ_ARTIFACT_FEATURES = concat(ASSOCIABLE_FEATURES, new String[][] {
        { "attributeNameList", "A", "EString", "*" },
        { "attributeList", "R", "Attribute", "*" },
        { "updatedPropertyList", "R", "Attribute", "*" },
        { "product", "R", "Product", "1" },
        { "creationDate", "R", "DateAttribute", "1" },
        { "name", "R", "StringAttribute", "1" },
        { "artifactType", "R", "ArtifactType", "1" },
        { "lastModifiedDate", "R", "DateAttribute", "1" },
        { "productVersion", "R", "ProductVersion", "1" },
        { "primaryKeyAttribute", "R", "Attribute", "1" },
        { "artifactHierarchy", "A", "ArtifactHierarchy", "1" },
        { "deleted", "A", "EBoolean", "1" },
        { "cQEntity", "A", "CQEntity", "1" },
        { "changeStateActionWidgetList", "R", "ActionWidget", "*" },
        { "modifyActionWidgetList", "R", "ActionWidget", "*" },
        { "utilityActionWidgetList", "R", "ActionWidget", "*" },
        { "loadedAttributeStatus", "A", "LoadedAttributeStatus", "1" } });

    /**
     * The attachment rows take ids 22 to 24, after the 22 rows of a record artifact.
     */
    private static final String[][] CQ_ATTACHMENT_ARTIFACT_FEATURES = concat(CQ_ARTIFACT_FEATURES, new String[][] {
        { "fileSize", "A", "ELong", "1" },
        { "databasePathName", "A", "EString", "1" },
        { "cQArtifact", "R", "CQArtifact", "1" } });

    /**
     * headers and entries take ids 22 and 23; entries is typed EJavaObject, so each entry is held
     * as a plain Java object.
     */
    private static final String[][] CQ_HISTORY_ARTIFACT_FEATURES = concat(CQ_ARTIFACT_FEATURES, new String[][] {
        { "headers", "A", "EString", "*" },
        { "entries", "A", "EJavaObject", "*" } });

    /**
     * associableType is id 5, right after the associable rows.
     */
    private static final String[][] CQ_ARTIFACT_TYPE_HOLDER_FEATURES = concat(ASSOCIABLE_FEATURES, new String[][] {
        { "associableType", "R", "Associable", "1" } });

    // Features 1 and 2 of the framework action are not used by this project.
    private static final String[][] CQ_ACTION_FEATURES = {
        { "name", "A", "EString", "1" },
        { "actionFeature1", "A", "EJavaObject", "1" },
        { "actionFeature2", "A", "EJavaObject", "1" },
        { "artifact", "R", "Artifact", "1" },
        { "type", "A", "EInt", "1" },
        { "batch", "A", "EBoolean", "1" } };

    /**
     * cQEntity becomes id 6 of an attachment action, after the six action rows.
     */
    private static final String[][] CQ_ATTACHMENT_ACTION_FEATURES = concat(CQ_ACTION_FEATURES, new String[][] {
        { "cQEntity", "A", "CQEntity", "1" } });

    // Feature 11 of the framework parameter is not used by this project.
    private static final String[][] CQ_PARAMETER_FEATURES = {
        { "name", "A", "EString", "1" },
        { "providerFieldName", "A", "EString", "1" },
        { "readOnly", "A", "EBoolean", "1" },
        { "hidden", "A", "EBoolean", "1" },
        { "fileResource", "A", "EBoolean", "1" },
        { "value", "R", "AttributeValue", "1" },
        { "help", "R", "HelpProvider", "1" },
        { "descriptor", "R", "AttributeDescriptor", "1" },
        { "assocArtifact", "R", "Artifact", "1" },
        { "uI", "R", "UI", "1" },
        { "providerValue", "R", "AttributeValue", "1" },
        { "parameterFeature11", "A", "EJavaObject", "1" },
        { "messageText", "A", "EString", "1" } };

    /**
     * cQSession sits at id 4 and dbSetName at id 5. The type name CQSession resolves to this
     * package's data type, because findClassifier searches this package first.
     */
    private static final String[][] CQ_AUTH_FEATURES = {
        { "loginName", "A", "EString", "1" },
        { "password", "A", "EString", "1" },
        { "providerLocation", "R", "ProviderLocation", "1" },
        { "dbName", "A", "EString", "1" },
        { "cQSession", "A", "CQSession", "1" },
        { "dbSetName", "A", "EString", "1" } };

    // Order of the CQ_PROVIDER_LOCATION__* constants of DctproviderPackage.
    private static final String[][] CQ_PROVIDER_LOCATION_FEATURES = {
        { "providerServer", "A", "EString", "1" },
        { "name", "A", "EString", "1" },
        { "verbose", "A", "EBoolean", "1" },
        { "artifactTypeList", "C", "ArtifactType", "*" },
        { "validQueryOperatorList", "C", "StringHolder", "*" },
        { "noOperandOperatorList", "C", "StringHolder", "*" },
        { "artifactCreators", "R", "ActionWidget", "*" },
        { "provider", "R", "Provider", "1" },
        { "authentication", "R", "Authentication", "1" },
        { "queryList", "R", "QueryList", "1" },
        { "featureType", "R", "FeatureType", "1" },
        { "defectType", "R", "DefectType", "1" },
        { "multisiteActivated", "U", "EBoolean", "1" },
        { "localReplicaDbId", "A", "EString", "1" },
        { "userLocallyReplicated", "U", "EBoolean", "1" } };

    /**
     * Used by classes that add no features of their own; with zero rows the loop in initFeatures
     * never runs, however many features the supertypes hold.
     */
    private static final String[][] NO_FEATURES = {};

    /**
     * Each classifier field stays null until createPackageContents runs, so the getters below
     * return null before then.
     */
    private EClass cqProviderLocationEClass = null;

    private EClass cqAuthEClass = null;

    private EClass cqAuthParmsEClass = null;

    private EClass cqArtifactTypeEClass = null;

    private EClass cqArtifactEClass = null;

    private EClass cqActionEClass = null;

    private EClass cqParameterEClass = null;

    private EClass cqParameterListEClass = null;

    private EClass cqQueryParameterListEClass = null;

    private EClass cqAttachmentArtifactTypeEClass = null;

    private EClass cqAttachmentArtifactEClass = null;

    private EClass cqAttachmentActionEClass = null;

    private EClass cqHistoryArtifactTypeEClass = null;

    private EClass cqHistoryArtifactEClass = null;

    private EClass cqAssociatedArtifactTypeEClass = null;

    private EClass cqArtifactTypeHolderEClass = null;

    private EClass cqArtifactCreatorActionEClass = null;

    private EClass cqAttributeDescriptorHelperEClass = null;

    private EClass groupAttributeEClass = null;

    private EClass groupQueryParameterEClass = null;

    private EClass remoteLinksEClass = null;

    private EClass cqRecordScriptEClass = null;

    private EClass changeProfileActionEClass = null;

    private EClass editNamedListActionEClass = null;

    /**
     * Its literals are the three static literals of LoadedAttributeStatus, added in
     * initializePackageContents.
     */
    private EEnum loadedAttributeStatusEEnum = null;

    /**
     * These three data types wrap native session, record and record-type objects;
     * initializePackageContents registers them as not serializable.
     */
    private EDataType cqSessionEDataType = null;

    private EDataType cqEntityEDataType = null;

    private EDataType cqEntityDefEDataType = null;

    /**
     * The framework packages the project classes refer to; filled by initializePackageContents.
     */
    private EPackage[] dependentPackages = null;

    /**
     * Creates the package and registers it under its namespace URI (done by the superclass
     * constructor), so that init() never builds it twice.
     */
    private DctproviderPackageImpl() {
        // Passing DctproviderFactory.eINSTANCE binds that factory to this package;
        // getDctproviderFactory here and getDctproviderPackage on the factory both read this link.
        super(eNS_URI, DctproviderFactory.eINSTANCE);
    }

    /**
     * Static, so the shortcut in init holds across calls. It guards only init; the two build steps
     * have their own instance flags.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package. Later calls return the registered instance.
     */
    public static DctproviderPackage init() {
        // After the first run, the registry is the source of truth, so later calls return whatever
        // is registered under the URI.
        if (isInited) {
            return (DctproviderPackage) EPackage.Registry.INSTANCE.getEPackage(DctproviderPackage.eNS_URI);
        }

        // Obtain or create and register package
        DctproviderPackageImpl theDctproviderPackage = (DctproviderPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) instanceof DctproviderPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) : new DctproviderPackageImpl());

        // Set before the dependencies are initialized, so a call back into init during that work
        // returns the registered, still-empty package instead of building a second one.
        isInited = true;

        // Initialize simple dependencies
        CorePackageImpl.init();
        // The framework packages must be ready before the contents are built, because
        // initializePackageContents looks up supertypes and feature types in them.
        DctPackageImpl.init();
        QueryPackageImpl.init();

        // Create package meta-data objects
        theDctproviderPackage.createPackageContents();

        // Initialize created meta-data
        theDctproviderPackage.initializePackageContents();

        return theDctproviderPackage;
    }

    public EClass getCQProviderLocation() {
        return cqProviderLocationEClass;
    }

    public EClass getCQAuth() {
        return cqAuthEClass;
    }

    public EClass getCQAuthParms() {
        return cqAuthParmsEClass;
    }

    public EClass getCQArtifactType() {
        return cqArtifactTypeEClass;
    }

    public EClass getCQArtifact() {
        return cqArtifactEClass;
    }

    public EClass getCQAction() {
        return cqActionEClass;
    }

    public EClass getCQParameter() {
        return cqParameterEClass;
    }

    public EClass getCQParameterList() {
        return cqParameterListEClass;
    }

    public EClass getCQQueryParameterList() {
        return cqQueryParameterListEClass;
    }

    public EClass getCQAttachmentArtifactType() {
        return cqAttachmentArtifactTypeEClass;
    }

    public EClass getCQAttachmentArtifact() {
        return cqAttachmentArtifactEClass;
    }

    public EClass getCQAttachmentAction() {
        return cqAttachmentActionEClass;
    }

    public EClass getCQHistoryArtifactType() {
        return cqHistoryArtifactTypeEClass;
    }

    public EClass getCQHistoryArtifact() {
        return cqHistoryArtifactEClass;
    }

    public EClass getCQAssociatedArtifactType() {
        return cqAssociatedArtifactTypeEClass;
    }

    public EClass getCQArtifactTypeHolder() {
        return cqArtifactTypeHolderEClass;
    }

    public EClass getCQArtifactCreatorAction() {
        return cqArtifactCreatorActionEClass;
    }

    public EClass getCQAttributeDescriptorHelper() {
        return cqAttributeDescriptorHelperEClass;
    }

    public EClass getGroupAttribute() {
        return groupAttributeEClass;
    }

    public EClass getGroupQueryParameter() {
        return groupQueryParameterEClass;
    }

    public EClass getRemoteLinks() {
        return remoteLinksEClass;
    }

    public EClass getCQRecordScript() {
        return cqRecordScriptEClass;
    }

    public EClass getChangeProfileAction() {
        return changeProfileActionEClass;
    }

    public EClass getEditNamedListAction() {
        return editNamedListActionEClass;
    }

    public EEnum getLoadedAttributeStatus() {
        return loadedAttributeStatusEEnum;
    }

    public EDataType getCQSession() {
        return cqSessionEDataType;
    }

    public EDataType getCQEntity() {
        return cqEntityEDataType;
    }

    public EDataType getCQEntityDef() {
        return cqEntityDefEDataType;
    }

    /**
     * The cast factory that the constructor handed to the superclass.
     */
    public DctproviderFactory getDctproviderFactory() {
        return (DctproviderFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the classifiers. The features are created by initializePackageContents, once the
     * supertypes (and so the number of inherited features) are known.
     */
    public void createPackageContents() {
        // The guard makes a second call a no-op, so the classifier objects, and any references
        // other code holds to them, are never replaced.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes
        cqProviderLocationEClass = createEClass(CQ_PROVIDER_LOCATION);
        // Each createEClass adds an empty class with the given classifier id to this package;
        // features are added only later.
        cqAuthEClass = createEClass(CQ_AUTH);
        cqAuthParmsEClass = createEClass(CQ_AUTH_PARMS);
        cqArtifactTypeEClass = createEClass(CQ_ARTIFACT_TYPE);
        cqArtifactEClass = createEClass(CQ_ARTIFACT);
        cqActionEClass = createEClass(CQ_ACTION);
        cqParameterEClass = createEClass(CQ_PARAMETER);
        cqParameterListEClass = createEClass(CQ_PARAMETER_LIST);
        cqQueryParameterListEClass = createEClass(CQ_QUERY_PARAMETER_LIST);
        cqAttachmentArtifactTypeEClass = createEClass(CQ_ATTACHMENT_ARTIFACT_TYPE);
        cqAttachmentArtifactEClass = createEClass(CQ_ATTACHMENT_ARTIFACT);
        cqAttachmentActionEClass = createEClass(CQ_ATTACHMENT_ACTION);
        cqHistoryArtifactTypeEClass = createEClass(CQ_HISTORY_ARTIFACT_TYPE);
        cqHistoryArtifactEClass = createEClass(CQ_HISTORY_ARTIFACT);
        cqAssociatedArtifactTypeEClass = createEClass(CQ_ASSOCIATED_ARTIFACT_TYPE);
        cqArtifactTypeHolderEClass = createEClass(CQ_ARTIFACT_TYPE_HOLDER);
        cqArtifactCreatorActionEClass = createEClass(CQ_ARTIFACT_CREATOR_ACTION);
        cqAttributeDescriptorHelperEClass = createEClass(CQ_ATTRIBUTE_DESCRIPTOR_HELPER);
        groupAttributeEClass = createEClass(GROUP_ATTRIBUTE);
        groupQueryParameterEClass = createEClass(GROUP_QUERY_PARAMETER);
        remoteLinksEClass = createEClass(REMOTE_LINKS);
        cqRecordScriptEClass = createEClass(CQ_RECORD_SCRIPT);
        changeProfileActionEClass = createEClass(CHANGE_PROFILE_ACTION);
        editNamedListActionEClass = createEClass(EDIT_NAMED_LIST_ACTION);

        // Create enums
        loadedAttributeStatusEEnum = createEEnum(LOADED_ATTRIBUTE_STATUS);

        // Create data types
        cqSessionEDataType = createEDataType(CQ_SESSION);
        cqEntityEDataType = createEDataType(CQ_ENTITY);
        cqEntityDefEDataType = createEDataType(CQ_ENTITY_DEF);
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        // This guard is separate from isCreated. The method must run after createPackageContents,
        // since it dereferences the class fields that step fills.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Set names and namespace info
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        EPackage theCorePackage = CorePackageImpl.init();
        // Index 0 must stay the core package, because addFrameworkSuperType reads only
        // dependentPackages[0]. The order also sets lookup precedence in findClassifier: a name
        // defined in two of these packages resolves to the earlier one.
        dependentPackages = new EPackage[] { theCorePackage, DctPackageImpl.init(), QueryPackageImpl.init(),
            EcorePackage.eINSTANCE };

        // Add supertypes to classes
        addFrameworkSuperType(cqProviderLocationEClass, "ProviderLocation");
        // If the core package has no class by the given name, the supertype is skipped. Every
        // table row of that class is then created, starting at id 0.
        addFrameworkSuperType(cqAuthEClass, "Authentication");
        addFrameworkSuperType(cqAuthParmsEClass, "AuthParameterList");
        addFrameworkSuperType(cqArtifactTypeEClass, "ArtifactType");
        addFrameworkSuperType(cqArtifactEClass, "Artifact");
        addFrameworkSuperType(cqActionEClass, "Action");
        addFrameworkSuperType(cqParameterEClass, "Parameter");
        addFrameworkSuperType(cqParameterListEClass, "ParameterList");
        addFrameworkSuperType(cqQueryParameterListEClass, "QueryParameterList");
        // Subtypes within this package take the project class as supertype and inherit its created
        // features, so they skip that parent's full feature count.
        cqAttachmentArtifactTypeEClass.getESuperTypes().add(cqArtifactTypeEClass);
        cqAttachmentArtifactEClass.getESuperTypes().add(cqArtifactEClass);
        cqAttachmentActionEClass.getESuperTypes().add(cqActionEClass);
        cqHistoryArtifactTypeEClass.getESuperTypes().add(cqArtifactTypeEClass);
        cqHistoryArtifactEClass.getESuperTypes().add(cqArtifactEClass);
        cqAssociatedArtifactTypeEClass.getESuperTypes().add(cqArtifactTypeEClass);
        addFrameworkSuperType(cqArtifactTypeHolderEClass, "Associable");
        cqArtifactCreatorActionEClass.getESuperTypes().add(cqActionEClass);
        addFrameworkSuperType(cqAttributeDescriptorHelperEClass, "AttributeDescriptorHelper");
        addFrameworkSuperType(groupAttributeEClass, "Attribute");
        addFrameworkSuperType(groupQueryParameterEClass, "QueryParameter");
        addFrameworkSuperType(remoteLinksEClass, "ArtifactType");
        cqRecordScriptEClass.getESuperTypes().add(cqActionEClass);
        addFrameworkSuperType(changeProfileActionEClass, "Action");
        addFrameworkSuperType(editNamedListActionEClass, "Action");

        // Initialize classes
        initEClass(cqProviderLocationEClass, CQProviderLocation.class, "CQProviderLocation", false, false, true);
        // The flags after the name are: not abstract, not an interface, generated.
        initEClass(cqAuthEClass, CQAuth.class, "CQAuth", false, false, true);
        initEClass(cqAuthParmsEClass, CQAuthParms.class, "CQAuthParms", false, false, true);
        initEClass(cqArtifactTypeEClass, CQArtifactType.class, "CQArtifactType", false, false, true);
        initEClass(cqArtifactEClass, CQArtifact.class, "CQArtifact", false, false, true);
        initEClass(cqActionEClass, CQAction.class, "CQAction", false, false, true);
        initEClass(cqParameterEClass, CQParameter.class, "CQParameter", false, false, true);
        initEClass(cqParameterListEClass, CQParameterList.class, "CQParameterList", false, false, true);
        initEClass(cqQueryParameterListEClass, CQQueryParameterList.class, "CQQueryParameterList", false, false, true);
        initEClass(cqAttachmentArtifactTypeEClass, CQAttachmentArtifactType.class, "CQAttachmentArtifactType", false, false, true);
        initEClass(cqAttachmentArtifactEClass, CQAttachmentArtifact.class, "CQAttachmentArtifact", false, false, true);
        initEClass(cqAttachmentActionEClass, CQAttachmentAction.class, "CQAttachmentAction", false, false, true);
        initEClass(cqHistoryArtifactTypeEClass, CQHistoryArtifactType.class, "CQHistoryArtifactType", false, false, true);
        initEClass(cqHistoryArtifactEClass, CQHistoryArtifact.class, "CQHistoryArtifact", false, false, true);
        initEClass(cqAssociatedArtifactTypeEClass, CQAssociatedArtifactType.class, "CQAssociatedArtifactType", false, false, true);
        initEClass(cqArtifactTypeHolderEClass, CQArtifactTypeHolder.class, "CQArtifactTypeHolder", false, false, true);
        initEClass(cqArtifactCreatorActionEClass, CQArtifactCreatorAction.class, "CQArtifactCreatorAction", false, false, true);
        initEClass(cqAttributeDescriptorHelperEClass, CQAttributeDescriptorHelper.class, "CQAttributeDescriptorHelper", false, false, true);
        initEClass(groupAttributeEClass, GroupAttribute.class, "GroupAttribute", false, false, true);
        initEClass(groupQueryParameterEClass, GroupQueryParameter.class, "GroupQueryParameter", false, false, true);
        initEClass(remoteLinksEClass, RemoteLinks.class, "RemoteLinks", false, false, true);
        initEClass(cqRecordScriptEClass, CQRecordScript.class, "CQRecordScript", false, false, true);
        initEClass(changeProfileActionEClass, ChangeProfileAction.class, "ChangeProfileAction", false, false, true);
        initEClass(editNamedListActionEClass, EditNamedListAction.class, "EditNamedListAction", false, false, true);

        // Initialize enums and data types (before the features, which refer to them by name)
        initEEnum(loadedAttributeStatusEEnum, LoadedAttributeStatus.class, "LoadedAttributeStatus");
        // Literals are added in order 0, 1, 2, matching their int values.
        addEEnumLiteral(loadedAttributeStatusEEnum, LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL);
        addEEnumLiteral(loadedAttributeStatusEEnum, LoadedAttributeStatus.DISPLAY_ATTRIBUTES_LOADED_LITERAL);
        addEEnumLiteral(loadedAttributeStatusEEnum, LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);

        // The flags are: not serializable, generated.
        initEDataType(cqSessionEDataType, CQSession.class, "CQSession", false, true);
        initEDataType(cqEntityEDataType, CQEntity.class, "CQEntity", false, true);
        initEDataType(cqEntityDefEDataType, CQEntityDef.class, "CQEntityDef", false, true);

        // Create and initialize features, supertypes first
        initFeatures(cqProviderLocationEClass, CQProviderLocation.class, CQ_PROVIDER_LOCATION_FEATURES);
        initFeatures(cqAuthEClass, CQAuth.class, CQ_AUTH_FEATURES);
        initFeatures(cqAuthParmsEClass, CQAuthParms.class, NO_FEATURES);
        // CQArtifactType must come before its three subtypes below. initFeatures counts inherited
        // features through getEAllStructuralFeatures, which would come up short if the parent's
        // own rows did not exist yet, and the subtype would then create them again.
        initFeatures(cqArtifactTypeEClass, CQArtifactType.class, CQ_ARTIFACT_TYPE_FEATURES);
        initFeatures(cqArtifactEClass, CQArtifact.class, CQ_ARTIFACT_FEATURES);
        initFeatures(cqActionEClass, CQAction.class, CQ_ACTION_FEATURES);
        initFeatures(cqParameterEClass, CQParameter.class, CQ_PARAMETER_FEATURES);
        initFeatures(cqParameterListEClass, CQParameterList.class, NO_FEATURES);
        initFeatures(cqQueryParameterListEClass, CQQueryParameterList.class, NO_FEATURES);
        // The attachment and history types reuse the parent's table. With all of it inherited they
        // add nothing: 15 inherited features against 15 rows creates none.
        initFeatures(cqAttachmentArtifactTypeEClass, CQAttachmentArtifactType.class, CQ_ARTIFACT_TYPE_FEATURES);
        initFeatures(cqAttachmentArtifactEClass, CQAttachmentArtifact.class, CQ_ATTACHMENT_ARTIFACT_FEATURES);
        initFeatures(cqAttachmentActionEClass, CQAttachmentAction.class, CQ_ATTACHMENT_ACTION_FEATURES);
        initFeatures(cqHistoryArtifactTypeEClass, CQHistoryArtifactType.class, CQ_ARTIFACT_TYPE_FEATURES);
        initFeatures(cqHistoryArtifactEClass, CQHistoryArtifact.class, CQ_HISTORY_ARTIFACT_FEATURES);
        // Inherits 15 features from CQArtifactType, so only row 15, parentArtifactType, is
        // created.
        initFeatures(cqAssociatedArtifactTypeEClass, CQAssociatedArtifactType.class, CQ_ASSOCIATED_ARTIFACT_TYPE_FEATURES);
        initFeatures(cqArtifactTypeHolderEClass, CQArtifactTypeHolder.class, CQ_ARTIFACT_TYPE_HOLDER_FEATURES);
        // Creator actions, and record scripts below, reuse the action table; with the parent's six
        // features inherited, they add nothing.
        initFeatures(cqArtifactCreatorActionEClass, CQArtifactCreatorAction.class, CQ_ACTION_FEATURES);
        initFeatures(cqAttributeDescriptorHelperEClass, CQAttributeDescriptorHelper.class, NO_FEATURES);
        initFeatures(groupAttributeEClass, GroupAttribute.class, NO_FEATURES);
        initFeatures(groupQueryParameterEClass, GroupQueryParameter.class, NO_FEATURES);
        // RemoteLinks sits directly on the framework ArtifactType, so only the rows beyond that
        // class's own feature count are created.
        initFeatures(remoteLinksEClass, RemoteLinks.class, ARTIFACT_TYPE_FEATURES);
        initFeatures(cqRecordScriptEClass, CQRecordScript.class, CQ_ACTION_FEATURES);
        initFeatures(changeProfileActionEClass, ChangeProfileAction.class, NO_FEATURES);
        initFeatures(editNamedListActionEClass, EditNamedListAction.class, NO_FEATURES);

        // Create resource
        createResource(eNS_URI);
    }

    /**
     * Adds the framework class of the given name as supertype, if the framework has it.
     */
    private void addFrameworkSuperType(EClass eClass, String superTypeName) {
        // Only the core package is searched, so a framework supertype must live there.
        EClassifier superType = dependentPackages[0].getEClassifier(superTypeName);
        if (superType instanceof EClass) {
            eClass.getESuperTypes().add((EClass) superType);
        }
    }

    /**
     * Creates the features of the table from the first id the supertypes do not cover. Feature
     * ids are indexes in the class's eAllStructuralFeatures, so the table index is the id.
     */
    private void initFeatures(EClass eClass, Class containerClass, String[][] features) {
        // This is the sum of each direct supertype's full feature count. It equals the inherited
        // count only when the supertypes share no ancestors; every class here gets at most one
        // supertype.
        int inherited = 0;
        for (int i = 0; i < eClass.getESuperTypes().size(); i++) {
            inherited += eClass.getESuperTypes().get(i).getEAllStructuralFeatures().size();
        }
        // E.g. for CQAssociatedArtifactType the supertype has 15 features and the table has 16
        // rows, so only id 15 is made. When inherited is at or above the table length, nothing is
        // created.
        for (int id = inherited; id < features.length; id++) {
            String name = features[id][0];
            String kind = features[id][1];
            // Attribute rows (kinds A and U) need a data type and reference rows need a class; the
            // second argument tells findClassifier which kind to accept.
            EClassifier type = findClassifier(features[id][2], !"A".equals(kind) && !"U".equals(kind));
            // -1 is EMF's unbounded upper bound, used for rows marked "*"; any other mark gives 1.
            int upperBound = "*".equals(features[id][3]) ? -1 : 1;
            if ("A".equals(kind) || "U".equals(kind)) {
                // createEAttribute appends the new feature to the class's own list under the given
                // id, so the last element of that list is the one just made.
                createEAttribute(eClass, id);
                EAttribute attribute = (EAttribute) eClass.getEStructuralFeatures().get(
                    eClass.getEStructuralFeatures().size() - 1);
                // Lower bound 0 and no default. Flags in order: not transient, not volatile,
                // changeable, unsettable only for kind U, not an ID, unique, not derived, ordered.
                initEAttribute(attribute, type, name, null, 0, upperBound, containerClass, false, false, true,
                    "U".equals(kind), false, true, false, true);
            } else {
                createEReference(eClass, id);
                EReference reference = (EReference) eClass.getEStructuralFeatures().get(
                    eClass.getEStructuralFeatures().size() - 1);
                // No opposite end. C rows become containments; every other reference resolves
                // proxies. The remaining flags match the attribute case, with unsettable always
                // false.
                initEReference(reference, type, null, name, null, 0, upperBound, containerClass, false, false, true,
                    "C".equals(kind), !"C".equals(kind), false, true, false, true);
            }
        }
    }

    /**
     * Finds a classifier by name in this package, then in the framework packages and Ecore. Falls
     * back to EObject for references and EJavaObject for attributes.
     */
    private EClassifier findClassifier(String name, boolean isReference) {
        // This package is searched first, so its CQSession, CQEntity, CQEntityDef and
        // LoadedAttributeStatus take precedence over any framework classifier with the same name.
        EClassifier classifier = getEClassifier(name);
        for (int i = 0; classifier == null && i < dependentPackages.length; i++) {
            if (dependentPackages[i] != null) {
                classifier = dependentPackages[i].getEClassifier(name);
            }
        }
        // A classifier of the wrong kind counts as not found; e.g. a reference row that names a
        // data type falls back to EObject.
        if (classifier != null && isReference == (classifier instanceof EClass)) {
            return classifier;
        }
        // ecorePackage is the Ecore package field inherited from EPackageImpl. E.g. an attribute
        // type found in none of the packages, such as an absent ArtifactHierarchy, becomes
        // EJavaObject.
        return isReference ? (EClassifier) ecorePackage.getEObject() : (EClassifier) ecorePackage.getEJavaObject();
    }

    /**
     * A shallow copy: the rows are shared with the input tables. The first table's rows keep their
     * indexes, and the second table's rows start at first.length.
     */
    private static String[][] concat(String[][] first, String[][] second) {
        String[][] result = new String[first.length + second.length][];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

} // DctproviderPackageImpl
