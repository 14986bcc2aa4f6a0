package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.clearquest.core.query.impl.CQQueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent each class, each feature of each class,
 * and each enum. Feature ids count the features inherited from the framework query model first.
 *
 * @see com.ibm.rational.clearquest.core.query.CQQueryFactory
 */
public interface CQQueryPackage extends EPackage {
    String eNAME = "query";

    String eNS_URI = "http:///com/ibm/rational/clearquest/core/query.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.query";

    /**
     * The singleton instance of the package.
     */
    CQQueryPackage eINSTANCE = CQQueryPackageImpl.init();

    int CQ_QUERY_RESOURCE = 0;

    int CQ_QUERY_RESOURCE__NAME = 0;

    int CQ_QUERY_RESOURCE__PATH_NAME = 1;

    int CQ_QUERY_RESOURCE__MODIFIABLE = 2;

    int CQ_QUERY_RESOURCE__CONTAINER = 3;

    int CQ_QUERY_RESOURCE__DB_ID = 4;

    int CQ_QUERY_RESOURCE__WORKSPACE_TYPE = 5;

    int CQ_QUERY_RESOURCE__CREATED = 6;

    int CQ_QUERY_RESOURCE__CHANGED = 7;

    int CQ_QUERY_RESOURCE__MASTERED_LOCALLY = 8;

    int CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION = 9;

    int CQ_QUERY_RESOURCE_FEATURE_COUNT = 10;

    int CQ_QUERY_FOLDER = 1;

    int CQ_QUERY_FOLDER__NAME = 0;

    int CQ_QUERY_FOLDER__PATH_NAME = 1;

    int CQ_QUERY_FOLDER__MODIFIABLE = 2;

    int CQ_QUERY_FOLDER__CONTAINER = 3;

    int CQ_QUERY_FOLDER__QUERY_RESOURCE = 4;

    int CQ_QUERY_FOLDER__PARENT = 5;

    int CQ_QUERY_FOLDER__DB_ID = 6;

    int CQ_QUERY_FOLDER__WORKSPACE_TYPE = 7;

    int CQ_QUERY_FOLDER__CREATED = 8;

    int CQ_QUERY_FOLDER__CHANGED = 9;

    int CQ_QUERY_FOLDER__MASTERED_LOCALLY = 10;

    int CQ_QUERY_FOLDER__MASTERSHIP_LOCATION = 11;

    int CQ_QUERY_FOLDER__RETRIEVE_FROM_SERVER = 12;

    int CQ_QUERY_FOLDER_FEATURE_COUNT = 13;

    int CQ_QUERY = 2;

    int CQ_QUERY__NAME = 0;

    int CQ_QUERY__PATH_NAME = 1;

    int CQ_QUERY__MODIFIABLE = 2;

    int CQ_QUERY__CONTAINER = 3;

    int CQ_QUERY__SERVER_LOCATION = 4;

    int CQ_QUERY__TYPE = 5;

    int CQ_QUERY__PROVIDER = 6;

    int CQ_QUERY__DEFAULT = 7;

    int CQ_QUERY__DB_ID = 8;

    int CQ_QUERY__WORKSPACE_TYPE = 9;

    int CQ_QUERY__CREATED = 10;

    int CQ_QUERY__CHANGED = 11;

    int CQ_QUERY__MASTERED_LOCALLY = 12;

    int CQ_QUERY__MASTERSHIP_LOCATION = 13;

    int CQ_QUERY__CQ_QUERY_DEF = 14;

    int CQ_QUERY_FEATURE_COUNT = 15;

    int CQ_PARAMETERIZED_QUERY = 3;

    int CQ_PARAMETERIZED_QUERY__FILTER_RESOURCE_SET = 8;

    int CQ_PARAMETERIZED_QUERY__DISPLAY_FIELD_SET = 9;

    int CQ_PARAMETERIZED_QUERY__DB_ID = 10;

    int CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE = 11;

    int CQ_PARAMETERIZED_QUERY__CREATED = 12;

    int CQ_PARAMETERIZED_QUERY__CHANGED = 13;

    int CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY = 14;

    int CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION = 15;

    int CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF = 16;

    int CQ_PARAMETERIZED_QUERY_FEATURE_COUNT = 17;

    int CQ_FREE_FORM_QUERY = 4;

    int CQ_FREE_FORM_QUERY__FREE_FORM_QUERY = 8;

    int CQ_FREE_FORM_QUERY__DB_ID = 9;

    int CQ_FREE_FORM_QUERY__WORKSPACE_TYPE = 10;

    int CQ_FREE_FORM_QUERY__CREATED = 11;

    int CQ_FREE_FORM_QUERY__CHANGED = 12;

    int CQ_FREE_FORM_QUERY__MASTERED_LOCALLY = 13;

    int CQ_FREE_FORM_QUERY__MASTERSHIP_LOCATION = 14;

    int CQ_FREE_FORM_QUERY__CQ_QUERY_DEF = 15;

    int CQ_FREE_FORM_QUERY_FEATURE_COUNT = 16;

    int CQ_DISPLAY_FIELD = 5;

    int CQ_DISPLAY_FIELD_FEATURE_COUNT = 5;

    int CQ_QUERY_LIST = 6;

    int CQ_QUERY_LIST__QUERY_RESOURCE = 0;

    int CQ_QUERY_LIST__STARTUP_DB_ID = 1;

    int CQ_QUERY_LIST_FEATURE_COUNT = 2;

    int WORKSPACE_TYPE = 7;

    EClass getCQQueryResource();

    EAttribute getCQQueryResource_DbId();

    EAttribute getCQQueryResource_WorkspaceType();

    EAttribute getCQQueryResource_Created();

    EAttribute getCQQueryResource_Changed();

    EAttribute getCQQueryResource_MasteredLocally();

    EAttribute getCQQueryResource_MastershipLocation();

    EClass getCQQueryFolder();

    EAttribute getCQQueryFolder_RetrieveFromServer();

    EClass getCQQuery();

    EAttribute getCQQuery_CQQueryDef();

    EClass getCQParameterizedQuery();

    EClass getCQFreeFormQuery();

    EClass getCQDisplayField();

    EClass getCQQueryList();

    EAttribute getCQQueryList_StartupDbId();

    EEnum getWorkspaceType();

    CQQueryFactory getCQQueryFactory();

} // CQQueryPackage
