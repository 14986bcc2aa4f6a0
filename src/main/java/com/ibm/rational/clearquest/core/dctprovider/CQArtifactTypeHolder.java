package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Associable;

/**
 * A representation of the model object '<em><b>CQ Artifact Type Holder</b></em>': a node of the
 * association tree standing for one associated type of a record.
 */
public interface CQArtifactTypeHolder extends Associable {

    Associable getAssociableType();

    /**
     * Per the EMF convention, returns the reference without resolving a proxy.
     */
    Associable basicGetAssociableType();

    void setAssociableType(Associable value);

} // CQArtifactTypeHolder
