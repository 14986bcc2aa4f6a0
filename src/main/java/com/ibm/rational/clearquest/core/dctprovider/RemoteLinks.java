package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ArtifactType;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Remote Links</b></em>': the type named "Links" whose
 * artifacts are the records of other providers linked to a record.
 */
public interface RemoteLinks extends ArtifactType {

    /**
     * Names of the attributes shown for each linked record of this type.
     */
    EList getDisplayAttributeNamesList();

} // RemoteLinks
