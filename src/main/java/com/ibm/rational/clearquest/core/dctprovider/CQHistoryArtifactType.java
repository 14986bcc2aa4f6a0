package com.ibm.rational.clearquest.core.dctprovider;

/**
 * A representation of the model object '<em><b>CQ History Artifact Type</b></em>': the type named
 * "history" whose artifacts are the history entries of a record.
 */
public interface CQHistoryArtifactType extends CQArtifactType {

} // CQHistoryArtifactType
