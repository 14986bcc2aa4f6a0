package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQHistoryHelper;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ProviderException;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ History Artifact Type</b></em>': the type named
 * "history", whose artifacts are the history entries of a record.
 */
public class CQHistoryArtifactTypeImpl extends CQArtifactTypeImpl implements CQHistoryArtifactType {

    /**
     * The type name the history type is looked up by.
     */
    protected static final String HISTORY_TYPE_NAME = "history";

    protected CQHistoryArtifactTypeImpl() {
        super();
        // Set after super() so it replaces whatever the superclass constructor left in typeName.
        typeName = HISTORY_TYPE_NAME;
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQHistoryArtifactType();
    }

    /**
     * Returns one history artifact per history entry of the record, oldest first; an empty list
     * for no record or a deleted one.
     */
    public EList query(Artifact assocArtifact) throws ProviderException {
        EList history = new BasicEList();
        // A null record gives an empty list, never an exception.
        if (assocArtifact == null) {
            return history;
        }
        // The entries are added to a new list, so the caller may change the result without
        // affecting the helper's list.
        history.addAll(CQHistoryHelper.getHistoryArtifactsForExport(assocArtifact));
        return history;
    }

} // CQHistoryArtifactTypeImpl
