package com.ibm.rational.clearquest.core.dctprovider.actions;

import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.impl.ActionImpl;

import org.eclipse.emf.common.util.EList;

/**
 * Base class of the provider-level actions (actions that are not bound to a record, such as
 * registering or removing database sets). The host asks for the parameter list, lets the user fill
 * it, then calls doAction with that same list, which runs doActionInternal.
 */
public abstract class ProviderAction extends ActionImpl
{

    /**
     * The parameter list built by getParameterList; subclasses create it once and keep their own
     * references to its parameters.
     */
    protected ParameterList parmList = null;

    /**
     * @param actionName the name of the action, returned by getName()
     */
    public ProviderAction(String actionName)
    {
        // Only the name is set here; parmList stays null until a subclass's getParameterList
        // builds it.
        super();
        // name is the inherited field that getName() returns; whatever the superclass constructor
        // left there is replaced.
        name = actionName;
    }

    /**
     * Runs the action with the parameters of the list returned by getParameterList.
     */
    public abstract ActionResult doActionInternal(EList artifacts, ParameterList parms, ProviderLocation provider) throws ProviderException;

    /**
     * Returns the parameters the user fills before the action runs.
     */
    public abstract ParameterList getParameterList(EList artifacts, ProviderLocation provider) throws ProviderException;

}
