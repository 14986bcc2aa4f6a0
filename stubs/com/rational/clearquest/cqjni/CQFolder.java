/* Stand-in for the record-database client library's CQFolder (a workspace folder's rights); called members only. */
package com.rational.clearquest.cqjni;

public class CQFolder extends CQHandle {

    private final boolean readable;
    private final boolean writable;
    private final boolean canChange;

    CQFolder(boolean readable, boolean writable, boolean canChange) {
        this.readable = readable;
        this.writable = writable;
        this.canChange = canChange;
    }

    public boolean IsReadable() throws CQException {
        return readable;
    }

    public boolean IsWritable() throws CQException {
        return writable;
    }

    public boolean CanChangePermissions() throws CQException {
        return canChange;
    }
}
