package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQEntity;

/**
 * A representation of the model object '<em><b>CQ Artifact Creator Action</b></em>': the submit
 * action of a record type.
 */
public interface CQArtifactCreatorAction extends CQAction {

    /**
     * Unlike the attachment action's getter, this one may throw ProviderException, so callers must
     * handle it.
     */
    CQEntity getCQEntity() throws ProviderException;

    String validate();

    void clearAllValues() throws ProviderException;

    /**
     * Receives the record type of the restored session; the two expiry hooks below take no
     * arguments.
     */
    void handleSessionRestored(CQArtifactType artifactType);

    void handlePreSessionExpired();

    void handlePostSessionExpired();

} // CQArtifactCreatorAction
