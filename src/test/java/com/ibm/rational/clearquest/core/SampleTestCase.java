package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.actions.ImportProfileDBSetAction;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderFactory;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQSession;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts each test as the host does: the sample set registered anew, a provider location whose
 * login is refused by the licence check, then, behind it, a session logged on by hand.
 */
public abstract class SampleTestCase {

    protected static final String PROFILE = "stubs/sample/sample.profile";

    protected CQProviderLocation location;

    @BeforeEach
    public void registerSampleAndLogOn() throws Exception {
        new CQAdminSession().InstallDropDbSetEx("SAMPLE");
        assertEquals(0, register(PROFILE).getReasonCode());
        location = logOn("admin");
    }

    protected static ActionResult register(String profile) throws Exception {
        ImportProfileDBSetAction action = new ImportProfileDBSetAction();
        ParameterList parms = action.getParameterList(new BasicEList(), null);
        ((CQParameter) parms.getParameterList().get(0)).setValue(profile);
        return action.doAction(new BasicEList(), parms, null);
    }

    protected static CQProviderLocation newLocation() {
        Provider provider = ProviderFactory.getProvider("cq");
        CQProviderLocation newLocation = DctproviderFactory.eINSTANCE.createCQProviderLocation();
        provider.getLocationList().add(newLocation);
        newLocation.setProvider(provider);
        newLocation.setProviderServer("SAMPLE@SAMPL");
        return newLocation;
    }

    /** Password is the login name in the sample. */
    protected static CQProviderLocation logOn(final String login) throws Exception {
        final CQProviderLocation newLocation = newLocation();
        assertThrows(ProviderException.class, () -> newLocation.login(login, login));
        CQSession session = new CQSession();
        session.WebUserLogon(login, login, "", "", "SAMPL", "SAMPLE");
        ((CQAuth) newLocation.getAuthentication()).setCQSession(session);
        return newLocation;
    }

    protected CQArtifactType type(String name) {
        return (CQArtifactType) location.getArtifactType(name);
    }

    protected CQArtifact record(String id) throws Exception {
        return (CQArtifact) type("Defect").getArtifact(id, LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);
    }
}
