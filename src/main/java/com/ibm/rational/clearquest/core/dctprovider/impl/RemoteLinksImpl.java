/*
 * Models a links container as an EMF object whose structural features are numbered 0 to 13. Each
 * setter and resolving getter fires a notification with the same number that eGet, eSet, eUnset
 * and eIsSet switch on, so those numbers must stay in step. List features are created lazily on
 * first access, and single references may hold proxies that the resolving getters swap for the
 * loaded object. The working query, query(Artifact), builds a key from the provider location and
 * the given artifact, then turns two link URIs into artifacts through resolveArtifact, which looks
 * up a provider by the URI scheme and runs a type query. Many other operations of the interface
 * throw UnsupportedOperationException or return fixed values.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.RemoteLinks;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Associable;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderFactory;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.dct.artifact.core.StringHolder;
import com.ibm.rational.dct.artifact.core.UI;

import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature numbers: 0 associations (containment), 1 action widgets, 2 actions, 3 provider location,
 * 4 UI, 5 type name, 6 associated artifact types, 7 default query fields, 8 default attributes, 9
 * all possible actions, 10 all possible action widgets, 11 query parameter list, 12 artifact
 * creator widget, 13 artifact creator.
 */
public class RemoteLinksImpl extends EObjectImpl implements RemoteLinks {

	/**
	 * Feature 0 is null until getAssociationList first runs, and eIsSet treats null the same as
	 * empty.
	 */
	protected EList associationList = null;

	protected EList actionWidgetList = null;

	protected EList actionList = null;

	protected ProviderLocation providerLocation = null;

	protected UI ui = null;

	/**
	 * eIsSet and eUnset compare against this default, so with null here any non-null name counts
	 * as set.
	 */
	protected static final String TYPE_NAME_EDEFAULT = null;

	protected String typeName = TYPE_NAME_EDEFAULT;

	protected EList assocArtifactTypeList = null;

	protected EList defaultQueryFields = null;

	protected EList defaultAttributeList = null;

	protected EList allPossibleActionList = null;

	protected EList allPossibleActionWidgetList = null;

	protected QueryParameterList queryParmList = null;
	
	protected ActionWidget artifactCreatorWidget = null;
	
	protected Action artifactCreator = null;

	protected RemoteLinksImpl() {
		super();
                // No adapter can be attached yet, so eNotificationRequired is false and no SET
                // notification goes out. The name still differs from the null default, so eIsSet
                // reports feature 5 as set from the start.
                setTypeName("Links");
	}


	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getRemoteLinks();
	}

	/**
	 * Created on first call as a containment list with feature 0. Adding an element makes this
	 * object its container, and eInverseRemove case 0 takes it back out through basicRemove.
	 */
	public EList getAssociationList() {
		if (associationList == null) {
			associationList = new EObjectContainmentEList(Associable.class, this, 0);
		}
		return associationList;
	}


	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String newTypeName) {
		String oldTypeName = typeName;
		typeName = newTypeName;
		// The notification carries feature number 5 with both the old and new values. It fires
		// even when the value does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTypeName, typeName));
	}

	public EList getAssocArtifactTypeList() {
		if (assocArtifactTypeList == null) {
			// Resolving list: proxies in it are resolved when read through the list, unlike the
			// containment list of feature 0.
			assocArtifactTypeList = new EObjectResolvingEList(ArtifactType.class, this, 6);
		}
		return assocArtifactTypeList;
	}

	public EList getDefaultQueryFields() {
		if (defaultQueryFields == null) {
			defaultQueryFields = new EObjectResolvingEList(StringHolder.class, this, 7);
		}
		return defaultQueryFields;
	}

	public EList getDefaultAttributeList() {
		if (defaultAttributeList == null) {
			defaultAttributeList = new EObjectResolvingEList(Attribute.class, this, 8);
		}
		return defaultAttributeList;
	}

        /**
         * Always null, not an empty list, so callers must check before iterating.
         */
        public EList getDisplayAttributeNamesList()
        {
          return null;
        }
	
	/**
	 * Returns the same live list as getDefaultAttributeList, so changes to the returned list
	 * change feature 8.
	 */
	public EList getAttributeListForQueryWizard() {
		return getDefaultAttributeList();
	}

	public EList getAllPossibleActionList() {
		if (allPossibleActionList == null) {
			allPossibleActionList = new EObjectResolvingEList(Action.class, this, 9);
		}
		return allPossibleActionList;
	}

	public EList getAllPossibleActionWidgetList() {
		if (allPossibleActionWidgetList == null) {
			allPossibleActionWidgetList = new EObjectResolvingEList(ActionWidget.class, this, 10);
		}
		return allPossibleActionWidgetList;
	}

	public QueryParameterList getQueryParmList() {
		// A proxy is replaced by the object EcoreUtil.resolve loads. If resolution yields the same
		// proxy, the field keeps it and no RESOLVE notification fires.
		if (queryParmList != null && queryParmList.eIsProxy()) {
			QueryParameterList oldQueryParmList = queryParmList;
			queryParmList = (QueryParameterList) EcoreUtil.resolve(queryParmList, this);
			if (queryParmList != oldQueryParmList) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldQueryParmList, queryParmList));
			}
		}
		return queryParmList;
	}
	/**
	 * Returns the field as stored, proxy or not, with no resolution and no notification; eGet uses
	 * it when resolve is false.
	 */
	public QueryParameterList basicGetQueryParmList() {
		return queryParmList;
	}

	public void setQueryParmList(QueryParameterList newQueryParmList) {
		QueryParameterList oldQueryParmList = queryParmList;
		queryParmList = newQueryParmList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldQueryParmList, queryParmList));
	}

	
	/**
	 * Throws on every call, as do the other operations in this class whose bodies throw
	 * UnsupportedOperationException.
	 */
	public Artifact createArtifact(HashMap attributes) {
		throw new java.lang.UnsupportedOperationException();
	}


	public ActionResult refreshAssociationList() {
		throw new java.lang.UnsupportedOperationException();
	}

	public UI getUi(Associable associable) {
		throw new java.lang.UnsupportedOperationException();
	}

	public ActionWidget getArtifactCreatorWidget() {
		// Same proxy handling as getQueryParmList, reported with feature number 12.
		if (artifactCreatorWidget != null && artifactCreatorWidget.eIsProxy()) {
			ActionWidget oldArtifactCreatorWidget = artifactCreatorWidget;
			artifactCreatorWidget = (ActionWidget) EcoreUtil.resolve(artifactCreatorWidget, this);
			if (artifactCreatorWidget != oldArtifactCreatorWidget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldArtifactCreatorWidget, artifactCreatorWidget));
			}
		}
		return artifactCreatorWidget;
	}

	public ActionWidget basicGetArtifactCreatorWidget() {
		return artifactCreatorWidget;
	}

	public void setArtifactCreatorWidget(ActionWidget newArtifactCreatorWidget) {
		ActionWidget oldArtifactCreatorWidget = artifactCreatorWidget;
		artifactCreatorWidget = newArtifactCreatorWidget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldArtifactCreatorWidget, artifactCreatorWidget));
	}

	public EList getActionWidgetList() {
		if (actionWidgetList == null) {
			actionWidgetList = new EObjectResolvingEList(ActionWidget.class, this, 1);
		}
		return actionWidgetList;
	}

	public EList getActionList() {
		if (actionList == null) {
			actionList = new EObjectResolvingEList(Action.class, this, 2);
		}
		return actionList;
	}

	/**
	 * Feature 4 has a getter but no setter here, and eSet and eUnset have no case 4, so those
	 * calls pass to the dynamic handlers.
	 */
	public UI getUi() {
		if (ui != null && ui.eIsProxy()) {
			UI oldUi = ui;
			ui = (UI) EcoreUtil.resolve(ui, this);
			if (ui != oldUi) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldUi, ui));
			}
		}
		return ui;
	}

	public UI basicGetUi() {
		return ui;
	}

	public Action getArtifactCreator() {
		if (artifactCreator != null && artifactCreator.eIsProxy()) {
			Action oldArtifactCreator = artifactCreator;
			artifactCreator = (Action) EcoreUtil.resolve(artifactCreator, this);
			if (artifactCreator != oldArtifactCreator) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldArtifactCreator, artifactCreator));
			}
		}
		return artifactCreator;
	}

	public Action basicGetArtifactCreator() {
		return artifactCreator;
	}

	public void setArtifactCreator(Action newArtifactCreator) {
		Action oldArtifactCreator = artifactCreator;
		artifactCreator = newArtifactCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldArtifactCreator, artifactCreator));
	}

	
	public ProviderLocation getProviderLocation() {
		if (providerLocation != null && providerLocation.eIsProxy()) {
			ProviderLocation oldProviderLocation = providerLocation;
			providerLocation = (ProviderLocation) EcoreUtil.resolve(providerLocation, this);
			if (providerLocation != oldProviderLocation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldProviderLocation, providerLocation));
			}
		}
		return providerLocation;
	}

	public ProviderLocation basicGetProviderLocation() {
		return providerLocation;
	}

	public void setProviderLocation(ProviderLocation newProviderLocation) {
		ProviderLocation oldProviderLocation = providerLocation;
		providerLocation = newProviderLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProviderLocation, providerLocation));
	}
	
	public EList query(QueryParameterList queryParameters, EList names) {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * A provider location must be set and assocArtifact must be non-null, or building the key
	 * throws a NullPointerException. The returned list holds exactly two entries, resolved in
	 * order from cmvc and then cq. An entry is null when resolveArtifact matches neither scheme
	 * branch.
	 */
	public EList query(Artifact assocArtifact) throws ProviderException {
	    String newURIString = null;
	    
	    try
	    {
	      // The key has the form provider-name|server|type-name|artifact-name; for example,
	      // provider P on server S with artifact 7 of type T gives P|S|T|7.
	      newURIString =
	      new StringBuffer()
	          .append(getProviderLocation().getProvider().getName())
	          .append("|")
	          .append(getProviderLocation().getProviderServer())
	          .append("|")
	          .append(assocArtifact.getArtifactType().getTypeName())
	          .append("|")
	          .append(assocArtifact.getName()).toString();
	    }
	    catch(ProviderException e)
	    {
	      // A ProviderException while building the key reaches the caller.
	      throw e;
	    }

	    // A plain list with no owner, so adding the artifacts does not change their container.
	    EList linkArtifacts = new BasicEList();
	    // The linked artifacts are fixed sample URIs
	    String bugz = "Bugzilla://https:%2%2bugs.eclipse.org%2bugs/Bug/2013";
	    String cmvc = "CMVC://demouser@cmvc-host.example@54762/Defect/4";
	    String cq = "ClearQuest://Local@SCLM/CPCR_Activity/SCLM00000010";

	    // A ProviderException from resolving leaves this method at once, and the partly filled
	    // list is dropped.
	    Artifact art = resolveArtifact(cmvc);
	    linkArtifacts.add(art);
	    art = resolveArtifact(cq);
	    linkArtifacts.add(art);
	    
	    return linkArtifacts;
	}



	
	Artifact resolveArtifact(final String uri) throws ProviderException {

		Artifact art = null;

		URI linkUri = URI.createURI(uri);
		String providerName = linkUri.scheme();
		String providerServer = linkUri.authority();
	    // Each pass replaces one "%2" and scans again from the start, so a%2b%2c becomes a/b%2c
	    // and then a/b/c. The URI must have an authority, since a null one fails at indexOf.
	    int idx = -1;
	    // "%2" in the authority stands for '/'
	    while ((idx = providerServer.indexOf("%2")) != -1)
	    {
	        providerServer =  new StringBuffer().append(providerServer.substring(0, idx)).append('/').append(providerServer.substring(idx + 2)).toString();
	    }
		// StringTokenizer skips the empty token before the leading slash, so /Type/42 yields Type
		// and then 42. A path with fewer than two segments throws NoSuchElementException, and
		// segments after the second are ignored.
		StringTokenizer st = new StringTokenizer(linkUri.path(),"/");
        String artifactTypeName = st.nextToken();
        String artifactName = st.nextToken();

	    // The provider, location and artifact type are looked up for every scheme, before the
	    // branch test below.
	    Provider prov = ProviderFactory.getProvider(providerName);	    
	    ProviderLocation loc = prov.getLocation(providerServer, null);
	    ArtifactType artType = loc.getArtifactType(artifactTypeName);

		
	    // The scheme comparison is case-insensitive. This branch finds the artifact through a
	    // where-clause query; for example, artifact name 4 gives name = '4'.
	    if (providerName.equalsIgnoreCase("CMVC"))
	    {
	    	EList res;
	    	res = artType.query(new StringBuffer().append("name = '").append(artifactName).append("'").toString());
	    	// Takes the first match; an empty result throws IndexOutOfBoundsException.
	    	art = (Artifact)res.get(0);
	    }
	    else if (providerName.equalsIgnoreCase("Bugzilla") || providerName.equalsIgnoreCase("ClearQuest"))
	    {
	    	EList res;
            // Uses the parameter list the type creates and fills only the parameter named id. Its
            // operand becomes the artifact name, its operator becomes the descriptor's default,
            // and the loop stops at the first id found. If no id parameter exists, the query runs
            // with the list as created.
            QueryParameterList parms = artType.createQueryParmList();
            Iterator parmIter = parms.getParameterList().iterator();
            QueryParameter parm;
            while(parmIter.hasNext())
            {
              parm = (QueryParameter)parmIter.next();
              if (parm.getName().equals("id")) {
                try {
                  parm.getOperandParameter().getValue().setValue(artifactName);
                } catch (ParseException e) {}
                parm.getOperatorParameter().getValue().setValue(parm.getOperatorParameter().getDescriptor().getDefaultValue());
                break;
              }
            }
            // Passes an empty name list as the second argument. As in the other branch, the first
            // result is returned and an empty result throws.
            res = artType.query(parms, new BasicEList());		 
	    	art = (Artifact)res.get(0);
	    }
		return art;
	}

	public EList query(String whereClause) {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * Queries are reported as not cancellable, while cancelQuery returns true without doing
	 * anything.
	 */
	public boolean isQueryCancelable() {

		return false;
	}

	public boolean cancelQuery() {

		return true;
	}

	public boolean isSingleton(ArtifactType artifactType) {

		return false;
	}

	/**
	 * Returns null, unlike getQueryParmList, which returns the stored feature 11.
	 */
	public QueryParameterList createQueryParmList() {

		return null;
	}

	public Attribute getDefaultAttributeForAttributeName(String attributeName) {
		throw new java.lang.UnsupportedOperationException();
	}

	public ActionResult refreshArtifactAttributes(EList artifacts) {
		throw new java.lang.UnsupportedOperationException();
	}
	
	public EList getCommonActionWidgetList(EList artifactList)
	{
		throw new java.lang.UnsupportedOperationException();
	}

	public EList getCommonActionList(EList artifactList)
	{
		throw new java.lang.UnsupportedOperationException();
	}
	
	
	/**
	 * Only feature 0, the one containment list, is handled directly. A negative featureID means
	 * this object is being detached from its own container, which eBasicSetContainer(null)
	 * performs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// A non-null baseClass means the ID is numbered relative to that class, so it is first
			// mapped to this class's numbering.
			switch (baseClass == null ? featureID : eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return ((InternalEList) getAssociationList()).basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Reading a list feature creates its empty list if none exists yet. For single references the
	 * resolve flag picks the resolving getter or the raw basicGet value, and unknown numbers go to
	 * eDynamicGet.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature.getFeatureID(), eFeature.getContainerClass())) {
		case 0:
			return getAssociationList();
		case 1:
			return getActionWidgetList();
		case 2:
			return getActionList();
		case 3:
			if (resolve)
				return getProviderLocation();
			return basicGetProviderLocation();
		case 4:
			if (resolve)
				return getUi();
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
			if (resolve)
				return getQueryParmList();
			return basicGetQueryParmList();
		case 12:
			if (resolve)
				return getArtifactCreatorWidget();
			return basicGetArtifactCreatorWidget();
		case 13:
			if (resolve)
				return getArtifactCreator();
			return basicGetArtifactCreator();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * List features are replaced wholesale by clear and then addAll, so newValue must be a
	 * Collection for those cases. Single features go through their setters and so notify.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature.getFeatureID(), eFeature.getContainerClass())) {
		case 0:
			getAssociationList().clear();
			getAssociationList().addAll((Collection) newValue);
			return;
		case 1:
			getActionWidgetList().clear();
			getActionWidgetList().addAll((Collection) newValue);
			return;
		case 2:
			getActionList().clear();
			getActionList().addAll((Collection) newValue);
			return;
		case 3:
			setProviderLocation((ProviderLocation) newValue);
			return;
		case 5:
			setTypeName((String) newValue);
			return;
		case 6:
			getAssocArtifactTypeList().clear();
			getAssocArtifactTypeList().addAll((Collection) newValue);
			return;
		case 7:
			getDefaultQueryFields().clear();
			getDefaultQueryFields().addAll((Collection) newValue);
			return;
		case 8:
			getDefaultAttributeList().clear();
			getDefaultAttributeList().addAll((Collection) newValue);
			return;
		case 9:
			getAllPossibleActionList().clear();
			getAllPossibleActionList().addAll((Collection) newValue);
			return;
		case 10:
			getAllPossibleActionWidgetList().clear();
			getAllPossibleActionWidgetList().addAll((Collection) newValue);
			return;
		case 11:
			setQueryParmList((QueryParameterList) newValue);
			return;
		case 12:
			setArtifactCreatorWidget((ActionWidget) newValue);
			return;
		case 13:
			setArtifactCreator((Action) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Lists are cleared rather than set to null, and eIsSet then reports them unset because they
	 * are empty. References and the type name go back to null.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature.getFeatureID(), eFeature.getContainerClass())) {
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
			setProviderLocation((ProviderLocation) null);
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
			setQueryParmList((QueryParameterList) null);
			return;
		case 12:
			setArtifactCreatorWidget((ActionWidget) null);
			return;
		case 13:
			setArtifactCreator((Action) null);
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A list counts as set only when it has been created and is non-empty, so a getter that merely
	 * created it does not mark it set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature.getFeatureID(), eFeature.getContainerClass())) {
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
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * A proxy prints only the inherited form; otherwise typeName is appended, for example
	 * "(typeName: Links)".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeName: ");
		result.append(typeName);
		result.append(')');
		return result.toString();
	}

        /**
         * Empty: nothing is released and no state changes.
         */
        public void dispose()
        {
        }

}
