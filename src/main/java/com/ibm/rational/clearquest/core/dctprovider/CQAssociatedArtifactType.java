package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ArtifactType;

/**
 * A representation of the model object '<em><b>CQ Associated Artifact Type</b></em>': the child type
 * of a reference-list field, named after the field.
 */
public interface CQAssociatedArtifactType extends CQArtifactType {

    /**
     * The record type that owns the reference-list field this type is named after.
     */
    ArtifactType getParentArtifactType();

    void setParentArtifactType(ArtifactType value);

} // CQAssociatedArtifactType
