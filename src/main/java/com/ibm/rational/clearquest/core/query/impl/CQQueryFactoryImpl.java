/*
 * Creates the CQ query model objects and converts the WorkspaceType data type to and from text.
 * create(EClass) switches on the classifier id to one typed create method per concrete class.
 * CQQueryResource and CQQuery, which the package declares abstract, therefore fall through to an
 * IllegalArgumentException. The typed methods only call the protected constructors, except that
 * the parameterized query also receives its filter and display field sets from the framework
 * factories.
 */
package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.query.core.QueryFactory;
import com.ibm.rational.query.core.filter.FilterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>. It lives in the impl package because the impl
 * constructors are protected.
 */
public class CQQueryFactoryImpl extends EFactoryImpl implements CQQueryFactory {
    public CQQueryFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        // Any classifier id outside the five listed raises an exception naming the class.
        switch (eClass.getClassifierID()) {
            case CQQueryPackage.CQ_QUERY_FOLDER: return createCQQueryFolder();
            case CQQueryPackage.CQ_PARAMETERIZED_QUERY: return createCQParameterizedQuery();
            case CQQueryPackage.CQ_FREE_FORM_QUERY: return createCQFreeFormQuery();
            case CQQueryPackage.CQ_DISPLAY_FIELD: return createCQDisplayField();
            case CQQueryPackage.CQ_QUERY_LIST: return createCQQueryList();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case CQQueryPackage.WORKSPACE_TYPE: {
                // WorkspaceType.get does the lookup; a null result marks text it does not
                // recognize, which is reported as an invalid enumerator together with the
                // offending text.
                WorkspaceType result = WorkspaceType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
            }
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case CQQueryPackage.WORKSPACE_TYPE:
                // Null stays null, and a literal converts through its toString; only
                // WORKSPACE_TYPE is handled, matching createFromString.
                return instanceValue == null ? null : instanceValue.toString();
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public CQQueryFolder createCQQueryFolder() {
        CQQueryFolderImpl cqQueryFolder = new CQQueryFolderImpl();
        return cqQueryFolder;
    }

    /**
     * The new query holds an empty filter resource set and an empty display field set.
     */
    public CQParameterizedQuery createCQParameterizedQuery() {
        CQParameterizedQueryImpl cqParameterizedQuery = new CQParameterizedQueryImpl();
        // A new set is made on each call, so two queries made here never share a filter or display
        // field set.
        cqParameterizedQuery.setFilterResourceSet(FilterFactory.eINSTANCE.createFilterResourceSet());
        cqParameterizedQuery.setDisplayFieldSet(QueryFactory.eINSTANCE.createDisplayFieldSet());
        return cqParameterizedQuery;
    }

    public CQFreeFormQuery createCQFreeFormQuery() {
        CQFreeFormQueryImpl cqFreeFormQuery = new CQFreeFormQueryImpl();
        return cqFreeFormQuery;
    }

    public CQDisplayField createCQDisplayField() {
        CQDisplayFieldImpl cqDisplayField = new CQDisplayFieldImpl();
        return cqDisplayField;
    }

    public CQQueryList createCQQueryList() {
        CQQueryListImpl cqQueryList = new CQQueryListImpl();
        return cqQueryList;
    }

    public CQQueryPackage getCQQueryPackage() {
        // Returns the package this factory is attached to, cast to CQQueryPackage.
        return (CQQueryPackage) getEPackage();
    }

} // CQQueryFactoryImpl
