package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Action;

/**
 * A representation of the model object '<em><b>Change Profile Action</b></em>': the location menu
 * entry through which the host lets the user change the user profile.
 */
public interface ChangeProfileAction extends Action {

} // ChangeProfileAction
