package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.Artifact;

/**
 * A representation of the model object '<em><b>CQ Action</b></em>': an action of the record
 * database run on records. Type codes: 1 submit, 2 modify, 3 change state, 4 duplicate,
 * 5 unduplicate, 6 import, 7 delete, 9 record script.
 */
public interface CQAction extends Action {

    Artifact getArtifact();

    Artifact basicGetArtifact();

    void setArtifact(Artifact value);

    /**
     * One of the codes in the type comment above; 8 is not among them.
     */
    int getType();

    void setType(int value);

    /**
     * Marks the action as a batch.
     */
    boolean isBatch();

    void setBatch(boolean value);

} // CQAction
