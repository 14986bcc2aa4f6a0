/*
 * Exercises logging a provider location on and off, the ways login is refused, comparing and
 * checking CQ sessions, and the idle timeout and termination of a session. Most tests act on the
 * inherited, already logged-in location through its CQAuth. A listener registered on the shared
 * ProviderLocationChangeDispatcher records the event types it is sent, so tests can check which
 * location events fire and in what order. Tests that change the shared dispatcher or
 * LoggedInProviderLocations undo the change before they end.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQAuthParms;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.impl.CheckSessionTimeoutJob;
import com.ibm.rational.clearquest.core.dctprovider.impl.Messages;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.IProviderLocationChangeListener;
import com.ibm.rational.dct.core.util.LoggedInProviderLocations;
import com.ibm.rational.dct.core.util.ProviderLocationChangeDispatcher;
import com.ibm.rational.dct.core.util.ProviderLocationChangeEvent;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J2: log on, log off, session upkeep. */
public class LoginSessionTest extends SampleTestCase {

    /**
     * Event types seen by the listener, in arrival order; the timeout test clears it before the
     * step it checks.
     */
    private final List events = new ArrayList();

    /**
     * Records only the event type and returns 0 for every event; cleanupOnLogout does nothing.
     */
    private final IProviderLocationChangeListener listener = new IProviderLocationChangeListener() {
        public int providerLocationChanged(ProviderLocationChangeEvent event) {
            events.add(Integer.valueOf(event.getEventType()));
            return 0;
        }

        public void cleanupOnLogout(ProviderLocation providerLocation) {
        }
    };

    /**
     * The dispatcher is a shared instance, so the listener is removed after each test to keep it
     * from collecting events in later tests.
     */
    @AfterEach
    public void removeListener() {
        ProviderLocationChangeDispatcher.getInstance().removeProviderLocationChangeListener(listener);
    }

    /**
     * The inherited location's authentication; it is null after logoff, so call this only while
     * logged on.
     */
    private CQAuth auth() {
        return (CQAuth) location.getAuthentication();
    }

    /**
     * Builds one named parameter for a CQAuthParms list, giving each a new descriptor of its own
     * before its name and value are set.
     */
    private static CQParameter parameter(String name, String value) throws Exception {
        CQParameter parameter = DctproviderFactory.eINSTANCE.createCQParameter();
        parameter.setDescriptor(CoreFactory.eINSTANCE.createParameterDescriptor());
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }

    @Test
    public void loginEndsAtLicenceThenHandedSessionServesAndLogsOff() throws Exception {
        // A new location that has not logged on is refused with reason code 1 and the no-licence
        // message, while the inherited location already holds a working session.
        final CQProviderLocation refused = newLocation();
        ProviderException noLicence = assertThrows(ProviderException.class, () -> refused.login("admin", "admin"));
        assertEquals(1, noLicence.getReasonCode());
        assertEquals(Messages.getString("CQProviderLocationImpl.noLicense"), noLicence.getMessage());

        assertTrue(CQSessionHelper.pingConnection(location));
        assertTrue(CQSessionHelper.verifyConnection(location));
        // The admin session must reach the SAMPL database; it is detached once checked.
        CQAdminSession admin = auth().getCQAdminSession();
        assertNotNull(admin.GetDatabase("SAMPL"));
        admin.detach();

        // The session is fetched before logoff because the authentication is gone afterwards;
        // logoff must return 0, detach that session, clear the authentication, make ping fail and
        // drop the location from its provider's list.
        CQSession session = auth().getCQSession();
        ActionResult logoff = location.logoff();
        assertEquals(0, logoff.getReasonCode());
        assertTrue(session.isDetached());
        assertNull(location.getAuthentication());
        assertFalse(CQSessionHelper.pingConnection(location));
        assertFalse(location.getProvider().getLocationList().contains(location));
    }

    @Test
    public void wrongPasswordDuplicateLoginAndMissingSessionAreRefused() throws Exception {
        final CQProviderLocation wrong = newLocation();
        // A wrong password also gives reason code 1, but its message must differ from the
        // no-licence one, so the two failures can be told apart.
        ProviderException badPassword = assertThrows(ProviderException.class, () -> wrong.login("admin", "nope"));
        assertEquals(1, badPassword.getReasonCode());
        assertFalse(badPassword.getMessage().equals(Messages.getString("CQProviderLocationImpl.noLicense")));

        // Marking the inherited location as logged in makes a second login with the same
        // credentials return reason code 3 instead of throwing, and the second location must not
        // join the provider's list; the finally block removes the mark so later tests see the
        // registry as before.
        LoggedInProviderLocations.getInstance().addProviderLocation(location);
        try {
            CQProviderLocation second = newLocation();
            CQAuthParms parms = DctproviderFactory.eINSTANCE.createCQAuthParms();
            parms.getParameterList().add(parameter("userid", "admin"));
            parms.getParameterList().add(parameter("password", "admin"));
            assertEquals(3, second.login(parms).getReasonCode());
            assertFalse(second.getProvider().getLocationList().contains(second));
        } finally {
            LoggedInProviderLocations.getInstance().removeProviderLocation(location);
        }

        // A CQAuth created without logging on has no session, so asking it for an admin session
        // throws with the admin logon error message.
        final CQAuth noSession = DctproviderFactory.eINSTANCE.createCQAuth();
        ProviderException adminRefused = assertThrows(ProviderException.class, () -> noSession.getCQAdminSession());
        assertEquals(Messages.getString("AdminSession.logon.error"), adminRefused.getMessage());
    }

    @Test
    public void sessionsCompareAndGoneSessionFailsTheChecks() throws Exception {
        CQSession same = new CQSession();
        same.WebUserLogon("admin", "admin", "", "", "SAMPL", "SAMPLE");
        CQSession other = new CQSession();
        other.WebUserLogon("joe", "joe", "", "", "SAMPL", "SAMPLE");
        // Equivalence must hold for another session of the same user on the same database, and
        // fail for joe's session and for null.
        assertTrue(CQSessionHelper.areEquivalent(auth().getCQSession(), same));
        assertFalse(CQSessionHelper.areEquivalent(auth().getCQSession(), other));
        assertFalse(CQSessionHelper.areEquivalent(auth().getCQSession(), null));

        // The artifact types are loaded before the listener is added, so no event from that load
        // is recorded.
        location.getArtifactTypeList();
        ProviderLocationChangeDispatcher.getInstance().addProviderLocationChangeListener(listener);
        // Once the session is detached, pingConnection only reports failure and sends no event,
        // while verifyConnection also sends exactly one event, of type 8, and leaves the auth
        // marked expired.
        auth().getCQSession().detach();
        assertFalse(CQSessionHelper.pingConnection(location));
        assertTrue(events.isEmpty());
        assertFalse(CQSessionHelper.verifyConnection(location));
        assertEquals(Arrays.asList(new Integer[] { Integer.valueOf(8) }), events);
        assertTrue(auth().isSessionExpired());
    }

    @Test
    public void idleSessionTimesOutUnlessJobsRunAndTerminationCancelsJobs() throws Exception {
        ProviderLocationChangeDispatcher.getInstance().addProviderLocationChangeListener(listener);
        // A job in the location's family that runs until cancelled; an interrupt also ends it with
        // CANCEL_STATUS.
        Job busy = new Job("busy") {
            protected IStatus run(IProgressMonitor monitor) {
                while (!monitor.isCanceled()) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return Status.CANCEL_STATUS;
                    }
                }
                return Status.CANCEL_STATUS;
            }

            public boolean belongsTo(Object family) {
                return family == location;
            }
        };
        busy.schedule();
        // Waits until the job is actually running, so the expiration check below sees it.
        while (busy.getState() != Job.RUNNING) {
            Thread.sleep(5);
        }
        Thread.sleep(5);
        // While a job of the location's family runs, the expiration check must return false and
        // send no event.
        assertFalse(auth().checkForCQSessionExpiration());
        assertTrue(events.isEmpty());
        // Terminating the session must cancel the location's jobs, so the busy job ends with a
        // CANCEL result.
        CQSessionHelper.terminateSession(location);
        busy.join();
        assertEquals(IStatus.CANCEL, busy.getResult().getSeverity());

        CQProviderLocation idle = logOn("joe");
        CQSession session = ((CQAuth) idle.getAuthentication()).getCQSession();
        // Events from logging joe on are cleared, so only the timeout check's events are compared.
        events.clear();
        // A short pause leaves the session idle before the timeout check runs.
        Thread.sleep(5);
        // Runs as a system job and is joined, so the assertions see its whole effect: events 7
        // then 8 in that order, a detached session, an expired auth and a failed ping.
        CheckSessionTimeoutJob check = new CheckSessionTimeoutJob(idle, 5);
        check.setSystem(true);
        check.schedule();
        check.join();
        assertEquals(Arrays.asList(new Integer[] { Integer.valueOf(7), Integer.valueOf(8) }), events);
        assertTrue(session.isDetached());
        assertTrue(((CQAuth) idle.getAuthentication()).isSessionExpired());
        assertFalse(CQSessionHelper.pingConnection(idle));
    }
}
