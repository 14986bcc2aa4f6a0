/*
 * Holds the history section of a ClearQuest record as a read-only table: `headers` names the
 * columns, and `entries` holds one list of string values per history line. `setHeaders` has to run
 * before `addEntry`, because `addEntry` checks each tab-separated line against the header count.
 * For each column it keeps, `addEntry` adds the value to a new row and primes a string attribute
 * of the same name through the superclass. The UI label comes from the first value of the first
 * row. The reflective `eGet`/`eSet`/`eUnset`/`eIsSet` methods dispatch on feature IDs 0 to 23,
 * where 22 is headers and 23 is entries.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Product;
import com.ibm.rational.dct.artifact.core.ProductVersion;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.StringAttribute;
import com.ibm.rational.dct.artifact.core.UI;
import com.rational.clearquest.cqjni.CQEntity;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * This class implements a read-only artifact which provides a view into the history section of a CQ record.
 */
public class CQHistoryArtifactImpl extends CQArtifactImpl
    implements CQHistoryArtifact {
  /**
   * The cached value of the '{@link #getHeaders() <em>Headers</em>}'
   * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getHeaders()
   */
  protected EList headers = new BasicEList();

  /**
   * The cached value of the '{@link #getEntries() <em>Entries</em>}'
   * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getEntries()
   */
  protected EList entries = new BasicEList();

/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  protected CQHistoryArtifactImpl() {
    // Both lists are already created by their field initializers, so a new instance starts with
    // empty headers and entries rather than nulls.
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
  protected EClass eStaticClass() {
    // Gives EMF the metaclass whose feature IDs the reflective switches below rely on.
    return DctproviderPackage.eINSTANCE.getCQHistoryArtifact();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  public EList getHeaders() {
    // The field initializer already supplies a `BasicEList`, so this lazy branch only runs if
    // `headers` has been set to null. It then builds a unique String list that reports changes as
    // feature 22.
    if (headers == null) {
      headers = new EDataTypeUniqueEList(String.class, this,
        22);
    }
    return headers;
  }

  /**
   * Returns the UI, labelled with the display name of this history.
   */
  @Override
  public UI getUi() {
	  // The UI object is created once and reused on later calls.
	  if (this.ui == null) {
		  this.ui = CoreFactory.eINSTANCE.createUI();
	  }
	  // The label is set again on every call, so it follows whatever row is first in `entries` at
	  // that moment.
	  this.ui.setLabel(getDisplayName());
	  return this.ui;
  }
  
  /**
   * History artifacts offer no actions; always returns a new empty list.
   */
  public EList getActionWidgetList() {
	  // A new list is returned on each call, so anything added to the returned list is not kept by
	  // this artifact.
	  return new BasicEList();
  }

  /**
   * @return <code>EList</code> containing the lines of the history.
   */
  public EList getEntries() {
    // As in `getHeaders`, this only runs after `entries` has been nulled, and it reports changes
    // as feature 23.
    if (entries == null) {
      entries = new EDataTypeUniqueEList(String.class, this,
        23);
    }
    return entries;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, Class baseClass, NotificationChain msgs)
  {
    // A negative feature ID denotes the container link, which is handled by clearing the container
    // at the end.
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 0: {
        	// Feature 0 is the association list and feature 6 is the attribute list. These are the
        	// only two here whose removal is done in place.
        	return ((InternalEList) getAssociationList()).basicRemove(otherEnd,
            msgs);
        }
        case 6: {
        	return ((InternalEList) getAttributeList()).basicRemove(otherEnd,
            msgs);
        }
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
  public Object eGet(EStructuralFeature eFeature, boolean resolve) {
    // For single-valued features, `resolve` picks the resolving getter; otherwise the `basicGet`
    // variant is used. IDs without a case here, such as 16, fall through to `eDynamicGet`.
    switch (eDerivedStructuralFeatureID(eFeature)) {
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
        return getAttributeNameList();
      case 6:
        return getAttributeList();
      case 7:
        return getUpdatedPropertyList();
      case 8:
        if (resolve)
          return getProduct();
        return basicGetProduct();
      case 9:
        if (resolve)
          return getCreationDate();
        return basicGetCreationDate();
      case 10:
        if (resolve)
          return getName();
        return basicGetName();
      case 11:
        if (resolve)
          return getArtifactType();
        return basicGetArtifactType();
      case 12:
        if (resolve)
          return getLastModifiedDate();
        return basicGetLastModifiedDate();
      case 13:
        if (resolve)
          return getProductVersion();
        return basicGetProductVersion();
      case 14:
        if (resolve)
          return getPrimaryKeyAttribute();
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
        return getHeaders();
      case 23:
        return getEntries();
    }
    // Reached for any feature ID that none of the cases above handles.
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
public void eSet(EStructuralFeature eFeature, Object newValue) {
    // List features are replaced by clearing them and adding all of `newValue`. IDs 4, 9, 12 and
    // 16 have no case, so they go to `eDynamicSet`.
    switch (eDerivedStructuralFeatureID(eFeature)) {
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
        setProviderLocation((ProviderLocation)newValue);
        return;
      case 5:
        getAttributeNameList().clear();
        getAttributeNameList().addAll((Collection) newValue);
        return;
      case 6:
        getAttributeList().clear();
        getAttributeList().addAll((Collection) newValue);
        return;
      case 7:
        getUpdatedPropertyList().clear();
        getUpdatedPropertyList().addAll((Collection) newValue);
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
        getHeaders().clear();
        getHeaders().addAll((Collection) newValue);
        return;
      case 23:
        getEntries().clear();
        getEntries().addAll((Collection) newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
public void eUnset(EStructuralFeature eFeature) {
    // Lists are emptied, references are set to null, and features with an EDEFAULT constant are
    // reset to that constant.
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
        getHeaders().clear();
        return;
      case 23:
        getEntries().clear();
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
public boolean eIsSet(EStructuralFeature eFeature) {
    // A list feature counts as set only when it is non-null and non-empty, so a cleared headers
    // list reports false, the same as a null one.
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
        // This null-aware comparison treats a null `cQEntity` as unset whenever the default is
        // null.
        return CQENTITY_EDEFAULT == null ? cQEntity != null
            : !CQENTITY_EDEFAULT.equals(cQEntity);
      case 18:
        return changeStateActionWidgetList != null
            && !changeStateActionWidgetList.isEmpty();
      case 19:
        return modifyActionWidgetList != null
            && !modifyActionWidgetList.isEmpty();
      case 20:
        return utilityActionWidgetList != null
            && !utilityActionWidgetList.isEmpty();
      case 21:
        return loadedAttributeStatus != LOADED_ATTRIBUTE_STATUS_EDEFAULT;
      case 22:
        return headers != null && !headers.isEmpty();
      case 23:
        return entries != null && !entries.isEmpty();
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  @Override
public String toString() {
    // A proxy prints only the superclass form, without the table contents.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (headers: ");
    result.append(headers);
    result.append(", entries: ");
    result.append(entries);
    result.append(')');
    return result.toString();
  }

  /**
   * Add an entry to the history
   * 
   * @param entry The values of one history line in a single string,
   *              separated by tabs, one value for each header column.
   * @throws ProviderException if the number of values does not match the
   *              number of headers
   */
  public void addEntry(String entry) throws ProviderException {
    // Holds only the kept (non-DBID) values of this line, so its indexes can differ from header
    // indexes once a DBID column is skipped.
    EList row = new BasicEList();
    // Empty columns, in the middle or at the end, are kept, so each value stays under its header.
    String[] tokens = entry.split("\t", -1);
    // A null entry fails at the split above with a NullPointerException before any count check.
    int numTokens = tokens.length;
    int colCnt = 0;
    // The count includes any DBID column, so headers must list every column the line carries, DBID
    // included. For example, three headers and "a\tb\t" give three tokens, which passes.
    if (numTokens != headers.size()) {
      // Throws before anything is added, so a bad line leaves `entries` and the primed attributes
      // unchanged.
      throw new ProviderException(Messages
        .getString("CQHistoryArtifactImpl.wrongNumTokensException"),
        1);
    }
    while (colCnt < numTokens) {
      // Worked example: headers `["dbid","action","user"]` and the line `"7\tModify\tu1"` skip
      // column 0 and give the row `["Modify","u1"]`. They also prime the attributes
      // `action="Modify"` and `user="u1"`.
      String currentCol = (String) headers.get(colCnt);
      String value = tokens[colCnt];
      // DBID columns are not kept
      if (!currentCol.equalsIgnoreCase("dbid")) {
        row.add(value);
        // Each added line primes attributes again under the same column names. What happens to the
        // earlier attribute of that name is up to `primeAttribute` in the superclass.
        createNewAttribute(currentCol, value);
      }
      colCnt++;
    }
    // Rows are appended in call order, and the first row appended supplies the display name.
    entries.add(row);
  }

  /**
   * Creates a string attribute with the given name and value and primes it
   * on this artifact.
   * 
   * @param attributeName
   * @param attributeValue
   * @return the new attribute
   */
  private Attribute createNewAttribute(String attributeName,
    String attributeValue) {
    // Builds a standalone attribute whose name, provider field name and UI label all equal the
    // column name. It has a default descriptor and a string value.
    Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
    primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
    primeAttribute.setName(attributeName);
    primeAttribute.setProviderFieldName(attributeName);
    primeAttribute.getUI().setLabel(attributeName);
    AttributeDescriptor attributeDescriptor = CoreFactory.eINSTANCE
      .createAttributeDescriptor();
    primeAttribute.setDescriptor(attributeDescriptor);
    primeAttribute.setValue(CoreFactory.eINSTANCE
      .createStringAttributeValue(attributeValue));
    super.primeAttribute(primeAttribute);
    return primeAttribute;
  }

  /**
   * @param cols all the column names
   */
  public void setHeaders(String[] cols) {
    // Appends to any headers already present without clearing them. Calling this twice with two
    // columns each means later lines must carry four values.
    for (int i = 0; i < cols.length; i++) {
      headers.add(cols[i]);
    }
  }
 
  public ActionResult doRefresh() throws ProviderException {
    // Reloads nothing and returns a fresh, empty result; entries stay as they were.
    return CoreFactory.eINSTANCE.createActionResult();
  }

  public EList getChangeStateActionWidgetList() {
    // Like `getActionWidgetList`, this and the next two getters return a new empty list on every
    // call. Reflective sets and unsets of features 18 to 20 therefore act on throwaway lists.
    return new BasicEList();
  }

  public EList getModifyActionWidgetList() {
    return new BasicEList();
  }

  public EList getUtilityActionWidgetList() {
    return new BasicEList();
  }

  private String getDisplayName() {
    String returnString = "";
    // Both checks are needed: with no rows, or a first row left empty because every column was
    // DBID, the name is the empty string.
    if (entries.size() > 0 && ((EList)entries.get(0)).size() > 0) {
      // With the example row `["Modify","u1"]`, the history is labelled "Modify".
      returnString = (String) ((EList)entries.get(0)).get(0);
    }
	return returnString;
  }
  
  @Override
  public boolean isMasteredLocally() throws ProviderException {
	// Always reports local mastering for this history view.
	return true;
  }

} // CQHistoryArtifactImpl
