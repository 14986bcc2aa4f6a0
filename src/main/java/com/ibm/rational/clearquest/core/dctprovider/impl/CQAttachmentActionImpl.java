package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.common.core.internal.Logger;
import com.ibm.rational.common.core.internal.g11n.StringUtil;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.rational.clearquest.cqjni.CQAttachment;
import com.rational.clearquest.cqjni.CQAttachmentField;
import com.rational.clearquest.cqjni.CQAttachmentFields;
import com.rational.clearquest.cqjni.CQAttachments;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CQ Attachment Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentActionImpl#getCQEntity <em>CQ Entity</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CQAttachmentActionImpl extends CQActionImpl implements CQAttachmentAction {
	/**
     * The default value of the '{@link #getCQEntity() <em>CQ Entity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCQEntity()
     * @generated
     * @ordered
     */
	protected static final CQEntity CQENTITY_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getCQEntity() <em>CQ Entity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCQEntity()
     * @generated
     * @ordered
     */
	protected CQEntity cQEntity = CQENTITY_EDEFAULT;

	public static String OPEN_CQFORM = "OpenCQForm";

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
	protected CQAttachmentActionImpl() {
		super();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
	protected CQAttachmentActionImpl(String initName) {
		super(initName);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getCQAttachmentAction();
	}

	/**
     * <!-- begin-user-doc -->
     * <p>
     * If meaningful, the return value of this method should be the Entity of the Form Action. <!-- end-user-doc -->
     * @generated
     */
	public CQEntity getCQEntity() {
		if (cQEntity == null || cQEntity.isDetached()) {
			try {
				return super.getCQEntity();
			} catch (ProviderException ex) {
				// Log the exception
				Logger.logError(ex);
			}
		}
		return cQEntity;
	}

	/**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>CQ Entity</em>' attribute changes, notice that no constraints are checked in
     * <code>setCQEntity</code> for determining if the change is valid.
     * </p>
     * <!-- end-user-doc -->
     * @generated
     */
	public void setCQEntity(CQEntity newCQEntity) {
		CQEntity oldCQEntity = cQEntity;
		cQEntity = newCQEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldCQEntity, cQEntity));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 3:
				if (resolve)
					return getArtifact();
				return basicGetArtifact();
			case 4:
				return new Integer(getType());
			case 6:
				return getCQEntity();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 3:
				setArtifact((Artifact) newValue);
				return;
			case 4:
				setType(((Integer) newValue).intValue());
				return;
			case 6:
				setCQEntity((CQEntity) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 3:
				setArtifact((Artifact) null);
				return;
			case 4:
				setType(TYPE_EDEFAULT);
				return;
			case 6:
				setCQEntity(CQENTITY_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return artifact != null;
			case 4:
				return type != TYPE_EDEFAULT;
			case 6:
				return CQENTITY_EDEFAULT == null ? cQEntity != null : !CQENTITY_EDEFAULT.equals(cQEntity);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cQEntity: ");
		result.append(cQEntity);
		result.append(')');
		return result.toString();
	}

	public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider)
			throws ProviderException {

		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer()
				.append("Start performing Attachment action ").append(name).append("...").toString(), null);

		ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
		Iterator i = artifacts.iterator();
		String results = "";
		boolean doItOnce = false;
		if (artifacts.size() == 0 && name.equalsIgnoreCase("add")) {
			try {
				results = new StringBuffer().append(results).append(
						performAddAttachmentAction(provider, cQEntity, parms)).toString();
				if (results.length() != 0) {
					actionResult.setReasonCode(1);
					actionResult.setMessage(results);
				}
			} catch (CQException e) {
				throw new ProviderException(e.getMessage(), 1);
			}

		} else {
			if (artifacts == null || artifacts.isEmpty()) {
				actionResult.setMessage(Messages.getString("CQAttachmentActionImpl.noArtifacts"));
				actionResult.setMessageMode(0);
			}
			while (i.hasNext() && !doItOnce) {
				try {
					CQArtifact art = (CQArtifact) i.next();
					ILock lock = ArtifactJobManager.getJobManager().getLock(art.getProviderLocation());

					try {
						lock.acquire();
						int before = results.length();

						if (name.equalsIgnoreCase("Add")) {
							doItOnce = true;
							results = new StringBuffer()
									.append(results)
									.append(performAddAttachmentAction(provider, getCQEntity(), parms))
									.toString();
						} else if (name.equalsIgnoreCase("DeleteAttachment") || name.equalsIgnoreCase("Delete")) {
							results = new StringBuffer().append(results).append(
									performDeleteAttachmentAction(provider, art, parms)).toString();
						} else if (name.equalsIgnoreCase("Save")) {
							results = new StringBuffer().append(results).append(
									performSaveAttachmentAction(provider, art, parms)).toString();
						} else if (name.equalsIgnoreCase("EditDescription")) {
							results = new StringBuffer().append(results).append(
									performEditDescriptionAction(provider, art, parms)).toString();
						} else if (name.equalsIgnoreCase("Replace")) {
							results = new StringBuffer().append(results).append(
									performReplaceAction(provider, art, parms)).toString();
						} else {
							return actionResult;
						}

						if (results.length() != before) {
							actionResult.setReasonCode(1);
							actionResult.setMessage(results);
						} else if (commit && !name.equals("Save")) {
							performValidateCommit(actionResult, art);
						}
					} finally {
						lock.release();
					}
				} catch (CQException e) {
					throw new ProviderException(e.getMessage(), 1);
				}
			}
		}
		setCommit(true);
		return actionResult;
	}

	protected void initParmList(CQArtifact art) throws ProviderException {
		CQEntity ent = null;
		try {
			if (art != null) {
				setArtifact(art);
				ent = getCQEntity();
			} else
				ent = cQEntity;

			if (name.equalsIgnoreCase("add")) {
				createAddAttachmentParmList(ent);
			} else if (name.equalsIgnoreCase("deleteAttachment") || name.equalsIgnoreCase("delete")) {
				createDeleteAttachmentParmList(ent);
			} else if (name.equalsIgnoreCase("save")) {
				createSaveAttachmentParmList(art, ent);
			} else if (name.equalsIgnoreCase("EditDescription")) {
				createEditAttachmentDescriptionParmList(ent);
			} else if (name.equalsIgnoreCase("Replace")) {
				createReplaceAttachmentParmList(ent);
			}
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}
	}

	private String performAddAttachmentAction(ProviderLocation provider, CQEntity cqEntity, ParameterList parms)
			throws CQException, ProviderException {
		String fileNameToAdd = "";
		String description = "";
		String attachmentFieldName = null;

		EList paramList = parms.getParameterList();
		Iterator i = paramList.iterator();
		while (i.hasNext()) {
			CQParameter cqParameter = (CQParameter) i.next();
			AttributeDescriptor attributeDescriptor = cqParameter.getDescriptor();

			if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_NAME)) {
				fileNameToAdd = cqParameter.getValue().toString();

			} else if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION)) {
				description = cqParameter.getValue().toString();
			} else if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME)) {
				attachmentFieldName = cqParameter.getValue().toString();
			}
		}
		File fileToAdd = null;
		fileToAdd = new File(fileNameToAdd);
		if (!fileToAdd.exists()) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.fileDoesNotExist"),
					new String[] { new File(fileNameToAdd).getAbsolutePath() });
		}
		// Check for duplicate file
		if (isDuplicateFile(fileNameToAdd, attachmentFieldName)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.duplicateFile.error"), new String[] {
					fileNameToAdd, fileNameToAdd });
		}

		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();

		CQAttachmentField cqAttachmentField = getAttachmentField(attachmentFieldName, cqAttachmentFields);
		CQAttachments cqAttachments = cqAttachmentField.GetAttachments();

		// Check to make sure that the attachment does not already exist
		for (long j = 0; j < cqAttachments.Count(); j += 1) {
			CQAttachment cqAttachment = cqAttachments.Item(j);
			String attachedFileName = cqAttachment.GetFileName();
			if (getBaseName(attachedFileName).equalsIgnoreCase(getBaseName(fileNameToAdd)))
				return Messages.getString("CQAttachmentActionImpl.attachmentExists1");

		}
		if (attachmentFieldName == null) {
			attachmentFieldName = cqAttachmentField.GetFieldName();
		}

		if (!cqEntity.IsEditable()) {
			String modifyActionName = findModifyActionName(cqEntity);
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
					"Calling cqEntity.EditEntity(\"").append(modifyActionName).append("\")").toString(), null);
			cqEntity.EditEntity(modifyActionName);
		} else {
			setCommit(false);
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.AddAttachmentFieldValue()", null);
		return cqEntity.AddAttachmentFieldValue(attachmentFieldName, fileNameToAdd.trim(), description.trim());
	}

	private String getBaseName(String fileName) {
		if (fileName.lastIndexOf(File.separator) > -1)
			return fileName.substring(fileName.lastIndexOf(File.separator) + 1);
		else
			return fileName;
	}

	private String performDeleteAttachmentAction(ProviderLocation provider, CQArtifact artifact, ParameterList parms)
			throws CQException, ProviderException {
		CQEntity cqEntity = artifact.getCQEntity();
		String attachmentToBeDeleted = ((CQAttachmentArtifact) artifact).getDatabasePathName();
		String attachmentFileNameToBeDeleted = "";
		try {
			attachmentFileNameToBeDeleted = ((CQAttachmentArtifact) artifact).getName().getValue().toString();
		} catch (ProviderException e) {
			// do nothing
		}
		String attachmentFieldName = null;
		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();

		Iterator parmIterator = parms.getParameterList().iterator();
		while (parmIterator.hasNext()) {
			Parameter parm = (Parameter) parmIterator.next();
			if (parm.getDescriptor().getName().equals(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME)) {
				attachmentFieldName = parm.getValue().toString();
			}
		}

		CQAttachmentField cqAttachmentField = getAttachmentField(attachmentFieldName, cqAttachmentFields);

		attachmentFieldName = cqAttachmentField.GetFieldName();
		CQAttachments cqAttachments = cqAttachmentField.GetAttachments();

		// check if attachment exists
		if (!cqAttachments.Exists(attachmentToBeDeleted)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.attachmentToBeDeleted1"),
					new String[] { attachmentFileNameToBeDeleted });
		}

		if (!cqEntity.IsEditable()) {
			String modifyActionName = findModifyActionName(cqEntity);
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
					"Calling cqEntity.EditEntity(\"").append(modifyActionName).append("\")").toString(), null);
			cqEntity.EditEntity(modifyActionName);
		} else {
			setCommit(false);
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.DeleteAttachmentFieldValue()",
				null);
		return cqEntity.DeleteAttachmentFieldValue(attachmentFieldName, ((CQAttachmentArtifact) artifact)
				.getDatabasePathName());
	}

	private String performSaveAttachmentAction(ProviderLocation provider, CQArtifact artifact, ParameterList parms)
			throws CQException {
		try {
			artifact.doRefresh();
		} catch (ProviderException e) {
		} // do nothing
		CQEntity cqEntity = getCQEntity();
		String fileName = "";
		String databasePathName = ((CQAttachmentArtifact) artifact).getDatabasePathName();
		EList paramList = parms.getParameterList();

		String fieldName = null;
		Iterator i = paramList.iterator();
		while (i.hasNext()) {
			CQParameter cqParameter = (CQParameter) i.next();
			AttributeDescriptor attributeDescriptor = cqParameter.getDescriptor();

			if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_NAME)) {
				fileName = cqParameter.getValue().toString();
			}
			if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME)) {
				fieldName = cqParameter.getValue().toString();
			}
		}

		String attachmentFieldName = "";
		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();
		CQAttachmentField cqAttachmentField = getAttachmentField(fieldName, cqAttachmentFields);

		attachmentFieldName = cqAttachmentField.GetFieldName();
		CQAttachments cqAttachments = cqAttachmentField.GetAttachments();
		// check if database path name doesn't exist.
		if (!cqAttachments.Exists(databasePathName)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.dbPathNameDNE1"),
					new String[] { databasePathName });
		}

		CQAttachment cqAttachment = cqAttachments.ItemByName(((CQAttachmentArtifact) artifact).getDatabasePathName());
		boolean loaded;
		try {
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqAttachment.Load()", null);
			loaded = cqAttachment.Load(fileName);
		} catch (CQException e) {
			return Messages.getString("CQAttachmentActionImpl.saveError");
		}

		if (!loaded) {
			return Messages.getString("CQAttachmentActionImpl.saveError");
		} else
			return "";
	}

	private String performEditDescriptionAction(ProviderLocation provider, CQArtifact artifact, ParameterList parms)
			throws CQException, ProviderException {
		CQEntity cqEntity = getCQEntity();
		String databasePathName = ((CQAttachmentArtifact) artifact).getDatabasePathName();
		String fileName = ((CQAttachmentArtifact) artifact).getAttachmentFileName();
		String description = "";
		String attachmentFieldName = "";
		EList paramList = parms.getParameterList();
		Iterator i = paramList.iterator();
		while (i.hasNext()) {
			CQParameter cqParameter = (CQParameter) i.next();
			AttributeDescriptor attributeDescriptor = cqParameter.getDescriptor();
			if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION)) {
				description = cqParameter.getValue().toString();
			} else if (attributeDescriptor.getName().equals(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME))
				attachmentFieldName = cqParameter.getValue().toString();
		}
		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();
		CQAttachmentField cqAttachmentField = getAttachmentField(attachmentFieldName, cqAttachmentFields);
		CQAttachments cqAttachments = cqAttachmentField.GetAttachments();
		if (!cqAttachments.Exists(databasePathName)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.dbPathNameDNE1"),
					new String[] { fileName });
		}
		if (!cqEntity.IsEditable()) {
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.EditEntity(\"Modify\")", null);
			cqEntity.EditEntity(findModifyActionName(cqEntity));
		} else {
			setCommit(false);
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.EditAttachmentFieldDescription()",
				null);
		return cqEntity.EditAttachmentFieldDescription(attachmentFieldName, databasePathName, description.trim());
	}

	protected void performValidateCommit(ActionResult actionResult, CQArtifact art) throws CQException {
		CQEntity cqEntity = art.getCQEntity();

		try {
			String results = "";
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Validate()", null);
			results = new StringBuffer().append(results).append(cqEntity.Validate()).toString();

			if (results.equals("")) {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Commit()", null);
				results = new StringBuffer().append(results).append(cqEntity.Commit()).toString();
			}
			if (!results.equals("")) {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Revert()", null);
				actionResult.setMessage(results);
				actionResult.setReasonCode(1);
				actionResult.setResultParameter(OPEN_CQFORM, "true");

			}
		} catch (CQException e) {
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Revert()", null);
			cqEntity.Revert();
			throw new CQException(e.getMessage());

		}
	}

	private String performReplaceAction(ProviderLocation provider, CQArtifact artifact, ParameterList parms)
			throws CQException, ProviderException {
		CQEntity cqEntity = getCQEntity();
		String attachmentToBeDeleted = ((CQAttachmentArtifact) artifact).getDatabasePathName();
		String attachmentFileNameToBeDeleted = "";
		try {
			attachmentFileNameToBeDeleted = ((CQAttachmentArtifact) artifact).getName().getValue().toString();
		} catch (ProviderException e) {
			// do nothing
		}
		String attachmentFieldName = null;
		String fileNameToAdd = null;
		String description = null;
		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();

		Iterator parmIterator = parms.getParameterList().iterator();
		while (parmIterator.hasNext()) {
			Parameter parameter = (Parameter) parmIterator.next();
			String paraName = parameter.getDescriptor().getName();
			if (paraName.equals(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME)) {
				attachmentFieldName = parameter.getValue().toString();
			} else if (paraName.equals(CQAttachmentArtifactType.ATTACHMENT_NAME)) {
				fileNameToAdd = parameter.getValue().toString();
			} else if (paraName.equals(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION)) {
				description = parameter.getValue().toString();
			}
		}
		CQAttachmentField cqAttachmentField = getAttachmentField(attachmentFieldName, cqAttachmentFields);

		attachmentFieldName = cqAttachmentField.GetFieldName();
		CQAttachments cqAttachments = cqAttachmentField.GetAttachments();

		// check if attachment exists
		if (!cqAttachments.Exists(attachmentToBeDeleted)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.attachmentToBeDeleted1"),
					new String[] { attachmentFileNameToBeDeleted });
		}

		File fileToAdd = null;
		fileToAdd = new File(fileNameToAdd);
		if (!fileToAdd.exists()) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.fileDoesNotExist"),
					new String[] { new File(fileNameToAdd).getAbsolutePath() });
		}
		// Check for duplicate file
		if (isDuplicateFile(fileNameToAdd, attachmentFieldName)) {
			return MessageFormat.format(Messages.getString("CQAttachmentActionImpl.duplicateFile.error"), new String[] {
					fileNameToAdd, fileNameToAdd });
		}

		if (!cqEntity.IsEditable()) {
			String modifyActionName = findModifyActionName(cqEntity);
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
					"Calling cqEntity.EditEntity(\"").append(modifyActionName).append("\")").toString(), null);
			cqEntity.EditEntity(modifyActionName);
		} else {
			setCommit(false);
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.DeleteAttachmentFieldValue()",
				null);
		String res = cqEntity.DeleteAttachmentFieldValue(attachmentFieldName, ((CQAttachmentArtifact) artifact)
				.getDatabasePathName());

		res = new StringBuffer().append(res).append(
				cqEntity.AddAttachmentFieldValue(attachmentFieldName, fileNameToAdd, description)).toString();
		return res;
	}

	private void createAddAttachmentParmList(CQEntity entity) throws CQException {
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
		parmList.getParameterList().add(createArtifactNameParameter(entity));
		parmList.getParameterList().add(createAttachmentOpenParameter());
		parmList.getParameterList().add(createAttachmentDescriptionParameter());
		parmList.getParameterList().add(createAttachmentFieldNameParameter(entity));
	}

	private void createDeleteAttachmentParmList(CQEntity ent) throws CQException {
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
		if (getAttachmentFieldNames(ent).size() > 1)
			parmList.getParameterList().add(createAttachmentFieldNameParameter(ent));
	}

	private void createSaveAttachmentParmList(CQArtifact art, CQEntity entity) throws CQException {
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
		parmList.getParameterList().add(createArtifactNameParameter(entity));
		parmList.getParameterList().add(createAttachmentNameParameter(entity));
		parmList.getParameterList().add(createAttachmentSaveParameter(art));
		if (getAttachmentFieldNames(entity).size() > 0)
			parmList.getParameterList().add(createAttachmentFieldNameParameter(entity));
	}

	private void createReplaceAttachmentParmList(CQEntity entity) throws CQException {
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
		parmList.getParameterList().add(createArtifactNameParameter(entity));
		parmList.getParameterList().add(createAttachmentOpenParameter());
		parmList.getParameterList().add(createAttachmentDescriptionParameter());
		parmList.getParameterList().add(createAttachmentFieldNameParameter(entity));
	}

	private void createEditAttachmentDescriptionParmList(CQEntity entity) throws CQException {
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
		parmList.getParameterList().add(createArtifactNameParameter(entity));
		parmList.getParameterList().add(createAttachmentDescriptionParameter(entity));
		parmList.getParameterList().add(createAttachmentFieldNameParameter(entity));
	}

	private CQParameter createArtifactNameParameter(CQEntity entity) {
		String typeName = null;
		String artifactName = null;
		try {
			typeName = entity.GetEntityDefName();
			artifactName = entity.GetDisplayName();
		} catch (CQException e) {
			// do nothing
		}

		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		AttributeDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				typeName, false, false);
		((ParameterDescriptor) parameterDescriptor).setRequired(false);
		((ParameterDescriptor) parameterDescriptor).setName(typeName);
		((ParameterDescriptor) parameterDescriptor).setDefaultValue(CoreFactory.eINSTANCE
				.createStringAttributeValue(artifactName));
		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(typeName);
		cqParameter.setName(typeName);
		cqParameter.getUI().setLabel(typeName);
		cqParameter.setReadOnly(true);
		return cqParameter;
	}

	private CQParameter createAttachmentOpenParameter() {
		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();

		ParameterDescriptor descriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				CQAttachmentArtifactType.ATTACHMENT_NAME, true, false);
		descriptor.setRequired(true);
		descriptor.setName(CQAttachmentArtifactType.ATTACHMENT_NAME);
		descriptor.setNewFileResource(true);
		cqParameter.setDescriptor(descriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_NAME);
		cqParameter.setName(name);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_NAME);
		cqParameter.setReadOnly(false);
		return cqParameter;
	}

	private CQParameter createAttachmentNameParameter(CQEntity entity) {
		String artifactName = null;
		artifactName = ((CQAttachmentArtifact) artifact).getAttachmentFileName();
		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		AttributeDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(artifactName, false,
				false);
		((ParameterDescriptor) parameterDescriptor).setRequired(false);
		((ParameterDescriptor) parameterDescriptor).setName(artifactName);
		((ParameterDescriptor) parameterDescriptor).setDefaultValue(CoreFactory.eINSTANCE
				.createStringAttributeValue(artifactName));
		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_NAME);
		cqParameter.setName(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_DISPLAY_NAME);
		cqParameter.setReadOnly(true);
		return cqParameter;
	}

	private CQParameter createAttachmentSaveParameter(CQArtifact art) {
		String attachmentName = null;
		try {
			attachmentName = ((CQAttachmentArtifact) art).getAttributeAsString(CQAttachmentArtifactType.ATTACHMENT_NAME);
		} catch (ProviderException e) {
			// do nothing
		}

		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		ParameterDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				CQAttachmentArtifactType.ATTACHMENT_NAME, true, false);
		parameterDescriptor.setRequired(true);
		parameterDescriptor.setName(CQAttachmentArtifactType.ATTACHMENT_NAME);
		parameterDescriptor.setSaveFileResource(true);
		if (attachmentName != null)
			parameterDescriptor.setDefaultValue(CoreFactory.eINSTANCE
					.createStringAttributeValue(attachmentName));

		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_NAME);
		cqParameter.setName(name);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_NAME);
		cqParameter.setReadOnly(false);
		return cqParameter;
	}

	private CQParameter createAttachmentDescriptionParameter() {
		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		AttributeDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION, false, false);
		((ParameterDescriptor) parameterDescriptor).setRequired(false);
		((ParameterDescriptor) parameterDescriptor).setName(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		((ParameterDescriptor) parameterDescriptor).setLengthLimit(50);
		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		cqParameter.setName(name);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		cqParameter.setReadOnly(false);
		return cqParameter;
	}

	private CQParameter createAttachmentDescriptionParameter(CQEntity entity) {
		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		String description = null;
		try {
			description = ((CQAttachmentArtifact) artifact)
					.getAttributeAsString(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		} catch (ProviderException e) {
			description = "";
		}

		AttributeDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION, false, false);
		((ParameterDescriptor) parameterDescriptor).setRequired(false);
		((ParameterDescriptor) parameterDescriptor).setName(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		((ParameterDescriptor) parameterDescriptor).setDefaultValue(CoreFactory.eINSTANCE
				.createStringAttributeValue(description));
		((ParameterDescriptor) parameterDescriptor).setLengthLimit(50);
		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		cqParameter.setName(name);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION);
		cqParameter.setReadOnly(false);
		return cqParameter;
	}

	private CQParameter createAttachmentFieldNameParameter(CQEntity entity) throws CQException {
		CQParameter cqParameter = DctproviderFactory.eINSTANCE.createCQParameter();
		AttributeDescriptor parameterDescriptor = CoreFactory.eINSTANCE.createParameterDescriptor(
				CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME, true, false);
		parameterDescriptor.setName(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME);
		parameterDescriptor.getChoicesList().addAll(getAttachmentFieldNames(entity));
		if (parameterDescriptor.getChoicesList().size() >= 1) {
			parameterDescriptor.setDefaultValue(CoreFactory.eINSTANCE
					.createStringAttributeValue((String) parameterDescriptor.getChoicesList().get(0)));
		}
		parameterDescriptor.setNonChoicesAllowed(false);
		parameterDescriptor.setMultiSelect(false);
		cqParameter.setDescriptor(parameterDescriptor);
		cqParameter.setProviderFieldName(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME);
		cqParameter.setName(name);
		cqParameter.getUI().setLabel(CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME);
		cqParameter.setReadOnly(true);
		return cqParameter;
	}

	private List getAttachmentFieldNames(CQEntity cqEntity) throws CQException {
		List attachmentFieldNames = new Vector();
		CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();
		for (long i = 0; i < cqAttachmentFields.Count(); i += 1)
			attachmentFieldNames.add(cqAttachmentFields.Item(i).GetFieldName());
		return attachmentFieldNames;
	}

	private boolean isDuplicateFile(String fileName, String fieldName) throws com.rational.clearquest.cqjni.CQException {

		CQAttachmentFields fields = getCQEntity().GetAttachmentFields();
		CQAttachmentField field = null;

		for (int i = 0; i < fields.Count(); i++) {
			if (fields.Item(i).GetFieldName().equals(fieldName)) {
				field = fields.Item(i);
				break;
			}
		}
		if (field != null) {
			CQAttachments attachments = field.GetAttachments();

			for (int j = 0; j < attachments.Count(); j++) {
				CQAttachment attachment = attachments.Item(j);
				if (attachment.GetFileName().equals(fileName)) {
					return true;
				}
			}
		}
		return false;
	}

	public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException {
		Iterator ii = artifacts.iterator();
		if (parmList == null) {
			ILock lock = ArtifactJobManager.getJobManager().getLock(provider);

			try {
				lock.acquire();
				if (artifacts.size() == 0) {
					initParmList(null);
				} else {
					while (ii.hasNext()) {
						initParmList((CQArtifact) ii.next());
					}
				}
			} finally {
				lock.release();
			}
		}
		return parmList;

	}

	// Falls back to the first attachment field when no name is given or none matches
	private CQAttachmentField getAttachmentField(String name, CQAttachmentFields fields) throws CQException {
		if (name == null)
			return fields.Item(0);

		for (int i = 0; i < fields.Count(); i++) {
			CQAttachmentField cqf = fields.Item(i);
			if (StringUtil.equals(cqf.GetFieldName(), name))
				return cqf;
		}
		return fields.Item(0);
	}

} // CQAttachmentActionImpl
