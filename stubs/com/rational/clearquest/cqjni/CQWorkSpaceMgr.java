/* Stand-in for the record-database client library's CQWorkSpaceMgr (the logged-in user's query workspace);
 * the members the first commit and the project's workspace helpers call. */
package com.rational.clearquest.cqjni;

import java.util.ArrayList;
import java.util.List;

public class CQWorkSpaceMgr extends CQHandle {

    /** Folder kinds (workspace trees). */
    public static final long PUBLIC_FOLDERS = 1;
    public static final long PERSONAL_FOLDERS = 2;
    /** Item kinds. */
    public static final long QUERY = 1;
    public static final long CHART = 2;
    public static final long FOLDER = 3;
    public static final long REPORT = 4;
    public static final long REPORT_FORMAT = 5;

    private final CQSession session;

    CQWorkSpaceMgr(CQSession session) {
        this.session = session;
    }

    /**
     * The dbids of the items of a kind (0 = any) under a parent folder (0 = the top) of a tree, limited to a
     * record type unless defName is "" (folders always match); personal items only of the logged-in user.
     */
    public long[] GetWorkspaceItemDbIdList(long folderKind, long itemKind, long parentDbId, String defName)
        throws CQException {
        String def = defName == null ? "" : defName;
        List rows = store().rows("SELECT dbid FROM ws_item WHERE tree = ? AND parent_dbid = ? AND (? = 0 OR kind = ?)"
            + " AND (? = '' OR kind = 3 OR UPPER(entitydef) = UPPER(?)) AND (owner IS NULL OR owner = ?)"
            + " ORDER BY kind <> 3, name", new Object[] { Long.valueOf(folderKind), Long.valueOf(parentDbId),
            Long.valueOf(itemKind), Long.valueOf(itemKind), def, def, session.login() });
        long[] ids = new long[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = CQDataStore.toLong(((Object[]) rows.get(i))[0]);
        }
        return ids;
    }

    /** The names from the top folder down to the item itself. */
    public String[] GetWorkspaceItemPathName(long dbid, long option) throws CQException {
        List path = new ArrayList();
        long id = dbid;
        while (id != 0) {
            Object[] item = item(id);
            path.add(0, CQDataStore.text(item[4]));
            id = CQDataStore.toLong(item[1]);
            if (path.size() > 1000) {
                throw new CQException("The workspace folders form a cycle.");
            }
        }
        return (String[]) path.toArray(new String[path.size()]);
    }

    /** The dbid of the item at a "/"-separated path from a top folder; 0 when there is none. */
    public long GetWorkspaceItemDbIdByPath(String path) throws CQException {
        String[] names = path.split("/");
        long parent = 0;
        for (int i = 0; i < names.length; i++) {
            String id = store().str("SELECT dbid FROM ws_item WHERE parent_dbid = ? AND name = ?"
                + " AND (owner IS NULL OR owner = ?) ORDER BY dbid", new Object[] { Long.valueOf(parent), names[i], session.login() });
            if (id == null) {
                return 0;
            }
            parent = Long.parseLong(id);
        }
        return parent;
    }

    public String GetWorkspaceItemName(long dbid) throws CQException {
        return CQDataStore.text(item(dbid)[4]);
    }




    /** The record type of a query, chart, report or report format ("" for folders). */
    public String GetWorkspaceItemEntityDefName(long dbid) throws CQException {
        return CQDataStore.text(item(dbid)[6]);
    }

    /** The item a report uses (its report format), 0 for none. */
    public long GetWorkspaceItemReferenceDbId(long dbid) throws CQException {
        return CQDataStore.toLong(item(dbid)[8]);
    }

    /** Free text an item carries (a report format's layout, a chart's kind). */
    public String GetWorkspaceItemData(long dbid) throws CQException {
        return CQDataStore.text(item(dbid)[9]);
    }

    /** The rights of the logged-in user on a folder. */
    public CQFolder GetFolderByDbId(long dbid) throws CQException {
        Object[] folder = item(dbid);
        if (CQDataStore.toLong(folder[3]) != FOLDER) {
            throw new CQException("The workspace item " + dbid + " is not a folder.");
        }
        long id = dbid;
        while (id != 0) {
            Object[] r = store().row("SELECT readable, writable, can_change FROM ws_right WHERE folder_dbid = ?"
                + " AND (login = ? OR login = '*') ORDER BY login = '*'", new Object[] { Long.valueOf(id), session.login() });
            if (r != null) {
                return new CQFolder(CQDataStore.toBool(r[0]), CQDataStore.toBool(r[1]), CQDataStore.toBool(r[2]));
            }
            id = CQDataStore.toLong(item(id)[1]);
        }
        if (folder[5] != null) {
            boolean own = folder[5].equals(session.login());
            return new CQFolder(own, own, own);
        }
        boolean su = session.IsUserSuperUser();
        return new CQFolder(true, su, su);
    }

    public void AddStartUpQueryByDbId(long dbid) throws CQException {
        item(dbid);
        RemoveStartUpQueryByDbId(dbid);
        store().update("INSERT INTO ws_startup(login, item_dbid) VALUES (?, ?)", new Object[] { session.login(), Long.valueOf(dbid) });
    }

    public void RemoveStartUpQueryByDbId(long dbid) throws CQException {
        store().update("DELETE FROM ws_startup WHERE login = ? AND item_dbid = ?", new Object[] { session.login(), Long.valueOf(dbid) });
    }

    /** The logged-in user's startup queries. */
    public long[] GetStartUpQueryDbIdList() throws CQException {
        String[] ids = store().strings("SELECT item_dbid FROM ws_startup WHERE login = ? ORDER BY item_dbid",
            new Object[] { session.login() });
        long[] result = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = Long.parseLong(ids[i]);
        }
        return result;
    }

    /** The saved definition of a query or chart, runnable with BuildResultSet. */
    public CQQueryDef GetQueryDefByDbId(long dbid) throws CQException {
        Object[] item = item(dbid);
        long kind = CQDataStore.toLong(item[3]);
        if (kind != QUERY && kind != CHART) {
            throw new CQException("The workspace item " + dbid + " is not a query or chart.");
        }
        CQQueryDef def = session.BuildQuery(CQDataStore.text(item[6]));
        def.SetName(CQDataStore.text(item[4]));
        if (item[7] != null) {
            def.SetSQL((String) item[7]);
            return def;
        }
        Long id = Long.valueOf(dbid);
        List fields = store().rows("SELECT path, label, shown, sort_order, sort_type, aggregate FROM ws_field"
            + " WHERE item_dbid = ? ORDER BY ord", new Object[] { id });
        CQQueryFieldDefs defs = def.GetQueryFieldDefs();
        for (int i = 0; i < fields.size(); i++) {
            Object[] f = (Object[]) fields.get(i);
            CQQueryFieldDef fd = defs.AddNew();
            fd.SetFieldPathName(CQDataStore.text(f[0]));
            fd.SetLabel(CQDataStore.text(f[1]));
            fd.SetIsShown(CQDataStore.toBool(f[2]));
            fd.SetSortOrder(CQDataStore.toLong(f[3]));
            fd.SetSortType(f[4] == null ? 1 : CQDataStore.toLong(f[4]));
            fd.SetAggregateFunction(CQDataStore.toLong(f[5]));
        }
        List filters = store().rows("SELECT node, parent_node, bool_op, path, comp_op, vals, prompt FROM ws_filter"
            + " WHERE item_dbid = ? ORDER BY node, ord", new Object[] { id });
        loadNode(def.GetQueryFilter(), 1, filters);
        return def;
    }

    private void loadNode(CQFilterNode node, long nodeId, List filters) throws CQException {
        for (int i = 0; i < filters.size(); i++) {
            Object[] f = (Object[]) filters.get(i);
            long n = CQDataStore.toLong(f[0]);
            if (n == nodeId && f[3] == null) {
                node.SetBoolOp(f[2] == null ? 1 : CQDataStore.toLong(f[2]));
            } else if (n == nodeId) {
                String vals = CQDataStore.text(f[5]);
                CQFieldFilter ff = node.GetFieldFilters().AddFieldFilter((String) f[3], CQDataStore.toLong(f[4]),
                    vals.length() == 0 ? new String[0] : vals.split("\n"), false);
                ff.SetPrompt(CQDataStore.text(f[6]));
            } else if (f[3] == null && CQDataStore.toLong(f[1]) == nodeId) {
                loadNode(node.AddChild(node.GetChildCount() + 1), n, filters);
            }
        }
    }

    /** Creates a folder under a folder (0 = a new top folder of the personal tree); its dbid. */
    public long CreateFolder(long parentDbId, String name) throws CQException {
        return insert(parentDbId, FOLDER, name, "", null, 0, null);
    }

    /**
     * Saves a query def as a query (itemKind 1) or chart (2) under a folder; an item of that name in the folder is
     * replaced. The saved item gets a new dbid, which is returned.
     */
    public long SaveQueryDef(long parentDbId, String name, long itemKind, CQQueryDef def) throws CQException {
        if (itemKind != QUERY && itemKind != CHART) {
            throw new CQException("A query def is saved as a query (1) or a chart (2), not as kind " + itemKind + ".");
        }
        CQDataStore s = store();
        synchronized (s) {
            s.begin();
            boolean ok = false;
            try {
                removeNamed(parentDbId, name);
                long dbid = insert(parentDbId, itemKind, name, def.GetEntityDefName(),
                    def.IsFreeFormSQL() ? def.GetSQL() : null, 0, null);
                Long id = Long.valueOf(dbid);
                CQQueryFieldDefs defs = def.GetQueryFieldDefs();
                for (int i = 0; i < defs.Count(); i++) {
                    CQQueryFieldDef fd = defs.Item(i);
                    s.update("INSERT INTO ws_field(item_dbid, ord, path, label, shown, sort_order, sort_type, aggregate)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, Integer.valueOf(i), fd.GetFieldPathName(),
                        fd.GetLabel(), Boolean.valueOf(fd.GetIsShown()), Long.valueOf(fd.GetSortOrder()),
                        Long.valueOf(fd.GetSortType()), Long.valueOf(fd.GetAggregateFunction()) });
                }
                saveNode(id, def.GetQueryFilter(), 0, new int[] { 0 });
                ok = true;
                return dbid;
            } finally {
                s.end(ok);
            }
        }
    }

    private void saveNode(Long id, CQFilterNode node, int parent, int[] counter) throws CQException {
        int nodeId = ++counter[0];
        store().update("INSERT INTO ws_filter(item_dbid, node, parent_node, bool_op, ord) VALUES (?, ?, ?, ?, 0)",
            new Object[] { id, Integer.valueOf(nodeId), Integer.valueOf(parent), Long.valueOf(node.GetBoolOp()) });
        CQFieldFilters filters = node.GetFieldFilters();
        for (int i = 0; i < filters.Count(); i++) {
            CQFieldFilter f = filters.Item(i);
            String[] v = f.GetValues();
            StringBuffer vals = new StringBuffer();
            for (int j = 0; j < v.length; j++) {
                vals.append(j > 0 ? "\n" : "").append(v[j]);
            }
            store().update("INSERT INTO ws_filter(item_dbid, node, parent_node, path, comp_op, vals, prompt, ord)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { id, Integer.valueOf(nodeId), Integer.valueOf(parent),
                f.GetFieldPathName(), Long.valueOf(f.GetCompOp()), vals.toString(), f.GetPrompt(), Integer.valueOf(i + 1) });
        }
        for (int i = 0; i < node.GetChildCount(); i++) {
            saveNode(id, node.GetChild(i), nodeId, counter);
        }
    }

    /**
     * Saves a report (itemKind 4, refDbId = its report format) or a report format (5, data = its layout) under a
     * folder; an item of that name in the folder is replaced. Returns the new dbid.
     */
    public long SaveReportItem(long parentDbId, String name, long itemKind, String defName, long refDbId, String data)
        throws CQException {
        if (itemKind != REPORT && itemKind != REPORT_FORMAT) {
            throw new CQException("Kind " + itemKind + " is neither a report (4) nor a report format (5).");
        }
        removeNamed(parentDbId, name);
        return insert(parentDbId, itemKind, name, defName, null, refDbId, data);
    }



    /** Deletes an item (a folder with everything under it). */
    public void DeleteWorkspaceItem(long dbid) throws CQException {
        Object[] item = item(dbid);
        requireWritable(CQDataStore.toLong(item[1]));
        delete(dbid);
    }

    private void delete(long dbid) throws CQException {
        Long id = Long.valueOf(dbid);
        String[] children = store().strings("SELECT dbid FROM ws_item WHERE parent_dbid = ?", new Object[] { id });
        for (int i = 0; i < children.length; i++) {
            delete(Long.parseLong(children[i]));
        }
        store().update("DELETE FROM ws_field WHERE item_dbid = ?", new Object[] { id });
        store().update("DELETE FROM ws_filter WHERE item_dbid = ?", new Object[] { id });
        store().update("DELETE FROM ws_right WHERE folder_dbid = ?", new Object[] { id });
        store().update("DELETE FROM ws_startup WHERE item_dbid = ?", new Object[] { id });
        store().update("DELETE FROM ws_item WHERE dbid = ?", new Object[] { id });
    }

    private void removeNamed(long parentDbId, String name) throws CQException {
        String old = store().str("SELECT dbid FROM ws_item WHERE parent_dbid = ? AND name = ? AND kind <> 3"
            + " AND (owner IS NULL OR owner = ?)", new Object[] { Long.valueOf(parentDbId), name, session.login() });
        if (old != null) {
            delete(Long.parseLong(old));
        }
    }

    private long insert(long parentDbId, long kind, String name, String defName, String sql, long refDbId, String data)
        throws CQException {
        if (name == null || name.length() == 0) {
            throw new CQException("A workspace item needs a name.");
        }
        long tree = PERSONAL_FOLDERS;
        String owner = session.login();
        if (parentDbId != 0) {
            requireWritable(parentDbId);
            Object[] parent = item(parentDbId);
            tree = CQDataStore.toLong(parent[2]);
            owner = (String) parent[5];
        }
        long dbid = store().nextId();
        store().update("INSERT INTO ws_item(dbid, parent_dbid, tree, kind, name, owner, entitydef, sql_text, ref_dbid, data)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { Long.valueOf(dbid), Long.valueOf(parentDbId),
            Long.valueOf(tree), Long.valueOf(kind), name, owner, defName, sql, Long.valueOf(refDbId), data });
        return dbid;
    }

    private void requireWritable(long folderDbId) throws CQException {
        if (folderDbId != 0 && !GetFolderByDbId(folderDbId).IsWritable()) {
            throw new CQException("You may not change the folder \"" + GetWorkspaceItemName(folderDbId) + "\".");
        }
    }

    /** dbid, parent_dbid, tree, kind, name, owner, entitydef, sql_text, ref_dbid, data of an item visible to the user. */
    private Object[] item(long dbid) throws CQException {
        Object[] r = store().row("SELECT dbid, parent_dbid, tree, kind, name, owner, entitydef, sql_text, ref_dbid, data"
            + " FROM ws_item WHERE dbid = ? AND (owner IS NULL OR owner = ?)", new Object[] { Long.valueOf(dbid), session.login() });
        if (r == null) {
            throw new CQException("There is no workspace item " + dbid + ".");
        }
        return r;
    }

    private CQDataStore store() throws CQException {
        return session.store();
    }
}
