package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.query.core.QueryFolder;

/**
 * A representation of the model object '<em><b>CQ Query Folder</b></em>'.
 * A folder of the query workspace; a folder of the record database loads its children from there
 * the first time they are asked for.
 *
 * @model
 */
public interface CQQueryFolder extends QueryFolder, CQQueryResource {
    /**
     * @model default="true"
     */
    boolean isRetrieveFromServer();

    /**
     * The model default is true. A new folder therefore loads its children from the record
     * database unless this is cleared first.
     */
    void setRetrieveFromServer(boolean value);

    /**
     * @model kind="operation"
     */
    ProviderLocation getProviderLocation();

} // CQQueryFolder
