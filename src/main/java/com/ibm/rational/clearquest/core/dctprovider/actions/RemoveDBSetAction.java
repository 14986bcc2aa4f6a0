/*
 * Drops one or more database sets named by the user through one admin session and gathers
 * per-entry failures into a single ActionResult. getParameterList must run first, since it creates
 * the dbSetName parameter whose value doActionInternal reads as a list of names. Each name is
 * dropped in turn, and a failure does not stop the loop. Only failing names get a nested result,
 * so a run where every drop succeeds returns a result with no nested entries and no reason code
 * set here.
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

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class RemoveDBSetAction extends ProviderAction
{

    public static final String ACTION_NAME = "removeDBSetAction";
    public static final String DB_SET_NAME_PARM_NAME = "dbSetName";
    
    private CQParameter dbSetName;
    
    public RemoveDBSetAction()
    {
        super(ACTION_NAME);
    }
    
    public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider) throws ProviderException
    {
        ActionResult result = CoreFactory.eINSTANCE.createActionResult();
        CQAdminSession session = new CQAdminSession();
        // The parameter value must hold an EList whose elements are String names, because each
        // element is cast to String in the loop.
        EList valueList = (EList)dbSetName.getValue().getValue();
        Iterator iter = valueList.iterator();
        
        try
        {
        while(iter.hasNext())
        {
            String dbSetName = (String) iter.next();
            ActionResult nestedResult = CoreFactory.eINSTANCE.createActionResult();
            String resultMessage = "";
            try 
            {
                // A non-empty returned message counts as a failure, the same as an exception.
                // After an exception resultMessage stays empty, so each failing name adds exactly
                // one nested result.
                resultMessage = session.InstallDropDbSetEx(dbSetName);
            } catch (CQException ex) 
            {
                nestedResult.setReasonCode(1);
                nestedResult.setMessage(ex.getMessage());
                result.setReasonCode(1);
                result.getNestedResultList().add(nestedResult);
            }
            // For names a, b and c where only b returns text, the result gets reason code 1 and
            // one nested entry carrying b's message.
            if ( resultMessage.length() > 0 )
			{
				nestedResult.setReasonCode(1);
				nestedResult.setMessage(resultMessage);
				result.setReasonCode(1);
				result.getNestedResultList().add(nestedResult);
			}
        }
        }
        finally
        {
        	// The session is shared by all entries and released once at the end.
        	if ( session != null )
            {
        		session.detach();
                session = null;
            }
        }
        
        return result;
        
    }

    public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException
    {
        // The list and its one parameter are created once and then reused. The label text is
        // looked up under the AddDBSetAction message key.
        if (parmList == null)
        {
            parmList = DctproviderFactory.eINSTANCE.createCQParameterList();
            dbSetName = DctproviderFactory.eINSTANCE.createCQParameter();
            dbSetName.setDescriptor(CoreFactory.eINSTANCE.createParameterDescriptor());
            dbSetName.setName(DB_SET_NAME_PARM_NAME);
            dbSetName.getUI().setLabel(CQCoreProviderActionsMessages.getString("AddDBSetAction.connectioName"));
            parmList.getParameterList().add(dbSetName);
        }
        return parmList;
    }
}
