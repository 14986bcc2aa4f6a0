/* Stand-in for the client framework's artifact model package implementation CorePackageImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSeparator;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Associable;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeDescriptorHelper;
import com.ibm.rational.dct.artifact.core.AttributeType;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.DateAttribute;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.ListAttributeValue;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.PrimaryKeyAttribute;
import com.ibm.rational.dct.artifact.core.Product;
import com.ibm.rational.dct.artifact.core.ProductVersion;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.ibm.rational.dct.artifact.core.StringAttributeValue;
import com.ibm.rational.dct.artifact.core.StringHolder;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.artifact.core.UIType;

/**
 * The package of the artifact core model, built in createPackageContents and
 * initializePackageContents like the generated provider packages.
 */
public class CorePackageImpl extends EPackageImpl implements CorePackage {

    private EClass associableEClass = null;

    private EClass artifactEClass = null;

    private EClass artifactTypeEClass = null;

    private EClass actionEClass = null;

    private EClass actionResultEClass = null;

    private EClass actionWidgetEClass = null;

    private EClass actionSeparatorEClass = null;

    private EClass actionSubMenuEClass = null;

    private EClass attributeEClass = null;

    private EClass stringAttributeEClass = null;

    private EClass dateAttributeEClass = null;

    private EClass primaryKeyAttributeEClass = null;

    private EClass attributeDescriptorEClass = null;

    private EClass parameterDescriptorEClass = null;

    private EClass attributeDescriptorHelperEClass = null;

    private EClass attributeValueEClass = null;

    private EClass stringAttributeValueEClass = null;

    private EClass listAttributeValueEClass = null;

    private EClass authenticationEClass = null;

    private EClass parameterListEClass = null;

    private EClass authParameterListEClass = null;

    private EClass parameterEClass = null;

    private EClass helpProviderEClass = null;

    private EClass productEClass = null;

    private EClass productVersionEClass = null;

    private EClass providerEClass = null;

    private EClass providerLocationEClass = null;

    private EClass queryParameterEClass = null;

    private EClass queryParameterListEClass = null;

    private EClass stringHolderEClass = null;

    private EClass uIEClass = null;

    private EEnum artifactHierarchyEEnum = null;

    private EEnum attributeTypeEEnum = null;

    private EEnum uITypeEEnum = null;

    private CorePackageImpl() {
        super(eNS_URI, CoreFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, initializes and registers the package on the first call; later calls return the
     * registered instance.
     */
    public static CorePackage init() {
        if (isInited) {
            return (CorePackage) EPackage.Registry.INSTANCE.getEPackage(CorePackage.eNS_URI);
        }

        // Obtain or create and register package
        CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) instanceof CorePackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) : new CorePackageImpl());

        isInited = true;

        // Create package meta-data objects
        theCorePackage.createPackageContents();

        // Initialize created meta-data
        theCorePackage.initializePackageContents();

        EPackage.Registry.INSTANCE.put(CorePackage.eNS_URI, theCorePackage);
        return theCorePackage;
    }

    public EClass getAssociable() {
        return associableEClass;
    }

    public EReference getAssociable_AssociationList() {
        return (EReference) associableEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAssociable_ActionWidgetList() {
        return (EReference) associableEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAssociable_ActionList() {
        return (EReference) associableEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAssociable_ProviderLocation() {
        return (EReference) associableEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAssociable_Ui() {
        return (EReference) associableEClass.getEStructuralFeatures().get(4);
    }

    public EClass getArtifact() {
        return artifactEClass;
    }

    public EAttribute getArtifact_AttributeNameList() {
        return (EAttribute) artifactEClass.getEStructuralFeatures().get(0);
    }

    public EReference getArtifact_AttributeList() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(1);
    }

    public EReference getArtifact_UpdatedPropertyList() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(2);
    }

    public EReference getArtifact_Product() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(3);
    }

    public EReference getArtifact_CreationDate() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(4);
    }

    public EReference getArtifact_Name() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(5);
    }

    public EReference getArtifact_ArtifactType() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(6);
    }

    public EReference getArtifact_LastModifiedDate() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(7);
    }

    public EReference getArtifact_ProductVersion() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(8);
    }

    public EReference getArtifact_PrimaryKeyAttribute() {
        return (EReference) artifactEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getArtifact_ArtifactHierarchy() {
        return (EAttribute) artifactEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getArtifact_Deleted() {
        return (EAttribute) artifactEClass.getEStructuralFeatures().get(11);
    }

    public EClass getArtifactType() {
        return artifactTypeEClass;
    }

    public EAttribute getArtifactType_TypeName() {
        return (EAttribute) artifactTypeEClass.getEStructuralFeatures().get(0);
    }

    public EReference getArtifactType_AssocArtifactTypeList() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getArtifactType_DefaultQueryFields() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getArtifactType_DefaultAttributeList() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getArtifactType_AllPossibleActionList() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getArtifactType_AllPossibleActionWidgetList() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(5);
    }

    public EReference getArtifactType_QueryParmList() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(6);
    }

    public EReference getArtifactType_ArtifactCreatorWidget() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(7);
    }

    public EReference getArtifactType_ArtifactCreator() {
        return (EReference) artifactTypeEClass.getEStructuralFeatures().get(8);
    }

    public EClass getAction() {
        return actionEClass;
    }

    public EAttribute getAction_Name() {
        return (EAttribute) actionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAction_Description() {
        return (EAttribute) actionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAction_Enabled() {
        return (EAttribute) actionEClass.getEStructuralFeatures().get(2);
    }

    public EClass getActionResult() {
        return actionResultEClass;
    }

    public EAttribute getActionResult_ReasonCode() {
        return (EAttribute) actionResultEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getActionResult_Message() {
        return (EAttribute) actionResultEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getActionResult_MessageMode() {
        return (EAttribute) actionResultEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getActionResult_ReturnValueList() {
        return (EAttribute) actionResultEClass.getEStructuralFeatures().get(3);
    }

    public EReference getActionResult_NestedResultList() {
        return (EReference) actionResultEClass.getEStructuralFeatures().get(4);
    }

    public EReference getActionResult_AssocAction() {
        return (EReference) actionResultEClass.getEStructuralFeatures().get(5);
    }

    public EClass getActionWidget() {
        return actionWidgetEClass;
    }

    public EReference getActionWidget_Action() {
        return (EReference) actionWidgetEClass.getEStructuralFeatures().get(0);
    }

    public EReference getActionWidget_UI() {
        return (EReference) actionWidgetEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getActionWidget_Enabled() {
        return (EAttribute) actionWidgetEClass.getEStructuralFeatures().get(2);
    }

    public EClass getActionSeparator() {
        return actionSeparatorEClass;
    }

    public EClass getActionSubMenu() {
        return actionSubMenuEClass;
    }

    public EReference getActionSubMenu_ActionWidgetList() {
        return (EReference) actionSubMenuEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAttribute() {
        return attributeEClass;
    }

    public EAttribute getAttribute_Name() {
        return (EAttribute) attributeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAttribute_ProviderFieldName() {
        return (EAttribute) attributeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAttribute_UI() {
        return (EReference) attributeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAttribute_Descriptor() {
        return (EReference) attributeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAttribute_Value() {
        return (EReference) attributeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getAttribute_Hidden() {
        return (EAttribute) attributeEClass.getEStructuralFeatures().get(5);
    }

    public EReference getAttribute_AssocArtifact() {
        return (EReference) attributeEClass.getEStructuralFeatures().get(6);
    }

    public EClass getStringAttribute() {
        return stringAttributeEClass;
    }

    public EClass getDateAttribute() {
        return dateAttributeEClass;
    }

    public EClass getPrimaryKeyAttribute() {
        return primaryKeyAttributeEClass;
    }

    public EClass getAttributeDescriptor() {
        return attributeDescriptorEClass;
    }

    public EAttribute getAttributeDescriptor_Name() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAttributeDescriptor_Type() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAttributeDescriptor_Required() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getAttributeDescriptor_ChoicesList() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getAttributeDescriptor_NonChoicesAllowed() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getAttributeDescriptor_MultiSelect() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getAttributeDescriptor_MultiLines() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(6);
    }

    public EReference getAttributeDescriptor_DefaultValue() {
        return (EReference) attributeDescriptorEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getAttributeDescriptor_ChoicesDelayed() {
        return (EAttribute) attributeDescriptorEClass.getEStructuralFeatures().get(8);
    }

    public EReference getAttributeDescriptor_AttributeDescriptorHelper() {
        return (EReference) attributeDescriptorEClass.getEStructuralFeatures().get(9);
    }

    public EClass getParameterDescriptor() {
        return parameterDescriptorEClass;
    }

    public EAttribute getParameterDescriptor_NewFileResource() {
        return (EAttribute) parameterDescriptorEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getParameterDescriptor_SaveFileResource() {
        return (EAttribute) parameterDescriptorEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getParameterDescriptor_LengthLimit() {
        return (EAttribute) parameterDescriptorEClass.getEStructuralFeatures().get(2);
    }

    public EClass getAttributeDescriptorHelper() {
        return attributeDescriptorHelperEClass;
    }

    public EClass getAttributeValue() {
        return attributeValueEClass;
    }

    public EAttribute getAttributeValue_Value() {
        return (EAttribute) attributeValueEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAttributeValue_Modified() {
        return (EAttribute) attributeValueEClass.getEStructuralFeatures().get(1);
    }

    public EClass getStringAttributeValue() {
        return stringAttributeValueEClass;
    }

    public EClass getListAttributeValue() {
        return listAttributeValueEClass;
    }

    public EClass getAuthentication() {
        return authenticationEClass;
    }

    public EAttribute getAuthentication_LoginName() {
        return (EAttribute) authenticationEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAuthentication_Password() {
        return (EAttribute) authenticationEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAuthentication_ProviderLocation() {
        return (EReference) authenticationEClass.getEStructuralFeatures().get(2);
    }

    public EClass getParameterList() {
        return parameterListEClass;
    }

    public EReference getParameterList_ParameterList() {
        return (EReference) parameterListEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAuthParameterList() {
        return authParameterListEClass;
    }

    public EClass getParameter() {
        return parameterEClass;
    }

    public EAttribute getParameter_Name() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getParameter_ProviderFieldName() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getParameter_ReadOnly() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getParameter_Hidden() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getParameter_FileResource() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(4);
    }

    public EReference getParameter_Value() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(5);
    }

    public EReference getParameter_Help() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(6);
    }

    public EReference getParameter_Descriptor() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(7);
    }

    public EReference getParameter_AssocArtifact() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(8);
    }

    public EReference getParameter_UI() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(9);
    }

    public EReference getParameter_ProviderValue() {
        return (EReference) parameterEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getParameter_Data() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(11);
    }

    public EAttribute getParameter_MessageText() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(12);
    }

    public EClass getHelpProvider() {
        return helpProviderEClass;
    }

    public EAttribute getHelpProvider_HelpText() {
        return (EAttribute) helpProviderEClass.getEStructuralFeatures().get(0);
    }

    public EClass getProduct() {
        return productEClass;
    }

    public EAttribute getProduct_Name() {
        return (EAttribute) productEClass.getEStructuralFeatures().get(0);
    }

    public EClass getProductVersion() {
        return productVersionEClass;
    }

    public EAttribute getProductVersion_Name() {
        return (EAttribute) productVersionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getProvider() {
        return providerEClass;
    }

    public EAttribute getProvider_Name() {
        return (EAttribute) providerEClass.getEStructuralFeatures().get(0);
    }

    public EReference getProvider_LocationList() {
        return (EReference) providerEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getProvider_Callback() {
        return (EAttribute) providerEClass.getEStructuralFeatures().get(2);
    }

    public EClass getProviderLocation() {
        return providerLocationEClass;
    }

    public EAttribute getProviderLocation_ProviderServer() {
        return (EAttribute) providerLocationEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getProviderLocation_Name() {
        return (EAttribute) providerLocationEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getProviderLocation_Verbose() {
        return (EAttribute) providerLocationEClass.getEStructuralFeatures().get(2);
    }

    public EReference getProviderLocation_ArtifactTypeList() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(3);
    }

    public EReference getProviderLocation_ValidQueryOperatorList() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(4);
    }

    public EReference getProviderLocation_NoOperandOperatorList() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(5);
    }

    public EReference getProviderLocation_ArtifactCreators() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(6);
    }

    public EReference getProviderLocation_Provider() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(7);
    }

    public EReference getProviderLocation_Authentication() {
        return (EReference) providerLocationEClass.getEStructuralFeatures().get(8);
    }

    public EClass getQueryParameter() {
        return queryParameterEClass;
    }

    public EAttribute getQueryParameter_Name() {
        return (EAttribute) queryParameterEClass.getEStructuralFeatures().get(0);
    }

    public EReference getQueryParameter_UI() {
        return (EReference) queryParameterEClass.getEStructuralFeatures().get(1);
    }

    public EReference getQueryParameter_OperatorParameter() {
        return (EReference) queryParameterEClass.getEStructuralFeatures().get(2);
    }

    public EReference getQueryParameter_OperandParameter() {
        return (EReference) queryParameterEClass.getEStructuralFeatures().get(3);
    }

    public EClass getQueryParameterList() {
        return queryParameterListEClass;
    }

    public EReference getQueryParameterList_ParameterList() {
        return (EReference) queryParameterListEClass.getEStructuralFeatures().get(0);
    }

    public EClass getStringHolder() {
        return stringHolderEClass;
    }

    public EAttribute getStringHolder_String() {
        return (EAttribute) stringHolderEClass.getEStructuralFeatures().get(0);
    }

    public EClass getUI() {
        return uIEClass;
    }

    public EAttribute getUI_Label() {
        return (EAttribute) uIEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getUI_IconFile() {
        return (EAttribute) uIEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getUI_HoverText() {
        return (EAttribute) uIEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getUI_UIType() {
        return (EAttribute) uIEClass.getEStructuralFeatures().get(3);
    }

    public EEnum getArtifactHierarchy() {
        return artifactHierarchyEEnum;
    }

    public EEnum getAttributeType() {
        return attributeTypeEEnum;
    }

    public EEnum getUIType() {
        return uITypeEEnum;
    }

    public CoreFactory getCoreFactory() {
        return (CoreFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        associableEClass = createEClass(ASSOCIABLE);
        createEReference(associableEClass, ASSOCIABLE__ASSOCIATION_LIST);
        createEReference(associableEClass, ASSOCIABLE__ACTION_WIDGET_LIST);
        createEReference(associableEClass, ASSOCIABLE__ACTION_LIST);
        createEReference(associableEClass, ASSOCIABLE__PROVIDER_LOCATION);
        createEReference(associableEClass, ASSOCIABLE__UI);

        artifactEClass = createEClass(ARTIFACT);
        createEAttribute(artifactEClass, ARTIFACT__ATTRIBUTE_NAME_LIST);
        createEReference(artifactEClass, ARTIFACT__ATTRIBUTE_LIST);
        createEReference(artifactEClass, ARTIFACT__UPDATED_PROPERTY_LIST);
        createEReference(artifactEClass, ARTIFACT__PRODUCT);
        createEReference(artifactEClass, ARTIFACT__CREATION_DATE);
        createEReference(artifactEClass, ARTIFACT__NAME);
        createEReference(artifactEClass, ARTIFACT__ARTIFACT_TYPE);
        createEReference(artifactEClass, ARTIFACT__LAST_MODIFIED_DATE);
        createEReference(artifactEClass, ARTIFACT__PRODUCT_VERSION);
        createEReference(artifactEClass, ARTIFACT__PRIMARY_KEY_ATTRIBUTE);
        createEAttribute(artifactEClass, ARTIFACT__ARTIFACT_HIERARCHY);
        createEAttribute(artifactEClass, ARTIFACT__DELETED);

        artifactTypeEClass = createEClass(ARTIFACT_TYPE);
        createEAttribute(artifactTypeEClass, ARTIFACT_TYPE__TYPE_NAME);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__ASSOC_ARTIFACT_TYPE_LIST);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__DEFAULT_QUERY_FIELDS);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__DEFAULT_ATTRIBUTE_LIST);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__ALL_POSSIBLE_ACTION_LIST);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__ALL_POSSIBLE_ACTION_WIDGET_LIST);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__QUERY_PARM_LIST);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__ARTIFACT_CREATOR_WIDGET);
        createEReference(artifactTypeEClass, ARTIFACT_TYPE__ARTIFACT_CREATOR);

        actionEClass = createEClass(ACTION);
        createEAttribute(actionEClass, ACTION__NAME);
        createEAttribute(actionEClass, ACTION__DESCRIPTION);
        createEAttribute(actionEClass, ACTION__ENABLED);

        actionResultEClass = createEClass(ACTION_RESULT);
        createEAttribute(actionResultEClass, ACTION_RESULT__REASON_CODE);
        createEAttribute(actionResultEClass, ACTION_RESULT__MESSAGE);
        createEAttribute(actionResultEClass, ACTION_RESULT__MESSAGE_MODE);
        createEAttribute(actionResultEClass, ACTION_RESULT__RETURN_VALUE_LIST);
        createEReference(actionResultEClass, ACTION_RESULT__NESTED_RESULT_LIST);
        createEReference(actionResultEClass, ACTION_RESULT__ASSOC_ACTION);

        actionWidgetEClass = createEClass(ACTION_WIDGET);
        createEReference(actionWidgetEClass, ACTION_WIDGET__ACTION);
        createEReference(actionWidgetEClass, ACTION_WIDGET__U_I);
        createEAttribute(actionWidgetEClass, ACTION_WIDGET__ENABLED);

        actionSeparatorEClass = createEClass(ACTION_SEPARATOR);

        actionSubMenuEClass = createEClass(ACTION_SUB_MENU);
        createEReference(actionSubMenuEClass, ACTION_SUB_MENU__ACTION_WIDGET_LIST);

        attributeEClass = createEClass(ATTRIBUTE);
        createEAttribute(attributeEClass, ATTRIBUTE__NAME);
        createEAttribute(attributeEClass, ATTRIBUTE__PROVIDER_FIELD_NAME);
        createEReference(attributeEClass, ATTRIBUTE__U_I);
        createEReference(attributeEClass, ATTRIBUTE__DESCRIPTOR);
        createEReference(attributeEClass, ATTRIBUTE__VALUE);
        createEAttribute(attributeEClass, ATTRIBUTE__HIDDEN);
        createEReference(attributeEClass, ATTRIBUTE__ASSOC_ARTIFACT);

        stringAttributeEClass = createEClass(STRING_ATTRIBUTE);

        dateAttributeEClass = createEClass(DATE_ATTRIBUTE);

        primaryKeyAttributeEClass = createEClass(PRIMARY_KEY_ATTRIBUTE);

        attributeDescriptorEClass = createEClass(ATTRIBUTE_DESCRIPTOR);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__NAME);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__TYPE);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__REQUIRED);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__CHOICES_LIST);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__MULTI_SELECT);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__MULTI_LINES);
        createEReference(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE);
        createEAttribute(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED);
        createEReference(attributeDescriptorEClass, ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER);

        parameterDescriptorEClass = createEClass(PARAMETER_DESCRIPTOR);
        createEAttribute(parameterDescriptorEClass, PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE);
        createEAttribute(parameterDescriptorEClass, PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE);
        createEAttribute(parameterDescriptorEClass, PARAMETER_DESCRIPTOR__LENGTH_LIMIT);

        attributeDescriptorHelperEClass = createEClass(ATTRIBUTE_DESCRIPTOR_HELPER);

        attributeValueEClass = createEClass(ATTRIBUTE_VALUE);
        createEAttribute(attributeValueEClass, ATTRIBUTE_VALUE__VALUE);
        createEAttribute(attributeValueEClass, ATTRIBUTE_VALUE__MODIFIED);

        stringAttributeValueEClass = createEClass(STRING_ATTRIBUTE_VALUE);

        listAttributeValueEClass = createEClass(LIST_ATTRIBUTE_VALUE);

        authenticationEClass = createEClass(AUTHENTICATION);
        createEAttribute(authenticationEClass, AUTHENTICATION__LOGIN_NAME);
        createEAttribute(authenticationEClass, AUTHENTICATION__PASSWORD);
        createEReference(authenticationEClass, AUTHENTICATION__PROVIDER_LOCATION);

        parameterListEClass = createEClass(PARAMETER_LIST);
        createEReference(parameterListEClass, PARAMETER_LIST__PARAMETER_LIST);

        authParameterListEClass = createEClass(AUTH_PARAMETER_LIST);

        parameterEClass = createEClass(PARAMETER);
        createEAttribute(parameterEClass, PARAMETER__NAME);
        createEAttribute(parameterEClass, PARAMETER__PROVIDER_FIELD_NAME);
        createEAttribute(parameterEClass, PARAMETER__READ_ONLY);
        createEAttribute(parameterEClass, PARAMETER__HIDDEN);
        createEAttribute(parameterEClass, PARAMETER__FILE_RESOURCE);
        createEReference(parameterEClass, PARAMETER__VALUE);
        createEReference(parameterEClass, PARAMETER__HELP);
        createEReference(parameterEClass, PARAMETER__DESCRIPTOR);
        createEReference(parameterEClass, PARAMETER__ASSOC_ARTIFACT);
        createEReference(parameterEClass, PARAMETER__U_I);
        createEReference(parameterEClass, PARAMETER__PROVIDER_VALUE);
        createEAttribute(parameterEClass, PARAMETER__DATA);
        createEAttribute(parameterEClass, PARAMETER__MESSAGE_TEXT);

        helpProviderEClass = createEClass(HELP_PROVIDER);
        createEAttribute(helpProviderEClass, HELP_PROVIDER__HELP_TEXT);

        productEClass = createEClass(PRODUCT);
        createEAttribute(productEClass, PRODUCT__NAME);

        productVersionEClass = createEClass(PRODUCT_VERSION);
        createEAttribute(productVersionEClass, PRODUCT_VERSION__NAME);

        providerEClass = createEClass(PROVIDER);
        createEAttribute(providerEClass, PROVIDER__NAME);
        createEReference(providerEClass, PROVIDER__LOCATION_LIST);
        createEAttribute(providerEClass, PROVIDER__CALLBACK);

        providerLocationEClass = createEClass(PROVIDER_LOCATION);
        createEAttribute(providerLocationEClass, PROVIDER_LOCATION__PROVIDER_SERVER);
        createEAttribute(providerLocationEClass, PROVIDER_LOCATION__NAME);
        createEAttribute(providerLocationEClass, PROVIDER_LOCATION__VERBOSE);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__ARTIFACT_TYPE_LIST);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__VALID_QUERY_OPERATOR_LIST);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__NO_OPERAND_OPERATOR_LIST);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__ARTIFACT_CREATORS);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__PROVIDER);
        createEReference(providerLocationEClass, PROVIDER_LOCATION__AUTHENTICATION);

        queryParameterEClass = createEClass(QUERY_PARAMETER);
        createEAttribute(queryParameterEClass, QUERY_PARAMETER__NAME);
        createEReference(queryParameterEClass, QUERY_PARAMETER__U_I);
        createEReference(queryParameterEClass, QUERY_PARAMETER__OPERATOR_PARAMETER);
        createEReference(queryParameterEClass, QUERY_PARAMETER__OPERAND_PARAMETER);

        queryParameterListEClass = createEClass(QUERY_PARAMETER_LIST);
        createEReference(queryParameterListEClass, QUERY_PARAMETER_LIST__PARAMETER_LIST);

        stringHolderEClass = createEClass(STRING_HOLDER);
        createEAttribute(stringHolderEClass, STRING_HOLDER__STRING);

        uIEClass = createEClass(UI);
        createEAttribute(uIEClass, UI__LABEL);
        createEAttribute(uIEClass, UI__ICON_FILE);
        createEAttribute(uIEClass, UI__HOVER_TEXT);
        createEAttribute(uIEClass, UI__U_I_TYPE);

        // Create enums
        artifactHierarchyEEnum = createEEnum(ARTIFACT_HIERARCHY);
        attributeTypeEEnum = createEEnum(ATTRIBUTE_TYPE);
        uITypeEEnum = createEEnum(UI_TYPE);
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

        // Add supertypes to classes
        artifactEClass.getESuperTypes().add(this.getAssociable());
        artifactTypeEClass.getESuperTypes().add(this.getAssociable());
        actionSeparatorEClass.getESuperTypes().add(this.getActionWidget());
        actionSubMenuEClass.getESuperTypes().add(this.getActionWidget());
        stringAttributeEClass.getESuperTypes().add(this.getAttribute());
        dateAttributeEClass.getESuperTypes().add(this.getAttribute());
        primaryKeyAttributeEClass.getESuperTypes().add(this.getAttribute());
        parameterDescriptorEClass.getESuperTypes().add(this.getAttributeDescriptor());
        stringAttributeValueEClass.getESuperTypes().add(this.getAttributeValue());
        listAttributeValueEClass.getESuperTypes().add(this.getAttributeValue());
        authParameterListEClass.getESuperTypes().add(this.getParameterList());

        // Initialize classes and features
        initEClass(associableEClass, Associable.class, "Associable", true, true, true);
        initEReference(getAssociable_AssociationList(), this.getAssociable(), null, "associationList", null, 0, -1, Associable.class, false, false, true, true, false, false, true, false, true);
        initEReference(getAssociable_ActionWidgetList(), this.getActionWidget(), null, "actionWidgetList", null, 0, -1, Associable.class, false, false, true, false, true, false, true, false, true);
        initEReference(getAssociable_ActionList(), this.getAction(), null, "actionList", null, 0, -1, Associable.class, false, false, true, false, true, false, true, false, true);
        initEReference(getAssociable_ProviderLocation(), this.getProviderLocation(), null, "providerLocation", null, 0, 1, Associable.class, false, false, true, false, true, false, true, false, true);
        initEReference(getAssociable_Ui(), this.getUI(), null, "ui", null, 0, 1, Associable.class, false, false, true, false, true, false, true, false, true);

        initEClass(artifactEClass, Artifact.class, "Artifact", true, true, true);
        initEAttribute(getArtifact_AttributeNameList(), ecorePackage.getEString(), "attributeNameList", null, 0, -1, Artifact.class, false, false, true, false, false, true, false, true);
        initEReference(getArtifact_AttributeList(), this.getAttribute(), null, "attributeList", null, 0, -1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_UpdatedPropertyList(), this.getAttribute(), null, "updatedPropertyList", null, 0, -1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_Product(), this.getProduct(), null, "product", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_CreationDate(), this.getDateAttribute(), null, "creationDate", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_Name(), this.getStringAttribute(), null, "name", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_ArtifactType(), this.getArtifactType(), null, "artifactType", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_LastModifiedDate(), this.getDateAttribute(), null, "lastModifiedDate", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_ProductVersion(), this.getProductVersion(), null, "productVersion", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifact_PrimaryKeyAttribute(), this.getAttribute(), null, "primaryKeyAttribute", null, 0, 1, Artifact.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getArtifact_ArtifactHierarchy(), this.getArtifactHierarchy(), "artifactHierarchy", "TopLevelArtifact", 0, 1, Artifact.class, false, false, true, false, false, true, false, true);
        initEAttribute(getArtifact_Deleted(), ecorePackage.getEBoolean(), "deleted", null, 0, 1, Artifact.class, false, false, true, false, false, true, false, true);

        initEClass(artifactTypeEClass, ArtifactType.class, "ArtifactType", true, true, true);
        initEAttribute(getArtifactType_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1, ArtifactType.class, false, false, true, false, false, true, false, true);
        initEReference(getArtifactType_AssocArtifactTypeList(), this.getArtifactType(), null, "assocArtifactTypeList", null, 0, -1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_DefaultQueryFields(), this.getStringHolder(), null, "defaultQueryFields", null, 0, -1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_DefaultAttributeList(), this.getAttribute(), null, "defaultAttributeList", null, 0, -1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_AllPossibleActionList(), this.getAction(), null, "allPossibleActionList", null, 0, -1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_AllPossibleActionWidgetList(), this.getActionWidget(), null, "allPossibleActionWidgetList", null, 0, -1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_QueryParmList(), this.getQueryParameterList(), null, "queryParmList", null, 0, 1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_ArtifactCreatorWidget(), this.getActionWidget(), null, "artifactCreatorWidget", null, 0, 1, ArtifactType.class, false, false, true, false, true, false, true, false, true);
        initEReference(getArtifactType_ArtifactCreator(), this.getAction(), null, "artifactCreator", null, 0, 1, ArtifactType.class, false, false, true, false, true, false, true, false, true);

        initEClass(actionEClass, Action.class, "Action", false, false, true);
        initEAttribute(getAction_Name(), ecorePackage.getEString(), "name", null, 0, 1, Action.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAction_Description(), ecorePackage.getEString(), "description", null, 0, 1, Action.class, true, true, true, false, false, true, true, true);
        initEAttribute(getAction_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, Action.class, true, true, true, false, false, true, true, true);

        initEClass(actionResultEClass, ActionResult.class, "ActionResult", false, false, true);
        initEAttribute(getActionResult_ReasonCode(), ecorePackage.getEInt(), "reasonCode", null, 0, 1, ActionResult.class, false, false, true, false, false, true, false, true);
        initEAttribute(getActionResult_Message(), ecorePackage.getEString(), "message", "", 0, 1, ActionResult.class, false, false, true, false, false, true, false, true);
        initEAttribute(getActionResult_MessageMode(), ecorePackage.getEInt(), "messageMode", null, 0, 1, ActionResult.class, false, false, true, false, false, true, false, true);
        initEAttribute(getActionResult_ReturnValueList(), ecorePackage.getEJavaObject(), "returnValueList", null, 0, -1, ActionResult.class, true, false, true, false, false, false, false, true);
        initEReference(getActionResult_NestedResultList(), this.getActionResult(), null, "nestedResultList", null, 0, -1, ActionResult.class, false, false, true, true, false, false, true, false, true);
        initEReference(getActionResult_AssocAction(), this.getAction(), null, "assocAction", null, 0, 1, ActionResult.class, false, false, true, false, true, false, true, false, true);

        initEClass(actionWidgetEClass, ActionWidget.class, "ActionWidget", false, false, true);
        initEReference(getActionWidget_Action(), this.getAction(), null, "action", null, 0, 1, ActionWidget.class, false, false, true, false, true, false, true, false, true);
        initEReference(getActionWidget_UI(), this.getUI(), null, "uI", null, 0, 1, ActionWidget.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getActionWidget_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, ActionWidget.class, false, false, true, false, false, true, false, true);

        initEClass(actionSeparatorEClass, ActionSeparator.class, "ActionSeparator", false, false, true);

        initEClass(actionSubMenuEClass, ActionSubMenu.class, "ActionSubMenu", false, false, true);
        initEReference(getActionSubMenu_ActionWidgetList(), this.getActionWidget(), null, "actionWidgetList", null, 0, -1, ActionSubMenu.class, false, false, true, false, true, false, true, false, true);

        initEClass(attributeEClass, Attribute.class, "Attribute", false, false, true);
        initEAttribute(getAttribute_Name(), ecorePackage.getEString(), "name", null, 0, 1, Attribute.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttribute_ProviderFieldName(), ecorePackage.getEString(), "providerFieldName", null, 0, 1, Attribute.class, false, false, true, false, false, true, false, true);
        initEReference(getAttribute_UI(), this.getUI(), null, "uI", null, 0, 1, Attribute.class, false, false, true, false, true, false, true, false, true);
        initEReference(getAttribute_Descriptor(), this.getAttributeDescriptor(), null, "descriptor", null, 0, 1, Attribute.class, false, false, true, false, true, false, true, false, true);
        initEReference(getAttribute_Value(), this.getAttributeValue(), null, "value", null, 0, 1, Attribute.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getAttribute_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, Attribute.class, false, false, true, false, false, true, false, true);
        initEReference(getAttribute_AssocArtifact(), this.getArtifact(), null, "assocArtifact", null, 0, 1, Attribute.class, false, false, true, false, true, false, true, false, true);

        initEClass(stringAttributeEClass, StringAttribute.class, "StringAttribute", false, false, true);

        initEClass(dateAttributeEClass, DateAttribute.class, "DateAttribute", false, false, true);

        initEClass(primaryKeyAttributeEClass, PrimaryKeyAttribute.class, "PrimaryKeyAttribute", false, false, true);

        initEClass(attributeDescriptorEClass, AttributeDescriptor.class, "AttributeDescriptor", false, false, true);
        initEAttribute(getAttributeDescriptor_Name(), ecorePackage.getEString(), "name", null, 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeDescriptor_Type(), this.getAttributeType(), "type", "String", 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeDescriptor_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeDescriptor_ChoicesList(), ecorePackage.getEString(), "choicesList", null, 0, -1, AttributeDescriptor.class, false, false, true, false, false, false, false, true);
        initEAttribute(getAttributeDescriptor_NonChoicesAllowed(), ecorePackage.getEBoolean(), "nonChoicesAllowed", "true", 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeDescriptor_MultiSelect(), ecorePackage.getEBoolean(), "multiSelect", null, 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeDescriptor_MultiLines(), ecorePackage.getEBoolean(), "multiLines", null, 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEReference(getAttributeDescriptor_DefaultValue(), this.getAttributeValue(), null, "defaultValue", null, 0, 1, AttributeDescriptor.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getAttributeDescriptor_ChoicesDelayed(), ecorePackage.getEBoolean(), "choicesDelayed", null, 0, 1, AttributeDescriptor.class, false, false, true, false, false, true, false, true);
        initEReference(getAttributeDescriptor_AttributeDescriptorHelper(), this.getAttributeDescriptorHelper(), null, "attributeDescriptorHelper", null, 0, 1, AttributeDescriptor.class, false, false, true, false, true, false, true, false, true);

        initEClass(parameterDescriptorEClass, ParameterDescriptor.class, "ParameterDescriptor", false, false, true);
        initEAttribute(getParameterDescriptor_NewFileResource(), ecorePackage.getEBoolean(), "newFileResource", null, 0, 1, ParameterDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameterDescriptor_SaveFileResource(), ecorePackage.getEBoolean(), "saveFileResource", null, 0, 1, ParameterDescriptor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameterDescriptor_LengthLimit(), ecorePackage.getEInt(), "lengthLimit", null, 0, 1, ParameterDescriptor.class, false, false, true, false, false, true, false, true);

        initEClass(attributeDescriptorHelperEClass, AttributeDescriptorHelper.class, "AttributeDescriptorHelper", true, true, true);

        initEClass(attributeValueEClass, AttributeValue.class, "AttributeValue", false, false, true);
        initEAttribute(getAttributeValue_Value(), ecorePackage.getEJavaObject(), "value", null, 0, 1, AttributeValue.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAttributeValue_Modified(), ecorePackage.getEBoolean(), "modified", null, 0, 1, AttributeValue.class, false, false, true, false, false, true, false, true);

        initEClass(stringAttributeValueEClass, StringAttributeValue.class, "StringAttributeValue", false, false, true);

        initEClass(listAttributeValueEClass, ListAttributeValue.class, "ListAttributeValue", false, false, true);

        initEClass(authenticationEClass, Authentication.class, "Authentication", true, true, true);
        initEAttribute(getAuthentication_LoginName(), ecorePackage.getEString(), "loginName", null, 0, 1, Authentication.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAuthentication_Password(), ecorePackage.getEString(), "password", null, 0, 1, Authentication.class, false, false, true, false, false, true, false, true);
        initEReference(getAuthentication_ProviderLocation(), this.getProviderLocation(), null, "providerLocation", null, 0, 1, Authentication.class, false, false, true, false, true, false, true, false, true);

        initEClass(parameterListEClass, ParameterList.class, "ParameterList", false, false, true);
        initEReference(getParameterList_ParameterList(), this.getParameter(), null, "parameterList", null, 0, -1, ParameterList.class, false, false, true, false, true, false, true, false, true);

        initEClass(authParameterListEClass, AuthParameterList.class, "AuthParameterList", false, false, true);

        initEClass(parameterEClass, Parameter.class, "Parameter", false, false, true);
        initEAttribute(getParameter_Name(), ecorePackage.getEString(), "name", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameter_ProviderFieldName(), ecorePackage.getEString(), "providerFieldName", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameter_ReadOnly(), ecorePackage.getEBoolean(), "readOnly", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameter_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getParameter_FileResource(), ecorePackage.getEBoolean(), "fileResource", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);
        initEReference(getParameter_Value(), this.getAttributeValue(), null, "value", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getParameter_Help(), this.getHelpProvider(), null, "help", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getParameter_Descriptor(), this.getAttributeDescriptor(), null, "descriptor", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getParameter_AssocArtifact(), this.getArtifact(), null, "assocArtifact", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getParameter_UI(), this.getUI(), null, "uI", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getParameter_ProviderValue(), this.getAttributeValue(), null, "providerValue", null, 0, 1, Parameter.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getParameter_Data(), ecorePackage.getEJavaObject(), "data", null, 0, 1, Parameter.class, true, true, true, false, false, true, true, true);
        initEAttribute(getParameter_MessageText(), ecorePackage.getEString(), "messageText", null, 0, 1, Parameter.class, false, false, true, false, false, true, false, true);

        initEClass(helpProviderEClass, HelpProvider.class, "HelpProvider", false, false, true);
        initEAttribute(getHelpProvider_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, HelpProvider.class, false, false, true, false, false, true, false, true);

        initEClass(productEClass, Product.class, "Product", false, false, true);
        initEAttribute(getProduct_Name(), ecorePackage.getEString(), "name", null, 0, 1, Product.class, false, false, true, false, false, true, false, true);

        initEClass(productVersionEClass, ProductVersion.class, "ProductVersion", false, false, true);
        initEAttribute(getProductVersion_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProductVersion.class, false, false, true, false, false, true, false, true);

        initEClass(providerEClass, Provider.class, "Provider", false, false, true);
        initEAttribute(getProvider_Name(), ecorePackage.getEString(), "name", null, 0, 1, Provider.class, false, false, true, false, false, true, false, true);
        initEReference(getProvider_LocationList(), this.getProviderLocation(), null, "locationList", null, 0, -1, Provider.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getProvider_Callback(), ecorePackage.getEJavaObject(), "callback", null, 0, 1, Provider.class, true, false, true, false, false, true, false, true);

        initEClass(providerLocationEClass, ProviderLocation.class, "ProviderLocation", true, true, true);
        initEAttribute(getProviderLocation_ProviderServer(), ecorePackage.getEString(), "providerServer", null, 0, 1, ProviderLocation.class, false, false, true, false, false, true, false, true);
        initEAttribute(getProviderLocation_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProviderLocation.class, false, false, true, false, false, true, false, true);
        initEAttribute(getProviderLocation_Verbose(), ecorePackage.getEBoolean(), "verbose", null, 0, 1, ProviderLocation.class, false, false, true, false, false, true, false, true);
        initEReference(getProviderLocation_ArtifactTypeList(), this.getArtifactType(), null, "artifactTypeList", null, 0, -1, ProviderLocation.class, false, false, true, true, false, false, true, false, true);
        initEReference(getProviderLocation_ValidQueryOperatorList(), this.getStringHolder(), null, "validQueryOperatorList", null, 0, -1, ProviderLocation.class, false, false, true, true, false, false, true, false, true);
        initEReference(getProviderLocation_NoOperandOperatorList(), this.getStringHolder(), null, "noOperandOperatorList", null, 0, -1, ProviderLocation.class, false, false, true, true, false, false, true, false, true);
        initEReference(getProviderLocation_ArtifactCreators(), this.getActionWidget(), null, "artifactCreators", null, 0, -1, ProviderLocation.class, true, false, true, false, true, false, true, false, true);
        initEReference(getProviderLocation_Provider(), this.getProvider(), null, "provider", null, 0, 1, ProviderLocation.class, false, false, true, false, true, false, true, false, true);
        initEReference(getProviderLocation_Authentication(), this.getAuthentication(), null, "authentication", null, 0, 1, ProviderLocation.class, false, false, true, false, true, false, true, false, true);

        initEClass(queryParameterEClass, QueryParameter.class, "QueryParameter", false, false, true);
        initEAttribute(getQueryParameter_Name(), ecorePackage.getEString(), "name", null, 0, 1, QueryParameter.class, false, false, true, false, false, true, false, true);
        initEReference(getQueryParameter_UI(), this.getUI(), null, "uI", null, 0, 1, QueryParameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getQueryParameter_OperatorParameter(), this.getParameter(), null, "operatorParameter", null, 0, 1, QueryParameter.class, false, false, true, false, true, false, true, false, true);
        initEReference(getQueryParameter_OperandParameter(), this.getParameter(), null, "operandParameter", null, 0, 1, QueryParameter.class, false, false, true, false, true, false, true, false, true);

        initEClass(queryParameterListEClass, QueryParameterList.class, "QueryParameterList", false, false, true);
        initEReference(getQueryParameterList_ParameterList(), this.getQueryParameter(), null, "parameterList", null, 0, -1, QueryParameterList.class, false, false, true, false, true, false, true, false, true);

        initEClass(stringHolderEClass, StringHolder.class, "StringHolder", false, false, true);
        initEAttribute(getStringHolder_String(), ecorePackage.getEString(), "string", null, 0, 1, StringHolder.class, false, false, true, false, false, true, false, true);

        initEClass(uIEClass, UI.class, "UI", false, false, true);
        initEAttribute(getUI_Label(), ecorePackage.getEString(), "label", null, 0, 1, UI.class, false, false, true, false, false, true, false, true);
        initEAttribute(getUI_IconFile(), ecorePackage.getEString(), "iconFile", null, 0, 1, UI.class, false, false, true, false, false, true, false, true);
        initEAttribute(getUI_HoverText(), ecorePackage.getEString(), "hoverText", null, 0, 1, UI.class, false, false, true, false, false, true, false, true);
        initEAttribute(getUI_UIType(), this.getUIType(), "uIType", "Text", 0, 1, UI.class, false, false, true, false, false, true, false, true);

        // Initialize enums and add enum literals
        initEEnum(artifactHierarchyEEnum, ArtifactHierarchy.class, "ArtifactHierarchy");
        addEEnumLiteral(artifactHierarchyEEnum, ArtifactHierarchy.TOP_LEVEL_ARTIFACT_LITERAL);
        addEEnumLiteral(artifactHierarchyEEnum, ArtifactHierarchy.CHILD_ARTIFACT_LITERAL);

        initEEnum(attributeTypeEEnum, AttributeType.class, "AttributeType");
        addEEnumLiteral(attributeTypeEEnum, AttributeType.STRING_LITERAL);

        initEEnum(uITypeEEnum, UIType.class, "UIType");
        addEEnumLiteral(uITypeEEnum, UIType.TEXT_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.MULTI_CHECK_BOX_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.LIST_BOX_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.COMBO_BOX_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.DROP_DOWN_LIST_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.MULTI_LINE_TEXT_LITERAL);
        addEEnumLiteral(uITypeEEnum, UIType.LABEL_LITERAL);

        // Create resource
        createResource(eNS_URI);
    }

} // CorePackageImpl
