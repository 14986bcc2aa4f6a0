/* Stand-in for the client framework's artifact model factory interface CoreFactory; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EFactory;
import com.ibm.rational.dct.artifact.core.impl.CoreFactoryImpl;

/**
 * The <b>Factory</b> for the artifact core model.
 */
public interface CoreFactory extends EFactory {

    CoreFactory eINSTANCE = new CoreFactoryImpl();

    ActionResult createActionResult();

    ActionSeparator createActionSeparator();

    ActionSubMenu createActionSubMenu();

    ActionWidget createActionWidget();

    Attribute createAttribute();

    StringAttribute createStringAttribute();

    Attribute createPrimaryKeyAttribute();

    AttributeDescriptor createAttributeDescriptor();

    ParameterDescriptor createParameterDescriptor();

    ParameterDescriptor createParameterDescriptor(String name, boolean required, boolean choicesDelayed);

    AttributeValue createStringAttributeValue();

    AttributeValue createStringAttributeValue(String value);

    AttributeValue createListAttributeValue(String value) throws ProviderException;

    HelpProvider createHelpProvider();

    ParameterList createParameterList();

    AuthParameterList createAuthParameterList();

    Provider createProvider();

    QueryParameter createQueryParameter();

    QueryParameterList createQueryParameterList();

    StringHolder createStringHolder();

    UI createUI();

    CorePackage getCorePackage();

} // CoreFactory
