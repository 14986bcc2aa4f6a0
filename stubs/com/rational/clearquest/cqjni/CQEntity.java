/* Stand-in for the record-database client library's CQEntity (one record and its edit cycle); called members only. */
package com.rational.clearquest.cqjni;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one record as a map of field texts and a map of reference lists, both read from the record
 * type's table by load; a reference field holds the referenced record's display id. Starting an
 * action checks that the action is legal in the current state, then reloads and snapshots the
 * values. Setters change only memory, and attachment changes are staged. Commit validates, may
 * move State to the action's target state, increments version, and writes the record, reference
 * lists, attachments, duplicate links and history rows in one store transaction before reloading.
 * Revert restores the snapshot, and both Commit and Revert leave edit mode.
 */
public class CQEntity extends CQHandle {

    private final CQSession session;
    private final CQDataStore store;
    private final CQEntityDef def;
    private final long dbid;

    /** Field name -> text (single values; references hold the referenced display id). */
    private Map values = new HashMap();
    /** Reference-list field name -> List of display ids. */
    private Map lists = new HashMap();
    private Map savedValues;
    private Map savedLists;

    private boolean editable = false;
    private boolean isNew = false;
    private String action;
    private String lastSetField;
    private final Map messages = new HashMap();

    /** Staged attachment changes: added Object[]{dbid, field, fileName, description, bytes}, removed dbids, descriptions. */
    private final List addedAttachments = new ArrayList();
    private final Set removedAttachments = new HashSet();
    private final Map editedDescriptions = new HashMap();
    private Long duplicateOf;
    private boolean unmarkDuplicate = false;

    CQEntity(CQSession session, CQEntityDef def, long dbid) throws CQException {
        this.session = session;
        this.store = session.store();
        this.def = def;
        this.dbid = dbid;
        load();
    }

    private CQEntity(CQSession session, CQEntityDef def, long dbid, boolean fresh) throws CQException {
        this.session = session;
        this.store = session.store();
        this.def = def;
        this.dbid = dbid;
    }

    /** A new record under the submit action, with its dbid and display id assigned. */
    static CQEntity create(CQSession session, CQEntityDef def, String submitAction) throws CQException {
        CQDataStore store = session.store();
        CQEntity e = new CQEntity(session, def, store.nextId(), true);
        List fields = e.fields();
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            if (CQDataStore.toLong(f[1]) == 6) {
                e.lists.put(f[0], new ArrayList());
            } else {
                e.values.put(f[0], "");
            }
        }
        e.values.put("dbid", String.valueOf(e.dbid));
        e.values.put("version", "0");
        String key = def.keyField();
        if (!key.equals("dbid")) {
            String prefix = store.str("SELECT id_prefix FROM cq_database WHERE name = ?", new Object[] { session.dbName() });
            String num = "00000000" + e.dbid;
            e.values.put(key, (prefix == null ? "" : prefix) + num.substring(num.length() - 8));
        }
        if (e.values.containsKey("is_duplicate")) {
            e.values.put("is_duplicate", "0");
        }
        e.savedValues = new HashMap(e.values);
        e.savedLists = copyLists(e.lists);
        e.isNew = true;
        e.editable = true;
        e.action = submitAction;
        return e;
    }

    // ---------------------------------------------------------------- identity

    public CQSession GetSession() throws CQException {
        return session;
    }

    public String GetEntityDefName() throws CQException {
        return def.GetName();
    }

    public String GetDisplayName() throws CQException {
        return text(def.keyField());
    }

    public long GetDbId() throws CQException {
        return dbid;
    }

    public long GetType() throws CQException {
        return def.GetType();
    }

    public boolean equals(Object o) {
        if (!(o instanceof CQEntity)) {
            return false;
        }
        CQEntity other = (CQEntity) o;
        return other.dbid == dbid && other.store == store;
    }

    public int hashCode() {
        return (int) (dbid ^ (dbid >>> 32));
    }

    // ---------------------------------------------------------------- field values

    public String[] GetFieldNames() throws CQException {
        return def.GetFieldDefNames();
    }

    public long GetFieldType(String field) throws CQException {
        return def.GetFieldDefType(field);
    }

    public String GetFieldStringValue(String field) throws CQException {
        int dot = field.indexOf('.');
        if (dot > 0) {
            String head = field.substring(0, dot);
            Object[] f = def.field(head);
            if (CQDataStore.toLong(f[1]) != 5) {
                throw new CQException("The field path \"" + field + "\" does not go through a single reference.");
            }
            String ref = text((String) f[0]);
            if (ref.length() == 0) {
                return "";
            }
            return session.GetEntity(CQDataStore.text(f[2]), ref).GetFieldStringValue(field.substring(dot + 1));
        }
        Object[] f = def.field(field);
        String name = (String) f[0];
        long type = CQDataStore.toLong(f[1]);
        if (type == 6 || type == 7) {
            return join(GetFieldStringValueAsList(name));
        }
        if (type == 10) {
            CQHistories h = new CQHistoryField(store, dbid, name).GetHistories();
            return h.Count() == 0 ? "" : h.Item(h.Count() - 1).GetValue();
        }
        return text(name);
    }

    public String[] GetFieldStringValueAsList(String field) throws CQException {
        Object[] f = def.field(field);
        String name = (String) f[0];
        long type = CQDataStore.toLong(f[1]);
        List result = new ArrayList();
        if (type == 6) {
            result.addAll((List) lists.get(name));
        } else if (type == 7) {
            CQAttachments atts = attachments(name);
            for (int i = 0; i < atts.Count(); i++) {
                result.add(atts.Item(i).GetDisplayName());
            }
        } else if (type == 10) {
            CQHistories h = new CQHistoryField(store, dbid, name).GetHistories();
            for (int i = 0; i < h.Count(); i++) {
                result.add(h.Item(i).GetValue());
            }
        } else if (text(name).length() > 0) {
            result.add(text(name));
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    public CQFieldInfo GetFieldValue(String field) throws CQException {
        String name = (String) def.field(field)[0];
        String problem = problem(name);
        String message = (String) messages.get(name);
        return new CQFieldInfo(name, problem.length() > 0 ? 2 : 1, GetFieldRequiredness(name),
            message == null ? "" : message);
    }

    /** 1 mandatory, 2 optional, 3 read-only, under the current action (read-only outside edit mode). */
    public long GetFieldRequiredness(String field) throws CQException {
        Object[] f = def.field(field);
        if (!editable) {
            return 3;
        }
        String req = store.str("SELECT req FROM cq_required WHERE entitydef = ? AND action = ? AND field = ?",
            new Object[] { def.GetName(), action, f[0] });
        if (req != null) {
            return Long.parseLong(req);
        }
        return f[6] == null ? 2 : CQDataStore.toLong(f[6]);
    }

    public String[] GetFieldChoiceList(String field) throws CQException {
        return def.choices(field);
    }

    /** 1 closed, 2 open. */
    public long GetFieldChoiceType(String field) throws CQException {
        Object[] f = def.field(field);
        return f[4] == null ? 2 : CQDataStore.toLong(f[4]);
    }

    public CQFieldInfos GetInvalidFieldValues() throws CQException {
        List infos = new ArrayList();
        String[] names = GetFieldNames();
        for (int i = 0; i < names.length; i++) {
            String message = problem(names[i]);
            if (message.length() == 0) {
                message = missing(names[i]);
            }
            if (message.length() > 0) {
                infos.add(new CQFieldInfo(names[i], 2, GetFieldRequiredness(names[i]), message));
            }
        }
        return new CQFieldInfos(infos);
    }

    public CQFieldInfos GetFieldsUpdatedThisSetValue() throws CQException {
        List infos = new ArrayList();
        if (lastSetField != null) {
            infos.add(GetFieldValue(lastSetField));
        }
        return new CQFieldInfos(infos);
    }

    // ---------------------------------------------------------------- edit cycle

    public boolean IsEditable() throws CQException {
        return editable;
    }

    public void EditEntity(String actionName) throws CQException {
        Object[] a = def.action(actionName);
        long type = CQDataStore.toLong(a[1]);
        if (type == 1 || type == 4 || type == 5 || type == 6 || type == 7) {
            throw new CQException("The action \"" + actionName + "\" cannot be used to edit a record.");
        }
        startAction(actionName);
        if (type == 9 && a[3] != null) {
            FireNamedHook((String) a[3], "");
        }
    }

    private void startAction(String actionName) throws CQException {
        if (editable) {
            throw new CQException("The record " + GetDisplayName() + " is already being edited.");
        }
        if (!contains(GetLegalActionDefNames(), actionName)) {
            throw new CQException("The action \"" + actionName + "\" is not allowed in the state \""
                + LookupStateName() + "\" of the record " + GetDisplayName() + ".");
        }
        load();
        savedValues = new HashMap(values);
        savedLists = copyLists(lists);
        editable = true;
        action = actionName;
        messages.clear();
    }

    public String SetFieldValue(String field, String value) throws CQException {
        String name = (String) def.field(field)[0];
        String message = set(name, value);
        messages.put(name, message);
        lastSetField = name;
        return message;
    }

    /**
     * This still runs the same value checks as SetFieldValue and records their message, unlike the
     * library, where this call sets the value without validating it.
     */
    public void SetFieldValueWithoutValidatingFields(String field, String value) throws CQException {
        SetFieldValue(field, value);
    }

    public void AddFieldValues(String field, String[] values, boolean validate) throws CQException {
        List list = list(field);
        for (int i = 0; i < values.length; i++) {
            if (!list.contains(values[i])) {
                list.add(values[i]);
            }
        }
        afterListChange(field);
    }

    public void DeleteFieldValues(String field, String[] values, boolean validate) throws CQException {
        List list = list(field);
        for (int i = 0; i < values.length; i++) {
            list.remove(values[i]);
        }
        afterListChange(field);
    }

    public void DeleteFieldValue(String field, String value) throws CQException {
        DeleteFieldValues(field, new String[] { value }, true);
    }

    private List list(String field) throws CQException {
        requireEditable();
        Object[] f = def.field(field);
        if (CQDataStore.toLong(f[1]) != 6) {
            throw new CQException("The field \"" + field + "\" is not a reference list.");
        }
        return (List) lists.get(f[0]);
    }

    private void afterListChange(String field) throws CQException {
        String name = (String) def.field(field)[0];
        messages.put(name, problem(name));
        lastSetField = name;
    }

    /** "" or the messages of every empty mandatory field and every invalid value; stays in edit mode. */
    public String Validate() throws CQException {
        requireEditable();
        StringBuffer sb = new StringBuffer();
        String[] names = GetFieldNames();
        for (int i = 0; i < names.length; i++) {
            String message = missing(names[i]);
            if (message.length() == 0) {
                message = problem(names[i]);
            }
            if (message.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(message);
            }
        }
        return sb.toString();
    }

    /** Stores the record, moves it to the action's target state and writes its history; "" or an error text. */
    public String Commit() throws CQException {
        requireEditable();
        String invalid = Validate();
        if (invalid.length() > 0) {
            return invalid;
        }
        Object[] a = def.action(action);
        String oldState = def.GetType() == 1 ? text("State") : "";
        String newState = oldState;
        if (def.GetType() == 1 && a[2] != null) {
            newState = (String) a[2];
            values.put("State", newState);
        }
        values.put("version", String.valueOf(Long.parseLong("0" + text("version")) + 1));
        synchronized (store) {
            store.begin();
            boolean ok = false;
            try {
                writeRecord();
                writeAttachments();
                if (duplicateOf != null) {
                    store.update("INSERT INTO cq_dup(original_dbid, duplicate_dbid) VALUES (?, ?)",
                        new Object[] { duplicateOf, Long.valueOf(dbid) });
                }
                if (unmarkDuplicate) {
                    store.update("DELETE FROM cq_dup WHERE duplicate_dbid = ?", new Object[] { Long.valueOf(dbid) });
                }
                String[] historyFields = store.strings("SELECT name FROM cq_field WHERE entitydef = ? AND ftype = 10"
                    + " ORDER BY ord", new Object[] { def.GetName() });
                for (int i = 0; i < historyFields.length; i++) {
                    store.update("INSERT INTO history(dbid, entity_dbid, field_name, action_timestamp, user_name,"
                        + " action_name, old_state, new_state) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        new Object[] { Long.valueOf(store.nextId()), Long.valueOf(dbid), historyFields[i],
                            new Timestamp(System.currentTimeMillis()), session.login(), action, oldState, newState });
                }
                ok = true;
            } catch (CQException e) {
                values.put("State", oldState);
                return "The record " + GetDisplayName() + " could not be stored: " + e.getMessage();
            } finally {
                store.end(ok);
            }
        }
        endEdit();
        load();
        return "";
    }

    private void writeRecord() throws CQException {
        List fields = fields();
        List cols = new ArrayList();
        List params = new ArrayList();
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            long type = CQDataStore.toLong(f[1]);
            if (type == 6 || type == 7 || type == 10 || f[0].equals("dbid")) {
                continue;
            }
            String v = text((String) f[0]);
            cols.add(f[0]);
            if (v.length() == 0) {
                params.add(null);
            } else if (type == 5) {
                params.add(Long.valueOf(dbidOf(CQDataStore.text(f[2]), v)));
            } else if (type == 4) {
                params.add(parseDate(v));
            } else {
                params.add(v);
            }
        }
        StringBuffer sql = new StringBuffer();
        if (isNew) {
            sql.append("INSERT INTO ").append(def.table()).append("(dbid");
            for (int i = 0; i < cols.size(); i++) {
                sql.append(", ").append(cols.get(i));
            }
            sql.append(") VALUES (?");
            for (int i = 0; i < cols.size(); i++) {
                sql.append(", ?");
            }
            sql.append(")");
            params.add(0, Long.valueOf(dbid));
        } else {
            sql.append("UPDATE ").append(def.table()).append(" SET ");
            for (int i = 0; i < cols.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(cols.get(i)).append(" = ?");
            }
            sql.append(" WHERE dbid = ?");
            params.add(Long.valueOf(dbid));
        }
        store.update(sql.toString(), params.toArray());
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            if (CQDataStore.toLong(f[1]) != 6) {
                continue;
            }
            store.update("DELETE FROM cq_reflist WHERE parent_dbid = ? AND field = ?", new Object[] { Long.valueOf(dbid), f[0] });
            List ids = (List) lists.get(f[0]);
            for (int j = 0; j < ids.size(); j++) {
                store.update("INSERT INTO cq_reflist(parent_dbid, field, child_dbid, ord) VALUES (?, ?, ?, ?)",
                    new Object[] { Long.valueOf(dbid), f[0], Long.valueOf(dbidOf(CQDataStore.text(f[2]), (String) ids.get(j))),
                        Integer.valueOf(j) });
            }
        }
    }

    private void writeAttachments() throws CQException {
        for (int i = 0; i < addedAttachments.size(); i++) {
            Object[] a = (Object[]) addedAttachments.get(i);
            byte[] bytes = (byte[]) a[4];
            store.update("INSERT INTO attachments(dbid, entity_dbid, field_name, filename, description, filesize, content)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { a[0], Long.valueOf(dbid), a[1], a[2], a[3],
                Long.valueOf(bytes.length), bytes });
        }
        for (Iterator i = removedAttachments.iterator(); i.hasNext();) {
            store.update("DELETE FROM attachments WHERE dbid = ?", new Object[] { i.next() });
        }
        for (Iterator i = editedDescriptions.keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            store.update("UPDATE attachments SET description = ? WHERE dbid = ?", new Object[] { editedDescriptions.get(key), key });
        }
    }

    public void Revert() throws CQException {
        if (savedValues != null) {
            values = new HashMap(savedValues);
            lists = copyLists(savedLists);
        }
        endEdit();
    }

    private void endEdit() {
        editable = false;
        isNew = false;
        action = null;
        messages.clear();
        lastSetField = null;
        addedAttachments.clear();
        removedAttachments.clear();
        editedDescriptions.clear();
        duplicateOf = null;
        unmarkDuplicate = false;
    }

    public void Reload() throws CQException {
        if (!isNew) {
            load();
        }
    }

    /** Runs a named hook of the record type: it may set a field and gives its message ({0} = the parameter). */
    public String FireNamedHook(String hookName, String parameter) throws CQException {
        Object[] h = store.row("SELECT field, val, message FROM cq_hook WHERE entitydef = ? AND name = ?",
            new Object[] { def.GetName(), hookName });
        if (h == null) {
            throw new CQException("The record type " + def.GetName() + " has no hook \"" + hookName + "\".");
        }
        String param = parameter == null ? "" : parameter;
        if (h[0] != null) {
            requireEditable();
            SetFieldValue((String) h[0], CQDataStore.text(h[1]).replaceAll("\\{0\\}", java.util.regex.Matcher.quoteReplacement(param)));
        }
        return CQDataStore.text(h[2]).replaceAll("\\{0\\}", java.util.regex.Matcher.quoteReplacement(param));
    }

    // ---------------------------------------------------------------- state, actions, mastership

    public String[] GetLegalActionDefNames() throws CQException {
        if (def.GetType() == 1) {
            return store.strings("SELECT a.name FROM cq_action a JOIN cq_legal l ON l.entitydef = a.entitydef"
                + " AND l.action = a.name WHERE a.entitydef = ? AND l.state = ? ORDER BY a.ord, a.name",
                new Object[] { def.GetName(), text("State") });
        }
        return store.strings("SELECT name FROM cq_action WHERE entitydef = ? AND atype NOT IN (1, 6) ORDER BY ord, name",
            new Object[] { def.GetName() });
    }

    public String GetDefaultActionName() throws CQException {
        return store.str("SELECT default_action FROM cq_state WHERE entitydef = ? AND name = ?",
            new Object[] { def.GetName(), text("State") });
    }

    public String LookupStateName() throws CQException {
        return def.GetType() == 1 ? text("State") : "";
    }

    /** True unless the record names a mastering replica that is not the local one. */
    public boolean SiteHasMastership() throws CQException {
        if (!def.hasField("ratl_mastership") || text("ratl_mastership").length() == 0) {
            return true;
        }
        String local = store.str("SELECT name FROM cq_replica WHERE is_local", null);
        return text("ratl_mastership").equals(local);
    }

    // ---------------------------------------------------------------- duplicates

    public CQLinks GetDuplicates() throws CQException {
        List links = new ArrayList();
        String[] ids = store.strings("SELECT duplicate_dbid FROM cq_dup WHERE original_dbid = ? ORDER BY duplicate_dbid",
            new Object[] { Long.valueOf(dbid) });
        for (int i = 0; i < ids.length; i++) {
            String[] where = locate(Long.parseLong(ids[i]));
            if (where != null) {
                links.add(new CQLink(where[1], where[0]));
            }
        }
        return new CQLinks(links);
    }

    public CQLinks GetAllDuplicates() throws CQException {
        List links = new ArrayList();
        List todo = new ArrayList();
        Set seen = new HashSet();
        todo.add(Long.valueOf(dbid));
        while (!todo.isEmpty()) {
            Long current = (Long) todo.remove(0);
            String[] ids = store.strings("SELECT duplicate_dbid FROM cq_dup WHERE original_dbid = ? ORDER BY duplicate_dbid",
                new Object[] { current });
            for (int i = 0; i < ids.length; i++) {
                Long id = Long.valueOf(ids[i]);
                if (seen.add(id)) {
                    todo.add(id);
                    String[] where = locate(id.longValue());
                    if (where != null) {
                        links.add(new CQLink(where[1], where[0]));
                    }
                }
            }
        }
        return new CQLinks(links);
    }

    public boolean IsDuplicate() throws CQException {
        return store.str("SELECT original_dbid FROM cq_dup WHERE duplicate_dbid = ?", new Object[] { Long.valueOf(dbid) }) != null;
    }

    /** Display id of the original, "" when this record is no duplicate. */
    public String GetOriginalId() throws CQException {
        String orig = store.str("SELECT original_dbid FROM cq_dup WHERE duplicate_dbid = ?", new Object[] { Long.valueOf(dbid) });
        if (orig == null) {
            return "";
        }
        String[] where = locate(Long.parseLong(orig));
        return where == null ? "" : where[1];
    }

    void markDuplicate(CQEntity original, String actionName) throws CQException {
        if (CQDataStore.toLong(def.action(actionName)[1]) != 4) {
            throw new CQException("The action \"" + actionName + "\" is not a duplicate action.");
        }
        if (original.dbid == dbid) {
            throw new CQException("A record cannot be a duplicate of itself.");
        }
        startAction(actionName);
        duplicateOf = Long.valueOf(original.dbid);
        if (values.containsKey("is_duplicate")) {
            values.put("is_duplicate", "1");
        }
    }

    void unmarkDuplicate(String actionName) throws CQException {
        if (CQDataStore.toLong(def.action(actionName)[1]) != 5) {
            throw new CQException("The action \"" + actionName + "\" is not an unduplicate action.");
        }
        startAction(actionName);
        unmarkDuplicate = true;
        if (values.containsKey("is_duplicate")) {
            values.put("is_duplicate", "0");
        }
    }

    String delete(String actionName) throws CQException {
        if (CQDataStore.toLong(def.action(actionName)[1]) != 7) {
            throw new CQException("The action \"" + actionName + "\" is not a delete action.");
        }
        if (editable) {
            throw new CQException("The record " + GetDisplayName() + " is being edited.");
        }
        if (!contains(GetLegalActionDefNames(), actionName)) {
            throw new CQException("The action \"" + actionName + "\" is not allowed in the state \"" + LookupStateName() + "\".");
        }
        Object[] id = new Object[] { Long.valueOf(dbid) };
        synchronized (store) {
            store.begin();
            boolean ok = false;
            try {
                store.update("DELETE FROM " + def.table() + " WHERE dbid = ?", id);
                store.update("DELETE FROM cq_reflist WHERE parent_dbid = ? OR child_dbid = ?", new Object[] { id[0], id[0] });
                store.update("DELETE FROM cq_dup WHERE original_dbid = ? OR duplicate_dbid = ?", new Object[] { id[0], id[0] });
                store.update("DELETE FROM attachments WHERE entity_dbid = ?", id);
                store.update("DELETE FROM history WHERE entity_dbid = ?", id);
                ok = true;
            } catch (CQException e) {
                throw new CQException("The record " + GetDisplayName() + " could not be deleted: " + e.getMessage());
            } finally {
                store.end(ok);
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- history and attachments

    public CQHistoryFields GetHistoryFields() throws CQException {
        String[] names = store.strings("SELECT name FROM cq_field WHERE entitydef = ? AND ftype = 10 ORDER BY ord",
            new Object[] { def.GetName() });
        List items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(new CQHistoryField(store, dbid, names[i]));
        }
        return new CQHistoryFields(items);
    }

    public CQAttachmentFields GetAttachmentFields() throws CQException {
        String[] names = store.strings("SELECT name FROM cq_field WHERE entitydef = ? AND ftype = 7 ORDER BY ord",
            new Object[] { def.GetName() });
        List items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(new CQAttachmentField(this, names[i]));
        }
        return new CQAttachmentFields(items);
    }

    /** The field's attachments: stored ones less staged removals, with staged descriptions, then staged additions. */
    CQAttachments attachments(String field) throws CQException {
        List items = new ArrayList();
        List rows = store.rows("SELECT dbid, filename, description, filesize FROM attachments"
            + " WHERE entity_dbid = ? AND field_name = ? ORDER BY dbid", new Object[] { Long.valueOf(dbid), field });
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = (Object[]) rows.get(i);
            Long id = Long.valueOf(CQDataStore.toLong(r[0]));
            if (removedAttachments.contains(id)) {
                continue;
            }
            String desc = editedDescriptions.containsKey(id) ? (String) editedDescriptions.get(id) : CQDataStore.text(r[2]);
            items.add(new CQAttachment(store, id.longValue(), CQDataStore.text(r[1]), desc, CQDataStore.toLong(r[3]), null));
        }
        for (int i = 0; i < addedAttachments.size(); i++) {
            Object[] a = (Object[]) addedAttachments.get(i);
            if (a[1].equals(field)) {
                byte[] bytes = (byte[]) a[4];
                items.add(new CQAttachment(store, ((Long) a[0]).longValue(), (String) a[2], (String) a[3], bytes.length, bytes));
            }
        }
        return new CQAttachments(items);
    }

    public String AddAttachmentFieldValue(String field, String filePath, String description) throws CQException {
        requireEditable();
        Object[] f = def.field(field);
        if (CQDataStore.toLong(f[1]) != 7) {
            return "The field \"" + field + "\" is not an attachment field.";
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return "The file \"" + filePath + "\" does not exist.";
        }
        byte[] bytes;
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                bytes = out.toByteArray();
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            return "The file \"" + filePath + "\" cannot be read: " + e.getMessage();
        }
        addedAttachments.add(new Object[] { Long.valueOf(store.nextId()), f[0], file.getName(),
            description == null ? "" : description, bytes });
        return "";
    }

    public String DeleteAttachmentFieldValue(String field, String attachmentDisplayName) throws CQException {
        requireEditable();
        String name = (String) def.field(field)[0];
        for (int i = 0; i < addedAttachments.size(); i++) {
            Object[] a = (Object[]) addedAttachments.get(i);
            if (a[1].equals(name) && String.valueOf(a[0]).equals(attachmentDisplayName)) {
                addedAttachments.remove(i);
                return "";
            }
        }
        CQAttachments atts = attachments(name);
        if (!atts.Exists(attachmentDisplayName)) {
            return "The field \"" + field + "\" has no attachment \"" + attachmentDisplayName + "\".";
        }
        removedAttachments.add(Long.valueOf(attachmentDisplayName));
        return "";
    }

    public String EditAttachmentFieldDescription(String field, String attachmentDisplayName, String description)
        throws CQException {
        requireEditable();
        String name = (String) def.field(field)[0];
        for (int i = 0; i < addedAttachments.size(); i++) {
            Object[] a = (Object[]) addedAttachments.get(i);
            if (a[1].equals(name) && String.valueOf(a[0]).equals(attachmentDisplayName)) {
                a[3] = description;
                return "";
            }
        }
        if (!attachments(name).Exists(attachmentDisplayName)) {
            return "The field \"" + field + "\" has no attachment \"" + attachmentDisplayName + "\".";
        }
        editedDescriptions.put(Long.valueOf(attachmentDisplayName), description == null ? "" : description);
        return "";
    }

    // ---------------------------------------------------------------- internal

    /** name, ftype, ref_def of every field, in schema order. */
    private List fields() throws CQException {
        return store.rows("SELECT name, ftype, ref_def FROM cq_field WHERE entitydef = ? ORDER BY ord, name",
            new Object[] { def.GetName() });
    }

    /** Reads the stored values. */
    private void load() throws CQException {
        List fields = fields();
        StringBuffer sql = new StringBuffer("SELECT dbid");
        List cols = new ArrayList();
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            long type = CQDataStore.toLong(f[1]);
            if (type != 6 && type != 7 && type != 10) {
                cols.add(f);
                sql.append(", ").append(f[0]);
            }
        }
        sql.append(" FROM ").append(def.table()).append(" WHERE dbid = ?");
        Object[] r = store.row(sql.toString(), new Object[] { Long.valueOf(dbid) });
        if (r == null) {
            throw new CQException("The " + def.GetName() + " record with the dbid " + dbid + " no longer exists.");
        }
        Map v = new HashMap();
        for (int i = 0; i < cols.size(); i++) {
            Object[] f = (Object[]) cols.get(i);
            if (CQDataStore.toLong(f[1]) == 5 && r[i + 1] != null) {
                v.put(f[0], displayOf(CQDataStore.text(f[2]), CQDataStore.toLong(r[i + 1])));
            } else {
                v.put(f[0], CQDataStore.text(r[i + 1]));
            }
        }
        Map l = new HashMap();
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            if (CQDataStore.toLong(f[1]) != 6) {
                continue;
            }
            CQEntityDef ref = session.GetEntityDef(CQDataStore.text(f[2]));
            l.put(f[0], new ArrayList(java.util.Arrays.asList(store.strings("SELECT t." + ref.keyField() + " FROM cq_reflist r JOIN "
                + ref.table() + " t ON t.dbid = r.child_dbid WHERE r.parent_dbid = ? AND r.field = ? ORDER BY r.ord",
                new Object[] { Long.valueOf(dbid), f[0] }))));
        }
        values = v;
        lists = l;
    }

    private String set(String name, String value) throws CQException {
        requireEditable();
        String v = value == null ? "" : value;
        Object[] f = def.field(name);
        long type = CQDataStore.toLong(f[1]);
        if (GetFieldRequiredness(name) == 3) {
            return v.equals(GetFieldStringValue(name)) || v.length() == 0 ? "" : "The field " + name + " is read-only.";
        }
        if (type == 7 || type == 10) {
            return "The field " + name + " cannot be set with a value.";
        }
        if (type == 6) {
            List list = new ArrayList();
            String[] parts = v.split("\n");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].trim().length() > 0 && !list.contains(parts[i].trim())) {
                    list.add(parts[i].trim());
                }
            }
            lists.put(name, list);
        } else {
            values.put(name, v);
        }
        return problem(name);
    }

    /** "" or why the field's current value is invalid (closed choice list, number, date, missing reference). */
    private String problem(String name) throws CQException {
        Object[] f = def.field(name);
        long type = CQDataStore.toLong(f[1]);
        if (type == 6) {
            List list = (List) lists.get(f[0]);
            for (int i = 0; i < list.size(); i++) {
                if (dbidOrZero(CQDataStore.text(f[2]), (String) list.get(i)) == 0) {
                    return "The field " + f[0] + " refers to \"" + list.get(i) + "\", which is no " + f[2] + " record.";
                }
            }
            return "";
        }
        String v = text((String) f[0]);
        if (v.length() == 0 || type == 7 || type == 10) {
            return "";
        }
        if (type == 3) {
            try {
                Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return "The value \"" + v + "\" of the field " + f[0] + " is not a whole number.";
            }
        } else if (type == 4) {
            if (parseDate(v) == null) {
                return "The value \"" + v + "\" of the field " + f[0] + " is not a date (yyyy-MM-dd [HH:mm:ss]).";
            }
        } else if (type == 5) {
            if (dbidOrZero(CQDataStore.text(f[2]), v) == 0) {
                return "The field " + f[0] + " refers to \"" + v + "\", which is no " + f[2] + " record.";
            }
        } else if (f[4] != null && CQDataStore.toLong(f[4]) == 1 && f[3] != null) {
            if (!contains(def.choices((String) f[0]), v)) {
                return "The value \"" + v + "\" of the field " + f[0] + " is not in its choice list.";
            }
        }
        return "";
    }

    /** "" or the message for an empty mandatory field. */
    private String missing(String name) throws CQException {
        if (editable && GetFieldRequiredness(name) == 1) {
            long type = GetFieldType(name);
            boolean empty = type == 6 ? ((List) lists.get(name)).isEmpty()
                : type == 7 ? attachments(name).Count() == 0 : text(name).trim().length() == 0;
            if (empty) {
                return "The field " + name + " is mandatory and has no value.";
            }
        }
        return "";
    }

    static Timestamp parseDate(String v) {
        String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };
        for (int i = 0; i < patterns.length; i++) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(patterns[i]);
                fmt.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                java.util.Date d = fmt.parse(v.trim(), pos);
                if (d != null && pos.getIndex() == v.trim().length()) {
                    return new Timestamp(d.getTime());
                }
            } catch (RuntimeException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private String text(String name) {
        Object v = values.get(name);
        return v == null ? "" : v.toString();
    }

    private void requireEditable() throws CQException {
        if (!editable) {
            throw new CQException("The record " + text(keyFieldQuiet()) + " is not being edited.");
        }
    }

    private String keyFieldQuiet() {
        try {
            return def.keyField();
        } catch (CQException e) {
            return "dbid";
        }
    }

    private String displayOf(String refDef, long refDbid) throws CQException {
        CQEntityDef ref = session.GetEntityDef(refDef);
        String v = store.str("SELECT " + ref.keyField() + " FROM " + ref.table() + " WHERE dbid = ?",
            new Object[] { Long.valueOf(refDbid) });
        return v == null ? "" : v;
    }

    private long dbidOrZero(String refDef, String displayId) throws CQException {
        CQEntityDef ref = session.GetEntityDef(refDef);
        String v = store.str("SELECT dbid FROM " + ref.table() + " WHERE " + ref.keyField() + " = ?",
            new Object[] { displayId });
        return v == null ? 0 : Long.parseLong(v);
    }

    private long dbidOf(String refDef, String displayId) throws CQException {
        long id = dbidOrZero(refDef, displayId);
        if (id == 0) {
            throw new CQException("There is no " + refDef + " record \"" + displayId + "\".");
        }
        return id;
    }

    /** {record type, display id} of a stateful or stateless record, or null. */
    private String[] locate(long id) throws CQException {
        String[] defs = store.strings("SELECT name FROM cq_entitydef ORDER BY ord", null);
        for (int i = 0; i < defs.length; i++) {
            CQEntityDef d = new CQEntityDef(session, defs[i], false);
            String v = store.str("SELECT " + d.keyField() + " FROM " + d.table() + " WHERE dbid = ?",
                new Object[] { Long.valueOf(id) });
            if (v != null) {
                return new String[] { defs[i], v };
            }
        }
        return null;
    }

    private static Map copyLists(Map lists) {
        Map copy = new HashMap();
        for (Iterator i = lists.keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            copy.put(key, new ArrayList((List) lists.get(key)));
        }
        return copy;
    }

    private static boolean contains(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String join(String[] parts) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    CQDataStore store() {
        return store;
    }
}
