/* Stand-in for the client framework's artifact model factory CoreFactoryImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSeparator;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.ibm.rational.dct.artifact.core.StringHolder;
import com.ibm.rational.dct.artifact.core.UI;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the artifact core model.
 */
public class CoreFactoryImpl extends EFactoryImpl implements CoreFactory {

    public CoreFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case CorePackage.ACTION_RESULT: return createActionResult();
            case CorePackage.ACTION_WIDGET: return createActionWidget();
            case CorePackage.ACTION_SEPARATOR: return createActionSeparator();
            case CorePackage.ACTION_SUB_MENU: return createActionSubMenu();
            case CorePackage.ATTRIBUTE: return createAttribute();
            case CorePackage.STRING_ATTRIBUTE: return createStringAttribute();
            case CorePackage.PRIMARY_KEY_ATTRIBUTE: return createPrimaryKeyAttribute();
            case CorePackage.ATTRIBUTE_DESCRIPTOR: return createAttributeDescriptor();
            case CorePackage.PARAMETER_DESCRIPTOR: return createParameterDescriptor();
            case CorePackage.ATTRIBUTE_VALUE: return new AttributeValueImpl();
            case CorePackage.STRING_ATTRIBUTE_VALUE: return createStringAttributeValue();
            case CorePackage.LIST_ATTRIBUTE_VALUE: return new ListAttributeValueImpl();
            case CorePackage.ACTION: return new ActionImpl();
            case CorePackage.PARAMETER: return new ParameterImpl();
            case CorePackage.PARAMETER_LIST: return createParameterList();
            case CorePackage.AUTH_PARAMETER_LIST: return createAuthParameterList();
            case CorePackage.HELP_PROVIDER: return createHelpProvider();
            case CorePackage.PROVIDER: return createProvider();
            case CorePackage.QUERY_PARAMETER: return createQueryParameter();
            case CorePackage.QUERY_PARAMETER_LIST: return createQueryParameterList();
            case CorePackage.STRING_HOLDER: return createStringHolder();
            case CorePackage.UI: return createUI();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public ActionResult createActionResult() {
        ActionResultImpl actionResult = new ActionResultImpl();
        return actionResult;
    }

    public ActionSeparator createActionSeparator() {
        ActionSeparatorImpl actionSeparator = new ActionSeparatorImpl();
        return actionSeparator;
    }

    public ActionSubMenu createActionSubMenu() {
        ActionSubMenuImpl actionSubMenu = new ActionSubMenuImpl();
        return actionSubMenu;
    }

    public ActionWidget createActionWidget() {
        ActionWidgetImpl actionWidget = new ActionWidgetImpl();
        return actionWidget;
    }

    public Attribute createAttribute() {
        AttributeImpl attribute = new AttributeImpl();
        return attribute;
    }

    public StringAttribute createStringAttribute() {
        StringAttributeImpl stringAttribute = new StringAttributeImpl();
        return stringAttribute;
    }

    public Attribute createPrimaryKeyAttribute() {
        PrimaryKeyAttributeImpl primaryKeyAttribute = new PrimaryKeyAttributeImpl();
        return primaryKeyAttribute;
    }

    public AttributeDescriptor createAttributeDescriptor() {
        AttributeDescriptorImpl attributeDescriptor = new AttributeDescriptorImpl();
        return attributeDescriptor;
    }

    public ParameterDescriptor createParameterDescriptor() {
        ParameterDescriptorImpl parameterDescriptor = new ParameterDescriptorImpl();
        return parameterDescriptor;
    }

    /**
     * Creates a parameter descriptor with the name, the required flag and the delayed-choices
     * flag; its type is the default type.
     */
    public ParameterDescriptor createParameterDescriptor(String name, boolean required, boolean choicesDelayed) {
        ParameterDescriptor parameterDescriptor = createParameterDescriptor();
        parameterDescriptor.setName(name);
        parameterDescriptor.setRequired(required);
        parameterDescriptor.setChoicesDelayed(choicesDelayed);
        return parameterDescriptor;
    }

    public AttributeValue createStringAttributeValue() {
        StringAttributeValueImpl stringAttributeValue = new StringAttributeValueImpl();
        return stringAttributeValue;
    }

    public AttributeValue createStringAttributeValue(String value) {
        AttributeValue stringAttributeValue = createStringAttributeValue();
        stringAttributeValue.setValue((Object) value);
        return stringAttributeValue;
    }

    /**
     * Creates a list value from list text (quoted items, or one item per line).
     */
    public AttributeValue createListAttributeValue(String value) throws ProviderException {
        ListAttributeValueImpl listAttributeValue = new ListAttributeValueImpl();
        listAttributeValue.setValue((Object) value);
        return listAttributeValue;
    }

    public HelpProvider createHelpProvider() {
        HelpProviderImpl helpProvider = new HelpProviderImpl();
        return helpProvider;
    }

    public ParameterList createParameterList() {
        ParameterListImpl parameterList = new ParameterListImpl();
        return parameterList;
    }

    public AuthParameterList createAuthParameterList() {
        AuthParameterListImpl authParameterList = new AuthParameterListImpl();
        return authParameterList;
    }

    public Provider createProvider() {
        ProviderImpl provider = new ProviderImpl();
        return provider;
    }

    public QueryParameter createQueryParameter() {
        QueryParameterImpl queryParameter = new QueryParameterImpl();
        return queryParameter;
    }

    public QueryParameterList createQueryParameterList() {
        QueryParameterListImpl queryParameterList = new QueryParameterListImpl();
        return queryParameterList;
    }

    public StringHolder createStringHolder() {
        StringHolderImpl stringHolder = new StringHolderImpl();
        return stringHolder;
    }

    public UI createUI() {
        UIImpl ui = new UIImpl();
        return ui;
    }

    public CorePackage getCorePackage() {
        return (CorePackage) getEPackage();
    }

} // CoreFactoryImpl
