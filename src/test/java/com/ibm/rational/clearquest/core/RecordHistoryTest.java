/*
 * Tests record history. A new defect is submitted through the type's creator action, then modified
 * and assigned. The history type's query for it is checked entry by entry: time order, acting
 * user, action, old state and new state. The helper's parsing of a raw exported history line is
 * compared with those values, along with the export column names and entry count. Finally, an
 * entry whose value count does not match its headers must be rejected.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQHistoryArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.util.CQHistoryHelper;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J9: record history. */
public class RecordHistoryTest extends SampleTestCase {

    /**
     * The export column names in the order the helper reports them, which is also the order of the
     * tab-separated values in an export line.
     */
    private static final List HEADERS = Arrays.asList(new String[] { "dbid", "action_timestamp", "user_name", "action_name",
        "old_state", "new_state" });

    /** Runs the named menu action on the record, setting one field. */
    private void run(CQArtifact art, String name, String field, String value) throws Exception {
        // Runs every action whose name matches, not just the first, and fails unless each returns
        // reason code 0; a name that matches nothing runs nothing.
        for (Iterator i = art.getActionList().iterator(); i.hasNext();) {
            Action action = (Action) i.next();
            if (name.equals(action.getName())) {
                EList arts = new BasicEList();
                arts.add(art);
                ParameterList parms = action.getParameterList(arts, location);
                parm(parms, field).setValue(value);
                assertEquals(0, action.doAction(arts, parms, location).getReasonCode());
            }
        }
    }

    @Test
    public void historyListsEachActionOldestFirst() throws Exception {
        Action creator = type("Defect").getArtifactCreatorWidget().getAction();
        // The creator action takes an empty record list. Its first return value is the new record,
        // and its primary key is the id used below.
        ParameterList parms = creator.getParameterList(new BasicEList(), location);
        parm(parms, "Headline").setValue("Menu flickers");
        parm(parms, "Priority").setValue("3-Low");
        ActionResult submitted = creator.doAction(new BasicEList(), parms, location);
        String id = ((CQArtifact) submitted.getReturnValueList().get(0)).getPrimaryKeyAttribute().getValue().toString();
        run(record(id), "Modify", "Description", "Seen on resize.");
        run(record(id), "Assign", "Owner", "joe");

        CQArtifact art = record(id);
        EList history = ((CQHistoryArtifactTypeImpl) location.getArtifactType("history")).query(art);
        String[][] expected = { { "Submit", "", "Submitted" }, { "Modify", "Submitted", "Submitted" }, { "Assign", "Submitted", "Assigned" } };
        assertEquals(expected.length, history.size());
        String before = "";
        // Each timestamp must parse with Timestamp.valueOf, which throws on a malformed value, and
        // must not sort before the previous one as a string.
        for (int i = 0; i < expected.length; i++) {
            CQHistoryArtifact entry = (CQHistoryArtifact) history.get(i);
            String date = entry.getAttributeAsString("action_timestamp");
            Timestamp.valueOf(date);
            assertTrue(date.compareTo(before) >= 0);
            before = date;
            // The first row of an entry holds the timestamp, user, action, old state and new
            // state; the dbid is not in the row.
            assertEquals(Arrays.asList(new String[] { date, "admin", expected[i][0], expected[i][1], expected[i][2] }), entry.getEntries().get(0));
            assertEquals(expected[i][1], entry.getAttributeAsString("old_state"));
            assertEquals(expected[i][2], entry.getAttributeAsString("new_state"));
        }

        // The raw export line of the Submit entry is tab-separated with the dbid first. The
        // expected values are that field followed by the row values, in HEADERS order.
        String submitLine = art.getCQEntity().GetHistoryFields().Item(0).GetHistories().Item(0).GetHistoryForExport();
        String first = ((CQHistoryArtifact) history.get(0)).getAttributeAsString("action_timestamp");
        String[] values = { submitLine.split("\t")[0], first, "admin", "Submit", "", "Submitted" };
        for (int i = 0; i < HEADERS.size(); i++) {
            assertEquals(values[i], CQHistoryHelper.getValueFromHistoryEntry((String) HEADERS.get(i), submitLine));
        }
        assertEquals(HEADERS, CQHistoryHelper.getExportFieldNames(art));
        assertEquals(3, CQHistoryHelper.getHistoryArtifactsForExport(art).size());

        // A three-value line set against six headers must be refused with this message.
        final CQHistoryArtifact wrong = DctproviderFactory.eINSTANCE.createCQHistoryArtifact();
        wrong.setHeaders((String[]) HEADERS.toArray(new String[0]));
        ProviderException e = assertThrows(ProviderException.class, () -> wrong.addEntry("1\tadmin\tSubmit"));
        assertEquals("The history entry does not have one value for each history column.", e.getMessage());
    }
}
