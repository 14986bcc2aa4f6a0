package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQEntityDef;

import java.util.List;

/**
 * A representation of the model object '<em><b>Group Attribute</b></em>': an attribute for a
 * reference field whose children are the attributes of the referenced type.
 */
public interface GroupAttribute extends Attribute {

    /**
     * The definition of the record type holding the reference field; the referenced type comes
     * from getArtifactType.
     */
    CQEntityDef getParentEntityDef();

    void setParentEntityDef(CQEntityDef value);

    /**
     * Stored on the attribute with the parent definition; both are plain settable references.
     */
    ProviderLocation getProviderLocation();

    void setProviderLocation(ProviderLocation value);

    /**
     * Returns the record type the field refers to, or null.
     */
    ArtifactType getArtifactType();

    /**
     * Returns the default attributes of the referenced type (empty if there is none).
     */
    List getChildAttributeList();

} // GroupAttribute
