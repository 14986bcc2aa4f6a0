/*
 * Shared setup for provider tests against the sample database set. Before each test, the SAMPLE
 * set is dropped and registered again from its profile, so every test starts from the same data;
 * location then becomes a new provider location logged on as admin. The helpers build and log on
 * locations, register extra sets from scripts, look up types and records, and build filters and
 * groups the way the query editor does.
 */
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
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterFactory;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.dctprovider.util.Messages;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderFactory;
import com.ibm.rational.query.core.filter.FilterFactory;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQSession;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts each test as the host does: the sample set registered anew, a provider location whose
 * login is refused by the licence check, then, behind it, a session logged on by hand.
 */
public abstract class SampleTestCase {

    /**
     * Relative to the working directory; register passes it to the import action.
     */
    protected static final String PROFILE = "stubs/sample/sample.profile";

    /**
     * Set anew before each test; a subclass may replace it, for example to log on as another user.
     */
    protected CQProviderLocation location;

    @BeforeEach
    public void registerSampleAndLogOn() throws Exception {
        // Dropping first means the registration always starts from a clean set, even if an earlier
        // test removed or changed it.
        new CQAdminSession().InstallDropDbSetEx("SAMPLE");
        assertEquals(0, register(PROFILE).getReasonCode());
        location = logOn("admin");
    }

    /**
     * Runs the import action with the profile path in its first parameter. Callers check the
     * reason code: 0 on success, and 1 for an unknown profile.
     */
    protected static ActionResult register(String profile) throws Exception {
        ImportProfileDBSetAction action = new ImportProfileDBSetAction();
        ParameterList parms = action.getParameterList(new BasicEList(), null);
        ((CQParameter) parms.getParameterList().get(0)).setValue(profile);
        return action.doAction(new BasicEList(), parms, null);
    }

    /**
     * Each call adds another location to the "cq" provider's location list. The server string
     * takes the form set@database.
     */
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
        return logOn(newLocation(), login, "SAMPL", "SAMPLE");
    }

    /** The location's login is refused by the licence check; behind it, a session logged on by hand. */
    protected static CQProviderLocation logOn(final CQProviderLocation at, final String login, String db, String dbSet)
            throws Exception {
        // Rebuilds the server string from the arguments, overriding the one newLocation set.
        at.setProviderServer(dbSet + "@" + db);
        // The login must throw; the test fails if it ever succeeds.
        assertThrows(ProviderException.class, () -> at.login(login, login));
        CQSession session = new CQSession();
        session.WebUserLogon(login, login, "", "", db, dbSet);
        ((CQAuth) at.getAuthentication()).setCQSession(session);
        return at;
    }

    /** Registers the database set dbSet, made from the given script. */
    protected static void registerScript(String dbSet, String script) throws Exception {
        // Each call writes into a new temporary directory named after the set. The profile names
        // the script by a path relative to that directory.
        File dir = Files.createTempDirectory(dbSet).toFile();
        Files.writeString(new File(dir, "set.sql").toPath(), script);
        Files.writeString(new File(dir, "set.profile").toPath(), "dbset.name=" + dbSet + "\ndbset.script=set.sql\n");
        // Drops any set of the same name, so the registration starts clean.
        new CQAdminSession().InstallDropDbSetEx(dbSet);
        assertEquals(0, register(new File(dir, "set.profile").getPath()).getReasonCode());
    }

    protected static String sampleScript() throws Exception {
        return Files.readString(new File("stubs/sample/sample.sql").toPath());
    }

    protected CQArtifactType type(String name) {
        return (CQArtifactType) location.getArtifactType(name);
    }

    protected CQArtifact record(String id) throws Exception {
        return (CQArtifact) type("Defect").getArtifact(id, LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);
    }

    /**
     * Takes the first top-level query resource as the public folder.
     */
    protected static CQQueryFolder publicFolder(CQProviderLocation at) {
        return (CQQueryFolder) at.getQueryList().getQueryResource().get(0);
    }

    /** The form parameter of a record field. */
    protected static Parameter parm(ParameterList parms, String field) {
        for (Iterator i = parms.getParameterList().iterator(); i.hasNext();) {
            Parameter parm = (Parameter) i.next();
            if (field.equals(parm.getProviderFieldName())) {
                return parm;
            }
        }
        // Returns null when no parameter matches, so a caller that uses the result unchecked fails
        // with a NullPointerException.
        return null;
    }

    /** A filter as the query editor builds it; no values makes it a prompted (dynamic) filter. */
    protected static CQFilter filter(String field, String operator, String[] values) {
        CQFilter filter = CQFilterFactory.eINSTANCE.createCQFilter();
        filter.setName(field);
        Operator op = FilterFactory.eINSTANCE.createOperator();
        op.setName(operator);
        for (int i = 0; i < values.length; i++) {
            Operand operand = FilterFactory.eINSTANCE.createOperand();
            operand.setOperandValue(values[i]);
            op.getOperand().add(operand);
        }
        filter.setOperator(op);
        return filter;
    }

    protected static CQGroupFilter group(String key, FilterResource[] members) {
        CQGroupFilter group = CQFilterFactory.eINSTANCE.createCQGroupFilter();
        // The group's name is the message text for the key; callers pass the keys of the AND and
        // OR groups.
        group.setName(Messages.getString(key));
        group.getFilterResource().addAll(Arrays.asList(members));
        return group;
    }
}
