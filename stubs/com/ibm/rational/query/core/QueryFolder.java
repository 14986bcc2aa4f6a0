/* Stand-in for the client framework's query model interface QueryFolder; called members only. */
package com.ibm.rational.query.core;

import org.eclipse.emf.common.util.EList;

/**
 * A folder of the query workspace.
 */
public interface QueryFolder extends QueryResource {
    /**
     * The children, each a QueryResource (containment).
     */
    EList getQueryResource();

    Object getParent();

    void setParent(Object value);

    /**
     * Whether children may be deleted from or dropped into this folder.
     */
    boolean isChildrenModifiable();

    void setChildrenModifiable(boolean value);

} // QueryFolder
