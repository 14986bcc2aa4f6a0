package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Artifact</b></em>': a record of the record
 * database.
 */
public interface CQArtifact extends Artifact {

    CQEntity getCQEntity();

    /**
     * The entity behind the record; hasCQEntity tests for one.
     */
    void setCQEntity(CQEntity value);

    EList getChangeStateActionWidgetList();

    EList getModifyActionWidgetList();

    EList getUtilityActionWidgetList();

    LoadedAttributeStatus getLoadedAttributeStatus();

    void setLoadedAttributeStatus(LoadedAttributeStatus value);

    /**
     * Looks the field up by attribute name, which can differ from the provider field name used by
     * the next method.
     */
    String getAttributeAsString(String name) throws ProviderException;

    String getAttributeAsStringByProviderFieldName(String name) throws ProviderException;

    void setAttribute(String name, Object value) throws ProviderException;

    void primeAttribute(Attribute attr);

    ActionResult doRefresh() throws ProviderException;

    boolean isMasteredLocally() throws ProviderException;

    void setMasteredLocally(boolean mastLocal);

    /**
     * Sets a flag; doRefresh is the method that reloads.
     */
    void setRefreshed(boolean refreshed);

    void resetActionLists();

    /**
     * Paired with setValidated; reports the stored flag.
     */
    boolean hasBeenValidated();

    void setValidated(boolean newValidated);

    boolean hasCQEntity();

} // CQArtifact
