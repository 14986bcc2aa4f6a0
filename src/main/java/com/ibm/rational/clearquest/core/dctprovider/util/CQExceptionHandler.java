package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.rational.clearquest.cqjni.CQException;

/**
 * Tells a lost connection or an expired session apart from an ordinary record-database error.
 * Callers report ordinary errors themselves; for a lost connection the session has already been
 * dealt with here (terminated and the listeners told, or left to the session timeout), so the
 * callers return quietly.
 */
public class CQExceptionHandler
{
    private CQExceptionHandler()
    {
    }

    /**
     * @param e the exception a record-database call threw
     * @param providerLocation the location the call was made for
     * @return true if the exception came from a lost connection or an expired session and has been
     *         dealt with; false if the caller must report it
     */
    public static boolean handleException(CQException e, ProviderLocation providerLocation)
    {
        return handleConnectionException(e, providerLocation);
    }

    /**
     * @param e the exception a record-database call threw
     * @param providerLocation the location the call was made for
     * @return true if the connection of the location is lost (no session, expired session, or
     *         credentials that no longer validate; in the last case the session is terminated);
     *         false if the connection is alive and the exception is an ordinary error
     */
    public static boolean handleConnectionException(Exception e, ProviderLocation providerLocation)
    {
        // Only record-database locations are checked. For any other location the caller reports
        // the exception itself.
        if (!(providerLocation instanceof CQProviderLocation)) {
            return false;
        }
        if (providerLocation.getAuthentication() == null) {
            // logged off: nothing is left to report against
            return true;
        }
        try {
            // verifyConnection terminates the session when the credentials no longer validate
            // and reports a missing session itself
            if (CQSessionHelper.verifyConnection(providerLocation)) {
                // The connection is alive, so the exception is an ordinary error for the caller to
                // report.
                return false;
            }
        } catch (RuntimeException re) {
            // If the check itself fails, the connection counts as alive and the caller reports the
            // original exception.
            return false;
        }
        // Logged only when the connection is lost. Ordinary errors are not logged here.
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
            "Connection lost: ").append(e == null ? "" : e.getMessage()).toString(), null);
        return true;
    }
}
