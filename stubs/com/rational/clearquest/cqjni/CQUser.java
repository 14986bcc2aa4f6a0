/* Stand-in for the record-database client library's CQUser (a user as the administration sees it); called members only. */
package com.rational.clearquest.cqjni;

public class CQUser extends CQHandle {

    private final boolean mastered;

    CQUser(boolean mastered) {
        this.mastered = mastered;
    }

    /** True when the user record is mastered at this site. */
    public boolean SiteHasMastership() throws CQException {
        return mastered;
    }
}
