/* Stand-in for the record-database client library's collection CQAttachmentFields; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQAttachmentFields extends CQCollection {

    CQAttachmentFields(List items) {
        super(items);
    }

    public CQAttachmentField Item(long index) throws CQException {
        return (CQAttachmentField) get(index);
    }
}
