/* Stand-in for the record-database client library's CQHistory (one history entry); called members only. */
package com.rational.clearquest.cqjni;

public class CQHistory extends CQHandle {

    private final String line;

    CQHistory(String line) {
        this.line = line;
    }

    /** Tab-separated: dbid, action_timestamp, user_name, action_name, old_state, new_state. */
    public String GetHistoryForExport() throws CQException {
        return line;
    }

    public String GetValue() throws CQException {
        return line;
    }
}
