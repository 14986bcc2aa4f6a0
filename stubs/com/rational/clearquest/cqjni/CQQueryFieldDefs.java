/* Stand-in for the record-database client library's collection CQQueryFieldDefs (a query's field defs, live); called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQQueryFieldDefs extends CQCollection {

    private final CQQueryDef queryDef;

    CQQueryFieldDefs(CQQueryDef queryDef, List items) {
        super(items);
        this.queryDef = queryDef;
    }

    public CQQueryFieldDef Item(long index) throws CQException {
        return (CQQueryFieldDef) get(index);
    }

    /** Appends a blank def; it is a result column only after SetIsShown(true). */
    public CQQueryFieldDef AddNew() throws CQException {
        CQQueryFieldDef fd = new CQQueryFieldDef(queryDef);
        items.add(fd);
        return fd;
    }

    public void Remove(long index) throws CQException {
        get(index);
        items.remove((int) index);
    }
}
