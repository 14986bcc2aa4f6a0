/* Stand-in for the client framework's artifact model interface ArtifactType; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;

/**
 * A kind of artifact of a provider location, with its attributes, actions and queries.
 */
public interface ArtifactType extends Associable {

    String getTypeName();

    void setTypeName(String value);

    EList getAssocArtifactTypeList();

    EList getDefaultAttributeList();

    QueryParameterList getQueryParmList();

    void setQueryParmList(QueryParameterList value);

    ActionWidget getArtifactCreatorWidget();

    QueryParameterList createQueryParmList() throws ProviderException;

    EList query(QueryParameterList queryParameters, EList names) throws ProviderException;

    EList query(Artifact assocArtifact) throws ProviderException;

    EList query(String whereClause);

    Attribute getDefaultAttributeForAttributeName(String attributeName);

    void dispose();

} // ArtifactType
