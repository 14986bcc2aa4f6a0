/* Stand-in for the record-database client library's CQQueryDef (a query being built or a saved one) and its SQL;
 * called members only. */
package com.rational.clearquest.cqjni;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CQQueryDef extends CQHandle {

    private static final String[] AGGREGATES = { "", "COUNT", "SUM", "AVG", "MIN", "MAX" };

    private final CQSession session;
    private final CQEntityDef def;
    private String name = "";
    private String sql;
    private final List fieldDefs = new ArrayList();
    private CQFilterNode root;

    CQQueryDef(CQSession session, CQEntityDef def) {
        this.session = session;
        this.def = def;
        this.root = new CQFilterNode(this, 1);
    }

    public CQQueryFilterNode CreateTopNode(long boolOp) throws CQException {
        root = new CQFilterNode(this, 1);
        root.SetBoolOp(boolOp);
        return new CQQueryFilterNode(this, root);
    }

    public CQQueryFilterNode BuildFilterOperator(long boolOp) throws CQException {
        return CreateTopNode(boolOp);
    }

    /** A condition on the display id under the node; its values come from SetValues. */
    public CQFieldFilter BuildUniqueKeyFilter(CQQueryFilterNode node, long compOp) throws CQException {
        return node.node.GetFieldFilters().AddFieldFilter(def.keyField(), compOp, new String[0], false);
    }

    /** Appends a shown column. */
    public void BuildField(String fieldPath) throws CQException {
        CQQueryFieldDef fd = GetQueryFieldDefs().AddNew();
        fd.SetFieldPathName(fieldPath);
        fd.SetIsShown(true);
    }

    /** Appends a display-id column (not shown until SetIsShown(true)). */
    public CQQueryFieldDef BuildUniqueKeyField() throws CQException {
        CQQueryFieldDef fd = GetQueryFieldDefs().AddNew();
        fd.SetFieldPathName(def.keyField());
        return fd;
    }

    public CQQueryFieldDefs GetQueryFieldDefs() throws CQException {
        return new CQQueryFieldDefs(this, fieldDefs);
    }

    public CQFilterNode GetQueryFilter() throws CQException {
        return root;
    }

    public String[] GetChoiceListByFieldPath(String fieldPath) throws CQException {
        Object[] last = resolveLast(fieldPath);
        return ((CQEntityDef) last[0]).choices((String) last[1]);
    }

    public void SetName(String name) throws CQException {
        this.name = name == null ? "" : name;
    }

    public String GetName() throws CQException {
        return name;
    }

    /** The record type or family the query runs on. */
    public String GetEntityDefName() throws CQException {
        return def.GetName();
    }

    /** The def then runs this SQL as it stands. */
    public void SetSQL(String sql) throws CQException {
        this.sql = sql;
    }

    /** True when the def runs SQL given with SetSQL rather than SQL built from its fields and filters. */
    public boolean IsFreeFormSQL() throws CQException {
        return sql != null;
    }

    /** The SQL of the def, with the values written in as literals. */
    public String GetSQL() throws CQException {
        if (sql != null) {
            return sql;
        }
        List params = new ArrayList();
        String text = build(params);
        StringBuffer sb = new StringBuffer();
        int p = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '?') {
                sb.append(literal(params.get(p++)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- building the SQL

    /** The SQL with ? placeholders; the values to bind go into params. */
    String build(List params) throws CQException {
        if (sql != null) {
            return sql;
        }
        String[] members = def.members();
        boolean family = members.length > 1 || def.IsFamily();
        StringBuffer sb = new StringBuffer();
        String order = null;
        for (int m = 0; m < members.length; m++) {
            if (m > 0) {
                sb.append(" UNION ALL ");
            }
            Builder b = new Builder(new CQEntityDef(session, members[m], false));
            sb.append(b.select(family, params));
            order = b.order;
        }
        if (order != null && order.length() > 0) {
            sb.append(" ORDER BY ").append(order);
        }
        return sb.toString();
    }

    /** The field type of a path (the last segment's; a reference ending gives the referenced key's type). */
    long fieldType(String fieldPath) throws CQException {
        Object[] last = resolveLast(fieldPath);
        CQEntityDef d = (CQEntityDef) last[0];
        return d.GetFieldDefType((String) last[1]);
    }

    /** {def, field} of the last segment of a path. */
    private Object[] resolveLast(String fieldPath) throws CQException {
        if (fieldPath == null || fieldPath.length() == 0) {
            throw new CQException("The field path is empty.");
        }
        CQEntityDef d = new CQEntityDef(session, def.members()[0], false);
        String rest = fieldPath;
        int dot;
        while ((dot = rest.indexOf('.')) > 0) {
            Object[] f = d.field(rest.substring(0, dot));
            long t = CQDataStore.toLong(f[1]);
            if (t != 5 && t != 6) {
                throw new CQException("The field path \"" + fieldPath + "\" does not go through a reference.");
            }
            d = session.GetEntityDef(CQDataStore.text(f[2]));
            rest = rest.substring(dot + 1);
        }
        return new Object[] { d, d.field(rest)[0] };
    }

    /** The shown field defs, in order. */
    List shown() {
        List list = new ArrayList();
        for (int i = 0; i < fieldDefs.size(); i++) {
            CQQueryFieldDef fd = (CQQueryFieldDef) fieldDefs.get(i);
            try {
                if (fd.GetIsShown()) {
                    list.add(fd);
                }
            } catch (CQException e) {
                // not reached
            }
        }
        return list;
    }

    CQEntityDef def() {
        return def;
    }

    /** Builds one SELECT on one record type. */
    private class Builder {
        private final CQEntityDef type;
        private final StringBuffer joins = new StringBuffer();
        private final List joinParams = new ArrayList();
        private final Map aliases = new HashMap();
        private int next = 2;
        String order;

        Builder(CQEntityDef type) {
            this.type = type;
        }

        String select(boolean family, List params) throws CQException {
            List cols = new ArrayList();
            List groups = new ArrayList();
            List shownDefs = shown();
            boolean aggregated = false;
            for (int i = 0; i < shownDefs.size(); i++) {
                if (((CQQueryFieldDef) shownDefs.get(i)).GetAggregateFunction() > 0) {
                    aggregated = true;
                }
            }
            for (int i = 0; i < shownDefs.size(); i++) {
                CQQueryFieldDef fd = (CQQueryFieldDef) shownDefs.get(i);
                String e = (String) expr(type, "T1", fd.GetFieldPathName(), "")[0];
                if (fd.GetAggregateFunction() > 0) {
                    e = AGGREGATES[(int) fd.GetAggregateFunction()] + "(" + e + ")";
                } else if (aggregated) {
                    groups.add(e);
                }
                cols.add(e + " AS \"" + fd.GetFieldPathName() + "\"");
            }
            if (cols.isEmpty()) {
                throw new CQException("The query has no shown fields.");
            }
            // sort keys by priority: shown ones by position, the others as hidden columns (families) or expressions
            List sorted = new ArrayList();
            for (int i = 0; i < fieldDefs.size(); i++) {
                CQQueryFieldDef fd = (CQQueryFieldDef) fieldDefs.get(i);
                if (fd.GetSortOrder() > 0 && fd.path() != null && (fd.GetIsShown() || !aggregated)) {
                    int at = 0;
                    while (at < sorted.size() && ((CQQueryFieldDef) sorted.get(at)).GetSortOrder() <= fd.GetSortOrder()) {
                        at++;
                    }
                    sorted.add(at, fd);
                }
            }
            StringBuffer orderBy = new StringBuffer();
            for (int i = 0; i < sorted.size(); i++) {
                CQQueryFieldDef fd = (CQQueryFieldDef) sorted.get(i);
                String key;
                int pos = shownDefs.indexOf(fd);
                if (pos >= 0) {
                    key = String.valueOf(pos + 1);
                } else if (family) {
                    cols.add(expr(type, "T1", fd.GetFieldPathName(), "")[0] + " AS CQ_SORT" + i);
                    key = String.valueOf(cols.size());
                } else {
                    key = (String) expr(type, "T1", fd.GetFieldPathName(), "")[0];
                }
                orderBy.append(i > 0 ? ", " : "").append(key).append(fd.GetSortType() == 2 ? " DESC" : " ASC");
            }
            order = orderBy.toString();
            List whereParams = new ArrayList();
            String where = condition(root, whereParams);
            StringBuffer sb = new StringBuffer("SELECT ");
            for (int i = 0; i < cols.size(); i++) {
                sb.append(i > 0 ? ", " : "").append(cols.get(i));
            }
            if (family) {
                sb.append(", CAST(? AS VARCHAR) AS CQ_ROWTYPE");
                params.add(type.GetName());
            }
            sb.append(" FROM ").append(type.table()).append(" T1").append(joins);
            params.addAll(joinParams);
            if (where.length() > 0) {
                sb.append(" WHERE ").append(where);
                params.addAll(whereParams);
            }
            if (!groups.isEmpty()) {
                sb.append(" GROUP BY ");
                for (int i = 0; i < groups.size(); i++) {
                    sb.append(i > 0 ? ", " : "").append(groups.get(i));
                }
            }
            return sb.toString();
        }

        /** {SQL expression, field type} of a path from a record type under an alias; joins are added as needed. */
        Object[] expr(CQEntityDef d, String alias, String path, String prefix) throws CQException {
            int dot = path.indexOf('.');
            String head = dot < 0 ? path : path.substring(0, dot);
            Object[] f = d.field(head);
            String field = (String) f[0];
            long t = CQDataStore.toLong(f[1]);
            if (t == 5 || t == 6) {
                CQEntityDef ref = session.GetEntityDef(CQDataStore.text(f[2]));
                String key = prefix + field;
                String a = (String) aliases.get(key);
                if (a == null) {
                    a = "T" + next++;
                    aliases.put(key, a);
                    if (t == 5) {
                        joins.append(" LEFT JOIN ").append(ref.table()).append(' ').append(a)
                            .append(" ON ").append(a).append(".dbid = ").append(alias).append('.').append(field);
                    } else {
                        String l = "L" + a.substring(1);
                        joins.append(" LEFT JOIN cq_reflist ").append(l).append(" ON ").append(l).append(".parent_dbid = ")
                            .append(alias).append(".dbid AND ").append(l).append(".field = ?");
                        joinParams.add(field);
                        joins.append(" LEFT JOIN ").append(ref.table()).append(' ').append(a)
                            .append(" ON ").append(a).append(".dbid = ").append(l).append(".child_dbid");
                    }
                }
                if (dot < 0) {
                    return new Object[] { a + "." + ref.keyField(), Long.valueOf(ref.GetFieldDefType(ref.keyField())) };
                }
                return expr(ref, a, path.substring(dot + 1), key + ".");
            }
            if (dot >= 0) {
                throw new CQException("The field path \"" + path + "\" does not go through a reference.");
            }
            if (t == 7 || t == 10) {
                String key = prefix + field;
                String a = (String) aliases.get(key);
                if (a == null) {
                    a = "C" + next++;
                    aliases.put(key, a);
                    joins.append(" LEFT JOIN (SELECT entity_dbid, field_name, COUNT(*) AS n FROM ")
                        .append(t == 7 ? "attachments" : "history").append(" GROUP BY entity_dbid, field_name) ").append(a)
                        .append(" ON ").append(a).append(".entity_dbid = ").append(alias).append(".dbid AND ")
                        .append(a).append(".field_name = ?");
                    joinParams.add(field);
                }
                return new Object[] { "COALESCE(" + a + ".n, 0)", Long.valueOf(3) };
            }
            return new Object[] { alias + "." + field, Long.valueOf(t) };
        }

        /** The condition of a node and its children, "" when it has none. */
        String condition(CQFilterNode node, List params) throws CQException {
            List parts = new ArrayList();
            for (int i = 0; i < node.filters.size(); i++) {
                String c = filter((CQFieldFilter) node.filters.get(i), params);
                if (c.length() > 0) {
                    parts.add(c);
                }
            }
            for (int i = 0; i < node.children.size(); i++) {
                String c = condition((CQFilterNode) node.children.get(i), params);
                if (c.length() > 0) {
                    parts.add("(" + c + ")");
                }
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < parts.size(); i++) {
                sb.append(i > 0 ? (node.GetBoolOp() == 2 ? " OR " : " AND ") : "").append(parts.get(i));
            }
            return sb.toString();
        }

        private String filter(CQFieldFilter f, List params) throws CQException {
            Object[] e = expr(type, "T1", f.path(), "");
            String x = (String) e[0];
            long t = ((Long) e[1]).longValue();
            String[] v = f.values();
            int op = (int) f.compOp();
            if (v.length == 0 && op != 11 && op != 12) {
                // a condition without values (a dynamic filter not filled in) does not restrict
                return op == 13 ? "1 = 0" : "";
            }
            switch (op) {
            case 1:
            case 13:
                return x + in(v, t, params);
            case 2:
            case 14:
                return "(" + x + " IS NULL OR " + x + " NOT" + in(v, t, params) + ")";
            case 3:
            case 4:
            case 5:
            case 6:
                params.add(value(v[0], t));
                return x + new String[] { "<", "<=", ">", ">=" }[op - 3] + " ?";
            case 7:
            case 8:
                params.add(v[0].indexOf('%') >= 0 ? v[0] : "%" + v[0] + "%");
                return op == 7 ? "CAST(" + x + " AS VARCHAR) LIKE ?" : "(" + x + " IS NULL OR CAST(" + x + " AS VARCHAR) NOT LIKE ?)";
            case 9:
            case 10:
                params.add(value(v[0], t));
                params.add(value(v.length > 1 ? v[1] : v[0], t));
                return x + (op == 10 ? " NOT" : "") + " BETWEEN ? AND ?";
            case 11:
                return "(" + x + " IS NULL OR CAST(" + x + " AS VARCHAR) = '')";
            default:
                return "(" + x + " IS NOT NULL AND CAST(" + x + " AS VARCHAR) <> '')";
            }
        }

        private String in(String[] v, long t, List params) throws CQException {
            StringBuffer sb = new StringBuffer(" IN (");
            for (int i = 0; i < v.length; i++) {
                sb.append(i > 0 ? ", ?" : "?");
                params.add(value(v[i], t));
            }
            return sb.append(')').toString();
        }

        /** A filter value typed for its field: numbers for integers, timestamps for dates, text otherwise;
         * [CURRENT_USER] stands for the logged-on user. */
        private Object value(String v, long t) throws CQException {
            if ("[CURRENT_USER]".equals(v)) {
                return session.GetUserLoginName();
            }
            if (t == 3) {
                try {
                    return Long.valueOf(v.trim());
                } catch (NumberFormatException e) {
                    return v;
                }
            }
            if (t == 4) {
                Timestamp ts = CQEntity.parseDate(v);
                return ts == null ? (Object) v : ts;
            }
            return v;
        }
    }

    private static String literal(Object v) {
        if (v == null) {
            return "NULL";
        }
        if (v instanceof Number) {
            return v.toString();
        }
        if (v instanceof Timestamp) {
            return "TIMESTAMP '" + CQDataStore.text(v) + "'";
        }
        StringBuffer sb = new StringBuffer("'");
        String s = v.toString();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c);
            if (c == '\'') {
                sb.append('\'');
            }
        }
        return sb.append('\'').toString();
    }
}
