/* Stand-in for the record-database client library's CQFilterNode (a filter node as read and edited); called members only. */
package com.rational.clearquest.cqjni;

import java.util.ArrayList;
import java.util.List;

public class CQFilterNode extends CQHandle {

    private final CQQueryDef queryDef;
    private long boolOp;
    final List filters = new ArrayList();
    final List children = new ArrayList();

    CQFilterNode(CQQueryDef queryDef, long boolOp) {
        this.queryDef = queryDef;
        this.boolOp = boolOp;
    }

    /** 1 AND, 2 OR. */
    public void SetBoolOp(long boolOp) throws CQException {
        if (boolOp != 1 && boolOp != 2) {
            throw new CQException("Unknown boolean operator " + boolOp + ".");
        }
        this.boolOp = boolOp;
    }

    public long GetBoolOp() throws CQException {
        return boolOp;
    }

    public long GetChildCount() throws CQException {
        return children.size();
    }

    /** Appends a new child node (AND until SetBoolOp) and returns it. */
    public CQFilterNode AddChild(long position) throws CQException {
        CQFilterNode child = new CQFilterNode(queryDef, 1);
        children.add(child);
        return child;
    }

    /** The child node at a 0-based index. */
    public CQFilterNode GetChild(long index) throws CQException {
        if (index < 0 || index >= children.size()) {
            throw new CQException("Child node index " + index + " is out of range.");
        }
        return (CQFilterNode) children.get((int) index);
    }

    /** The node's own conditions (live). */
    public CQFieldFilters GetFieldFilters() throws CQException {
        return new CQFieldFilters(queryDef, filters);
    }
}
