/* Stand-in for the record-database client library's CQFieldFilter (one filter condition); called members only. */
package com.rational.clearquest.cqjni;

public class CQFieldFilter extends CQHandle {

    private final String path;
    private long compOp;
    private String[] values;
    private String prompt = "";

    CQFieldFilter(String path, long compOp, String[] values) throws CQException {
        this.path = path;
        SetCompOp(compOp);
        SetValues(values);
    }

    public void SetValues(String[] values) throws CQException {
        this.values = values == null ? new String[0] : (String[]) values.clone();
    }

    public String[] GetValues() throws CQException {
        return (String[]) values.clone();
    }

    /** 1 EQ, 2 NEQ, 3 LT, 4 LTE, 5 GT, 6 GTE, 7 LIKE, 8 NOT LIKE, 9 BETWEEN, 10 NOT BETWEEN, 11 IS NULL, 12 IS NOT NULL, 13 IN, 14 NOT IN. */
    public void SetCompOp(long compOp) throws CQException {
        if (compOp < 1 || compOp > 14) {
            throw new CQException("Unknown comparison operator " + compOp + ".");
        }
        this.compOp = compOp;
    }

    public long GetCompOp() throws CQException {
        return compOp;
    }

    public void SetPrompt(String prompt) throws CQException {
        this.prompt = prompt == null ? "" : prompt;
    }

    public String GetPrompt() throws CQException {
        return prompt;
    }

    public String GetFieldPathName() throws CQException {
        return path;
    }

    String path() {
        return path;
    }

    String[] values() {
        return values;
    }

    long compOp() {
        return compOp;
    }
}
