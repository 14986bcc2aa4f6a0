package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Attachment Artifact Type</b></em>': the type of
 * the attachments of a record.
 */
public interface CQAttachmentArtifactType extends CQArtifactType {

    /** Attribute name, label and provider field name of the attachment file name. */
    String ATTACHMENT_NAME = "Filename";

    /** Attribute name, label and provider field name of the attachment description. */
    String ATTACHMENT_DESCRIPTION = "Description";

    /** Attribute name, label and provider field name of the attachment field the attachment belongs to. */
    String ATTACHMENT_FIELD_NAME = "Field Name";

    /** Attribute name, label and provider field name of the attachment file size. */
    String ATTACHMENT_FILE_SIZE = "File Size";

    /** Label of the attachment name. */
    String ATTACHMENT_DISPLAY_NAME = "Attachment";

    /**
     * Returns the attachments of the entity as a list.
     */
    EList query(CQEntity ent) throws ProviderException;

    /**
     * Lists the attachments of one attachment field of the given record.
     */
    EList query(CQEntity entity, CQArtifact artifact, String fieldName) throws ProviderException;

    /**
     * Takes the record the attachments belong to.
     */
    EList query(Artifact assocArtifact) throws ProviderException;

    /**
     * Returns a single attachment chosen by file name.
     */
    CQArtifact query(Artifact assocArtifact, String fileName) throws ProviderException;

    /**
     * Matches on the attachment field as well as the file name.
     */
    CQArtifact query(Artifact assocArtifact, String fieldName, String fileName) throws ProviderException;

} // CQAttachmentArtifactType
