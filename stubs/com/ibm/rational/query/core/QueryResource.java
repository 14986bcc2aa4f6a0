/* Stand-in for the client framework's query model interface QueryResource; called members only. */
package com.ibm.rational.query.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A named item of the query workspace: a folder, a query, a chart or a report.
 */
public interface QueryResource extends EObject {
    String getName();

    void setName(String value);

    /**
     * The path of this item below the top container, segments joined by "/".
     */
    String getPathName();

    boolean isModifiable();

    void setModifiable(boolean value);

    /**
     * The owning QueryFolder or QueryList.
     */
    Object getContainer();

    String getProviderLocationInfo();

    void setProviderLocationInfo(String value);

    Object clone() throws CloneNotSupportedException;

} // QueryResource
