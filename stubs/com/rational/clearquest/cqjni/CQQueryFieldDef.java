/* Stand-in for the record-database client library's CQQueryFieldDef (one field of a query); called members only. */
package com.rational.clearquest.cqjni;

public class CQQueryFieldDef extends CQHandle {

    private final CQQueryDef queryDef;
    private String path;
    private String label;
    private boolean shown = false;
    private long sortOrder = 0;
    private long sortType = 1;
    private long aggregate = 0;

    CQQueryFieldDef(CQQueryDef queryDef) {
        this.queryDef = queryDef;
    }

    public long GetFieldType() throws CQException {
        return queryDef.fieldType(GetFieldPathName());
    }

    public String GetFieldPathName() throws CQException {
        if (path == null) {
            throw new CQException("The query field has no field path.");
        }
        return path;
    }

    public String[] GetChoiceList() throws CQException {
        return queryDef.GetChoiceListByFieldPath(GetFieldPathName());
    }

    /** Sets the field path; an unknown path throws. */
    public void SetFieldPathName(String fieldPath) throws CQException {
        queryDef.fieldType(fieldPath);
        path = fieldPath;
        if (label == null) {
            label = fieldPath;
        }
    }

    public void SetLabel(String label) throws CQException {
        this.label = label;
    }

    public String GetLabel() throws CQException {
        return label == null ? "" : label;
    }

    public void SetIsShown(boolean shown) throws CQException {
        this.shown = shown;
    }

    public boolean GetIsShown() throws CQException {
        return shown;
    }

    /** Sort priority, 1 = first key; 0 = not sorted. */
    public void SetSortOrder(long sortOrder) throws CQException {
        this.sortOrder = sortOrder;
    }

    public long GetSortOrder() throws CQException {
        return sortOrder;
    }

    /** 1 ascending, 2 descending. */
    public void SetSortType(long sortType) throws CQException {
        this.sortType = sortType;
    }

    public long GetSortType() throws CQException {
        return sortType;
    }

    /** 0 none, 1 count, 2 sum, 3 average, 4 minimum, 5 maximum. */
    public void SetAggregateFunction(long function) throws CQException {
        if (function < 0 || function > 5) {
            throw new CQException("Unknown aggregate function " + function + ".");
        }
        aggregate = function;
    }

    public long GetAggregateFunction() throws CQException {
        return aggregate;
    }

    String path() {
        return path;
    }
}
