/* Stand-in for the record-database client library's collection CQAttachments; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

/**
 * Finds attachments by display name with a linear scan over the list; ItemByName throws when none
 * matches.
 */
public class CQAttachments extends CQCollection {

    CQAttachments(List items) {
        super(items);
    }

    public CQAttachment Item(long index) throws CQException {
        return (CQAttachment) get(index);
    }

    public boolean Exists(String attachmentDisplayName) throws CQException {
        return find(attachmentDisplayName) != null;
    }

    public CQAttachment ItemByName(String attachmentDisplayName) throws CQException {
        CQAttachment a = find(attachmentDisplayName);
        if (a == null) {
            throw new CQException("There is no attachment \"" + attachmentDisplayName + "\".");
        }
        return a;
    }

    private CQAttachment find(String displayName) throws CQException {
        for (int i = 0; i < items.size(); i++) {
            CQAttachment a = (CQAttachment) items.get(i);
            if (a.GetDisplayName().equals(displayName)) {
                return a;
            }
        }
        return null;
    }
}
