/* Stand-in for the client framework's job and lock manager ArtifactJobManager; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Hands out the locks that serialize work on a provider location or a class, and knows the
 * running artifact jobs of a location (jobs that belong to the location's family).
 */
public class ArtifactJobManager {

    private static ArtifactJobManager instance = null;

    private final Map locks = new HashMap();

    private final Map optionalLocks = new HashMap();

    protected ArtifactJobManager() {
    }

    public static synchronized ArtifactJobManager getJobManager() {
        if (instance == null) {
            instance = new ArtifactJobManager();
        }
        return instance;
    }

    /**
     * Answers the lock for the key; equal keys get the same lock. The locks are re-entrant and
     * owned by the thread that acquired them.
     */
    public ILock getLock(Object key) {
        synchronized (locks) {
            ILock lock = (ILock) locks.get(key);
            if (lock == null) {
                lock = Job.getJobManager().newLock();
                locks.put(key, lock);
            }
            return lock;
        }
    }

    /**
     * Answers the lock for optional serialization of reads on a location; never null. A null
     * location shares one lock.
     */
    public ILock getOptionalLock(ProviderLocation location) {
        synchronized (optionalLocks) {
            ILock lock = (ILock) optionalLocks.get(location);
            if (lock == null) {
                lock = Job.getJobManager().newLock();
                optionalLocks.put(location, lock);
            }
            return lock;
        }
    }

    /**
     * Answers whether jobs of the location's family are waiting or running; system jobs (the
     * session check) do not count.
     */
    public boolean hasActiveJobs(ProviderLocation location) {
        if (location == null) {
            return false;
        }
        Job[] jobs = Job.getJobManager().find(location);
        for (int i = 0; i < jobs.length; i++) {
            int state = jobs[i].getState();
            if (!jobs[i].isSystem() && (state == Job.RUNNING || state == Job.WAITING)) {
                return true;
            }
        }
        return false;
    }

} // ArtifactJobManager
