/* Stand-in for the client framework's artifact model class AuthParameterListImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.Parameter;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>AuthParameterList</b></em>'.
 * The user id and password parameters are the ones named "userid" and "password".
 */
public class AuthParameterListImpl extends ParameterListImpl implements AuthParameterList {

    protected AuthParameterListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getAuthParameterList();
    }

    public Parameter getUserIdParameter() {
        return findParameter("userid");
    }

    public Parameter getPasswordParameter() {
        return findParameter("password");
    }

    protected Parameter findParameter(String parameterName) {
        Iterator i = getParameterList().iterator();
        while (i.hasNext()) {
            Parameter parm = (Parameter) i.next();
            if (parameterName.equals(parm.getName())) {
                return parm;
            }
        }
        return null;
    }

} // AuthParameterListImpl
