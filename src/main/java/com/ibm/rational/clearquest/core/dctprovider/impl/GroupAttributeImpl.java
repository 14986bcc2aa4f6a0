package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.GroupAttribute;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.impl.AttributeImpl;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Group Attribute</b></em>': the attribute of a
 * reference, reference-list, attachment-list or journal field. Its children are the default
 * attributes of the record type the field refers to, so dotted field paths ("owner.name") can be
 * resolved one segment at a time.
 */
public class GroupAttributeImpl extends AttributeImpl implements GroupAttribute {

    /**
     * The record type that holds this field. getArtifactType returns null until both this and the
     * provider location are set.
     */
    protected CQEntityDef parentEntityDef = null;

    protected ProviderLocation providerLocation = null;

    protected GroupAttributeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getGroupAttribute();
    }

    public CQEntityDef getParentEntityDef() {
        return parentEntityDef;
    }

    /**
     * Plain assignment: setting the field fires no change notification.
     */
    public void setParentEntityDef(CQEntityDef newParentEntityDef) {
        parentEntityDef = newParentEntityDef;
    }

    public ProviderLocation getProviderLocation() {
        return providerLocation;
    }

    public void setProviderLocation(ProviderLocation newProviderLocation) {
        providerLocation = newProviderLocation;
    }

    /**
     * Returns the location's record type that the field refers to, or null if the field has no
     * referenced type.
     */
    public ArtifactType getArtifactType() {
        // The name is checked here because getBaseFieldName calls lastIndexOf on it and would
        // throw on null.
        if (parentEntityDef == null || providerLocation == null || getProviderFieldName() == null) {
            return null;
        }
        try {
            // The parent def holds only the last segment as a field. For "submitter.owner" with
            // the submitter's record type as parent, the field asked for is "owner".
            CQEntityDef referencedDef = parentEntityDef.GetFieldReferenceEntityDef(getBaseFieldName());
            if (referencedDef == null) {
                return null;
            }
            // The referenced type is looked up by its name in the location. The location gives
            // whatever it holds for that name.
            return providerLocation.getArtifactType(referencedDef.GetName());
        } catch (CQException e) {
            return null;
        }
    }

    /**
     * Returns the default attributes of the referenced record type (their provider field names
     * are bare field names), or an empty list.
     */
    public List getChildAttributeList() {
        ArtifactType artifactType = getArtifactType();
        if (artifactType == null) {
            // A new empty list on every call, so callers may add to it without touching shared
            // state.
            return new ArrayList();
        }
        return artifactType.getDefaultAttributeList();
    }

    /**
     * The field name without the path of the parent attributes ("owner" for "submitter.owner").
     */
    protected String getBaseFieldName() {
        String fieldName = getProviderFieldName();
        int index = fieldName.lastIndexOf('.');
        // "a.b.c" gives "c"; a name without a dot, such as "owner", comes back unchanged.
        return index == -1 ? fieldName : fieldName.substring(index + 1);
    }

} // GroupAttributeImpl
