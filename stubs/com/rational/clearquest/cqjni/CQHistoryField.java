/* Stand-in for the record-database client library's CQHistoryField (a record's history field); called members only. */
package com.rational.clearquest.cqjni;

import java.util.ArrayList;
import java.util.List;

public class CQHistoryField extends CQHandle {

    static final String[] HEADER = { "dbid", "action_timestamp", "user_name", "action_name", "old_state", "new_state" };

    private final CQDataStore store;
    private final long entityDbId;
    private final String fieldName;

    CQHistoryField(CQDataStore store, long entityDbId, String fieldName) {
        this.store = store;
        this.entityDbId = entityDbId;
        this.fieldName = fieldName;
    }

    /** The entries, oldest first. */
    public CQHistories GetHistories() throws CQException {
        List rows = store.rows("SELECT dbid, action_timestamp, user_name, action_name, old_state, new_state"
            + " FROM history WHERE entity_dbid = ? AND field_name = ? ORDER BY action_timestamp, dbid",
            new Object[] { Long.valueOf(entityDbId), fieldName });
        List items = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = (Object[]) rows.get(i);
            StringBuffer line = new StringBuffer();
            for (int j = 0; j < r.length; j++) {
                if (j > 0) {
                    line.append('\t');
                }
                line.append(CQDataStore.text(r[j]));
            }
            items.add(new CQHistory(line.toString()));
        }
        return new CQHistories(items);
    }

    public String[] GetDisplayNameHeaderForExport() throws CQException {
        return (String[]) HEADER.clone();
    }

    String getFieldName() {
        return fieldName;
    }
}
