/*
 * Builds export artifacts for a paged query result and gives each one the same query definition,
 * built once for the result's artifact type through that type's session. The query has one dbid
 * filter with the value "0" and one added field with its sort and shown settings. The query is
 * kept in a field, so every artifact created by this result shares it. dispose detaches it and
 * clears the field.
 */
package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.query.util.CQPagedQueryResult;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQQueryFilterNode;

/**
 * Paged query results whose artifacts are created for export.
 */
public class CQExportQueryResult extends CQPagedQueryResult {

	protected CQArtifact basicCreateNewArtifact() {
        CQQueryDef queryDef = null;
        try
        {
            // If building the query throws a CQException, the exception is dropped and the
            // artifact is created with a null query definition.
            queryDef = getReferenceListQuery();
        }
        catch (CQException e)
        {
        }
        return new CQExportArtifactImpl(queryDef);
	}

	private CQQueryDef referenceListQuery_ = null;

	/**
	 * Builds the query on the first call only. If creation throws, the field stays null, so the
	 * next call tries again.
	 */
	private CQQueryDef getReferenceListQuery() throws CQException {
		if (referenceListQuery_ == null) {
			referenceListQuery_ = createReferenceListQuery();
		}
		return referenceListQuery_;
	}

	private CQQueryDef createReferenceListQuery() throws CQException {
		CQQueryDef qDef = null;
		CQQueryFilterNode filterNode = null;
		CQQueryFieldDef queryFieldDef = null;
		String[] filters = new String[1];

		ArtifactType type = getArtifactType();
		ProviderLocation location = type.getProviderLocation();
		filters[0] = "0";
		qDef = ((CQAuth) location.getAuthentication()).getCQSession()
				.BuildQuery(type.getTypeName());
		filterNode = qDef.CreateTopNode(1L);
		filterNode.BuildFilter("dbid", 13L,
				filters);
		CQQueryFieldDefs fieldDefs = qDef.GetQueryFieldDefs();
		queryFieldDef = fieldDefs.AddNew();
		queryFieldDef.SetSortOrder(1L);
		queryFieldDef.SetIsShown(true);
		queryFieldDef.SetSortType(1L);
		return qDef;
	}
    public void dispose()
    {
        super.dispose();
        // Detaches only a query that is not already detached, then clears the field so a later
        // artifact would rebuild it.
        if (referenceListQuery_ != null && !referenceListQuery_.isDetached())
        {
            referenceListQuery_.detach();
            referenceListQuery_ = null;
        }
    }
}
