/* Stand-in for the record-database client library's CQEntityDef (a record type or a family); called members only. */
package com.rational.clearquest.cqjni;

public class CQEntityDef extends CQHandle {

    private final CQSession session;
    private final CQDataStore store;
    private final String name;
    private final boolean family;

    CQEntityDef(CQSession session, String name, boolean family) throws CQException {
        this.session = session;
        this.store = session.store();
        this.name = name;
        this.family = family;
    }

    public String GetName() throws CQException {
        return name;
    }

    /** 1 stateful, 2 stateless; a family answers for its first member. */
    public long GetType() throws CQException {
        String t = store.str("SELECT deftype FROM cq_entitydef WHERE name = ?", new Object[] { members()[0] });
        return t == null ? 2 : Long.parseLong(t);
    }

    public boolean IsFamily() throws CQException {
        return family;
    }

    /** Every local field (visibleOnly false, dbid and version included) or the user-visible ones. */
    public String[] GetLocalFieldPathNames(boolean visibleOnly) throws CQException {
        return store.strings("SELECT name FROM cq_field WHERE entitydef = ?"
            + (visibleOnly ? " AND visible" : "") + " ORDER BY ord, name", new Object[] { fieldOwner() });
    }

    public long GetFieldDefType(String field) throws CQException {
        return CQDataStore.toLong(field(field)[1]);
    }

    public String[] GetFieldDefNames() throws CQException {
        return GetLocalFieldPathNames(false);
    }

    public CQEntityDef GetFieldReferenceEntityDef(String field) throws CQException {
        Object[] f = field(field);
        long type = CQDataStore.toLong(f[1]);
        if (type == 7) {
            return session.GetEntityDef("attachments");
        }
        if (type == 10) {
            return session.GetEntityDef("history");
        }
        if (type != 5 && type != 6) {
            throw new CQException("The field \"" + field + "\" of " + name + " is not a reference.");
        }
        return session.GetEntityDef(CQDataStore.text(f[2]));
    }

    public String[] GetActionDefNames() throws CQException {
        return store.strings("SELECT name FROM cq_action WHERE entitydef = ? ORDER BY ord, name", new Object[] { name });
    }

    public long GetActionDefType(String action) throws CQException {
        return CQDataStore.toLong(action(action)[1]);
    }

    public String[] GetStateDefNames() throws CQException {
        return store.strings("SELECT name FROM cq_state WHERE entitydef = ? ORDER BY ord, name", new Object[] { name });
    }

    public String GetFieldHelpText(String field) throws CQException {
        return CQDataStore.text(field(field)[8]);
    }

    // ---------------------------------------------------------------- internal

    /** The record types this def stands for: the family's members or the type itself. */
    String[] members() throws CQException {
        if (!family) {
            return new String[] { name };
        }
        String[] m = store.strings("SELECT member FROM cq_family WHERE name = ? ORDER BY member", new Object[] { name });
        if (m.length == 0) {
            throw new CQException("The family \"" + name + "\" has no members.");
        }
        return m;
    }

    /** The type whose field list this def shows. */
    private String fieldOwner() throws CQException {
        return family ? members()[0] : name;
    }

    /** The storage table of a record type. */
    String table() throws CQException {
        if (family) {
            throw new CQException("A family has no table of its own.");
        }
        return name;
    }

    /** The display-id (unique key) field. */
    String keyField() throws CQException {
        String k = store.str("SELECT key_field FROM cq_entitydef WHERE name = ?", new Object[] { fieldOwner() });
        return k == null || k.length() == 0 ? "dbid" : k;
    }

    /** name, ftype, ref_def, choice_list, choice_type, visible, req, ord, help of a field (any case). */
    Object[] field(String field) throws CQException {
        Object[] f = store.row("SELECT name, ftype, ref_def, choice_list, choice_type, visible, req, ord, help"
            + " FROM cq_field WHERE entitydef = ? AND UPPER(name) = UPPER(?) ORDER BY name <> ?",
            new Object[] { fieldOwner(), field, field });
        if (f == null) {
            throw new CQException("The record type " + name + " has no field \"" + field + "\".");
        }
        return f;
    }

    boolean hasField(String field) throws CQException {
        return store.str("SELECT name FROM cq_field WHERE entitydef = ? AND UPPER(name) = UPPER(?)",
            new Object[] { fieldOwner(), field }) != null;
    }

    /** name, atype, target_state, hook of an action. */
    Object[] action(String action) throws CQException {
        Object[] a = store.row("SELECT name, atype, target_state, hook FROM cq_action WHERE entitydef = ? AND name = ?",
            new Object[] { name, action });
        if (a == null) {
            throw new CQException("The record type " + name + " has no action \"" + action + "\".");
        }
        return a;
    }

    /** The choice list of a field ("" entries excluded), empty when it has none; the State field's are the states. */
    String[] choices(String field) throws CQException {
        Object[] f = field(field);
        long type = CQDataStore.toLong(f[1]);
        if (f[3] == null && "State".equals(f[0])) {
            return store.strings("SELECT name FROM cq_state WHERE entitydef = ? ORDER BY ord, name", new Object[] { fieldOwner() });
        }
        if (f[3] == null && (type == 5 || type == 6)) {
            CQEntityDef ref = session.GetEntityDef(CQDataStore.text(f[2]));
            return store.strings("SELECT " + ref.keyField() + " FROM " + ref.table() + " ORDER BY 1", null);
        }
        if (f[3] == null) {
            return new String[0];
        }
        return store.strings("SELECT val FROM cq_list WHERE name = ? ORDER BY ord, val", new Object[] { f[3] });
    }

    CQDataStore store() {
        return store;
    }
}
