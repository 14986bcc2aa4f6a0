package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactTypeHolder;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Associable;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.UI;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A holder for a CQ Artifact's Type and associations to other CQ Artifacts.
 * The type's UI, actions and action widgets are taken from the associated CQArtifactType.
 * The associations to other artifacts may be retrieved by the getAssociationList() method,
 * which refreshes the list by querying the associated CQArtifactType.
 * 
 * This class has 6 features: associationList, actionWidgetList, actionList,
 * providerLocation, ui and associableType.
 */
public class CQArtifactTypeHolderImpl extends EObjectImpl implements CQArtifactTypeHolder {

	protected CQArtifactTypeHolderImpl() {
		super();
	}

	/**
	 * Return the class.
	 */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE
			.getCQArtifactTypeHolder();
	}

	/**
	 * A holder of Associables managed by this object and the owning CQArtifact.
	 * This method refreshes the associated entities before returning them.
	 * 
	 * @return EList an EList of associated artifacts. 
	 * @throws WrappedException An exception that wraps the ProviderException thrown while refreshing.
	 */
	public EList getAssociationList() throws WrappedException {
		// Every read runs a full query against the associated type, so repeated calls cost one
		// query each. ProviderException is wrapped because EList getters cannot declare checked
		// exceptions.
		try {
			refreshAssociationList();
		} catch (ProviderException e) {
			throw new WrappedException(e);
		} 
		return associationList;
	}

	/**
	 * The list of action widgets, copied from the associated CQArtifactType.
	 * 
	 * @return EList An EList of action widgets.
	 */
	public EList getActionWidgetList() {
		if (actionWidgetList == null)
			actionWidgetList = new BasicEList();
		// The list is rebuilt on every call, so edits made through the returned list last only
		// until the next get. eSet and eUnset on this feature therefore have no lasting effect.
		actionWidgetList.clear();
		if (getAssociableType() != null)
			actionWidgetList.addAll(((CQArtifactType) associableType).getActionWidgetList());
		return actionWidgetList;
	}

	/**
	 * The list of actions, copied from the associated CQArtifactType.
	 *
	 * @return EList An EList of Actions.
	 */
	public EList getActionList() {
		if (actionList == null)
			actionList = new BasicEList();
		// This is rebuilt on each call just like the action widget list, so changes through the
		// returned list are discarded on the next read.
		actionList.clear();
		if (getAssociableType() != null)
			actionList.addAll(((CQArtifactType) associableType).getActionList());
		return actionList;
	}

	/**
	 * The provider location, resolving it if it is a proxy.
	 *
	 * @return ProviderLocation
	 */
	public ProviderLocation getProviderLocation() {
		if (providerLocation != null && providerLocation.eIsProxy()) {
			ProviderLocation oldProviderLocation = providerLocation;
			// EcoreUtil.resolve may return the same proxy if resolution fails. A RESOLVE
			// notification fires only when a different object comes back.
			providerLocation = (ProviderLocation)EcoreUtil.resolve(providerLocation, this);
			if (providerLocation != oldProviderLocation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldProviderLocation, providerLocation));
			}
		}
		return providerLocation;
	}

	/**
	 * Returns the provider location without resolving proxies.
	 * Consult this method's peer without the "basic".
	 *
	 * @return ProviderLocation
	 */
	public ProviderLocation basicGetProviderLocation() {
		return providerLocation;
	}

	/**
	 * Sets the provider location and notifies listeners.
	 */
	public void setProviderLocation(ProviderLocation newProviderLocation) {
		ProviderLocation oldProviderLocation = providerLocation;
		providerLocation = newProviderLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProviderLocation, providerLocation));
	}

	/**
	 * The UI that this object is associated with.
	 * relies on the associated CQArtifactType.
	 * 
	 * @return UI
	 */
	public UI getUi() {
		// The cached ui is overwritten from the type whenever one is set. The stored value
		// survives only while no associable type is present.
		if (getAssociableType() != null)
			ui = ((CQArtifactType) associableType).getUi();
		return ui;
	}

	/**
	 * Returns the stored UI. Consult this method's peer without the "basic" verb.
	 *
	 * @return UI
	 */
	public UI basicGetUi() {
		return ui;
	}

	/**
	 * The type of Associable that this holder describes, resolving it if it is a proxy.
	 * 
	 * @return Associable
	 */
	public Associable getAssociableType() {
		if (associableType != null && associableType.eIsProxy()) {
			Associable oldAssociableType = associableType;
			associableType = (Associable)EcoreUtil.resolve(associableType, this);
			if (associableType != oldAssociableType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldAssociableType, associableType));
			}
		}
		return associableType;
	}

	/**
	 * Returns the associable type without resolving proxies.
	 * 
	 * @return Associable
	 */
	public Associable basicGetAssociableType() {
		return associableType;
	}

	/**
	 * Sets the associable type and notifies listeners.
	 */
	public void setAssociableType(Associable newAssociableType) {
		Associable oldAssociableType = associableType;
		associableType = newAssociableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAssociableType, associableType));
	}

	/**
	 * Rebuilds the association list by querying the associated CQArtifactType
	 * with the owning CQArtifactImpl. If the owner is deleted the list is left empty.
	 * 
	 * @return ActionResult a newly created action result
	 * @throws ProviderException if this object has no container or no associable type.
	 */
	public ActionResult refreshAssociationList() throws ProviderException {
		ActionResult result = CoreFactory.eINSTANCE.createActionResult();
		
		if (eContainer == null)
			throw new ProviderException(
				Messages.getString("CQArtifactTypeHolderImpl.lostLinkException"),
				1);
				
		// A holder nested inside another holder has no artifact to query with. It returns an empty
		// result and keeps associationList as it is, creating it empty the first time.
		if (eContainer instanceof CQArtifactTypeHolder) {
			if (associationList == null)
				associationList = new EObjectContainmentEList(Associable.class, this, 0);
			return result;
		}

		// Any container that is neither null nor a CQArtifactTypeHolder must be a CQArtifactImpl,
		// otherwise this cast throws ClassCastException.
		CQArtifactImpl container = (CQArtifactImpl) eContainer;
		
		if (container.isDeleted()) {
			// A deleted owner always gets a fresh empty list, even if one already existed. Callers
			// holding the previous list keep the stale contents.
			associationList = new EObjectContainmentEList(Associable.class, this, 0);
		} else {
			if(getAssociableType() == null)
				throw new ProviderException(
					Messages.getString("CQArtifactTypeHolderImpl.missingArtifactError"),
					1);
				
			CQArtifactType type = (CQArtifactType)getAssociableType();
			
			// The existing list is reused and cleared rather than replaced, so references handed
			// out earlier still see the refreshed contents.
			if (associationList == null)
				associationList = new EObjectContainmentEList(Associable.class, this, 0);
			else
			{
				associationList.clear();
			}
			
			if ( type instanceof CQAttachmentArtifactType) {									
				CQAttachmentArtifactType attachType = (CQAttachmentArtifactType)type;			
				associationList.addAll(attachType.query(container.getCQEntity(), container, type.getTypeName()));
			} else {						
				associationList.addAll(type.query(container));
				// Lock marking runs only for non-attachment types, and it runs before duplicate
				// removal, so icons are also set on artifacts about to be pruned.
				markRemotelyMasteredDuplicates();
			}

			// This runs for both branches, so attachment associations are also pruned of any
			// artifact already in the containment chain above this holder.
			removeDuplicatesInChain();

		}
		return result;
	}

	// Shows a lock icon for associated artifacts that are not mastered locally
	private void markRemotelyMasteredDuplicates() throws ProviderException
	{
		CQArtifact associatedArtifact = null;
		for(Iterator iterator=associationList.iterator(); iterator.hasNext();)
		{
			associatedArtifact = (CQArtifact)iterator.next();
			if(!associatedArtifact.isMasteredLocally())
				associatedArtifact.getUi().setIconFile("lock.gif");
		}		
	}
	
	protected void removeDuplicatesInChain(){
		// Now check for infinite loops in the chain
		// if an association in the chain, when joined to this
		// one would recreate the chain, remove it as
		// an infinite loop
		Associable container = (Associable) eContainer;
		// Each CQArtifact from the direct container up to the root is collected, nearest first.
		// Non-artifact containers are walked through but not collected.
		List chainItems = new Vector();
		if (container != null) {
			while (container != null) {
				if (container instanceof CQArtifact) {
					chainItems.add(container);
				}
				container = (Associable) container.eContainer();
			}
			Iterator i = chainItems.iterator();
			while (i.hasNext()) {
				CQArtifact chainItem = (CQArtifact) i.next();
				Iterator iter = associationList.iterator();
				while (iter.hasNext()) {
					CQArtifact artifact = (CQArtifact) iter.next();
					// Equality is delegated to CQArtifact.equals, so a chain member that merely
					// equals an association is removed, not only the same instance.
					if (chainItem.equals(artifact)) {
						iter.remove();
					}
				}
			}
		}
	}


	/**
	 * The associable argument is ignored; the result is the same as getUi().
	 */
	public UI getUi(Associable associable) {
		if (getAssociableType() != null)
			ui = ((CQArtifactType) associableType).getUi();
		return ui;
	}
	
	/**
	 * Equivalence relationship override.
	 * <p>
	 * Equivalence is determined by comparing the associable types for equivalence.
	 * 
	 * @param Object
	 *            to compare this object to.
	 * @return boolean - return true if the other object is the same class as this
	 *         and has an equal associable type.
	 */
	public boolean equals(Object obj) {

		/*
		 * Check the class types.
		 * If the types aren't the same then
		 * return false. The getAssociableType() method will return null if
		 * it is not set so this method could potentially generate a
		 * NullPointerException.
		 */
		if(obj == null || !this.getClass().equals(obj.getClass()))
		{
			return false;
		}
		
		CQArtifactTypeHolderImpl other = (CQArtifactTypeHolderImpl)obj;
		// Throws NullPointerException when this holder has no associable type. hashCode is not
		// overridden to match this equality.
		return this.getAssociableType().equals(other.getAssociableType());
	}

	/**
	 * eA method.
	 *
	 * @return NotificationChain
	 * @param otherEnd InternalEObject
	 * @param featureID int
	 * @param baseClass Class
	 * @param msgs NotificationChain
	 */
	public NotificationChain eInverseRemove(
		InternalEObject otherEnd,
		int featureID,
		Class baseClass,
		NotificationChain msgs) {
		if (featureID >= 0) {
			// A null baseClass means featureID is already this class's own id, so no translation
			// is needed.
			switch (baseClass == null ? featureID : eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0 :
					// This goes through getAssociationList, which first refreshes by querying and
					// may throw WrappedException during an inverse remove.
					return ((InternalEList) getAssociationList()).basicRemove(otherEnd, msgs); 
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// Negative feature ids refer to the container side, so the container link is cleared
		// instead of a feature.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * eA method.
	 *
	 * @return Object
	 * @param eFeature EStructuralFeature
	 * @param resolve boolean
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(
			eFeature.getFeatureID(),
			eFeature.getContainerClass())) {
			case 0 :
			{
				return getAssociationList();
			}
			case 1 :
			{
				return getActionWidgetList();
			}
			case 2 :
			{
				return getActionList();
			}
			case 3 :
			{
				if (resolve) return getProviderLocation();
				return basicGetProviderLocation();
			}
			case 4 :
			{
				if (resolve) return getUi();
				return basicGetUi();
			}
			case 5 :
			{
				if (resolve) return getAssociableType();
				return basicGetAssociableType();
			}
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * eA method.
	 *
	 * @return boolean
	 * @param eFeature EStructuralFeature
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(
			eFeature.getFeatureID(),
			eFeature.getContainerClass())) {

			case 0 :
				// An empty list counts as unset, just as null does.
				return associationList != null && !associationList.isEmpty();
			case 1 :
				return actionWidgetList != null && !actionWidgetList.isEmpty();
			case 2 :
				return actionList != null && !actionList.isEmpty();
			case 3 :
				return providerLocation != null;
			case 4 :
				return ui != null;
			case 5 :
				return associableType != null;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * eA method.
	 *
	 * @return void
	 * @param eFeature EStructuralFeature
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(
			eFeature.getFeatureID(),
			eFeature.getContainerClass())) {
			// ui (feature 4) has no case here or in eSet, so it goes to the dynamic fallback and
			// is never stored through the reflective API.
			case 0 :
				getAssociationList().clear();
				return;
			case 1 :
				getActionWidgetList().clear();
				return;
			case 2 :
				getActionList().clear();
				return;
			case 3 :
				setProviderLocation((ProviderLocation)null);
				return;
			case 5 :
				setAssociableType((Associable)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * eA method.
	 *
	 * @return void
	 * @param eFeature EStructuralFeature
	 * @param newValue Object
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(
			eFeature.getFeatureID(),
			eFeature.getContainerClass())) {

			case 0 :
				getAssociationList().clear();
				// getAssociationList is called twice, so the list is re-queried after the clear
				// and before addAll. The added values are appended to freshly queried
				// associations.
				getAssociationList().addAll((Collection)newValue);
				return;
			case 1 :
				getActionWidgetList().clear();
				getActionWidgetList().addAll((Collection)newValue);
				return;
			case 2 :
				getActionList().clear();
				getActionList().addAll((Collection)newValue);
				return;
			case 3 :
				setProviderLocation((ProviderLocation)newValue);
				return;
			case 5 :
				setAssociableType((Associable)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	protected EList associationList = null;
	protected EList actionWidgetList = null;
	protected EList actionList = null;
	protected ProviderLocation providerLocation = null;
	protected UI ui = null;
	protected Associable associableType = null;

}
