/* Stand-in for the client framework's artifact model interface UI; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Label, icon, hover text and widget type of a model object.
 */
public interface UI extends EObject {

    String getLabel();

    void setLabel(String value);

    String getIconFile();

    void setIconFile(String value);

    String getHoverText();

    void setHoverText(String value);

    UIType getUIType();

    void setUIType(UIType value);

} // UI
