/* Stand-in for the client framework's query filter model interface FilterResourceSet; called members only. */
package com.ibm.rational.query.core.filter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The top filters of a query.
 */
public interface FilterResourceSet extends EObject {
    /**
     * The filters, each a FilterResource (containment).
     */
    EList getFilterResource();

} // FilterResourceSet
