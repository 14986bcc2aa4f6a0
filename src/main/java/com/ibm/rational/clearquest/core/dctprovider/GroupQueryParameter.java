package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.rational.clearquest.cqjni.CQEntityDef;

/**
 * A representation of the model object '<em><b>Group Query Parameter</b></em>': a query parameter
 * for a reference field.
 */
public interface GroupQueryParameter extends QueryParameter {

    /**
     * The entity definition of the record type this parameter belongs to; a native definition
     * object, not a model class.
     */
    CQEntityDef getParentEntityDef();

    void setParentEntityDef(CQEntityDef value);

    ProviderLocation getProviderLocation();

    void setProviderLocation(ProviderLocation value);

} // GroupQueryParameter
