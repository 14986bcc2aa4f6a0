/*
 * Checks that Defect records of the sample database can be opened through the provider by primary
 * key and by dbid, and read with plain, referenced and history fields. It also checks that an open
 * artifact is refreshed after another session edits the record, and that several records can be
 * fetched at once with chosen columns. The inherited location does the lookups, while a separate
 * session logged on as joe makes the server-side changes that the open artifacts must pick up on
 * refresh.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.Messages;
import com.ibm.rational.clearquest.core.dctprovider.util.CQArtifactUtil;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQSession;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** J4: find and open a record. */
public class FindRecordTest extends SampleTestCase {

    /**
     * Opens a second session as joe on the SAMPL database, apart from the inherited location's
     * session, so its changes reach already open artifacts only through a refresh.
     */
    private static CQSession joe() throws Exception {
        CQSession session = new CQSession();
        session.WebUserLogon("joe", "joe", "", "", "SAMPL", "SAMPLE");
        return session;
    }

    @Test
    public void opensRecordsByIdAndDbidAndRefreshesThem() throws Exception {
        CQArtifactType defect = type("Defect");
        // Only the primary key is asked to be loaded, yet reading Headline below must still give
        // its value.
        CQArtifact byKey = (CQArtifact) defect.getArtifact("SAMPL00000021",
            LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL);
        assertEquals("SAMPL00000021", byKey.getPrimaryKeyAttribute().getValue().toString());
        assertEquals("Crash on startup", byKey.getAttributeAsString("Headline"));

        CQArtifact full = record("SAMPL00000022");
        assertEquals(LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL, full.getLoadedAttributeStatus());
        assertEquals("2-Medium", full.getAttribute("Priority").getValue().toString());
        // Dotted names reach through the Owner reference and the history list; the test expects
        // the referenced user's fullname and an action name from the history.
        assertEquals("Joe User", full.getAttributeAsString("Owner.fullname"));
        assertEquals("Assign", full.getAttributeAsString("history.action_name"));

        CQArtifactTypeImpl impl = (CQArtifactTypeImpl) defect;
        CQArtifact byDbid = (CQArtifact) impl.getArtifactByDbId(23);
        assertEquals("SAMPL00000023", byDbid.getPrimaryKeyAttribute().getValue().toString());
        // The dbid lookup with an explicit load status must give an artifact equal to the one from
        // the single-argument lookup.
        assertTrue(byDbid.equals(impl.getArtifactByDbid(23, LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL)));
        assertEquals("Major", byDbid.getAttributeAsString("Severity"));

        CQEntity entity = joe().GetEntity("Defect", "SAMPL00000022");
        // Joe's session edits and commits the record, so the refresh below has a server-side
        // change to pick up.
        entity.EditEntity("Modify");
        entity.SetFieldValue("Headline", "Changed by joe");
        assertEquals("", entity.Commit());
        // The refresh must report reason code 0, and the Headline read afterwards must show joe's
        // committed value, not the one loaded earlier.
        assertEquals(0, full.doRefresh().getReasonCode());
        assertEquals("Changed by joe", full.getAttributeAsString("Headline"));

        // Ids are given as 24 then 21, the first with a leading space; the rows must come back as
        // 21 then 24 with the plain id, each row holding the two requested columns.
        List rows = CQArtifactUtil.getInstance().queryForColumns(defect,
            Arrays.asList(new String[] { " SAMPL00000024", "SAMPL00000021" }), Arrays.asList(new String[] { "Headline", "State" }));
        String[][] expected = { { "SAMPL00000021", "Crash on startup", "Submitted" }, { "SAMPL00000024", "Typo in the help", "Resolved" } };
        assertEquals(2, rows.size());
        for (int i = 0; i < expected.length; i++) {
            CQArtifact row = (CQArtifact) rows.get(i);
            assertEquals(expected[i][0], row.getPrimaryKeyAttribute().getValue().toString());
            assertEquals(expected[i][1], row.getAttributeAsString("Headline"));
            assertEquals(expected[i][2], row.getAttributeAsString("State"));
        }
    }

    @Test
    public void unknownOrDeletedRecordIsNotFound() throws Exception {
        // The record is opened first and then deleted through joe's session, so the artifact
        // outlives its record; its refresh must then report reason code 2 and the not-found
        // message.
        CQArtifact opened = record("SAMPL00000021");
        CQSession joe = joe();
        assertEquals("", joe.DeleteEntity(joe.GetEntity("Defect", "SAMPL00000021"), "Delete"));
        ActionResult refreshed = opened.doRefresh();
        assertEquals(2, refreshed.getReasonCode());
        assertEquals(Messages.getString("CQArtifactImpl.actRes.artifactNotFound.message"), refreshed.getMessage());
    }
}
