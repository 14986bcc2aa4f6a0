package com.ibm.rational.clearquest.core.notebook;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.artifact.core.UIType;
import com.ibm.rational.dct.core.formfield.FormField;
import com.ibm.rational.dct.core.formfield.FormNotebook;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the forms of records: one form field per user-visible field of the record type, in the
 * order of the type's field definitions. Each form field carries the field name (as name and as
 * provider field name), the field name as label, a UI type chosen from the field type, and a
 * descriptor whose type value is the record field type.
 * <p>
 * UI types used: 2 text (integers, dates), 12 multi-line text, 8 drop-down list (short strings,
 * whose choices come from the record), 9 list (references), 7 multi-check box (reference lists),
 * 13 attachment control and 21 history control (both not turned into parameters).
 */
public class FormNotebookFactory
{
    /**
     * Created lazily on the first getInstance call. The factory keeps no per-call state, so one
     * instance serves every caller.
     */
    private static FormNotebookFactory instance_ = null;

    private FormNotebookFactory()
    {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized FormNotebookFactory getInstance()
    {
        if (instance_ == null) {
            instance_ = new FormNotebookFactory();
        }
        return instance_;
    }

    /**
     * Builds the record form of a record (the form its actions are performed with).
     * 
     * @param artifact the record
     * @param submitForm true for the form a new record is filled in with; the fields are the same
     *            either way
     * @exception ProviderException if the record type or the session cannot be reached
     * @exception CQException if the record database cannot describe the record type
     */
    public FormNotebook buildNotebook(CQArtifact artifact, boolean submitForm) throws CQException, ProviderException
    {
        // The entity def cached on the artifact type is preferred. The session is asked by the
        // record's entity def name only when the type is not a CQArtifactType or has none cached.
        // submitForm does not change the result.
        CQEntityDef entityDef = null;
        if (artifact.getArtifactType() instanceof CQArtifactType) {
            entityDef = ((CQArtifactType) artifact.getArtifactType()).getEntityDef();
        }
        if (entityDef == null) {
            CQSession session = CQSessionHelper.getCQSession(artifact.getProviderLocation());
            entityDef = session.GetEntityDef(artifact.getCQEntity().GetEntityDefName());
        }
        return buildNotebook(entityDef);
    }

    /**
     * Builds the submit form of a record type.
     * 
     * @exception ProviderException if the session cannot be reached
     * @exception CQException if the record database cannot describe the record type
     */
    public FormNotebook buildNotebook(CQArtifactType artifactType) throws CQException, ProviderException
    {
        // Same fallback as for a record, but the lookup uses the type name, since there is no
        // record to ask.
        CQEntityDef entityDef = artifactType.getEntityDef();
        if (entityDef == null) {
            CQSession session = CQSessionHelper.getCQSession(artifactType.getProviderLocation());
            entityDef = session.GetEntityDef(artifactType.getTypeName());
        }
        return buildNotebook(entityDef);
    }

    private FormNotebook buildNotebook(CQEntityDef entityDef) throws CQException
    {
        List fields = new ArrayList();
        // The order of these names fixes the order of the form fields.
        String[] fieldNames = entityDef.GetLocalFieldPathNames(true);
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            long fieldType;
            // The loop goes on after a failed lookup. A type whose lookups all fail gives an empty
            // form, not an exception.
            try {
                fieldType = entityDef.GetFieldDefType(fieldName);
            } catch (CQException e) {
                // not a field of this type after all: left out of the form
                continue;
            }
            fields.add(createFormField(fieldName, fieldType));
        }
        // Never null. The form may hold fewer fields than there were names.
        return new Notebook(fields);
    }

    private FormField createFormField(String fieldName, long fieldType)
    {
        // The raw field name is used as the label, the name and the provider field name; no
        // separate display name is looked up.
        UI ui = CoreFactory.eINSTANCE.createUI();
        ui.setLabel(fieldName);
        ui.setUIType(UIType.get(getUIType(fieldType)));

        AttributeDescriptor descriptor = CoreFactory.eINSTANCE.createAttributeDescriptor();
        descriptor.setName(fieldName);
        // The field type is narrowed to int for the descriptor, with an empty string as the second
        // argument.
        descriptor.setType(new CQAttributeType((int) fieldType, ""));

        return new Field(fieldName, fieldName, ui, descriptor);
    }

    /**
     * The UI type of a record field type.
     */
    private int getUIType(long fieldType)
    {
        // Only the six listed field types get a special control. Every other field type falls back
        // to 2, text. Example: field type 6 gives 7, a multi-check box; field type 3 gives 2.
        switch ((int) fieldType) {
            case 1:
                return 8;
            case 2:
                return 12;
            case 5:
                return 9;
            case 6:
                return 7;
            case 7:
                return 13;
            case 10:
                return 21;
            default:
                return 2;
        }
    }

    /**
     * A form: the fields of all its tabs.
     */
    private static class Notebook implements FormNotebook
    {
        private List fields_;

        Notebook(List fields)
        {
            // The form cannot change its field list. The list is wrapped, not copied, so the
            // caller should not change it afterwards.
            fields_ = Collections.unmodifiableList(fields);
        }

        public List getAllFields()
        {
            return fields_;
        }
    }

    /**
     * A form field bound to a record field.
     */
    private static class Field implements FormField
    {
        private String name_;

        private String providerFieldName_;

        private UI ui_;

        private AttributeDescriptor descriptor_;

        /**
         * Fixed at construction. Name and provider field name are the same string when built by
         * this factory.
         */
        Field(String name, String providerFieldName, UI ui, AttributeDescriptor descriptor)
        {
            name_ = name;
            providerFieldName_ = providerFieldName;
            ui_ = ui;
            descriptor_ = descriptor;
        }

        public String getName()
        {
            return name_;
        }

        public String getProviderFieldName()
        {
            return providerFieldName_;
        }

        public UI getUI()
        {
            return ui_;
        }

        public AttributeDescriptor getDescriptor()
        {
            return descriptor_;
        }
    }
}
