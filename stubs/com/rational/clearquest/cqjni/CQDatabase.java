/* Stand-in for the record-database client library's CQDatabase (a user database's settings); called members only. */
package com.rational.clearquest.cqjni;

public class CQDatabase extends CQHandle {

    private final long vendor;
    private final long checkInterval;
    private final long timeoutInterval;

    CQDatabase(long vendor, long checkInterval, long timeoutInterval) {
        this.vendor = vendor;
        this.checkInterval = checkInterval;
        this.timeoutInterval = timeoutInterval;
    }

    public long GetVendor() throws CQException {
        return vendor;
    }

    /** Milliseconds between timeout checks; 0 = none. */
    public long GetCheckTimeoutInterval() throws CQException {
        return checkInterval;
    }

    /** Idle timeout in milliseconds; 0 = none. */
    public long GetTimeoutInterval() throws CQException {
        return timeoutInterval;
    }
}
