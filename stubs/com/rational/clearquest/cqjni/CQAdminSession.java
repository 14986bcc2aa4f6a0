/* Stand-in for the record-database client library's CQAdminSession (administration of a database set); called members only. */
package com.rational.clearquest.cqjni;

public class CQAdminSession extends CQHandle {

    private CQDataStore store;
    private boolean loadAllUsers = true;

    public CQAdminSession() {
    }

    public void SetLoadAllUsersAtLogon(boolean loadAll) throws CQException {
        loadAllUsers = loadAll;
    }

    /** Logs on to a set with a user's own credentials. */
    public void Logon(String login, String password, String dbSetName) throws CQException {
        CQDataStore s = CQDataStore.get(dbSetName);
        CQSession.checkPassword(s, login, password);
        store = s;
    }

    public String[] GetReplicaNames() throws CQException {
        return store().strings("SELECT name FROM cq_replica ORDER BY name", null);
    }

    public CQDatabase GetDatabase(String dbName) throws CQException {
        Object[] r = store().row("SELECT vendor, check_interval, timeout_interval FROM cq_database WHERE name = ?",
            new Object[] { dbName });
        if (r == null) {
            throw new CQException("The database \"" + dbName + "\" does not exist in the database set \"" + store.name + "\".");
        }
        return new CQDatabase(CQDataStore.toLong(r[0]), CQDataStore.toLong(r[1]), CQDataStore.toLong(r[2]));
    }

    public CQUser GetUser(String login) throws CQException {
        Object[] r = store().row("SELECT site_mastered FROM users WHERE login_name = ?", new Object[] { login });
        if (r == null) {
            throw new CQException("There is no user \"" + login + "\".");
        }
        return new CQUser(CQDataStore.toBool(r[0]));
    }

    /** Registers the database set a profile file describes; "" or the error text. */
    public String RegisterSchemaRepoFromFile(String profilePath) throws CQException {
        // This stub builds a new in-memory set from the profile's dbset.script; the library
        // registers an existing schema repository the profile describes.
        return CQDataStore.register(profilePath);
    }

    /** Drops a registered database set; "" or the error text. */
    public String InstallDropDbSetEx(String dbSetName) throws CQException {
        return CQDataStore.drop(dbSetName);
    }

    public void detach() {
        super.detach();
        store = null;
    }

    private CQDataStore store() throws CQException {
        if (store == null) {
            throw new CQException("The administration session is not logged on.");
        }
        return store;
    }
}
