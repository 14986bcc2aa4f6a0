/*
 * Builds attachment artifacts for a ClearQuest record and decides which attachment actions a
 * selection of them offers. The query overloads pick one attachment field of a CQEntity, either by
 * name or the zeroth one. buildArtifacts turns each CQAttachment in that field into a
 * CQAttachmentArtifact with four primed attributes, and query marks each result as a child
 * artifact. refreshArtifactAttributes folds per-artifact refresh results into one ActionResult.
 * getCommonActionWidgetList checks mastership, type and shared parent before choosing add, open,
 * delete, save and edit widgets, and getCommonActionList maps those widgets to their actions. The
 * EMF reflective methods dispatch feature IDs 0 to 14 to inherited fields and accessors.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.common.core.internal.g11n.StringUtil;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.rational.clearquest.cqjni.CQAttachment;
import com.rational.clearquest.cqjni.CQAttachmentField;
import com.rational.clearquest.cqjni.CQAttachmentFields;
import com.rational.clearquest.cqjni.CQAttachments;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The list and reference fields used below, such as associationList, providerLocation, typeName
 * and entityDef, are not declared here and come from the superclass.
 */
public class CQAttachmentArtifactTypeImpl extends CQArtifactTypeImpl implements CQAttachmentArtifactType
{
	/**
	 * Being protected, the constructor can only be called from subclasses or code in the same
	 * package.
	 */
	protected CQAttachmentArtifactTypeImpl() {
		super();
	}
	
	/**
	 * EMF reflection uses the EClass returned from the package singleton to number the features
	 * that the switch statements below dispatch on.
	 */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getCQAttachmentArtifactType();
	}
	
	/**
	 * Only feature 0, the association list, is removed as an inverse list; other non-negative IDs
	 * go to dynamic handling, and a negative ID clears the container link through
	 * eBasicSetContainer.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// eDerivedStructuralFeatureID converts an ID relative to baseClass into this class's
			// own numbering before the switch.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getAssociationList()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}
	
	/**
	 * When resolve is false, single references 3, 4, 11, 12 and 13 are read through their basic
	 * getters so proxies are not resolved. IDs outside 0 to 14 fall through to eDynamicGet.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getAssociationList();
			case 1:
				return getActionWidgetList();
			case 2:
				return getActionList();
			case 3:
				if (resolve) return getProviderLocation();
				return basicGetProviderLocation();
			case 4:
				if (resolve) return getUi();
				return basicGetUi();
			case 5:
				return getTypeName();
			case 6:
				return getAssocArtifactTypeList();
			case 7:
				return getDefaultQueryFields();
			case 8:
				return getDefaultAttributeList();
			case 9:
				return getAllPossibleActionList();
			case 10:
				return getAllPossibleActionWidgetList();
			case 11:
				if (resolve) return getQueryParmList();
				return basicGetQueryParmList();
			case 12:
				if (resolve) return getArtifactCreatorWidget();
				return basicGetArtifactCreatorWidget();
			case 13:
				if (resolve) return getArtifactCreator();
				return basicGetArtifactCreator();
			case 14:
				return getEntityDef();
		}
		return eDynamicGet(eFeature, resolve);
	}
	
	/**
	 * Many-valued features are replaced by clearing the list and adding every element of newValue,
	 * which must therefore be a Collection. Feature 4 (ui) has no case here, so setting it falls
	 * through to eDynamicSet, as does any unknown ID.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
			{
				getAssociationList().clear();
				getAssociationList().addAll((Collection)newValue);
				return;
			}
			case 1:
			{
				getActionWidgetList().clear();
				getActionWidgetList().addAll((Collection)newValue);
				return;
			}
			case 2:
			{
				getActionList().clear();
				getActionList().addAll((Collection)newValue);
				return;
			}
			case 3:
				setProviderLocation((ProviderLocation)newValue);
				return;
			case 5:
				setTypeName((String)newValue);
				return;
			case 6:
			{
				getAssocArtifactTypeList().clear();
				getAssocArtifactTypeList().addAll((Collection)newValue);
				return;
			}
			case 7:
			{
				getDefaultQueryFields().clear();
				getDefaultQueryFields().addAll((Collection)newValue);
				return;
			}
			case 8:
			{
				getDefaultAttributeList().clear();
				getDefaultAttributeList().addAll((Collection)newValue);
				return;
			}
			case 9:
			{
				getAllPossibleActionList().clear();
				getAllPossibleActionList().addAll((Collection)newValue);
				return;
			}
			case 10:
			{
				getAllPossibleActionWidgetList().clear();
				getAllPossibleActionWidgetList().addAll((Collection)newValue);
				return;
			}
			case 11:
				setQueryParmList((QueryParameterList)newValue);
				return;
			case 12:
				setArtifactCreatorWidget((ActionWidget)newValue);
				return;
			case 13:
				setArtifactCreator((Action)newValue);
				return;
			case 14:
				setEntityDef((CQEntityDef)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	
	/**
	 * Lists are emptied, references are set to null, and typeName and entityDef are restored to
	 * their EDEFAULT constants; feature 4 again goes to eDynamicUnset.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAssociationList().clear();
				return;
			case 1:
				getActionWidgetList().clear();
				return;
			case 2:
				getActionList().clear();
				return;
			case 3:
				setProviderLocation((ProviderLocation)null);
				return;
			case 5:
				setTypeName(TYPE_NAME_EDEFAULT);
				return;
			case 6:
				getAssocArtifactTypeList().clear();
				return;
			case 7:
				getDefaultQueryFields().clear();
				return;
			case 8:
				getDefaultAttributeList().clear();
				return;
			case 9:
				getAllPossibleActionList().clear();
				return;
			case 10:
				getAllPossibleActionWidgetList().clear();
				return;
			case 11:
				setQueryParmList((QueryParameterList)null);
				return;
			case 12:
				setArtifactCreatorWidget((ActionWidget)null);
				return;
			case 13:
				setArtifactCreator((Action)null);
				return;
			case 14:
				setEntityDef(ENTITY_DEF_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}
	
	/**
	 * A list counts as set only when it exists and is non-empty, so clearing it is the same as
	 * unsetting it. typeName and entityDef use a null-aware comparison with their defaults, so a
	 * value equal to the default reports false.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return associationList != null && !associationList.isEmpty();
			case 1:
				return actionWidgetList != null && !actionWidgetList.isEmpty();
			case 2:
				return actionList != null && !actionList.isEmpty();
			case 3:
				return providerLocation != null;
			case 4:
				return ui != null;
			case 5:
				return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT.equals(typeName);
			case 6:
				return assocArtifactTypeList != null && !assocArtifactTypeList.isEmpty();
			case 7:
				return defaultQueryFields != null && !defaultQueryFields.isEmpty();
			case 8:
				return defaultAttributeList != null && !defaultAttributeList.isEmpty();
			case 9:
				return allPossibleActionList != null && !allPossibleActionList.isEmpty();
			case 10:
				return allPossibleActionWidgetList != null && !allPossibleActionWidgetList.isEmpty();
			case 11:
				return queryParmList != null;
			case 12:
				return artifactCreatorWidget != null;
			case 13:
				return artifactCreator != null;
			case 14:
				return ENTITY_DEF_EDEFAULT == null ? entityDef != null : !ENTITY_DEF_EDEFAULT.equals(entityDef);
		}
		return eDynamicIsSet(eFeature);
	}
	
	/**
	* Returns an EList of CQAttachmentArtifacts, using the CQEntity <code>ent</code> as the association instance
	*/
	public EList query(CQEntity ent) throws ProviderException {
		// A null artifact leaves the results without a parent, and a null field name makes the
		// zeroth attachment field the one searched.
		return query(ent,null,null);
	}

	/**
	* Returns an EList of CQAttachmentArtifacts, using the CQEntity <code>entity</code> as the association instance.
	* If fieldName is not null, we use the AttachmentField from the CQEntity with the same name.  Otherwise,
	* we use just one AttachmentField, namely the zeroth one of the CQEntity.  If <code> artifact </code> is given,
	* it is set as the parent artifact of the returned CQAttachmentArtifacts.
	*/
	public EList query(CQEntity entity, CQArtifact artifact, String fieldName) throws ProviderException {
		// The flag is taken from the original argument before the early returns below.
		boolean hasFieldDefined = (fieldName != null);
		
		// A deleted parent or a missing entity yields an empty list rather than null, so callers
		// can iterate the result without checking.
		if ( ((artifact != null) && artifact.isDeleted()) || (entity == null) ) {
			return new BasicEList();
		}
		
		try {
			CQAttachmentFields cqAttachmentFields = entity.GetAttachmentFields();
			// An entity with no attachment fields returns at once; this also keeps Item(0) below
			// from running on an empty collection.
			if (cqAttachmentFields.Count() == 0)
				return new BasicEList();
			
			CQAttachmentField queryField = null;
			// If no field name matches, queryField stays null and buildArtifacts returns an empty
			// list.
			if (hasFieldDefined) {
				// iterate over fields until we find the right one
				for (int i = 0; i < cqAttachmentFields.Count(); i++) {
					CQAttachmentField field = cqAttachmentFields.Item(i);
					if (StringUtil.equals(field.GetFieldName(), fieldName)) {
						queryField = field;
						break;
					}
				}
			}
			else {	// just use the first one
				queryField = cqAttachmentFields.Item(0);
			}
			
			EList list = buildArtifacts(queryField, entity, artifact);
			
			// Set the hierarchy state of each attachment artifact
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				CQAttachmentArtifact art= (CQAttachmentArtifact) iter.next();
				// Each attachment hangs under its record, so every returned artifact is tagged
				// CHILD_ARTIFACT regardless of how it was built.
				art.setArtifactHierarchy(ArtifactHierarchy.get(ArtifactHierarchy.CHILD_ARTIFACT));  
			}
			
			return list;
		}
		catch (CQException exception) {
			// Only the message of the CQException is kept, and it is rethrown as a
			// ProviderException with reason code 1.
			throw new ProviderException(exception.getMessage(), 1);
		}
	}
	
	// Helper for query
	private EList buildArtifacts(CQAttachmentField field, CQEntity entity, CQArtifact artifact)
		throws CQException, ProviderException
	{
		// One artifact is made per attachment, in the order the field's attachments are indexed; a
		// null field gives an empty list.
		EList list = new BasicEList();
		if (field == null)
			return list;
		CQAttachments cqAttachments = field.GetAttachments();
		for (int i = 0; i < cqAttachments.Count(); i++)
		{
			CQAttachment cqAttachment = cqAttachments.Item(i);
			CQAttachmentArtifact cqAttachmentArtifact	=	DctproviderFactory.eINSTANCE.createCQAttachmentArtifact();
			
			// Every artifact shares this type's providerLocation and points back to this type, the
			// parent CQArtifact (which may be null) and the entity.
			cqAttachmentArtifact.setProviderLocation(providerLocation);
			cqAttachmentArtifact.setArtifactType(this);
			cqAttachmentArtifact.setCQArtifact(artifact);
			cqAttachmentArtifact.setCQEntity(entity);
			cqAttachmentArtifact.setFileSize(cqAttachment.GetFileSize());
			// The database path name is taken from the display name, not the file name.
			cqAttachmentArtifact.setDatabasePathName(cqAttachment.GetDisplayName());
			cqAttachmentArtifact.setFieldName(field.GetFieldName());
			
			// Set up the name (which is also in an attribute)
			StringAttribute stringAttribute = CoreFactory.eINSTANCE.createStringAttribute();
			// The file name is stored both as the artifact name, which query(Artifact, String,
			// String) compares against, and as the ATTACHMENT_NAME attribute below.
			stringAttribute.setValue(cqAttachment.GetFileName());
			cqAttachmentArtifact.setName(stringAttribute);

			// Create an Attribute to hold the file name of the current attachment
			Attribute nameAttribute = CoreFactory.eINSTANCE.createAttribute();
			// Each attribute uses one constant as its name, UI label and provider field name, is
			// linked back to the artifact, and is then passed to primeAttribute.
			nameAttribute.setName(ATTACHMENT_NAME);
			nameAttribute.setUI(CoreFactory.eINSTANCE.createUI());
			nameAttribute.getUI().setLabel(ATTACHMENT_NAME);
			nameAttribute.setProviderFieldName(ATTACHMENT_NAME);						
			nameAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(cqAttachment.GetFileName()));
			nameAttribute.setAssocArtifact(cqAttachmentArtifact);
			cqAttachmentArtifact.primeAttribute(nameAttribute);
			
			// Create an Attribute to hold the description of the current attachment
			Attribute descriptionAttribute = CoreFactory.eINSTANCE.createAttribute();
			descriptionAttribute.setName(ATTACHMENT_DESCRIPTION);
			descriptionAttribute.setUI(CoreFactory.eINSTANCE.createUI());
			descriptionAttribute.getUI().setLabel(ATTACHMENT_DESCRIPTION);
			descriptionAttribute.setProviderFieldName(ATTACHMENT_DESCRIPTION);
			descriptionAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(cqAttachment.GetDescription()));
			descriptionAttribute.setAssocArtifact(cqAttachmentArtifact);
			cqAttachmentArtifact.primeAttribute(descriptionAttribute);
			
			// Create an Attribute to hold the field name which created the attachment
			Attribute fieldNameAttribute = CoreFactory.eINSTANCE.createAttribute();
			fieldNameAttribute.setName(ATTACHMENT_FIELD_NAME);
			fieldNameAttribute.setUI(CoreFactory.eINSTANCE.createUI());
			fieldNameAttribute.getUI().setLabel(ATTACHMENT_FIELD_NAME);
			fieldNameAttribute.setProviderFieldName(ATTACHMENT_FIELD_NAME);
			// The value comes from the field, not the attachment, so all artifacts built in one
			// call carry the same field name.
			fieldNameAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(field.GetFieldName()));
			fieldNameAttribute.setAssocArtifact(cqAttachmentArtifact);
			cqAttachmentArtifact.primeAttribute(fieldNameAttribute);
								
			// Create an Attribute to hold the size of the attachment
			Attribute fileSizeAttribute = CoreFactory.eINSTANCE.createAttribute();
			fileSizeAttribute.setName(ATTACHMENT_FILE_SIZE);
			fileSizeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
			fileSizeAttribute.getUI().setLabel(ATTACHMENT_FILE_SIZE);
			fileSizeAttribute.setProviderFieldName(ATTACHMENT_FILE_SIZE);
			// The size is stored as text; for example, a file size of 2048 becomes the string
			// "2048".
			fileSizeAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(String.valueOf(cqAttachment.GetFileSize())));
			fileSizeAttribute.setAssocArtifact(cqAttachmentArtifact);
			cqAttachmentArtifact.primeAttribute(fileSizeAttribute);

			list.add(cqAttachmentArtifact);
		}// end for loop
		return list;
	}
	
	/**
	 * Returns an EList of CQAttachmentArtifacts, using the Artifact <code>assocArtifact</code> as the association instance
	 */
	public EList query(Artifact assocArtifact) throws ProviderException {
		// assocArtifact must be a CQArtifact or the cast throws ClassCastException; the deleted
		// check returns before getCQEntity is called.
		CQArtifact cqArtifact = (CQArtifact) assocArtifact;
		if (cqArtifact.isDeleted())
			return new BasicEList();
		return query(cqArtifact.getCQEntity(),cqArtifact,null);
	}

	/**
	 * Returns a CQArtifact with <code>fileName</code> attached to the given
	 *            <code>Artifact</code>, or null if there is none.
	 */
	public CQArtifact query(Artifact assocArtifact, String fileName) throws ProviderException
	{
		// The single-name form searches the attachment field whose name equals the
		// ATTACHMENT_FIELD_NAME constant.
		return query(assocArtifact,ATTACHMENT_FIELD_NAME,fileName);
	}
	
	/**
	 * Returns the first attachment whose name matches fileName; null comes back when the parent is
	 * deleted, the field is absent, the field has no attachments, or nothing matches.
	 */
	public CQArtifact query(Artifact assocArtifact, String fieldName, String fileName) throws ProviderException
	{
		if (assocArtifact.isDeleted())
			return null;
		CQArtifact cqArtifact = (CQArtifact) assocArtifact;
		EList artifactList = query(cqArtifact.getCQEntity(),cqArtifact,fieldName);
		if ( (artifactList == null) || (artifactList.size() == 0))
		{
			return null;
		}
		for (Iterator i = artifactList.iterator(); i.hasNext();)
		{
			CQAttachmentArtifact cqAttachmentArtifact = (CQAttachmentArtifact) i.next();
			// The comparison uses String.equals, so it is exact and case-sensitive, and a null
			// fileName never matches.
			if ((cqAttachmentArtifact.getName().getValue()).toString().equals(fileName))
			{
				return cqAttachmentArtifact;
			}
		}
		return null;
	}

	/**
	 * Errors (reason code 1) override warnings (reason code 2), whatever their order.
	 */
	public ActionResult refreshArtifactAttributes(EList artifacts) {
		// Error messages collect in errorBuf, one per line, while warning artifacts collect in the
		// result's return value list.
		ActionResult result = CoreFactory.eINSTANCE.createActionResult();
		StringBuffer errorBuf = new StringBuffer();

		for (Iterator i = artifacts.iterator(); i.hasNext();) {
			ActionResult singleResult = CoreFactory.eINSTANCE.createActionResult();
			CQAttachmentArtifact cqAttachmentArtifact = (CQAttachmentArtifact) i.next();	
			
			try {
				// If doRefresh throws, singleResult keeps the fresh result created above, and the
				// error is recorded once from the exception message.
				singleResult = cqAttachmentArtifact.doRefresh();
				
			} catch (ProviderException e) {
				result.setReasonCode(1);
				errorBuf.append(e.getMessage()+"\n");				
			}
			
			// Example: refreshes returning warning, error, warning give reason code 1 with the
			// error's message, and both warning artifacts end up in the return value list, because
			// a later warning never lowers code 1 to 2.
			if (singleResult.getReasonCode() == 1) {				
				result.setReasonCode(1);
				errorBuf.append(singleResult.getMessage()+"\n");				
			}
			else if (singleResult.getReasonCode() == 2) {				
				// all warnings are reported as one warning, with the warning artifacts in the return value list
				if (result.getReasonCode() != 1)
					result.setReasonCode(2);
				result.getReturnValueList().add(cqAttachmentArtifact);
			}			
		}
		// The message is set even when no error occurred, in which case it is the empty string.
		result.setMessage(errorBuf.toString());
		return result;
	}
	  
	/**
	 * The first call creates an empty widget list and also assigns a new empty
	 * allPossibleActionList; later calls return the same widget list.
	 */
	public EList getAllPossibleActionWidgetList()
	{
		if (allPossibleActionWidgetList == null)
		{
			allPossibleActionList = new BasicEList();
			allPossibleActionWidgetList = new BasicEList(); 
		}
		return allPossibleActionWidgetList;
	}

	/**
	 * Checks run in order: mastership, then attachment type. Widgets are then added as add plus
	 * separator, open, delete, save and edit description. Example: one attachment whose parent has
	 * modify widgets gives all six entries in that order, while two attachments with different
	 * parents give only delete.
	 */
	public EList getCommonActionWidgetList(EList artifactList)
	{
		EList commonActionWidgetList = new BasicEList();  
		
		// If any attachment's parent is not mastered locally, the result is a single disabled
		// widget with a lock icon wrapping a "NONE" action. An empty selection passes this check
		// and then fails the type check.
		if (!checkForLocalMastership(artifactList)) {
			// all artifacts must be mastered locally to generate CQ ActionList
			Action action	= DctproviderFactory.eINSTANCE.createCQAction("NONE"); //$NON-NLS-1$
		    ActionWidget actionWidget	= CoreFactory.eINSTANCE.createActionWidget();
		    actionWidget.getUI().setLabel(Messages.getString("CQActionImpl.mastershipRequired.label"));
		    actionWidget.setAction(action);
		    actionWidget.setEnabled(false);
		    actionWidget.getUI().setIconFile("lock.gif");
			commonActionWidgetList.add(actionWidget);
			
			return commonActionWidgetList;
		}
		
		// ArtifactList must contain only attachment artifacts
		if (!allBelongToAttachmentType(artifactList))
			return commonActionWidgetList;

		// The first attachment stands in for the whole selection: its widgets are reused, and its
		// parent alone decides hasModifyAction.
		CQAttachmentArtifactImpl attachment=(CQAttachmentArtifactImpl)artifactList.get(0);
		CQArtifact art = attachment.getCQArtifact();
		EList modifyActionWidgets = art.getModifyActionWidgetList();
		// special case - the parent artifact of the attachment has no modify action widgets
		boolean hasModifyAction = true;
		if(modifyActionWidgets == null || modifyActionWidgets.size() == 0)
			hasModifyAction = false;
		
		//if all artifact entities are the same...
		if (allBelongToOneCQEntity(artifactList) && hasModifyAction)
		{
		
			// add the add attachment action
			commonActionWidgetList.add(attachment.createAddAttachmentActionWidget());
			commonActionWidgetList.add(CoreFactory.eINSTANCE.createActionSeparator());
		}

		
		// Opening is offered only for a single selected attachment.
		if (artifactList.size() == 1)
		{
			commonActionWidgetList.add(attachment.createOpenAttachmentActionWidget());
		}

		if(hasModifyAction)
		{
			//special case - add 'delete' action in special case and set icon file
			ActionWidget deleteAction = attachment.createDeleteAttachmentActionWidget();
			// The delete widget's icon is looked up from its own label.
			deleteAction.getUI().setIconFile(getIconForAction(deleteAction.getUI().getLabel()));
			commonActionWidgetList.add(deleteAction);
		}
		
		
		if (artifactList.size() == 1)
		{
			// add save attachment action
			commonActionWidgetList.add(attachment.createSaveAttachmentActionWidget());
			// add edit attachment description action
			if(hasModifyAction)
			{
				commonActionWidgetList.add(attachment.createEditDescriptionActionWidget());
			}
		}
		
		return commonActionWidgetList;
	}

	/**
	 * Returns an empty list unless allBelongToThisArtifactType accepts the selection; otherwise it
	 * returns the action of each common widget in the same order, including the "NONE" placeholder
	 * when mastership fails.
	 */
	public EList getCommonActionList(EList artifactList)
	{
		EList commonActionList = new BasicEList();
		
		if (!allBelongToThisArtifactType(artifactList))
			return commonActionList;

		for (Iterator iter = getCommonActionWidgetList(artifactList).iterator(); iter.hasNext();)
		{
			ActionWidget a = (ActionWidget)iter.next();
			commonActionList.add(a.getAction());
		}		
		return commonActionList;
	}


	// Check to make sure that all elements of "ArtifactList" are attachment artifacts
	protected boolean allBelongToAttachmentType(EList artifactList)
	{
		// A null or empty list counts as not all attachments, so callers return no widgets.
		if (artifactList == null || artifactList.isEmpty())
			return false;

		for (Iterator i = artifactList.iterator(); i.hasNext();)
		{
			Artifact art = (Artifact)i.next();
			if (!(art instanceof CQAttachmentArtifact))
				return false;
		}
		return true;
	}
	
	// Check to see if all of the artifacts in "attachmentList" contain the same parent artifact
	protected boolean allBelongToOneCQEntity(EList attachmentList)
	{
		// Each attachment's parent CQArtifact is compared with the first one's using equals; a
		// single attachment always passes.
		if (!allBelongToAttachmentType(attachmentList))
			return false;
		
		Iterator i = attachmentList.iterator();
		CQArtifact artifact = null;
		boolean first = true;

		while (i.hasNext())
		{
			CQAttachmentArtifact art = (CQAttachmentArtifact)i.next();
			if (first)
			{
				artifact = art.getCQArtifact();
				first = false;
			}
			else
				if (!artifact.equals(art.getCQArtifact()))
					return false;
		}
		return true;
	}
	
    /**
     * For attachments the parent artifact's mastership is checked, plain CQArtifacts are checked
     * directly, and any other object is ignored. The first artifact that is not local returns
     * false, and an empty list returns true.
     */
    private boolean checkForLocalMastership(EList artifacts) {
    	try { 
            Iterator ii = artifacts.iterator();
            while (ii.hasNext()) {               
                Object obj = ii.next();                
                if (obj instanceof CQAttachmentArtifact) {
                    CQAttachmentArtifact art = (CQAttachmentArtifact)obj;                        
                     if (!art.getCQArtifact().isMasteredLocally()) {	
                        	return false;                                  
                    }
                }
            	else if (obj instanceof CQArtifact) {                    
                    CQArtifact art = (CQArtifact)obj;                        
                    if (!art.isMasteredLocally()) {   	
                       	return false;                                
                    }
                }
            }
            // all entities are locally mastered
            return true;
        } 
        catch (ProviderException ex) {
           // A ProviderException while checking is treated as local mastership, so the normal
           // action widgets are still built.
           return true;
        } 
        
    }	
}
