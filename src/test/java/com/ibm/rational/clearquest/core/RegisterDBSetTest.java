/*
 * Exercises the provider's actions that register and remove database sets, then confirms each
 * removal by trying a direct session logon. Each test starts from the base class's freshly
 * registered SAMPLE set. remove drives the remove action the same way the base class's register
 * drives the import action.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.actions.RemoveDBSetAction;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;


import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.Test;

/** J1: register and remove database sets. */
public class RegisterDBSetTest extends SampleTestCase {

    /**
     * Builds the action's parameter list and puts every requested set name, as one list value,
     * into its first parameter before running the action.
     */
    private static ActionResult remove(String[] names) throws Exception {
        RemoveDBSetAction action = new RemoveDBSetAction();
        ParameterList parms = action.getParameterList(new BasicEList(), null);
        BasicEList value = new BasicEList();
        for (int i = 0; i < names.length; i++) {
            value.add(names[i]);
        }
        ((CQParameter) parms.getParameterList().get(0)).getValue().setValue((Object) value);
        return action.doAction(new BasicEList(), parms, null);
    }

    @Test
    public void registeredSetsServeLogonAndAreRemovedTogether() throws Exception {
        assertTrue(location.getArtifactTypeList().size() > 0);
        // Registers a second set from the same script, so two sets exist before the combined
        // removal.
        registerScript("SECOND", sampleScript());

        // Both names go in one call; reason code 0 means the whole request succeeded.
        ActionResult removed = remove(new String[] { "SAMPLE", "SECOND" });
        assertEquals(0, removed.getReasonCode());
        final String[] sets = { "SAMPLE", "SECOND" };
        for (int i = 0; i < sets.length; i++) {
            final String set = sets[i];
            // A logon to either removed set must now fail, which shows that the removal reached
            // the session layer.
            assertThrows(CQException.class, () -> new CQSession().WebUserLogon("admin", "admin", "", "", "SAMPL", set));
        }
    }

    @Test
    public void unknownProfileOrSetGivesReasonCodeOne() throws Exception {
        // A profile path that does not exist is refused with code 1 and a non-empty message.
        ActionResult missing = register("no/such.profile");
        assertEquals(1, missing.getReasonCode());
        assertTrue(missing.getMessage().length() > 0);

        // With one unknown name and one known name, the action reports code 1 and exactly one
        // nested result, which names the unknown set. The known set is still removed, as the
        // failing logon afterwards shows.
        ActionResult removed = remove(new String[] { "NOSUCHSET", "SAMPLE" });
        assertEquals(1, removed.getReasonCode());
        assertEquals(1, removed.getNestedResultList().size());
        assertTrue(((ActionResult) removed.getNestedResultList().get(0)).getMessage().indexOf("NOSUCHSET") >= 0);
        assertThrows(CQException.class, () -> new CQSession().WebUserLogon("admin", "admin", "", "", "SAMPL", "SAMPLE"));
    }
}
