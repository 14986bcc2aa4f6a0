package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQRecordScript;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;

import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Record Script</b></em>': an action of type 9
 * that runs the record script of its name on each record.
 */
public class CQRecordScriptImpl extends CQActionImpl implements CQRecordScript {

    protected CQRecordScriptImpl(String initName) {
        super(initName, 9);
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQRecordScript();
    }

    /**
     * A record script takes no parameters.
     */
    public ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException {
        return null;
    }

    /**
     * Runs the script on each record. The result lists the records it ran on; the texts the
     * script returns are joined into the message.
     */
    public ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider)
            throws ProviderException {
        ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
        if (artifacts == null) {
            artifacts = new BasicEList();
        }
        StringBuffer messages = new StringBuffer();
        for (Iterator i = artifacts.iterator(); i.hasNext();) {
            CQArtifact art = (CQArtifact) i.next();
            setArtifact(art);
            try {
                CQEntity entity = art.getCQEntity();
                String result = entity.FireNamedHook(getName(), "");
                if (result != null && result.length() > 0) {
                    if (messages.length() > 0) {
                        messages.append("\n");
                    }
                    messages.append(result);
                }
                art.resetActionLists();
                actionResult.getReturnValueList().add(art);
            } catch (CQException e) {
                if (messages.length() > 0) {
                    messages.append("\n");
                }
                messages.append(e.getMessage());
                actionResult.setReasonCode(1);
            }
        }
        actionResult.setMessage(messages.toString());
        if (messages.length() > 0) {
            actionResult.setMessageMode(1);
        }
        actionResult.setAssocAction(this);
        return actionResult;
    }

} // CQRecordScriptImpl
