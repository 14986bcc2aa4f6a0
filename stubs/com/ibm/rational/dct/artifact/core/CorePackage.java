/* Stand-in for the client framework's artifact model package interface CorePackage; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.rational.dct.artifact.core.impl.CorePackageImpl;

/**
 * The <b>Package</b> for the artifact core model: one EClass per model interface, with the
 * feature ids that provider EClasses inherit as the prefix of their own feature lists.
 */
public interface CorePackage extends EPackage {

    String eNAME = "core";

    String eNS_URI = "http:///com/ibm/rational/dct/artifact/core.ecore";

    String eNS_PREFIX = "com.ibm.rational.dct.artifact.core";

    CorePackage eINSTANCE = CorePackageImpl.init();

    int ASSOCIABLE = 0;

    int ASSOCIABLE__ASSOCIATION_LIST = 0;
    int ASSOCIABLE__ACTION_WIDGET_LIST = 1;
    int ASSOCIABLE__ACTION_LIST = 2;
    int ASSOCIABLE__PROVIDER_LOCATION = 3;
    int ASSOCIABLE__UI = 4;

    int ARTIFACT = 1;

    int ARTIFACT__ATTRIBUTE_NAME_LIST = 5;
    int ARTIFACT__ATTRIBUTE_LIST = 6;
    int ARTIFACT__UPDATED_PROPERTY_LIST = 7;
    int ARTIFACT__PRODUCT = 8;
    int ARTIFACT__CREATION_DATE = 9;
    int ARTIFACT__NAME = 10;
    int ARTIFACT__ARTIFACT_TYPE = 11;
    int ARTIFACT__LAST_MODIFIED_DATE = 12;
    int ARTIFACT__PRODUCT_VERSION = 13;
    int ARTIFACT__PRIMARY_KEY_ATTRIBUTE = 14;
    int ARTIFACT__ARTIFACT_HIERARCHY = 15;
    int ARTIFACT__DELETED = 16;

    int ARTIFACT_TYPE = 2;

    int ARTIFACT_TYPE__TYPE_NAME = 5;
    int ARTIFACT_TYPE__ASSOC_ARTIFACT_TYPE_LIST = 6;
    int ARTIFACT_TYPE__DEFAULT_QUERY_FIELDS = 7;
    int ARTIFACT_TYPE__DEFAULT_ATTRIBUTE_LIST = 8;
    int ARTIFACT_TYPE__ALL_POSSIBLE_ACTION_LIST = 9;
    int ARTIFACT_TYPE__ALL_POSSIBLE_ACTION_WIDGET_LIST = 10;
    int ARTIFACT_TYPE__QUERY_PARM_LIST = 11;
    int ARTIFACT_TYPE__ARTIFACT_CREATOR_WIDGET = 12;
    int ARTIFACT_TYPE__ARTIFACT_CREATOR = 13;

    int ACTION = 3;

    int ACTION__NAME = 0;
    int ACTION__DESCRIPTION = 1;
    int ACTION__ENABLED = 2;

    int ACTION_RESULT = 4;

    int ACTION_RESULT__REASON_CODE = 0;
    int ACTION_RESULT__MESSAGE = 1;
    int ACTION_RESULT__MESSAGE_MODE = 2;
    int ACTION_RESULT__RETURN_VALUE_LIST = 3;
    int ACTION_RESULT__NESTED_RESULT_LIST = 4;
    int ACTION_RESULT__ASSOC_ACTION = 5;

    int ACTION_WIDGET = 5;

    int ACTION_WIDGET__ACTION = 0;
    int ACTION_WIDGET__U_I = 1;
    int ACTION_WIDGET__ENABLED = 2;

    int ACTION_SEPARATOR = 6;

    int ACTION_SUB_MENU = 7;

    int ACTION_SUB_MENU__ACTION_WIDGET_LIST = 3;

    int ATTRIBUTE = 8;

    int ATTRIBUTE__NAME = 0;
    int ATTRIBUTE__PROVIDER_FIELD_NAME = 1;
    int ATTRIBUTE__U_I = 2;
    int ATTRIBUTE__DESCRIPTOR = 3;
    int ATTRIBUTE__VALUE = 4;
    int ATTRIBUTE__HIDDEN = 5;
    int ATTRIBUTE__ASSOC_ARTIFACT = 6;

    int STRING_ATTRIBUTE = 9;

    int DATE_ATTRIBUTE = 10;

    int PRIMARY_KEY_ATTRIBUTE = 11;

    int ATTRIBUTE_DESCRIPTOR = 12;

    int ATTRIBUTE_DESCRIPTOR__NAME = 0;
    int ATTRIBUTE_DESCRIPTOR__TYPE = 1;
    int ATTRIBUTE_DESCRIPTOR__REQUIRED = 2;
    int ATTRIBUTE_DESCRIPTOR__CHOICES_LIST = 3;
    int ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED = 4;
    int ATTRIBUTE_DESCRIPTOR__MULTI_SELECT = 5;
    int ATTRIBUTE_DESCRIPTOR__MULTI_LINES = 6;
    int ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE = 7;
    int ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED = 8;
    int ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER = 9;

    int PARAMETER_DESCRIPTOR = 13;

    int PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE = 10;
    int PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE = 11;
    int PARAMETER_DESCRIPTOR__LENGTH_LIMIT = 12;

    int ATTRIBUTE_DESCRIPTOR_HELPER = 14;

    int ATTRIBUTE_VALUE = 15;

    int ATTRIBUTE_VALUE__VALUE = 0;
    int ATTRIBUTE_VALUE__MODIFIED = 1;

    int STRING_ATTRIBUTE_VALUE = 16;

    int LIST_ATTRIBUTE_VALUE = 17;

    int AUTHENTICATION = 18;

    int AUTHENTICATION__LOGIN_NAME = 0;
    int AUTHENTICATION__PASSWORD = 1;
    int AUTHENTICATION__PROVIDER_LOCATION = 2;

    int PARAMETER_LIST = 19;

    int PARAMETER_LIST__PARAMETER_LIST = 0;

    int AUTH_PARAMETER_LIST = 20;

    int PARAMETER = 21;

    int PARAMETER__NAME = 0;
    int PARAMETER__PROVIDER_FIELD_NAME = 1;
    int PARAMETER__READ_ONLY = 2;
    int PARAMETER__HIDDEN = 3;
    int PARAMETER__FILE_RESOURCE = 4;
    int PARAMETER__VALUE = 5;
    int PARAMETER__HELP = 6;
    int PARAMETER__DESCRIPTOR = 7;
    int PARAMETER__ASSOC_ARTIFACT = 8;
    int PARAMETER__U_I = 9;
    int PARAMETER__PROVIDER_VALUE = 10;
    int PARAMETER__DATA = 11;
    int PARAMETER__MESSAGE_TEXT = 12;

    int HELP_PROVIDER = 22;

    int HELP_PROVIDER__HELP_TEXT = 0;

    int PRODUCT = 23;

    int PRODUCT__NAME = 0;

    int PRODUCT_VERSION = 24;

    int PRODUCT_VERSION__NAME = 0;

    int PROVIDER = 25;

    int PROVIDER__NAME = 0;
    int PROVIDER__LOCATION_LIST = 1;
    int PROVIDER__CALLBACK = 2;

    int PROVIDER_LOCATION = 26;

    int PROVIDER_LOCATION__PROVIDER_SERVER = 0;
    int PROVIDER_LOCATION__NAME = 1;
    int PROVIDER_LOCATION__VERBOSE = 2;
    int PROVIDER_LOCATION__ARTIFACT_TYPE_LIST = 3;
    int PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST = 4;
    int PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST = 5;
    int PROVIDER_LOCATION__ARTIFACT_CREATORS = 6;
    int PROVIDER_LOCATION__PROVIDER = 7;
    int PROVIDER_LOCATION__AUTHENTICATION = 8;

    int QUERY_PARAMETER = 27;

    int QUERY_PARAMETER__NAME = 0;
    int QUERY_PARAMETER__U_I = 1;
    int QUERY_PARAMETER__OPERATOR_PARAMETER = 2;
    int QUERY_PARAMETER__OPERAND_PARAMETER = 3;

    int QUERY_PARAMETER_LIST = 28;

    int QUERY_PARAMETER_LIST__PARAMETER_LIST = 0;

    int STRING_HOLDER = 29;

    int STRING_HOLDER__STRING = 0;

    int UI = 30;

    int UI__LABEL = 0;
    int UI__ICON_FILE = 1;
    int UI__HOVER_TEXT = 2;
    int UI__U_I_TYPE = 3;

    int ARTIFACT_HIERARCHY = 31;

    int ATTRIBUTE_TYPE = 32;

    int UI_TYPE = 33;

    EClass getAssociable();

    EReference getAssociable_AssociationList();

    EReference getAssociable_ActionWidgetList();

    EReference getAssociable_ActionList();

    EReference getAssociable_ProviderLocation();

    EReference getAssociable_Ui();

    EClass getArtifact();

    EAttribute getArtifact_AttributeNameList();

    EReference getArtifact_AttributeList();

    EReference getArtifact_UpdatedPropertyList();

    EReference getArtifact_Product();

    EReference getArtifact_CreationDate();

    EReference getArtifact_Name();

    EReference getArtifact_ArtifactType();

    EReference getArtifact_LastModifiedDate();

    EReference getArtifact_ProductVersion();

    EReference getArtifact_PrimaryKeyAttribute();

    EAttribute getArtifact_ArtifactHierarchy();

    EAttribute getArtifact_Deleted();

    EClass getArtifactType();

    EAttribute getArtifactType_TypeName();

    EReference getArtifactType_AssocArtifactTypeList();

    EReference getArtifactType_DefaultQueryFields();

    EReference getArtifactType_DefaultAttributeList();

    EReference getArtifactType_AllPossibleActionList();

    EReference getArtifactType_AllPossibleActionWidgetList();

    EReference getArtifactType_QueryParmList();

    EReference getArtifactType_ArtifactCreatorWidget();

    EReference getArtifactType_ArtifactCreator();

    EClass getAction();

    EAttribute getAction_Name();

    EAttribute getAction_Description();

    EAttribute getAction_Enabled();

    EClass getActionResult();

    EAttribute getActionResult_ReasonCode();

    EAttribute getActionResult_Message();

    EAttribute getActionResult_MessageMode();

    EAttribute getActionResult_ReturnValueList();

    EReference getActionResult_NestedResultList();

    EReference getActionResult_AssocAction();

    EClass getActionWidget();

    EReference getActionWidget_Action();

    EReference getActionWidget_UI();

    EAttribute getActionWidget_Enabled();

    EClass getActionSeparator();

    EClass getActionSubMenu();

    EReference getActionSubMenu_ActionWidgetList();

    EClass getAttribute();

    EAttribute getAttribute_Name();

    EAttribute getAttribute_ProviderFieldName();

    EReference getAttribute_UI();

    EReference getAttribute_Descriptor();

    EReference getAttribute_Value();

    EAttribute getAttribute_Hidden();

    EReference getAttribute_AssocArtifact();

    EClass getStringAttribute();

    EClass getDateAttribute();

    EClass getPrimaryKeyAttribute();

    EClass getAttributeDescriptor();

    EAttribute getAttributeDescriptor_Name();

    EAttribute getAttributeDescriptor_Type();

    EAttribute getAttributeDescriptor_Required();

    EAttribute getAttributeDescriptor_ChoicesList();

    EAttribute getAttributeDescriptor_NonChoicesAllowed();

    EAttribute getAttributeDescriptor_MultiSelect();

    EAttribute getAttributeDescriptor_MultiLines();

    EReference getAttributeDescriptor_DefaultValue();

    EAttribute getAttributeDescriptor_ChoicesDelayed();

    EReference getAttributeDescriptor_AttributeDescriptorHelper();

    EClass getParameterDescriptor();

    EAttribute getParameterDescriptor_NewFileResource();

    EAttribute getParameterDescriptor_SaveFileResource();

    EAttribute getParameterDescriptor_LengthLimit();

    EClass getAttributeDescriptorHelper();

    EClass getAttributeValue();

    EAttribute getAttributeValue_Value();

    EAttribute getAttributeValue_Modified();

    EClass getStringAttributeValue();

    EClass getListAttributeValue();

    EClass getAuthentication();

    EAttribute getAuthentication_LoginName();

    EAttribute getAuthentication_Password();

    EReference getAuthentication_ProviderLocation();

    EClass getParameterList();

    EReference getParameterList_ParameterList();

    EClass getAuthParameterList();

    EClass getParameter();

    EAttribute getParameter_Name();

    EAttribute getParameter_ProviderFieldName();

    EAttribute getParameter_ReadOnly();

    EAttribute getParameter_Hidden();

    EAttribute getParameter_FileResource();

    EReference getParameter_Value();

    EReference getParameter_Help();

    EReference getParameter_Descriptor();

    EReference getParameter_AssocArtifact();

    EReference getParameter_UI();

    EReference getParameter_ProviderValue();

    EAttribute getParameter_Data();

    EAttribute getParameter_MessageText();

    EClass getHelpProvider();

    EAttribute getHelpProvider_HelpText();

    EClass getProduct();

    EAttribute getProduct_Name();

    EClass getProductVersion();

    EAttribute getProductVersion_Name();

    EClass getProvider();

    EAttribute getProvider_Name();

    EReference getProvider_LocationList();

    EAttribute getProvider_Callback();

    EClass getProviderLocation();

    EAttribute getProviderLocation_ProviderServer();

    EAttribute getProviderLocation_Name();

    EAttribute getProviderLocation_Verbose();

    EReference getProviderLocation_ArtifactTypeList();

    EReference getProviderLocation_ValidQueryOperatorList();

    EReference getProviderLocation_NoOperandOperatorList();

    EReference getProviderLocation_ArtifactCreators();

    EReference getProviderLocation_Provider();

    EReference getProviderLocation_Authentication();

    EClass getQueryParameter();

    EAttribute getQueryParameter_Name();

    EReference getQueryParameter_UI();

    EReference getQueryParameter_OperatorParameter();

    EReference getQueryParameter_OperandParameter();

    EClass getQueryParameterList();

    EReference getQueryParameterList_ParameterList();

    EClass getStringHolder();

    EAttribute getStringHolder_String();

    EClass getUI();

    EAttribute getUI_Label();

    EAttribute getUI_IconFile();

    EAttribute getUI_HoverText();

    EAttribute getUI_UIType();

    EEnum getArtifactHierarchy();

    EEnum getAttributeType();

    EEnum getUIType();

    CoreFactory getCoreFactory();

} // CorePackage
