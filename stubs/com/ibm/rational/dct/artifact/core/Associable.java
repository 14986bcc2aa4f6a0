/* Stand-in for the client framework's artifact model interface Associable; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Something that carries actions and associated objects and belongs to a provider location.
 */
public interface Associable extends EObject {

    EList getAssociationList();

    EList getActionWidgetList();

    EList getActionList();

    ProviderLocation getProviderLocation();

    void setProviderLocation(ProviderLocation value);

    UI getUi();

    UI getUi(Associable associable);

    ActionResult refreshAssociationList() throws ProviderException;

} // Associable
