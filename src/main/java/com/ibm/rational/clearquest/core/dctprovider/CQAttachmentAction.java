package com.ibm.rational.clearquest.core.dctprovider;

import com.rational.clearquest.cqjni.CQEntity;

/**
 * A representation of the model object '<em><b>CQ Attachment Action</b></em>': add, delete, save,
 * open or describe an attachment.
 */
public interface CQAttachmentAction extends CQAction {

    /**
     * Declared here with a setter; CQAction itself exposes only an artifact.
     */
    CQEntity getCQEntity();

    void setCQEntity(CQEntity value);

} // CQAttachmentAction
