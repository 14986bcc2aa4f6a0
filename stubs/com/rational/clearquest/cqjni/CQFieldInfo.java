/* Stand-in for the record-database client library's CQFieldInfo (a field's value snapshot); called members only. */
package com.rational.clearquest.cqjni;

public class CQFieldInfo extends CQHandle {

    private final String name;
    private final long validationStatus;
    private final long requiredness;
    private final String messageText;

    CQFieldInfo(String name, long validationStatus, long requiredness, String messageText) {
        this.name = name;
        this.validationStatus = validationStatus;
        this.requiredness = requiredness;
        this.messageText = messageText == null ? "" : messageText;
    }

    public String GetName() throws CQException {
        return name;
    }

    /** 1 valid, 2 invalid. */
    public long GetValidationStatus() throws CQException {
        return validationStatus;
    }

    /** 1 mandatory, 2 optional, 3 read-only. */
    public long GetRequiredness() throws CQException {
        return requiredness;
    }

    public String GetMessageText() throws CQException {
        return messageText;
    }
}
