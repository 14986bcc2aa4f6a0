/*
 * Builds the Ecore metamodel for the CQ query model and registers it under its namespace URI. init
 * creates or reuses the package instance and initializes the framework QueryPackage. It then runs
 * createPackageContents, which makes the classes, attributes and the WorkspaceType enum. Next,
 * initializePackageContents names them, links supertypes, sets types, bounds and defaults, adds
 * the enum literals and creates the resource. Each attribute getter picks an attribute by its
 * position in the class's own feature list, so those positions depend on the order of the
 * createEAttribute calls. The two content steps must run in that order because the second reads
 * what the first created.
 */
package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.impl.QueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * The classes extend the framework query classes; the features are created in the id order of
 * the constants in CQQueryPackage, after the features inherited from the framework.
 */
public class CQQueryPackageImpl extends EPackageImpl implements CQQueryPackage {
    /**
     * These classifier fields stay null until createPackageContents runs, and the getters below
     * return them as they stand.
     */
    private EClass cqQueryResourceEClass = null;

    private EClass cqQueryFolderEClass = null;

    private EClass cqQueryEClass = null;

    private EClass cqParameterizedQueryEClass = null;

    private EClass cqFreeFormQueryEClass = null;

    private EClass cqDisplayFieldEClass = null;

    private EClass cqQueryListEClass = null;

    private EEnum workspaceTypeEEnum = null;

    private CQQueryPackageImpl() {
        super(eNS_URI, CQQueryFactory.eINSTANCE);
    }

    /**
     * Static flag, so it guards init for the whole class rather than per instance.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     * The package is registered (by the constructor) before the framework package is touched.
     */
    public static CQQueryPackage init() {
        // Repeat calls skip all work and return whatever the registry holds for the URI.
        if (isInited) {
            return (CQQueryPackage) EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI);
        }

        // Obtain or create and register package
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CQQueryPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CQQueryPackageImpl());

        // Set before QueryPackageImpl.init runs, so a nested call to init during that step takes
        // the early return instead of building again.
        isInited = true;

        // Initialize simple dependencies
        QueryPackageImpl.init();

        // Create package meta-data objects
        theCQQueryPackage.createPackageContents();

        // Initialize created meta-data
        theCQQueryPackage.initializePackageContents();

        return theCQQueryPackage;
    }

    public EClass getCQQueryResource() {
        return cqQueryResourceEClass;
    }

    public EAttribute getCQQueryResource_DbId() {
        // Index 0 is the first createEAttribute call on this class. getEStructuralFeatures holds
        // only the class's own features, not inherited ones, so MastershipLocation at index 5 is
        // the sixth call. Reordering those calls would shift every index here.
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCQQueryResource_WorkspaceType() {
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCQQueryResource_Created() {
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCQQueryResource_Changed() {
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getCQQueryResource_MasteredLocally() {
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getCQQueryResource_MastershipLocation() {
        return (EAttribute) cqQueryResourceEClass.getEStructuralFeatures().get(5);
    }

    public EClass getCQQueryFolder() {
        return cqQueryFolderEClass;
    }

    public EAttribute getCQQueryFolder_RetrieveFromServer() {
        // The folder class's only own attribute.
        return (EAttribute) cqQueryFolderEClass.getEStructuralFeatures().get(0);
    }

    public EClass getCQQuery() {
        return cqQueryEClass;
    }

    public EAttribute getCQQuery_CQQueryDef() {
        // cQQueryDef is the only attribute CQQuery declares itself; the resource attributes come
        // from its CQQueryResource supertype.
        return (EAttribute) cqQueryEClass.getEStructuralFeatures().get(0);
    }

    public EClass getCQParameterizedQuery() {
        return cqParameterizedQueryEClass;
    }

    public EClass getCQFreeFormQuery() {
        return cqFreeFormQueryEClass;
    }

    public EClass getCQDisplayField() {
        return cqDisplayFieldEClass;
    }

    public EClass getCQQueryList() {
        return cqQueryListEClass;
    }

    public EAttribute getCQQueryList_StartupDbId() {
        // startupDbId is the list class's only own attribute.
        return (EAttribute) cqQueryListEClass.getEStructuralFeatures().get(0);
    }

    public EEnum getWorkspaceType() {
        return workspaceTypeEEnum;
    }

    public CQQueryFactory getCQQueryFactory() {
        return (CQQueryFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard for createPackageContents.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. Guarded, so a second call does nothing.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features (classifier ids in creation order)
        cqQueryResourceEClass = createEClass(CQ_QUERY_RESOURCE);
        // Each call appends an attribute with the given feature id to the class, so the order here
        // fixes the indexes the attribute getters use.
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__DB_ID);
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__WORKSPACE_TYPE);
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__CREATED);
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__CHANGED);
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__MASTERED_LOCALLY);
        createEAttribute(cqQueryResourceEClass, CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION);

        cqQueryFolderEClass = createEClass(CQ_QUERY_FOLDER);
        createEAttribute(cqQueryFolderEClass, CQ_QUERY_FOLDER__RETRIEVE_FROM_SERVER);

        cqQueryEClass = createEClass(CQ_QUERY);
        createEAttribute(cqQueryEClass, CQ_QUERY__CQ_QUERY_DEF);

        // The parameterized, free-form and display field classes declare no attributes of their
        // own; all their features come from supertypes.
        cqParameterizedQueryEClass = createEClass(CQ_PARAMETERIZED_QUERY);

        cqFreeFormQueryEClass = createEClass(CQ_FREE_FORM_QUERY);

        cqDisplayFieldEClass = createEClass(CQ_DISPLAY_FIELD);

        cqQueryListEClass = createEClass(CQ_QUERY_LIST);
        createEAttribute(cqQueryListEClass, CQ_QUERY_LIST__STARTUP_DB_ID);

        // Create enums
        workspaceTypeEEnum = createEEnum(WORKSPACE_TYPE);
    }

    /**
     * Per-instance guard for initializePackageContents.
     */
    private boolean isInitialized = false;

    /**
     * Completes the initialization of the package and its meta-model. Guarded, so a second call
     * does nothing.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        QueryPackage theQueryPackage = (QueryPackage) EPackage.Registry.INSTANCE.getEPackage(QueryPackage.eNS_URI);

        // Add supertypes to classes; the framework class comes first, so its features keep ids 0..n
        cqQueryResourceEClass.getESuperTypes().add(theQueryPackage.getQueryResource());
        // A folder gets the framework folder's features and, as a second supertype, the resource
        // attributes.
        cqQueryFolderEClass.getESuperTypes().add(theQueryPackage.getQueryFolder());
        cqQueryFolderEClass.getESuperTypes().add(this.getCQQueryResource());
        cqQueryEClass.getESuperTypes().add(theQueryPackage.getQuery());
        cqQueryEClass.getESuperTypes().add(this.getCQQueryResource());
        cqParameterizedQueryEClass.getESuperTypes().add(theQueryPackage.getParameterizedQuery());
        // CQParameterizedQuery reaches the resource attributes only through CQQuery, which is why
        // its implementation maps feature ids for both CQQueryResource and CQQuery.
        cqParameterizedQueryEClass.getESuperTypes().add(this.getCQQuery());
        cqFreeFormQueryEClass.getESuperTypes().add(theQueryPackage.getFreeFormQuery());
        cqFreeFormQueryEClass.getESuperTypes().add(this.getCQQuery());
        cqDisplayFieldEClass.getESuperTypes().add(theQueryPackage.getDisplayField());
        cqQueryListEClass.getESuperTypes().add(theQueryPackage.getQueryList());

        // Initialize classes and features
        initEClass(cqQueryResourceEClass, CQQueryResource.class, "CQQueryResource", true, true);
        // The flags after the owning class are transient, volatile, changeable, unsettable, id,
        // unique, derived and ordered. With bounds 0..1, each resource attribute is a single
        // optional value that is changeable and saved.
        initEAttribute(getCQQueryResource_DbId(), ecorePackage.getELong(), "dbId", null, 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);
        // The default is given as the text LOCAL, which EMF turns into a literal through the
        // factory's createFromString.
        initEAttribute(getCQQueryResource_WorkspaceType(), this.getWorkspaceType(), "workspaceType", "LOCAL", 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQQueryResource_Created(), ecorePackage.getEBoolean(), "created", null, 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQQueryResource_Changed(), ecorePackage.getEBoolean(), "changed", null, 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQQueryResource_MasteredLocally(), ecorePackage.getEBoolean(), "masteredLocally", null, 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQQueryResource_MastershipLocation(), ecorePackage.getEString(), "mastershipLocation", null, 0, 1, CQQueryResource.class, false, false, true, false, false, true, false, true);

        initEClass(cqQueryFolderEClass, CQQueryFolder.class, "CQQueryFolder", false, false);
        // Folders default to retrieveFromServer true, given as text.
        initEAttribute(getCQQueryFolder_RetrieveFromServer(), ecorePackage.getEBoolean(), "retrieveFromServer", "true", 0, 1, CQQueryFolder.class, false, false, true, false, false, true, false, true);

        initEClass(cqQueryEClass, CQQuery.class, "CQQuery", true, true);
        // The first flag marks cQQueryDef transient, so it is not saved with the model; its type
        // EJavaObject admits any object.
        initEAttribute(getCQQuery_CQQueryDef(), ecorePackage.getEJavaObject(), "cQQueryDef", null, 0, 1, CQQuery.class, true, false, true, false, false, true, false, true);

        initEClass(cqParameterizedQueryEClass, CQParameterizedQuery.class, "CQParameterizedQuery", false, false);

        initEClass(cqFreeFormQueryEClass, CQFreeFormQuery.class, "CQFreeFormQuery", false, false);

        initEClass(cqDisplayFieldEClass, CQDisplayField.class, "CQDisplayField", false, false);

        initEClass(cqQueryListEClass, CQQueryList.class, "CQQueryList", false, false);
        // Upper bound -1 makes startupDbId many-valued, matching the list CQQueryListImpl keeps.
        initEAttribute(getCQQueryList_StartupDbId(), ecorePackage.getEString(), "startupDbId", null, 0, -1, CQQueryList.class, false, false, true, false, false, true, false, true);

        // Initialize enums and add enum literals
        initEEnum(workspaceTypeEEnum, WorkspaceType.class, "WorkspaceType");
        addEEnumLiteral(workspaceTypeEEnum, WorkspaceType.LOCAL_LITERAL);
        addEEnumLiteral(workspaceTypeEEnum, WorkspaceType.PUBLIC_LITERAL);
        addEEnumLiteral(workspaceTypeEEnum, WorkspaceType.PERSONAL_LITERAL);

        // Create resource
        createResource(eNS_URI);
    }

} // CQQueryPackageImpl
