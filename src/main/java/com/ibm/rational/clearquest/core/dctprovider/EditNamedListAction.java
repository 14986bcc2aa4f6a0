package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Action;

/**
 * A representation of the model object '<em><b>Edit Named List Action</b></em>': the location menu
 * entry through which the host lets the user edit the named lists.
 */
public interface EditNamedListAction extends Action {

} // EditNamedListAction
