/* Stand-in for the client framework's query model factory implementation QueryFactoryImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.DisplayFieldSet;
import com.ibm.rational.query.core.FreeFormQuery;
import com.ibm.rational.query.core.ParameterizedQuery;
import com.ibm.rational.query.core.QueryFactory;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryList;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.SortType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class QueryFactoryImpl extends EFactoryImpl implements QueryFactory {
    public QueryFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case QueryPackage.QUERY_FOLDER: return createQueryFolder();
            case QueryPackage.FREE_FORM_QUERY: return createFreeFormQuery();
            case QueryPackage.PARAMETERIZED_QUERY: return createParameterizedQuery();
            case QueryPackage.QUERY_LIST: return createQueryList();
            case QueryPackage.DISPLAY_FIELD: return createDisplayField();
            case QueryPackage.DISPLAY_FIELD_SET: return createDisplayFieldSet();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public QueryFolder createQueryFolder() {
        QueryFolderImpl queryFolder = new QueryFolderImpl();
        return queryFolder;
    }

    public FreeFormQuery createFreeFormQuery() {
        FreeFormQueryImpl freeFormQuery = new FreeFormQueryImpl();
        return freeFormQuery;
    }

    public ParameterizedQuery createParameterizedQuery() {
        ParameterizedQueryImpl parameterizedQuery = new ParameterizedQueryImpl();
        return parameterizedQuery;
    }

    public QueryList createQueryList() {
        QueryListImpl queryList = new QueryListImpl();
        return queryList;
    }

    public DisplayField createDisplayField() {
        DisplayFieldImpl displayField = new DisplayFieldImpl();
        return displayField;
    }

    public DisplayFieldSet createDisplayFieldSet() {
        DisplayFieldSetImpl displayFieldSet = new DisplayFieldSetImpl();
        return displayFieldSet;
    }

    /** The SortType enumerator of a literal (files of saved queries carry it as text). */
    public Object createFromString(EDataType eDataType, String initialValue) {
        if (eDataType.getClassifierID() == QueryPackage.SORT_TYPE) {
            SortType result = SortType.get(initialValue);
            if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
            return result;
        }
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        if (eDataType.getClassifierID() == QueryPackage.SORT_TYPE) {
            return instanceValue == null ? null : instanceValue.toString();
        }
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }

    public QueryPackage getQueryPackage() {
        return (QueryPackage) getEPackage();
    }

} // QueryFactoryImpl
