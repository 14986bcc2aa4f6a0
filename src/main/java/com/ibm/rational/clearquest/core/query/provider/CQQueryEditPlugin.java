package com.ibm.rational.clearquest.core.query.provider;

import java.net.MalformedURLException;
import java.net.URL;

import java.security.CodeSource;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.EMFEditPlugin;

/**
 * This is the central singleton for the query edit plug-in: the resource locator of the query
 * tree's item providers. Strings come from plugin.properties and images from icons/ below the
 * root of the class path entry that holds plugin.properties.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public final class CQQueryEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final CQQueryEditPlugin INSTANCE = new CQQueryEditPlugin();

	/**
	 * The name of the properties file at the root of the plug-in.
	 */
	private static final String PLUGIN_PROPERTIES = "plugin.properties"; //$NON-NLS-1$

	/**
	 * Create the instance. Keys not found here (those of the EMF.Edit superclasses, such as
	 * _UI_CreateChild_text) are looked up in EMF.Edit's own plug-in.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CQQueryEditPlugin() {
		super(new ResourceLocator [] {
			EMFEditPlugin.INSTANCE,
		});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * The plug-in runs without the platform here, so there is none.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the singleton instance.
	 * @generated NOT
	 */
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}

	/**
	 * Returns the root of the class path entry that holds plugin.properties; strings are read
	 * from plugin.properties there and an image key "full/obj16/X" from icons/full/obj16/X.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public URL getBaseURL() {
		if (baseURL == null) {
			URL propertiesURL = findPluginProperties();
			if (propertiesURL == null) {
				// without plugin.properties fall back to EMF's own search from the class location
				return super.getBaseURL();
			}
			String url = propertiesURL.toString();
			try {
				baseURL = new URL(url.substring(0, url.length() - PLUGIN_PROPERTIES.length()));
			} catch (MalformedURLException e) {
				return super.getBaseURL();
			}
		}
		return baseURL;
	}

	/**
	 * The plugin.properties of the class path entry this class was loaded from, else the first
	 * one the class loader finds.
	 * @generated NOT
	 */
	private URL findPluginProperties() {
		CodeSource codeSource = CQQueryEditPlugin.class.getProtectionDomain().getCodeSource();
		if (codeSource != null && codeSource.getLocation() != null) {
			try {
				String root = codeSource.getLocation().toString();
				URL candidate = root.endsWith(".jar") //$NON-NLS-1$
					? new URL("jar:" + root + "!/" + PLUGIN_PROPERTIES) //$NON-NLS-1$ //$NON-NLS-2$
					: new URL(codeSource.getLocation(), PLUGIN_PROPERTIES);
				candidate.openStream().close();
				return candidate;
			} catch (Exception e) {
				// not there; ask the class loader
			}
		}
		ClassLoader loader = CQQueryEditPlugin.class.getClassLoader();
		return loader == null 
			? ClassLoader.getSystemResource(PLUGIN_PROPERTIES) 
			: loader.getResource(PLUGIN_PROPERTIES);
	}
}
