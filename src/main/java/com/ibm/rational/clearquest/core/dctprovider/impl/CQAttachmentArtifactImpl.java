/*
 * Models one ClearQuest attachment as an EMF object tied to the record artifact that holds it. It
 * caches the attachment's file size, database path, holding artifact and field name, and keeps
 * five feature IDs of its own: 22, 23 and 24, plus 17 and 21, which it reads through inherited
 * fields. The constructor builds a fixed list of attachment actions and their widgets. The
 * reflective eGet, eSet, eUnset and eIsSet methods route numeric feature IDs to the typed
 * accessors. doRefresh re-queries the attachment through its artifact type, using the holding
 * artifact, field name and name, and copies the result onto this object.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Product;
import com.ibm.rational.dct.artifact.core.ProductVersion;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.ibm.rational.dct.artifact.core.UI;
import com.rational.clearquest.cqjni.CQEntity;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of a ClearQuest Attachment Artifact
 */

public class CQAttachmentArtifactImpl extends CQArtifactImpl implements CQAttachmentArtifact {

    /**
     * The default value of the '{@link #getFileSize() <em>File Size</em>}' attribute.
     * @see #getFileSize()
     */
    protected static final long FILE_SIZE_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getFileSize() <em>File Size</em>}' attribute.
     * @see #getFileSize()
     */
    protected long fileSize = FILE_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #getDatabasePathName() <em>Database Path Name</em>}' attribute.
     * @see #getDatabasePathName()
     */
    protected static final String DATABASE_PATH_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDatabasePathName() <em>Database Path Name</em>}' attribute.
     * @see #getDatabasePathName()
     */
    protected String databasePathName = DATABASE_PATH_NAME_EDEFAULT;    
    
    /**
     * The cached value of the '{@link #getCQArtifact() <em>CQ Artifact</em>}' reference.
     * @see #getCQArtifact()
     */
    protected CQArtifact cQArtifact = null;
    
    /**
     * The cached value of the '{@link #getFieldName() <em>Field Name</em>}' attribute.
     * @see #getFieldName()
     */
    protected String fieldName = null;
    
    /**
     * Builds the attachment's action and action widget lists.
     *
     */
    protected CQAttachmentArtifactImpl() {
    	super();
    	
        // Both lists must exist before the create methods below run, because each of those methods
        // appends its action to actionList.
        actionList = new BasicEList();
        actionWidgetList = new BasicEList();
        
        // The widgets end up in this order: Add, a separator, Delete, Save, then EditDescription;
        // actionList gets the four actions in the same order, without the separator.
        ActionWidget addActionW = createAddAttachmentActionWidget();
        actionWidgetList.add(addActionW);
        
        // The separator is only a widget and has no action, so actionWidgetList ends up one entry
        // longer than actionList.
        actionWidgetList.add(CoreFactory.eINSTANCE.createActionSeparator());
        
        ActionWidget deleteActionW = createDeleteAttachmentActionWidget();
        actionWidgetList.add(deleteActionW);
        
        ActionWidget saveActionW = createSaveAttachmentActionWidget();
        actionWidgetList.add(saveActionW);
        
        ActionWidget editActionW = createEditDescriptionActionWidget();
        actionWidgetList.add(editActionW);

    }

	/**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eStaticClass()
     */
	protected EClass eStaticClass() {
        // Ties this implementation to the attachment EClass, so eDerivedStructuralFeatureID maps
        // features to the numeric IDs used in the switches below.
        return DctproviderPackage.eINSTANCE.getCQAttachmentArtifact();
    }

	/**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#getFileSize()
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#setFileSize(long)
     */
    public void setFileSize(long newFileSize) {
        // The old value is captured before the assignment so the notification can carry both
        // values, e.g. a change from 0 to 2048 sends SET on feature 22 with old 0 and new 2048.
        long oldFileSize = fileSize;
        fileSize = newFileSize;
        // Listeners are notified only when some are attached. The notification is sent even when
        // the new size equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldFileSize, fileSize));
    }
    
    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#getDatabasePathName()
     */
    public String getDatabasePathName() {
        return databasePathName;
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#setDatabasePathName(String)
     */
    public void setDatabasePathName(String newDatabasePathName) {
        // Same pattern as setFileSize, on feature 23; null is allowed and is also the default, so
        // eIsSet reports unset for it.
        String oldDatabasePathName = databasePathName;
        databasePathName = newDatabasePathName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDatabasePathName, databasePathName));
    }    
    
    /**
     * Returns true if the specified object is equal to this object
     */
    public boolean equals(Object obj) {
        // compare with this class only
        if (!getClass().equals(obj.getClass()))
        	return false;

        // Two artifacts match if either test passes: the same name and the very same provider
        // location instance (checked with ==), or the same holding entity and the same attachment
        // file name.
        try{
			// compare by name and provider location
			if( getName().equals(((CQAttachmentArtifact)obj).getName()) &&
				getProviderLocation() == ((CQAttachmentArtifact)obj).getProviderLocation() ){
					// This path needs no entity, so two unsaved attachments with equal names at
					// one location match without consulting ClearQuest.
					return true;
			}
			else{
				// compare the attachment name and holding entity
				CQAttachmentArtifact passedin = (CQAttachmentArtifact)obj;
				// A null entity on the other object means false here. getCQEntity on it may first
				// fill its entity from its own holding artifact.
				if( passedin.getCQEntity() == null )
					return false;
				else if( getCQEntity().equals(passedin.getCQEntity()) &&
					     getAttachmentFileName().equals(passedin.getAttachmentFileName()) )
					return true;
				else
					return false;
			}
        }
        catch (ProviderException ex) {
        	// Any ProviderException raised while reading names or entities is treated as a
        	// mismatch rather than passed to the caller.
        	return false;
    	}
    }

    /**
	 * Compiles the artifact's list of attributes and  returns it.
	 */
	public EList getAttributeList() {		
		// The same list instance is kept and returned each time, so a caller holding an earlier
		// result sees it refilled on the next call.
		if (attributeList == null)
			attributeList = new BasicEList();

		// The list is rebuilt from attrMap on every call, so it always mirrors the map's current
		// values. With no map it is returned empty.
		attributeList.clear();
        if (attrMap != null) attributeList.addAll(attrMap.values());
		
		return attributeList;
	}
    
	/**
	 * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#getUi()
	 */
	public UI getUi() {
		// The UI object is created lazily once, but its label is recomputed on every call so it
		// follows the current attachment name.
		if (ui == null)
			ui = CoreFactory.eINSTANCE.createUI();

		// If the name attribute cannot be read, the exception is swallowed and the UI keeps
		// whatever label it had, or none on first use.
		try {
			ui.setLabel( getAttributeAsString(CQAttachmentArtifactType.ATTACHMENT_NAME) );
		} catch (ProviderException pe) {
		}
		return ui;
	}
	
    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eInverseRemove(org.eclipse.emf.ecore.InternalEObject, int, java.lang.Class, NotificationChain)
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // A non-negative ID is a regular feature of this class. A negative ID denotes the
        // container link, which is cleared by eBasicSetContainer.
        if (featureID >= 0) {
            // Only the association list (0) and the attribute list (6) take part in inverse
            // removal here. Every other ID goes to dynamic handling.
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return ((InternalEList)getAssociationList()).basicRemove(otherEnd, msgs);
                case 6:
                    return ((InternalEList)getAttributeList()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // ID 16 has no case here, so it falls through to eDynamicGet along with any unknown ID.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getAssociationList();
            case 1:
                return getActionWidgetList();
            case 2:
                return getActionList();
            case 3:
                // When resolve is true the public getter runs and may resolve or compute the
                // value. When false, the basicGet variant returns the stored value untouched.
                if (resolve) return getProviderLocation();
                return basicGetProviderLocation();
            case 4:
                if (resolve) return getUi();
                return basicGetUi();
            case 5:
                return getAttributeNameList();
            case 6:
                return getAttributeList();
            case 7:
                return getUpdatedPropertyList();
            case 8:
                if (resolve) return getProduct();
                return basicGetProduct();
            case 9:
                if (resolve) return getCreationDate();
                return basicGetCreationDate();
            case 10:
                if (resolve) return getName();
                return basicGetName();
            case 11:
                if (resolve) return getArtifactType();
                return basicGetArtifactType();
            case 12:
                if (resolve) return getLastModifiedDate();
                return basicGetLastModifiedDate();
            case 13:
                if (resolve) return getProductVersion();
                return basicGetProductVersion();
            case 14:
                if (resolve) return getPrimaryKeyAttribute();
                return basicGetPrimaryKeyAttribute();
            case 15:
                return getArtifactHierarchy();
            case 17:
                return getCQEntity();
            case 18:
                return getChangeStateActionWidgetList();
            case 19:
                return getModifyActionWidgetList();
            case 20:
                return getUtilityActionWidgetList();
            case 21:
                return getLoadedAttributeStatus();
            case 22:
                // The primitive long is boxed, so callers of eGet receive a Long, e.g. 2048L for a
                // 2 KB file.
                return new Long(getFileSize());
            case 23:
                return getDatabasePathName();
            case 24:
                // With resolve true, a proxy holding artifact is resolved and a RESOLVE
                // notification may be sent. basicGetCQArtifact skips both.
                if (resolve) return getCQArtifact();
                return basicGetCQArtifact();                
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        // IDs 4, 9, 12 and 16 have no case, so setting them goes to eDynamicSet.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // Many-valued features are replaced by clearing the list and adding every element
                // of newValue, which must be a Collection.
                getAssociationList().clear();
                getAssociationList().addAll((Collection)newValue);
                return;
            case 1:
                getActionWidgetList().clear();
                getActionWidgetList().addAll((Collection)newValue);
                return;
            case 2:
                getActionList().clear();
                getActionList().addAll((Collection)newValue);
                return;
            case 3:
                setProviderLocation((ProviderLocation)newValue);
                return;
            case 5:
                getAttributeNameList().clear();
                getAttributeNameList().addAll((Collection)newValue);
                return;
            case 6:
                // getAttributeList rebuilds its list from attrMap on each call, so elements added
                // here appear only in the returned list instance, not in the map.
                getAttributeList().clear();
                getAttributeList().addAll((Collection)newValue);
                return;
            case 7:
                getUpdatedPropertyList().clear();
                getUpdatedPropertyList().addAll((Collection)newValue);
                return;
            case 8:
                setProduct((Product)newValue);
                return;
            case 10:
                setName((StringAttribute)newValue);
                return;
            case 11:
                setArtifactType((ArtifactType)newValue);
                return;
            case 13:
                setProductVersion((ProductVersion)newValue);
                return;
            case 14:
                setPrimaryKeyAttribute((Attribute)newValue);
                return;
            case 15:
                setArtifactHierarchy((ArtifactHierarchy)newValue);
                return;
            case 17:
                setCQEntity((CQEntity)newValue);
                return;
            case 18:
                getChangeStateActionWidgetList().clear();
                getChangeStateActionWidgetList().addAll((Collection)newValue);
                return;
            case 19:
                getModifyActionWidgetList().clear();
                getModifyActionWidgetList().addAll((Collection)newValue);
                return;
            case 20:
                getUtilityActionWidgetList().clear();
                getUtilityActionWidgetList().addAll((Collection)newValue);
                return;
            case 21:
                setLoadedAttributeStatus((LoadedAttributeStatus)newValue);
                return;
            case 22:
                // newValue must be a Long; the cast and unboxing fail on other types or on null.
                setFileSize(((Long)newValue).longValue());
                return;
            case 23:
                setDatabasePathName((String)newValue);
                return;                
            case 24:
                // Going through setCQArtifact also copies the holding artifact's entity into
                // cQEntity when the value is not null.
                setCQArtifact((CQArtifact)newValue);
                return;                
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
     */
    public void eUnset(EStructuralFeature eFeature) {
        // Each case restores the feature's default: lists are emptied, references become null, and
        // attributes take their EDEFAULT constants. IDs 4, 9, 12 and 16 go to eDynamicUnset.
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
                getAttributeNameList().clear();
                return;
            case 6:
                getAttributeList().clear();
                return;
            case 7:
                getUpdatedPropertyList().clear();
                return;
            case 8:
                setProduct((Product)null);
                return;
            case 10:
                setName((StringAttribute)null);
                return;
            case 11:
                setArtifactType((ArtifactType)null);
                return;
            case 13:
                setProductVersion((ProductVersion)null);
                return;
            case 14:
                setPrimaryKeyAttribute((Attribute)null);
                return;
            case 15:
                setArtifactHierarchy(ARTIFACT_HIERARCHY_EDEFAULT);
                return;
            case 17:
                setCQEntity(CQENTITY_EDEFAULT);
                return;
            case 18:
                getChangeStateActionWidgetList().clear();
                return;
            case 19:
                getModifyActionWidgetList().clear();
                return;
            case 20:
                getUtilityActionWidgetList().clear();
                return;
            case 21:
                setLoadedAttributeStatus(LOADED_ATTRIBUTE_STATUS_EDEFAULT);
                return;
            case 22:
                // Resets the size to 0, the same value eIsSet treats as unset.
                setFileSize(FILE_SIZE_EDEFAULT);
                return;
            case 23:
                setDatabasePathName(DATABASE_PATH_NAME_EDEFAULT);
                return;
            case 24:
                // Passing null leaves the cached cQEntity as it was, because setCQArtifact copies
                // the entity only from a non-null artifact.
                setCQArtifact((CQArtifact)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        // For lists, set means present and non-empty. For references, set means non-null. For
        // attributes, set means different from the EDEFAULT constant.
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
                return attributeNameList != null && !attributeNameList.isEmpty();
            case 6:
                // This reads the field directly, so it reflects the list as of the last
                // getAttributeList call, not attrMap itself.
                return attributeList != null && !attributeList.isEmpty();
            case 7:
                return updatedPropertyList != null && !updatedPropertyList.isEmpty();
            case 8:
                return product != null;
            case 9:
                return creationDate != null;
            case 10:
                return name != null;
            case 11:
                return artifactType != null;
            case 12:
                return lastModifiedDate != null;
            case 13:
                return productVersion != null;
            case 14:
                return primaryKeyAttribute != null;
            case 15:
                return artifactHierarchy != ARTIFACT_HIERARCHY_EDEFAULT;
            case 17:
                // Written to handle either a null or a non-null default: with a null default, any
                // non-null entity counts as set.
                return CQENTITY_EDEFAULT == null ? cQEntity != null : !CQENTITY_EDEFAULT.equals(cQEntity);
            case 18:
                return changeStateActionWidgetList != null && !changeStateActionWidgetList.isEmpty();
            case 19:
                return modifyActionWidgetList != null && !modifyActionWidgetList.isEmpty();
            case 20:
                return utilityActionWidgetList != null && !utilityActionWidgetList.isEmpty();
            case 21:
                return loadedAttributeStatus != LOADED_ATTRIBUTE_STATUS_EDEFAULT;
            case 22:
                // A size of exactly 0 reports unset even if it was assigned explicitly.
                return fileSize != FILE_SIZE_EDEFAULT;
            case 23:
                return DATABASE_PATH_NAME_EDEFAULT == null ? databasePathName != null : !DATABASE_PATH_NAME_EDEFAULT.equals(databasePathName);
            case 24:
                return cQArtifact != null;                
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#toString()
     */
    public String toString() {
        // For an unresolved proxy, only the inherited text is returned, without the local fields.
        if (eIsProxy()) return super.toString();

        // Appends the two local attributes to the inherited text, giving for example "...
        // (fileSize: 2048, databasePathName: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fileSize: ");
        result.append(fileSize);
        result.append(", databasePathName: ");
        result.append(databasePathName);
        result.append(')');
        return result.toString();
    }

	/**
	 * Return the name of the file attached to the holding artifact
	 * 
	 * @return String name of the file attached to the holding artifact 
	 */
	public String getAttachmentFileName() {
		// Reads the value of the name attribute and converts it with toString. It fails if the
		// name attribute or its value is null.
		return getName().getValue().toString();
	}

	/**
	 * Get the CQ Entity holding the attachment, taking it from the
	 * holding artifact when it is missing or detached.
	 * 
	 * @return CQEntity holding the attachment
	 */
	public CQEntity getCQEntity() {
		// The cached entity is replaced from the holding artifact when it is missing or detached.
		// A holding artifact must therefore be set before this is called in either state.
		if( cQEntity == null || cQEntity.isDetached() ) {
			cQEntity = getCQArtifact().getCQEntity();
		}
		
		return cQEntity;
	}	
	
	
    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#getCQArtifact()
     */
    public CQArtifact getCQArtifact() {
        // A proxy holding artifact is resolved on first access and the resolved object replaces
        // the stored proxy, so later calls return it directly.
        if (cQArtifact != null && cQArtifact.eIsProxy()) {
            InternalEObject oldCQArtifact = (InternalEObject)cQArtifact;
            cQArtifact = (CQArtifact)eResolveProxy(oldCQArtifact);
            // The RESOLVE notification goes out only when resolution produced a different object.
            // If the proxy could not be resolved, the same object comes back and nothing is sent.
            if (cQArtifact != oldCQArtifact) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 24, oldCQArtifact, cQArtifact));
            }
        }
        return cQArtifact;
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#basicGetCQArtifact()
     */
    public CQArtifact basicGetCQArtifact() {
        // Returns the stored reference as is, with no proxy resolution and no notification.
        return cQArtifact;
    }

	/**
	 * Sets the holding artifact on this CQAttachmentArtifact, will also
	 * set the CQ Entity to the entity of the passed in CQArtifact.
	 */
    public void setCQArtifact(CQArtifact newCQArtifact) {
    	// The entity is copied before the artifact is replaced. Passing null keeps the previous
    	// entity, so getCQEntity keeps returning it until it is detached.
    	if( newCQArtifact != null ) {
	    	cQEntity = newCQArtifact.getCQEntity();
    	}
    	
        // The SET notification on feature 24 is sent even when the new artifact is the same as the
        // old one.
        CQArtifact oldCQArtifact = cQArtifact;
        cQArtifact = newCQArtifact;
        if( eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldCQArtifact, cQArtifact));
    }    
    
	/**
	 * Re-queries the attachment and copies its values onto this artifact.
	 */
	public ActionResult doRefresh()throws ProviderException {
		// The query needs three inputs: the holding artifact, the field name, and the attachment
		// name. The field name comes only from setFieldName, so it must be set first.
		CQArtifact	tempCQArtifact=null;
		
		// get the CQ Attachment Artifact using the artifact type
		tempCQArtifact =  ((CQAttachmentArtifactType)getArtifactType()).query( 
				getCQArtifact(), getFieldName(), getName().getValue().toString() );
		
		// return reason code and message if the artifact was not found
		ActionResult actRes = CoreFactory.eINSTANCE.createActionResult();
		// A null query result leaves this artifact unchanged and returns reason code 2 with a
		// localized not-found message.
		if(tempCQArtifact ==null){
			actRes.setReasonCode( 2 );
			actRes.setMessage( Messages.getString("CQAttachmentArtifactImpl.artifactNotFound") );
			return actRes;
		}
		
		// copy the values obtained from query to this artifact
		
		// First, clear the updated attributes and the attribute map
		updatedAttrs.clear();
		// Clearing before copying means that attributes absent from the fresh query result do not
		// survive the refresh.
		attrMap.clear();

		// copy the entity, file size and database path
		setCQEntity(((CQAttachmentArtifact)tempCQArtifact).getCQEntity());
		// The cast assumes the query returns a CQAttachmentArtifact; any other CQArtifact type
		// would fail here.
		setFileSize(((CQAttachmentArtifact)tempCQArtifact).getFileSize());
		setDatabasePathName(((CQAttachmentArtifact)tempCQArtifact).getDatabasePathName());

		// Now walk through the queried attributes, copying them onto this artifact
		for (Iterator iter = tempCQArtifact.getAttributeList().iterator(); iter.hasNext();){
			// Each queried attribute is passed to primeAttribute and then re-pointed at this
			// artifact, so the same attribute objects now belong to this artifact instead of the
			// temporary one.
			Attribute attr 	           = (Attribute)iter.next();
			primeAttribute( attr );
			attr.setAssocArtifact(this);
		}
		
		// On success the result is returned exactly as the factory created it; no reason code or
		// message is set.
		return actRes;
	}
    
    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.impl.CQAttachmentArtifactImpl#getActionWidgetList()
     */
    public EList getActionWidgetList() {
	    // Returns the list built in the constructor itself, so changes made through it alter this
	    // artifact's widgets.
	    return actionWidgetList;
    }

    /**
     * Returns the live list of attachment actions built in the constructor, in the order Add,
     * Delete, Save, EditDescription.
     */
    public EList getActionList() {
    	return actionList;
    }

    /**
     * Creates the add attachment action Widget.
     */
    protected ActionWidget createAddAttachmentActionWidget() {
        // The string passed to the factory selects which attachment operation the action performs.
        CQAttachmentAction addAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Add");
        // The action is bound to whatever getCQArtifact returns at the moment of this call. A
        // later setCQArtifact does not update it.
        addAttachmentAction.setArtifact(getCQArtifact());
        // Registers the action on this artifact, so actionList must already exist when this method
        // runs.
        actionList.add(addAttachmentAction);
        
        ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
        // The label is looked up by key in the localized Messages bundle.
        actionWidget.getUI().setLabel(Messages.getString("CQAttachmentArtifactImpl.createAttachmentLabel")); //$NON-NLS-1$
        actionWidget.setAction(addAttachmentAction);
         
        return actionWidget;
    }

    /**
     * Same steps as the Add widget, for the "Delete" operation under its own label key.
     */
    protected ActionWidget createDeleteAttachmentActionWidget() {
        CQAttachmentAction deleteAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Delete");
        deleteAttachmentAction.setArtifact(getCQArtifact());
        actionList.add(deleteAttachmentAction);
        
        ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
        actionWidget.getUI().setLabel(Messages.getString("CQAttachmentArtifactImpl.deleteLabel")); //$NON-NLS-1$
        actionWidget.setAction(deleteAttachmentAction);
                 
        return actionWidget;
    }

    /**
     * Same steps as the Add widget, for the "Save" operation, labelled with the save-as key.
     */
    protected ActionWidget createSaveAttachmentActionWidget() {
        CQAttachmentAction saveAsAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Save");
        saveAsAttachmentAction.setArtifact(getCQArtifact());
        actionList.add(saveAsAttachmentAction);
        
        ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
        actionWidget.getUI().setLabel(Messages.getString("CQAttachmentArtifactImpl.saveAsLabel")); //$NON-NLS-1$
        actionWidget.setAction(saveAsAttachmentAction);
         
        return actionWidget;
    }
    
    /**
     * Same steps as the Add widget, for the "Open" operation. Calling it also appends an Open
     * action to actionList.
     */
    protected ActionWidget createOpenAttachmentActionWidget() {
        CQAttachmentAction openAttachmentAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("Open");
        openAttachmentAction.setArtifact(getCQArtifact());
        actionList.add(openAttachmentAction);
        
        ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
        actionWidget.getUI().setLabel(Messages.getString("CQAttachmentArtifactImpl.openLabel")); //$NON-NLS-1$
        actionWidget.setAction(openAttachmentAction);
         
        return actionWidget;
    }
    
    /**
     * Same steps as the Add widget, for the "EditDescription" operation.
     */
    protected ActionWidget createEditDescriptionActionWidget() {
        CQAttachmentAction editDescriptionAction = DctproviderFactory.eINSTANCE.createCQAttachmentAction("EditDescription");
        editDescriptionAction.setArtifact(getCQArtifact());
        actionList.add(editDescriptionAction);
        
        ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
        actionWidget.getUI().setLabel(Messages.getString("CQAttachmentArtifactImpl.editDescriptionLabel")); //$NON-NLS-1$
        actionWidget.setAction(editDescriptionAction);
         
        return actionWidget;
    }    

	/*
	 * Attachments have no change state actions; returns a new empty list.
	 */
	public EList getChangeStateActionWidgetList() {
		// A fresh list is returned on every call, so anything added to it is not kept on this
		// artifact.
		return new BasicEList();
	}
	
	/*
	 * Attachments have no modify actions; returns a new empty list.
	 */
	public EList getModifyActionWidgetList() {
		return new BasicEList();
	}
	
	/*
	 * Attachments have no utility actions; returns a new empty list.
	 */
	public EList getUtilityActionWidgetList() {
		return new BasicEList();
	}

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#getFieldName()
     */
    public String getFieldName() {      
        // Used by doRefresh as the field key when re-querying the attachment.
        return fieldName;
    }

    /**
     * @see com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact#setFieldName(String)
     */
    public void setFieldName(String name) {
    	// Unlike the other setters here, this one sends no change notification.
    	fieldName = name;
    }
}
