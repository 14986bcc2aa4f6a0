/* Stand-in for the record-database client library's CQAttachmentField (a record's attachment field); called members only. */
package com.rational.clearquest.cqjni;

public class CQAttachmentField extends CQHandle {

    private final CQEntity entity;
    private final String fieldName;

    CQAttachmentField(CQEntity entity, String fieldName) {
        this.entity = entity;
        this.fieldName = fieldName;
    }

    public String GetFieldName() throws CQException {
        return fieldName;
    }

    /** The field's current attachments, staged changes included. */
    public CQAttachments GetAttachments() throws CQException {
        return entity.attachments(fieldName);
    }
}
