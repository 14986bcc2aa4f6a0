/* Stand-in for the record-database client library's CQQueryFilterNode (a filter node on the build side); called members only. */
package com.rational.clearquest.cqjni;

public class CQQueryFilterNode extends CQHandle {

    private final CQQueryDef queryDef;
    final CQFilterNode node;

    CQQueryFilterNode(CQQueryDef queryDef, CQFilterNode node) {
        this.queryDef = queryDef;
        this.node = node;
    }

    /** Adds a condition under the node; with op 1 and several values it matches any of them. */
    public void BuildFilter(String fieldPath, long compOp, String[] values) throws CQException {
        node.GetFieldFilters().AddFieldFilter(fieldPath, compOp, values, false);
    }
}
