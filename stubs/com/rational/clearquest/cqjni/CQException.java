/* Stand-in for the record-database client library's checked exception CQException; called members only. */
package com.rational.clearquest.cqjni;

public class CQException extends Exception {

    private static final long serialVersionUID = 1L;

    public CQException(String message) {
        super(message);
    }
}
