/* Stand-in for the client framework's artifact model interface ActionWidget; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A menu entry for an action.
 */
public interface ActionWidget extends EObject {

    Action getAction();

    void setAction(Action value);

    UI getUI();

    void setUI(UI value);

    boolean isEnabled();

    void setEnabled(boolean value);

} // ActionWidget
