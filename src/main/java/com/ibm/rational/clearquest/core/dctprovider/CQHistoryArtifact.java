package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ProviderException;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ History Artifact</b></em>': a read-only view of
 * the history of a record.
 */
public interface CQHistoryArtifact extends CQArtifact {

    EList getHeaders();

    EList getEntries();

    void setHeaders(String[] cols);

    /**
     * Takes one entry as a single string and may throw ProviderException.
     */
    void addEntry(String entry) throws ProviderException;

} // CQHistoryArtifact
