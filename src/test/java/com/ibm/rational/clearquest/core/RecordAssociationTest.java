/*
 * Tests how records expose their associations. It covers the type holders of a record with the
 * labels of linked records, association types such as Duplicates queried with a record, and
 * activity types in a renamed schema. It also covers holders that lack a parent record, and remote
 * links resolved through other registered providers. New schemas are made by text replacement on
 * the inherited sample script and registered under a new set name before logging on. The
 * remote-link test empties two providers' location lists and uses a stub location whose type query
 * captures the where clause it gets.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.RemoteLinks;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J7: record associations. */
public class RecordAssociationTest extends SampleTestCase {

    /** The record's holders by type name, each with the labels of its linked records. */
    private static Map associations(CQArtifact art) {
        // A LinkedHashMap keeps holders in list order, which the key-order assertions depend on; a
        // second holder with the same type name would overwrite the first one's labels.
        Map map = new LinkedHashMap();
        for (Iterator i = art.getAssociationList().iterator(); i.hasNext();) {
            CQArtifactTypeHolder holder = (CQArtifactTypeHolder) i.next();
            map.put(((ArtifactType) holder.getAssociableType()).getTypeName(), labels(holder.getAssociationList()));
        }
        return map;
    }

    /**
     * Collects getUi().getLabel() of each artifact in list order.
     */
    private static List labels(EList artifacts) {
        List labels = new ArrayList();
        for (Iterator i = artifacts.iterator(); i.hasNext();) {
            labels.add(((Artifact) i.next()).getUi().getLabel());
        }
        return labels;
    }

    @Test
    public void holdersListTheLinkedRecords() throws Exception {
        // Record 21 has three holders in the order Attachments, history, Duplicates. Attachments
        // are labelled by file name, history entries by timestamp text and duplicates by record
        // id.
        Map withDuplicate = associations(record("SAMPL00000021"));
        assertEquals(List.of("Attachments", "history", "Duplicates"), new ArrayList(withDuplicate.keySet()));
        assertEquals(List.of("startup.log"), withDuplicate.get("Attachments"));
        assertEquals(List.of("2024-01-10 09:00:00"), withDuplicate.get("history"));
        assertEquals(List.of("SAMPL00000025"), withDuplicate.get("Duplicates"));

        // Record 23 has a Related holder with two linked records and three history entries, and no
        // Attachments or Duplicates holder.
        Map withReferences = associations(record("SAMPL00000023"));
        assertEquals(List.of("Related", "history"), new ArrayList(withReferences.keySet()));
        assertEquals(List.of("SAMPL00000021", "SAMPL00000022"), withReferences.get("Related"));
        assertEquals(3, ((List) withReferences.get("history")).size());

        // the duplicates type of the record type finds the original of a duplicate
        CQArtifactType duplicates = (CQArtifactType) type("Defect").getAssocArtifactTypeList().get(3);
        // Index 3 of Defect's association types must be Duplicates. Querying it with duplicate 25
        // returns the original 21, the reverse of 21's Duplicates holder.
        assertEquals("Duplicates", duplicates.getTypeName());
        assertEquals(List.of("SAMPL00000021"), labels(duplicates.query(record("SAMPL00000025"))));

        // The Project record Alpha, loaded with all attributes, has no holders.
        CQArtifact project = (CQArtifact) type("Project").getArtifact("Alpha",
                LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);
        assertTrue(project.getAssociationList().isEmpty());
    }

    @Test
    public void activityTypesQueryTheirLinkedActivities() throws Exception {
        // a set "Activities": Defect becomes CPCR_Activity, Project becomes BaseCMActivity,
        // and a defect's Project field becomes its child activity
        registerScript("Activities", sampleScript().replace("SAMPL", "ACT")
                .replace("'Defect', 'Project'", "'Defect', 'CC_CM_Activity_Child'")
                .replace(" Project BIGINT", " CC_CM_Activity_Child BIGINT")
                .replace("Project", "BaseCMActivity").replace("Defect", "CPCR_Activity"));
        // The replacements run in order. The Project column is renamed to CC_CM_Activity_Child
        // before every remaining Project becomes BaseCMActivity. The new set is then logged on
        // under database ACT on a new location.
        CQProviderLocation act = logOn(newLocation(), "admin", "ACT", "Activities");

        CQArtifactType cpcr = (CQArtifactType) act.getArtifactType("CPCR_Activity");
        Artifact alpha = ((CQArtifactType) act.getArtifactType("BaseCMActivity")).getArtifact("Alpha",
                LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);
        // Querying the CPCR_Activity type with the Alpha activity gives the linked activities,
        // collected by id in result order.
        List ids = new ArrayList();
        for (Iterator i = cpcr.query(alpha).iterator(); i.hasNext();) {
            ids.add(((CQArtifact) i.next()).getAttributeAsString("id"));
        }
        assertEquals(List.of("ACT00000021", "ACT00000022", "ACT00000025", "ACT00000026"), ids);
    }

    @Test
    public void holderWithoutParentReportsTheLostLink() throws Exception {
        // A holder made straight from the factory has no parent record, so refreshing it throws
        // instead of returning an empty list.
        final CQArtifactTypeHolder orphan = DctproviderFactory.eINSTANCE.createCQArtifactTypeHolder();
        ProviderException lost = assertThrows(ProviderException.class, () -> orphan.refreshAssociationList());
        assertEquals("The link to the parent record has been lost.", lost.getMessage());

        // a holder inside a holder has no record to query with: its list is empty
        CQArtifactTypeHolder outer = (CQArtifactTypeHolder) record("SAMPL00000021").getAssociationList().get(0);
        // A holder nested in another holder's list has a parent but no record to query with, so
        // reading its list gives an empty list without an exception.
        CQArtifactTypeHolder inner = DctproviderFactory.eINSTANCE.createCQArtifactTypeHolder();
        outer.getAssociationList().add(inner);
        assertTrue(inner.getAssociationList().isEmpty());
    }

    @Test
    public void remoteLinksResolveThroughTheProvidersTheyName() throws Exception {
        // a second set "Local" with user database SCLM holding CPCR_Activity SCLM00000010
        registerScript("Local",
                sampleScript().replace("SAMPL", "SCLM").replace("Defect", "CPCR_Activity").replace("00000024", "00000010"));
        // The ClearQuest provider's list is emptied first, so the new SCLM location is the only
        // location in it.
        Provider linkedProvider = ProviderFactory.getProvider("ClearQuest");
        linkedProvider.getLocationList().clear();
        CQProviderLocation sclm = DctproviderFactory.eINSTANCE.createCQProviderLocation();
        linkedProvider.getLocationList().add(sclm);
        logOn(sclm, "admin", "SCLM", "Local");

        // the other provider's plug-in, answering its where-clause query
        final String[] where = new String[1];
        // A one-slot array lets the anonymous type below pass back the where clause, since a local
        // captured by an inner class must be effectively final.
        final CQArtifact remoteDefect = DctproviderFactory.eINSTANCE.createCQArtifact();
        // The stub returns, for any type name, a type whose query records the clause and returns
        // one fixed record.
        CQProviderLocation remoteLocation = new CQProviderLocationImpl() {
            public ArtifactType getArtifactType(String name) {
                return new CQArtifactTypeImpl() {
                    public EList query(String whereClause) {
                        where[0] = whereClause;
                        BasicEList found = new BasicEList();
                        found.add(remoteDefect);
                        return found;
                    }
                };
            }
        };
        remoteLocation.setProviderServer("demouser@cmvc-host.example@54762");
        ProviderFactory.getProvider("CMVC").getLocationList().clear();
        ProviderFactory.getProvider("CMVC").getLocationList().add(remoteLocation);

        // Links are read for record 23 from the sample location. The first link goes to the stub,
        // queried with name = '4'. The second goes to the SCLM location, which returns
        // CPCR_Activity SCLM00000010 as a record bound to that location.
        RemoteLinks links = DctproviderFactory.eINSTANCE.createRemoteLinks();
        links.setProviderLocation(location);
        EList linked = links.query(record("SAMPL00000023"));
        assertEquals("name = '4'", where[0]);
        assertSame(remoteDefect, linked.get(0));
        CQArtifact activity = (CQArtifact) linked.get(1);
        assertSame(sclm, activity.getProviderLocation());
        assertEquals("CPCR_Activity", activity.getArtifactType().getTypeName());
        assertEquals("SCLM00000010", activity.getAttributeAsString("id"));
    }
}
