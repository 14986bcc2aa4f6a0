/* Stand-in for the record-database client library's collection CQHistories; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQHistories extends CQCollection {

    CQHistories(List items) {
        super(items);
    }

    public CQHistory Item(long index) throws CQException {
        return (CQHistory) get(index);
    }
}
