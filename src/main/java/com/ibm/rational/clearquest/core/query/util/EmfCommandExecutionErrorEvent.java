package com.ibm.rational.clearquest.core.query.util;

/**
 * Describes a command on the query tree that failed: a title and a message for the user, and
 * the exception that caused it.
 */
public class EmfCommandExecutionErrorEvent 
{
	private String title_;
	private String message_;
	private Throwable cause_;

	/**
	 * Each argument is stored as given, null included.
	 */
	public EmfCommandExecutionErrorEvent(String title, String message, Throwable cause)
	{
		title_ = title;
		message_ = message;
		cause_ = cause;
	}

	public String getTitle()
	{
		return title_;
	}

	public String getMessage()
	{
		return message_;
	}

	/**
	 * The exception given to the constructor, or null if none was given.
	 */
	public Throwable getCause()
	{
		return cause_;
	}
}
