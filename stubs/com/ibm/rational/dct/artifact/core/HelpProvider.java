/* Stand-in for the client framework's artifact model interface HelpProvider; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Help text of a parameter.
 */
public interface HelpProvider extends EObject {

    String getHelpText();

    void setHelpText(String value);

} // HelpProvider
