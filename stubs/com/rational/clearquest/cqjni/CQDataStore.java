/* Stand-in for the record-database server: one H2 in-memory database per registered database set,
 * its registration and its SQL access; internal to the stand-in package. */
package com.rational.clearquest.cqjni;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.h2.tools.RunScript;

/**
 * Keeps one H2 in-memory database per registered set name in a static map, so a set's data lives
 * only in this JVM until the set is dropped. register reads dbset.name and dbset.script from a
 * properties profile, creates the system tables, runs the script and restarts cq_seq after the
 * highest dbid in the record-type tables and ws_item; each failure comes back as text instead of
 * an exception. The SQL helpers synchronize on the store and wrap SQL errors in CQException. begin
 * and end toggle auto-commit, so a caller holds the store's monitor across both, as CQEntity does.
 */
class CQDataStore {

    /** The tables every database set has; the set's script fills them and adds one table per record type. */
    private static final String[] SYSTEM_DDL = {
        "CREATE TABLE cq_database(name VARCHAR PRIMARY KEY, description VARCHAR, id_prefix VARCHAR,"
            + " check_interval BIGINT, timeout_interval BIGINT, vendor BIGINT, code_page VARCHAR, feature_level INT)",
        "CREATE TABLE cq_replica(name VARCHAR PRIMARY KEY, dbid BIGINT, is_local BOOLEAN)",
        "CREATE TABLE cq_entitydef(name VARCHAR PRIMARY KEY, deftype INT, key_field VARCHAR, is_default BOOLEAN,"
            + " can_submit BOOLEAN, ord INT)",
        "CREATE TABLE cq_family(name VARCHAR, member VARCHAR)",
        "CREATE TABLE cq_field(entitydef VARCHAR, name VARCHAR, ftype INT, ref_def VARCHAR, choice_list VARCHAR,"
            + " choice_type INT, visible BOOLEAN, req INT, help VARCHAR, ord INT)",
        "CREATE TABLE cq_list(name VARCHAR, val VARCHAR, ord INT)",
        "CREATE TABLE cq_state(entitydef VARCHAR, name VARCHAR, default_action VARCHAR, ord INT)",
        "CREATE TABLE cq_action(entitydef VARCHAR, name VARCHAR, atype INT, target_state VARCHAR, hook VARCHAR, ord INT)",
        "CREATE TABLE cq_legal(entitydef VARCHAR, action VARCHAR, state VARCHAR)",
        "CREATE TABLE cq_required(entitydef VARCHAR, action VARCHAR, field VARCHAR, req INT)",
        "CREATE TABLE cq_hook(entitydef VARCHAR, name VARCHAR, field VARCHAR, val VARCHAR, message VARCHAR)",
        "CREATE TABLE cq_reflist(parent_dbid BIGINT, field VARCHAR, child_dbid BIGINT, ord INT)",
        "CREATE TABLE cq_dup(original_dbid BIGINT, duplicate_dbid BIGINT)",
        "CREATE TABLE ws_item(dbid BIGINT PRIMARY KEY, parent_dbid BIGINT, tree INT, kind INT, name VARCHAR,"
            + " owner VARCHAR, entitydef VARCHAR, sql_text VARCHAR, ref_dbid BIGINT, data VARCHAR)",
        "CREATE TABLE ws_field(item_dbid BIGINT, ord INT, path VARCHAR, label VARCHAR, shown BOOLEAN,"
            + " sort_order INT, sort_type INT, aggregate INT)",
        "CREATE TABLE ws_filter(item_dbid BIGINT, node INT, parent_node INT, bool_op INT, path VARCHAR,"
            + " comp_op INT, vals VARCHAR, prompt VARCHAR, ord INT)",
        "CREATE TABLE ws_right(folder_dbid BIGINT, login VARCHAR, readable BOOLEAN, writable BOOLEAN, can_change BOOLEAN)",
        "CREATE TABLE ws_startup(login VARCHAR, item_dbid BIGINT)",
        "CREATE SEQUENCE cq_seq START WITH 1"
    };

    private static final Map SETS = new HashMap();
    private static int counter = 0;

    final String name;
    private final Connection conn;

    private CQDataStore(String name, Connection conn) {
        this.name = name;
        this.conn = conn;
    }

    /** The registered set of that name. */
    static CQDataStore get(String setName) throws CQException {
        synchronized (SETS) {
            CQDataStore store = (CQDataStore) SETS.get(setName);
            if (store == null) {
                throw new CQException("The database set \"" + setName + "\" is not registered.");
            }
            return store;
        }
    }

    /** Registers the set a profile describes; "" or an error text. */
    static String register(String profilePath) {
        if (profilePath == null || profilePath.length() == 0) {
            return "No profile file was given.";
        }
        File profile = new File(profilePath);
        if (!profile.isFile()) {
            return "The profile file \"" + profilePath + "\" does not exist.";
        }
        Properties props = new Properties();
        try {
            InputStream in = new FileInputStream(profile);
            try {
                props.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return "The profile file \"" + profilePath + "\" cannot be read: " + e.getMessage();
        }
        String setName = props.getProperty("dbset.name", "").trim();
        String scriptName = props.getProperty("dbset.script", "").trim();
        if (setName.length() == 0 || scriptName.length() == 0) {
            return "The profile file \"" + profilePath + "\" must give dbset.name and dbset.script.";
        }
        File script = new File(scriptName);
        if (!script.isAbsolute()) {
            script = new File(profile.getAbsoluteFile().getParentFile(), scriptName);
        }
        if (!script.isFile()) {
            return "The schema script \"" + script.getPath() + "\" does not exist.";
        }
        synchronized (SETS) {
            if (SETS.containsKey(setName)) {
                return "The database set \"" + setName + "\" is already registered.";
            }
            Connection c = null;
            try {
                counter++;
                // With DB_CLOSE_DELAY=-1, H2 keeps this in-memory database for as long as the JVM
                // runs, even without an open connection, so only the SHUTDOWN in drop or in the
                // error path below discards it.
                c = DriverManager.getConnection("jdbc:h2:mem:cqset" + counter + ";DB_CLOSE_DELAY=-1", "sa", "");
                Statement st = c.createStatement();
                for (int i = 0; i < SYSTEM_DDL.length; i++) {
                    st.execute(SYSTEM_DDL[i]);
                }
                Reader reader = new FileReader(script);
                try {
                    RunScript.execute(c, reader);
                } finally {
                    reader.close();
                }
                // New dbids start after the highest one the script used.
                long max = 0;
                ResultSet rs = st.executeQuery("SELECT name FROM cq_entitydef");
                List tables = new ArrayList();
                while (rs.next()) {
                    tables.add(rs.getString(1));
                }
                tables.add("ws_item");
                for (int i = 0; i < tables.size(); i++) {
                    ResultSet m = st.executeQuery("SELECT MAX(dbid) FROM " + tables.get(i));
                    if (m.next() && m.getLong(1) > max) {
                        max = m.getLong(1);
                    }
                }
                st.execute("ALTER SEQUENCE cq_seq RESTART WITH " + (max + 1));
                st.close();
                SETS.put(setName, new CQDataStore(setName, c));
                return "";
            } catch (Exception e) {
                if (c != null) {
                    try {
                        c.createStatement().execute("SHUTDOWN");
                        c.close();
                    } catch (SQLException ignore) {
                    }
                }
                return "The schema script \"" + script.getPath() + "\" cannot be loaded: " + e.getMessage();
            }
        }
    }

    /** Drops a registered set; "" or an error text. */
    static String drop(String setName) {
        CQDataStore store;
        synchronized (SETS) {
            store = (CQDataStore) SETS.remove(setName);
        }
        if (store == null) {
            return "The database set \"" + setName + "\" is not registered.";
        }
        synchronized (store) {
            try {
                store.conn.createStatement().execute("SHUTDOWN");
                store.conn.close();
            } catch (SQLException e) {
                return "The database set \"" + setName + "\" was removed, but its database did not close: " + e.getMessage();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- SQL access

    /** All rows, each an Object[] of its column values. */
    synchronized List rows(String sql, Object[] params) throws CQException {
        return rows(sql, params, null);
    }

    /** All rows; the column labels go into labels when it is not null. */
    synchronized List rows(String sql, Object[] params, List labels) throws CQException {
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            try {
                bind(ps, params);
                ResultSet rs = ps.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                int n = md.getColumnCount();
                if (labels != null) {
                    for (int i = 1; i <= n; i++) {
                        labels.add(md.getColumnLabel(i));
                    }
                }
                List result = new ArrayList();
                while (rs.next()) {
                    Object[] row = new Object[n];
                    for (int i = 0; i < n; i++) {
                        row[i] = rs.getObject(i + 1);
                        if (row[i] instanceof java.sql.Blob) {
                            java.sql.Blob b = (java.sql.Blob) row[i];
                            row[i] = b.getBytes(1, (int) b.length());
                        } else if (row[i] instanceof java.sql.Clob) {
                            java.sql.Clob c = (java.sql.Clob) row[i];
                            row[i] = c.getSubString(1, (int) c.length());
                        }
                    }
                    result.add(row);
                }
                return result;
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new CQException("SQL error: " + e.getMessage());
        }
    }

    /** The first row, or null. */
    synchronized Object[] row(String sql, Object[] params) throws CQException {
        List list = rows(sql, params);
        return list.isEmpty() ? null : (Object[]) list.get(0);
    }

    /** The first column of the first row as text, or null when there is no row. */
    synchronized String str(String sql, Object[] params) throws CQException {
        Object[] r = row(sql, params);
        return r == null ? null : text(r[0]);
    }

    /** The first column of every row as text. */
    synchronized String[] strings(String sql, Object[] params) throws CQException {
        List list = rows(sql, params);
        String[] result = new String[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = text(((Object[]) list.get(i))[0]);
        }
        return result;
    }

    synchronized int update(String sql, Object[] params) throws CQException {
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            try {
                bind(ps, params);
                return ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new CQException("SQL error: " + e.getMessage());
        }
    }

    synchronized long nextId() throws CQException {
        Object[] r = row("SELECT NEXT VALUE FOR cq_seq", null);
        return ((Number) r[0]).longValue();
    }

    /** Starts a unit of work; the caller holds this store's monitor until end(). */
    void begin() throws CQException {
        try {
            conn.setAutoCommit(false);
        } catch (SQLException e) {
            throw new CQException("SQL error: " + e.getMessage());
        }
    }

    /** Commits (ok) or rolls back the unit of work. */
    void end(boolean ok) throws CQException {
        try {
            if (ok) {
                conn.commit();
            } else {
                conn.rollback();
            }
            conn.setAutoCommit(true);
        } catch (SQLException e) {
            throw new CQException("SQL error: " + e.getMessage());
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        if (params == null) {
            return;
        }
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
    }

    /** Database value as the API's text: "" for null, dates as yyyy-MM-dd HH:mm:ss, booleans as 1/0. */
    static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Timestamp) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Timestamp) value);
        }
        if (value instanceof java.time.LocalDateTime) {
            return text(Timestamp.valueOf((java.time.LocalDateTime) value));
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        return value.toString();
    }

    static long toLong(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        String s = value.toString().trim();
        return s.length() == 0 ? 0 : Long.parseLong(s);
    }

    static boolean toBool(Object value) {
        return value != null && toLong(value) != 0;
    }
}
