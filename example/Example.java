import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.actions.ImportProfileDBSetAction;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderFactory;
import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.util.QueryResult;
import com.rational.clearquest.cqjni.CQSession;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;

/**
 * Does the host's part: registers the sample database set, logs on, then lists record types,
 * the Public Queries folder and the records of its first query.
 */
public class Example {

    /**
     * Takes an optional profile path as the first argument; with none, the bundled sample profile
     * is used.
     */
    public static void main(String[] args) throws Exception {
        String profile = args.length > 0 ? args[0] : "stubs/sample/sample.profile";

        ImportProfileDBSetAction register = new ImportProfileDBSetAction();
        // The action builds its own parameter list; its first entry receives the profile path, so
        // this depends on that entry's position.
        ParameterList parms = register.getParameterList(new BasicEList(), null);
        ((CQParameter) parms.getParameterList().get(0)).setValue(profile);
        // The reason code and message are printed, and the run goes on whatever they are.
        ActionResult registered = register.doAction(new BasicEList(), parms, null);
        System.out.println("Register " + profile + ": reason code " + registered.getReasonCode() + " " + registered.getMessage());

        Provider provider = ProviderFactory.getProvider("cq");
        CQProviderLocation location = DctproviderFactory.eINSTANCE.createCQProviderLocation();
        // Both sides of the link are set: the location joins the provider's list and gets the
        // provider back.
        provider.getLocationList().add(location);
        location.setProvider(provider);
        // The same two names appear, in the other order, as the last two arguments of WebUserLogon
        // below.
        location.setProviderServer("SAMPLE@SAMPL");
        // A refused login is caught so the run can go on with a session logged on by hand.
        try {
            ActionResult login = location.login("admin", "admin");
            System.out.println("Login: reason code " + login.getReasonCode() + " " + login.getMessage());
        } catch (ProviderException e) {
            System.out.println("Login refused: " + e.getMessage());
        }

        // Behind the licence check: a session logged on by hand is handed to the location.
        CQSession session = new CQSession();
        session.WebUserLogon("admin", "admin", "", "", "SAMPL", "SAMPLE");
        ((CQAuth) location.getAuthentication()).setCQSession(session);

        System.out.println("Record types:");
        for (Iterator i = location.getArtifactTypeList().iterator(); i.hasNext();) {
            ArtifactType type = (ArtifactType) i.next();
            // Prints the runtime class to show which implementation the location made for each
            // type.
            System.out.println("  " + type.getTypeName() + " (" + type.getClass().getName() + ")");
        }

        QueryFolder publicFolder = null;
        // With several resources of that name the last one wins; with none, publicFolder stays
        // null.
        for (Iterator i = location.getQueryList().getQueryResource().iterator(); i.hasNext();) {
            QueryResource resource = (QueryResource) i.next();
            if (resource.getName().equals("Public Queries")) {
                // The cast assumes a resource of that name is a folder; anything else throws
                // ClassCastException.
                publicFolder = (QueryFolder) resource;
            }
        }
        System.out.println("Public Queries:");
        Query first = null;
        for (Iterator i = publicFolder.getQueryResource().iterator(); i.hasNext();) {
            QueryResource resource = (QueryResource) i.next();
            System.out.println("  " + resource.getName() + " (" + resource.eClass().getName() + ")");
            // Every child is listed, but only the first Query in iteration order is kept;
            // subfolders are never chosen.
            if (first == null && resource instanceof Query) {
                first = (Query) resource;
            }
        }

        System.out.println("Records of " + first.getName() + ":");
        // Records are read through the "Defect" type; the cast throws ClassCastException for
        // another implementation.
        CQArtifactTypeImpl type = (CQArtifactTypeImpl) location.getArtifactType("Defect");
        QueryResult result = type.query(first, new ArrayList());
        for (Iterator i = result.iterator(); i.hasNext();) {
            Artifact artifact = (Artifact) i.next();
            // Starts with one space, and each attribute adds one more, so " " plus " Id=1" gives "
            // Id=1", indented like the lists above.
            StringBuffer line = new StringBuffer(" ");
            for (Iterator j = artifact.getAttributeList().iterator(); j.hasNext();) {
                Attribute attribute = (Attribute) j.next();
                line.append(" ").append(attribute.getName()).append("=").append(attribute.getValue());
            }
            System.out.println(line);
        }
    }
}
