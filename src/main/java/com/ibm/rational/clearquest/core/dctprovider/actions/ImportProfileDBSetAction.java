/*
 * Registers a schema repository from a profile file the user picks, and reports the outcome as an
 * ActionResult. getParameterList builds the single file parameter that doActionInternal later
 * reads, so it must run first or profilePath is still unset. A new admin session is created on
 * each call, and the finally block detaches it before the result message is checked.
 */
package com.ibm.rational.clearquest.core.dctprovider.actions;

import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQException;

import org.eclipse.emf.common.util.EList;

public class ImportProfileDBSetAction extends ProviderAction
{

    public static final String ACTION_NAME = "importDBSetProfile";
    public static final String PROFILEPATH_PARM_NAME = "profilePath";
    
    private CQParameter profilePath;
    
    public ImportProfileDBSetAction()
    {
        super(ACTION_NAME);
    }
    
    public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider) throws ProviderException
    {
    	ActionResult result = CoreFactory.eINSTANCE.createActionResult();
        CQAdminSession session = new CQAdminSession();
        String resultMessage = "";
      
        try 
        {
      		// The returned text is kept and, if non-empty, treated as a failure below; the
      		// parameter value is passed in its string form.
      		resultMessage = session.RegisterSchemaRepoFromFile(profilePath.getValue().toString());
        } catch (CQException e) 
        {
            result.setReasonCode(1);
            result.setMessage(e.getMessage());           
        } 
        finally
        {
        	if ( session != null )
            {
        		session.detach();
                session = null;
            }
        }
        // A non-empty message from the registration sets reason code 1. After an exception the
        // message stays empty, so the exception text already set is not overwritten.
        if ( resultMessage.length() > 0 )
		{
			result.setReasonCode(1);
			result.setMessage(resultMessage);
		}
		return result;
    }

    public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException
    {
    	// The list is built once and reused on later calls, so profilePath is assigned only on the
    	// first call.
    	if (parmList == null)
        {
            parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
            profilePath = DctproviderFactory.eINSTANCE.createCQParameter();
            profilePath.setDescriptor(CoreFactory.eINSTANCE.createParameterDescriptor());
            profilePath.setName(PROFILEPATH_PARM_NAME);
            profilePath.getUI().setLabel(PROFILEPATH_PARM_NAME);
            profilePath.setFileResource(true);
            parmList.getParameterList().add(profilePath);
         }
        return parmList;
    }

}
