/*
 * Builds the metamodel for the filter model once: the abstract CQFilterResource class, the
 * concrete CQFilter and CQGroupFilter classes with their features, and the CQFilterType and
 * CQSubFilterType enumerations. init drives the build in a fixed order. It obtains or constructs
 * the package and sets isInited, then initializes the framework filter package it depends on. It
 * then calls createPackageContents and finally initializePackageContents. The feature getters look
 * each feature up by its position in its class's feature list, so they depend on the order in
 * which createPackageContents creates the features.
 */
package com.ibm.rational.clearquest.core.query.filter.impl;

import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilterPackage;
import com.ibm.rational.clearquest.core.query.filter.CQFilterResource;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.query.filter.CQSubFilterType;
import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.impl.FilterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * The filter classes extend the framework filter resource; the features are created in the id
 * order of the constants in CQFilterPackage.
 */
public class CQFilterPackageImpl extends EPackageImpl implements CQFilterPackage {
    /**
     * The metaclass fields stay null until createPackageContents runs, so a getter called earlier
     * returns null.
     */
    private EClass cqFilterResourceEClass = null;

    private EClass cqFilterEClass = null;

    private EClass cqGroupFilterEClass = null;

    private EEnum cqFilterTypeEEnum = null;

    private EEnum cqSubFilterTypeEEnum = null;

    /**
     * Private, so init is the only way an instance is made.
     */
    private CQFilterPackageImpl() {
        super(eNS_URI, CQFilterFactory.eINSTANCE);
    }

    /**
     * A static flag shared by all calls; once it is set, init only looks the package up in the
     * global registry.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     * The package is registered (by the constructor) before the framework package is touched.
     */
    public static CQFilterPackage init() {
        if (isInited) {
            return (CQFilterPackage) EPackage.Registry.INSTANCE.getEPackage(CQFilterPackage.eNS_URI);
        }

        // Obtain or create and register package
        CQFilterPackageImpl theCQFilterPackage = (CQFilterPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CQFilterPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CQFilterPackageImpl());

        // Set before the framework package is initialized, so a re-entrant call to init during
        // that step returns the registered instance rather than building a second one.
        isInited = true;

        // Initialize simple dependencies
        FilterPackageImpl.init();

        // Create package meta-data objects
        theCQFilterPackage.createPackageContents();

        // Initialize created meta-data
        theCQFilterPackage.initializePackageContents();

        return theCQFilterPackage;
    }

    public EClass getCQFilterResource() {
        return cqFilterResourceEClass;
    }

    public EClass getCQFilter() {
        return cqFilterEClass;
    }

    public EAttribute getCQFilter_Name() {
        // Index 0 is the first feature created for CQFilter (name); description is 1, operator 2
        // and filterType 3, following the creation order below. Reordering those creations would
        // make these getters return the wrong feature or fail the cast.
        return (EAttribute) cqFilterEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCQFilter_Description() {
        return (EAttribute) cqFilterEClass.getEStructuralFeatures().get(1);
    }

    public EReference getCQFilter_Operator() {
        return (EReference) cqFilterEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCQFilter_FilterType() {
        return (EAttribute) cqFilterEClass.getEStructuralFeatures().get(3);
    }

    public EClass getCQGroupFilter() {
        return cqGroupFilterEClass;
    }

    /**
     * For CQGroupFilter, index 0 is name and index 1 is filterResource, again following the
     * creation order.
     */
    public EAttribute getCQGroupFilter_Name() {
        return (EAttribute) cqGroupFilterEClass.getEStructuralFeatures().get(0);
    }

    public EReference getCQGroupFilter_FilterResource() {
        return (EReference) cqGroupFilterEClass.getEStructuralFeatures().get(1);
    }

    public EEnum getCQFilterType() {
        return cqFilterTypeEEnum;
    }

    public EEnum getCQSubFilterType() {
        return cqSubFilterTypeEEnum;
    }

    public CQFilterFactory getCQFilterFactory() {
        // The factory passed to the constructor, cast back to its typed interface.
        return (CQFilterFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. Guarded, so a second call does nothing.
     */
    public void createPackageContents() {
        // Guards against building the contents twice, which would add duplicate features to each
        // class.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        cqFilterResourceEClass = createEClass(CQ_FILTER_RESOURCE);

        // Each feature records the id constant passed here, while the getters above find it by
        // list position. Both orders have to agree.
        cqFilterEClass = createEClass(CQ_FILTER);
        createEAttribute(cqFilterEClass, CQ_FILTER__NAME);
        createEAttribute(cqFilterEClass, CQ_FILTER__DESCRIPTION);
        createEReference(cqFilterEClass, CQ_FILTER__OPERATOR);
        createEAttribute(cqFilterEClass, CQ_FILTER__FILTER_TYPE);

        cqGroupFilterEClass = createEClass(CQ_GROUP_FILTER);
        createEAttribute(cqGroupFilterEClass, CQ_GROUP_FILTER__NAME);
        createEReference(cqGroupFilterEClass, CQ_GROUP_FILTER__FILTER_RESOURCE);

        // Create enums
        cqFilterTypeEEnum = createEEnum(CQ_FILTER_TYPE);
        // The enumerations are created empty; their literals are added in
        // initializePackageContents.
        cqSubFilterTypeEEnum = createEEnum(CQ_SUB_FILTER_TYPE);
    }

    private boolean isInitialized = false;

    /**
     * Completes the initialization of the package and its meta-model. Guarded, so a second call
     * does nothing.
     */
    public void initializePackageContents() {
        // Guards against adding supertypes and literals twice.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        // The namespace prefix and URI set here identify the package in the registry and in
        // serialized models.
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        FilterPackage theFilterPackage = (FilterPackage) EPackage.Registry.INSTANCE.getEPackage(FilterPackage.eNS_URI);

        // Add supertypes to classes
        cqFilterResourceEClass.getESuperTypes().add(theFilterPackage.getFilterResource());
        // Both concrete classes inherit from CQFilterResource, which in turn extends the framework
        // FilterResource. The framework package must therefore already be registered, and init
        // ensures this by initializing it first.
        cqFilterEClass.getESuperTypes().add(this.getCQFilterResource());
        cqGroupFilterEClass.getESuperTypes().add(this.getCQFilterResource());

        // Initialize classes and features
        initEClass(cqFilterResourceEClass, CQFilterResource.class, "CQFilterResource", true, true);

        // The two false flags mark CQFilter as neither abstract nor an interface, which is why the
        // factory can instantiate it; CQFilterResource above passes true for both.
        initEClass(cqFilterEClass, CQFilter.class, "CQFilter", false, false);
        // An optional, single-valued string with no default (bounds 0 to 1).
        initEAttribute(getCQFilter_Name(), ecorePackage.getEString(), "name", null, 0, 1, CQFilter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQFilter_Description(), ecorePackage.getEString(), "description", null, 0, 1, CQFilter.class, false, false, true, false, false, true, false, true);
        // The operator reference has no opposite, is contained (the fourth flag) and holds at most
        // one value. Containment is why CQFilterImpl.setOperator goes through eInverseAdd and
        // eInverseRemove.
        initEReference(getCQFilter_Operator(), theFilterPackage.getOperator(), null, "operator", null, 0, 1, CQFilter.class, false, false, true, true, false, false, true, false, true);
        // The default is given as the literal text "STATIC", which is typed by the CQFilterType
        // enumeration created above.
        initEAttribute(getCQFilter_FilterType(), this.getCQFilterType(), "filterType", "STATIC", 0, 1, CQFilter.class, false, false, true, false, false, true, false, true);

        initEClass(cqGroupFilterEClass, CQGroupFilter.class, "CQGroupFilter", false, false);
        initEAttribute(getCQGroupFilter_Name(), ecorePackage.getEString(), "name", null, 0, 1, CQGroupFilter.class, false, false, true, false, false, true, false, true);
        // An upper bound of -1 makes the list unbounded. Typed as the framework FilterResource and
        // contained, it lets a group own filters and other groups.
        initEReference(getCQGroupFilter_FilterResource(), theFilterPackage.getFilterResource(), null, "filterResource", null, 0, -1, CQGroupFilter.class, false, false, true, true, false, false, true, false, true);

        // Initialize enums and add enum literals
        initEEnum(cqFilterTypeEEnum, CQFilterType.class, "CQFilterType");
        // Literals are registered in this order on the enumeration.
        addEEnumLiteral(cqFilterTypeEEnum, CQFilterType.STATIC_LITERAL);
        addEEnumLiteral(cqFilterTypeEEnum, CQFilterType.DYNAMIC_LITERAL);

        initEEnum(cqSubFilterTypeEEnum, CQSubFilterType.class, "CQSubFilterType");
        // The sub-filter type has a single literal.
        addEEnumLiteral(cqSubFilterTypeEEnum, CQSubFilterType.DYNAMIC_SET_LITERAL);

        // Create resource
        createResource(eNS_URI);
    }

} // CQFilterPackageImpl
