package com.ibm.rational.clearquest.core.query.util;

/**
 * Listener of the EmfCommandExecutionErrorDispatcher (the UI shows the error).
 */
public interface IEmfCommandExecutionErrorListener 
{
	/**
	 * Called on the thread that fires the error, with the dispatcher's lock not held.
	 */
	public void emfCommandExecutionError(EmfCommandExecutionErrorEvent event);
}
