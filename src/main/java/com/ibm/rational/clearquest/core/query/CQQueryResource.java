package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.query.core.QueryResource;

/**
 * A representation of the model object '<em><b>CQ Query Resource</b></em>'.
 * The record-database side of every item of the query workspace: its dbid there, the workspace it
 * belongs to, whether it was created or changed locally, and its mastership.
 *
 * @model interface="true" abstract="true"
 */
public interface CQQueryResource extends QueryResource {
    /**
     * Kept as a long, whereas CQQueryList keeps its startup dbids as strings.
     */
    long getDbId();

    void setDbId(long value);

    WorkspaceType getWorkspaceType();

    void setWorkspaceType(WorkspaceType value);

    /**
     * Created and changed both mark local edits. Either one set gives the " * " label prefix.
     */
    boolean isCreated();

    void setCreated(boolean value);

    boolean isChanged();

    void setChanged(boolean value);

    boolean isMasteredLocally();

    void setMasteredLocally(boolean value);

    String getMastershipLocation();

    void setMastershipLocation(String value);

    /**
     * @model kind="operation"
     */
    boolean isValid();

    /**
     * Returns the prefix shown before the label: " * " for an item created or changed locally, else "".
     * @model kind="operation"
     */
    String findPrefixForDecoration();

    /**
     * @model kind="operation"
     */
    String getSecureId();

} // CQQueryResource
