/* Stand-in for the record-database client library's collection CQLinks; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQLinks extends CQCollection {

    CQLinks(List items) {
        super(items);
    }

    public CQLink Item(long index) throws CQException {
        return (CQLink) get(index);
    }
}
