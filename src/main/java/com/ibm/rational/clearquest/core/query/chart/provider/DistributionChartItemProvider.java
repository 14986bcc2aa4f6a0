package com.ibm.rational.clearquest.core.query.chart.provider;

import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.provider.CQQueryEditPlugin;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.provider.IAccessibleItemProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.rational.clearquest.core.query.chart.DistributionChart} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class DistributionChartItemProvider extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		IAccessibleItemProvider {
	/**
   * This constructs an instance from a factory and a notifier.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public DistributionChartItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in itemPropertyDescriptors; later calls return the
		// same list, so a change in the object after the first call does not alter which
		// properties are shown.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first because it creates the empty
			// itemPropertyDescriptors list that the add methods below append to; without it each
			// add would fail on a null list.
			super.getPropertyDescriptors(object);

			// Only name, modifiable, workspace type, record type and default are exposed; the
			// other add methods in this class are defined but not called here, so their properties
			// do not appear in the property sheet.
			addNamePropertyDescriptor(object);
			addModifiablePropertyDescriptor(object);
			addWorkspaceTypePropertyDescriptor(object);
			addRecordTypePropertyDescriptor(object);
			addDefaultPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory so that item providers for referenced
		// values are looked up across the whole composed factory. The cast assumes the factory
		// passed to the constructor is a ComposeableAdapterFactory and throws ClassCastException
		// otherwise.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_QueryResource_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_name_feature", "_UI_QueryResource_type"),
				 QueryPackage.eINSTANCE.getQueryResource_Name(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Path Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPathNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_QueryResource_pathName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_pathName_feature", "_UI_QueryResource_type"),
				 QueryPackage.eINSTANCE.getQueryResource_PathName(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Modifiable feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addModifiablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_QueryResource_modifiable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_QueryResource_modifiable_feature", "_UI_QueryResource_type"),
				 QueryPackage.eINSTANCE.getQueryResource_Modifiable(),
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Db Id feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDbIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_dbId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_dbId_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_DbId(),
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Workspace Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addWorkspaceTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_workspaceType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_workspaceType_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_WorkspaceType(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Created feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCreatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_created_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_created_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_Created(),
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Changed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addChangedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_changed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_changed_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_Changed(),
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastered Locally feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMasteredLocallyPropertyDescriptor(Object object) {
		// Unlike most descriptors here, this one passes true for the settable flag, so the value
		// can be edited from the property sheet.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_masteredLocally_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_masteredLocally_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_MasteredLocally(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Mastership Location feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMastershipLocationPropertyDescriptor(Object object) {
		// Passes true for the settable flag, so the mastership location is editable in the
		// property sheet.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CQQueryResource_mastershipLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CQQueryResource_mastershipLocation_feature", "_UI_CQQueryResource_type"),
				 CQQueryPackage.eINSTANCE.getCQQueryResource_MastershipLocation(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Chart Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addChartTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_chartType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_chartType_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_ChartType(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Record Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addRecordTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_recordType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_recordType_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_RecordType(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Filter Resource Set feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addFilterResourceSetPropertyDescriptor(Object object) {
		// No image argument is given, so the descriptor is built with the constructor that takes
		// no static image; this and the settable flag of true differ from the neighbouring
		// descriptors.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_filterResourceSet_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_filterResourceSet_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_FilterResourceSet(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Title feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTitlePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_title_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_title_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_Title(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Footer feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addFooterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_footer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_footer_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_Footer(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the X Axis Label feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addXAxisLabelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_xAxisLabel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_xAxisLabel_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_XAxisLabel(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Y Axis Label feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addYAxisLabelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_yAxisLabel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_yAxisLabel_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_YAxisLabel(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Chart Legend Allignment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addChartLegendAllignmentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_chartLegendAllignment_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_chartLegendAllignment_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_ChartLegendAllignment(),
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the CQQuery Def feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCQQueryDefPropertyDescriptor(Object object) {
		// The settable flag is true, so the query definition reference can be changed from the
		// property sheet.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_cQQueryDef_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_cQQueryDef_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_CQQueryDef(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Default feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDefaultPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_Chart_default_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Chart_default_feature", "_UI_Chart_type"),
				 ChartPackage.eINSTANCE.getChart_Default(),
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Distribution Chart Parameters feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDistributionChartParametersPropertyDescriptor(Object object) {
		// Built with the constructor that takes no static image and with the settable flag true,
		// so the parameters reference is editable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DistributionChart_distributionChartParameters_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DistributionChart_distributionChartParameters_feature", "_UI_DistributionChart_type"),
				 ChartPackage.eINSTANCE.getDistributionChart_DistributionChartParameters(),
				 true));
	}

	/**
	 * This returns the invalid image when no record type is set, the startup chart
	 * image for the default chart, and the chart image otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The cast assumes the adapter is only asked about DistributionChart objects; any other
		// type throws ClassCastException.
		DistributionChart distributionChart = (DistributionChart) object;
		// A missing record type takes priority over the default flag, so a default chart with no
		// record type still shows the invalid image.
		if (distributionChart.getRecordType() == null) {
			return
					getResourceLocator().getImage("full/obj16/Invalid");
		} else if (distributionChart.isDefault()) {
			return
					getResourceLocator().getImage("full/obj16/StartupChart");
		} else {
			return
					getResourceLocator().getImage("full/obj16/Chart");
		}
	}

	  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public String getText(Object object) {
    // The cast assumes the adapted object is a DistributionChart.
    DistributionChart chart = (DistributionChart)object;
	String label = chart.getName();
	// A null or empty name falls back to the type label with no prefix; otherwise the prefix from
	// findPrefixForDecoration is put in front of the name.
	return label == null || label.length() == 0 ?
			getString("_UI_DistributionChart_type") :
			new StringBuffer().append(chart.findPrefixForDecoration()).append(label).toString();
  }

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before the viewer is told, so a refresh sees the
		// new state.
		updateChildren(notification);

		// Feature IDs are taken relative to DistributionChart. The listed IDs cause a label-only
		// refresh (content refresh false, label update true) and return without reaching the
		// superclass; IDs 3 and 12 and any others are not listed and fall through to
		// super.notifyChanged.
		switch (notification.getFeatureID(DistributionChart.class)) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				// Arguments false and true ask viewers to update the label of the notifier without
				// refreshing its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This returns the features of the adapted object that hold its children; there are none.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected Collection getChildrenFeatures(Object object) {
		// The list is created once, left empty and cached, so this object reports no child
		// features and shows no children in trees.
		if (childrenFeatures == null) {
			childrenFeatures = new ArrayList();
		}
		return childrenFeatures;
	}

	/**
	 * This returns the list of descriptors for the newChild values.  
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Adds nothing beyond what the superclass collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources. 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images such as the "full/obj16" entries are looked up through this plugin
		// instance, so those keys must exist in its resources.
		return CQQueryEditPlugin.INSTANCE;
	}

    /*# Support for IAccessibleItemProvider */
    public String getAccessibleText(Object object)  {
        // The cast assumes the adapted object is a DistributionChart.
        DistributionChart chart = (DistributionChart)object;
        String label = chart.getName();
        // Unlike getText, there is no fallback for a null or empty name: a null name is appended
        // as the text "null", and an empty one leaves a trailing space after the type label.
        return new StringBuffer().append(getString("_UI_Chart_type")).append(" ").append(label).toString();
    }
}
