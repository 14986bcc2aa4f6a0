package com.ibm.rational.clearquest.core.query.provider;

import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers for the
 * query package: it creates the item providers of folders and SQL queries.
 */
public class CQQueryItemProviderAdapterFactory extends CQItemProviderAdapterFactory {
	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.rational.clearquest.core.query.CQQueryFolder} instances.
	 */
	protected CQQueryFolderItemProvider cqQueryFolderItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.rational.clearquest.core.query.CQFreeFormQuery} instances.
	 */
	protected CQFreeFormQueryItemProvider cqFreeFormQueryItemProvider;

	public CQQueryItemProviderAdapterFactory() {
		// This factory answers for CQQueryPackage objects.
		super(CQQueryPackage.eINSTANCE);
	}

	/**
	 * Creates the item provider of the target's class; null for classes without one.
	 */
	protected Adapter createAdapter(Notifier target) {
		// Providers are created lazily and shared by all targets of a class. The folder test comes
		// first, so an object that is both gets the folder provider.
		if (target instanceof CQQueryFolder) {
			if (cqQueryFolderItemProvider == null) {
				cqQueryFolderItemProvider = new CQQueryFolderItemProvider(this);
			}
			return cqQueryFolderItemProvider;
		}
		if (target instanceof CQFreeFormQuery) {
			if (cqFreeFormQueryItemProvider == null) {
				cqFreeFormQueryItemProvider = new CQFreeFormQueryItemProvider(this);
			}
			return cqFreeFormQueryItemProvider;
		}
		// Other classes get no adapter, and adapt then returns null.
		return null;
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		// Only providers that were actually created are disposed.
		if (cqQueryFolderItemProvider != null) cqQueryFolderItemProvider.dispose();
		if (cqFreeFormQueryItemProvider != null) cqFreeFormQueryItemProvider.dispose();
	}

}
