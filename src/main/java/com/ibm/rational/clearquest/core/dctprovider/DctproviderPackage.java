package com.ibm.rational.clearquest.core.dctprovider;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent each
 * class, each enum and each data type, and the feature ids of the provider location.
 */
public interface DctproviderPackage extends EPackage {
    /**
     * The package name.
     */
    String eNAME = "dctprovider";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http:///com/ibm/rational/clearquest/core/dctprovider.ecore";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "com.ibm.rational.clearquest.core.dctprovider";

    /**
     * The singleton instance of the package.
     */
    DctproviderPackage eINSTANCE = com.ibm.rational.clearquest.core.dctprovider.impl.DctproviderPackageImpl.init();

    // Classifier ids, in the order the package impl creates them.
    int CQ_PROVIDER_LOCATION = 0;

    /**
     * Ids follow the order in which the package impl creates the classifiers; inserting a class
     * renumbers every id after it.
     */
    int CQ_AUTH = 1;

    int CQ_AUTH_PARMS = 2;

    int CQ_ARTIFACT_TYPE = 3;

    int CQ_ARTIFACT = 4;

    int CQ_ACTION = 5;

    int CQ_PARAMETER = 6;

    int CQ_PARAMETER_LIST = 7;

    int CQ_QUERY_PARAMETER_LIST = 8;

    int CQ_ATTACHMENT_ARTIFACT_TYPE = 9;

    int CQ_ATTACHMENT_ARTIFACT = 10;

    int CQ_ATTACHMENT_ACTION = 11;

    int CQ_HISTORY_ARTIFACT_TYPE = 12;

    int CQ_HISTORY_ARTIFACT = 13;

    int CQ_ASSOCIATED_ARTIFACT_TYPE = 14;

    int CQ_ARTIFACT_TYPE_HOLDER = 15;

    int CQ_ARTIFACT_CREATOR_ACTION = 16;

    int CQ_ATTRIBUTE_DESCRIPTOR_HELPER = 17;

    int GROUP_ATTRIBUTE = 18;

    int GROUP_QUERY_PARAMETER = 19;

    int REMOTE_LINKS = 20;

    int CQ_RECORD_SCRIPT = 21;

    int CHANGE_PROFILE_ACTION = 22;

    int EDIT_NAMED_LIST_ACTION = 23;

    /**
     * Ids 24 to 27 are the enum and the three data types; the 24 classes come before them.
     */
    int LOADED_ATTRIBUTE_STATUS = 24;

    int CQ_SESSION = 25;

    int CQ_ENTITY = 26;

    int CQ_ENTITY_DEF = 27;

    // Feature ids of the CQ Provider Location class (index in its eAllStructuralFeatures).
    int CQ_PROVIDER_LOCATION__PROVIDER_SERVER = 0;

    int CQ_PROVIDER_LOCATION__NAME = 1;

    int CQ_PROVIDER_LOCATION__VERBOSE = 2;

    int CQ_PROVIDER_LOCATION__ARTIFACT_TYPE_LIST = 3;

    int CQ_PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST = 4;

    int CQ_PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST = 5;

    int CQ_PROVIDER_LOCATION__ARTIFACT_CREATORS = 6;

    int CQ_PROVIDER_LOCATION__PROVIDER = 7;

    int CQ_PROVIDER_LOCATION__AUTHENTICATION = 8;

    int CQ_PROVIDER_LOCATION__QUERY_LIST = 9;

    int CQ_PROVIDER_LOCATION__FEATURE_TYPE = 10;

    int CQ_PROVIDER_LOCATION__DEFECT_TYPE = 11;

    /**
     * Ids 12 to 14 are the three features CQProviderLocation adds; MULTISITE_ACTIVATED at 12 is
     * the thirteenth feature.
     */
    int CQ_PROVIDER_LOCATION__MULTISITE_ACTIVATED = 12;

    int CQ_PROVIDER_LOCATION__LOCAL_REPLICA_DB_ID = 13;

    int CQ_PROVIDER_LOCATION__USER_LOCALLY_REPLICATED = 14;

    /**
     * One accessor per classifier id above, in the same order.
     */
    EClass getCQProviderLocation();

    EClass getCQAuth();

    EClass getCQAuthParms();

    EClass getCQArtifactType();

    EClass getCQArtifact();

    EClass getCQAction();

    EClass getCQParameter();

    EClass getCQParameterList();

    EClass getCQQueryParameterList();

    EClass getCQAttachmentArtifactType();

    EClass getCQAttachmentArtifact();

    EClass getCQAttachmentAction();

    EClass getCQHistoryArtifactType();

    EClass getCQHistoryArtifact();

    EClass getCQAssociatedArtifactType();

    EClass getCQArtifactTypeHolder();

    EClass getCQArtifactCreatorAction();

    EClass getCQAttributeDescriptorHelper();

    EClass getGroupAttribute();

    EClass getGroupQueryParameter();

    EClass getRemoteLinks();

    EClass getCQRecordScript();

    EClass getChangeProfileAction();

    EClass getEditNamedListAction();

    /**
     * The only enum of the package.
     */
    EEnum getLoadedAttributeStatus();

    /**
     * The native session, entity and entity definition are held as data types, not modelled
     * classes.
     */
    EDataType getCQSession();

    EDataType getCQEntity();

    EDataType getCQEntityDef();

    DctproviderFactory getDctproviderFactory();

} // DctproviderPackage
