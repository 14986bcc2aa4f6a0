/*
 * Tests record actions against the sample database. It checks the menus a record offers alone and
 * the menu two records share. It runs actions through the same parameter-list then doAction
 * sequence a host uses, plus the record script behind a utility entry. Failures are checked by
 * reason code 1, message and the records returned as done: an action the state forbids, a value
 * outside a choice list, a missing mandatory field and a value the database refuses to store. The
 * last test shows that getting an action's parameters holds the record, so another action on it
 * fails until the first is cancelled.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQRecordScript;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQActionImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.ConcurrentModificationException;
import com.ibm.rational.clearquest.core.dctprovider.util.FindRecordUtil;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSeparator;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J6: run actions on records. */
public class RecordActionTest extends SampleTestCase {

    /**
     * Common prefix of record ids; tests append a two-digit suffix, so "21" gives SAMPL00000021.
     */
    private static final String ID = "SAMPL000000";

    /** Menu labels in order; sub-menus as "[label" ... "]", separators as "-". */
    private static List labels(EList widgets, List out) {
        // Recurses depth first, so each sub-menu's entries sit between its "[label" entry and its
        // "]". For example, Change State yields "[Change State", "Assign...", "-", "Duplicate...",
        // "]".
        for (Iterator i = widgets.iterator(); i.hasNext();) {
            ActionWidget widget = (ActionWidget) i.next();
            if (widget instanceof ActionSeparator) {
                out.add("-");
            } else if (widget instanceof ActionSubMenu) {
                out.add("[" + widget.getUI().getLabel());
                labels(((ActionSubMenu) widget).getActionWidgetList(), out);
                out.add("]");
            } else {
                out.add(widget.getUI().getLabel());
            }
        }
        return out;
    }

    /**
     * Builds an EList of the given items, the list type the action methods take.
     */
    private static EList list(Object[] items) {
        return new BasicEList(Arrays.asList(items));
    }

    /** The action of the record's menu with this name. */
    private static CQActionImpl action(CQArtifact art, String name) {
        // Matches the exact, case-sensitive action name and returns null when nothing matches, so
        // callers then fail with a NullPointerException.
        for (Iterator i = art.getActionList().iterator(); i.hasNext();) {
            Action action = (Action) i.next();
            if (name.equals(action.getName())) {
                return (CQActionImpl) action;
            }
        }
        return null;
    }

    /** Runs the named action of the first record on all of them as the host does, setting one field when given. */
    private ActionResult run(String name, String field, String value, String[] ids) throws Exception {
        // Records keep the order of the ids. The action is looked up on the first record only, but
        // its parameter list is built for all the records together.
        EList arts = new BasicEList();
        for (int i = 0; i < ids.length; i++) {
            arts.add(record(ID + ids[i]));
        }
        CQActionImpl action = action((CQArtifact) arts.get(0), name);
        // Parameters are fetched before any field is set because the field is found among them;
        // this call also holds the records in edit mode, as the last test shows.
        ParameterList parms = action.getParameterList(arts, location);
        if (field != null) {
            parm(parms, field).setValue(value);
        }
        return action.doAction(arts, parms, location);
    }

    /**
     * Fetches the record by its full id and reads the field as a string.
     */
    private String value(String id, String field) throws Exception {
        return record(ID + id).getAttributeAsString(field);
    }

    @Test
    public void menusOfferTheLegalActionsAndActionsAreStored() throws Exception {
        // Record 21 offers a Change State and a Utilities sub-menu with Modify between them. Its
        // utility list holds only Delete and Escalate, and Escalate is a record script.
        CQArtifact submitted = record(ID + "21");
        assertEquals(Arrays.asList(new String[] { "[Change State", "Assign...", "-", "Duplicate...", "]", "Modify...",
            "[Utilities", "Add Attachment...", "Delete...", "Escalate...", "]" }), labels(submitted.getActionWidgetList(), new ArrayList()));
        assertEquals(Arrays.asList(new String[] { "Delete...", "Escalate..." }), labels(submitted.getUtilityActionWidgetList(), new ArrayList()));
        assertTrue(((ActionWidget) submitted.getUtilityActionWidgetList().get(1)).getAction() instanceof CQRecordScript);
        // The common menu of records 21 and 22 keeps only the entries both offer, in the same
        // nesting; Assign, Add Attachment and Delete drop out.
        assertEquals(Arrays.asList(new String[] { "[Change State", "Duplicate...", "]", "Modify...", "[Utilities", "Escalate...", "]" }),
            labels(((CQArtifactTypeImpl) type("Defect")).getCommonActionWidgetList(list(new Object[] { submitted, record(ID + "22") })), new ArrayList()));

        // multi-line text keeps its quotes, words and lines
        assertEquals(0, run("Modify", "Description", "\"Search\" is slow\nfor \"all\"", new String[] { "23" }).getReasonCode());
        assertEquals("\"Search\" is slow\nfor \"all\"", value("23", "Description"));

        // the record script of the Utilities menu runs on each record and is stored
        Action escalate = ((ActionWidget) record(ID + "22").getUtilityActionWidgetList().get(0)).getAction();
        // On record 22, index 0 of the utility list is the Escalate script, unlike record 21,
        // whose index 0 is Delete.
        EList assigned = list(new Object[] { record(ID + "22"), record(ID + "23") });
        assertEquals(0, escalate.doAction(assigned, escalate.getParameterList(assigned, location), location).getReasonCode());
        for (int i = 0; i < assigned.size(); i++) {
            // Strips the shared prefix from the primary key to get the suffix that value()
            // expects. Both records end with priority 1-High and with Escalate in
            // history.action_name.
            String id = ((CQArtifact) assigned.get(i)).getPrimaryKeyAttribute().getValue().toString().substring(ID.length());
            assertEquals("1-High", value(id, "Priority"));
            assertEquals("Escalate", value(id, "history.action_name"));
        }

        // Duplicate takes the original's full id in its Original field. The record moves to the
        // Duplicate state with is_duplicate 1, and Unduplicate needs no field and sets it back to
        // 0.
        assertEquals(0, run("Duplicate", "Original", ID + "23", new String[] { "22" }).getReasonCode());
        assertEquals("Duplicate", value("22", "State"));
        assertEquals("1", value("22", "is_duplicate"));
        assertEquals(0, run("Unduplicate", null, null, new String[] { "22" }).getReasonCode());
        assertEquals("0", value("22", "is_duplicate"));

        // a delete the record database refuses is reported and leaves that record
        ActionResult deleted = run("Delete", null, null, new String[] { "21", "24" });
        // Delete on 21 and 24 together fails only for 24, which is Resolved. The result carries
        // reason code 1, that record's message and one returned record; 21 is gone from the
        // database and 24 is unchanged.
        assertEquals(1, deleted.getReasonCode());
        assertEquals("The action \"Delete\" is not allowed in the state \"Resolved\".\n", deleted.getMessage());
        assertEquals(1, deleted.getReturnValueList().size());
        assertNull(FindRecordUtil.queryStatefulRecordByUniqueKey(type("Defect"), ID + "21"));
        assertEquals("Resolved", value("24", "State"));

        // a record held in edit mode (here by the Modify form) takes property changes and stores them
        CQArtifactImpl held = (CQArtifactImpl) record(ID + "23");
        // Modify's parameters are fetched only to hold the record; setAttribute and
        // doWriteProperties then store the change directly, without running the action.
        action(held, "Modify").getParameterList(list(new Object[] { held }), location);
        held.setAttribute(held.getAttribute("Description"), CoreFactory.eINSTANCE.createStringAttributeValue("Takes a minute."), null);
        assertEquals(0, held.doWriteProperties().getReasonCode());
        assertEquals("Takes a minute.", value("23", "Description"));
        // a value the database refuses when storing is reported as a failure
        CQArtifactImpl refused = (CQArtifactImpl) record(ID + "22");
        action(refused, "Modify").getParameterList(list(new Object[] { refused }), location);
        // 3000000000 is above 2147483647, the largest signed 32-bit value. The in-memory change is
        // taken, but the write reports reason code 1.
        refused.setAttribute(refused.getAttribute("Estimate"), CoreFactory.eINSTANCE.createStringAttributeValue("3000000000"), null);
        assertEquals(1, refused.doWriteProperties().getReasonCode());
    }

    @Test
    public void aRecordMarkedDeletedOffersNoActions() throws Exception {
        CQArtifact deleted = record(ID + "21");
        // Only the in-memory flag is set, with nothing removed from the database, and that flag
        // alone empties the menu.
        deleted.setDeleted(true);
        assertTrue(deleted.getActionWidgetList().isEmpty());
    }

    @Test
    public void invalidValuesAreRefusedAndLeaveTheRecordAsItWas() throws Exception {
        CQArtifact opened = record(ID + "23");
        CQActionImpl modify = action(opened, "Modify");
        EList arts = list(new Object[] { opened });
        ParameterList parms = modify.getParameterList(arts, location);
        // setParameterValue checks the value at once. 9-Never is not in the Priority choice list,
        // so the message comes back straight away and Priority is listed as an invalid field.
        Parameter priority = parm(parms, "Priority");
        priority.setValue("9-Never");
        String message = "The value \"9-Never\" of the field Priority is not in its choice list.";
        assertEquals(message, modify.setParameterValue(priority, parms, arts).getMessage());
        assertEquals(Arrays.asList(new String[] { "Priority" }), modify.getInvalidFieldNames());
        // doAction with the invalid value still set is refused with the same message and returns
        // no records, so the stored priority stays 2-Medium.
        ActionResult refused = modify.doAction(arts, parms, location);
        assertEquals(1, refused.getReasonCode());
        assertEquals(message, refused.getMessage());
        assertEquals(0, refused.getReturnValueList().size());
        assertEquals("2-Medium", value("23", "Priority"));

        // of two records, the one that fails is left out and the one that passes is done and returned
        assertEquals(0, run("Open", "Description", "", new String[] { "22" }).getReasonCode());
        // Record 22 was just opened with an empty Description, so Resolve fails for it on the
        // mandatory field. It stays Opened, while 23 is resolved and is the one record returned.
        ActionResult resolved = run("Resolve", null, null, new String[] { "22", "23" });
        assertEquals(1, resolved.getReasonCode());
        assertEquals("The field Description is mandatory and has no value.", resolved.getMessage());
        assertEquals(1, resolved.getReturnValueList().size());
        assertEquals("Opened", value("22", "State"));
        assertEquals("Resolved", value("23", "State"));

        // a value the database refuses when storing is reported and leaves the record as it was
        ActionResult unstored = run("Modify", "Estimate", "3000000000", new String[] { "24" });
        // The refused Estimate on 24 gives a message naming the record and returns no records, and
        // the stored Estimate stays 1.
        assertEquals(1, unstored.getReasonCode());
        assertTrue(unstored.getMessage().startsWith("The record " + ID + "24 could not be stored"));
        assertEquals(0, unstored.getReturnValueList().size());
        assertEquals("1", value("24", "Estimate"));
    }

    @Test
    public void anActionOnAHeldRecordGivesTheConcurrentModificationMessage() throws Exception {
        final CQArtifact resolved = record(ID + "24");
        final EList arts = list(new Object[] { resolved });
        // Getting Modify's parameters holds record 24, so asking Close for its parameters on the
        // same object throws the concurrent-modification exception with this message.
        CQActionImpl modify = action(resolved, "Modify");
        ParameterList parms = modify.getParameterList(arts, location);
        String message = "The record " + ID + "24 is already being edited in another window. Finish or cancel that action first.";
        final CQActionImpl close = action(resolved, "Close");
        assertEquals(message, assertThrows(ConcurrentModificationException.class, () -> close.getParameterList(arts, location)).getMessage());

        // Even after refreshParameters, and on a second lookup of record 24, Close is still
        // refused; here the refusal is checked as a ProviderException with reason code 1.
        modify.refreshParameters(parms.getParameterList());
        final CQArtifact again = record(ID + "24");
        final CQActionImpl closeAgain = action(again, "Close");
        ProviderException held = assertThrows(ProviderException.class, () -> closeAgain.getParameterList(list(new Object[] { again }), location));
        assertEquals(message, held.getMessage());
        assertEquals(1, held.getReasonCode());

        // Cancelling Modify releases the hold. Only then can Close get its parameters and run,
        // which moves 24 to Closed.
        modify.cancelAction(arts, parms, location);
        EList againArts = list(new Object[] { again });
        assertEquals(0, closeAgain.doAction(againArts, closeAgain.getParameterList(againArts, location), location).getReasonCode());
        assertEquals("Closed", value("24", "State"));
    }
}
