/* Stand-in for the client framework's artifact model class ParameterListImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterList;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>ParameterList</b></em>'.
 */
public class ParameterListImpl extends EObjectImpl implements ParameterList {

    protected EList parameterList = null;

    protected ParameterListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getParameterList();
    }

    public EList getParameterList() {
        if (parameterList == null) {
            parameterList = new EObjectResolvingEList(Parameter.class, this, CorePackage.PARAMETER_LIST__PARAMETER_LIST);
        }
        return parameterList;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.PARAMETER_LIST__PARAMETER_LIST:
                return getParameterList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.PARAMETER_LIST__PARAMETER_LIST:
                getParameterList().clear();
                getParameterList().addAll((Collection) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.PARAMETER_LIST__PARAMETER_LIST:
                return parameterList != null && !parameterList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ParameterListImpl
