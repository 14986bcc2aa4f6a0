package com.ibm.rational.clearquest.core.query.chart.provider;

import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.provider.CQItemProviderAdapterFactory;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers for the
 * chart package of the query workspace: it creates the item providers of distribution charts.
 */
public class ChartItemProviderAdapterFactory extends CQItemProviderAdapterFactory {
	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.rational.clearquest.core.query.chart.DistributionChart} instances.
	 */
	protected DistributionChartItemProvider distributionChartItemProvider;

	public ChartItemProviderAdapterFactory() {
		super(ChartPackage.eINSTANCE);
	}

	/**
	 * Creates the item provider of the target's class; null for classes without one.
	 */
	protected Adapter createAdapter(Notifier target) {
		if (target instanceof DistributionChart) {
			// Created on first request and then shared by every distribution chart this factory
			// adapts.
			if (distributionChartItemProvider == null) {
				distributionChartItemProvider = new DistributionChartItemProvider(this);
			}
			return distributionChartItemProvider;
		}
		// Targets that are not distribution charts get no adapter.
		return null;
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		// Only an item provider that was actually created needs disposing.
		if (distributionChartItemProvider != null) distributionChartItemProvider.dispose();
	}

}
