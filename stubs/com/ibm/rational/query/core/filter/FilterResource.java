/* Stand-in for the client framework's query filter model interface FilterResource; called members only. */
package com.ibm.rational.query.core.filter;

import org.eclipse.emf.ecore.EObject;

/**
 * A filter or a group of filters of a parameterized query.
 */
public interface FilterResource extends EObject {
} // FilterResource
