/*
 * Tests adding, listing, saving, editing, deleting and replacing attachments of sample records,
 * running the attachment actions through the same menu and parameter calls a host makes. action
 * finds an attachment action by name in a possibly nested menu. run fills that action's parameter
 * list from name/value pairs and executes it. attachments rereads a record's attachment list keyed
 * by file name. At the start SAMPL00000021 holds only startup.log, and the tests that need a
 * second record first add notes.txt to SAMPL00000022.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ParameterList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J8: attachments, on the sample record SAMPL00000021 (which holds startup.log). */
public class AttachmentTest extends SampleTestCase {

    /**
     * At the start, this record's only attachment is startup.log, 25 bytes long, whose description
     * is checked in missingOrAlreadyAttachedFileIsNotStored.
     */
    private static final String ID = "SAMPL00000021";

    /** The attachment action of that name in a menu or its sub-menus. */
    private static Action action(EList widgets, String name) {
        // The search is depth first: a sub-menu is searched before the widgets after it, so the
        // first match in menu order wins.
        for (Iterator i = widgets.iterator(); i.hasNext();) {
            Object widget = i.next();
            Action found = null;
            if (widget instanceof ActionSubMenu) {
                found = action(((ActionSubMenu) widget).getActionWidgetList(), name);
            } else if (widget instanceof ActionWidget && ((ActionWidget) widget).getAction() instanceof CQAttachmentAction) {
                // Only widgets whose action is an attachment action count; other actions of the
                // menu are skipped even when their name matches.
                found = ((ActionWidget) widget).getAction();
            }
            // A sub-menu without the action yields null and the loop goes on; null is returned
            // only when no level holds the action.
            if (found != null && found.getName().equals(name)) {
                return found;
            }
        }
        return null;
    }

    /** Runs the action on the artifact with the values given by parameter descriptor name. */
    private ActionResult run(Action action, Artifact target, String[] values) throws Exception {
        // getParameterList and doAction take the same list of targets, so even a single artifact
        // is wrapped in a list.
        EList targets = new BasicEList();
        targets.add(target);
        ParameterList parms = action.getParameterList(targets, location);
        // values alternates descriptor name and value, e.g. {"Filename", path, "Description",
        // text}, so v steps by two. A name with no matching parameter is ignored, and an
        // odd-length array throws on values[v + 1].
        for (int v = 0; v < values.length; v += 2) {
            for (Iterator i = parms.getParameterList().iterator(); i.hasNext();) {
                CQParameter parm = (CQParameter) i.next();
                if (parm.getDescriptor().getName().equals(values[v])) {
                    parm.setValue(values[v + 1]);
                }
            }
        }
        // The filled parameter list is passed back together with the same target list it was made
        // for.
        return action.doAction(targets, parms, location);
    }

    /** Adds a file through the record's own menu. */
    private ActionResult add(File file, String description) throws Exception {
        CQArtifact record = record(ID);
        // Takes Add from the record's own menu; in these tests a reason code of 0 means the file
        // was stored and 1 means it was refused.
        return run(action(record.getActionWidgetList(), "Add"), record,
                new String[] { "Filename", file.getPath(), "Description", description });
    }

    /** The record's attachments, read anew, by file name. */
    private Map attachments(String id) throws Exception {
        // LinkedHashMap keeps the order in which the record lists its attachments, which the tests
        // compare as lists; of two attachments with the same file name only the last would remain.
        Map map = new LinkedHashMap();
        for (Iterator i = record(id).getAssociationList().iterator(); i.hasNext();) {
            CQArtifactTypeHolder holder = (CQArtifactTypeHolder) i.next();
            // Only the association holder of the attachment type is read; other associations of
            // the record are skipped.
            if (holder.getAssociableType() instanceof CQAttachmentArtifactType) {
                for (Iterator j = holder.getAssociationList().iterator(); j.hasNext();) {
                    CQAttachmentArtifact attachment = (CQAttachmentArtifact) j.next();
                    map.put(attachment.getAttachmentFileName(), attachment);
                }
            }
        }
        return map;
    }

    private static String describe(CQAttachmentArtifact attachment) throws Exception {
        // Joins size in bytes, description, attachment field name and the owning record's label
        // with spaces, e.g. "11 The first Attachments SAMPL00000021" for the 11-byte one.txt.
        return attachment.getFileSize() + " " + attachment.getAttributeAsString(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION)
                + " " + attachment.getAttributeAsString(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME)
                + " " + attachment.getCQArtifact().getUi().getLabel();
    }

    private static File write(String name, byte[] content) throws Exception {
        // Each file gets its own temporary directory, so a test can reuse a fixed name such as
        // startup.log without clashing.
        File file = new File(Files.createTempDirectory("attach").toFile(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void addListSaveEditDescriptionAndDelete() throws Exception {
        // The content "first file\n" is 11 bytes, the size that describe reports below.
        File one = write("one.txt", "first file\n".getBytes());
        assertEquals(0, add(one, "The first").getReasonCode());
        Map attachments = attachments(ID);
        // The new attachment is listed after the sample's startup.log.
        assertEquals(List.of("startup.log", "one.txt"), List.copyOf(attachments.keySet()));
        assertEquals("11 The first Attachments " + ID, describe((CQAttachmentArtifact) attachments.get("one.txt")));

        CQAttachmentArtifact added = (CQAttachmentArtifact) attachments.get("one.txt");
        List names = new ArrayList();
        for (Iterator i = added.getActionList().iterator(); i.hasNext();) {
            names.add(((Action) i.next()).getName());
        }
        // The added attachment offers exactly these four actions, in this order.
        assertEquals(List.of("Add", "Delete", "Save", "EditDescription"), names);
        // saved.txt goes into the same temporary directory as one.txt.
        File saved = new File(one.getParentFile(), "saved.txt");
        assertEquals(0, run(action(added.getActionWidgetList(), "Save"), added,
                new String[] { "Filename", saved.getPath() }).getReasonCode());
        // Save writes the stored content back out byte for byte.
        assertArrayEquals(Files.readAllBytes(one.toPath()), Files.readAllBytes(saved.toPath()));

        assertEquals(0, run(action(added.getActionWidgetList(), "EditDescription"), added,
                new String[] { "Description", "Changed" }).getReasonCode());
        // The attachments are read again, so the new description is checked as the record now
        // holds it, not on the artifact the action ran on.
        assertEquals("11 Changed Attachments " + ID, describe((CQAttachmentArtifact) attachments(ID).get("one.txt")));

        added = (CQAttachmentArtifact) attachments(ID).get("one.txt");
        assertEquals(0, run(action(added.getActionWidgetList(), "Delete"), added, new String[0]).getReasonCode());
        // After the delete, only the sample's startup.log remains.
        assertEquals(List.of("startup.log"), List.copyOf(attachments(ID).keySet()));
    }

    @Test
    public void oneDeleteRemovesAttachmentsOfSeveralRecords() throws Exception {
        // Gives the second record an attachment, so that a single Delete can target attachments of
        // two different records.
        CQArtifact other = record("SAMPL00000022");
        assertEquals(0, run(action(other.getActionWidgetList(), "Add"), other,
                new String[] { "Filename", write("notes.txt", "notes\n".getBytes()).getPath() }).getReasonCode());
        CQAttachmentArtifact own = (CQAttachmentArtifact) attachments(ID).get("startup.log");
        CQAttachmentArtifact others = (CQAttachmentArtifact) attachments("SAMPL00000022").get("notes.txt");
        EList both = new BasicEList();
        both.add(own);
        both.add(others);
        // The Delete action comes from one attachment's menu but receives both attachments as
        // targets.
        Action delete = action(own.getActionWidgetList(), "Delete");
        assertEquals(0, delete.doAction(both, delete.getParameterList(both, location), location).getReasonCode());
        // Both records end with no attachments: the sample's startup.log and the added notes.txt
        // are both gone.
        assertEquals(0, attachments(ID).size());
        assertEquals(0, attachments("SAMPL00000022").size());
    }

    @Test
    public void anAttachmentDeletedElsewhereFailsAloneAndTheOthersAreDeleted() throws Exception {
        CQArtifact other = record("SAMPL00000022");
        assertEquals(0, run(action(other.getActionWidgetList(), "Add"), other,
                new String[] { "Filename", write("notes.txt", "notes\n".getBytes()).getPath() }).getReasonCode());
        // Two artifacts for the same attachment: one is deleted at once, as if from another
        // session, while stale still points at it.
        CQAttachmentArtifact stale = (CQAttachmentArtifact) attachments(ID).get("startup.log");
        CQAttachmentArtifact elsewhere = (CQAttachmentArtifact) attachments(ID).get("startup.log");
        assertEquals(0, run(action(elsewhere.getActionWidgetList(), "Delete"), elsewhere, new String[0]).getReasonCode());
        CQAttachmentArtifact live = (CQAttachmentArtifact) attachments("SAMPL00000022").get("notes.txt");
        EList both = new BasicEList();
        both.add(stale);
        both.add(live);
        Action delete = action(stale.getActionWidgetList(), "Delete");
        ActionResult result = delete.doAction(both, delete.getParameterList(both, location), location);
        // The batch reports reason code 1 with the missing attachment's message, yet the live
        // attachment on the other record is still deleted.
        assertEquals(1, result.getReasonCode());
        assertEquals("The attachment startup.log to be deleted does not exist.", result.getMessage());
        assertEquals(0, attachments("SAMPL00000022").size());
        // After the partial failure, neither record's entity is left editable.
        assertFalse(stale.getCQEntity().IsEditable());
        assertFalse(live.getCQEntity().IsEditable());
    }

    @Test
    public void aReplaceWithAMissingFileKeepsTheAttachmentAndCanBeTriedAgain() throws Exception {
        CQAttachmentArtifact log = (CQAttachmentArtifact) attachments(ID).get("startup.log");
        // Replace is made directly by the factory rather than found in a menu, and the same action
        // object serves both attempts.
        Action replace = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Replace");
        File newer = write("startup2.log", "Started\n".getBytes());
        File missing = new File(newer.getParentFile(), "missing.log");
        // missing.log lies in an existing directory but was never written.
        ActionResult result = run(replace, log, new String[] { "Filename", missing.getPath() });
        assertEquals(1, result.getReasonCode());
        assertEquals("The file " + missing.getAbsolutePath() + " does not exist.", result.getMessage());
        // The failed replace leaves the entity not editable and the attachment unchanged, so the
        // second run with an existing file can succeed.
        assertFalse(log.getCQEntity().IsEditable());

        assertEquals(0, run(replace, log, new String[] { "Filename", newer.getPath() }).getReasonCode());
        // After the replace, the attachment takes the new file's name.
        assertEquals(List.of("startup2.log"), List.copyOf(attachments(ID).keySet()));
    }

    @Test
    public void missingOrAlreadyAttachedFileIsNotStored() throws Exception {
        // The one-byte file is written only to obtain a real directory; missing.txt inside it does
        // not exist.
        File missing = new File(write("other.txt", new byte[1]).getParentFile(), "missing.txt");
        ActionResult result = add(missing, "none");
        assertEquals(1, result.getReasonCode());
        assertEquals("The file " + missing.getAbsolutePath() + " does not exist.", result.getMessage());

        // A new file named like an existing attachment is refused by its name, whatever its
        // content.
        result = add(write("startup.log", "another log\n".getBytes()), "again");
        assertEquals(1, result.getReasonCode());
        assertEquals("An attachment with the same file name already exists.", result.getMessage());

        Map attachments = attachments(ID);
        assertEquals(List.of("startup.log"), List.copyOf(attachments.keySet()));
        // The original attachment keeps its 25-byte size and its description after both refusals.
        assertEquals("25 Log of the failed start Attachments " + ID, describe((CQAttachmentArtifact) attachments.get("startup.log")));
    }
}
