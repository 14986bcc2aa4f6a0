/* Stand-in for the record-database client library's collection CQHistoryFields; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQHistoryFields extends CQCollection {

    CQHistoryFields(List items) {
        super(items);
    }

    public CQHistoryField Item(long index) throws CQException {
        return (CQHistoryField) get(index);
    }
}
