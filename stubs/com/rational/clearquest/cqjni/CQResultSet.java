/* Stand-in for the record-database client library's CQResultSet (the rows of a query run); called members only. */
package com.rational.clearquest.cqjni;

import java.util.ArrayList;
import java.util.List;

public class CQResultSet extends CQHandle {

    private final CQSession session;
    private final CQQueryDef queryDef;
    private List rows;
    private List labels;
    private int columns;
    private int rowTypeColumn = -1;
    private long[] types;
    private int current = -1;
    private long maxMultiLine = 0;

    CQResultSet(CQSession session, CQQueryDef queryDef) {
        this.session = session;
        this.queryDef = queryDef;
    }

    /** Runs the query def in its current state; all rows are read at once. */
    public void Execute() throws CQException {
        List params = new ArrayList();
        String sql = queryDef.build(params);
        List l = new ArrayList();
        List r = session.store().rows(sql, params.toArray(), l);
        int shownColumns = l.size();
        int rowType = -1;
        for (int i = 0; i < l.size(); i++) {
            String label = (String) l.get(i);
            if (label.equalsIgnoreCase("CQ_ROWTYPE")) {
                rowType = i;
            }
            if (label.toUpperCase().startsWith("CQ_SORT") || label.equalsIgnoreCase("CQ_ROWTYPE")) {
                shownColumns = Math.min(shownColumns, i);
            }
        }
        long[] t = new long[shownColumns];
        for (int i = 0; i < shownColumns; i++) {
            String label = (String) l.get(i);
            try {
                t[i] = queryDef.fieldType(label);
                l.set(i, canonical(label));
            } catch (CQException e) {
                t[i] = 1;
            }
        }
        rows = r;
        labels = l;
        columns = shownColumns;
        rowTypeColumn = rowType;
        types = t;
        current = -1;
    }

    /** The label as the field path name the record type spells (labels of hand-written SQL may differ in case). */
    private String canonical(String label) throws CQException {
        if (label.indexOf('.') >= 0) {
            return label;
        }
        CQEntityDef d = new CQEntityDef(session, queryDef.def().members()[0], false);
        return (String) d.field(label)[0];
    }

    public long ExecuteAndCountRecords() throws CQException {
        Execute();
        return rows.size();
    }

    /** 1 when a row is now current, 2 when there are no more rows. */
    public long MoveNext() throws CQException {
        executed();
        if (current < rows.size()) {
            current++;
        }
        return current < rows.size() ? 1 : 2;
    }

    /** The next MoveNext gives row rowIndex + 1 (0 rewinds). */
    public void MoveAbsolute(long rowIndex) throws CQException {
        executed();
        current = (int) Math.max(-1, Math.min(rows.size(), rowIndex - 1));
    }

    public long GetRecordCount() throws CQException {
        executed();
        return rows.size();
    }

    /** 1-based; "" when empty. */
    public String GetColumnValue(long column) throws CQException {
        executed();
        if (current < 0 || current >= rows.size()) {
            throw new CQException("There is no current row.");
        }
        checkColumn(column);
        String v = CQDataStore.text(((Object[]) rows.get(current))[(int) column - 1]);
        if (maxMultiLine > 0 && types[(int) column - 1] == 2 && v.length() > maxMultiLine) {
            v = v.substring(0, (int) maxMultiLine);
        }
        return v;
    }

    public long GetNumberOfColumns() throws CQException {
        executed();
        return columns;
    }

    /** 1-based; the field path name of the column. */
    public String GetColumnLabel(long column) throws CQException {
        executed();
        checkColumn(column);
        return (String) labels.get((int) column - 1);
    }

    /** The record type of the current row (a family query gives its member types). */
    public String GetRowEntityDefName() throws CQException {
        executed();
        if (rowTypeColumn >= 0 && current >= 0 && current < rows.size()) {
            return CQDataStore.text(((Object[]) rows.get(current))[rowTypeColumn]);
        }
        return queryDef.def().members()[0];
    }

    public void SetMaxMultiLineTextLength(long length) throws CQException {
        maxMultiLine = length;
    }

    private void executed() throws CQException {
        if (rows == null) {
            throw new CQException("The result set has not been executed.");
        }
    }

    private void checkColumn(long column) throws CQException {
        if (column < 1 || column > columns) {
            throw new CQException("Column " + column + " is out of range (1.." + columns + ").");
        }
    }
}
