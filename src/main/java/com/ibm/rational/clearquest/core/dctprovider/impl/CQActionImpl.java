package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.CQParameterList;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQExceptionHandler;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.notebook.FormNotebookFactory;
import com.ibm.rational.common.core.internal.g11n.StringUtil;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeType;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.impl.ActionImpl;
import com.ibm.rational.dct.core.formfield.FormField;
import com.ibm.rational.dct.core.formfield.FormNotebook;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldInfo;
import com.rational.clearquest.cqjni.CQFieldInfos;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CQActionImpl extends ActionImpl implements CQAction  {

	protected Artifact artifact = null;

	protected static final int TYPE_EDEFAULT = 0;

	protected int type = TYPE_EDEFAULT;

	protected static final boolean BATCH_EDEFAULT = false;

	protected boolean batch = BATCH_EDEFAULT;

	protected ParameterList parmList = null;

	protected static final String originalFieldName = "Original";

	protected static final String originalFieldLabel = "Original Entity";

	protected static final String dupFieldName = "Duplicate";

	protected static final String dupFieldLabel = "Duplicate Entity";

	protected boolean commit = true;

	protected HashMap updatedParms = new HashMap();

	private String origEntityName = null;

	protected FormNotebook formNotebook = null;

/**
 * CQActionImpl constructor comment.
 */
protected CQActionImpl() {
	super();
}

protected CQActionImpl(String initName) {
	name = initName;
}

protected CQActionImpl(String initName, int type) {
	name = initName;
	this.type = type;
}

/**
 * @see CQAction
 */
protected EClass eStaticClass() {
	return DctproviderPackage.eINSTANCE.getCQAction();
}

public Artifact getArtifact() {
	if (artifact != null && artifact.eIsProxy()) {
		Artifact oldArtifact = artifact;
		artifact = (Artifact) eResolveProxy((InternalEObject) artifact);
		if (artifact != oldArtifact && eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldArtifact, artifact));
	}
	return artifact;
}

/**
 * Returns the value of the '<em><b>Artifact</b></em>' reference without resolving proxies.
 * @return The current value of the Artifact reference for this action.
 * @see #setArtifact(Artifact)
 */
public Artifact basicGetArtifact() {
	return artifact;
}

/**
 * Sets the value of the '{@link com.ibm.rational.clearquest.core.dctprovider.CQAction#getArtifact <em>Artifact</em>}' reference.
 * @param newArtifact New artifact for this action.
 * @see #getArtifact()
 */
public void setArtifact(Artifact newArtifact) {
	Artifact oldArtifact = artifact;
	artifact = newArtifact;
	if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 3, oldArtifact, artifact));
}

/**
 * @return int The type of this action.
 */
public int getType() {
	return type;
}

/**
 * Sets the value of the '{@link com.ibm.rational.clearquest.core.dctprovider.CQAction#getType <em>Type</em>}' attribute.
 * @param newType New type for this object.
 * @see #getType()
 */
public void setType(int newType) {
	int oldType = type;
	type = newType;
	if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 4, oldType, type));
}

/**
 * @return boolean true is this is a batch operation.
 * @see #setBatch(boolean)
 */
public boolean isBatch() {
	return batch;
}



/**
 * Sets the value of the '{@link com.ibm.rational.clearquest.core.dctprovider.CQAction#isBatch <em>Batch</em>}' attribute.
 * @param newBatch boolean true if this is a batch operation.
 * @see #isBatch()
 */
public void setBatch(boolean newBatch) {
	boolean oldBatch = batch;
	batch = newBatch;
	if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 5, oldBatch, batch));
}

/**
 * Perform action on a list of Artifacts.  Parameters will come from previous call to getParameterList.
 * @param artifacts input list of artifacts
 * @param parms list of parameter values
 * @param provider provider location of the artifacts
 * @return ActionResult whose return value list holds the artifacts the action succeeded on
 */
public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider) throws ProviderException {

    LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Starting to executing action " + getName() + "...", null);
    
	ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
	if (artifacts == null || artifacts.isEmpty()) {
		actionResult.setMessage(Messages.getString("CQActionImpl.artifactIsEmpty.message"));
		actionResult.setMessageMode(0);
		artifacts = new BasicEList();
	}

	Iterator arts = artifacts.iterator();
	String results = "";
	CQArtifact art= null;
	while (arts.hasNext()) {
		try {
			art = (CQArtifact) arts.next();
			switch (type) {
				case 4 :
					performDuplicate(provider, art, parms);
					break;
				case 5 :
					performUnduplicate(provider, art, parms);
					break;
				case 7 :
					try {
						String deleteResult = performDeleteAction(provider, art);
						if (deleteResult.length() != 0)
							throw new CQException(deleteResult);
						actionResult.getReturnValueList().add(art);
						continue;
					} catch (CQException e) {
						results += e.getMessage() + "\n";
						actionResult.setReasonCode(1);
						actionResult.setMessage(results);
						continue;
					}
				default :
					if (!art.getCQEntity().IsEditable()) {
						checkEntity(art);
						LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity." + "EditEntity(\""+ getName() + "\")", null);
						art.getCQEntity().EditEntity(getName());
					}

                    LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Setting cqEntity field values...", null);
					Iterator i = parms.getParameterList().iterator();
					while (i.hasNext()) {
						Parameter parm = (Parameter) i.next();
						ParameterDescriptor descriptor = (ParameterDescriptor)parm.getDescriptor();
			            if (parm.isReadOnly() || !parm.getValue().isModified()) 
                           continue;

						art.resetActionLists();
						setEntityField(art.getCQEntity(), parm);
					}
			}
			int failedBefore = actionResult.getReasonCode();
			actionResult.setReasonCode(0);
			if (commit)
				performValidateCommit(actionResult, art);
			
			// only count the art in the list if it didn't fail for some reason
			if (actionResult.getReasonCode() == 0) {
				actionResult.getReturnValueList().add(art);
			}
			if (failedBefore != 0)
				actionResult.setReasonCode(failedBefore);
			
		} catch (CQException e) {
			if (!CQExceptionHandler.handleException(e, getProviderLocation())) {
            	throw new ProviderException(e.getMessage(), 1);
			}
		} finally {
			removeFromTable(art);
			art.setValidated(false);
		}
	}
	if (actionResult.getMessage().length() != 0 ) {
		actionResult.setMessageMode(1);
	}
	actionResult.setAssocAction(this);
	return actionResult;
}

private boolean isSessionActive(CQArtifact cqArtifact) {
	ProviderLocation providerLocation = cqArtifact.getProviderLocation();
	return !CQSessionHelper.isSessionExpired(providerLocation);
}

private String formatInput(String str) {
	StringBuffer stringBuffer = new StringBuffer("");
	if (str.indexOf(" ") != -1) {
	   stringBuffer.append("\"");
	   stringBuffer.append(str);
	   stringBuffer.append("\"");
	} else
	   stringBuffer.append(str);
	return stringBuffer.toString();
}

private void performDuplicate(ProviderLocation provider, CQArtifact art, ParameterList parms)
        throws CQException, ProviderException {
	CQEntity cqEntity = art.getCQEntity();
	if (!cqEntity.IsEditable()) {
		checkEntity(art);

		CQAuth auth = (CQAuth)provider.getAuthentication();
		Parameter dupParm = ((CQParameterList) parms).findByProviderName(originalFieldName);
		origEntityName = dupParm == null ? origEntityName : dupParm.getValue().toString();
	
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling auth.getCQSession()." + "GetEntity(art.getArtifactType().getTypeName(),origEntityName)", null);
        CQEntity origEntity = auth.getCQSession().GetEntity(art.getArtifactType().getTypeName(), origEntityName); 
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling auth.getCQSession()."+ "MarkEntityAsDuplicate()", null);
		auth.getCQSession().MarkEntityAsDuplicate(art.getCQEntity(), origEntity, name);

		if (dupParm != null) {
			parms.getParameterList().remove(dupParm);
		}	
	}

	if ( parms.getParameterList().size()	 > 0) {
		Iterator ii = parms.getParameterList().iterator();
		while (ii.hasNext()) {
			Parameter parm = (Parameter) ii.next();
			if (parm.isReadOnly() || !parm.getValue().isModified())
				continue;
			setEntityField(art.getCQEntity() ,parm);
		}
	}
}

private void performUnduplicate(ProviderLocation provider, CQArtifact art, ParameterList parms)
        throws CQException, ProviderException {
    art.getCQEntity();
    if (!art.getCQEntity().IsEditable()) {
		checkEntity(art);
	
		CQAuth auth = (CQAuth)provider.getAuthentication();
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling auth.getCQSession()." + "UnmarkEntityAsDuplicate()", null);
		auth.getCQSession().UnmarkEntityAsDuplicate(art.getCQEntity(), name); 
	}

	
	if ( parms.getParameterList().size()	 > 0) {
		Iterator ii = parms.getParameterList().iterator();
		while (ii.hasNext()) {
			Parameter parm = (Parameter) ii.next();
			if (parm.isReadOnly() || !parm.getValue().isModified())
				continue;
			setEntityField(art.getCQEntity() ,parm);
		}
	}
}

protected void performValidateCommit( ActionResult actionResult, CQArtifact art) throws CQException {
	String results = "";
    if (!art.hasBeenValidated()) {
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling art.getCQEntity()." + "Validate()", null);
        results += art.getCQEntity().Validate();
    }
	if (results.equals("")) {
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling art.getCQEntity()." + "Commit()", null);
		results += art.getCQEntity().Commit();
		if (!results.equals("")) {
			ProviderOutputEventConstructionFactory.fireErrorEvent(new HashMap(), 0, results);
			actionResult.setMessage(results);
			actionResult.setReasonCode(1);
		}
	} else {
		actionResult.setMessage(results);
		actionResult.setReasonCode(1);
	}
}

private String performDeleteAction(ProviderLocation provider, CQArtifact art)
        throws CQException, ProviderException {

	CQAuth auth = (CQAuth)provider.getAuthentication();
    LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling auth.getCQSession()." + "DeleteEntity()", null);
	return auth.getCQSession().DeleteEntity(art.getCQEntity(), name);
}

/**
 * Method getParameterList.
 * Builds the parameter list from the first artifact and puts the remaining artifacts into edit mode.
 * @param artifacts EList input
 * @return a ParameterList that can be populated and passed in to the doAction method.
 * @throws ProviderException
 */
public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException {
	if (parmList == null || getType() == 4 || getType() == 5) {
			if (artifacts == null || artifacts.size() == 0) {
				initParmList(null);
			} else {
	
            	//check to see if one of the artifacts if dirty
            	ActionResult ar = canPerformAction(artifacts);
            	if (ar.isError()) 
            		throw new ProviderException(ar.getMessage(), 1);
				Iterator i = artifacts.iterator();
								
				boolean first = true;
				boolean exception = false;
				List edittedArts = new Vector();
				StringBuffer msg = new StringBuffer();
				boolean concurrentModifyOnFirstArt = false;
				while (i.hasNext()) {
				    try {
                		CQArtifact cqArt = (CQArtifact)i.next();
                				        
                		if (first) {
                			first = false;
                		    try {
                                initParmList(cqArt);
                			} catch (ConcurrentModificationException ce) {
                			    concurrentModifyOnFirstArt = true;
                			    throw ce;
                			}
                			edittedArts.add(cqArt);
                		    
                		} else {
                		    switch (type) {
                    			case 4:
                    			case 5:
                    			case 7:
                    				continue;
                		
                    			default:
                    				CQEntity ent = cqArt.getCQEntity();
                    		
                    		        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling ent.GetSession()."+ "GetEntityDef(ent.GetEntityDefName())", null);
                    				ent.GetSession().GetEntityDef(ent.GetEntityDefName());
                    		
                    				if (!ent.IsEditable()) {
                                        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity." + "EditEntity(\""+ getName() + "\")", null);
                    					ent.EditEntity(getName());
                                        edittedArts.add(cqArt);
                    				} else {
                    					exception = true;
                    					msg.append(MessageFormat.format(Messages.getString("CQActionImpl.concurrentmodify.error"),new String[] {ent.GetDisplayName()}));
                    					msg.append("\n\n");
                    				}
                		    }
                		}
				    } catch (Exception e) {
				        if (concurrentModifyOnFirstArt) {
				            throw (ConcurrentModificationException)e;
				        } else {
						    exception = true;
						    msg.append(e.getMessage());
						    msg.append("\n\n");
				        }
					}
				}
				if (exception) {
					
					//try to revert the editted entities
					try {
						revertEditMode(edittedArts);
					} catch (ProviderException e) {
						msg.append(e.getMessage());
					}
					throw new ProviderException(msg.toString(), 1);
				}
			}
	
	}
	return parmList;
}

private void revertEditMode(List cqArts) throws ProviderException {
	Iterator iter = cqArts.iterator();
	boolean exception = false;
	StringBuffer buf = new StringBuffer();
	
	while(iter.hasNext()) {
		CQArtifact cqArt = (CQArtifact)iter.next();
		try {
			revert(cqArt);
		} catch (CQException e) {
			exception = true;
			buf.append(e.getMessage());
			buf.append("\n\n");
		}
	}
	
	if (exception) 
		throw new ProviderException(buf.toString(), 1);
}


protected void prefill(Parameter parm, EList artifacts) throws ProviderException {
	ParameterDescriptor desc = (ParameterDescriptor)parm.getDescriptor();
	String fieldname = desc.getName();
	Iterator i = artifacts.iterator();
	if (fieldname != null) { 
		while (i.hasNext()) {
			CQArtifactImpl art = (CQArtifactImpl) i.next();
			String val = art.getAttributeAsString(fieldname);
			if (val == null || val.equals(""))
				continue;
			else {
				try {
					parm.getValue().setValue(val);
				} catch (ParseException ex) {
				}
			}
		}
	}
}

protected boolean valuesAreSame(List vals) {
	Iterator i = vals.iterator();
	String common = null;
	while (i.hasNext()) {
		String val = (String)i.next();
		if (common == null) 
			common = val;
		else {
			if (!common.equals(val)) 
				return false;
		}
	}
	return true;
}

/**
 * Method isActionCancelable.
 * @returns boolean true
 */
public boolean isActionCancelable() {
	return true;
}


/**
 * Merges the Strings contained in the passed in list into a space separated
 * string in the order of their occurrence in the input list.
 * Duplicates are removed.
 * 
 * @param listOfStrings, cannot be null.
 * @return String, containing the merged strings.
 * 
 */
protected String mergeStringsIntoSpaceSeparatedString(List listOfStrings) {
	StringBuffer buffer = new StringBuffer();
	
	consolidateDuplicates(listOfStrings);
	
//	now append all the strings to the string buffer separated by a space
	for (int i = 0; i < listOfStrings.size(); i++) {
		buffer.append(((String)listOfStrings.get(i)).trim());
		if (listOfStrings.size() > i + 1)
			buffer.append(" ");
	}
	
	return buffer.toString();
}

/**
 * Removes duplicate entries from the list.
 * @param listOfStrings, cannot be null.
 */
protected void consolidateDuplicates(List listOfStrings) {
	List temp = new Vector();
	temp.addAll(listOfStrings);
	String str = null;
	Iterator i = temp.iterator();
	while (i.hasNext()) {
		str = (String) i.next();
		i.remove();
		if (temp.contains(str))
			listOfStrings.remove(str);
	}
}
/**
 * @generated This field/method will be replaced during code generation
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			return getName();
		case 3 :
			if (resolve) return getArtifact();
			return basicGetArtifact();
		case 4 :
			return new Integer(getType());
		case 5 :
			return isBatch() ? Boolean.TRUE : Boolean.FALSE;
	}
	return eDynamicGet(eFeature, resolve);
}

/**
 * @generated This field/method will be replaced during code generation
 */
public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 3 :
			setArtifact((Artifact)newValue);
			return;
		case 4 :
			setType(((Integer)newValue).intValue());
			return;
		case 5 :
			setBatch(((Boolean)newValue).booleanValue());
			return;
	}
	eDynamicSet(eFeature, newValue);
}

/**
 * @generated This field/method will be replaced during code generation
 */
public void eUnset(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 3 :
			setArtifact((Artifact)null);
			return;
		case 4 :
			setType(TYPE_EDEFAULT);
			return;
		case 5 :
			setBatch(BATCH_EDEFAULT);
			return;
	}
	eDynamicUnset(eFeature);
}

/**
 * @generated This field/method will be replaced during code generation
 */
public boolean eIsSet(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 3 :
			return artifact != null;
		case 4 :
			return type != TYPE_EDEFAULT;
		case 5 :
			return batch != BATCH_EDEFAULT;
	}
	return eDynamicIsSet(eFeature);
}

/**
 * Returns a representation of this object in String form.
 * The string representation shall be human readable form that contains values of this.  
 * For example: "type: " + this.getType() + ", batch: " + this.isBatch() + ")"; 
 * @return a string representation of the value of this object
 * @generated
 */
public String toString() {
	if (eIsProxy()) return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (type: ");
	result.append(type);
	result.append(", batch: ");
	result.append(batch);
	result.append(')');
	return result.toString();
}

/** Initialize the lists of field information for use by the getParameterList call.
 * Called from getParameterList.
 * @param CQArtifact - used for library.
 @throws ProviderException - converted from CQException.
 */
protected void initParmList(CQArtifact art) throws ProviderException{

	try {
	    if (art != null && (artifact == null || !artifact.equals(art))){
	        setArtifact( art );
	    }
	    
        CQEntity ent = ((CQArtifact)this.artifact).getCQEntity();
        
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling ent.GetSession()."+ "GetEntityDef(ent.GetEntityDefName())", null);
        CQEntityDef entDef = ent.GetSession().GetEntityDef(ent.GetEntityDefName());
        
		switch (type) {
            case 4 :
            {
                parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
				AttributeDescriptor parmDesc = CoreFactory.eINSTANCE.createParameterDescriptor(originalFieldName, false, false);
				CQParameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
				parmList.getParameterList().add(parm);
				parm.setDescriptor(parmDesc);
				parm.setProviderFieldName(originalFieldName);
				parm.setName(this.name);
				parm.getUI().setLabel(originalFieldLabel);

				parmDesc.setRequired(true);
				parmDesc.setName(this.name);
				parm.setReadOnly(false);

				if (!(ent.IsEditable()))
					return;                
            }
            break;

            case 5:
	    	case 7: {
    			 if (!(ent.IsEditable())) {
	    			parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
	    			return;
	    		}
            } break;
            
    		default: {
    			if (!(ent.IsEditable())) {
                    LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity." + "EditEntity(\""+ getName() + "\")", null);
    				ent.EditEntity( getName() );
    			} else {
    			    throw new ConcurrentModificationException(ent.GetDisplayName());
    			}
    		}
        }

		// one parameter is built for each field of the form notebook
        
        FormNotebook notebook = getFormNotebook();
        
		parmList = DctproviderFactory.eINSTANCE.createCQParameterList();

		Iterator iter = notebook.getAllFields().iterator();
		
		List invalidFields = getInvalidFieldNames(ent);
		while (iter.hasNext()) {
				
			FormField formField = (FormField) iter.next();
			int formType = formField.getUI().getUIType().getValue();
			int fieldType = formField.getDescriptor().getType().getValue();
			String fieldName = formField.getProviderFieldName();
			String name = formField.getName();
			if (fieldName == null) // do not create another parameter if the form field is connected to a relationship
				continue; 

			switch (formType) {			    
				case 13 :
				case 21 :
				case 22 :
				case 23 :
				    continue;

				default:

					boolean required = invalidFields.contains(fieldName);
					
					boolean readOnly = ent.GetFieldRequiredness(fieldName) == 3L;
			    		
                    boolean delayChoices = false;
                    
                    AttributeDescriptor parmDesc = CoreFactory.eINSTANCE.createParameterDescriptor(fieldName, false, delayChoices);
					
        			String fieldValue = ent.GetFieldStringValue(fieldName);
					
					CQParameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
                    parm.setCQEntity(ent);
					
					parmList.getParameterList().add(parm);
					parm.setDescriptor(parmDesc);
					parm.setProviderFieldName(fieldName);
					parm.setName(name);
					parm.getUI().setLabel(formField.getUI().getLabel());

					parmDesc.setRequired(required);
					parmDesc.setName(name);
        			parmDesc.setType(new AttributeType(fieldType, ""));
					parm.setReadOnly(readOnly);
					
					
                    if (parm.getProviderFieldName().equalsIgnoreCase("Note_Entry")) {
                        parm.setValue("");
                    }
                    else {
                        parm.setValue(fieldValue);
                    }

					parm.getValue().setModified(false);
			
					// if the field is readonly the simple desc is the right thing, otherwise
					// if the field is not readonly, proceed
					if (readOnly)
						continue;
						
					switch (formType) {
					
						case 2 :
						case 7 : 
						case 12 :
							break;
			            default :
                            parm.getDescriptor().getChoicesList().clear();
                            String[] choices = ent.GetFieldChoiceList(fieldName);
                            parm.setChoiceListType((int)ent.GetFieldChoiceType(fieldName));
                            if (choices != null && choices.length > 0) {
                                parm.getDescriptor().getChoicesList().add("");
                                for (int i = 0; i < choices.length; i++) {
                                    parm.getDescriptor().getChoicesList().add(choices[i]);
                                }
                            }
					}

                    try {
                        String helpText = entDef.GetFieldHelpText(fieldName);
                        if (helpText != null && helpText.length() > 0)
                        {
                            HelpProvider help = CoreFactory.eINSTANCE.createHelpProvider();
                            help.setHelpText(helpText);
                            parm.setHelp(help);
                            parm.getUI().setHoverText(helpText);
                        }
                    }
                    catch (CQException ex) {}
        
                    // disallow values outside the choice list for this choice type
                	if ((fieldType != 6 && fieldType != 5)
                             && (ent.GetFieldChoiceType(fieldName) == 1L))
                        {
                        parm.getDescriptor().setNonChoicesAllowed(false);
                    }
					checkFormField(parm, formType);
					switch (fieldType) {
						case 2 : 
							parm.getDescriptor().setMultiLines(true);
							break;
					}
			}
		}
		 
	} catch (CQException e) {	    
		try {
			if ( ((CQArtifact) artifact).getCQEntity().IsEditable() )
				((CQArtifact) artifact).getCQEntity().Revert();
		} catch (CQException e1) {
			throw new ProviderException(e1.getMessage(), 1);
		}
		throw new ProviderException(e.getMessage(), 1);
	}
}

/** Reverts all the given artifacts and returns an empty result.
 */
public ActionResult cancelAction(EList artifacts, ParameterList parms, ProviderLocation provider) throws ProviderException {

	Iterator ii = artifacts.iterator();
	try {
		while (ii.hasNext()) {
			revert((Artifact)ii.next());
		}
		return CoreFactory.eINSTANCE.createActionResult();
	} catch (CQException ex) {
		throw new ProviderException(Messages.getString("CQActionImpl.providerException.revertError"), 1);
	}

}

/**
 * Method checkFormField. If the form field is a multicheckbox, the parameter
 * allows multiple choices and is limited to its choices; a leading empty choice is removed.
 * formField - field to check.
 * parm - parameter to set
 */ 
public void checkFormField(CQParameter parm, int formFieldType){

	
	switch (formFieldType) {
		
        case 7 :
		
		parm.getDescriptor().setMultiSelect(true);
		parm.getDescriptor().setNonChoicesAllowed(false);
		
		// get rid of empty choice -- may cause problems in "set"
		if (parm.getDescriptor().getChoicesList().size() > 0 && 
			parm.getDescriptor().getChoicesList().get(0).equals(""))
			parm.getDescriptor().getChoicesList().remove(0);
		
		break;
	}
}

/**
 * Method revert.
 * Revert the specified artifact and all of the created parameters.
 * @param art
 * @throws CQException
 */
public void revert(Artifact art) throws CQException {
	try {
		CQArtifact cqArt = (CQArtifact) art;
		if (isSessionActive(cqArt) && ((CQArtifact) art).getCQEntity().IsEditable()) {
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity.Revert()", null);
			((CQArtifact) art).getCQEntity().Revert();
		}
			parmList = null;
	} finally {
		removeFromTable(art);
	}
}


protected void refreshParm(Parameter parm, CQEntity ent) {
	if (parm == null)
		return;

	String fieldName = parm.getProviderFieldName();
	if (fieldName.length() == 0)
		return;

	try {
		CQFieldInfo fieldInfo = ent.GetFieldValue(fieldName);
		String fieldValue = ent.GetFieldStringValue(fieldName);
		
		boolean required = false;
		if (fieldInfo.GetValidationStatus() == 2L)
			required = true;
		else if ( fieldInfo.GetRequiredness() == 1L )
			required = (fieldValue.length() == 0);
			
		parm.getDescriptor().setRequired(required);
		parm.setMessageText(fieldInfo.GetMessageText());

		try {
			parm.setReadOnly(ent.GetFieldRequiredness(fieldName) == 3L);
		} catch (CQException ex) {
		}

		parm.setValue(fieldValue);

		if (!isBatch())
			parm.getValue().setModified(false);
			
		if (parm.isReadOnly())
			return;

		int fieldType = parm.getDescriptor().getType().getValue();

		switch (parm.getUI().getUIType().getValue()) {
			case 7:
				if (fieldType == 16) {
					parm.getDescriptor().setChoicesDelayed(true);
					break;
				}

				// otherwise the choices are filled as for the list types below
			case 8:
			case 9:
			case 10:
				String[] choices = ent.GetFieldChoiceList(fieldName);
				if (choices != null) {
					parm.getDescriptor().getChoicesList().clear();
					parm.getDescriptor().getChoicesList().add("");
					for (int i = 0; i < choices.length; i++)
						if (!choices[i].equals(""))
							parm.getDescriptor().getChoicesList().add(choices[i]);
				}
				break;

		}

		if (fieldType != 16 && fieldType != 15) {
			if (ent.GetFieldChoiceType(fieldName) == 1L) {
				parm.getDescriptor().setNonChoicesAllowed(false);
			}
		}

	} catch (CQException ex) {
		parm.setMessageText(ex.getMessage());
	} catch (ProviderException ex) {
		parm.setMessageText(ex.getMessage());
	}
}

protected void removeFromTable(Artifact artifact) {
	EntityLockTable.remove(((CQArtifact)artifact), this);
}

/** Fires the named hook with the given parameter. 
 * @param  String hookName - name of the hook
 * @param  String parm - parameter passed to the hook
 * @return ActionResult with tracing information
 */
public ActionResult fireHook(String hookName, String parm) throws ProviderException {
	ActionResult result = CoreFactory.eINSTANCE.createActionResult();
	try {
		CQEntity ent = getCQEntity();
		
		if (!ent.IsEditable()) {
			ent.EditEntity(getName());
		}
	
    	LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity." + "FireNameHook() -- hookName = " + "\"" + hookName + "\"", null);		
		result.setMessage(ent.FireNamedHook(hookName, parm));
		return result;
	} catch (CQException ex) {
		throw new ProviderException(ex.getMessage(), 1);
	}
}

/**
 * Method getCQEntity.
 * @return CQEntity - underlying entity for the action
 */
protected CQEntity getCQEntity() throws ProviderException {
	return ((CQArtifact)artifact).getCQEntity();
}

/** Fires the named hook with no parameters. 
 * @param  String name - name of the hook type
 * @return ActionResult with tracing information
 */
public ActionResult fireHook(String name) throws ProviderException {
	return fireHook(name, "");
}

/**
 * Method getEntityFieldValue. Very useful method for getting the value of 
 * an underlying CQ field value in the entity. Returns underlying CQ field
 * value.
 * @param fieldName
 * @return String - underlying field value
 */
public String getEntityFieldValue(String fieldName) {
	try {
		if (((CQArtifact)artifact).getCQEntity() != null) {
            LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity." + "GetFieldStringValue(\""+ fieldName + "\")", null);
		}
		return ((CQArtifact) artifact).getCQEntity().GetFieldStringValue(fieldName);
	} catch (CQException ex) {
		CQExceptionHandler.handleConnectionException(ex, getProviderLocation());
	}
	return "";
}

/* Returns the names of the fields whose current values are invalid.
 * The list is empty if the entity is null or not editable.
 * @return EList - list of invalid field names.
 */
protected EList getInvalidFieldNames(CQEntity ent) {
	EList list = new BasicEList();
	CQFieldInfos fields;
	CQFieldInfo info;
	
	try {
		if ( ent == null || !ent.IsEditable() )
			return list;
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling entity." + "GetInvalidFieldValues()", null);
        fields = ent.GetInvalidFieldValues();
	

		for (int i=0; i < fields.Count(); i++) {
			info = fields.Item(i);
			list.add(info.GetName());
		}
	} catch (CQException ex) {
		CQExceptionHandler.handleConnectionException(ex, getProviderLocation());
		ex.printStackTrace();
	}
	return list;
}

public ProviderLocation getProviderLocation() {
	return artifact.getProviderLocation();
}

public void setCommit( boolean commit ){
    this.commit = commit;
}

private FormNotebook getFormNotebook() throws CQException {
    if (formNotebook == null) {
        try {
            formNotebook = FormNotebookFactory.getInstance().buildNotebook((CQArtifact)artifact, false);
        } catch (Exception ex) {           
            throw new CQException(ex.getMessage());
        }
    }
            
    return formNotebook;    
}

private void checkEntity(CQArtifact artifact) throws ProviderException{
    EntityLockTable.checkForCCMod(artifact, this);
    EntityLockTable.add(artifact, this);
}

protected List getFieldsUpdatedSetValue(CQEntity ent) throws CQException {
		List fields = new Vector();
		CQFieldInfo info;
		CQFieldInfos infos = ent.GetFieldsUpdatedThisSetValue();
		
		for (int i=0; i<infos.Count(); i++) {
			info = infos.Item(i);
			fields.add(info.GetName());
		}
		return fields;
	}

	protected ActionResult setEntityField(CQEntity ent, String fieldName, String value) {
		ActionResult result = CoreFactory.eINSTANCE.createActionResult();
		String originalValue = "";
		int type = 0;
		
		try {
			originalValue = ent.GetFieldStringValue(fieldName);
			CQSessionHelper.getCQSession(getProviderLocation());
			if (StringUtil.equals(ent.GetFieldStringValue(fieldName), value, 15)) {
				return result;
			}

			type = ((CQArtifactType) getArtifactType()).getFieldDefType(fieldName);
			if (type == 7) {
				return result;
			}

			// Multi-way reference fields must be handled differently
			if (type == 6)
			{
				final String VALUE_SEPARATOR = "\n";									
				List currentTokens = new ArrayList();
				StringTokenizer st = new StringTokenizer(value, VALUE_SEPARATOR);
				while (st.hasMoreTokens()) { 
					currentTokens.add(st.nextToken());
				}

				handleReferenceListField(ent, fieldName, currentTokens);				
			} else {
				ent.SetFieldValue(fieldName, value);
			}
			
			// retrieve the Message for this field set operation.
			// remember to call detach on the temp CQFieldInfo because this won't be garbage collected
			// without it
			CQFieldInfo info = ent.GetFieldValue(fieldName);
			String message = info.GetMessageText();
			info.detach();
			if (message.length()	 > 0) {
				result.setReasonCode(-1);
				result.setMessage(message);
			} 
			updatedParms.put(fieldName, value);
			
		} catch (Exception ex) {
		    if (!CQExceptionHandler.handleConnectionException(ex, getProviderLocation())) {
				result.setReasonCode(1);
				result.setMessage(ex.getMessage());				
		    }
		}
		return result;
	}

	protected ActionResult setEntityFieldWithoutValidating(CQEntity ent, String fieldName, String value) {
		ActionResult result = CoreFactory.eINSTANCE.createActionResult();
		String originalValue = "";
		int type = 0;
		
		try {
			originalValue = ent.GetFieldStringValue(fieldName);
			CQSessionHelper.getCQSession(getProviderLocation());
			if (StringUtil.equals(ent.GetFieldStringValue(fieldName), value)) {
				return result;
			}

			type = ((CQArtifactType) getArtifactType()).getFieldDefType(fieldName);
			if (type == 7) {
				return result;
			}

			// Multi-way reference fields must be handled differently
			if (type == 6)
			{
				final String VALUE_SEPARATOR = "\n";									
				List currentTokens = new ArrayList();
				StringTokenizer st = new StringTokenizer(value, VALUE_SEPARATOR);
				while (st.hasMoreTokens()) { 
					currentTokens.add(st.nextToken());
				}

				handleReferenceListField(ent, fieldName, currentTokens);				
			} else {
				ent.SetFieldValueWithoutValidatingFields(fieldName, value);
			}
			
			// retrieve the Message for this field set operation.
			CQFieldInfo info = ent.GetFieldValue(fieldName);
			String message = info.GetMessageText();
			info.detach();
			if (message.length()	 > 0) {
				result.setReasonCode(-1);
				result.setMessage(message);
			} 
			updatedParms.put(fieldName, value);
			
		} catch (Exception ex) {
		    if (!CQExceptionHandler.handleConnectionException(ex, getProviderLocation())) {
				result.setReasonCode(1);
				result.setMessage(ex.getMessage());				
		    }
		}
		return result;
	}

	private void handleReferenceListField(CQEntity ent, String fieldName, List currentTokens) throws CQException {
		List removeList = new ArrayList();
		List addList = new ArrayList();

//		Get the current value of the entity field and fill-in an array with the items
		String[] values = ent.GetFieldStringValueAsList(fieldName);
				
		// get a list of the values to remove. if the current field value is not
		// contained in the current list then remove it
		for (int i = 0; i < values.length; i++)
			if (!currentTokens.contains(values[i]))	 
				removeList.add(values[i]);

		// get a list of the values to add. If the current value is not in the
		// list then add it
		List oldList = Arrays.asList(values);
		for (int i = 0; i < currentTokens.size(); i++)
			if (!oldList.contains(currentTokens.get(i)))
				addList.add(currentTokens.get(i));

		if (!addList.isEmpty()) {
			String[] addArray = new String[addList.size()];
			addArray = (String[]) addList.toArray(addArray);
			ent.AddFieldValues(fieldName, addArray, true);
		}								
		
		if (!removeList.isEmpty()) {
			String[] removeArray = new String[removeList.size()];
			removeArray = (String[]) removeList.toArray(removeArray);
			ent.DeleteFieldValues(fieldName, removeArray, true);
		}
		
	}
	
	private void revertFieldValue(CQEntity entity, String fieldName, String originalValue) {
		try {
			entity.SetFieldValue(fieldName, originalValue);
		} catch (CQException ex) {
		}
	}

protected ActionResult setEntityField(CQEntity ent, Parameter parameter) {
 		try {
			String fieldName = parameter.getProviderFieldName();
			int type = ((CQArtifactType) getArtifactType()).getFieldDefType(fieldName);

			if (type == 6 && parameter instanceof CQParameter && isBatch() ) {
				String mergedValue = diff(((CQParameter)parameter).getOriginalValue(), parameter.getValue().toString(), getEntityFieldValue(fieldName));

				return setEntityField(ent, fieldName, mergedValue);
			}
		} catch (ProviderException ex) {
		}
 		
 		return setEntityField(ent, parameter.getProviderFieldName(), parameter.getValue().toString());
	}
	
	private void initReferenceListField(CQEntity ent, String fieldName) throws CQException {
//		Get the current value of the entity field and fill-in an array with the items
		String[] values = ent.GetFieldStringValueAsList(fieldName);
			
		for (int i = 0; i < values.length; i++)
			ent.DeleteFieldValue(fieldName, values[i]);
	}

protected void removeFromTable(EList artifacts) {
	EntityLockTable.remove(artifacts, this);
}
	
public ActionResult setEntityField(String name, String value) {
	return setEntityField(((CQArtifact)getArtifact()).getCQEntity(), name, value);
}

public ActionResult setEntityFieldWithoutValidating(String name, String value) {
	return setEntityFieldWithoutValidating(((CQArtifact)getArtifact()).getCQEntity(), name, value);
}

private ActionResult canPerformAction(Artifact artifact) {
	if (artifact == null) {
		return CoreFactory.eINSTANCE.createActionResult();
	}
	EList list = new BasicEList();
	list.add(artifact);
	return canPerformAction(list);
}

/**
 * 
 * @param arts input list if artifacts to perform action on.
 */
public ActionResult canPerformAction(EList arts) {
	ActionResult ar = CoreFactory.eINSTANCE.createActionResult();
	if (arts == null)
		return ar;
	Iterator ii = arts.iterator();

	while (ii.hasNext()) {
		try {
			EntityLockTable.checkForCCMod(((CQArtifact) ii.next()), this);
		} catch (ProviderException ex) {
			ar.setMessage(ex.getMessage());
			ar.setReasonCode(1);
			removeFromTable(arts);
			return ar;
		}
	}
	return ar;
}

protected String findModifyActionName(CQEntity ent) throws CQException, ProviderException {
	String [] actionNames = ent.GetLegalActionDefNames();
	CQEntityDef entityDef = ent.GetSession().GetEntityDef(ent.GetEntityDefName());

	for(int i = 0; i < actionNames.length; i++) {
		//Modify Action
		if(entityDef.GetActionDefType(actionNames[i]) == 2L) {
		    return actionNames[i];
		}
	}
	throw new ProviderException(Messages.getString("CQAction.modifyActionNameNotFound.error"), 1);
}

protected ArtifactType getArtifactType() {
	return artifact.getProviderLocation().getArtifactType(artifact.getArtifactType().getTypeName());
}

/**
 * Method setParameterValue.
 * Set the value of a single parameter
 * @param parm
 * @param list
 * @return ActionResult indicating the success and possibly problems with the set operation
 */
public ActionResult setParameterValue(Parameter parm, ParameterList list, EList artifacts) {		
	return setEntityField(((CQArtifact)getArtifact()).getCQEntity(), parm);	
}

protected void refreshParameters(CQEntity ent, EList parameterList) {
	Iterator ii = parameterList.iterator();
	while (ii.hasNext()) {
		Parameter parm = (Parameter)ii.next();
		refreshParm(parm, ent);
	}
}

public void refreshParameters(EList parameterList) throws ProviderException {
	try {
        CQEntity ent = ((CQArtifact)getArtifact()).getCQEntity();
		if (!ent.IsEditable()) 
			ent.EditEntity( getName() );
		checkEntity((CQArtifact)getArtifact());
		refreshParameters(ent, parameterList);
	} catch (CQException ex) {
		throw new ProviderException(ex.getMessage(), 1);
	}
}

public EList getInvalidFieldNames() {
	return getInvalidFieldNames(((CQArtifact)getArtifact()).getCQEntity());
}

public HashMap getUpdatedParms() {
	return updatedParms;
}

private List createJavaListFromReferenceList(String value) {
	List valueList = new Vector();
	
	StringTokenizer st = new StringTokenizer(value, "\n");
	while (st.hasMoreTokens()) { 
		valueList.add(st.nextToken());
	}
	
	return valueList;
}


private String createReferenceListValueFromJavaList(List list) {
	String retValue = "";
	Iterator ii = list.iterator();
	while (ii.hasNext()) {
		retValue += ii.next() + "\n";
	}
	
	return retValue.trim();
}


private String diff(String ancestorValue, String leftValue, String rightValue) {
	if (leftValue.equals(rightValue))
		return rightValue;

	if (ancestorValue == null) {
		return leftValue;
	}

	List ancestorList = createJavaListFromReferenceList(ancestorValue);
	List leftList = createJavaListFromReferenceList(leftValue);
	List rightList = createJavaListFromReferenceList(rightValue);

	// a vector variant that ensures that no object is added twice
	List allItems = new Vector() {
		public synchronized boolean addAll(Collection items) {
			Iterator ii = items.iterator();
			while(ii.hasNext()) {
				Object obj = ii.next();
				if (!contains(obj))
					add(obj);
			}
			
			return true;
		}	
	};
	
	allItems.addAll(ancestorList);
	allItems.addAll(leftList);
	
	Iterator ii = allItems.iterator();
	while(ii.hasNext()) {
		String item = (String)ii.next();
		if (!leftList.contains(item)) {
			if (rightList.contains(item)) {
				rightList.remove(item);
			}
		}
		else {
			// add items newly selected on the left that the right does not have yet
			if (!ancestorList.contains(item) && !rightList.contains(item)) {
				rightList.add(item);
			}
		}
	}
	
	return createReferenceListValueFromJavaList(rightList);
}} //CQActionImpl
