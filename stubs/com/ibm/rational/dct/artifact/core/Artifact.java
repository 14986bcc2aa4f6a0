/* Stand-in for the client framework's artifact model interface Artifact; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;

/**
 * A record of a provider: its attributes, type and place in the artifact hierarchy.
 */
public interface Artifact extends Associable {

    EList getAttributeNameList();

    EList getAttributeList() throws ProviderException;

    EList getUpdatedPropertyList();

    Product getProduct();

    DateAttribute getCreationDate();

    StringAttribute getName() throws ProviderException;

    void setName(StringAttribute value);

    ArtifactType getArtifactType();

    void setArtifactType(ArtifactType value);

    DateAttribute getLastModifiedDate();

    ProductVersion getProductVersion();

    Attribute getPrimaryKeyAttribute();

    void setPrimaryKeyAttribute(Attribute value);

    ArtifactHierarchy getArtifactHierarchy();

    void setArtifactHierarchy(ArtifactHierarchy value);

    boolean isDeleted();

    void setDeleted(boolean value);

    ActionResult doRefresh() throws ProviderException;

    Attribute getAttribute(String name) throws ProviderException;

} // Artifact
