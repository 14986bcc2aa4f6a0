package com.ibm.rational.clearquest.core.dctprovider.impl;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the externalized strings of this package, in the default locale or in the root locale.
 */
public class Messages 
{
	private static final String BUNDLE_NAME = "com.ibm.rational.clearquest.core.dctprovider.impl.cqcoreDctproviderImpl";
	/**
	 * Uses the default locale; a missing bundle fails when the class is loaded.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	// ENGLISH_RESOURCE_BUNDLE is the root-locale bundle, used for getting
	//  	English versions of strings;
	private static final ResourceBundle ENGLISH_RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, new Locale(""));

	private Messages()
	{
	}

	public static String getString(String key) 
	{
		try 
		{
			// Only a missing key is caught. A null key still throws NullPointerException from
			// ResourceBundle.
			return RESOURCE_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			// A missing key yields the key between exclamation marks instead of throwing.
			return new StringBuffer().append('!').append(key).append('!').toString();
		}
	}

	// getEnglishString() is used for getting
	//  	English versions of strings from the root-locale bundle;
	public static String getEnglishString(String key) 
	{
		try 
		{
			// Falls back like getString: a missing key comes back as "!key!".
			return ENGLISH_RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) 
		{
			return new StringBuffer().append('!').append(key).append('!').toString();
		}
	}
}
