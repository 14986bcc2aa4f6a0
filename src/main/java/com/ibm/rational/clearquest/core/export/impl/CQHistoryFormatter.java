/*
 * Writes the history records of each exported artifact as delimited text rows. For each artifact,
 * format fetches rows through a history query filtered by that artifact's dbid. It prints headings
 * once per formatter context and keeps the parent artifact on the context while the rows are
 * written. The history query definition and both field-name lists are built on first use and kept
 * on the instance, so all later artifacts reuse them. Each row holds the query's column values,
 * with the parent's CQUNIQUEKEY_CQEC value inserted at the display-name column.
 */
package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.util.CQHistoryHelper;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.ReportOutput;
import com.ibm.rational.report.core.impl.ReportFormatterContext;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQFieldFilters;
import com.rational.clearquest.cqjni.CQFilterNode;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQQueryFilterNode;
import com.rational.clearquest.cqjni.CQResultSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Formats a ClearQuest Record's History Records.
 */
public class CQHistoryFormatter extends CQDelimitedTextFormatter {
	/**
	 * Uses the "history" artifact type at the artifact's location, with the artifact's dbid as the
	 * only filter value. Any failure is rethrown as a ProviderException carrying the original
	 * message and code 1.
	 */
	protected List getHistoryRecords(CQArtifact artifact)
			throws ProviderException {
		CQArtifactType type = (CQArtifactType)artifact.getProviderLocation().getArtifactType("history");
		List fieldPaths = getHistoryQueryNames(artifact);
		List filterValues = new ArrayList();
		filterValues.add(artifact.getAttributeAsString("dbid"));
		try {
			return retrieveHistoryRecords(type, 
					                      ENTITY_DBID, 
					                      filterValues,
					                      fieldPaths,
					                      artifact);
		} catch (Exception e) {
			throw new ProviderException(e.getMessage(), 1);
		}
	}
	
	
	private List queryFieldNames_ = null;
	private List exportFieldNames_ = null;
	/**
	 * Heading names are the helper's field names with DISPLAY_NAME inserted at index 1, so [a, b,
	 * c] becomes [a, display_name, b, c]. They are computed once and then reused.
	 */
	protected List getHistoryExportNames(CQArtifact artifact) {
		if (exportFieldNames_ == null) {
		    exportFieldNames_ = CQHistoryHelper.getExportFieldNames(artifact);
		    exportFieldNames_.add(1, DISPLAY_NAME);
		}
		return exportFieldNames_;
	}

	/**
	 * Query paths are the helper's field names with the first entry replaced by ENTITY_DBID, the
	 * same field the history query filters on, so [a, b, c] becomes [ENTITY_DBID, b, c].
	 */
	protected List getHistoryQueryNames(CQArtifact artifact) {
		if (queryFieldNames_ == null) {
		    queryFieldNames_ = CQHistoryHelper.getExportFieldNames(artifact);
		    queryFieldNames_.remove(0);
		    queryFieldNames_.add(0, ENTITY_DBID);
		}
		return queryFieldNames_;
	}
	
	/**
	 * The flag lives on the context rather than the formatter, so headings appear once per report
	 * output, not once per artifact.
	 */
	private boolean getPrintedHeaders(ReportFormatterContext context) {
		return context.getBooleanProperty(PRINTED_HISTORY_HEADERS_KEY);
	}
	
	private void setPrintedHeaders(ReportFormatterContext context, boolean printed) {
		context.setProperty(PRINTED_HISTORY_HEADERS_KEY, new Boolean(printed));
	}
	
	protected void format(CQArtifact artifact,
			              ReportFormatterContext context)
		throws ProviderException {
		List historyRecords = getHistoryRecords(artifact);
		// An artifact with no history rows writes nothing. If no artifact has history, no headings
		// are printed either.
		if (!historyRecords.isEmpty()) {
			Collection exportNames = getHistoryExportNames(artifact);
			if (!getPrintedHeaders(context)) {
			    printHeadings(exportNames,
					          context.getReportOutput(),
					          context);
				setPrintedHeaders(context, true);
			}
			// Row formatting runs with the parent artifact set on the context, and the key is
			// cleared again afterwards.
			context.setProperty(PARENT_ARTIFACT_KEY, artifact);
			format(historyRecords.iterator(), exportNames, context);
			context.setProperty(PARENT_ARTIFACT_KEY, null);
		}
	}
	
    /*
     * Returns a list of lists. Each entry in the outer list represents an
     * entry in the result set. Each entry in the inner list contains an
     * item in the record, as determined by the field list, with the parent
     * record's key inserted at the display name column.
     */
    private List retrieveHistoryRecords(ArtifactType type, String searchFieldName, List searchFieldValues, List fieldPaths, CQArtifact parentArtifact)
            throws Exception {
        // The query definition is built on the first call and reused. Later calls change only the
        // filter values.
        if (historyQueryDef_ == null) 
        	historyQueryDef_ = createHistoryQueryDef(type, searchFieldName, fieldPaths);
        CQResultSet resultSet = null;
        CQFilterNode filterNode = null;
        CQFieldFilter fieldFilter = null;
        CQFieldFilters fieldFilters = null;

        ProviderLocation location = type.getProviderLocation();

        // With heading names [a, display_name, b, c], indexOf gives 1, so parentKeyIndex is 2. For
        // query paths [ENTITY_DBID, b, c], the loop below then builds [col1, parentKey, col2,
        // col3], which matches the four headings.
        int parentKeyIndex = getHistoryExportNames(parentArtifact).indexOf(DISPLAY_NAME) + 1;
        String parentKey = parentArtifact.getAttributeAsString("CQUNIQUEKEY_CQEC");
        
        try
        {
            filterNode = historyQueryDef_.GetQueryFilter();

            // Retrieve list of field filter values from the
            // CqQueryFilterNode....
            fieldFilters = filterNode.GetFieldFilters();

            //there is only one filter, we will get it.
            fieldFilter = fieldFilters.Item(0L);

            // update the history query def with the various dbid's to
            // match.
            String[] filters = new String[searchFieldValues.size()];
            // Each value is cast to String and trimmed before it replaces the placeholder filter
            // value.
            for (int i = 0; i < searchFieldValues.size(); i++) {
                filters[i] = ((String) searchFieldValues.get(i)).trim();
            }

            fieldFilter.SetValues(filters);
            resultSet = ((CQAuth) location.getAuthentication()).getCQSession().BuildResultSet(historyQueryDef_);

            resultSet.Execute();
            List rows = new ArrayList();
            // MoveNext returns 1 while a row is available. Columns are read 1-based, from 1 up to
            // the number of query paths.
            while (resultSet.MoveNext() == 1L) {
                List newRow = new ArrayList();
                for (int i = 1; i <= fieldPaths.size(); i++) {
                    if (i == parentKeyIndex) {
                        newRow.add(parentKey);
                    }
                    newRow.add(resultSet.GetColumnValue(i));
                }
                rows.add(newRow);
            }
            return rows;
        } finally {
            // Runs even when execution throws, so each call releases its own result set while the
            // shared query definition stays alive.
            if (resultSet != null && !resultSet.isDetached()) {
                resultSet.detach();
                resultSet = null;
            }
        }
    }

    private CQQueryDef historyQueryDef_ = null;

    private CQQueryDef createHistoryQueryDef(ArtifactType type, String searchFieldName, List fieldPaths) throws Exception {
        CQQueryDef qDef = null;
        CQQueryFilterNode filterNode = null;

        ProviderLocation location = type.getProviderLocation();

        qDef = ((CQAuth) location.getAuthentication()).getCQSession().BuildQuery(type.getTypeName());
        
        String[] filters = new String[1];
        filters[0] = "0";
        filterNode = qDef.CreateTopNode(1L);
        filterNode.BuildFilter(searchFieldName, 13L, filters);

        // The second path (index 1) gets the sort settings, so fieldPaths must hold at least two
        // entries.
        String sortField = (String)fieldPaths.get(1);
        
        // Fields are added in list order, which is the column order retrieveHistoryRecords reads
        // with GetColumnValue.
        for (Iterator ii = fieldPaths.iterator(); ii.hasNext();) {
            String current = (String) ii.next();
            if (current.equals(sortField)) {
	            CQQueryFieldDefs fieldDefs = qDef.GetQueryFieldDefs();
	            CQQueryFieldDef queryFieldDef = fieldDefs.AddNew();
	            queryFieldDef.SetSortOrder(1L);
	            queryFieldDef.SetFieldPathName(current);
	            queryFieldDef.SetLabel(current);
	            queryFieldDef.SetSortType(1L);
	    		queryFieldDef.SetIsShown(true);
            } else {
            	qDef.BuildField(current);
            }
        }

        return qDef;
    }
    
    /**
     * Releases only the query definition. The cached name lists are kept.
     */
    protected void dispose()
    {
        if (historyQueryDef_ != null && !historyQueryDef_.isDetached())
        {
            historyQueryDef_.detach();
            historyQueryDef_ = null;
        }
    }
    
	/**
	 * Nothing to release for a single history row.
	 */
	protected void dispose(Object current, ReportFormatterContext context) {
		
	}
    
    /**
     * Formats and appends the given item.
     */
    protected void formatRow(Object current, Collection attributeNames, ReportFormatterContext context)
            throws ProviderException {
        // Each row value is written as a String, with a separator between values but none after
        // the last one.
        List row = (List) current;
        Iterator iterator = row.iterator();
        ClientReport report = context.getReport();
        ReportOutput reportOutput = context.getReportOutput();
        while (iterator.hasNext()) {
        	append((String)iterator.next(), context.getReportOutput());
            if (iterator.hasNext()) 
            	addColumnSeparator(report, reportOutput);
        }
    }
    
    /**
     * Serves as a heading name and as the marker whose position decides where the parent key goes
     * in each row.
     */
    private static String DISPLAY_NAME = "display_name";
    
    private static String PARENT_ARTIFACT_KEY = "ParentArtifact";
}
