package com.ibm.rational.clearquest.core.query.report.provider;

import com.ibm.rational.clearquest.core.query.provider.CQItemProviderAdapterFactory;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers for the
 * report package of the query workspace: it creates the item providers of reports and report formats.
 */
public class ReportItemProviderAdapterFactory extends CQItemProviderAdapterFactory {
	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.rational.clearquest.core.query.report.Report} instances.
	 */
	protected ReportItemProvider reportItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.rational.clearquest.core.query.report.ReportFormat} instances.
	 */
	protected ReportFormatItemProvider reportFormatItemProvider;

	public ReportItemProviderAdapterFactory() {
		super(ReportPackage.eINSTANCE);
	}

	/**
	 * Creates the item provider of the target's class; null for classes without one.
	 */
	protected Adapter createAdapter(Notifier target) {
		// One provider per class is created on first request and shared by every instance of that
		// class.
		if (target instanceof Report) {
			if (reportItemProvider == null) {
				reportItemProvider = new ReportItemProvider(this);
			}
			return reportItemProvider;
		}
		if (target instanceof ReportFormat) {
			if (reportFormatItemProvider == null) {
				reportFormatItemProvider = new ReportFormatItemProvider(this);
			}
			return reportFormatItemProvider;
		}
		// Other targets get no adapter from this factory.
		return null;
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		// Only providers that were actually created are disposed.
		if (reportItemProvider != null) reportItemProvider.dispose();
		if (reportFormatItemProvider != null) reportFormatItemProvider.dispose();
	}

}
