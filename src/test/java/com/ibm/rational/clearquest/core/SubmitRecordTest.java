/*
 * Submits new Defect records through the record type's creator action and checks what reached the
 * database. submit fills the form the way the host does and keeps, in newId, the id the form
 * shows; later lookups use it. The tests cover a normal submit, a prefilled field followed by a
 * value the database refuses, and an empty mandatory field, both through the creator action and
 * through a bare artifact.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactCreatorActionImpl;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl;
import com.ibm.rational.clearquest.core.dctprovider.util.FindRecordUtil;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ParameterList;


import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.Test;

/** J5: submit a new record. */
public class SubmitRecordTest extends SampleTestCase {

    /**
     * Overwritten by each submit call and read after it.
     */
    private String newId;

    /** Fills the submit form of a Defect as the host does and submits it; newId is the id the form shows. */
    private ActionResult submit(String headline, String priority, String owner, boolean validateFirst) throws Exception {
        Action creator = type("Defect").getArtifactCreatorWidget().getAction();
        ParameterList parms = creator.getParameterList(new BasicEList(), location);
        // The form proposes the id before the submit; the tests expect the stored record to carry
        // this same id.
        newId = parm(parms, "id").getValue().toString();
        parm(parms, "Headline").setValue(headline);
        parm(parms, "Priority").setValue(priority);
        parm(parms, "Owner").setValue(owner);
        if (validateFirst) {
            // A form with problems yields a non-empty validation message. The submit still runs
            // afterwards and must fail the same way.
            assertTrue(((CQArtifactCreatorAction) creator).validate().length() > 0);
        }
        return creator.doAction(new BasicEList(), parms, location);
    }

    @Test
    public void submittedRecordsAreStoredWithNewIds() throws Exception {
        ActionResult result = submit("First new defect", "2-Medium", "joe", false);
        assertEquals(0, result.getReasonCode());
        assertTrue(result.getMessage().indexOf(newId) >= 0);
        // The first returned value is the new artifact, and its primary key equals the proposed
        // id.
        assertEquals(newId, ((CQArtifact) result.getReturnValueList().get(0)).getPrimaryKeyAttribute().getValue().toString());

        CQArtifact stored = record(newId);
        assertEquals("Submitted", stored.getAttributeAsString("State"));
        assertEquals("First new defect", stored.getAttributeAsString("Headline"));
        assertEquals("2-Medium", stored.getAttributeAsString("Priority"));
        // Owner is a reference, so it is read through its login_name field.
        assertEquals("joe", stored.getAttributeAsString("Owner.login_name"));
        // The history entry shows the record was created by a Submit action.
        assertEquals("Submit", stored.getAttributeAsString("history.action_name"));
    }

    @Test
    public void aPrefilledValueIsKeptAndAValueTheDatabaseRefusesFailsTheSubmit() throws Exception {
        CQArtifactCreatorActionImpl creator = (CQArtifactCreatorActionImpl) type("Defect").getArtifactCreatorWidget().getAction();
        // Set before getParameterList, so the form opens with Headline already filled.
        creator.setEntityField("Headline", "Prefilled defect");
        ParameterList parms = creator.getParameterList(new BasicEList(), location);
        assertEquals("Prefilled defect", parm(parms, "Headline").getValue().toString());
        String id = parm(parms, "id").getValue().toString();
        parm(parms, "Priority").setValue("3-Low");
        parm(parms, "Estimate").setValue("3000000000");
        // The database refuses this Estimate. The action returns code 1, the message names the
        // proposed id, and no record with that id exists afterwards.
        ActionResult refused = creator.doAction(new BasicEList(), parms, location);
        assertEquals(1, refused.getReasonCode());
        assertTrue(refused.getMessage().startsWith("The record " + id + " could not be stored"));
        assertNull(FindRecordUtil.queryStatefulRecordByUniqueKey(type("Defect"), id));

        // The same form, submitted again with an accepted value, stores the record under the same
        // id and keeps the prefilled headline.
        parm(parms, "Estimate").setValue("30");
        assertEquals(0, creator.doAction(new BasicEList(), parms, location).getReasonCode());
        assertEquals("30", record(id).getAttributeAsString("Estimate"));
        assertEquals("Prefilled defect", record(id).getAttributeAsString("Headline"));
    }

    @Test
    public void emptyRequiredFieldIsRejectedAndNothingStored() throws Exception {
        // Runs once without validation and once with validation first. Both paths must give the
        // same message and store nothing.
        boolean[] validateFirst = { false, true };
        for (int i = 0; i < validateFirst.length; i++) {
            ActionResult result = submit("", "2-Medium", "joe", validateFirst[i]);
            assertEquals(1, result.getReasonCode());
            assertEquals("The field Headline is mandatory and has no value.", result.getMessage());
            assertNull(FindRecordUtil.queryStatefulRecordByUniqueKey(type("Defect"), newId));
        }

        // A bare artifact, with only its location and type set and created directly, meets the
        // same mandatory-field check.
        CQArtifactImpl blank = (CQArtifactImpl) DctproviderFactory.eINSTANCE.createCQArtifact();
        blank.setProviderLocation(location);
        blank.setArtifactType(type("Defect"));
        ActionResult created = blank.doCreate();
        assertEquals(1, created.getReasonCode());
        assertTrue(created.getMessage().indexOf("Headline is mandatory") >= 0);
    }
}
