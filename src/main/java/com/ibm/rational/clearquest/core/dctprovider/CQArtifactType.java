package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;

/**
 * A representation of the model object '<em><b>CQ Artifact Type</b></em>': a record type of the
 * record database.
 */
public interface CQArtifactType extends ArtifactType {

    CQEntityDef getEntityDef();

    void setEntityDef(CQEntityDef value);

    /**
     * Throws the native CQException, not ProviderException as getFieldDefType below does.
     */
    Artifact getArtifact(String displayName, LoadedAttributeStatus attributeLoadingOption) throws CQException;

    /**
     * Returns an int type code for the named field.
     */
    int getFieldDefType(String fieldName) throws ProviderException;

} // CQArtifactType
