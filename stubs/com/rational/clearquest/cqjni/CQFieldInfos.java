/* Stand-in for the record-database client library's collection CQFieldInfos; called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQFieldInfos extends CQCollection {

    CQFieldInfos(List items) {
        super(items);
    }

    public CQFieldInfo Item(long index) throws CQException {
        return (CQFieldInfo) get(index);
    }
}
