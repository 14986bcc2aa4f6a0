/* Stand-in for the client framework's query model interface QueryList; called members only. */
package com.ibm.rational.query.core;

import org.eclipse.emf.common.util.EList;

/**
 * The top container of a query workspace.
 */
public interface QueryList extends org.eclipse.emf.ecore.EObject {
    /**
     * The top-level items, each a QueryResource (containment).
     */
    EList getQueryResource();

    /**
     * Resolves a path such as "Folder/Sub/Item"; null when no item has that path.
     */
    QueryResource getQueryResource(String path);

} // QueryList
