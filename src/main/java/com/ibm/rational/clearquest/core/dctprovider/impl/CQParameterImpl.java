package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.artifact.core.impl.ParameterImpl;
import com.rational.clearquest.cqjni.CQEntity;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Provides CQ-specific implementation of Parameter.
 * Adds CQ-specific attributes to parameter, including ChoiceList Type and the CQEntity.
 */
public class CQParameterImpl extends ParameterImpl implements CQParameter {

	 //The choice list type of this parameter.
	private int choiceListType = 2;
	
	 //The CQEntity this parameter belongs to.
	private CQEntity cqEntity = null;
	/**
	 * The original value is held here for callers; nothing in this class reads it.
	 */
	private String originalValue = null;
	
	/**
	 * Creates a parameter with an empty string value.
	 */
	protected CQParameterImpl() {
		super();
		// The value starts as an empty string rather than null, so eIsSet for feature 5 is true
		// from construction.
		value = CoreFactory.eINSTANCE.createStringAttributeValue("");
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getCQParameter();
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return getName();
			case 1:
				return getProviderFieldName();
			case 2:
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isFileResource() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				if (resolve) return getValue();
				return basicGetValue();
			case 6:
				if (resolve) return getHelp();
				return basicGetHelp();
			case 7:
				if (resolve) return getDescriptor();
				return basicGetDescriptor();
			case 8:
				if (resolve) return getAssocArtifact();
				return basicGetAssocArtifact();
			case 9:
				if (resolve) return getUI();
				return basicGetUI();
			case 10:
				if (resolve) return getProviderValue();
				return basicGetProviderValue();
			case 12:
				return getMessageText();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setProviderFieldName((String)newValue);
				return;
			case 2:
				setReadOnly((Boolean)newValue);
				return;
			case 3:
				setHidden((Boolean)newValue);
				return;
			case 4:
				setFileResource((Boolean)newValue);
				return;
			case 5:
				setValue((AttributeValue)newValue);
				return;
			case 6:
				setHelp((HelpProvider)newValue);
				return;
			case 7:
				setDescriptor((AttributeDescriptor)newValue);
				return;
			case 8:
				setAssocArtifact((Artifact)newValue);
				return;
			case 9:
				setUI((UI)newValue);
				return;
			case 10:
				setProviderValue((AttributeValue)newValue);
				return;
			case 12:
				setMessageText((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	 /**
	  * @see com.ibm.rational.dct.artifact.core.impl.ParameterImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
	  */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setProviderFieldName(PROVIDER_FIELD_NAME_EDEFAULT);
				return;
			case 2:
				setReadOnly(false);
				return;
			case 3:
				setHidden(false);
				return;
			case 4:
				setFileResource(false);
				return;
			case 5:
				setValue((AttributeValue)null);
				return;
			case 6:
				setHelp((HelpProvider)null);
				return;
			case 7:
				setDescriptor((AttributeDescriptor)null);
				return;
			case 8:
				setAssocArtifact((Artifact)null);
				return;
			case 9:
				setUI((UI)null);
				return;
			case 10:
				setProviderValue((AttributeValue)null);
				return;
			case 12:
				// Unsetting sets the message text to an empty string, the value that eIsSet treats
				// as unset.
				setMessageText("");
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Override of ParameterImpl.eIsSet
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return PROVIDER_FIELD_NAME_EDEFAULT == null ? providerFieldName != null : !PROVIDER_FIELD_NAME_EDEFAULT.equals(providerFieldName);
			case 2:
				return readOnly;
			case 3:
				return hidden;
			case 4:
				return fileResource;
			case 5:
				return value != null;
			case 6:
				return help != null;
			case 7:
				return descriptor != null;
			case 8:
				return assocArtifact != null;
			case 9:
				return uI != null;
			case 10:
				return providerValue != null;
			case 12:
				// Only the empty string counts as unset, so a null messageText reports as set.
				return !"".equals(messageText);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (messageText: ");
		result.append(messageText);
		result.append(')');
		return result.toString();
	}
	
	/** 
	 * Returns the name of this parameter when no providerFieldName is set.
	 * 
	 * @see com.ibm.rational.dct.artifact.core.impl.ParameterImpl#getProviderFieldName()
	 */
	public String getProviderFieldName() {
		// Falls back to the name, so eIsSet on feature 1 can report false while this still returns
		// a name.
		if (providerFieldName == null) {
			return getName();
		} else {
			return super.getProviderFieldName();
		}
	}
	
	/**
	 * Returns the value of this parameter when no provider value is set.
	 */
	public AttributeValue getProviderValue() {
		// Falls back to the user value, so with no provider value set the value is what gets sent.
		if (providerValue == null) {
			return value; 
		} else {
			return providerValue;
		}
	}
	
	/**
	 * Formats the user selections as the value of this parameter. Without selections
	 * the user inputs are returned, or an empty string if there are none.
	 */
	public String formatUserInputs(Action action, String userInputs, EList userSelections, ProviderLocation providerLocation) {
		if (userSelections == null || userSelections.size() == 0) {
			if (userInputs == null) {
				return "";
			} else {
				return userInputs;
			}
		}

		// The descriptor must be non-null whenever there are selections, or this throws
		// NullPointerException.
		AttributeDescriptor desc = getDescriptor();
		
		//A single selection from a closed, single-select choice list is returned as is
		if ((desc.getChoicesList() == null) || (desc.getChoicesList().size() == 0) || 
				( desc.isNonChoicesAllowed()) || (desc.isMultiSelect() )) {
			// Without an action the items are quoted and space-separated. For example, a and b c
			// become "a" "b c". With an action, delimiter suffixes are stripped and the items
			// joined with spaces.
			if (action == null) {
				//special case for default field
				if (userSelections.size() == 1 && ((String)userSelections.get(0)).trim().equals("")) {
					return "";
				}
				//put quotation marks around each item in case of multiselect
				StringBuffer buf = new StringBuffer();
				Iterator i = userSelections.iterator();
				if (i.hasNext()){
					String str = (String)i.next();
					buf.append("\"");
					buf.append(str);
					buf.append("\" ");
				}
				while (i.hasNext())
				{				
					String str = (String)i.next();
					buf.append("\"");
					buf.append(str);
					buf.append("\" ");
				}
				return buf.toString().trim();
			}
			else {
				//strip the delimited suffix from each item and join them with spaces
				StringBuffer buf = new StringBuffer();
				Iterator i = userSelections.iterator();
				if (i.hasNext()){
					String str = (String)i.next();
					eliminateDeliminators(buf, str);
				}
				while (i.hasNext())
				{
					buf.append(" ");
					String str = (String)i.next();
					eliminateDeliminators(buf, str);			
				}
				return buf.toString();
			}
		} else {
			return (String)userSelections.get(0);
		}
	}

	private void eliminateDeliminators(StringBuffer buf, String str) {
		// The pipe takes precedence over " -- ". For example, "ABC|x -- y" becomes "ABC" and "ABC
		// -- Desc" becomes "ABC".
		int pipeIndex = str.indexOf("|");
		int colIndex = str.indexOf(" -- ");
		if (pipeIndex != -1) str = str.substring(0, pipeIndex);
		else if (colIndex != -1) str = str.substring(0, colIndex);
		// A value that still holds a space gets a trailing newline, so it stays separable once the
		// caller joins the items with spaces.
		if (str.indexOf(" ") != -1) buf.append(str + "\n");
		else buf.append(str);
	}

	/**
	 * Override setValue to set the attributeValue based on what kind of list we have here.
	 */
	public void setValue(String value) throws ProviderException {
		// Descriptor types 2, 5 and 6 are stored as list values and every other type as a plain
		// value. The descriptor and its type must be non-null.
		switch (getDescriptor().getType().getValue()) {
		  case 2 : 
		  case 5 :
		  case 6 :
		    super.setValue(CoreFactory.eINSTANCE.createListAttributeValue(value));
		    break;
		  default:
		    super.setValue(value);
		}
	}
	 /**
	  * @return the choice list type
	  */
  public int getChoiceListType ()
	{
	 return choiceListType;
	}
	 /** 
	  * Allows user to set the choiceListType.
	  * @param type The type to set it to.
	  */
  public void setChoiceListType(int  type )
	{
	 choiceListType = type;
	}
  
  /**
   * @return the CQEntity of this parameter
   */
  public CQEntity getCQEntity()
  {
	return cqEntity;
  }
  /**
   * @param ent the CQEntity of this parameter
   */
  public void setCQEntity(CQEntity ent)
  {
	cqEntity = ent;
  }
  
  public String getOriginalValue()
  {
	  return originalValue;
  }
  
  public void setOriginalValue(String value)
  {
	  originalValue = value;
  }
} //CQParameterImpl
