/* Stand-in for the record-database client library's handle base: detach() and isDetached(); internal. */
package com.rational.clearquest.cqjni;

public class CQHandle {

    private boolean detached = false;

    /** Releases the handle; the object keeps answering (flag only). */
    public void detach() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
