package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the
 * model.
 */
public interface DctproviderFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    DctproviderFactory eINSTANCE = com.ibm.rational.clearquest.core.dctprovider.impl.DctproviderFactoryImpl.init();

    /**
     * The location the example creates before adding it to the provider.
     */
    CQProviderLocation createCQProviderLocation();

    CQAuth createCQAuth();

    CQAuthParms createCQAuthParms();

    CQArtifactType createCQArtifactType();

    CQArtifact createCQArtifact();

    CQAction createCQAction(String name);

    /**
     * The type takes one of the codes listed on CQAction, from 1 submit to 9 record script.
     */
    CQAction createCQAction(String name, int type);

    /**
     * Record scripts are actions of type 9; this method takes only the script name.
     */
    CQRecordScript createCQRecordScript(String name);

    CQParameter createCQParameter();

    CQParameterList createCQParameterList();

    CQQueryParameterList createCQQueryParameterList();

    CQAttachmentArtifactType createCQAttachmentArtifactType();

    CQAttachmentArtifact createCQAttachmentArtifact();

    CQAttachmentAction createCQAttachmentAction(String name);

    CQHistoryArtifactType createCQHistoryArtifactType();

    CQHistoryArtifact createCQHistoryArtifact();

    CQAssociatedArtifactType createCQAssociatedArtifactType();

    CQArtifactTypeHolder createCQArtifactTypeHolder();

    /**
     * The only factory method that may throw ProviderException; it needs both the record type and
     * the location.
     */
    CQArtifactCreatorAction createCQArtifactCreatorAction(CQArtifactType artifactType, ProviderLocation location)
            throws ProviderException;

    /**
     * Binds the helper to one record type definition and one query field definition.
     */
    CQAttributeDescriptorHelper createCQAttributeDescriptorHelper(CQEntityDef entityDef, CQQueryFieldDef queryFieldDef);

    GroupAttribute createGroupAttribute();

    GroupQueryParameter createGroupQueryParameter();

    RemoteLinks createRemoteLinks();

    ChangeProfileAction createChangeProfileAction();

    EditNamedListAction createEditNamedListAction();

    /**
     * Returns the package whose classifier ids and meta objects match these create methods.
     */
    DctproviderPackage getDctproviderPackage();

} // DctproviderFactory
