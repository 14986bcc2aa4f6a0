/*
 * Reads, checks and converts ClearQuest parameterized queries held in the inherited query
 * resource. It gathers their filters, checks whether the session user may turn them into SQL, and
 * produces that SQL. To get the SQL it clones the query, builds a query definition from the clone
 * through the session, and reads that definition's SQL text. convertToFreeForm then deletes the
 * original from the server. Only after that succeeds does it put the new free-form query in the
 * folder in place of the original, firing delete and then change events through the shared
 * dispatcher. Private helpers add dbid and mastership display fields to a query copy.
 */
package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterResource;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.query.filter.util.CQFilterResourceConstructionUtil;
import com.ibm.rational.clearquest.core.query.filter.util.CQFilterResourceHelper;
import com.ibm.rational.clearquest.core.query.filter.util.CQGroupFilterHelper;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.ibm.rational.query.core.QueryResource;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQSession;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Each method that reads queryResource_ casts it to CQParameterizedQuery, so a helper built over
 * another kind of query resource fails with a ClassCastException there.
 */
public class CQParameterizedQueryHelper extends CQQueryHelper {

	public CQParameterizedQueryHelper(CQParameterizedQuery parameterizedQuery) {
		super(parameterizedQuery);
	}

	/**
	 * Collects dynamic filters at any depth: plain filters at the top level are checked here, and
	 * each group filter hands off to CQGroupFilterHelper for the filters nested inside it.
	 * Resources that are neither groups nor plain filters are skipped, and a null or empty list
	 * gives an empty Vector.
	 */
	public List getAllDynamicFilters() {
    
		CQParameterizedQuery parameterizedQuery = (CQParameterizedQuery )queryResource_;
		List dynamicFilters = new Vector();
    
		List filterResources = parameterizedQuery.getFilterResourceSet().getFilterResource();
		if ( filterResources != null && filterResources.size() != 0 ) {
			Iterator i = filterResources.iterator();
			while ( i.hasNext() ) {
				CQFilterResource filterResource = (CQFilterResource)i.next();
				if ( filterResource instanceof CQGroupFilter ) {
					CQGroupFilterHelper filterHelper = new CQGroupFilterHelper((CQGroupFilter)filterResource);
					dynamicFilters.addAll(filterHelper.getAllDynamicFilters());
				} else if ( filterResource instanceof CQFilter ) {
					CQFilter filter = (CQFilter)filterResource;
					// Plain filters of any type other than DYNAMIC_LITERAL are left out.
					if ( filter.getFilterType().equals(CQFilterType.DYNAMIC_LITERAL) )
						dynamicFilters.add(filter);
				}
			}
		}
		
		return dynamicFilters;
	}
	
	/**
	 * Unlike getAllDynamicFilters, this method has no null or empty guard. Each top-level resource
	 * gets a helper chosen by CQFilterResourceConstructionUtil, and whatever that helper reports
	 * for its subtree is appended in list order.
	 */
	public List getAllFilterResourcesRecursively() {
		CQParameterizedQuery parameterizedQuery = (CQParameterizedQuery)queryResource_;
		List allFilters = new Vector();
		List filterResources = parameterizedQuery.getFilterResourceSet().getFilterResource();
		Iterator i = filterResources.iterator();
		while ( i.hasNext() ) {
			CQFilterResourceHelper filterResourceHelper = 
				CQFilterResourceConstructionUtil.createCQFilterResourceHelper((CQFilterResource)i.next());
			allFilters.addAll(filterResourceHelper.getAllFilterResources());
		}
		
		return allFilters;
	}
	
	/**
	 * Super users pass without a further privilege call; other users need the session privilege
	 * asked about below. Any failure in that call prints a stack trace and denies.
	 */
	public boolean canConvertToSQLQuery(){
		if ( isUserSuperUser() )
			return true;
		
		try {
			CQSession session = getCQSession();
			return session.HasUserPrivilege(4L);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * A session failure is reported as an output event and read as not a super user, so
	 * canConvertToSQLQuery goes on to its own privilege check.
	 */
	public boolean isUserSuperUser(){
		try {
			CQSession session = getCQSession();
			return session.IsUserSuperUser();
		} catch (Exception e) {
			ProviderOutputEventConstructionFactory.fireExceptionEvent(null, 0, e, 
					1, getProviderLocation());
			
			return false;
		}
	}
	
	/**
	 * Returns the new free-form query, or null when the server refuses to delete the original; in
	 * that case the folder is left unchanged and the built query is discarded. A failed clone
	 * surfaces as a CQException carrying the clone error's message.
	 */
	public CQFreeFormQuery convertToFreeForm() throws CQException, ProviderException {
		CQParameterizedQuery parameterizedQuery = (CQParameterizedQuery)queryResource_;
		
		// FIRST, create a copy of the query, so that building the query def
		// works on the copy and leaves the original query untouched.
		CQParameterizedQuery copyOfParameterizedQuery = null;
		try {
			copyOfParameterizedQuery = (CQParameterizedQuery)parameterizedQuery.clone();
		} catch (CloneNotSupportedException e) {
			throw new CQException(e.getMessage());
		}
		
		// SECOND, construct a CQ query def object from the copied query object.
		CQQueryDef queryDef = QueryDefConstructionHelper.
                constructQueryDef(this.getCQSession(), copyOfParameterizedQuery);
	
		String sql = queryDef.GetSQL();
		
		// THIRD, create a new free form query with everything copied from this one.
		// but with a new modified free-form query information based on the 
		// queryDef object.
		CQFreeFormQuery freeFormQuery = CQQueryFactory.eINSTANCE.createCQFreeFormQuery();
		
		// copy the inherited fields
		freeFormQuery.setName(parameterizedQuery.getName());
		freeFormQuery.setType(parameterizedQuery.getType());
		freeFormQuery.setProvider(parameterizedQuery.getProvider());
		freeFormQuery.setServerLocation(parameterizedQuery.getServerLocation());
		
		// copy the none inherited fields
		freeFormQuery.setWorkspaceType(WorkspaceType.LOCAL_LITERAL);
		freeFormQuery.setModifiable(true);
		freeFormQuery.setFreeFormQuery(sql);
		freeFormQuery.setCreated(true);
		freeFormQuery.setMasteredLocally(parameterizedQuery.isMasteredLocally());
		freeFormQuery.setMastershipLocation(parameterizedQuery.getMastershipLocation());
		freeFormQuery.setDefault(parameterizedQuery.isDefault());
		freeFormQuery.setProviderLocationInfo(parameterizedQuery.getServerLocation());
		
		// FOURTH, replace the existing parameterized query with the new free-form query.
		// in its parent folder
		CQQueryFolder queryFolder = (CQQueryFolder)parameterizedQuery.getContainer();
		
		// The server delete runs before any folder change. Only a confirmed delete fires the
		// delete event and removes the old query; after that the new one is added and announced as
		// created.
		DeleteWorkspaceItemHelper deleteWorkspaceItemHelper = 
			DeleteWorkspaceItemConstructionUtil.createDeleteWorkspaceItemHelper(parameterizedQuery);
		if ( deleteWorkspaceItemHelper.deleteFromServer() ) {
			fireQueryDataDeleteListener(parameterizedQuery);
			queryFolder.getQueryResource().remove(parameterizedQuery);
		} else {
			return null;
		}
		
		queryFolder.getQueryResource().add(freeFormQuery);
		fireQueryDataChangeListener(freeFormQuery);
		
		return freeFormQuery;
	}
	
	/**
	 * Both fire methods wrap the resource in a QueryDataChangeEvent and pass it to the one shared
	 * dispatcher; the change variant also marks the event as a creation.
	 */
	private void fireQueryDataDeleteListener(QueryResource queryResource) {
		QueryDataChangeEvent queryDataChangeEvent = new QueryDataChangeEvent(queryResource);
		QueryDataChangeDispatcher.getInstance().fireQueryDataDeleteEvent(queryDataChangeEvent);
	}
	
	private void fireQueryDataChangeListener(QueryResource queryResource) {
		QueryDataChangeEvent queryDataChangeEvent = new QueryDataChangeEvent(queryResource);
		queryDataChangeEvent.setCreated(true);
		QueryDataChangeDispatcher.getInstance().fireQueryDataChangeEvent(queryDataChangeEvent);
	}

	/**
	 * Produces the same SQL that convertToFreeForm would store, without contacting the server for
	 * a delete or touching any folder.
	 */
	public String getSQLString() throws CQException, ProviderException {
		CQParameterizedQuery parameterizedQuery = (CQParameterizedQuery)queryResource_;
		
		// FIRST, create a copy of the query, so that building the query def
		// works on the copy and leaves the original query untouched.
		CQParameterizedQuery copyOfParameterizedQuery = null;
		try {
			copyOfParameterizedQuery = (CQParameterizedQuery)parameterizedQuery.clone();
		} catch (CloneNotSupportedException e) {
			throw new CQException(e.getMessage());
		}
		
		// SECOND, construct a CQ query def object from the copied query object.
		CQQueryDef queryDef = QueryDefConstructionHelper.
		constructQueryDef(this.getCQSession(), copyOfParameterizedQuery);
		
		return queryDef.GetSQL();
	}

	/**
	 * Builds a second helper on the original query only to reach its provider location. The
	 * mastership dbid column is appended at the end of the copy's display fields, shown under the
	 * same title, and only when multisite is active and shouldAddRatlMastership agrees.
	 */
	private void addRatlMastershipDbidFieldIfNecessary(
			CQParameterizedQuery copyOfParameterizedQuery,
			CQParameterizedQuery parameterizedQuery) {
		
		CQParameterizedQueryHelper parameterizedQueryHelper = 
			new CQParameterizedQueryHelper(parameterizedQuery);
		
		CQProviderLocation providerLocation = parameterizedQueryHelper.getProviderLocation();
		
		if ( providerLocation.isMultisiteActivated() ) {
			if ( shouldAddRatlMastership(copyOfParameterizedQuery, providerLocation) ) {
				CQDisplayField displayField = CQQueryFactory.eINSTANCE.createCQDisplayField();
				displayField.setTitle("ratl_mastership.dbid");
				displayField.setField("ratl_mastership.dbid");
				displayField.setShow(true);
				copyOfParameterizedQuery.getDisplayFieldSet().getDisplayField().add(displayField);
			}
		}
	}
	
	private boolean shouldAddRatlMastership(
			CQParameterizedQuery copyOfParameterizedQuery, CQProviderLocation providerLocation) {
		
		// Attachments and history queries never get the mastership field;
		// otherwise it is added only when the entity def is not a family.
		try {
			// These name tests are case-sensitive, so a type spelled "History" is not excluded
			// here and goes on to the entity def lookup.
			String typeName = copyOfParameterizedQuery.getType();
			if ( typeName.equals("Attachments") || typeName.equals("history") )
				return false;
			
			CQArtifactType artifactType = (CQArtifactType)providerLocation.getArtifactType(copyOfParameterizedQuery.getType());
			CQEntityDef entityDef = artifactType.getEntityDef();
			
			if ( entityDef.IsFamily() )
				return false;
			
		} catch (CQException e) {
			// A failed lookup of the entity def counts as no, so the field is left out instead of
			// the error being passed on.
			return false;
		}
		
		return true;
	}

	/**
	 * Puts dbid first in the copy's display fields unless a field named dbid, in any letter case,
	 * is already there. For example, fields [id, headline] become [dbid, id, headline], while [id,
	 * DBID] stays as it is.
	 */
	private void addDbIdToParameterizedQueryIfNecessary(
			CQParameterizedQuery copyOfParameterizedQuery) {
		List displayFields = copyOfParameterizedQuery.getDisplayFieldSet().getDisplayField();
		Iterator i = displayFields.iterator();
		while (i.hasNext()) {
			CQDisplayField displayField = (CQDisplayField) i.next();
			if ( displayField.getField().equalsIgnoreCase("dbid") ) return; // already added.
		}
		
		CQDisplayField displayField = CQQueryFactory.eINSTANCE.createCQDisplayField();
		displayField.setField("dbid");
		displayField.setShow(true);
		displayField.setTitle("dbid");
		copyOfParameterizedQuery.getDisplayFieldSet().getDisplayField().add(0, displayField);
	}
}
