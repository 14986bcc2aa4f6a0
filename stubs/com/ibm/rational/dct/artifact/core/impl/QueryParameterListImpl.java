/* Stand-in for the client framework's artifact model class QueryParameterListImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>QueryParameterList</b></em>'.
 */
public class QueryParameterListImpl extends EObjectImpl implements QueryParameterList {

    protected EList parameterList = null;

    protected QueryParameterListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getQueryParameterList();
    }

    public EList getParameterList() {
        if (parameterList == null) {
            parameterList = new EObjectResolvingEList(QueryParameter.class, this, CorePackage.QUERY_PARAMETER_LIST__PARAMETER_LIST);
        }
        return parameterList;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER_LIST__PARAMETER_LIST:
                return getParameterList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER_LIST__PARAMETER_LIST:
                getParameterList().clear();
                getParameterList().addAll((Collection) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unlike the generated class, whose eUnset override clears this list, this stub does not
     * override eUnset, so unsetting the parameter list feature is left to EObjectImpl.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER_LIST__PARAMETER_LIST:
                return parameterList != null && !parameterList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // QueryParameterListImpl
