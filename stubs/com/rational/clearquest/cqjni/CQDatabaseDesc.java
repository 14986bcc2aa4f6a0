/* Stand-in for the record-database client library's CQDatabaseDesc (set, database and login of a session); called members only. */
package com.rational.clearquest.cqjni;

public class CQDatabaseDesc extends CQHandle {

    private final String setName;
    private final String dbName;
    private final String login;

    CQDatabaseDesc(String setName, String dbName, String login) {
        this.setName = setName;
        this.dbName = dbName;
        this.login = login;
    }

    public String GetDatabaseSetName() throws CQException {
        return setName;
    }

    public String GetDatabaseName() throws CQException {
        return dbName;
    }

    public String GetLogin() throws CQException {
        return login;
    }
}
