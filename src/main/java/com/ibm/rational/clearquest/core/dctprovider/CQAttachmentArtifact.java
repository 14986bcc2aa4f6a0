package com.ibm.rational.clearquest.core.dctprovider;

import com.rational.clearquest.cqjni.CQEntity;

/**
 * A representation of the model object '<em><b>CQ Attachment Artifact</b></em>': one attachment of a
 * record.
 */
public interface CQAttachmentArtifact extends CQArtifact {

    /**
     * A long, so file sizes past Integer.MAX_VALUE bytes still fit.
     */
    long getFileSize();

    void setFileSize(long value);

    String getDatabasePathName();

    void setDatabasePathName(String value);

    CQArtifact getCQArtifact();

    CQArtifact basicGetCQArtifact();

    void setCQArtifact(CQArtifact value);

    /**
     * The attachment field this attachment belongs to, as in ATTACHMENT_FIELD_NAME.
     */
    String getFieldName();

    void setFieldName(String name);

    String getAttachmentFileName();

    CQEntity getCQEntity();

} // CQAttachmentArtifact
