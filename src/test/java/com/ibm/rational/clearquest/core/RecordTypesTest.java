/*
 * Tests the record types of the sample location: their order and kinds, case-insensitive lookup,
 * and stateful versus stateless types. It checks a type's fields with their hidden flags, kinds
 * and reference children, the query wizard's field list, and the New record creator menu. It also
 * checks the creator types after logoff, when a new session is put into the same authentication.
 * Unknown type names must give null, and the named-list action must be enabled for the admin user
 * but not for another user.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.ChangeProfileAction;
import com.ibm.rational.clearquest.core.dctprovider.EditNamedListAction;
import com.ibm.rational.clearquest.core.dctprovider.GroupAttribute;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.dct.artifact.core.ActionSeparator;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J3: record types and the "New record" menu. */
public class RecordTypesTest extends SampleTestCase {

    /**
     * Names types by type name and anything else by attribute name, so every element must be one
     * of the two or a ClassCastException follows.
     */
    private static List names(List objects) {
        List names = new ArrayList();
        for (Iterator i = objects.iterator(); i.hasNext();) {
            Object o = i.next();
            names.add(o instanceof ArtifactType ? ((ArtifactType) o).getTypeName() : ((Attribute) o).getName());
        }
        return names;
    }

    @Test
    public void typesWithTheirFieldsAndTheCreatorMenu() throws Exception {
        EList types = location.getArtifactTypeList();
        assertEquals(List.of("Defect", "Project", "users", "Attachments", "history"), names(types));
        assertTrue(types.get(3) instanceof CQAttachmentArtifactType);
        assertTrue(types.get(4) instanceof CQHistoryArtifactType);

        // Lookup ignores case: dEfEcT finds the same Defect instance listed first.
        CQArtifactTypeImpl defect = (CQArtifactTypeImpl) location.getArtifactType("dEfEcT");
        assertSame(types.get(0), defect);
        assertTrue(defect.isStatefull());
        assertTrue(((CQArtifactTypeImpl) type("Project")).isStateless());
        EList fields = defect.getDefaultAttributeList();
        assertEquals(List.of("dbid", "version", "id", "State", "Headline", "Description", "Priority", "Severity",
            "Owner", "Project", "Submit_Date", "Estimate", "Related", "Attachments", "is_duplicate", "history"),
            names(fields));
        // The first two fields, dbid and version, are hidden, while id is shown.
        assertTrue(((Attribute) fields.get(0)).isHidden() && ((Attribute) fields.get(1)).isHidden());
        assertFalse(((Attribute) fields.get(2)).isHidden());
        assertEquals(CQAttributeType.MULTILINE_STRING_LITERAL, ((Attribute) fields.get(5)).getDescriptor().getType());
        // Project is a reference field held as a group whose children are the referenced type's
        // fields. A dotted name such as Project.Name resolves to that same child instance.
        GroupAttribute project = (GroupAttribute) fields.get(9);
        assertEquals(CQAttributeType.REFERENCE_LITERAL, project.getDescriptor().getType());
        assertEquals(List.of("dbid", "version", "Name", "Description"), names(project.getChildAttributeList()));
        assertSame(project.getChildAttributeList().get(2), defect.getDefaultAttributeForAttributeName("Project.Name"));
        assertEquals(CQAttributeType.REFERENCE_LIST_LITERAL, ((Attribute) fields.get(12)).getDescriptor().getType());
        assertTrue(defect.getFieldReferenceList().containsKey("Related"));
        // The wizard list leaves out is_duplicate and puts dbid and version last.
        List wizard = names(defect.getAttributeListForQueryWizard());
        assertFalse(wizard.contains("is_duplicate"));
        assertEquals(List.of("dbid", "version"), wizard.subList(wizard.size() - 2, wizard.size()));

        assertEquals("Defect", location.getDefaultArtifactCreatorName());
        // The menu has three entries: the Defect and Project creators with a separator between
        // them. The creator type list holds only the two types.
        EList creators = location.getArtifactCreators();
        assertEquals(3, creators.size());
        assertEquals("DefectSubmit", ((CQArtifactCreatorAction) ((ActionWidget) creators.get(0)).getAction()).getName());
        assertTrue(creators.get(1) instanceof ActionSeparator);
        assertEquals("ProjectSubmit", ((CQArtifactCreatorAction) ((ActionWidget) creators.get(2)).getAction()).getName());
        assertEquals(List.of("Defect", "Project"), names(location.getArtifactCreatorTypeList()));

        // logged off and on again, the creator types are the new session's types
        location.logoff();
        // After logoff, login with the same credentials must throw. The session is instead
        // replaced directly in the authentication, and the first creator type is then the Defect
        // type the location returns for the new session.
        assertThrows(ProviderException.class, () -> location.login("admin", "admin"));
        CQSession session = new CQSession();
        session.WebUserLogon("admin", "admin", "", "", "SAMPL", "SAMPLE");
        ((CQAuth) location.getAuthentication()).setCQSession(session);
        assertSame(location.getArtifactType("Defect"), location.getArtifactCreatorTypeList().get(0));
    }

    @Test
    public void unknownTypeAndNamedListPrivilege() throws Exception {
        assertNull(location.getArtifactType("NoSuchType"));

        // For the admin user the location menu starts with profile change, then named-list
        // editing, which is enabled. The second user also gets two entries, but named-list editing
        // is disabled.
        EList adminMenu = location.getActionWidgetList();
        assertTrue(((ActionWidget) adminMenu.get(0)).getAction() instanceof ChangeProfileAction);
        assertTrue(((ActionWidget) adminMenu.get(1)).getAction() instanceof EditNamedListAction);
        assertTrue(((ActionWidget) adminMenu.get(1)).isEnabled());

        CQProviderLocation joe = logOn("joe");
        EList joeMenu = joe.getActionWidgetList();
        assertEquals(2, joeMenu.size());
        assertFalse(((ActionWidget) joeMenu.get(1)).isEnabled());
    }
}
