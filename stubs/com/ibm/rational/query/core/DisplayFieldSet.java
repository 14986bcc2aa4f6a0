/* Stand-in for the client framework's query model interface DisplayFieldSet; called members only. */
package com.ibm.rational.query.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The columns of a parameterized query.
 */
public interface DisplayFieldSet extends EObject {
    /**
     * The columns, each a DisplayField (containment).
     */
    EList getDisplayField();

} // DisplayFieldSet
