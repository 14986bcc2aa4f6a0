/*
 * Translates in-memory query and distribution-chart models into ClearQuest query definitions
 * (CQQueryDef) through static methods that write display columns and filter trees into a
 * definition obtained from the session. constructQueryDef dispatches on the query kind. A
 * free-form query becomes either a new SQL definition or a lookup of the stored one, while a
 * parameterized query gets filter nodes first and then display fields. Filter building walks
 * FilterResource trees recursively, putting plain filters on the current node and nesting groups
 * as child nodes. constructExportQueryDef reuses the parameterized path in export mode, then moves
 * certain field types to the end and appends a unique key column, editing the given display-field
 * list so it stays parallel to the definition's field list.
 */
package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.util.ChartResult;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.query.filter.CQSubFilterType;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.SortType;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQFieldFilters;
import com.rational.clearquest.cqjni.CQFilterNode;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class for constructing the CQ QueryDef from an IBM Rational Query model class.
 */
public class QueryDefConstructionHelper {

    /**
     * Holds no state and ignores its argument; every other member is static, so callers need no
     * instance.
     */
    public QueryDefConstructionHelper(String dummy) {
    }

    /**
     * Constructs the queryDef from the Free Form CQ Query.
     * 
     * @param cqSession Current CQ session
     * @param freeFormQuery DCT CQ Free Form Query.
     * @return A Clear Quest database query definition for the free form DCT Query
     * @throws CQException If there was a Clear Quest API error.
     */
    public static CQQueryDef constructQueryDef(CQSession cqSession, CQFreeFormQuery freeFormQuery) throws CQException {

        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
            "Constructing queryDef for SQL query \"").append(freeFormQuery.getName()).append("\"").toString(), null);

        CQFreeFormQueryHelper freeFormQueryHelper = new CQFreeFormQueryHelper(freeFormQuery);

        CQQueryDef queryDef;
        // If the helper reports that the query can be saved in this session, a new definition is
        // built for the query's record type and given its name and SQL text. Otherwise the stored
        // definition is fetched from the workspace by the query's database id, so its SQL comes
        // from there and not from getFreeFormQuery.
        if (freeFormQueryHelper.canSave(cqSession)) {
            queryDef = cqSession.BuildQuery(freeFormQuery.getType());
            queryDef.SetName(freeFormQuery.getName());
            queryDef.SetSQL(freeFormQuery.getFreeFormQuery());
        } else {
            CQWorkSpaceMgr workSpaceMgr = cqSession.GetWorkSpace();
            queryDef = workSpaceMgr.GetQueryDefByDbId(freeFormQuery.getDbId());
        }
        return queryDef;
    }

    /**
     * Constructs the queryDef from the Parameterized CQ Query.
     * 
     * @param cqSession
     * @param parameterizedQuery
     * @return CQQueryDef
     * @throws CQException
     */
    public static CQQueryDef constructQueryDef(CQSession cqSession, CQParameterizedQuery parameterizedQuery) throws CQException {
        // Delegates in non-export mode, so the definition gets a leading dbid column and each
        // field keeps its own shown flag.
        return constructQueryDef(cqSession, parameterizedQuery, false);
    }

    /**
     * Constructs the queryDef from the Parameterized CQ Query.
     * 
     * @param cqSession
     * @param parameterizedQuery
     * @param isExport is export
     * @return CQQueryDef
     * @throws CQException
     */
    private static CQQueryDef constructQueryDef(CQSession cqSession, CQParameterizedQuery parameterizedQuery, boolean isExport) throws CQException {

        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            new StringBuffer().append("Constructing queryDef for ").append(parameterizedQuery.getName()).toString(), null);

        // Builds a new definition for the query's record type and adds filter nodes before display
        // fields; the filter step is skipped entirely when the query has no filter resources.
        CQQueryDef queryDef = cqSession.BuildQuery(parameterizedQuery.getType());
        queryDef.SetName(parameterizedQuery.getName());

        if (parameterizedQuery.getFilterResourceSet().getFilterResource().size() != 0) {
            constructFilterNodesForQueryDef(queryDef, parameterizedQuery);
        }
        // Passes isExport through: export mode adds no dbid column and forces every field to be
        // shown.
        constructDisplayFieldNodesForQueryDef(queryDef, parameterizedQuery.getDisplayFieldSet().getDisplayField(),
            isExport);

        return queryDef;
    }


    /**
     * Constructs the queryDef from the DCT Query.
     * 
     * @param cqSession
     * @param query
     * @return CQQueryDef
     * @throws CQException
     */
    public static CQQueryDef constructQueryDef(CQSession cqSession, CQQuery query) throws CQException {

        // Dispatches on the runtime type; any other CQQuery subtype yields null, so callers must
        // handle a null definition.
        if (query instanceof CQParameterizedQuery) {
            return constructQueryDef(cqSession, (CQParameterizedQuery) query);
        }
        if (query instanceof CQFreeFormQuery) {
            return constructQueryDef(cqSession, (CQFreeFormQuery) query);
        }
        return null;
    }


    /**
     * Constructs the display Field nodes for the queryDef given the list of display fields.
     * 
     * @param queryDef
     * @param displayFields
     * @param isExportQueryDef -- Indicates it is used for export
     */
    public static void constructDisplayFieldNodesForQueryDef(CQQueryDef queryDef, List displayFields, boolean isExportQueryDef) throws CQException {

        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            "Constructing display fields for queryDef", null);

        // In non-export mode dbid goes first, so display field n lands at field-definition index
        // n+1. Export mode keeps it at index n, which reorderFields relies on.
        CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();
        if (!isExportQueryDef) addDbIdQueryDefField(fieldDefs);
        Iterator i = displayFields.iterator();

        while (i.hasNext()) {
            DisplayField displayField = (DisplayField) i.next();

            // Each display field appends one field definition in list order; an empty list adds
            // nothing beyond the optional dbid column.
            CQQueryFieldDef queryFieldDef = fieldDefs.AddNew();

            queryFieldDef.SetLabel(displayField.getTitle());

            if (isExportQueryDef) {
                queryFieldDef.SetIsShown(true);
            } else {
                queryFieldDef.SetIsShown(displayField.isShow());
            }

            queryFieldDef.SetSortOrder(displayField.getSortOrder());

            // Ascending maps to 1 and descending to 2; any other sort type leaves the sort type
            // unset here, although the sort order number is still copied.
            if (displayField.getSortType().equals(SortType.ASCENDING_LITERAL)) {
                queryFieldDef.SetSortType(1); // Sort Ascending
            } else if (displayField.getSortType().equals(SortType.DESCENDING_LITERAL)) {
                queryFieldDef.SetSortType(2); // Sort Descending
            }
            queryFieldDef.SetFieldPathName(displayField.getField());
        }
    }

    /**
     * Appends a shown column labelled dbid with the path dbid, ahead of the user's display fields.
     */
    private static void addDbIdQueryDefField(CQQueryFieldDefs queryFieldDefs) throws CQException {
        CQQueryFieldDef queryFieldDef = queryFieldDefs.AddNew();
        queryFieldDef.SetLabel("dbid");
        queryFieldDef.SetFieldPathName("dbid");
        queryFieldDef.SetIsShown(true);
    }


    /**
     * Constructs the display nodes for the Distribution Chart.
     * 
     * @param queryDef
     * @param distributionChart
     * @param chartResult ChartResult
     */
    public static void constructDisplayFieldNodesForQueryDef(CQQueryDef queryDef, DistributionChart distributionChart, ChartResult chartResult) throws CQException {

        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            "Constructing display fields for queryDef for DistributionChart", null);

        // Adds at most two columns, horizontal axis first and vertical second, skipping an axis
        // that is null; each axis name also becomes the matching title on the chart result.
        CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();

        DistributionChartParameters chartParameters = distributionChart.getDistributionChartParameters();

        //construct the horizontal axis node.
        DistributionChartHoritontalAxisDisplayField horitontalAxisDisplayField = chartParameters.getHorizontalAxis();
        if (horitontalAxisDisplayField != null) {
            CQQueryFieldDef queryFieldDef = fieldDefs.AddNew();

            queryFieldDef.SetLabel(horitontalAxisDisplayField.getName());
            queryFieldDef.SetFieldPathName(horitontalAxisDisplayField.getName());
            // A sorted horizontal axis gets sort order 1 plus the matching sort type; with any
            // other sort type neither value is set.
            SortType sortType = horitontalAxisDisplayField.getSortType();
            if (sortType.equals(SortType.ASCENDING_LITERAL)) {
                queryFieldDef.SetSortOrder(1);
                queryFieldDef.SetSortType(1); // Sort Ascending
            } else if (sortType.equals(SortType.DESCENDING_LITERAL)) {
                queryFieldDef.SetSortOrder(1);
                queryFieldDef.SetSortType(2); // Sort Descending
            }

            queryFieldDef.SetIsShown(true);
            chartResult.setHorizontalAxisTitle(horitontalAxisDisplayField.getName());
        }

        //construct the vertical axis node
        DistributionChartVerticalAxisDisplayField verticalAxisDisplayField = chartParameters.getVerticalAxis();
        if (verticalAxisDisplayField != null) {
            CQQueryFieldDef queryFieldDef = fieldDefs.AddNew();

            queryFieldDef.SetLabel(verticalAxisDisplayField.getName());
            queryFieldDef.SetFieldPathName(verticalAxisDisplayField.getName());
            // The vertical axis carries the aggregate: the value of its aggregate function is
            // passed to the API, and no sort is set on it.
            queryFieldDef.SetAggregateFunction(verticalAxisDisplayField.getFieldAggregateFunction().getValue());
            queryFieldDef.SetIsShown(true);
            chartResult.setVerticalAxisTitle(verticalAxisDisplayField.getName());
        }
    }

    /**
     * Constructs the Filter Node(s) for the Distribution Chart
     * 
     * @param queryDef
     * @param distributionChart
     */
    public static void constructFilterNodesForQueryDef(CQQueryDef queryDef, DistributionChart distributionChart) throws CQException {

        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            "Constructing filters for queryDef for DistributionChart", null);

        // Same tree walk as the parameterized-query overload, but always with createMemento true,
        // so dynamic filters in a chart are never written to the definition.
        List filterResources = distributionChart.getFilterResourceSet().getFilterResource();

        if (filterResources.size() == 0)
            return;

        // A single group maps directly onto the root filter node, which takes the group's own
        // boolean operator, instead of becoming a child.
        if (filterResources.size() == 1) {
            FilterResource filterResource = (FilterResource) filterResources.get(0);
            if (filterResource instanceof CQGroupFilter) {
                CQFilterNode filterNode = queryDef.GetQueryFilter();
                constructGroupFilterNode(filterNode, (CQGroupFilter) filterResource, true);
            } else {
                CQFilterNode filterNode = queryDef.GetQueryFilter();
                // A lone plain filter sits on the root with bool op 1, the value
                // constructGroupFilterNode uses for a group whose name matches the AND-group
                // message.
                filterNode.SetBoolOp(1);

                constructFilter(filterNode, (CQFilter) filterResource, true);
            }
        } else {
            // With several resources the root uses bool op 1. Plain filters become field filters
            // on the root, and each group becomes a numbered child. Example: resources [F1, G1,
            // F2] give root field filters F1 and F2 plus child 1 built from G1.
            CQFilterNode filterNode = queryDef.GetQueryFilter();
            filterNode.SetBoolOp(1);

            Iterator i = filterResources.iterator();
            while (i.hasNext()) {
                CQFilterNode childFilterNode;
                FilterResource filterResource = (FilterResource) i.next();

                if (filterResource instanceof CQFilter) {
                    constructFilter(filterNode, (CQFilter) filterResource, true);
                } else {
                    // The child number is GetChildCount()+1, so groups are numbered 1, 2, 3 in the
                    // order they appear.
                    childFilterNode = filterNode.AddChild(filterNode.GetChildCount() + 1);
                    constructGroupFilterNode(childFilterNode, (CQGroupFilter) filterResource, true);
                }
            }
        }
    }

    /**
     * Default path for running a query: createMemento is false, so dynamic filters are included
     * with their prompts.
     */
    private static void constructFilterNodesForQueryDef(CQQueryDef queryDef, CQParameterizedQuery parameterizedQuery) throws CQException {
        constructFilterNodesForQueryDef(queryDef, parameterizedQuery, false);
    }

    /**
     * Constructs the Filter Node(s) for the CQ Query
     * 
     * @param queryDef
     * @param parameterizedQuery
     * @param createMemento boolean
     */
    public static void constructFilterNodesForQueryDef(CQQueryDef queryDef, CQParameterizedQuery parameterizedQuery, boolean createMemento) throws CQException {
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(
            "Constructing filters for query", null);

        // createMemento controls only whether dynamic filters are written; static and dynamic-set
        // filters are always added. The branching mirrors the DistributionChart overload.
        List filterResources = parameterizedQuery.getFilterResourceSet().getFilterResource();

        if (filterResources.size() == 0)
            return;

        if (filterResources.size() == 1) {
            FilterResource filterResource = (FilterResource) filterResources.get(0);

            if (filterResource instanceof CQGroupFilter) {
                CQFilterNode filterNode = queryDef.GetQueryFilter();
                constructGroupFilterNode(filterNode, (CQGroupFilter) filterResource, createMemento);
            } else {
                CQFilterNode filterNode = queryDef.GetQueryFilter();
                filterNode.SetBoolOp(1);

                constructFilter(filterNode, (CQFilter) filterResource, createMemento);
            }
        } else {
            CQFilterNode filterNode = queryDef.GetQueryFilter();
            filterNode.SetBoolOp(1);

            Iterator i = filterResources.iterator();
            while (i.hasNext()) {
                CQFilterNode childFilterNode;
                FilterResource filterResource = (FilterResource) i.next();

                if (filterResource instanceof CQFilter) {
                    constructFilter(filterNode, (CQFilter) filterResource, createMemento);
                } else {
                    childFilterNode = filterNode.AddChild(filterNode.GetChildCount() + 1);
                    constructGroupFilterNode(childFilterNode, (CQGroupFilter) filterResource, createMemento);
                }
            }
        }
    }

    private static void constructGroupFilterNode(CQFilterNode filterNode, CQGroupFilter groupFilter, boolean createMemento) throws CQException {
        // Picks the group's boolean operator by comparing its name with the localized AND-group
        // message: a match gives 1 and any other name gives 2.
        if (groupFilter.getName().equals(com.ibm.rational.clearquest.core.dctprovider.util.Messages.getString("RetrieveQueryUtil.AndGroupFilter")))
            filterNode.SetBoolOp(1);
        else
            filterNode.SetBoolOp(2);

        // Recurses depth first: plain members become field filters on this node and nested groups
        // become numbered children built the same way, so group trees of any depth are kept.
        Iterator i = groupFilter.getFilterResource().iterator();
        while (i.hasNext()) {
            CQFilterNode childFilterNode;
            FilterResource filterResource = (FilterResource) i.next();

            if (filterResource instanceof CQFilter) {
                constructFilter(filterNode, (CQFilter) filterResource, createMemento);
            } else {
                //group filter
                childFilterNode = filterNode.AddChild(filterNode.GetChildCount() + 1);
                constructGroupFilterNode(childFilterNode, (CQGroupFilter) filterResource, createMemento);
            }
        }
    }

    /**
     * Adds one filter to the node's field filters according to its type. Static and dynamic-set
     * filters carry fixed operands; every other type is treated as dynamic and is skipped when
     * createMemento is true.
     */
    private static void constructFilter(CQFilterNode filterNode, CQFilter filter, boolean createMemento) throws CQException {

        CQFieldFilters fieldFilters = filterNode.GetFieldFilters();

        // static filter , dynamic set
        if (filter.getFilterType().equals(CQFilterType.STATIC_LITERAL) ||
            filter.getFilterType().equals(CQSubFilterType.DYNAMIC_SET_LITERAL)) {

            constructStaticFilter(fieldFilters, filter);

        } else { // dynamic filter
            if (!createMemento) {
                constructDynamicFilter(fieldFilters, filter);
            }
        }
    }

    private static void constructStaticFilter(CQFieldFilters fieldFilters, CQFilter filter) throws CQException {

        Operator operator = filter.getOperator();
        // The operand array is sized to the operator's operand count and filled in list order, so
        // an operator with no operands passes an empty array.
        String[] operands = new String[operator.getOperand().size()];

        Iterator i = operator.getOperand().iterator();
        int j = 0;
        while (i.hasNext()) {
            Operand operand = (Operand) i.next();
            operands[j++] = operand.getOperandValue();
        }

        // The filter name serves as the field path, and QueryUtil converts the operator name into
        // the API operator constant.
        fieldFilters.AddFieldFilter(filter.getName(), QueryUtil.getOperatorConst(operator.getName()), operands, false);
    }

    private static void constructDynamicFilter(CQFieldFilters fieldFilters, CQFilter filter) throws CQException {

        // Dynamic filters are added with operator constant 1L and no operands, and the filter
        // description becomes the field filter's prompt.
        CQFieldFilter fieldFilter = fieldFilters.AddFieldFilter(filter.getName(), 1L,
            new String[0], false);
        fieldFilter.SetPrompt(filter.getDescription());
    }


    /**
     * Constructs CQ queryDef which fetches the data in the format needed for exporting the data.
     * 
     * @param cqSession The CQ Session Object
     * @param query the DCT CQQuery
     * @return CQQueryDef the CQQueryDef corresponding to the DCT CQQuery for export functionality
     * @throws CQException
     */
    public static CQQueryDef constructExportQueryDef(CQSession cqSession, CQQuery query) throws CQException {

        // Only parameterized queries get export-specific shaping; free-form queries fall back to
        // the normal definition, and other types return null.
        if (query instanceof CQParameterizedQuery) {
            CQParameterizedQuery pQuery = (CQParameterizedQuery) query;
            List displayFields = pQuery.getDisplayFieldSet().getDisplayField();

            // Built in export mode, so there is no dbid column and field-definition index n
            // matches display field n, as reorderFields requires.
            CQQueryDef queryDef = constructQueryDef(cqSession, pQuery, true);

            // Must run before the unique key column is added, because the reorder assumes both
            // lists have the same length and order.
            reorderFields(displayFields, queryDef);

            // The unique key column is added last and shown. A display field with the path
            // CQUNIQUEKEY_CQEC is appended to the list so that it still lines up with the field
            // definitions.
            CQQueryFieldDef uniqueQueryDef = queryDef.BuildUniqueKeyField();
            uniqueQueryDef.SetIsShown(true);

            DisplayField displayField = CQQueryFactory.eINSTANCE.createCQDisplayField();
            displayField.setField("CQUNIQUEKEY_CQEC");
            displayFields.add(displayField);

            return queryDef;

        } else if (query instanceof CQFreeFormQuery) {
            return constructQueryDef(cqSession, (CQFreeFormQuery)query);
        }
        return null;
    }

    /**
     * Moves every field whose definition reports type 2L to the end of both the display-field list
     * and the definition's field list, keeping the relative order within the moved and the unmoved
     * fields. Example: fields A, B, C, D, where B and D have that type, become A, C, B, D in both
     * lists.
     */
    private static void reorderFields(List displayFields, CQQueryDef queryDef) throws CQException {
        CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();

        List variableLengthFields = new ArrayList();

        Iterator iterator = displayFields.iterator();
        int index = 0;
        boolean[] needsReorder = new boolean[displayFields.size()];

        // The iterator's own remove takes entries out of the display list during the scan. index
        // still counts original positions, so it keeps matching fieldDefs, which stay unchanged
        // until the scan ends.
        while (iterator.hasNext()) {
            needsReorder[index] = false;
            DisplayField displayField = (DisplayField) iterator.next();
            CQQueryFieldDef queryField = fieldDefs.Item(index);

            if (queryField.GetFieldType() == 2L) {
                needsReorder[index] = true;
                variableLengthFields.add(displayField);
                iterator.remove();
            }
            index++;
        }

        // Removes from the highest index down, so each removal leaves the lower indexes that are
        // still pending valid.
        for (int i = needsReorder.length - 1; i >= 0; i--) {
            if (needsReorder[i]) {
                fieldDefs.Remove(i);
            }
        }

        // The moved display fields are appended back to the list and rebuilt in export mode as new
        // definitions at the end, so no dbid column is added and all of them are shown.
        if (!variableLengthFields.isEmpty()) {
            displayFields.addAll(variableLengthFields);
            constructDisplayFieldNodesForQueryDef(queryDef, variableLengthFields, true);
        }

    }

}
