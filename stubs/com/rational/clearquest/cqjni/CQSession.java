/* Stand-in for the record-database client library's CQSession (one login to one user database); called members only. */
package com.rational.clearquest.cqjni;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class CQSession extends CQHandle {

    private CQDataStore store;
    private String dbName;
    private String login;
    private CQWorkSpaceMgr workSpace;
    private final Map nameValues = new HashMap();

    public CQSession() {
    }

    public void WebUserLogon(String login, String password, String unused1, String unused2, String dbName,
        String dbSetName) throws CQException {
        CQDataStore s = CQDataStore.get(dbSetName);
        if (s.str("SELECT name FROM cq_database WHERE name = ?", new Object[] { dbName }) == null) {
            throw new CQException("The database \"" + dbName + "\" does not exist in the database set \"" + dbSetName + "\".");
        }
        checkPassword(s, login, password);
        this.store = s;
        this.dbName = dbName;
        this.login = login;
        this.workSpace = null;
    }

    static void checkPassword(CQDataStore s, String login, String password) throws CQException {
        String stored = s.str("SELECT password FROM users WHERE login_name = ?", new Object[] { login });
        if (stored == null || !stored.equals(password == null ? "" : password)) {
            throw new CQException("Login failed: the user name or the password is not correct.");
        }
    }

    /** The licence answer: this stand-in grants no licence, so the answer is always "restricted". */
    public boolean IsRestrictedUser() throws CQException {
        check();
        return true;
    }

    public boolean IsClientCodePageCompatibleWithCQDataCodePage() throws CQException {
        String cp = codePage();
        return cp.equalsIgnoreCase("UTF-8") || Charset.forName(cp).equals(Charset.defaultCharset());
    }

    public boolean IsStringInCQDataCodePage(String text) throws CQException {
        return Charset.forName(codePage()).newEncoder().canEncode(text == null ? "" : text);
    }

    private String codePage() throws CQException {
        check();
        String cp = store.str("SELECT code_page FROM cq_database WHERE name = ?", new Object[] { dbName });
        return cp == null || cp.length() == 0 ? "UTF-8" : cp;
    }

    /** The feature level of the user database. */
    public long GetSessionFeatureLevel() throws CQException {
        check();
        return CQDataStore.toLong(store.str("SELECT feature_level FROM cq_database WHERE name = ?", new Object[] { dbName }));
    }

    public void SetNameValue(String name, String value) throws CQException {
        check();
        nameValues.put(name, value);
    }

    public String GetUserLoginName() throws CQException {
        check();
        return login;
    }

    public CQDatabaseDesc GetSessionDatabase() throws CQException {
        check();
        return new CQDatabaseDesc(store.name, dbName, login);
    }

    /** Non-empty (the user's full name or login) when the credentials are valid on a live login, "" otherwise. */
    public String ValidateUserCredentials(String login, String password) throws CQException {
        if (store == null || isDetached()) {
            return "";
        }
        try {
            checkPassword(store, login, password);
        } catch (CQException e) {
            return "";
        }
        String full = store.str("SELECT fullname FROM users WHERE login_name = ?", new Object[] { login });
        return full == null || full.length() == 0 ? login : full;
    }

    public long GetUserAuthenticationMode() throws CQException {
        return CQDataStore.toLong(user()[3]);
    }

    public boolean HasUserPrivilege(long privilege) throws CQException {
        Object[] u = user();
        if (CQDataStore.toBool(u[1])) {
            return true;
        }
        String[] privs = CQDataStore.text(u[2]).split(",");
        for (int i = 0; i < privs.length; i++) {
            if (privs[i].trim().equals(String.valueOf(privilege))) {
                return true;
            }
        }
        return false;
    }

    public boolean IsUserSuperUser() throws CQException {
        return CQDataStore.toBool(user()[1]);
    }

    /** login_name, is_super_user, privileges, auth_mode, site_mastered of the logged-in user. */
    private Object[] user() throws CQException {
        check();
        Object[] u = store.row("SELECT login_name, is_super_user, privileges, auth_mode, site_mastered FROM users"
            + " WHERE login_name = ?", new Object[] { login });
        if (u == null) {
            throw new CQException("The user \"" + login + "\" no longer exists.");
        }
        return u;
    }

    public String[] GetListDefNames() throws CQException {
        check();
        return store.strings("SELECT DISTINCT name FROM cq_list ORDER BY name", null);
    }

    public CQEntityDef GetDefaultEntityDef() throws CQException {
        check();
        String name = store.str("SELECT name FROM cq_entitydef WHERE is_default ORDER BY ord", null);
        return name == null ? null : new CQEntityDef(this, name, false);
    }

    public String[] GetEntityDefNames() throws CQException {
        check();
        return store.strings("SELECT name FROM cq_entitydef ORDER BY ord, name", null);
    }

    public CQEntityDef GetEntityDef(String name) throws CQException {
        check();
        String found = store.str("SELECT name FROM cq_entitydef WHERE UPPER(name) = UPPER(?) ORDER BY name <> ?",
            new Object[] { name, name });
        if (found == null) {
            throw new CQException("There is no record type \"" + name + "\".");
        }
        return new CQEntityDef(this, found, false);
    }

    public String[] GetEntityDefFamilyNames() throws CQException {
        check();
        return store.strings("SELECT DISTINCT name FROM cq_family ORDER BY name", null);
    }

    public CQEntityDef GetEntityDefFamily(String name) throws CQException {
        check();
        String found = store.str("SELECT name FROM cq_family WHERE UPPER(name) = UPPER(?)", new Object[] { name });
        if (found == null) {
            throw new CQException("There is no record type family \"" + name + "\".");
        }
        return new CQEntityDef(this, found, true);
    }

    public String[] GetSubmitEntityDefNames() throws CQException {
        check();
        return store.strings("SELECT d.name FROM cq_entitydef d WHERE d.can_submit AND EXISTS (SELECT 1 FROM cq_action a"
            + " WHERE a.entitydef = d.name AND a.atype = 1) ORDER BY d.ord, d.name", null);
    }

    public boolean CanSubmit(String defName) throws CQException {
        String[] names = GetSubmitEntityDefNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(defName)) {
                return true;
            }
        }
        return false;
    }

    public CQWorkSpaceMgr GetWorkSpace() throws CQException {
        check();
        if (workSpace == null) {
            workSpace = new CQWorkSpaceMgr(this);
        }
        return workSpace;
    }

    /** A new, empty query on a record type or family. */
    public CQQueryDef BuildQuery(String defOrFamilyName) throws CQException {
        return new CQQueryDef(this, anyDef(defOrFamilyName));
    }

    /** The record type or family of that name (any case). */
    CQEntityDef anyDef(String name) throws CQException {
        check();
        String found = store.str("SELECT name FROM cq_entitydef WHERE UPPER(name) = UPPER(?) ORDER BY name <> ?",
            new Object[] { name, name });
        if (found != null) {
            return new CQEntityDef(this, found, false);
        }
        return GetEntityDefFamily(name);
    }

    public CQResultSet BuildResultSet(CQQueryDef def) throws CQException {
        check();
        return new CQResultSet(this, def);
    }

    public CQEntity GetEntity(String defName, String displayName) throws CQException {
        CQEntityDef def = anyDef(defName);
        String[] members = def.members();
        for (int i = 0; i < members.length; i++) {
            CQEntityDef m = new CQEntityDef(this, members[i], false);
            String dbid = store.str("SELECT dbid FROM " + m.table() + " WHERE " + m.keyField() + " = ?",
                new Object[] { displayName });
            if (dbid != null) {
                return new CQEntity(this, m, Long.parseLong(dbid));
            }
        }
        throw new CQException("There is no " + def.GetName() + " record with the id \"" + displayName + "\".");
    }

    public CQEntity GetEntityByDbId(String defName, long dbid) throws CQException {
        CQEntityDef def = anyDef(defName);
        String[] members = def.members();
        for (int i = 0; i < members.length; i++) {
            CQEntityDef m = new CQEntityDef(this, members[i], false);
            if (store.str("SELECT dbid FROM " + m.table() + " WHERE dbid = ?", new Object[] { Long.valueOf(dbid) }) != null) {
                return new CQEntity(this, m, dbid);
            }
        }
        throw new CQException("There is no " + def.GetName() + " record with the dbid " + dbid + ".");
    }

    /** A new record in edit mode under the type's submit action; nothing is stored before Commit. */
    public CQEntity BuildEntity(String defName) throws CQException {
        CQEntityDef def = GetEntityDef(defName);
        String submit = store.str("SELECT name FROM cq_action WHERE entitydef = ? AND atype = 1 ORDER BY ord",
            new Object[] { def.GetName() });
        if (submit == null || !CanSubmit(def.GetName())) {
            throw new CQException("Records of the type \"" + def.GetName() + "\" cannot be submitted.");
        }
        return CQEntity.create(this, def, submit);
    }

    /** Deletes the record at once under a delete action and answers ""; a refusal throws. */
    public String DeleteEntity(CQEntity entity, String actionName) throws CQException {
        return entity.delete(actionName);
    }

    public void MarkEntityAsDuplicate(CQEntity duplicate, CQEntity original, String actionName) throws CQException {
        duplicate.markDuplicate(original, actionName);
    }

    public void UnmarkEntityAsDuplicate(CQEntity entity, String actionName) throws CQException {
        entity.unmarkDuplicate(actionName);
    }

    /** Ends the login. */
    public void detach() {
        super.detach();
        store = null;
    }

    void check() throws CQException {
        if (store == null || isDetached()) {
            throw new CQException("The session is not logged on.");
        }
    }

    CQDataStore store() throws CQException {
        check();
        return store;
    }

    String login() {
        return login;
    }

    String dbName() {
        return dbName;
    }
}
