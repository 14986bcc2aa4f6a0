package com.ibm.rational.clearquest.core.dctprovider;

/**
 * A representation of the model object '<em><b>CQ Record Script</b></em>': an action of type 9
 * that runs the record script of its name on each record.
 */
public interface CQRecordScript extends CQAction {

} // CQRecordScript
