package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.icu.text.MessageFormat;
import com.ibm.rational.clearquest.core.dctprovider.CQAction;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAssociatedArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.GroupAttribute;
import com.ibm.rational.clearquest.core.dctprovider.GroupQueryParameter;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.util.CQAttributeTypeUtil;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.dctprovider.util.FindRecordUtil;
import com.ibm.rational.clearquest.core.dctprovider.util.StringUtilities;
import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.chart.Chart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.util.ChartResult;
import com.ibm.rational.clearquest.core.query.util.CQOperatorUtil;
import com.ibm.rational.clearquest.core.query.util.CQQueryResultSetUtil;
import com.ibm.rational.clearquest.core.query.util.QueryDefConstructionHelper;
import com.ibm.rational.clearquest.core.query.util.QueryUtil;
import com.ibm.rational.common.core.internal.g11n.StringUtil;
import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ActionSubMenu;
import com.ibm.rational.dct.artifact.core.ActionWidget;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactHierarchy;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Associable;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.dct.artifact.core.UI;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.util.QueryResult;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQLink;
import com.rational.clearquest.cqjni.CQLinks;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQQueryFilterNode;
import com.rational.clearquest.cqjni.CQResultSet;
import com.rational.clearquest.cqjni.CQSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * @generated
 */
public class CQArtifactTypeImpl extends EObjectImpl implements CQArtifactType {
	/**
	 * The cached value of the '{@link #getAssociationList() <em>Association List</em>}' containment reference
	 * list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssociationList()
	 * @generated
	 * @ordered
	 */
	protected EList associationList = null;

	/**
	 * The cached value of the '{@link #getActionWidgetList() <em>Action Widget List</em>}' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getActionWidgetList()
	 * @generated
	 * @ordered
	 */
	protected EList actionWidgetList = null;

	/**
	 * The cached value of the '{@link #getActionList() <em>Action List</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getActionList()
	 * @generated
	 * @ordered
	 */
	protected EList actionList = null;

	/**
	 * The cached value of the '{@link #getProviderLocation() <em>Provider Location</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProviderLocation()
	 * @generated
	 * @ordered
	 */
	protected ProviderLocation providerLocation = null;

	/**
	 * The cached value of the '{@link #getUi() <em>Ui</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getUi()
	 * @generated
	 * @ordered
	 */
	protected UI ui = null;

	/**
	 * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeName() <em>Type Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected String typeName = TYPE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAssocArtifactTypeList() <em>Assoc Artifact Type List</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssocArtifactTypeList()
	 * @generated
	 * @ordered
	 */
	protected EList assocArtifactTypeList = null;

	/**
	 * The cached value of the '{@link #getDefaultQueryFields() <em>Default Query Fields</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDefaultQueryFields()
	 * @generated
	 * @ordered
	 */
	protected EList defaultQueryFields = null;

	/**
	 * The cached value of the '{@link #getDefaultAttributeList() <em>Default Attribute List</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDefaultAttributeList()
	 * @generated
	 * @ordered
	 */
	protected EList defaultAttributeList = null;

	/**
	 * The cached value of the '{@link #getAttributeListForQueryWizard()}' method.
	 * 
	 * @see #getAttributeListForQueryWizard()
	 */
	protected EList queryAttributeList = null;

	/**
	 * The cached value of the '{@link #getAllPossibleActionList() <em>All Possible Action List</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAllPossibleActionList()
	 * @generated
	 * @ordered
	 */
	protected EList allPossibleActionList = null;

	/**
	 * The cached value of the '{@link #getAllPossibleActionWidgetList()
	 * <em>All Possible Action Widget List</em>}' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAllPossibleActionWidgetList()
	 * @generated
	 * @ordered
	 */
	protected EList allPossibleActionWidgetList = null;

	/**
	 * The cached value of the '{@link #getQueryParmList() <em>Query Parm List</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getQueryParmList()
	 * @generated
	 * @ordered
	 */
	protected QueryParameterList queryParmList = null;

	/**
	 * The cached value of the '{@link #getArtifactCreatorWidget() <em>Artifact Creator Widget</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArtifactCreatorWidget()
	 * @generated
	 * @ordered
	 */
	protected ActionWidget artifactCreatorWidget = null;

	/**
	 * The cached value of the '{@link #getArtifactCreator() <em>Artifact Creator</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArtifactCreator()
	 * @generated
	 * @ordered
	 */
	protected Action artifactCreator = null;

	/**
	 * The default value of the '{@link #getEntityDef() <em>Entity Def</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getEntityDef()
	 * @generated
	 * @ordered
	 */
	protected static final CQEntityDef ENTITY_DEF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEntityDef() <em>Entity Def</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getEntityDef()
	 * @generated
	 * @ordered
	 */
	protected CQEntityDef entityDef = ENTITY_DEF_EDEFAULT;

	public static final String CPCR_ACTIVITY = "CPCR_Activity";
	public static final String BaseCM_ACTIVITY = "BaseCMActivity";
	public static final String SCLM_CM_ACTIVITY = "SCLM_CM_Activity";

	/**
	 * Type for artifacts that represent Duplicates (duplicated bugs).
	 */
	public static final String DUPLICATES_TYPE = "Duplicates";

	// Lazy-loaded field reference table for all record reference
	// fields that are part of this entity
	private EMap fieldReferenceList = null;

	// A stub descriptor to used for attributes that don't describe a field
	// in the repository.
	protected static AttributeDescriptor stubDesc = null;

	/**
	 * Boolean flag indicating whether an ArtifactType stands for a field of type REFERENCE_LIST on a root
	 * artifact type. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected boolean isReferenceList = false;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CQArtifactTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DctproviderPackage.eINSTANCE.getCQArtifactType();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getAssociationList() {
		if (associationList == null) {
			associationList = new EObjectContainmentEList(Associable.class, this, 0);
		}
		return associationList;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTypeName(String newTypeName) {
		String oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTypeName,
					typeName));
	}

	/**
	 * <!-- begin-user-doc --> by returning null
	 * 
	 * @generated NOT
	 */
	public EList getDefaultQueryFields() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * The default attribute list in CQ is composed of attributes corresponding to the local fields of the
	 * entity def, including dbid and version, which are hidden.
	 * 
	 * @generated NOT
	 */
	public synchronized EList getDefaultAttributeList() {
		if (defaultAttributeList == null) {
			CQQueryDef queryDef = null;
			defaultAttributeList = new BasicEList();
			try {
				String typeName = null;
				if (isReferenceList()) {
					typeName = getEntityDef().GetName();
				} else {
					typeName = getTypeName();
				}
				// Build a neutered query to get the correct entityDef for this
				// entity, because the entityDef may not be cloned and making
				// the call can trigger property change events that leave the
				// entityDef repositioned and invalid for the GetFieldDef'
				// API functions.
				CQSession session = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
				queryDef = session.BuildQuery(typeName);
			} catch (CQException ex) {
				return defaultAttributeList; // Return an empty list if unsuccessful
			} finally {
				if (queryDef != null && !queryDef.isDetached()) {
					queryDef.detach();
				}
			}
			;
			try {

				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
						"Calling entityDef.GetLocalFieldPathNames(true)", null);

				// use false to get list of local fields + dbid and version
				String[] fieldnames = entityDef.GetLocalFieldPathNames(false);

				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
						"Adding fields to defaultAttributeList...", null);

				String fieldname = null;
				for (int i = 0; i < fieldnames.length; i++) {
					try {
						fieldname = fieldnames[i];

						// Field types have to match those used in queries
						// to distiguish between short and long text, string and multi-string, etc.
						int fieldType = (int) entityDef.GetFieldDefType(fieldname);
						Attribute attribute = createAttribute(entityDef, fieldname, fieldType, null);
						if (attribute != null) {
							// Hide dbid and version fields.
							if (fieldname.equals("dbid") || fieldname.equals("version")) {
								attribute.setHidden(true);
							}
							defaultAttributeList.add(attribute);
						}
					} catch (CQException cqException) {

						// continue even if one field was bad.
						LoggerTracingEventConstructionFactory
								.fireLoggerTracingEvent(cqException.getMessage(), null);

						cqException.printStackTrace();
					}
				}
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
						"Calling entityDef.GetFieldDefType(DB_ID)", null);
			} catch (CQException e) {
				return defaultAttributeList;
			}
		}
		return defaultAttributeList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * Note that calls to this method must be synchronized.
	 * 
	 * @generated NOT
	 */
	public synchronized EList getAttributeListForQueryWizard() {
		if (queryAttributeList == null) {
			// Force the default attribute list to get built.
			getDefaultAttributeList();

			queryAttributeList = new BasicEList();
			try {
				String[] nonHiddenFieldNames = entityDef.GetLocalFieldPathNames(true);
				Attribute attribute = null;
				int defaultAttributeListSize = defaultAttributeList.size();
				for (int i = 0; i < defaultAttributeListSize; i++) {
					attribute = (Attribute) defaultAttributeList.get(i);
					if (stringArrayContainsStringIgnoreCase(nonHiddenFieldNames, attribute
							.getName())) {
						queryAttributeList.add(attribute);
					}
				}
			} catch (CQException ignore) {
			}
			// Always include dbid and version if available
			Attribute dbidAtt = getDefaultAttributeForAttributeName("dbid");
			Attribute versionAtt = getDefaultAttributeForAttributeName("version");
			if (dbidAtt != null) {
				queryAttributeList.add(dbidAtt);
			}
			if (versionAtt != null) {
				queryAttributeList.add(versionAtt);
			}
		}
		return queryAttributeList;
	}

	private boolean stringArrayContainsStringIgnoreCase(String[] stringArray, String string) {
		boolean result = false;
		for (int i = 0; i < stringArray.length; i++) {
			if (stringArray[i].toLowerCase().equals(string.toLowerCase())) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private Attribute createAttribute(CQEntityDef entityDef, String fieldName, long fieldType,
			String parentAttributeName) throws CQException {
		switch ((int) fieldType) {
		case 5:
		case 6:
		case 7:
		case 10:
			return createReferenceAttribute(fieldName, fieldType, entityDef, parentAttributeName);
		default:
			return createSimpleAttribute(fieldName, fieldType, parentAttributeName);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private Attribute createSimpleAttribute(String fieldName, long fieldType,
			String parentAttributeName) throws CQException {
		if (parentAttributeName != null) {
			fieldName = parentAttributeName + "." + fieldName;
		}
		if (fieldName.equals("history")) {
			return null;
		}
		Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
		attribute.setProviderFieldName(fieldName);
		attribute.getUI().setLabel(fieldName);

		//
		// set up the descriptor based on the type of the value
		//

		AttributeDescriptor attributeDescriptor = CoreFactory.eINSTANCE.createAttributeDescriptor();

		attributeDescriptor.setType(CQAttributeTypeUtil.getAttributeType(fieldType));
		attribute.setDescriptor(attributeDescriptor);
		setAttributeFieldName(attribute, fieldName);

		return attribute;
	}

	private void setAttributeFieldName(Attribute attribute, String fieldName) {
		attribute.setName(fieldName);
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private Attribute createReferenceAttribute(String fieldName, long fieldType,
			CQEntityDef entityDef, String parentAttributeName) throws CQException {
		// Group attributes point to other attributes in order to allow
		// the dot node access to occur without reloading attribute lists.
		GroupAttribute groupAttribute = DctproviderFactory.eINSTANCE.createGroupAttribute();
		groupAttribute.setParentEntityDef(entityDef);
		groupAttribute.setProviderLocation(providerLocation);
		if (parentAttributeName != null) {
			fieldName = parentAttributeName + "." + fieldName;
		}
		groupAttribute.setProviderFieldName(fieldName);
		groupAttribute.getUI().setLabel(fieldName);

		//
		// Set up the descriptor based on the type of the value
		//

		AttributeDescriptor attributeDescriptor = CoreFactory.eINSTANCE.createAttributeDescriptor();

		attributeDescriptor.setType(CQAttributeTypeUtil.getAttributeType(fieldType));

		groupAttribute.setDescriptor(attributeDescriptor);
		setAttributeFieldName(groupAttribute, fieldName);
		return groupAttribute;

	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private String getBaseFieldName(String providerFieldName) {
		if (providerFieldName.indexOf(".") == -1) {
			return providerFieldName;
		}
		return providerFieldName.substring(providerFieldName.lastIndexOf(".") + 1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getAllPossibleActionList() {
		if (allPossibleActionList == null) {
			getAllPossibleActionWidgetList();
		}
		return allPossibleActionList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList getAllPossibleActionWidgetList() {
		if (allPossibleActionWidgetList == null) {
			try {

				allPossibleActionList = new BasicEList();
				allPossibleActionWidgetList = new BasicEList();

				String[] acts = getEntityDef().GetActionDefNames();
				for (int i = 0; i < acts.length; i++) {
					if (!acts[i].equalsIgnoreCase("import")) { // Ignore import
						CQAction cqAction = DctproviderFactory.eINSTANCE.createCQAction(acts[i]);
						allPossibleActionList.add(cqAction);
						ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
						actionWidget.getUI().setLabel(acts[i]);
						actionWidget.setAction(cqAction);
						allPossibleActionWidgetList.add(actionWidget);
					}
				}
				return allPossibleActionWidgetList;
			} catch (CQException e) {
				e.printStackTrace();
				return allPossibleActionWidgetList;
			}
		}
		return allPossibleActionWidgetList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * The query parm list is composed of the fields of the query wizard attribute list.
	 * 
	 * 
	 * @generated NOT
	 */
	public synchronized QueryParameterList getQueryParmList() {
		if (queryParmList == null || queryParmList.getParameterList() == null) {
			queryParmList = DctproviderFactory.eINSTANCE.createCQQueryParameterList();
			try {
				queryParmList.getParameterList().addAll(createQueryParmList().getParameterList());
			} catch (ProviderException pe) {
				queryParmList = null;
				throw new WrappedException(pe);
			}

		}
		return queryParmList;
	}

	public QueryParameterList createQueryParmList() throws ProviderException {

		QueryParameterList newQueryParmList = DctproviderFactory.eINSTANCE.createCQQueryParameterList();
		try {

			CQAuth auth = (CQAuth) providerLocation.getAuthentication();
			CQSession session = auth.getCQSession();
			CQQueryDef queryDef = session.BuildQuery(getTypeName());

			// only the fields of the query wizard attribute list
			Iterator i = getAttributeListForQueryWizard().iterator();
			while (i.hasNext()) {
				Attribute attribute = (Attribute) i.next();
				queryDef.BuildField(attribute.getProviderFieldName());
			}

			CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();
			for (int j = 0; j < fieldDefs.Count(); j++) {
				CQQueryFieldDef fieldDef = fieldDefs.Item(j);
				QueryParameter queryParameter = createQueryParameter(entityDef, fieldDef, session,
						fieldDef.GetFieldType(),
						getDefaultAttributeForProviderFieldName(fieldDef
								.GetFieldPathName()));
				if (queryParameter != null) {
					newQueryParmList.getParameterList().add(queryParameter);
				}
			}
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}

		return newQueryParmList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private QueryParameter createQueryParameter(CQEntityDef entityDef,
			CQQueryFieldDef queryFieldDef, CQSession session, long fieldType,
			Attribute attribute) throws CQException {

		switch ((int) fieldType) {
		case 5:
		case 6:
		case 7:
		case 10:
			return createReferenceQueryParameter(entityDef, queryFieldDef, session,
					(GroupAttribute) attribute);
		default:
			return createSimpleQueryParameter(queryFieldDef, fieldType, attribute);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private QueryParameter createSimpleQueryParameter(CQQueryFieldDef queryFieldDef, long fieldType,
			Attribute attribute) throws CQException {
		QueryParameter queryParameter = CoreFactory.eINSTANCE.createQueryParameter();
		queryParameter.setName(attribute.getProviderFieldName());

		queryParameter.getUI().setLabel(attribute.getUI().getLabel());

		//
		// Set up the value parameter.
		//
		ParameterDescriptor operandParameterDescriptor = createOperandParameterAttribute(queryFieldDef);
		queryParameter.setOperandParameter(createValueParm(operandParameterDescriptor));
		queryParameter
				.setOperatorParameter(createOperatorParm(createOperatorParameterAttribute(
						queryFieldDef, operandParameterDescriptor)));

		return queryParameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private QueryParameter createReferenceQueryParameter(CQEntityDef entityDef,
			CQQueryFieldDef queryFieldDef, CQSession session, GroupAttribute attribute)
			throws CQException {

		GroupQueryParameter groupQueryParameter = DctproviderFactory.eINSTANCE
				.createGroupQueryParameter();
		groupQueryParameter.setName(attribute.getProviderFieldName());
		groupQueryParameter.getUI().setLabel(attribute.getUI().getLabel());
		groupQueryParameter.setParentEntityDef(entityDef);
		groupQueryParameter.setProviderLocation(providerLocation);
		//
		// Set up the value parameter.
		//
		ParameterDescriptor operandParameterDescriptor = createOperandParameterAttribute(queryFieldDef);
		groupQueryParameter.setOperandParameter(createValueParm(operandParameterDescriptor));
		groupQueryParameter
				.setOperatorParameter(createOperatorParm(createOperatorParameterAttribute(
						queryFieldDef, operandParameterDescriptor)));

		return groupQueryParameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private ParameterDescriptor createOperatorParameterAttribute(CQQueryFieldDef queryFieldDef,
			ParameterDescriptor operandParameterDescriptor) throws CQException {

		ParameterDescriptor operatorDescriptor = CoreFactory.eINSTANCE
				.createParameterDescriptor("operator", false, false);

		long fieldType = queryFieldDef.GetFieldType();
		operatorDescriptor.setType(CQAttributeTypeUtil.getAttributeType(fieldType));

		if (fieldType == 1L
				&& operandParameterDescriptor.getChoicesList().size() != 0) {
			operatorDescriptor.getChoicesList().addAll(QueryUtil.getOperators(5L, false));
			operatorDescriptor.setNonChoicesAllowed(false);

		} else if ((fieldType == 3L || fieldType == 4L)
				&& operandParameterDescriptor.getChoicesList().size() != 0) {
			operatorDescriptor.getChoicesList().addAll(QueryUtil.getOperators(4L, false));
			operatorDescriptor.setNonChoicesAllowed(false);
		} else {
			operatorDescriptor.getChoicesList().addAll(QueryUtil.getOperators(fieldType, true));
			operatorDescriptor.setNonChoicesAllowed(true);
		}
		operatorDescriptor
				.setDefaultValue(CoreFactory.eINSTANCE
						.createStringAttributeValue(CQOperatorUtil
								.getDefaultMathematicalOperatorName(fieldType)));

		return operatorDescriptor;

	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */

	private ParameterDescriptor createOperandParameterAttribute(CQQueryFieldDef queryFieldDef)
			throws CQException {

		ParameterDescriptor valueParameterDescriptor = CoreFactory.eINSTANCE
				.createParameterDescriptor();
		valueParameterDescriptor.setName("value");

		String fieldName = queryFieldDef.GetFieldPathName();

		if (queryFieldDef == null) {
			return valueParameterDescriptor;
		}

		long fieldType = queryFieldDef.GetFieldType();
		if (fieldType == 5L
				|| fieldType == 6L) {

			valueParameterDescriptor.setChoicesDelayed(true);
			valueParameterDescriptor.setAttributeDescriptorHelper(DctproviderFactory.eINSTANCE
					.createCQAttributeDescriptorHelper(getEntityDef(), queryFieldDef));
			return valueParameterDescriptor;
		}

		String[] choices = null;

		boolean forceClosedChoice = false;

		// The state field of stateful types and families only allows
		// values from its choice list.
		if ((getEntityDef().GetType() == 1L || getEntityDef()
				.IsFamily())
				&& fieldName.equalsIgnoreCase("state")) {

			forceClosedChoice = true;
		}

		choices = queryFieldDef.GetChoiceList();
		if (choices != null && choices.length > 0) {
			// choices exist
			valueParameterDescriptor.getChoicesList().add("");

			List tempchoicesList = Arrays.asList(choices);
			Collections.sort(tempchoicesList);

			for (int ii = 0; ii < choices.length; ii++) {
				valueParameterDescriptor.getChoicesList().add(choices[ii]);
			}

			if (fieldType == 5L) {
				CQEntityDef referenceEntityDef = getEntityDef().GetFieldReferenceEntityDef(fieldName);
				referenceEntityDef.GetName();

				if (referenceEntityDef.GetName().equals("users")) {
					valueParameterDescriptor.getChoicesList().add("[CURRENT_USER]");
				}

			}

			valueParameterDescriptor.setMultiSelect(true);

			if (queryFieldDef.GetFieldType() == 1L
					|| forceClosedChoice) {
				valueParameterDescriptor.setNonChoicesAllowed(false);
			}

		} else {
			// no choices
			switch ((int) queryFieldDef.GetFieldType()) {
			case 2:
				valueParameterDescriptor.setMultiLines(true);
				break;
			default:
				break;
			}
		}

		return valueParameterDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	public QueryParameterList basicGetQueryParmList() {
		return queryParmList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	public void setQueryParmList(QueryParameterList newQueryParmList) {
		QueryParameterList oldQueryParmList = queryParmList;
		queryParmList = newQueryParmList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldQueryParmList,
					queryParmList));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getActionWidgetList() {
		if (actionWidgetList == null) {
			actionWidgetList = new EObjectResolvingEList(ActionWidget.class, this, 1);
		}
		return actionWidgetList;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getActionList() {
		if (actionList == null) {
			actionList = new EObjectResolvingEList(Action.class, this, 2);
		}
		return actionList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public UI getUi() {
		if (ui == null) {
			ui = CoreFactory.eINSTANCE.createUI();
		}
		ui.setLabel(getTypeName());

		return ui;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	public UI basicGetUi() {
		return ui;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Action getArtifactCreator() {
		try {
			artifactCreator = DctproviderFactory.eINSTANCE.createCQArtifactCreatorAction(this,
					providerLocation);
		} catch (ProviderException e) {
			e.printStackTrace();
		}
		return artifactCreator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Action basicGetArtifactCreator() {
		return getArtifactCreator();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setArtifactCreator(Action newArtifactCreator) {
		Action oldArtifactCreator = artifactCreator;
		artifactCreator = newArtifactCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldArtifactCreator,
					artifactCreator));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ProviderLocation getProviderLocation() {
		if (providerLocation != null && providerLocation.eIsProxy()) {
			InternalEObject oldProviderLocation = (InternalEObject) providerLocation;
			providerLocation = (ProviderLocation) eResolveProxy(oldProviderLocation);
			if (providerLocation != oldProviderLocation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3,
							oldProviderLocation, providerLocation));
			}
		}
		return providerLocation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public ActionWidget getArtifactCreatorWidget() {
		ActionWidget widget = CoreFactory.eINSTANCE.createActionWidget();
		widget.getUI().setLabel(
				MessageFormat.format(Messages.getString("CQArtifactTypeImpl.createActionLabel"),
						new String[] { getTypeName() })); //$NON-NLS-1$
		widget.setAction(getArtifactCreator());
		return widget;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ActionWidget basicGetArtifactCreatorWidget() {
		return artifactCreatorWidget;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setArtifactCreatorWidget(ActionWidget newArtifactCreatorWidget) {
		ActionWidget oldArtifactCreatorWidget = artifactCreatorWidget;
		artifactCreatorWidget = newArtifactCreatorWidget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldArtifactCreatorWidget, artifactCreatorWidget));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList getAssocArtifactTypeList() {
		if (assocArtifactTypeList == null) {
			assocArtifactTypeList = new BasicEList();
			CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();

			if (getTypeName().equalsIgnoreCase(CPCR_ACTIVITY)) {
				assocArtifactTypeList.add(providerLocation.getArtifactType(BaseCM_ACTIVITY));
				assocArtifactTypeList.add(providerLocation.getArtifactType(SCLM_CM_ACTIVITY));
			} else if (getTypeName().equalsIgnoreCase(SCLM_CM_ACTIVITY)
					|| getTypeName().equalsIgnoreCase(BaseCM_ACTIVITY)) {
				CQArtifactType CPCRType = (CQArtifactType) providerLocation
						.getArtifactType(CPCR_ACTIVITY);
				if (CPCRType != null) {
					assocArtifactTypeList.add(CPCRType);
				}
			} else {

				for (Iterator i = getDefaultAttributeList().iterator(); i.hasNext();) {
					Attribute attribute = (Attribute) i.next();

					if (attribute instanceof GroupAttribute) {
						CQAttributeType attributeType = (CQAttributeType) attribute.getDescriptor()
								.getType();

						if (attributeType.equals(CQAttributeType.REFERENCE_LIST_LITERAL)) {

							GroupAttribute groupAttribute = (GroupAttribute) attribute;

							try {
								String fieldName = groupAttribute.getProviderFieldName();

								String baseName = getBaseFieldName(fieldName);
								CQEntityDef childEntityDef = groupAttribute.getParentEntityDef()
										.GetFieldReferenceEntityDef(baseName);
								String childEntityDefName = childEntityDef.GetName();
								ArtifactType childArtifactType = providerLocation
										.getArtifactType(childEntityDefName);

								// Create a new artifact type for the reference list
								//
								CQAssociatedArtifactType childAssociatedArtifactType = DctproviderFactory.eINSTANCE
										.createCQAssociatedArtifactType();
								childAssociatedArtifactType.setTypeName(baseName);
								childAssociatedArtifactType
										.setParentArtifactType(childArtifactType);
								childAssociatedArtifactType.setEntityDef(((CQArtifactType) childArtifactType)
										.getEntityDef());
								childAssociatedArtifactType.setProviderLocation(childArtifactType
										.getProviderLocation());
								((CQArtifactTypeImpl) childAssociatedArtifactType)
										.setIsReferenceList(true);
								assocArtifactTypeList.add(childAssociatedArtifactType);

							} catch (CQException e) {
							}
						} else if (attributeType.equals(CQAttributeType.JOURNAL_LITERAL)) {
							// History records...

							assocArtifactTypeList.add(providerLocation.getArtifactType("history"));

						} else if (attributeType.equals(CQAttributeType.ATTACHMENT_LIST_LITERAL)) {
							try {
								GroupAttribute groupAttribute = (GroupAttribute) attribute;
								String name = groupAttribute.getProviderFieldName();

								name = getBaseFieldName(name);

								ArtifactType attachmentsType = providerLocation
										.getArtifactType("Attachments");
								CQAttachmentArtifactType type = DctproviderFactory.eINSTANCE
										.createCQAttachmentArtifactType();
								type.setEntityDef(groupAttribute.getParentEntityDef()
										.GetFieldReferenceEntityDef(name));
								type
										.setProviderLocation(groupAttribute.getProviderLocation());

								type.setTypeName(name);
								// use the same parms as Attachment
								type.setQueryParmList(attachmentsType.getQueryParmList());

								assocArtifactTypeList.add(type);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

			// Now that we have all associations created above, manufacture a pseudo artifact type
			// that represents Duplicates.
			try {
				// See if this entity supports duplication. If so, add an artifact type for
				// the Duplicates query.
				String[] actionNames = getEntityDef().GetActionDefNames();

				for (int i = 0; i < actionNames.length; i++) {
					String actionName = actionNames[i];

					long actionType = getEntityDef().GetActionDefType(actionName);

					if (actionType == 4L) {
						CQArtifactType artType = DctproviderFactory.eINSTANCE
								.createCQArtifactType();
						artType.setTypeName(DUPLICATES_TYPE);
						artType.setEntityDef(cqSession.GetEntityDef(getTypeName()));
						artType.setProviderLocation(providerLocation);
						assocArtifactTypeList.add(artType);
						break;
					}
				}

			} catch (Exception e) {
			}
		}
		return assocArtifactTypeList;
	}

	public Artifact getArtifactByDbId(long id) throws CQException {
		CQAuth auth = (CQAuth) providerLocation.getAuthentication();
		CQSession session = auth.getCQSession();

		CQEntity ent = session.GetEntityByDbId(getTypeName(), id);
		return populateArtifactWithOnlyPrimaryKey(ent);
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Artifact getArtifact(String name, LoadedAttributeStatus attributeLoadingOption)
			throws CQException {
		Artifact artifact = null;

		// If the session is believed to be expired, verify the
		// connection. If the session is now good then get the
		// artifact type from the provider location again and do
		// a recursive call to get the Artifact.
		if (CQSessionHelper.isSessionExpired(providerLocation)) {
			if (CQSessionHelper.verifyConnection(providerLocation)) {
				CQArtifactType artType = (CQArtifactType) providerLocation
						.getArtifactType(getTypeName());
				if (artType != null) {
					return artType.getArtifact(name, attributeLoadingOption);
				}
				return null;
			} else {
				return null;
			}
		}

		String typeName;
		if (isReferenceList()) {
			typeName = getEntityDef().GetName();
		} else {
			typeName = getTypeName();
		}

		CQEntity foundEntity = null;
		try {
			foundEntity = ((CQAuth) providerLocation.getAuthentication()).getCQSession().GetEntity(
					typeName, name);

			if (foundEntity == null
					|| !StringUtil.equals(foundEntity.GetEntityDefName(), typeName, 0)) {
				return null;
			}

			switch (attributeLoadingOption.getValue()) {
			case LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED:
				artifact = populateArtifactWithOnlyPrimaryKey(foundEntity);
				break;
			default:
				artifact = populateArtifactWithAllAttributes(foundEntity);
				break;
			}
		} finally {
			if (foundEntity != null) {
				if (!foundEntity.isDetached()) {
					foundEntity.detach();
					foundEntity = null;
				}
			}
		}
		return artifact;
	}

	public Artifact getArtifactByDbid(long dbid, LoadedAttributeStatus attributeLoadingOption)
			throws CQException {
		String typeName = null;
		if (isReferenceList()) {
			typeName = getEntityDef().GetName();
		} else {
			typeName = getTypeName();
		}
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
				"Calling cqSession().GetEntityByDbId()", null);
		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();

		CQEntity foundEntity = cqSession.GetEntityByDbId(typeName, dbid);
		if (foundEntity == null)
			return null;

		switch (attributeLoadingOption.getValue()) {
		case LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED:
			return populateArtifactWithOnlyPrimaryKey(foundEntity);
		default:
			return populateArtifactWithAllAttributes(foundEntity);
		}
	}

	/**
	 * Helper method for creating a CQArtifact from a CQEntity by setting the cqEntity and providerLocation
	 * fields in the CQArtifact and then checking to see if the entity to be constructed belongs to a
	 * reference list. If so then finding the correct artifact type and setting the artifact type in the
	 * CQArtifact.
	 * 
	 * @param ent
	 *            The entity to construct the CQArtifact from.
	 * @return The CQArtifact or null if the entity was null.
	 * 
	 * @generated NOT
	 */
	protected CQArtifact createCQArtifactFromEntity(CQEntity ent) {
		CQArtifact artifact = null;
		if (ent == null) {
			return artifact;
		}
		try {
			artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
			artifact.setCQEntity(ent);
			artifact.setProviderLocation(providerLocation);

			if (isReferenceList()) {
				Iterator iter = getProviderLocation().getArtifactTypeList().iterator();
				while (iter.hasNext()) {
					// Use the artifact type whose entity def matches.
					CQArtifactTypeImpl artType = (CQArtifactTypeImpl) iter.next();
					if (StringUtil.equals(artType.getEntityDef().GetName(), getEntityDef()
							.GetName())) {
						artifact.setArtifactType(artType);
					}
				}

			} else {
				artifact.setArtifactType(this);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return artifact;
	}

	/**
	 * Gets the CQArtifact and sets its primary key. The dbid attribute is primed as well so that later
	 * calls for it return immediately.
	 * 
	 * 
	 * @param ent
	 *            The CQ entity from which to construct the artifact and set the primary key.
	 * @return
	 */
	public Artifact populateArtifactWithOnlyPrimaryKey(CQEntity ent) {
		CQArtifact artifact = createCQArtifactFromEntity(ent);

		if (artifact != null) {
			Attribute attribute = CoreFactory.eINSTANCE.createPrimaryKeyAttribute();
			attribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue());
			artifact.setPrimaryKeyAttribute(attribute);

			try {
				LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
						"Calling ent.GetDisplayName()", null);

				artifact.getPrimaryKeyAttribute().setValue(ent.GetDisplayName());

				// Prime the dbid, hidden or not.
				for (Iterator ii = getDefaultAttributeList().iterator(); ii.hasNext();) {
					Attribute defaultAttribute = (Attribute) ii.next();
					if (defaultAttribute.getName().equals("dbid")) {
						primeAttributeFromDefaultAttribute(artifact, defaultAttribute, ent);
						break;
					}
				}

			} catch (Exception e) {
			}

		}
		return artifact;
	}

	/**
	 * Gets the CQArtifact and primes all the attributes of the default attribute list in it, then sets its
	 * primary key.
	 * 
	 * 
	 * @param ent
	 *            The CQ entity from which to construct the artifact and set the primary key.
	 * @return
	 */
	public Artifact populateArtifactWithAllAttributes(CQEntity ent) {
		CQArtifact artifact = createCQArtifactFromEntity(ent);

		if (ent == null) {
			return artifact;
		}
		try {
			artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
			artifact.setCQEntity(ent);
			artifact.setProviderLocation(providerLocation);

			if (isReferenceList()) {
				Iterator iter = getProviderLocation().getArtifactTypeList().iterator();
				while (iter.hasNext()) {
					// Use the artifact type whose entity def matches.
					CQArtifactTypeImpl artType = (CQArtifactTypeImpl) iter.next();
					if (StringUtil.equals(artType.getEntityDef().GetName(), getEntityDef()
							.GetName())) {
						artifact.setArtifactType(artType);
					}
				}

			} else {
				artifact.setArtifactType(this);
			}
			artifact.setLoadedAttributeStatus(LoadedAttributeStatus.ALL_ATTRIBUTES_LOADED_LITERAL);

			for (Iterator ii = getDefaultAttributeList().iterator(); ii.hasNext();) {
				Attribute defaultAttribute = (Attribute) ii.next();
				// Creates a new attribute based on the default one
				Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
				attribute.setUI(CoreFactory.eINSTANCE.createUI());
				attribute.setName(defaultAttribute.getName());
				attribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
				attribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
				AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
				attribute.setDescriptor(attributeDescriptor);
				String attributeValue = ent.GetFieldStringValue(defaultAttribute
						.getProviderFieldName());
				attribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(attributeValue));
				attribute.setAssocArtifact(artifact);
				artifact.primeAttribute(attribute);
			}

			Attribute primKeyAttribute = CoreFactory.eINSTANCE.createPrimaryKeyAttribute();
			primKeyAttribute.setValue(ent.GetDisplayName());
			artifact.setPrimaryKeyAttribute(primKeyAttribute);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return artifact;
	}

	/**
	 * Helper method for priming an attribute in an artifact from a default attribute, which contains the
	 * display name and the provider field name of the attribute. The value is read from the entity.
	 * 
	 * @param artifact
	 * @param defaultAttribute
	 * @param ent
	 * @throws CQException
	 */
	protected void primeAttributeFromDefaultAttribute(CQArtifact artifact,
			Attribute defaultAttribute, CQEntity ent) throws CQException {
		// Creates a new attribute based on the default one
		Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
		attribute.setUI(CoreFactory.eINSTANCE.createUI());
		attribute.setName(defaultAttribute.getName());
		attribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
		attribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
		AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
		attribute.setDescriptor(attributeDescriptor);
		String attributeValue = ent.GetFieldStringValue(defaultAttribute.getProviderFieldName());
		attribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(attributeValue));
		attribute.setAssocArtifact(artifact);
		artifact.primeAttribute(attribute);
	}

	/**
	 * getArtifact method used when building an association.
	 * 
	 * @generated NOT
	 */
	public Artifact getArtifact(String typeName, long dbid) {

		try {
			CQAuth auth = (CQAuth) providerLocation.getAuthentication();
			CQSession session = auth.getCQSession();
			CQEntity ent = session.GetEntityByDbId(typeName, dbid);
			return populateArtifactWithOnlyPrimaryKey(ent);
		} catch (CQException ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public CQEntityDef getEntityDef() {
		return entityDef;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setEntityDef(CQEntityDef newEntityDef) {
		CQEntityDef oldEntityDef = entityDef;
		entityDef = newEntityDef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldEntityDef, entityDef));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public ActionResult refreshAssociationList() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public UI getUi(Associable associable) {
		// The ui of an artifact type does not depend on the associable.
		return getUi();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ProviderLocation basicGetProviderLocation() {
		return providerLocation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setProviderLocation(ProviderLocation newProviderLocation) {
		ProviderLocation oldProviderLocation = providerLocation;
		providerLocation = newProviderLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProviderLocation,
					providerLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Artifact createArtifact(HashMap attributes) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList query(QueryParameterList queryParameters) throws ProviderException {
		EList displayNames = new BasicEList();
		Iterator i = getAttributeListForQueryWizard().iterator();
		while (i.hasNext()) {
			displayNames.add(((Attribute) i.next()).getName());
		}
		return query(queryParameters, displayNames);
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList query(QueryParameterList queryParameters, EList displayNames)
			throws ProviderException {
		if (displayNames == null) {
			throw new ProviderException(Messages.getString("CQArtifactTypeImpl.namesNullException"), //$NON-NLS-1$
					501);

		}

		if (!displayNames.contains("dbid")) {
			displayNames.add("dbid");
		}

		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
		CQQueryDef queryDef = null;
		CQQueryFilterNode topNode = null;
		CQResultSet cqResultSet = null;

		EList queryResults = new BasicEList();

		// We'll set this boolean to true if the state field is added
		// if it's not already in the list of fields.
		boolean stateAdded = false;

		try {

			if (isStatefull() && (!displayNames.contains("State"))) {
				displayNames.add("State");
				stateAdded = true;
			}

			LoggerTracingEventConstructionFactory
					.fireLoggerTracingEvent(
							"Begin executing a query... calling cqSession.BuildQuery(\"" + getTypeName() + "\")", null); //$NON-NLS-1$ //$NON-NLS-2$

			queryDef = cqSession.BuildQuery(getTypeName());

			// Build the display fields
			for (Iterator i = displayNames.iterator(); i.hasNext();) {
				String name = (String) i.next();
				Attribute defaultAttribute = getDefaultAttributeForAttributeName(name);
				if (defaultAttribute == null) {
					defaultAttribute = getDefaultAttributeForProviderFieldName(name);
				}
				if (defaultAttribute != null) {
					queryDef.BuildField(defaultAttribute.getProviderFieldName());
				}
			}

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a query... building query filters", null);

			// Build the query filters
			topNode = queryDef.BuildFilterOperator(1L);
			for (Iterator rr = queryParameters.getParameterList().iterator(); rr.hasNext();) {
				QueryParameter qp = (QueryParameter) rr.next();
				String fieldName = qp.getName();
				String operator = qp.getOperatorParameter().getValue().toString();
				String value = qp.getOperandParameter().getValue().toString();
				if (!value.startsWith("\"")) { //$NON-NLS-1$
					value = formatInput(qp.getOperandParameter().getValue().toString());
				}
				String[] values = StringUtilities.tokenizeString(value);
				topNode.BuildFilter(fieldName,
						com.ibm.rational.clearquest.core.dctprovider.util.QueryUtil.getOperatorConst(operator), values);
			}

			cqResultSet = cqSession.BuildResultSet(queryDef);
			LoggerTracingEventConstructionFactory
					.fireLoggerTracingEvent(
							"Executing a query... calling cqResultSet.Execute()", null); //$NON-NLS-1$
			cqResultSet.Execute();

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a query... building query result artifact list", null); //$NON-NLS-1$

			while (cqResultSet.MoveNext() == 1L) {

				CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
				artifact.setProviderLocation(providerLocation);

				String rowName = cqResultSet.GetRowEntityDefName();
				if (!rowName.equalsIgnoreCase(getTypeName())) {
					artifact.setArtifactType(providerLocation.getArtifactType(cqResultSet
							.GetRowEntityDefName()));
				} else {
					artifact.setArtifactType(this);
				}

				// set other attributes
				Iterator i = displayNames.iterator();
				int j = 1;
				while (i.hasNext()) {
					String name = (String) i.next();

					Attribute defaultAttribute = getDefaultAttributeForAttributeName(name);

					if (defaultAttribute == null) {
						defaultAttribute = getDefaultAttributeForProviderFieldName(name);
					}
					if (defaultAttribute == null) {
						// No column was built for this field.
						continue;
					}

					// Creates a new attribute based on the default one
					Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
					attribute.setUI(CoreFactory.eINSTANCE.createUI());
					attribute.setName(defaultAttribute.getName());
					attribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
					attribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
					AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
					attribute.setDescriptor(attributeDescriptor);
					String attributeValue = cqResultSet.GetColumnValue(j);
					attribute
							.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(attributeValue));

					// If state was added it is hidden, to allow
					// the queryResult to enable/disable menus correctly.
					if (stateAdded && name.equals("State")) {
						attribute.setHidden(true);
					}

					attribute.setAssocArtifact(artifact);
					artifact.primeAttribute(attribute);
					j++;
				}
				queryResults.add(artifact);
			}

		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		} finally {
			if (cqResultSet != null) {
				if (!cqResultSet.isDetached()) {
					cqResultSet.detach();
					cqResultSet = null;
				}
			}
			if (queryDef != null) {
				if (!queryDef.isDetached()) {
					queryDef.detach();
					queryDef = null;
				}
			}
			if (topNode != null) {
				if (!topNode.isDetached()) {
					topNode.detach();
					topNode = null;
				}
			}
		}
		return queryResults;
	}

	// Wraps a string containing a space in quotation marks so the
	// query treats it as a single value.
	private String formatInput(String str) {
		StringBuffer stringBuffer = new StringBuffer(""); //$NON-NLS-1$
		if (str.indexOf(" ") != -1) { //$NON-NLS-1$
			stringBuffer.append("\""); //$NON-NLS-1$
			stringBuffer.append(str);
			stringBuffer.append("\""); //$NON-NLS-1$
		} else {
			stringBuffer.append(str);
		}
		return stringBuffer.toString();
	}

	/**
	 * Query the Association Artifact types. This is used when the user choses the collapsed "+" sign on an
	 * artifact.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList query(Artifact assocArtifact) throws ProviderException {
		if (assocArtifact == null) {
			// Do not throw an exception from this method.
			// When building a query Dot-Node query the query engine may
			// call this method when building the viewer. At that time
			// no query parameter has been selected so this param will
			// be null but the method should not throw an exception.
			return new BasicEList();
		}

		try {
			if (isReferenceList()) {
				return getReferencesForArtifact(assocArtifact);
			}
		} catch (CQException ex) {
			throw new ProviderException(ex.getMessage(), 1);
		}

		if (assocArtifact.isDeleted()) {
			// Quit building query related to deleted artifact
			return null;
		} else {
			if (getTypeName().equals(DUPLICATES_TYPE)) {
				EList dups = new BasicEList();
				dups.addAll(findDuplicates(assocArtifact));
				dups.addAll(findOriginal(assocArtifact));

				return dups;
			} else if (assocArtifact.getArtifactType().getAssocArtifactTypeList().contains(this)) {
				String assocTypeName = assocArtifact.getArtifactType().getTypeName();
				QueryParameterList queryParmList = DctproviderFactory.eINSTANCE
						.createCQQueryParameterList();
				QueryParameter queryParm = CoreFactory.eINSTANCE.createQueryParameter();
				if (assocTypeName.equalsIgnoreCase(CPCR_ACTIVITY)) {
					if (typeName.equalsIgnoreCase(SCLM_CM_ACTIVITY)) {
						queryParm.setName("SCLM_CM_Activity_Parent");
						queryParm.getUI().setLabel("SCLM_CM_Activity_Parent");
						Parameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
						parm.setProviderFieldName("operator");
						parm.setValue(CoreFactory.eINSTANCE.createStringAttributeValue("="));
						queryParm.setOperatorParameter(parm);
						Parameter parm2 = DctproviderFactory.eINSTANCE.createCQParameter();
						parm2.setProviderFieldName("sclm_cm_activity_parent");
						parm2.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(assocArtifact
								.getUi().getLabel()));
						queryParm.setOperandParameter(parm2);
						queryParmList.getParameterList().add(queryParm);
					} else {
						queryParm.setName("CC_CM_Activity_Parent");
						queryParm.getUI().setLabel("CC_CM_Activity_Parent");
						Parameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
						parm.setProviderFieldName("operator");
						parm.setValue(CoreFactory.eINSTANCE.createStringAttributeValue("="));
						queryParm.setOperatorParameter(parm);
						Parameter parm2 = DctproviderFactory.eINSTANCE.createCQParameter();
						parm2.setProviderFieldName("cc_cm_activity_parent");
						parm2.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(assocArtifact
								.getUi().getLabel()));
						queryParm.setOperandParameter(parm2);
						queryParmList.getParameterList().add(queryParm);
					}
				} else if (assocTypeName.equalsIgnoreCase(BaseCM_ACTIVITY)) {
					queryParm.setName("CC_CM_Activity_Child");
					queryParm.getUI().setLabel("CC_CM_Activity_Child");
					Parameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
					parm.setProviderFieldName("operator");
					parm.setValue(CoreFactory.eINSTANCE.createStringAttributeValue("="));
					queryParm.setOperatorParameter(parm);
					Parameter parm2 = DctproviderFactory.eINSTANCE.createCQParameter();
					parm2.setProviderFieldName("cc_cm_activity_child");
					parm2.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(assocArtifact
							.getUi().getLabel()));
					queryParm.setOperandParameter(parm2);
					queryParmList.getParameterList().add(queryParm);
				} else if (assocTypeName.equalsIgnoreCase(SCLM_CM_ACTIVITY)) {
					queryParm.setName("SCLM_CM_Activity_Child");
					queryParm.getUI().setLabel("SCLM_CM_Activity_Child");
					Parameter parm = DctproviderFactory.eINSTANCE.createCQParameter();
					parm.setProviderFieldName("operator");
					parm.setValue(CoreFactory.eINSTANCE.createStringAttributeValue("="));
					queryParm.setOperatorParameter(parm);
					Parameter parm2 = DctproviderFactory.eINSTANCE.createCQParameter();
					parm2.setProviderFieldName("sclm_cm_activity_child");
					parm2.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(assocArtifact
							.getUi().getLabel()));
					queryParm.setOperandParameter(parm2);
					queryParmList.getParameterList().add(queryParm);
				}
				return query(queryParmList);
			} else {
				return new BasicEList();
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList query(String whereClause) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected EList getReferencesForArtifact(Artifact assocArtifact) throws ProviderException {
		try {
			CQArtifact art = (CQArtifact) assocArtifact;

			if (art.isDeleted()) {
				return new BasicEList();
			}

			CQEntity entity = art.getCQEntity();
			String refsString = entity.GetFieldStringValue(getTypeName());
			EList arts = ParameterHelper.convertStringsToArtifacts(this, refsString,
					LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL);

			for (Iterator iter = arts.iterator(); iter.hasNext();) {
				Artifact assocArt = (Artifact) iter.next();

				assocArt.setArtifactHierarchy(ArtifactHierarchy.get(ArtifactHierarchy.CHILD_ARTIFACT));
			}

			return arts;
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public boolean isQueryCancelable() {
		return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public boolean cancelQuery() {
		return true;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public boolean isSingleton(ArtifactType artifactType) {
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected Parameter createOperatorParm(ParameterDescriptor desc) {

		try {
			CQParameter operatorParameter = DctproviderFactory.eINSTANCE.createCQParameter();
			operatorParameter.setName("operator"); //$NON-NLS-1$
			operatorParameter.setDescriptor(desc);
			operatorParameter.setValue(""); //$NON-NLS-1$
			operatorParameter.getUI().setLabel("operator"); //$NON-NLS-1$
			return operatorParameter;
		} catch (ProviderException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected Parameter createValueParm(ParameterDescriptor desc) {

		try {

			Parameter valueParameter = DctproviderFactory.eINSTANCE.createCQParameter();
			valueParameter.setName("value"); // DONT'T LOCALIZE //$NON-NLS-1$
			valueParameter.setDescriptor(desc);
			valueParameter.setValue(""); //$NON-NLS-1$
			valueParameter.getUI().setLabel("value"); //$NON-NLS-1$
			return valueParameter;

		} catch (ProviderException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Attribute getDefaultAttributeForAttributeName(String attributeName) {
		return getDefaultAttributeForProviderFieldName(attributeName);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public ActionResult refreshArtifactAttributes(EList artifacts) {
		ActionResult result = CoreFactory.eINSTANCE.createActionResult();
		StringBuffer buf = new StringBuffer();
		for (Iterator ii = artifacts.iterator(); ii.hasNext();) {
			try {
				Artifact art = (Artifact) ii.next();
				if (art.isDeleted()) {
					// Skip records that were deleted
					continue;
				} else {
					ActionResult singleResult = art.doRefresh();

					if (singleResult.getReasonCode() == 1) {
						if (result.getReasonCode() != 2) {
							result.setReasonCode(1);
						}
					} else if (singleResult.getReasonCode() == 2) {
						result.setReasonCode(2);
						result.getReturnValueList().add(art);
					}
					buf.append("\n");
					buf.append(singleResult.getMessage());
				}
			} catch (ProviderException ex) {
				if (result.getReasonCode() != 2) {
					result.setReasonCode(1);
				}
				buf.append("\n");
				buf.append(ex.getMessage());

			}
		}
		result.setMessage(buf.toString());
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */

	// Keeps only the script actions, other than WorkOn, of a utility menu list.
	private EList processUtilityMenuForScripts(EList utilityMenuList) {
		if (utilityMenuList == null) {
			return new BasicEList();
		} else {
			for (Iterator ii = utilityMenuList.iterator(); ii.hasNext();) {
				ActionWidget widget = (ActionWidget) ii.next();

				CQAction action = (CQAction) widget.getAction();
				if (action.getType() == 9
						&& !action.getName().equals("WorkOn")) {
					continue;
				}
				ii.remove();
			}
		}
		return utilityMenuList;

	}

	/**
	 * For a set of artifacts, return the list of actions (properly constructed and context-sensitive to
	 * each artifact in the group) that are common amongst the entire group.
	 * <p>
	 * In general: 1) if there is a change state action in common amongst all the artifacts, enable it. 2)
	 * if there is a modify action, enable it if it is in common. 3) if duplicate actions are common amongst
	 * all artifacts, enable duplications. 4) if utility activities are common amongst all artifacts, enable
	 * them. 5) if there is no local mastership but there are scripts, return only the script actions. 6) if
	 * there is no local mastership and no scripts, then just return "local mastership required".
	 */
	public EList getCommonActionWidgetList(EList artifactList) {
		EList commonActionWidgetList = new BasicEList();

		if (!allBelongToThisArtifactType(artifactList)) {
			return commonActionWidgetList;
		}
		if (artifactList == null || artifactList.isEmpty()) {
			return commonActionWidgetList;
		}

		try {

			CQArtifactImpl artifact = (CQArtifactImpl) artifactList.get(0);

			// This map will contain a map of all state names,
			// for each state it will contain a list of the actions that
			// are legal in that state.
			Map stateToActionMapping = new HashMap();

			// Declarations for each group of actions and sub-menus
			EList modifyActionWidgetList = new BasicEList();
			EList stateActionWidgetList = new BasicEList();
			EList dupActionWidgetList = new BasicEList();
			EList utilActionWidgetList = new BasicEList();

			// List of common actions common to all selected artifacts
			List commonActionNames = new ArrayList();

			CQEntity entity = artifact.getCQEntity();
			CQEntityDef myEntityDef = getEntityDef();

			if (entity == null) {
				return new BasicEList();
			}

			if (isStatefull()) {

				// If the number of states is not larger than the number of
				// artifacts, stop as soon as every state has been seen and
				// fill in the State field of all artifacts with one query.
				String[] stateNames = myEntityDef.GetStateDefNames();
				if (stateNames.length <= artifactList.size()) {
					List stateNamesList = new ArrayList();
					for (int i = 0; i < stateNames.length; i++) {
						stateNamesList.add(stateNames[i]);
					}

					Iterator i = artifactList.iterator();
					boolean queryHasRun = false;

					while (i.hasNext() && !stateNamesList.isEmpty()) {
						CQArtifactImpl art = (CQArtifactImpl) i.next();
						String artifactStateName = null;
						try {
							if (!queryHasRun) {
								boolean foundField = false;
								for (Iterator iter = art.getAttributeList().iterator(); iter
										.hasNext();) {
									Attribute attr = (Attribute) iter.next();
									if (attr.getName().equalsIgnoreCase("State")) {
										foundField = true;
										break;
									}
								}

								if (!foundField) {
									// must do a query now
									fillFieldUsingQuery(artifactList, "State");
									queryHasRun = true;
								}
							}

							artifactStateName = art.getAttributeAsString("State");
						} catch (ProviderException pe) {
							// Fall back to looking up the state on the entity.
							artifactStateName = art.getCQEntity().LookupStateName();
						}

						if (!stateToActionMapping.containsKey(artifactStateName)) {
							String[] legalActions = art.getCQEntity().GetLegalActionDefNames();
							stateToActionMapping.put(artifactStateName, Arrays.asList(legalActions));
							stateNamesList.remove(artifactStateName);
						}
					}
				} else {

					// process each record and determine its state
					Iterator i = artifactList.iterator();
					while (i.hasNext()) {
						CQArtifactImpl art = (CQArtifactImpl) i.next();
						String artifactStateName = null;
						try {
							artifactStateName = art.getAttributeAsString("State");
						} catch (ProviderException pe) {
							// Fall back to looking up the state on the entity.
							artifactStateName = art.getCQEntity().LookupStateName();
						}
						if (!stateToActionMapping.containsKey(artifactStateName)) {
							String[] legalActions = art.getCQEntity().GetLegalActionDefNames();
							stateToActionMapping.put(artifactStateName, Arrays.asList(legalActions));
						}
					}
				}

				// Now process the map we created above to yank out actions common to
				// all selected artifacts.
				String[] allPossibleActions = myEntityDef.GetActionDefNames();
				Collection allActions = stateToActionMapping.values();

				// An action is common if it is legal in every state collected above.
				for (int j = 0; j < allPossibleActions.length; j++) {
					String actionName = allPossibleActions[j];
					boolean common = true;
					for (Iterator i = allActions.iterator(); i.hasNext();) {
						List actions = (List) i.next();
						if (!actions.contains(actionName)) {
							// not in this list
							common = false;
						}
					}

					if (common) {
						commonActionNames.add(actionName);
					}
				}
			} else {
				CQArtifactImpl art = (CQArtifactImpl) artifactList.get(0);
				String[] actionNames = art.getCQEntity().GetLegalActionDefNames();
				commonActionNames.addAll(Arrays.asList(actionNames));
			}

			// Now process it so that we build a widget for each action and the
			// properly populated action as well.
			for (Iterator i = commonActionNames.iterator(); i.hasNext();) {
				String actionName = (String) i.next();
				int actionType = (int) getEntityDef().GetActionDefType(actionName);

				if (actionType != 6) {
					CQAction cqAction = DctproviderFactory.eINSTANCE.createCQAction(actionName,
							actionType);
					cqAction.setArtifact(artifact);

					ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();

					actionWidget.getUI().setLabel(actionName + "..."); //$NON-NLS-1$

					// set icons
					switch (actionType) {
					case 2:
						actionWidget.getUI().setIconFile(getIconForAction("Modify")); //$NON-NLS-1$
						break;
					case 4:
						actionWidget.getUI().setIconFile(getIconForAction("Duplicate")); //$NON-NLS-1$
						break;
					case 5:
						actionWidget.getUI().setIconFile(getIconForAction("Unduplicate")); //$NON-NLS-1$
						break;
					case 6:
						actionWidget.getUI().setIconFile(getIconForAction("Import")); //$NON-NLS-1$
						break;
					case 7:
						actionWidget.getUI().setIconFile(getIconForAction("Delete")); //$NON-NLS-1$
						break;
					default:
						String iconFile = getIconForAction(actionName);
						if (iconFile == null
								&& actionType == 3) {
							iconFile = getIconForAction("ChangeState"); //$NON-NLS-1$
						}
						actionWidget.getUI().setIconFile(iconFile);
						break;
					}

					actionWidget.setAction(cqAction);

					// Put the action widget into the group of its sub-menu.
					switch (actionType) {
					case 2:
						modifyActionWidgetList.add(actionWidget);
						break;
					case 3:
						// put the default action at the begining of the menu list.
						if (actionName.equals(artifact.getCQEntity().GetDefaultActionName())) {
							stateActionWidgetList.add(0, actionWidget);
							stateActionWidgetList.add(1, CoreFactory.eINSTANCE.createActionSeparator());
						} else {
							stateActionWidgetList.add(actionWidget);
						}
						break;
					case 4:
					case 5:
						dupActionWidgetList.add(actionWidget);
						break;
					case 6:
					case 7:
						utilActionWidgetList.add(actionWidget);
						break;
					case 9:
						// Record scripts
						actionWidget.setAction(DctproviderFactory.eINSTANCE
								.createCQRecordScript(actionName));
						utilActionWidgetList.add(actionWidget);
						break;
					default:
						break;
					}
				}
			}

			// "Change State" SubMenu
			if (stateActionWidgetList.size() > 0 || dupActionWidgetList.size() > 0) {
				ActionSubMenu changeStateMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				changeStateMenu.getUI().setLabel(
						Messages.getString("CQArtifactTypeImpl.contextSubMenuChangeState")); //$NON-NLS-1$
				changeStateMenu.getActionWidgetList().addAll(stateActionWidgetList);
				changeStateMenu.getActionWidgetList().addAll(dupActionWidgetList);
				if (changeStateMenu.getActionWidgetList().size() > 0) {
					commonActionWidgetList.add(changeStateMenu);
				}
			}

			// "Modify" SubMenu
			if (modifyActionWidgetList.size() == 1) {
				commonActionWidgetList.add(modifyActionWidgetList.get(0));
			} else if (modifyActionWidgetList.size() > 1) {
				ActionSubMenu modifyMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				modifyMenu.getUI().setLabel(
						Messages.getString("CQArtifactTypeImpl.contextSubMenuModify")); //$NON-NLS-1$
				modifyMenu.getActionWidgetList().addAll(modifyActionWidgetList);
				if (modifyMenu.getActionWidgetList().size() > 0) {
					commonActionWidgetList.add(modifyMenu);
				}
			}

			// "Utilities" SubMenu
			// The attachments widget is only offered for a single artifact.
			if (utilActionWidgetList.size() > 0 || artifactList.size() == 1) {
				ActionSubMenu utilMenu = CoreFactory.eINSTANCE.createActionSubMenu();
				utilMenu.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.contextSubMenuUtilities")); //$NON-NLS-1$

				if (artifactList.size() == 1 && artifact.shouldAddAttachmentAction()) {
					// Special DCT Attachment action at the top of the list
					CQAttachmentAction cqAttachmentAction = DctproviderFactory.eINSTANCE
							.createCQAttachmentAction("Add"); // Don't' localize this string//$NON-NLS-1$
					cqAttachmentAction.setArtifact(artifact);
					ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
					actionWidget.getUI().setLabel(Messages.getString("CQArtifactTypeImpl.attachmentLabel")); //$NON-NLS-1$

					actionWidget.getUI().setIconFile("add_attachment.gif"); //$NON-NLS-1$
					actionWidget.setAction(cqAttachmentAction);
					utilMenu.getActionWidgetList().add(0, actionWidget);
				}

				utilMenu.getActionWidgetList().addAll(utilActionWidgetList);
				if (utilMenu.getActionWidgetList().size() > 0) {
					commonActionWidgetList.add(utilMenu);
				}
			}

			// Without local mastership only script actions are offered,
			// or a disabled "mastership required" entry if there are none.
			if (checkForLocalMastership(artifactList)) {
				return commonActionWidgetList;
			} else {

				commonActionWidgetList.clear();

				EList utilities = processUtilityMenuForScripts(utilActionWidgetList);
				if (utilities != null && utilities.size() > 0) {
					commonActionWidgetList.addAll(utilities);
					return commonActionWidgetList;
				} else {
					Action action = DctproviderFactory.eINSTANCE.createCQAction("NONE"); //$NON-NLS-1$
					ActionWidget actionWidget = CoreFactory.eINSTANCE.createActionWidget();
					actionWidget.getUI().setLabel(
							Messages.getString("CQActionImpl.mastershipRequired.label")); //$NON-NLS-1$
					actionWidget.setAction(action);
					actionWidget.setEnabled(false);
					actionWidget.getUI().setIconFile("lock.gif"); // $NON-NLS-1$
					commonActionWidgetList.add(actionWidget);
					return commonActionWidgetList;
				}
			}
		} catch (CQException e) {
			e.printStackTrace();
		}

		return commonActionWidgetList;
	}

	private void fillFieldUsingQuery(EList artifactList, String fieldName) throws CQException,
			ProviderException {
		CQSession session = getCQSession();

		CQQueryDef def = session.BuildQuery(getTypeName());
		HashMap dbidArtMap = new HashMap();

		def.BuildField("dbid");
		def.BuildField(fieldName);

		CQQueryFilterNode filterNode = def.BuildFilterOperator(1L);
		String[] dbids = new String[artifactList.size()];

		int i = 0;
		for (Iterator iter = artifactList.iterator(); iter.hasNext();) {
			CQArtifact art = (CQArtifact) iter.next();
			String dbid = art.getAttributeAsString("dbid");
			dbids[i++] = dbid;

			if (!dbidArtMap.containsKey(dbid)) {
				dbidArtMap.put(dbid, art);
			}
		}
		filterNode.BuildFilter("dbid", 1L, dbids);

		CQResultSet set = session.BuildResultSet(def);
		set.Execute();

		while (set.MoveNext() == 1L) {
			String dbid = set.GetColumnValue(1L);
			((CQArtifact) dbidArtMap.get(dbid)).setAttribute(fieldName, set.GetColumnValue(2L));
		}

		set.detach();
		def.detach();

		return;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public EList getCommonActionList(EList artifactList) {
		EList commonActionList = new BasicEList();
		if (!allBelongToThisArtifactType(artifactList)) {
			return commonActionList;
		} else {
			for (Iterator it = getCommonActionWidgetList(artifactList).iterator(); it.hasNext();) {
				ActionWidget a = (ActionWidget) it.next();
				commonActionList.add(a.getAction());
			}
		}
		return commonActionList;
	}

	/**
	 * If the fieldName contains a dot node reference then it is interpreted and found to return either a
	 * simple or group attribute. In the case of a group attribute the grouped child attributes are queried
	 * using the dot node definition. If no attribute is found for fieldName, null is returned.
	 * 
	 * @generated NOT
	 */
	public Attribute getDefaultAttributeForProviderFieldName(String name) {
		if (name == null) {
			return null;
		} else if (name.indexOf(".") == -1) {
			return getDefaultSimpleAttributeForProviderFieldName(name, getDefaultAttributeList());
		} // else do a DOTNODE NAME match.
		return getDefaultGroupAttributeForProviderFieldName(name, name, getDefaultAttributeList());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return true if the passed provider field name contains a reference list directly or indirectly.
	 * @generated NOT
	 */
	public boolean isReferenceListAttributeName(String providerFieldName) throws CQException {

		// Look for the first dot. This is because with Dot,Node expressions we need to find the one that is
		// the reference list.
		int index = providerFieldName.indexOf(".");
		Attribute attribute = null;
		if (index == -1) {
			// No Dot.Node. Just a simple name.
			attribute = getDefaultAttributeForAttributeName(providerFieldName);
			if (attribute == null) {
				return true;
			}
			return isAttributeReferenceList(attribute);
		}

		// found a dot-node expression.
		String referenceInfo = providerFieldName.substring(0, index);
		attribute = getDefaultAttributeForAttributeName(referenceInfo);

		// If no default attribute is found for the name, assume that
		// we are dealing with a reference list.
		if (attribute == null) {
			return true;
		}

		if (isAttributeReferenceList(attribute)) {
			return true;
		}
		GroupAttribute groupAttribute = (GroupAttribute) attribute;
		CQArtifactTypeImpl childArtifactTypeImpl = (CQArtifactTypeImpl) groupAttribute
				.getArtifactType();
		return childArtifactTypeImpl.isReferenceListAttributeName(providerFieldName
				.substring(index + 1));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	private boolean isAttributeReferenceList(Attribute attribute) {
		AttributeDescriptor attributeDescriptor = attribute.getDescriptor();
		if (attributeDescriptor != null && attributeDescriptor.getType() != null) {
			return attributeDescriptor.getType().equals(CQAttributeType.REFERENCE_LIST_LITERAL)
					|| attributeDescriptor.getType().equals(CQAttributeType.JOURNAL_LITERAL)
					|| attributeDescriptor.getType().equals(CQAttributeType.ATTACHMENT_LIST_LITERAL);
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * @generated NOT
	 */
	private Attribute getDefaultSimpleAttributeForProviderFieldName(String name,
			List tempDefaultAttributeList) {
		for (Iterator it = tempDefaultAttributeList.iterator(); it.hasNext();) {
			Attribute defaultAttribute = (Attribute) it.next();
			if (defaultAttribute.getProviderFieldName().equalsIgnoreCase(name)) {
				return defaultAttribute;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * Looks through a list of attributes for the group attribute named by the part before the first dot,
	 * ignoring case, and continues with the rest of the name in its child attributes.
	 * 
	 * @generated NOT
	 */
	private Attribute getDefaultGroupAttributeForProviderFieldName(String providerFieldName,
			String nonMatchedPart, List temporaryDefaultAttributeList) {
		int index = nonMatchedPart.indexOf(".");
		String startString = null;
		if (index == -1) {
			return getDefaultSimpleAttributeForProviderFieldName(nonMatchedPart,
					temporaryDefaultAttributeList);
		}
		startString = nonMatchedPart.substring(0, index);
		for (Iterator i = temporaryDefaultAttributeList.iterator(); i.hasNext();) {
			Attribute attribute = (Attribute) i.next();
			if (attribute instanceof GroupAttribute
					&& attribute.getProviderFieldName().equalsIgnoreCase(startString)) {
				return getDefaultGroupAttributeForProviderFieldName(providerFieldName, nonMatchedPart
						.substring(index + 1), ((GroupAttribute) attribute).getChildAttributeList());
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * Checks if the field name passed was configured in the default attributed list
	 * 
	 * @generated NOT
	 */
	public boolean isProviderFieldNameDefined(String fieldName) {
		for (Iterator it = getDefaultAttributeList().iterator(); it.hasNext();) {
			Attribute defaultAttribute = (Attribute) it.next();
			if (defaultAttribute.getProviderFieldName().equalsIgnoreCase(fieldName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return ((InternalEList) getAssociationList()).basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Returns if all the artifacts all belong to this artifact type
	 * 
	 * @param artifactList
	 * @return
	 * 
	 * @generated NOT
	 */
	protected boolean allBelongToThisArtifactType(EList artifactList) {
		for (Iterator i = artifactList.iterator(); i.hasNext();) {
			Artifact art = (Artifact) i.next();
			if (!equals(art.getArtifactType())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getAssociationList();
		case 1:
			return getActionWidgetList();
		case 2:
			return getActionList();
		case 3:
			if (resolve)
				return getProviderLocation();
			return basicGetProviderLocation();
		case 4:
			if (resolve)
				return getUi();
			return basicGetUi();
		case 5:
			return getTypeName();
		case 6:
			return getAssocArtifactTypeList();
		case 7:
			return getDefaultQueryFields();
		case 8:
			return getDefaultAttributeList();
		case 9:
			return getAllPossibleActionList();
		case 10:
			return getAllPossibleActionWidgetList();
		case 11:
			if (resolve)
				return getQueryParmList();
			return basicGetQueryParmList();
		case 12:
			if (resolve)
				return getArtifactCreatorWidget();
			return basicGetArtifactCreatorWidget();
		case 13:
			if (resolve)
				return getArtifactCreator();
			return basicGetArtifactCreator();
		case 14:
			return getEntityDef();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			getAssociationList().clear();
			getAssociationList().addAll((Collection) newValue);
			return;
		case 1:
			getActionWidgetList().clear();
			getActionWidgetList().addAll((Collection) newValue);
			return;
		case 2:
			getActionList().clear();
			getActionList().addAll((Collection) newValue);
			return;
		case 3:
			setProviderLocation((ProviderLocation) newValue);
			return;
		case 5:
			setTypeName((String) newValue);
			return;
		case 6:
			getAssocArtifactTypeList().clear();
			getAssocArtifactTypeList().addAll((Collection) newValue);
			return;
		case 7:
			getDefaultQueryFields().clear();
			getDefaultQueryFields().addAll((Collection) newValue);
			return;
		case 8:
			getDefaultAttributeList().clear();
			getDefaultAttributeList().addAll((Collection) newValue);
			return;
		case 9:
			getAllPossibleActionList().clear();
			getAllPossibleActionList().addAll((Collection) newValue);
			return;
		case 10:
			getAllPossibleActionWidgetList().clear();
			getAllPossibleActionWidgetList().addAll((Collection) newValue);
			return;
		case 11:
			setQueryParmList((QueryParameterList) newValue);
			return;
		case 12:
			setArtifactCreatorWidget((ActionWidget) newValue);
			return;
		case 13:
			setArtifactCreator((Action) newValue);
			return;
		case 14:
			setEntityDef((CQEntityDef) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			getAssociationList().clear();
			return;
		case 1:
			getActionWidgetList().clear();
			return;
		case 2:
			getActionList().clear();
			return;
		case 3:
			setProviderLocation((ProviderLocation) null);
			return;
		case 5:
			setTypeName(TYPE_NAME_EDEFAULT);
			return;
		case 6:
			getAssocArtifactTypeList().clear();
			return;
		case 7:
			getDefaultQueryFields().clear();
			return;
		case 8:
			getDefaultAttributeList().clear();
			return;
		case 9:
			getAllPossibleActionList().clear();
			return;
		case 10:
			getAllPossibleActionWidgetList().clear();
			return;
		case 11:
			setQueryParmList((QueryParameterList) null);
			return;
		case 12:
			setArtifactCreatorWidget((ActionWidget) null);
			return;
		case 13:
			setArtifactCreator((Action) null);
			return;
		case 14:
			setEntityDef(ENTITY_DEF_EDEFAULT);
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return associationList != null && !associationList.isEmpty();
		case 1:
			return actionWidgetList != null && !actionWidgetList.isEmpty();
		case 2:
			return actionList != null && !actionList.isEmpty();
		case 3:
			return providerLocation != null;
		case 4:
			return ui != null;
		case 5:
			return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT
					.equals(typeName);
		case 6:
			return assocArtifactTypeList != null && !assocArtifactTypeList.isEmpty();
		case 7:
			return defaultQueryFields != null && !defaultQueryFields.isEmpty();
		case 8:
			return defaultAttributeList != null && !defaultAttributeList.isEmpty();
		case 9:
			return allPossibleActionList != null && !allPossibleActionList.isEmpty();
		case 10:
			return allPossibleActionWidgetList != null && !allPossibleActionWidgetList.isEmpty();
		case 11:
			return queryParmList != null;
		case 12:
			return artifactCreatorWidget != null;
		case 13:
			return artifactCreator != null;
		case 14:
			return ENTITY_DEF_EDEFAULT == null ? entityDef != null
					: !ENTITY_DEF_EDEFAULT.equals(entityDef);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeName: ");
		result.append(typeName);
		result.append(", entityDef: ");
		result.append(entityDef);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns if the artifact type is equal to this one. Uses only the type name and if they are in the same
	 * provider location.
	 * 
	 * @param obj
	 * @return
	 * 
	 * @generated NOT
	 */
	public boolean equals(Object obj) {
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		CQArtifactTypeImpl other = (CQArtifactTypeImpl) obj;
		return getTypeName().equals(other.getTypeName())
				&& getProviderLocation() == other.getProviderLocation();
	}

	/**
	 * 
	 * Return a list of CQArtifacts that are duplications of 'art'.
	 * <p>
	 * The list will be empty if there are no duplications.
	 * 
	 * @generated NOT
	 */
	public EList findDuplicates(Artifact art) {
		CQLinks links = null;
		BasicEList dups = new BasicEList();

		if (art instanceof CQArtifact) {

			try {
				CQArtifact cqart = (CQArtifact) art;
				CQEntity ent = cqart.getCQEntity();
				links = ent.GetAllDuplicates();

				for (int i = 0; i < links.Count(); i++) {
					CQLink link = links.Item(i);
					String childID = link.GetChildEntityId();

					ArtifactType artType = providerLocation.getArtifactType(link
							.GetChildEntityDefName());
					if (artType instanceof CQArtifactTypeImpl) {
						dups.add(((CQArtifactTypeImpl) artType).getArtifact(childID,
								LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL));
					}
				}
			} catch (CQException ex) {
			}
		}

		return dups;

	}

	/**
	 * Return the original record of <i>art</i> in a list, or an empty list if <i>art</i> is not a
	 * duplicate.
	 * 
	 * @generated NOT
	 */
	public EList findOriginal(Artifact art) {
		EList dupList = new BasicEList();
		try {
			if (art instanceof CQArtifact && ((CQArtifact) art).getCQEntity().IsDuplicate()) {
				CQEntity ent = ((CQArtifact) art).getCQEntity();
				ArtifactType artType = providerLocation.getArtifactType(ent.GetEntityDefName());
				if (artType instanceof CQArtifactTypeImpl) {
					CQArtifact dup = FindRecordUtil.queryStatefulRecordByUniqueKey(
							(CQArtifactType) artType, ent.GetOriginalId());
					if (dup != null) {
						dupList.add(dup);
					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return dupList;
	}

	/**
	 * <!-- begin-user-doc --> Maps an action name to its icon file. <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public String getIconForAction(String action) {
		if (action.equalsIgnoreCase("Delete")) //$NON-NLS-1$
			return "delete.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Resolve")) //$NON-NLS-1$
			return "resolve.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Duplicate")) //$NON-NLS-1$
			return "duplicate.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Postpone")) //$NON-NLS-1$
			return "postpone.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Modify")) //$NON-NLS-1$
			return "modify.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Workon")) //$NON-NLS-1$
			return "workon.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Re_open")) //$NON-NLS-1$
			return "reopen.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Validate")) //$NON-NLS-1$
			return "validate.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Reject")) //$NON-NLS-1$
			return "reject.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Assign")) //$NON-NLS-1$
			return "assign.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Close")) //$NON-NLS-1$
			return "close.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Unduplicate")) //$NON-NLS-1$
			return "unduplicate.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("Open")) //$NON-NLS-1$
			return "open.gif"; //$NON-NLS-1$
		else if (action.equalsIgnoreCase("ChangeState")) //$NON-NLS-1$
			return "change_state.gif"; //$NON-NLS-1$
		else
			return null;
	}

	/**
	 * Iterates over all the fields in the entity def for this artifact type looking for record reference
	 * fields.
	 * <p>
	 * When the iteration encounters a field of this type, a CQEntityDef is retrieved from the field via the
	 * GetFieldReferenceEntityDef call, and the EntityDef is stored in a map keyed by the field name.
	 * 
	 * @generated NOT
	 */
	protected void buildFieldReferenceList() {
		fieldReferenceList = new BasicEMap();

		CQSession session = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
		try {
			CQEntityDef def = session.GetEntityDef(getTypeName());
			String[] fields = def.GetFieldDefNames();
			for (int i = 0; i < fields.length; i++) {
				long type = def.GetFieldDefType(fields[i]);
				switch ((int) type) {
				case 6:
					CQEntityDef ref = def.GetFieldReferenceEntityDef(fields[i]);
					if (!fieldReferenceList.containsKey(fields[i])) {
						fieldReferenceList.put(fields[i], ref);
					}
					break;
				}
			}

		} catch (CQException ex) {
			// If we get an exception, there are no record references.
		}
	}

	/**
	 * Return the list mapping all record reference fields to their corresponding CQEntityDef.
	 * <p>
	 * If the map has not been built yet, call <i>buildFieldReferenceList</i> method.
	 * 
	 * @generated NOT
	 */
	public EMap getFieldReferenceList() {
		if (fieldReferenceList == null) {
			buildFieldReferenceList();
		}
		return fieldReferenceList;
	}

	public ChartResult query(Chart chart) throws CQException {
		DistributionChart distributionChart = (DistributionChart) chart;

		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();

		// Initialize a ChartResult object and populate with items 
		// as they are discovered in the result set.
		ChartResult chartResult = new ChartResult();

		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
				"Begin executing a chart... calling cqSession.BuildQuery(\"" + getTypeName() + "\")", null); //$NON-NLS-1$ //$NON-NLS-2$
		CQQueryDef queryDef = cqSession.BuildQuery(getTypeName());

		// Set the query definitions field nodes
		QueryDefConstructionHelper.constructDisplayFieldNodesForQueryDef(queryDef, distributionChart,
				chartResult);

		// Set the filters in the query definition
		QueryDefConstructionHelper.constructFilterNodesForQueryDef(queryDef, distributionChart);

		// Construct the result set and iterate through the result set,
		// adding each row's values to the ChartResult object.
		CQResultSet cqResultSet = cqSession.BuildResultSet(queryDef);
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
				"Executing a chart... calling cqResultSet.Execute()", null); //$NON-NLS-1$
		cqResultSet.Execute();

		while (cqResultSet.MoveNext() == 1L) {
			chartResult.addValue(cqResultSet.GetColumnValue(1L), cqResultSet.GetColumnValue(2L));
		}
		cqResultSet.detach();
		queryDef.detach();

		return chartResult;
	}

	/**
	 * Query method specifically for queries created using the CQ query editor.
	 */
	public QueryResult query(Query query, List defaultDisplayFields) throws ProviderException {
		if (query instanceof CQFreeFormQuery) {
			return executeQuery((CQFreeFormQuery) query);
		} else { // instance of CQParameterizedQuery
			return executeQuery((CQParameterizedQuery) query);
		}
	}

	/**
	 * Execute a SQL query and return a QueryResult object.
	 **/

	private QueryResult executeQuery(CQFreeFormQuery freeFormQuery) throws ProviderException {
		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
		QueryResult queryResult = new QueryResult();

		try {
			CQQueryDef queryDef = QueryDefConstructionHelper.constructQueryDef(cqSession,
					freeFormQuery);
			CQResultSet cqResultSet = cqSession.BuildResultSet(queryDef);

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a SQL query... calling cqResultSet.Execute()", null); //$NON-NLS-1$
			cqResultSet.Execute();

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a SQL query... building query result artifact list", null); //$NON-NLS-1$
			List attributesOfResults = new ArrayList();

			int countOfRecords = 0;
			while (cqResultSet.MoveNext() == 1L) {
				CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
				artifact.setProviderLocation(providerLocation);
				artifact.setArtifactType(this);

				for (int i = 1; i <= cqResultSet.GetNumberOfColumns(); i++) {

					if (countOfRecords == 0) {
						attributesOfResults.add(createAttributeUsingProviderFieldName(cqResultSet
								.GetColumnLabel(i)));
					}

					Attribute defaultAttribute = (Attribute) attributesOfResults.get(i - 1);

					Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
					primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
					primeAttribute.setName(defaultAttribute.getName());
					primeAttribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
					primeAttribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
					AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
					primeAttribute.setDescriptor(attributeDescriptor);
					primeAttribute.setValue(CoreFactory.eINSTANCE
							.createStringAttributeValue(cqResultSet.GetColumnValue(i)));
					primeAttribute.setAssocArtifact(artifact);
					artifact.primeAttribute(primeAttribute);
				}
				countOfRecords++;
				// Mark records that are not mastered locally with a lock icon.
				try {
					if (!artifact.isMasteredLocally()) {
						artifact.getUi().setIconFile("lock.gif");
					}
				} catch (ProviderException ex) {
				}
				queryResult.addArtifact(artifact); // add a new result artifact
			}

			// Set the attributes for the result set.
			if (countOfRecords == 0) {
				for (int i = 1; i <= cqResultSet.GetNumberOfColumns(); i++) {

					attributesOfResults.add(createAttributeUsingProviderFieldName(cqResultSet
							.GetColumnLabel(i)));
				}
			}

			queryResult.setAttributes(getAttributesToBeShown(attributesOfResults));
			cqResultSet.detach();
			queryDef.detach();
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}

		return queryResult;

	}

	/**
	 * This method is used for constructing the attributes of result set. In case of SQL queries we deal with
	 * only providerFieldName. The label and name are used from providerFieldName if the attribute can't be
	 * found.
	 * 
	 * @generated NOT
	 */

	public Attribute createAttributeUsingProviderFieldName(String providerFieldName) {
		Attribute attribute = getDefaultAttributeForProviderFieldName(providerFieldName);
		// If the attribute isn't found created an attribute using
		// the provider field name.
		if (attribute == null) {
			attribute = CoreFactory.eINSTANCE.createAttribute();
			attribute.setUI(CoreFactory.eINSTANCE.createUI());
			attribute.setName(providerFieldName);
			attribute.setProviderFieldName(providerFieldName);
			attribute.getUI().setLabel(providerFieldName);
			attribute.setDescriptor(stubDesc);
		}
		return attribute;
	}

	/**
	 * Generates a list of attributes to shown in result set UI. This method is used in case of SQL queries.
	 * Just skip all the attributes that are hidden.
	 * 
	 * @generated NOT
	 */

	public List getAttributesToBeShown(List attributes) {

		List attributesToBeShown = new ArrayList();
		for (Iterator i = attributes.iterator(); i.hasNext();) {
			Attribute attribute = (Attribute) i.next();

			if (!attribute.isHidden()) {
				attributesToBeShown.add(attribute);
			}
		}
		return attributesToBeShown;

	}

	/**
	 * Execute a parameterized query and return a QueryResult object. The number of attributes in the result
	 * set may be more than the number of fields the user wishes to display. Hidden display fields are added
	 * in addition to the fields defined in the UI.
	 * 
	 * @generated NOT
	 */

	private QueryResult executeQuery(CQParameterizedQuery parameterizedQuery)
			throws ProviderException {

		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
		CQQueryDef queryDef = null;
		QueryResult queryResult = new QueryResult();
		CQResultSet cqResultSet = null;
		try {
			LoggerTracingEventConstructionFactory
					.fireLoggerTracingEvent(
							"Begin executing a query... calling cqSession.BuildQuery(\"" + getTypeName() + "\")", null); //$NON-NLS-1$ //$NON-NLS-2$
			queryDef = cqSession.BuildQuery(getTypeName());

			List displayFieldsOfQuery = buildDisplayFieldsForQuery(parameterizedQuery, queryResult);
			if (displayFieldsOfQuery == null) {
				queryResult.setNoDisplayFieldsDefined(true);
				return queryResult;
			}

			displayFieldsOfQuery.addAll(addHiddenDisplayFields());
			addStateDisplayFieldIfNeeded(displayFieldsOfQuery);

			// Set the query definitions field nodes
			QueryDefConstructionHelper.constructDisplayFieldNodesForQueryDef(queryDef,
					displayFieldsOfQuery, true);

			// Set the filters in the query definition
			QueryDefConstructionHelper.constructFilterNodesForQueryDef(queryDef, parameterizedQuery,
					true);

			List attributesOfDisplayFields = getAttributesFromDisplayFields(displayFieldsOfQuery);

			cqResultSet = cqSession.BuildResultSet(queryDef);
			cqResultSet.SetMaxMultiLineTextLength(200L);
			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a query... calling cqResultSet.Execute()", null); //$NON-NLS-1$
			cqResultSet.Execute();

			LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
					"Executing a query... building query result artifact list", null); //$NON-NLS-1$
			while (cqResultSet.MoveNext() == 1L) {
				CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
				artifact.setProviderLocation(providerLocation);

				String rowName = cqResultSet.GetRowEntityDefName();
				if (!rowName.equalsIgnoreCase(getTypeName())) {
					artifact.setArtifactType(providerLocation.getArtifactType(cqResultSet
							.GetRowEntityDefName()));
				} else {
					artifact.setArtifactType(this);
				}

				// set other attributes
				int j = 1;
				for (Iterator i = attributesOfDisplayFields.iterator(); i.hasNext(); j++) {
					Attribute defaultAttribute = (Attribute) i.next();

					Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
					primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
					primeAttribute.setName(defaultAttribute.getName());
					primeAttribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
					primeAttribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
					AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
					primeAttribute.setDescriptor(attributeDescriptor);
					primeAttribute.setValue(CoreFactory.eINSTANCE
							.createStringAttributeValue(cqResultSet.GetColumnValue(j)));
					primeAttribute.setAssocArtifact(artifact);
					artifact.primeAttribute(primeAttribute);
				}
				try {
					if (!artifact.isMasteredLocally()) {
						artifact.getUi().setIconFile("lock.gif");
						if (!queryResult.isUseIconDecoration()) {
							queryResult.setUseIconDecoration(true);
						}
					}
				} catch (ProviderException ex) {
				}

				queryResult.addArtifact(artifact);
			}
			queryResult.setAttributes(getAttributesToBeDisplayedInResultSet(displayFieldsOfQuery,
					attributesOfDisplayFields));
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		} finally {
			if (cqResultSet != null) {
				if (!cqResultSet.isDetached()) {
					cqResultSet.detach();
					cqResultSet = null;
				}
			}

			if (queryDef != null) {
				if (!queryDef.isDetached()) {
					queryDef.detach();
					queryDef = null;
				}
			}
		}
		return queryResult;
	}

	/**
	 * Method that constructs a CQQueryResultSetUtil
	 * 
	 * @param query
	 * @param maxResultColumnWidth
	 * @return
	 * @throws ProviderException
	 */
	public CQQueryResultSetUtil retrieveQueryResultSet(Query query, int maxResultColumnWidth)
			throws ProviderException {
		if (query instanceof CQFreeFormQuery) {
			return retrieveQueryResultSet((CQFreeFormQuery) query, maxResultColumnWidth);
		} else { // instance of CQParameterizedQuery
			return retrieveQueryResultSet((CQParameterizedQuery) query, maxResultColumnWidth);
		}
	}

	/**
	 * Method called for retrieving a result set of a SQL query
	 * 
	 * @param freeFormQuery
	 * @param maxResultColumnWidth
	 * @return
	 * @throws ProviderException
	 */

	private CQQueryResultSetUtil retrieveQueryResultSet(CQFreeFormQuery freeFormQuery,
			int maxResultColumnWidth) throws ProviderException {

		LoggerTracingEventConstructionFactory
				.fireLoggerTracingEvent(
						"Executing a SQl query... retrieving query result set", null); //$NON-NLS-1$

		CQSession cqSession = getCQSession();
		CQQueryResultSetUtil resultSetUtil = new CQQueryResultSetUtil();
		try {

			CQQueryDef queryDef = QueryDefConstructionHelper.constructQueryDef(cqSession,
					freeFormQuery);
			initializeResultSet(resultSetUtil, queryDef, maxResultColumnWidth);

		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}
		return resultSetUtil;

	}

	/**
	 * Method to parse the result set which is wrapped in CQQueryResultSetUtil so that the UI can display it.
	 * 
	 * @param queryResultSetUtil
	 * @return
	 * @throws ProviderException
	 */

	public QueryResult parseResultSetOfSQLQuery(CQQueryResultSetUtil queryResultSetUtil)
			throws ProviderException {
		LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
				"Executing a SQL chart... building query result artifact list", null); //$NON-NLS-1$

		CQResultSet cqResultSet = queryResultSetUtil.getResultSet();
		QueryResult queryResult = new QueryResult();
		List attributesOfResults = new ArrayList();
		int countOfRecords = 0;
		try {
			while (cqResultSet.MoveNext() == 1L) {
				CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
				artifact.setProviderLocation(providerLocation);
				artifact.setArtifactType(this);
				artifact.setLoadedAttributeStatus(LoadedAttributeStatus.DISPLAY_ATTRIBUTES_LOADED_LITERAL);

				for (int i = 1; i <= cqResultSet.GetNumberOfColumns(); i++) {

					if (countOfRecords == 0) {
						attributesOfResults.add(createAttributeUsingProviderFieldName(cqResultSet
								.GetColumnLabel(i)));
					}

					Attribute defaultAttribute = (Attribute) attributesOfResults.get(i - 1);

					Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
					primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
					primeAttribute.setName(defaultAttribute.getName());
					primeAttribute.setProviderFieldName(defaultAttribute.getProviderFieldName());
					primeAttribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
					AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
					primeAttribute.setDescriptor(attributeDescriptor);
					primeAttribute.setValue(CoreFactory.eINSTANCE
							.createStringAttributeValue(cqResultSet.GetColumnValue(i)));
					primeAttribute.setAssocArtifact(artifact);
					artifact.primeAttribute(primeAttribute);
				}
				countOfRecords++;
				// Mark records that are not mastered locally with a lock icon.
				try {
					if (!artifact.isMasteredLocally()) {
						artifact.getUi().setIconFile("lock.gif");
					}
				} catch (ProviderException ex) {
				}
				queryResult.addArtifact(artifact); // add a new result artifact
			}

			// Set the attributes for the result set.
			if (countOfRecords == 0) {
				for (int i = 1; i <= cqResultSet.GetNumberOfColumns(); i++) {
					attributesOfResults.add(createAttributeUsingProviderFieldName(cqResultSet
							.GetColumnLabel(i)));
				}
			}
			queryResult.setAttributes(getAttributesToBeShown(attributesOfResults));
		} catch (CQException e) {

			throw new ProviderException(e.getMessage(), 1);
		}
		return queryResult;
	}

	/**
	 * 
	 * Method that contains logic of retrieving the result set of parameterized query.
	 * 
	 * @param parameterizedQuery
	 * @param maxResultColumnWidth
	 * @return
	 * @throws ProviderException
	 */
	private CQQueryResultSetUtil retrieveQueryResultSet(CQParameterizedQuery parameterizedQuery,
			int maxResultColumnWidth) throws ProviderException {
		LoggerTracingEventConstructionFactory
				.fireLoggerTracingEvent(
						"Executing a query... retrieving query result set", null); //$NON-NLS-1$
		CQSession cqSession = ((CQAuth) providerLocation.getAuthentication()).getCQSession();
		CQQueryResultSetUtil queryResultSetUtil = new CQQueryResultSetUtil();

		try {
			CQQueryDef queryDef = cqSession.BuildQuery(getTypeName());

			List displayFieldsOfQuery = buildDisplayFieldsForQuery(parameterizedQuery,
					queryResultSetUtil);

			if (displayFieldsOfQuery == null) {
				queryResultSetUtil.setNoDisplayFieldsDefined(true);
				return queryResultSetUtil;
			}

			displayFieldsOfQuery.addAll(addHiddenDisplayFields());

			addStateDisplayFieldIfNeeded(displayFieldsOfQuery);

			// Set the query definitions field nodes
			QueryDefConstructionHelper.constructDisplayFieldNodesForQueryDef(queryDef,
					displayFieldsOfQuery, true);

			// Set the filters in the query definition
			QueryDefConstructionHelper.constructFilterNodesForQueryDef(queryDef, parameterizedQuery,
					true);
			ILock lock = ArtifactJobManager.getJobManager().getLock(this.getClass());
			try {
				lock.acquire();
				initializeResultSet(queryResultSetUtil, queryDef, maxResultColumnWidth);
			} finally {
				lock.release();
			}
			queryResultSetUtil.setDisplayFieldsOfQuery(displayFieldsOfQuery);
		} catch (CQException e) {
			throw new ProviderException(e.getMessage(), 1);
		}

		return queryResultSetUtil;
	}

	/**
	 * 
	 * Method to parse the query result set which is already in the memory.
	 * 
	 * @param cqQueryResultSetUtil
	 * @return
	 * @throws ProviderException
	 */

	public QueryResult parseResultSetOfParameterizedQuery(CQQueryResultSetUtil cqQueryResultSetUtil)
			throws ProviderException {
		QueryResult queryResult = new QueryResult();
		queryResult.setNoDisplayFieldsDefined(cqQueryResultSetUtil.isNoDisplayFieldsDefined());
		queryResult.setSort(cqQueryResultSetUtil.getSort());
		List displayFieldsOfQuery = cqQueryResultSetUtil.getDisplayFieldsofQuery();

		List attributesOfDisplayFields = getAttributesFromDisplayFields(displayFieldsOfQuery);
		queryResult.setAttributes(getAttributesToBeDisplayedInResultSet(displayFieldsOfQuery,
				attributesOfDisplayFields));
		return queryResult;
	}

	/**
	 * Convenience method for querying the list of fields to be displayed for the query. If the list of
	 * display fields is nonempty, the local sort is turned off. If the list contains no fields, 'null' is
	 * returned.
	 * 
	 * @param parameterizedQuery
	 * @param queryResult
	 * @return List of fields to be used for query (including display flag)
	 * @throws CQException
	 */
	private List buildDisplayFieldsForQuery(CQParameterizedQuery parameterizedQuery,
			QueryResult queryResult) throws CQException {
		List displayFieldList = buildDisplayFieldsForQuery(parameterizedQuery);
		if (displayFieldList != null) {
			queryResult.setNoSort();
		}
		return displayFieldList;

	}

	/**
	 * Convenience method for querying the list of fields to be displayed for the query. Fields that are not
	 * shown are removed from the list. If the list of display fields is empty, 'null' is returned.
	 * 
	 * @param parameterizedQuery
	 * @return displayFieldList the list of fields to be used for query
	 */
	private List buildDisplayFieldsForQuery(CQParameterizedQuery parameterizedQuery) {
		List displayFieldsToBeUsedForQuery = parameterizedQuery.getDisplayFieldSet()
				.getDisplayField();
		if (displayFieldsToBeUsedForQuery == null || displayFieldsToBeUsedForQuery.size() == 0) {
			return null;
		} else {
			// remove all fields with show==false because we don't want any hidden fields.
			Iterator iter = displayFieldsToBeUsedForQuery.iterator();
			while (iter.hasNext()) {
				CQDisplayField field = (CQDisplayField) iter.next();
				if (!field.isShow()) {
					iter.remove();
				}
			}
		}
		return displayFieldsToBeUsedForQuery;
	}

	/**
	 * Same as <i>private List buildDisplayFieldsForQuery(parameterizedQuery, queryResult)</i> above except
	 * that the CQQueryResultSetUtil sort flag is set.
	 * 
	 * @param parameterizedQuery
	 * @param cqQueryResultSetUtil
	 * @return List of DisplayFields
	 * @throws CQException
	 */
	private List buildDisplayFieldsForQuery(CQParameterizedQuery parameterizedQuery,
			CQQueryResultSetUtil cqQueryResultSetUtil) throws CQException {
		List displayFieldList = buildDisplayFieldsForQuery(parameterizedQuery);
		if (displayFieldList != null) {
			cqQueryResultSetUtil.setSort(1);
		}
		return displayFieldList;
	}

	/**
	 * Returns a list of DisplayField objects representing all hidden fields.
	 * 
	 * @return List of hidden fields
	 */
	private List addHiddenDisplayFields() throws CQException {
		List hiddenDisplayFields = new ArrayList();
		for (Iterator i = getDefaultAttributeList().iterator(); i.hasNext();) {
			Attribute attribute = (Attribute) i.next();
			if (attribute.isHidden()) {
				CQDisplayField field = CQQueryFactory.eINSTANCE.createCQDisplayField();
				field.setTitle(attribute.getProviderFieldName());
				field.setField(attribute.getProviderFieldName());
				field.setShow(false); // mandatory as all of them have show=false
				hiddenDisplayFields.add(field);
			}
		}
		if (shouldAddRatlMastership()) {
			CQDisplayField field = CQQueryFactory.eINSTANCE.createCQDisplayField();
			field.setTitle("ratl_mastership.dbid"); //$NON-NLS-1$
			field.setField("ratl_mastership.dbid"); //$NON-NLS-1$
			field.setShow(false);
			hiddenDisplayFields.add(field);
		}
		return hiddenDisplayFields;
	}

	// We shouldn't add ratl_mastership for families.

	private boolean shouldAddRatlMastership() {
		try {
			CQEntityDef entityDef = getEntityDef();
			if (entityDef.IsFamily()) {
				return false;
			}
			// We should only try to get ratl_Mastership
			// if we are in multisite and the artifacttype is
			// not equal to Attachments or history
			String typeName = getTypeName();
			return ((CQProviderLocationImpl) providerLocation).isMultisiteActivated()
					&& !typeName.equals("Attachments") && !typeName.equals("history");
		} catch (CQException e) {
			return false;
		}
	}

	/**
	 * Method to obtain a list containing provider field names from default attribute lists.
	 * 
	 * @return List containing provider field names
	 */
	private List getAllProviderFieldNamesOfDefaultAttributes() {
		List providerFieldNamesOfAttributes = new ArrayList();
		for (Iterator i = getDefaultAttributeList().iterator(); i.hasNext();) {
			providerFieldNamesOfAttributes.add(((Attribute) i.next()).getProviderFieldName());
		}
		return providerFieldNamesOfAttributes;
	}

	/**
	 * Creates a list of Attribute objects based on the displayFields of the query. If the display field is a
	 * dot-node field create a new attribute for it, else create a copy of the attribute from the default
	 * attribute list of the type and hydrate it using the display field. All attributes whether hidden or
	 * not are created.
	 * 
	 * @param displayFields
	 *            List of DisplayField objects
	 * @return List of attributes created
	 */
	public List getAttributesFromDisplayFields(List displayFields) {
		List attributes = new ArrayList();
		for (Iterator i = displayFields.iterator(); i.hasNext();) {
			CQDisplayField displayField = (CQDisplayField) i.next();
			String fieldName = displayField.getField();
			if (fieldName.indexOf(".") != -1) { // found a dot node expression//$NON-NLS-1$
				attributes.add(createAttributeForGroupDisplayField(displayField));
			} else { // not dot-node expression
				attributes.add(createAttributeForSimpleDisplayField(displayField));
			}
		}
		return attributes;
	}

	/**
	 * @param displayField
	 * @return Attribute
	 */
	private Attribute createAttributeForGroupDisplayField(CQDisplayField displayField) {
		Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
		attribute.setProviderFieldName(displayField.getField());
		attribute.setName(displayField.getField());
		attribute.setUI(CoreFactory.eINSTANCE.createUI());
		attribute.getUI().setLabel(displayField.getTitle());
		attribute.setDescriptor(stubDesc);
		attribute.setHidden(!displayField.isShow());
		return attribute;
	}

	/**
	 * @param displayField
	 * @return Attribute
	 */
	private Attribute createAttributeForSimpleDisplayField(CQDisplayField displayField) {
		List defaultAttributeListForArtifactType = getDefaultAttributeList();
		List allProviderFieldNames = getAllProviderFieldNamesOfDefaultAttributes();
		int index = allProviderFieldNames.indexOf(displayField.getField());

		if (index == -1) {
			return createAttributeForGroupDisplayField(displayField);
		}

		Attribute attribute = (Attribute) defaultAttributeListForArtifactType.get(index);

		Attribute newAttribute = createCloneOfAttribute(attribute);
		newAttribute.getUI().setLabel(displayField.getTitle());
		newAttribute.setHidden(!displayField.isShow());

		return newAttribute;
	}

	/**
	 * @param oldAttribute
	 * @return Attribute
	 */
	private Attribute createCloneOfAttribute(Attribute oldAttribute) {
		Attribute attribute = CoreFactory.eINSTANCE.createAttribute();
		attribute.setProviderFieldName(oldAttribute.getProviderFieldName());
		attribute.setName(oldAttribute.getName());
		attribute.setUI(CoreFactory.eINSTANCE.createUI());
		attribute.getUI().setLabel(oldAttribute.getUI().getLabel());
		attribute.setDescriptor(oldAttribute.getDescriptor());
		return attribute;
	}

	/**
	 * Returns only those attributes that have show flag set to true
	 * 
	 * @param displayFields
	 *            List of DisplayField objects
	 * @param attributes
	 *            List of attributes created from displayFields list
	 * @return List of attributes to be displayed in the result set
	 */
	public List getAttributesToBeDisplayedInResultSet(List displayFields, List attributes) {
		List attributesToBeDisplayed = new ArrayList();
		int j = 0;
		for (Iterator i = attributes.iterator(); i.hasNext();) {
			Attribute attribute = (Attribute) i.next();
			if (((DisplayField) displayFields.get(j)).isShow()) {
				attributesToBeDisplayed.add(attribute);
			}
			j++;
		}
		return attributesToBeDisplayed;
	}

	/**
	 * Checks if all of the artifacts are locally mastered.
	 * 
	 * @return <code>true</code> if all the artifacts are mastered locally.
	 * @return <code>false</code> if any one of artifacts is not mastered locally
	 * 
	 * @generated NOT
	 */
	private boolean checkForLocalMastership(EList artifacts) {

		try {
			for (Iterator ii = artifacts.iterator(); ii.hasNext();) {
				CQArtifactImpl artifact = (CQArtifactImpl) ii.next();
				if (!artifact.isMasteredLocally()) {
					return false;
				}
			}
		} catch (ProviderException ex) {
			// if an exception occurs then assume mastership to be
			// local.
		}
		return true;
	}

	/**
	 * @generated NOT
	 */
	public boolean isReferenceList() throws CQException {
		return isReferenceList;
	}

	/**
	 * @generated NOT
	 */
	public void setIsReferenceList(boolean isReferenceList) {
		this.isReferenceList = isReferenceList;
	}

	/**
	 * Explicitly clears collections of attributes and other related entities so they dont leak.
	 * 
	 * @generated NOT
	 */
	public void dispose() {
		if (defaultAttributeList != null) {
			defaultAttributeList.clear();
		}

		if (queryParmList != null) {
			EList queryList = queryParmList.getParameterList();
			if (queryList != null) {
				queryList.clear();
			}
		}

		if (queryAttributeList != null) {
			queryAttributeList.clear();
			queryAttributeList = null;
		}
		setEntityDef(null);
	}

	protected void finalize() {

		// Detach the CQ entity definition associated with this object.

		if (entityDef != null && !entityDef.isDetached()) {
			entityDef.detach();
		}
	}

	/**
	 * Returns the CQ DB field type of an attribute
	 * 
	 * @param fieldName
	 * @return
	 */
	public int getFieldDefType(String fieldName) throws ProviderException {
		Attribute attr = getDefaultAttributeForProviderFieldName(fieldName);

		if (attr == null) {
			// Maybe we have an entity def and no attribute list?
			try {
				return (int) entityDef.GetFieldDefType(fieldName);
			} catch (CQException ex) {
				throw new ProviderException(ex.getMessage(), 1);
			}
		}

		if (attr.getDescriptor() != null && attr.getDescriptor().getType() != null) {
			return (int) CQAttributeTypeUtil.getFieldType((CQAttributeType) attr.getDescriptor()
					.getType());
		}
		return -1;
	}

	private void initializeResultSet(CQQueryResultSetUtil queryResultSetUtil, CQQueryDef queryDef,
			int maxResultColumnWidth) throws CQException {
		initializeSimpleResultSet(queryResultSetUtil, queryDef, maxResultColumnWidth);
	}

	private void initializeSimpleResultSet(CQQueryResultSetUtil queryResultSetUtil,
			CQQueryDef queryDef, int maxResultColumnWidth) throws CQException {
		CQSession cqSession = getCQSession();
		CQResultSet cqResultSet = cqSession.BuildResultSet(queryDef);
		cqResultSet.SetMaxMultiLineTextLength(maxResultColumnWidth);
		long recordCount = cqResultSet.ExecuteAndCountRecords();

		queryResultSetUtil.setResultSet(cqResultSet);
		queryResultSetUtil.setRecordCount(recordCount);
	}

	private CQSession getCQSession() {
		return ((CQAuth) providerLocation.getAuthentication()).getCQSession();
	}

	/**
	 * Returns boolean value telling whether an ArtifactType is of type Statefull or not.
	 * 
	 * @return
	 * @throws CQException
	 */
	public boolean isStatefull() throws CQException {
		if (getEntityDef().GetType() == 1L) {
			return true;
		}
		return false;
	}

	/**
	 * Returns boolean value telling whether an ArtifactType is of type Stateless or not.
	 * 
	 * @return
	 * @throws CQException
	 */
	public boolean isStateless() throws CQException {
		if (getEntityDef().GetType() == 2L) {
			return true;
		}
		return false;
	}

	private void addStateDisplayFieldIfNeeded(List currentDisplayFields) throws CQException {

		if (isStatefull()) {
			// Check if State filed is already in the display field list
			boolean isStateFieldPresent = false;
			for (Iterator i = currentDisplayFields.iterator(); i.hasNext();) {
				CQDisplayField displayField = (CQDisplayField) i.next();
				if (displayField.getField().equals("State")) { //$NON-NLS-1$
					isStateFieldPresent = true;
				}
			}
			// If not already present add a hidden display field for state
			if (!isStateFieldPresent) {
				CQDisplayField field = CQQueryFactory.eINSTANCE.createCQDisplayField();
				field.setField("State"); //$NON-NLS-1$
				field.setShow(false); // mandatory as all of them have show=false
				field.setTitle("State"); //$NON-NLS-1$
				currentDisplayFields.add(field);
			}
		}
	}
} //CQArtifactTypeImpl
