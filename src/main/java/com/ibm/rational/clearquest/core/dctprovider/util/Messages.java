/*
 * Looks up localized strings in this package's resource bundle for the default locale; a missing
 * key yields the key wrapped in exclamation marks, such as "!x!" for key "x".
 */
package com.ibm.rational.clearquest.core.dctprovider.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages 
{
	private static final String BUNDLE_NAME = "com.ibm.rational.clearquest.core.dctprovider.util.cqcoreDctproviderUtil";
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages()
	{
	}

	public static String getString(String key) 
	{
		try 
		{
			return RESOURCE_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			return new StringBuffer().append('!').append(key).append('!').toString();
		}
	}
}
