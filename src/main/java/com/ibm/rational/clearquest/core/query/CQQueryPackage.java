/*
 * Declares the query model's metadata: its name, namespace URI and prefix, an int id for each
 * classifier and for each feature of each class, and accessors for the matching EClass, EAttribute
 * and EEnum objects. Reading eINSTANCE runs CQQueryPackageImpl.init(), and the accessors are
 * called on that instance. The int ids are compile-time constants, so code can use them without
 * initializing the package. getCQQueryFactory links the package to the factory that creates its
 * classes.
 */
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

    /**
     * The seven classes take classifier ids 0 to 6 in the order declared here, and the
     * WorkspaceType enum follows at 7.
     */
    int CQ_QUERY_RESOURCE = 0;

    /**
     * The resource's six own features take 4 to 9, leaving 0 to 3 for the four features inherited
     * from QueryResource.
     */
    int CQ_QUERY_RESOURCE__DB_ID = 4;

    int CQ_QUERY_RESOURCE__WORKSPACE_TYPE = 5;

    int CQ_QUERY_RESOURCE__CREATED = 6;

    int CQ_QUERY_RESOURCE__CHANGED = 7;

    int CQ_QUERY_RESOURCE__MASTERED_LOCALLY = 8;

    int CQ_QUERY_RESOURCE__MASTERSHIP_LOCATION = 9;

    int CQ_QUERY_FOLDER = 1;

    /**
     * The folder's one own feature is 12, so its inherited features fill 0 to 11.
     */
    int CQ_QUERY_FOLDER__RETRIEVE_FROM_SERVER = 12;

    int CQ_QUERY = 2;

    /**
     * For a query the same six resource features sit at 8 to 13, four higher than for
     * CQ_QUERY_RESOURCE, and the query def follows at 14. dbId is 4 for a resource but 8 for a
     * query, so an id only means something together with its classifier.
     */
    int CQ_QUERY__DB_ID = 8;

    int CQ_QUERY__WORKSPACE_TYPE = 9;

    int CQ_QUERY__CREATED = 10;

    int CQ_QUERY__CHANGED = 11;

    int CQ_QUERY__MASTERED_LOCALLY = 12;

    int CQ_QUERY__MASTERSHIP_LOCATION = 13;

    int CQ_QUERY__CQ_QUERY_DEF = 14;

    int CQ_PARAMETERIZED_QUERY = 3;

    /**
     * The parameterized query moves the block two places further (dbId 10, query def 16) and the
     * free-form query one place (dbId 9, query def 15), matching two and one more inherited
     * features ahead of them.
     */
    int CQ_PARAMETERIZED_QUERY__DB_ID = 10;

    int CQ_PARAMETERIZED_QUERY__WORKSPACE_TYPE = 11;

    int CQ_PARAMETERIZED_QUERY__CREATED = 12;

    int CQ_PARAMETERIZED_QUERY__CHANGED = 13;

    int CQ_PARAMETERIZED_QUERY__MASTERED_LOCALLY = 14;

    int CQ_PARAMETERIZED_QUERY__MASTERSHIP_LOCATION = 15;

    int CQ_PARAMETERIZED_QUERY__CQ_QUERY_DEF = 16;

    int CQ_FREE_FORM_QUERY = 4;

    int CQ_FREE_FORM_QUERY__DB_ID = 9;

    int CQ_FREE_FORM_QUERY__WORKSPACE_TYPE = 10;

    int CQ_FREE_FORM_QUERY__CREATED = 11;

    int CQ_FREE_FORM_QUERY__CHANGED = 12;

    int CQ_FREE_FORM_QUERY__MASTERED_LOCALLY = 13;

    int CQ_FREE_FORM_QUERY__MASTERSHIP_LOCATION = 14;

    int CQ_FREE_FORM_QUERY__CQ_QUERY_DEF = 15;

    int CQ_DISPLAY_FIELD = 5;

    int CQ_QUERY_LIST = 6;

    /**
     * The query list's own feature is 1, after one inherited feature at 0.
     */
    int CQ_QUERY_LIST__STARTUP_DB_ID = 1;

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
