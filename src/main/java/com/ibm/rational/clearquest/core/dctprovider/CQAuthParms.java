package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.AuthParameterList;
import com.ibm.rational.dct.artifact.core.Parameter;

/**
 * A representation of the model object '<em><b>CQ Auth Parms</b></em>': login parameters with the
 * user database as an extra parameter named "db".
 */
public interface CQAuthParms extends AuthParameterList {

    /**
     * The parameter named "db" that carries the user database, beside the inherited login
     * parameters.
     */
    Parameter getDb();

} // CQAuthParms
