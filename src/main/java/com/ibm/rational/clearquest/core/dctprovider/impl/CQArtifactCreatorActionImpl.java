package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactCreatorAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.notebook.FormNotebookFactory;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.formfield.FormField;
import com.ibm.rational.dct.core.formfield.FormNotebook;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Display;

public class CQArtifactCreatorActionImpl extends CQActionImpl implements CQArtifactCreatorAction
{
	
	/**
	 * Records whether the user has validated without errors since a field was last set.
	 * 
	 */
	private boolean validated = false;

    public void revert(Artifact art) throws CQException
    {
    }
    
    /**
     * The default constructor for <code>CQArtifactCreatorActionImpl</code>
     */
    protected CQArtifactCreatorActionImpl()
    {
        super();
    }
    
    CQEntity cqEntity = null;
    CQArtifactType artType = null;
    ProviderLocation provLoc = null;
    String typeName = null;
    
    protected CQArtifactCreatorActionImpl(CQArtifactType type, ProviderLocation providerLocation) throws ProviderException
    {
        super(type.getTypeName()+"Submit", 1);
        this.typeName = type.getTypeName();
        this.artType = type;
        this.provLoc = providerLocation;
    }
    
    public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException
    {
        if ( this.parmList == null )
            initParmList();
        return this.parmList;

    }
    
    /**
     * Initializes the parameter list.
     * @throws ProviderException
     */
    protected void initParmList() throws ProviderException
    {
    	LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Initializing parameters for "+getName()+" action...", null);
    	
        CQEntity ent = getCQEntity();
        FormNotebook noteBook = null;
        try
        {
            // Get the notebook definition.
            try
            {
            	LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Getting FormNoteBook...", null);
                noteBook = getFormNotebook();               
            }
            catch (Exception ex)
            {
                throw new CQException(ex.getMessage());
            }
            CQAuth auth = (CQAuth) this.provLoc.getAuthentication();
            
            List invalidFields = getInvalidFieldNames(this.cqEntity); //determine if mandatory or not
            CQEntityDef entDef = auth.getCQSession().GetEntityDef(this.cqEntity.GetEntityDefName());
            this.parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
            
            LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Converting form fields to parameters...", null);
            for (Iterator iter = noteBook.getAllFields().iterator(); iter.hasNext();)
            {
                FormField formField = (FormField) iter.next();
                int formType = formField.getUI().getUIType().getValue();
                int fieldType = formField.getDescriptor().getType().getValue();
                String fieldName = formField.getProviderFieldName();
                
                String name = formField.getName();
                
                // The field may have been deleted.
                if (fieldName == null)
                    continue;
                    
                switch (formType)
                {
                // These form types get no parameter.
                case 13:
                case 21:
                case 22:
                case 23:
                    break;
                    
                default:
                    boolean readOnly = cqEntity.GetFieldRequiredness(fieldName) == 3;
                    boolean required = invalidFields.contains(formField.getProviderFieldName());
                    
                    cqEntity.GetFieldValue(fieldName);
                    
                    ParameterDescriptor parmDesc = CoreFactory.eINSTANCE.createParameterDescriptor();
                    
                    CQParameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
                    parm.setCQEntity(cqEntity);
                    parmList.getParameterList().add(parm);
                    parm.setProviderFieldName(formField.getProviderFieldName());
                    parm.setName(name);
                    parm.setDescriptor(parmDesc);
                    parm.getUI().setLabel(formField.getUI().getLabel());
                    parmDesc.setRequired(required);
                    parmDesc.setType(new CQAttributeType(fieldType, ""));
                    parmDesc.setName(name);
                    parm.setReadOnly(readOnly);
                    
                    String fieldValue = this.cqEntity.GetFieldStringValue(fieldName);
                    if ( fieldValue != null )
                    {
                    	parm.setValue(fieldValue);
                    	parm.getValue().setModified(false);
                    }
                    
                    if (readOnly)
                    {
                        break;
                    }
                    
                    switch (formType)
                    {
                    // These form types take no choice list.
                    case 2:
                    case 7:
                    case 12:
                        break;
                        
                    default:
                        parm.getDescriptor().getChoicesList().clear();
                        String[] choices = ent.GetFieldChoiceList(fieldName);
                        parm.setChoiceListType((int)ent.GetFieldChoiceType(fieldName));
                        if (choices != null)
                        {
                            if ( choices.length > 0 )
                            {
                                parm.getDescriptor().getChoicesList().add("");
                            }
                            
                            for (int i = 0; i < choices.length; ++i)
                            {
                                parm.getDescriptor().getChoicesList().add(choices[i]);
                            }
                        }
                        break;
                    }
                    
                    try
                    {
                        String helpText = entDef.GetFieldHelpText(fieldName);
                        
                        // All fields have a help provider, but not every parm associated with
                        // a help provider has text.
                        if (helpText != null && helpText.length() > 0)
                        {
                            HelpProvider help = CoreFactory.eINSTANCE.createHelpProvider();
                            help.setHelpText(helpText);
                            parm.setHelp(help);
                            parm.getUI().setHoverText(helpText);
                        }
                        
                        // Choice type 1 allows only values from the choice list.
                        if (cqEntity.GetFieldChoiceType(fieldName) == 1)
                        {
                            parm.getDescriptor().setNonChoicesAllowed(false);
                        }
                    }
                    catch (CQException e)
                    {
                        // Help text and choice type are optional.
                    }
                    
                    checkFormField(parm, formType);
                    
                    switch (fieldType)
                    {
                    case 2:
                    	parm.getDescriptor().setMultiLines(true);
                        break;
                        
                    default:
                        break;
                    }
                    
                    break; // around switch
                }
                
            }
            
        }
        catch (CQException e)
        {
            try
            {
                
                if (cqEntity != null && cqEntity.IsEditable())
                {
                	LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Revert()", null);
                    cqEntity.Revert();
                }
            }
            catch (CQException ignore)
            {
            }
            throw new ProviderException(e.getMessage(), 1);
        }
    }    
    
    /*
     * @generated This field/method will be replaced during code generation 
     */
    protected EClass eStaticClass()
    {
        return DctproviderPackage.eINSTANCE.getCQArtifactCreatorAction();
    }

    /*
     * @generated This field/method will be replaced during code generation 
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 0:
            return getName();
        case 3:
            if (resolve) return getArtifact();
            return basicGetArtifact();
        case 4:
            return new Integer(getType());
        }
        return eDynamicGet(eFeature, resolve);
    }

    /*
     * @generated This field/method will be replaced during code generation 
     */
    public void eSet(EStructuralFeature eFeature, Object newValue)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 3:
            setArtifact((Artifact)newValue);
            return;
        case 4:
            setType(((Integer)newValue).intValue());
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /*
     * @generated This field/method will be replaced during code generation 
     */
    public void eUnset(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 3:
            setArtifact((Artifact)null);
            return;
        case 4:
            setType(TYPE_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }
    
    /*
     * @generated This field/method will be replaced during code generation 
     */
    public boolean eIsSet(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
        case 0:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case 3:
            return artifact != null;
        case 4:
            return type != TYPE_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

	public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider) 
	throws ProviderException
	{
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Starting to perform "+getName()+"...", null);
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Setting entity field values...", null);
		String results = "";

		try
		{
			// Write the form fields values back to the entity.
			for (Iterator iter = parms.getParameterList().iterator(); iter.hasNext();)
			{
                Parameter parm = (Parameter) iter.next();
                if ( parm.isReadOnly() )
                	continue;
                if ( parm.getValue().isModified() )
                {
	                ParameterDescriptor descriptor = (ParameterDescriptor)parm.getDescriptor();
	                
	                ActionResult setResult = setEntityField( this.cqEntity, parm);
	                if ( setResult.getReasonCode() == 1 )
	                	results += setResult.getMessage() + "\n";
	                this.validated = false;
                }
			}
			ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
			if ( this.cqEntity == null )
			{
				actionResult.setReasonCode(1);
				return actionResult;
			}
			
			// Validate the entity unless validate() passed since a field was last set.
			if (! this.validated)
			{
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Validate()", null);
				results += cqEntity.Validate();
			}
    
			if (results.equals(""))
			{
				String id = "";
				try
				{
					id = this.cqEntity.GetFieldStringValue("id");
				}
				catch (CQException e)
				{
					id = this.cqEntity.GetDisplayName();
				}
				if ( id.trim().length() == 0)
				{
					results += MessageFormat.format(Messages.getString("CQArtifactCreatorActionImpl.actionSuccess.withoutid"), new String[]{this.typeName});
				}
				else
				{
					results += MessageFormat.format(Messages.getString("CQArtifactCreatorActionImpl.actionSuccess.withid"), new String[]{this.typeName,id});
				}
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.Commit()", null);
				String commitResult = this.cqEntity.Commit();
				if ( commitResult.trim().length() > 0 )
				{
					actionResult.setReasonCode(1);
					results = commitResult;
				}
				else
				{
					//return artifact
					try {
						Artifact artifact = ((CQArtifactTypeImpl)this.artType).getArtifactByDbId(this.cqEntity.GetDbId());
						actionResult.getReturnValueList().add(artifact);
					} catch (CQException ex) {}
				}
			}
			else
			{
				actionResult.setReasonCode(1);
			}
            actionResult.setMessage(results);
            actionResult.setAssocAction(this);
            return actionResult;
		}
		catch (CQException e)
		{
			throw new ProviderException(e.getMessage(), 1);
		}
		finally
		{
			this.validated = false;
		}
	}

	public ActionResult fireHook(String hookName) throws ProviderException
    {
        ActionResult result = CoreFactory.eINSTANCE.createActionResult();
        try
        {
        	LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqEntity.FireNameHook() -- hookName = "+hookName, null);
            result.setMessage(cqEntity.FireNamedHook(hookName, ""));
            return result;
        }
        catch(CQException ex)
        {
            throw new ProviderException(ex.getMessage(), 1);
        }
    }

    public String getEntityFieldValue(String fieldName)
    {
        try
        {
            if ( this.cqEntity == null)
                return "";
            return this.cqEntity.GetFieldStringValue(fieldName);
        }
        catch (CQException e)
        {
            return "";
        }
    }

    public CQEntity getCQEntity() throws ProviderException
    {
        // Build a new entity only if there is none or the last one is detached.
        if ( this.cqEntity == null || this.cqEntity.isDetached())
        {
            try
            {
                CQAuth auth = (CQAuth) this.provLoc.getAuthentication();
                LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqSession.BuildEntity()", null);
                this.cqEntity = auth.getCQSession().BuildEntity(this.artType.getTypeName());
            }
            catch (CQException e)
            {
                throw new ProviderException(e.getMessage(), 1);
            }
            
        }
        return this.cqEntity;
        
    }

    public EList getInvalidFieldNames()
    {
        try
        {
            return getInvalidFieldNames(getCQEntity());
        }
        catch (ProviderException e)
        {
            return new BasicEList();
        }
        
    }

    /**
     * Gets the form notebook for the artifact type of this action.
     * 
     * @return The form notebook.
     * 
     * @exception Exception If the notebook cannot be built.
     */
    FormNotebook getFormNotebook() throws Exception
    {
        // Get the forms model.
        if (this.formNotebook == null)
            this.formNotebook = FormNotebookFactory.getInstance().buildNotebook(this.artType);
            
        return this.formNotebook;
    }
    
    /**
     * Set field-value pairs for creation of this action.
     * @param fieldName
     * @param value
     *
     */
    public ActionResult setEntityField(String fieldName, String value)
    {
        try
        {
            return setEntityField(getCQEntity(), fieldName, value);
        }
        catch (ProviderException e)
        {
            ActionResult result = CoreFactory.eINSTANCE.createActionResult();
            result.setReasonCode(1);
            result.setMessage(e.getMessage());
            return result;
        }
    }
    

    public ActionResult setEntityFieldWithoutValidating(String fieldName, String value)
    {
        try
        {
            return setEntityFieldWithoutValidating(getCQEntity(), fieldName, value);
        }
        catch (ProviderException e)
        {
            ActionResult result = CoreFactory.eINSTANCE.createActionResult();
            result.setReasonCode(1);
            result.setMessage(e.getMessage());
            return result;
        }
    }
    
    public void clearAllValues() throws ProviderException 
    {
        try
        {
            if ( this.cqEntity == null || ! this.cqEntity.IsEditable() )
                return;
            
            String[] fieldNames = this.cqEntity.GetFieldNames();
            for ( int i = 0; i < fieldNames.length; i++)
            {
                int fieldType = (int) this.cqEntity.GetFieldType(fieldNames[i]);
                // Field type 7 is left untouched.
                if ( fieldType != 7 )
                {
                    try
                    {
                        this.cqEntity.SetFieldValue(fieldNames[i], "");
                    }
                    catch (CQException ex)
                    {
                        
                    }
                }
            }
        }
        catch (CQException ex)
        {
            throw new ProviderException(ex.getMessage(), 1);
        }
    }
    
	protected ArtifactType getArtifactType()
	{
		return this.artType;
	}

	public ActionResult setParameterValue(Parameter parm, ParameterList list, EList artifacts)
	{

		try
		{
			this.validated = false;
			return setEntityField(this.getCQEntity(), parm);
		}
		catch (ProviderException e)
		{
			ActionResult result = CoreFactory.eINSTANCE.createActionResult();
			result.setReasonCode(1);
			result.setMessage(e.getMessage());
			return result;
		}
		
	}

    public void refreshParameters(EList parameterList) throws ProviderException
    {
    	CQSessionHelper.getCQSession(getProviderLocation());
        refreshParameters(getCQEntity(), parameterList);
    }
    
    
    public ProviderLocation getProviderLocation()
    {
    	return this.provLoc;
    }
    
    public void handleSessionRestored(CQArtifactType artifactType)
    {
        this.artType = artifactType;
    }

    public String validate()
    {
    	try
        {
        	String results = getCQEntity().Validate();
        	this.validated = results.equals("");
        	return results;
        }
		catch (Exception e)
        {
            return e.getMessage();
        }
	}

    private boolean hasBeenValidated()
    {
    	return this.validated;
    }

	
    public void handlePreSessionExpired()
    {
            try
            {
            	if (this.cqEntity != null)
                {
            		this.cqEntity.Revert();
            		this.cqEntity.detach();
                }
            }
            catch (Exception ignore) { }
            this.cqEntity = null;
    }
    
    public void handlePostSessionExpired()
    {
        this.cqEntity = null;
    }
    
    /*
    (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize()
    {
        Display.getDefault().asyncExec(new Runnable()
        {
            public void run()
            {
                if ( cqEntity != null && !cqEntity.isDetached())
                {
                	cqEntity.detach();
                }
            }
        } );
    }

}
