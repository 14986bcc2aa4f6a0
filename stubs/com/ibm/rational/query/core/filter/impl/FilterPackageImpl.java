/* Stand-in for the client framework's query filter model package implementation FilterPackageImpl; called members only. */
package com.ibm.rational.query.core.filter.impl;

import com.ibm.rational.query.core.filter.FilterFactory;
import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.filter.FilterResourceSet;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FilterPackageImpl extends EPackageImpl implements FilterPackage {
    private EClass filterResourceEClass = null;

    private EClass filterResourceSetEClass = null;

    private EClass operatorEClass = null;

    private EClass operandEClass = null;

    private FilterPackageImpl() {
        super(eNS_URI, FilterFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     */
    public static FilterPackage init() {
        if (isInited) {
            return (FilterPackage) EPackage.Registry.INSTANCE.getEPackage(FilterPackage.eNS_URI);
        }

        // Obtain or create and register package
        FilterPackageImpl theFilterPackage = (FilterPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof FilterPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new FilterPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theFilterPackage.createPackageContents();

        // Initialize created meta-data
        theFilterPackage.initializePackageContents();

        return theFilterPackage;
    }

    public EClass getFilterResource() {
        return filterResourceEClass;
    }

    public EClass getFilterResourceSet() {
        return filterResourceSetEClass;
    }

    public EReference getFilterResourceSet_FilterResource() {
        return (EReference) filterResourceSetEClass.getEStructuralFeatures().get(0);
    }

    public EClass getOperator() {
        return operatorEClass;
    }

    public EAttribute getOperator_Name() {
        return (EAttribute) operatorEClass.getEStructuralFeatures().get(0);
    }

    public EReference getOperator_Operand() {
        return (EReference) operatorEClass.getEStructuralFeatures().get(1);
    }

    public EClass getOperand() {
        return operandEClass;
    }

    public EAttribute getOperand_OperandValue() {
        return (EAttribute) operandEClass.getEStructuralFeatures().get(0);
    }

    public FilterFactory getFilterFactory() {
        return (FilterFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features, in classifier id and feature id order
        filterResourceEClass = createEClass(FILTER_RESOURCE);

        filterResourceSetEClass = createEClass(FILTER_RESOURCE_SET);
        createEReference(filterResourceSetEClass, FILTER_RESOURCE_SET__FILTER_RESOURCE);

        operatorEClass = createEClass(OPERATOR);
        createEAttribute(operatorEClass, OPERATOR__NAME);
        createEReference(operatorEClass, OPERATOR__OPERAND);

        operandEClass = createEClass(OPERAND);
        createEAttribute(operandEClass, OPERAND__OPERAND_VALUE);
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

        // Initialize classes and features
        initEClass(filterResourceEClass, FilterResource.class, "FilterResource", true, false, true);

        initEClass(filterResourceSetEClass, FilterResourceSet.class, "FilterResourceSet", false, false, true);
        initEReference(getFilterResourceSet_FilterResource(), this.getFilterResource(), null, "filterResource", null, 0, -1,
            FilterResourceSet.class, false, false, true, true, false, false, true, false, true);

        initEClass(operatorEClass, Operator.class, "Operator", false, false, true);
        initEAttribute(getOperator_Name(), ecorePackage.getEString(), "name", null, 0, 1, Operator.class,
            false, false, true, false, false, true, false, true);
        initEReference(getOperator_Operand(), this.getOperand(), null, "operand", null, 0, -1, Operator.class,
            false, false, true, true, false, false, true, false, true);

        initEClass(operandEClass, Operand.class, "Operand", false, false, true);
        initEAttribute(getOperand_OperandValue(), ecorePackage.getEString(), "operandValue", null, 0, 1, Operand.class,
            false, false, true, false, false, true, false, true);

        // Create resource
        createResource(eNS_URI);
    }

} // FilterPackageImpl
