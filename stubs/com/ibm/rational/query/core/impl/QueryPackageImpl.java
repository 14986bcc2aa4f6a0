/* Stand-in for the client framework's query model package implementation QueryPackageImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.DisplayFieldSet;
import com.ibm.rational.query.core.FreeFormQuery;
import com.ibm.rational.query.core.ParameterizedQuery;
import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.QueryFactory;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryList;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.SortType;
import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.impl.FilterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>. The features are created in the id order of
 * QueryPackage, so each getter's index is the feature's position in its class.
 */
public class QueryPackageImpl extends EPackageImpl implements QueryPackage {
    private EClass queryResourceEClass = null;

    private EClass queryFolderEClass = null;

    private EClass queryEClass = null;

    private EClass freeFormQueryEClass = null;

    private EClass parameterizedQueryEClass = null;

    private EClass queryListEClass = null;

    private EClass displayFieldEClass = null;

    private EClass displayFieldSetEClass = null;

    private EEnum sortTypeEEnum = null;

    private QueryPackageImpl() {
        super(eNS_URI, QueryFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     */
    public static QueryPackage init() {
        if (isInited) {
            return (QueryPackage) EPackage.Registry.INSTANCE.getEPackage(QueryPackage.eNS_URI);
        }

        // Obtain or create and register package
        QueryPackageImpl theQueryPackage = (QueryPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof QueryPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new QueryPackageImpl());

        isInited = true;

        // Initialize simple dependencies
        FilterPackageImpl.init();

        // Create package meta-data objects
        theQueryPackage.createPackageContents();

        // Initialize created meta-data
        theQueryPackage.initializePackageContents();

        return theQueryPackage;
    }

    public EClass getQueryResource() {
        return queryResourceEClass;
    }

    public EAttribute getQueryResource_Name() {
        return (EAttribute) queryResourceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getQueryResource_PathName() {
        return (EAttribute) queryResourceEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getQueryResource_Modifiable() {
        return (EAttribute) queryResourceEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getQueryResource_Container() {
        return (EAttribute) queryResourceEClass.getEStructuralFeatures().get(3);
    }

    public EClass getQueryFolder() {
        return queryFolderEClass;
    }

    public EReference getQueryFolder_QueryResource() {
        return (EReference) queryFolderEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getQueryFolder_Parent() {
        return (EAttribute) queryFolderEClass.getEStructuralFeatures().get(1);
    }

    public EClass getQuery() {
        return queryEClass;
    }

    public EAttribute getQuery_ServerLocation() {
        return (EAttribute) queryEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getQuery_Type() {
        return (EAttribute) queryEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getQuery_Provider() {
        return (EAttribute) queryEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getQuery_Default() {
        return (EAttribute) queryEClass.getEStructuralFeatures().get(3);
    }

    public EClass getFreeFormQuery() {
        return freeFormQueryEClass;
    }

    public EAttribute getFreeFormQuery_FreeFormQuery() {
        return (EAttribute) freeFormQueryEClass.getEStructuralFeatures().get(0);
    }

    public EClass getParameterizedQuery() {
        return parameterizedQueryEClass;
    }

    public EReference getParameterizedQuery_FilterResourceSet() {
        return (EReference) parameterizedQueryEClass.getEStructuralFeatures().get(0);
    }

    public EReference getParameterizedQuery_DisplayFieldSet() {
        return (EReference) parameterizedQueryEClass.getEStructuralFeatures().get(1);
    }

    public EClass getQueryList() {
        return queryListEClass;
    }

    public EReference getQueryList_QueryResource() {
        return (EReference) queryListEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDisplayField() {
        return displayFieldEClass;
    }

    public EAttribute getDisplayField_Field() {
        return (EAttribute) displayFieldEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDisplayField_Title() {
        return (EAttribute) displayFieldEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getDisplayField_Show() {
        return (EAttribute) displayFieldEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getDisplayField_SortOrder() {
        return (EAttribute) displayFieldEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getDisplayField_SortType() {
        return (EAttribute) displayFieldEClass.getEStructuralFeatures().get(4);
    }

    public EClass getDisplayFieldSet() {
        return displayFieldSetEClass;
    }

    public EReference getDisplayFieldSet_DisplayField() {
        return (EReference) displayFieldSetEClass.getEStructuralFeatures().get(0);
    }

    public EEnum getSortType() {
        return sortTypeEEnum;
    }

    public QueryFactory getQueryFactory() {
        return (QueryFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features, in classifier id and feature id order
        queryResourceEClass = createEClass(QUERY_RESOURCE);
        createEAttribute(queryResourceEClass, QUERY_RESOURCE__NAME);
        createEAttribute(queryResourceEClass, QUERY_RESOURCE__PATH_NAME);
        createEAttribute(queryResourceEClass, QUERY_RESOURCE__MODIFIABLE);
        createEAttribute(queryResourceEClass, QUERY_RESOURCE__CONTAINER);

        queryFolderEClass = createEClass(QUERY_FOLDER);
        createEReference(queryFolderEClass, QUERY_FOLDER__QUERY_RESOURCE);
        createEAttribute(queryFolderEClass, QUERY_FOLDER__PARENT);

        queryEClass = createEClass(QUERY);
        createEAttribute(queryEClass, QUERY__SERVER_LOCATION);
        createEAttribute(queryEClass, QUERY__TYPE);
        createEAttribute(queryEClass, QUERY__PROVIDER);
        createEAttribute(queryEClass, QUERY__DEFAULT);

        freeFormQueryEClass = createEClass(FREE_FORM_QUERY);
        createEAttribute(freeFormQueryEClass, FREE_FORM_QUERY__FREE_FORM_QUERY);

        parameterizedQueryEClass = createEClass(PARAMETERIZED_QUERY);
        createEReference(parameterizedQueryEClass, PARAMETERIZED_QUERY__FILTER_RESOURCE_SET);
        createEReference(parameterizedQueryEClass, PARAMETERIZED_QUERY__DISPLAY_FIELD_SET);

        queryListEClass = createEClass(QUERY_LIST);
        createEReference(queryListEClass, QUERY_LIST__QUERY_RESOURCE);

        displayFieldEClass = createEClass(DISPLAY_FIELD);
        createEAttribute(displayFieldEClass, DISPLAY_FIELD__FIELD);
        createEAttribute(displayFieldEClass, DISPLAY_FIELD__TITLE);
        createEAttribute(displayFieldEClass, DISPLAY_FIELD__SHOW);
        createEAttribute(displayFieldEClass, DISPLAY_FIELD__SORT_ORDER);
        createEAttribute(displayFieldEClass, DISPLAY_FIELD__SORT_TYPE);

        displayFieldSetEClass = createEClass(DISPLAY_FIELD_SET);
        createEReference(displayFieldSetEClass, DISPLAY_FIELD_SET__DISPLAY_FIELD);

        // Create enums
        sortTypeEEnum = createEEnum(SORT_TYPE);
    }

    private boolean isInitialized = false;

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
        FilterPackageImpl theFilterPackage = (FilterPackageImpl) EPackage.Registry.INSTANCE.getEPackage(FilterPackage.eNS_URI);

        // Add supertypes to classes
        queryFolderEClass.getESuperTypes().add(this.getQueryResource());
        queryEClass.getESuperTypes().add(this.getQueryResource());
        freeFormQueryEClass.getESuperTypes().add(this.getQuery());
        parameterizedQueryEClass.getESuperTypes().add(this.getQuery());

        // Initialize classes and features
        initEClass(queryResourceEClass, QueryResource.class, "QueryResource", true, false, true);
        initEAttribute(getQueryResource_Name(), ecorePackage.getEString(), "name", null, 0, 1, QueryResource.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getQueryResource_PathName(), ecorePackage.getEString(), "pathName", null, 0, 1, QueryResource.class,
            true, true, false, false, false, true, true, true);
        initEAttribute(getQueryResource_Modifiable(), ecorePackage.getEBoolean(), "modifiable", null, 0, 1, QueryResource.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getQueryResource_Container(), ecorePackage.getEJavaObject(), "container", null, 0, 1, QueryResource.class,
            true, true, false, false, false, true, true, true);

        initEClass(queryFolderEClass, QueryFolder.class, "QueryFolder", false, false, true);
        initEReference(getQueryFolder_QueryResource(), this.getQueryResource(), null, "queryResource", null, 0, -1, QueryFolder.class,
            false, false, true, true, false, false, true, false, true);
        initEAttribute(getQueryFolder_Parent(), ecorePackage.getEJavaObject(), "parent", null, 0, 1, QueryFolder.class,
            true, false, true, false, false, true, false, true);

        initEClass(queryEClass, Query.class, "Query", true, false, true);
        initEAttribute(getQuery_ServerLocation(), ecorePackage.getEString(), "serverLocation", null, 0, 1, Query.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getQuery_Type(), ecorePackage.getEString(), "type", null, 0, 1, Query.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getQuery_Provider(), ecorePackage.getEString(), "provider", null, 0, 1, Query.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getQuery_Default(), ecorePackage.getEBoolean(), "default", null, 0, 1, Query.class,
            false, false, true, false, false, true, false, true);

        initEClass(freeFormQueryEClass, FreeFormQuery.class, "FreeFormQuery", false, false, true);
        initEAttribute(getFreeFormQuery_FreeFormQuery(), ecorePackage.getEString(), "freeFormQuery", null, 0, 1, FreeFormQuery.class,
            false, false, true, false, false, true, false, true);

        initEClass(parameterizedQueryEClass, ParameterizedQuery.class, "ParameterizedQuery", false, false, true);
        initEReference(getParameterizedQuery_FilterResourceSet(), theFilterPackage.getFilterResourceSet(), null, "filterResourceSet", null, 0, 1,
            ParameterizedQuery.class, false, false, true, true, false, false, true, false, true);
        initEReference(getParameterizedQuery_DisplayFieldSet(), this.getDisplayFieldSet(), null, "displayFieldSet", null, 0, 1,
            ParameterizedQuery.class, false, false, true, true, false, false, true, false, true);

        initEClass(queryListEClass, QueryList.class, "QueryList", false, false, true);
        initEReference(getQueryList_QueryResource(), this.getQueryResource(), null, "queryResource", null, 0, -1, QueryList.class,
            false, false, true, true, false, false, true, false, true);

        initEClass(displayFieldEClass, DisplayField.class, "DisplayField", false, false, true);
        initEAttribute(getDisplayField_Field(), ecorePackage.getEString(), "field", null, 0, 1, DisplayField.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getDisplayField_Title(), ecorePackage.getEString(), "title", null, 0, 1, DisplayField.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getDisplayField_Show(), ecorePackage.getEBoolean(), "show", null, 0, 1, DisplayField.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getDisplayField_SortOrder(), ecorePackage.getEInt(), "sortOrder", null, 0, 1, DisplayField.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getDisplayField_SortType(), this.getSortType(), "sortType", "NoSort", 0, 1, DisplayField.class,
            false, false, true, false, false, true, false, true);

        initEClass(displayFieldSetEClass, DisplayFieldSet.class, "DisplayFieldSet", false, false, true);
        initEReference(getDisplayFieldSet_DisplayField(), this.getDisplayField(), null, "displayField", null, 0, -1, DisplayFieldSet.class,
            false, false, true, true, false, false, true, false, true);

        // Initialize enums and add enum literals
        initEEnum(sortTypeEEnum, SortType.class, "SortType");
        addEEnumLiteral(sortTypeEEnum, SortType.NO_SORT_LITERAL);
        addEEnumLiteral(sortTypeEEnum, SortType.ASCENDING_LITERAL);
        addEEnumLiteral(sortTypeEEnum, SortType.DESCENDING_LITERAL);

        // Create resource
        createResource(eNS_URI);
    }

} // QueryPackageImpl
