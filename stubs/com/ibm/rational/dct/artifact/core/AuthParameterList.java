/* Stand-in for the client framework's artifact model interface AuthParameterList; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * The parameters of a login: user id, password and provider specific ones.
 */
public interface AuthParameterList extends ParameterList {

    Parameter getUserIdParameter();

    Parameter getPasswordParameter();

} // AuthParameterList
