package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.query.core.QueryList;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Provider Location</b></em>': the location of one
 * user database, reached through a database set.
 */
public interface CQProviderLocation extends ProviderLocation {

    Authentication getAuthentication();

    QueryList getQueryList();

    /**
     * Looks a record type up by name; the example asks for "Defect".
     */
    ArtifactType getArtifactType(String typeName);

    EList getAllPossibleArtifactTypes();

    boolean isMultisiteActivated();

    void setMultisiteActivated(boolean value);

    /**
     * An unsettable EMF feature: unset returns it to not-set, which isSetMultisiteActivated
     * reports; the getter alone cannot tell not-set from false.
     */
    void unsetMultisiteActivated();

    boolean isSetMultisiteActivated();

    String getLocalReplicaDbId();

    void setLocalReplicaDbId(String value);

    boolean isUserLocallyReplicated();

    void setUserLocallyReplicated(boolean value);

    /**
     * Unsettable in the same way as the multisite flag.
     */
    void unsetUserLocallyReplicated();

    boolean isSetUserLocallyReplicated();

    /**
     * Throws ProviderException when the login is refused; the example catches it and goes on.
     */
    ActionResult login(String loginName, String password) throws ProviderException;

    ActionResult login(AuthParameterList parms) throws ProviderException;

    EList getArtifactCreators();

    EList getArtifactCreatorTypeList() throws ProviderException;

    String getDefaultArtifactCreatorName();

    EList getActionWidgetList();

    /**
     * Returns an ActionResult, whereas terminateSession returns nothing.
     */
    ActionResult logoff();

    void terminateSession();

    /**
     * May throw ProviderException if the session cannot be restored.
     */
    void restoreSession() throws ProviderException;

} // CQProviderLocation
