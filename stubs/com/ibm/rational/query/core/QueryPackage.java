/* Stand-in for the client framework's query model package QueryPackage; called members only. */
package com.ibm.rational.query.core;

import com.ibm.rational.query.core.impl.QueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the query model. Feature ids are the indexes in eAllStructuralFeatures.
 */
public interface QueryPackage extends EPackage {
    String eNAME = "core";

    String eNS_URI = "http:///com/ibm/rational/query/core.ecore";

    String eNS_PREFIX = "com.ibm.rational.query.core";

    QueryPackage eINSTANCE = QueryPackageImpl.init();

    int QUERY_RESOURCE = 0;
    int QUERY_RESOURCE__NAME = 0;
    int QUERY_RESOURCE__PATH_NAME = 1;
    int QUERY_RESOURCE__MODIFIABLE = 2;
    int QUERY_RESOURCE__CONTAINER = 3;

    int QUERY_FOLDER = 1;
    int QUERY_FOLDER__NAME = 0;
    int QUERY_FOLDER__PATH_NAME = 1;
    int QUERY_FOLDER__MODIFIABLE = 2;
    int QUERY_FOLDER__CONTAINER = 3;
    int QUERY_FOLDER__QUERY_RESOURCE = 4;
    int QUERY_FOLDER__PARENT = 5;

    int QUERY = 2;
    int QUERY__NAME = 0;
    int QUERY__PATH_NAME = 1;
    int QUERY__MODIFIABLE = 2;
    int QUERY__CONTAINER = 3;
    int QUERY__SERVER_LOCATION = 4;
    int QUERY__TYPE = 5;
    int QUERY__PROVIDER = 6;
    int QUERY__DEFAULT = 7;

    int FREE_FORM_QUERY = 3;
    int FREE_FORM_QUERY__FREE_FORM_QUERY = 8;

    int PARAMETERIZED_QUERY = 4;
    int PARAMETERIZED_QUERY__FILTER_RESOURCE_SET = 8;
    int PARAMETERIZED_QUERY__DISPLAY_FIELD_SET = 9;

    int QUERY_LIST = 5;
    int QUERY_LIST__QUERY_RESOURCE = 0;

    int DISPLAY_FIELD = 6;
    int DISPLAY_FIELD__FIELD = 0;
    int DISPLAY_FIELD__TITLE = 1;
    int DISPLAY_FIELD__SHOW = 2;
    int DISPLAY_FIELD__SORT_ORDER = 3;
    int DISPLAY_FIELD__SORT_TYPE = 4;

    int DISPLAY_FIELD_SET = 7;
    int DISPLAY_FIELD_SET__DISPLAY_FIELD = 0;

    int SORT_TYPE = 8;

    EClass getQueryResource();

    EAttribute getQueryResource_Name();

    EAttribute getQueryResource_PathName();

    EAttribute getQueryResource_Modifiable();

    EAttribute getQueryResource_Container();

    EClass getQueryFolder();

    EReference getQueryFolder_QueryResource();

    EAttribute getQueryFolder_Parent();

    EClass getQuery();

    EAttribute getQuery_ServerLocation();

    EAttribute getQuery_Type();

    EAttribute getQuery_Provider();

    EAttribute getQuery_Default();

    EClass getFreeFormQuery();

    EAttribute getFreeFormQuery_FreeFormQuery();

    EClass getParameterizedQuery();

    EReference getParameterizedQuery_FilterResourceSet();

    EReference getParameterizedQuery_DisplayFieldSet();

    EClass getQueryList();

    EReference getQueryList_QueryResource();

    EClass getDisplayField();

    EAttribute getDisplayField_Field();

    EAttribute getDisplayField_Title();

    EAttribute getDisplayField_Show();

    EAttribute getDisplayField_SortOrder();

    EAttribute getDisplayField_SortType();

    EClass getDisplayFieldSet();

    EReference getDisplayFieldSet_DisplayField();

    EEnum getSortType();

    QueryFactory getQueryFactory();

} // QueryPackage
