/* Stand-in for the record-database client library's collection CQFieldFilters (a node's conditions, live); called members only. */
package com.rational.clearquest.cqjni;

import java.util.List;

public class CQFieldFilters extends CQCollection {

    private final CQQueryDef queryDef;

    CQFieldFilters(CQQueryDef queryDef, List items) {
        super(items);
        this.queryDef = queryDef;
    }

    public CQFieldFilter Item(long index) throws CQException {
        return (CQFieldFilter) get(index);
    }

    public CQFieldFilter AddFieldFilter(String fieldPath, long compOp, String[] values, boolean unused) throws CQException {
        queryDef.fieldType(fieldPath);
        CQFieldFilter filter = new CQFieldFilter(fieldPath, compOp, values);
        items.add(filter);
        return filter;
    }
}
