/* Stand-in for the client framework's artifact model interface ActionResult; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The outcome of an action: reason code (0 ok, 1 error, 2 artifact not found, 3 cancelled),
 * message, returned values and nested results.
 */
public interface ActionResult extends EObject {

    int getReasonCode();

    void setReasonCode(int value);

    String getMessage();

    void setMessage(String value);

    int getMessageMode();

    void setMessageMode(int value);

    EList getReturnValueList();

    EList getNestedResultList();

    Action getAssocAction();

    void setAssocAction(Action value);

    boolean isError();

    boolean isArtifactNotFound();

    void setResultParameter(String key, Object value);

} // ActionResult
