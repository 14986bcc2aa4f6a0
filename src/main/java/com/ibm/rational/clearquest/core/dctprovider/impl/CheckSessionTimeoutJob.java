package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Background job that checks, every interval, whether the session of a location has been idle for
 * longer than its timeout (CQAuth.checkForCQSessionExpiration, which terminates it then). It
 * reschedules itself while the session lives, and stops after logoff, termination or release of
 * the session. The job belongs to the family of its location, so cancelling the location's jobs
 * stops it.
 */
public class CheckSessionTimeoutJob extends Job
{
    private ProviderLocation providerLocation_;

    /**
     * Zero or negative means one check only: the job never reschedules.
     */
    private long checkInterval_;

    /**
     * @param providerLocation the location whose session is watched
     * @param checkInterval milliseconds between two checks
     */
    public CheckSessionTimeoutJob(ProviderLocation providerLocation, long checkInterval)
    {
        super("Check session timeout");
        providerLocation_ = providerLocation;
        checkInterval_ = checkInterval;
    }

    protected IStatus run(IProgressMonitor monitor)
    {
        // A cancelled job returns at once without rescheduling, which ends the chain of checks.
        if (monitor != null && monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
        }
        CQAuth auth = getLiveAuthentication();
        if (auth == null) {
            // logged off, or the session was terminated or released: nothing left to watch
            return Status.OK_STATUS;
        }
        boolean expired = auth.checkForCQSessionExpiration();
        // Reschedules only if the check did not end the session and the session is still live, so
        // a logoff during the check also stops the job.
        if (!expired && getLiveAuthentication() != null && checkInterval_ > 0) {
            schedule(checkInterval_);
        }
        return Status.OK_STATUS;
    }

    /**
     * The job belongs to the family of its location.
     */
    public boolean belongsTo(Object family)
    {
        // Compared by identity: only the very location object passed to the constructor matches.
        return family == providerLocation_;
    }

    /**
     * The location's authentication while it holds a live session, else null.
     */
    private CQAuth getLiveAuthentication()
    {
        if (providerLocation_ == null) return null;
        Authentication authentication = providerLocation_.getAuthentication();
        if (!(authentication instanceof CQAuth)) return null;
        CQAuth auth = (CQAuth) authentication;
        // getCQSession() is not asked: it would count as an access and restore an expired session
        if (auth.isSessionExpired()) return null;
        return auth;
    }
}
