/*
 * Builds every model object of the provider package in one of two ways. create(EClass) maps a
 * classifier id to the matching typed creator. The typed creators can also be called directly, and
 * several of them take constructor arguments. The factory also converts the LoadedAttributeStatus
 * data type to and from strings and leaves every other data type to EFactoryImpl. init returns the
 * factory already registered for the package namespace, or a new one if there is none.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQAssociatedArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeDescriptorHelper;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQAuthParms;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQParameterList;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.CQQueryParameterList;
import com.ibm.rational.clearquest.core.dctprovider.CQRecordScript;
import com.ibm.rational.clearquest.core.dctprovider.ChangeProfileAction;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.EditNamedListAction;
import com.ibm.rational.clearquest.core.dctprovider.GroupAttribute;
import com.ibm.rational.clearquest.core.dctprovider.GroupQueryParameter;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.RemoteLinks;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>. It lives in the impl package because the
 * implementation constructors are protected.
 */
public class DctproviderFactoryImpl extends EFactoryImpl implements DctproviderFactory {

    /**
     * Returns the factory registered for the package, or a new one. It does not touch the
     * package singleton, so building the package (whose constructor asks for this factory)
     * does not re-enter it.
     */
    public static DctproviderFactory init() {
        // Any failure of the registry lookup, including a ClassCastException from a factory of
        // another type, is swallowed and a new factory is built.
        try {
            DctproviderFactory theDctproviderFactory = (DctproviderFactory) EPackage.Registry.INSTANCE
                .getEFactory(DctproviderPackage.eNS_URI);
            // Null means nothing is registered yet under the namespace URI.
            if (theDctproviderFactory != null) {
                return theDctproviderFactory;
            }
        } catch (Exception exception) {
            // fall through and create a factory
        }
        return new DctproviderFactoryImpl();
    }

    public DctproviderFactoryImpl() {
        super();
    }

    /**
     * Only classes whose implementations have a no-argument constructor are listed. CQAction,
     * CQAttachmentAction, CQRecordScript, CQArtifactCreatorAction and CQAttributeDescriptorHelper
     * need arguments, so they fall to the default branch; e.g. create(getCQAction()) throws
     * IllegalArgumentException.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case DctproviderPackage.CQ_PROVIDER_LOCATION:
                return createCQProviderLocation();
            case DctproviderPackage.CQ_AUTH:
                return createCQAuth();
            case DctproviderPackage.CQ_AUTH_PARMS:
                return createCQAuthParms();
            case DctproviderPackage.CQ_ARTIFACT_TYPE:
                return createCQArtifactType();
            case DctproviderPackage.CQ_ARTIFACT:
                return createCQArtifact();
            case DctproviderPackage.CQ_PARAMETER:
                return createCQParameter();
            case DctproviderPackage.CQ_PARAMETER_LIST:
                return createCQParameterList();
            case DctproviderPackage.CQ_QUERY_PARAMETER_LIST:
                return createCQQueryParameterList();
            case DctproviderPackage.CQ_ATTACHMENT_ARTIFACT_TYPE:
                return createCQAttachmentArtifactType();
            case DctproviderPackage.CQ_ATTACHMENT_ARTIFACT:
                return createCQAttachmentArtifact();
            case DctproviderPackage.CQ_HISTORY_ARTIFACT_TYPE:
                return createCQHistoryArtifactType();
            case DctproviderPackage.CQ_HISTORY_ARTIFACT:
                return createCQHistoryArtifact();
            case DctproviderPackage.CQ_ASSOCIATED_ARTIFACT_TYPE:
                return createCQAssociatedArtifactType();
            case DctproviderPackage.CQ_ARTIFACT_TYPE_HOLDER:
                return createCQArtifactTypeHolder();
            case DctproviderPackage.GROUP_ATTRIBUTE:
                return createGroupAttribute();
            case DctproviderPackage.GROUP_QUERY_PARAMETER:
                return createGroupQueryParameter();
            case DctproviderPackage.REMOTE_LINKS:
                return createRemoteLinks();
            case DctproviderPackage.CHANGE_PROFILE_ACTION:
                return createChangeProfileAction();
            case DctproviderPackage.EDIT_NAMED_LIST_ACTION:
                return createEditNamedListAction();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Parses by literal name through LoadedAttributeStatus.get(String), which is exact and
     * case-sensitive. E.g. "DISPLAY_ATTRIBUTES_LOADED" gives that literal, while "1" or a
     * lower-case name is rejected. Other data types, including CQSession, CQEntity and
     * CQEntityDef, go to EFactoryImpl.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        if (eDataType.getClassifierID() == DctproviderPackage.LOADED_ATTRIBUTE_STATUS) {
            LoadedAttributeStatus result = LoadedAttributeStatus.get(initialValue);
            // A null initialValue also ends up here, since no literal's name equals null.
            if (result == null) {
                throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
            }
            return result;
        }
        return super.createFromString(eDataType, initialValue);
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        if (eDataType.getClassifierID() == DctproviderPackage.LOADED_ATTRIBUTE_STATUS) {
            // The inverse of createFromString: it writes the literal's name, so a round trip gives
            // back the same literal. A null value maps to null instead of throwing.
            return instanceValue == null ? null : instanceValue.toString();
        }
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * Each creator returns a new, unattached instance on every call; nothing is cached or
     * registered here, so the caller decides which container or resource holds it.
     */
    public CQProviderLocation createCQProviderLocation() {
        CQProviderLocationImpl cqProviderLocation = new CQProviderLocationImpl();
        return cqProviderLocation;
    }

    public CQAuth createCQAuth() {
        CQAuthImpl cqAuth = new CQAuthImpl();
        return cqAuth;
    }

    public CQAuthParms createCQAuthParms() {
        CQAuthParmsImpl cqAuthParms = new CQAuthParmsImpl();
        return cqAuthParms;
    }

    public CQArtifactType createCQArtifactType() {
        CQArtifactTypeImpl cqArtifactType = new CQArtifactTypeImpl();
        return cqArtifactType;
    }

    public CQArtifact createCQArtifact() {
        CQArtifactImpl cqArtifact = new CQArtifactImpl();
        return cqArtifact;
    }

    /**
     * Creates an action of type 0 with the given name.
     */
    public CQAction createCQAction(String name) {
        CQActionImpl cqAction = new CQActionImpl(name);
        return cqAction;
    }

    /**
     * The type code is passed through unchecked; e.g. 9 is the code that CQRecordScriptImpl passes
     * for record scripts.
     */
    public CQAction createCQAction(String name, int type) {
        CQActionImpl cqAction = new CQActionImpl(name, type);
        return cqAction;
    }

    /**
     * Gives the same type code as createCQAction(name, 9) but a CQRecordScript instance, so
     * instanceof and eClass checks can tell the two apart.
     */
    public CQRecordScript createCQRecordScript(String name) {
        CQRecordScriptImpl cqRecordScript = new CQRecordScriptImpl(name);
        return cqRecordScript;
    }

    public CQParameter createCQParameter() {
        CQParameterImpl cqParameter = new CQParameterImpl();
        return cqParameter;
    }

    public CQParameterList createCQParameterList() {
        CQParameterListImpl cqParameterList = new CQParameterListImpl();
        return cqParameterList;
    }

    public CQQueryParameterList createCQQueryParameterList() {
        CQQueryParameterListImpl cqQueryParameterList = new CQQueryParameterListImpl();
        return cqQueryParameterList;
    }

    public CQAttachmentArtifactType createCQAttachmentArtifactType() {
        CQAttachmentArtifactTypeImpl cqAttachmentArtifactType = new CQAttachmentArtifactTypeImpl();
        return cqAttachmentArtifactType;
    }

    public CQAttachmentArtifact createCQAttachmentArtifact() {
        CQAttachmentArtifactImpl cqAttachmentArtifact = new CQAttachmentArtifactImpl();
        return cqAttachmentArtifact;
    }

    /**
     * Named actions such as this one are built only through typed methods like this one, never
     * through create(EClass).
     */
    public CQAttachmentAction createCQAttachmentAction(String name) {
        CQAttachmentActionImpl cqAttachmentAction = new CQAttachmentActionImpl(name);
        return cqAttachmentAction;
    }

    public CQHistoryArtifactType createCQHistoryArtifactType() {
        CQHistoryArtifactTypeImpl cqHistoryArtifactType = new CQHistoryArtifactTypeImpl();
        return cqHistoryArtifactType;
    }

    public CQHistoryArtifact createCQHistoryArtifact() {
        CQHistoryArtifactImpl cqHistoryArtifact = new CQHistoryArtifactImpl();
        return cqHistoryArtifact;
    }

    public CQAssociatedArtifactType createCQAssociatedArtifactType() {
        CQAssociatedArtifactTypeImpl cqAssociatedArtifactType = new CQAssociatedArtifactTypeImpl();
        return cqAssociatedArtifactType;
    }

    public CQArtifactTypeHolder createCQArtifactTypeHolder() {
        CQArtifactTypeHolderImpl cqArtifactTypeHolder = new CQArtifactTypeHolderImpl();
        return cqArtifactTypeHolder;
    }

    /**
     * The only creator that can throw: the constructor of CQArtifactCreatorActionImpl declares
     * ProviderException, and it is passed on to the caller unchanged.
     */
    public CQArtifactCreatorAction createCQArtifactCreatorAction(CQArtifactType artifactType, ProviderLocation location)
            throws ProviderException {
        CQArtifactCreatorActionImpl cqArtifactCreatorAction = new CQArtifactCreatorActionImpl(artifactType, location);
        return cqArtifactCreatorAction;
    }

    /**
     * Wraps a record type definition and one of its query field definitions; neither argument is
     * checked here.
     */
    public CQAttributeDescriptorHelper createCQAttributeDescriptorHelper(CQEntityDef entityDef,
            CQQueryFieldDef queryFieldDef) {
        CQAttributeDescriptorHelperImpl cqAttributeDescriptorHelper = new CQAttributeDescriptorHelperImpl(entityDef,
            queryFieldDef);
        return cqAttributeDescriptorHelper;
    }

    public GroupAttribute createGroupAttribute() {
        GroupAttributeImpl groupAttribute = new GroupAttributeImpl();
        return groupAttribute;
    }

    public GroupQueryParameter createGroupQueryParameter() {
        GroupQueryParameterImpl groupQueryParameter = new GroupQueryParameterImpl();
        return groupQueryParameter;
    }

    public RemoteLinks createRemoteLinks() {
        RemoteLinksImpl remoteLinks = new RemoteLinksImpl();
        return remoteLinks;
    }

    public ChangeProfileAction createChangeProfileAction() {
        ChangeProfileActionImpl changeProfileAction = new ChangeProfileActionImpl();
        return changeProfileAction;
    }

    public EditNamedListAction createEditNamedListAction() {
        EditNamedListActionImpl editNamedListAction = new EditNamedListActionImpl();
        return editNamedListAction;
    }

    /**
     * The package this factory was bound to when the package constructor passed
     * DctproviderFactory.eINSTANCE to EPackageImpl; it is null if the factory was never bound.
     */
    public DctproviderPackage getDctproviderPackage() {
        return (DctproviderPackage) getEPackage();
    }

} // DctproviderFactoryImpl
