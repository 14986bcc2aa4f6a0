package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.clearquest.core.query.chart.ChartFactory;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.FieldAggregateFunction;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportFactory;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.QueryList;
import com.ibm.rational.query.core.SortType;
import com.ibm.rational.query.core.filter.FilterFactory;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQFieldFilters;
import com.rational.clearquest.cqjni.CQFilterNode;
import com.rational.clearquest.cqjni.CQFolder;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Loads the query workspace of a location from the record database into the query model: the
 * public and personal folder trees, and in each folder its sub-folders, queries (parameterized,
 * with their display fields and filters, or SQL), distribution charts, reports and report formats.
 * Folders are loaded lazily: a folder from the server is created empty with "retrieve from server"
 * set, and its content is read by getQueryResourcesUnderContainer when it is first opened.
 */
public class RetrieveQueryUtil
{
    /** Workspace item kinds of the record database. */
    static final long ITEM_QUERY = 1L;

    static final long ITEM_CHART = 2L;

    static final long ITEM_FOLDER = 3L;

    static final long ITEM_REPORT = 4L;

    static final long ITEM_REPORT_FORMAT = 5L;

    private ProviderLocation providerLocation_;

    /**
     * @param providerLocation the location whose workspace is read; it must hold a session when the
     *            methods run
     */
    public RetrieveQueryUtil(ProviderLocation providerLocation)
    {
        // Kept as given. The session is fetched again on every call, so a location that logged on
        // later works.
        providerLocation_ = providerLocation;
    }

    /**
     * Builds the query list of the location: the top folders of the public and of the personal
     * workspace (their content is loaded on first use) and the user's startup-query ids.
     * 
     * @exception CQException if the workspace cannot be read, or the location has no session
     */
    public QueryList retrieveQueryListFromServer() throws CQException
    {
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Retrieving the query workspace", null); //$NON-NLS-1$
        CQSession session = getSession();
        CQWorkSpaceMgr workSpaceMgr = session.GetWorkSpace();

        CQQueryList queryList = CQQueryFactory.eINSTANCE.createCQQueryList();

        // Public top folders are added before personal ones, and the query list keeps that order.
        WorkspaceType[] workspaceTypes = new WorkspaceType[] { WorkspaceType.PUBLIC_LITERAL,
                WorkspaceType.PERSONAL_LITERAL };
        for (int i = 0; i < workspaceTypes.length; i++) {
            WorkspaceType workspaceType = workspaceTypes[i];
            // Parent dbId 0 asks for the top folders of the workspace.
            long[] topFolders = workSpaceMgr.GetWorkspaceItemDbIdList(workspaceType.getValue(), ITEM_FOLDER, 0L, ""); //$NON-NLS-1$
            for (int j = 0; j < topFolders.length; j++) {
                CQQueryFolder folder = createFolder(workSpaceMgr, topFolders[j], workspaceType);
                // Only the top folders get the location info. Folders loaded later do not.
                folder.setProviderLocationInfo(getProviderLocationInfo());
                queryList.getQueryResource().add(folder);
            }
        }

        long[] startupDbIds = workSpaceMgr.GetStartUpQueryDbIdList();
        for (int i = 0; i < startupDbIds.length; i++) {
            // Startup ids are kept as decimal strings, e.g. 33554471 becomes "33554471".
            queryList.getStartupDbId().add(String.valueOf(startupDbIds[i]));
        }
        return queryList;
    }

    /**
     * Reads the content of a workspace folder: its sub-folders, queries, charts, reports and report
     * formats, in that order, as new resources that are not yet contained anywhere.
     * 
     * @param folder a folder of the public or personal workspace (its dbId identifies it)
     * @exception CQException if the workspace cannot be read, or the location has no session
     */
    public List getQueryResourcesUnderContainer(CQQueryFolder folder) throws CQException
    {
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
            "Retrieving the content of workspace folder ").append(folder.getDbId()).toString(), null); //$NON-NLS-1$
        CQSession session = getSession();
        CQWorkSpaceMgr workSpaceMgr = session.GetWorkSpace();

        // A folder created locally has the LOCAL type, which the server does not know. The nearest
        // server folder's type is used instead.
        WorkspaceType workspaceType = getEffectiveWorkspaceType(folder);
        long folderKind = workspaceType.getValue();
        long parentDbId = folder.getDbId();
        // Read once for the folder and given to every query, chart, report and format in it.
        // Sub-folders read their own rights in createFolder.
        boolean writable = isWritable(workSpaceMgr, parentDbId, workspaceType);

        List resources = new ArrayList();

        // The item kinds are read in a fixed order, and the resources keep it: folders, queries,
        // charts, reports, formats.
        long[] dbIds = workSpaceMgr.GetWorkspaceItemDbIdList(folderKind, ITEM_FOLDER, parentDbId, ""); //$NON-NLS-1$
        for (int i = 0; i < dbIds.length; i++) {
            resources.add(createFolder(workSpaceMgr, dbIds[i], workspaceType));
        }

        dbIds = workSpaceMgr.GetWorkspaceItemDbIdList(folderKind, ITEM_QUERY, parentDbId, ""); //$NON-NLS-1$
        for (int i = 0; i < dbIds.length; i++) {
            resources.add(createQuery(session, workSpaceMgr, dbIds[i], workspaceType, writable));
        }

        dbIds = workSpaceMgr.GetWorkspaceItemDbIdList(folderKind, ITEM_CHART, parentDbId, ""); //$NON-NLS-1$
        for (int i = 0; i < dbIds.length; i++) {
            resources.add(createChart(workSpaceMgr, dbIds[i], workspaceType, writable));
        }

        dbIds = workSpaceMgr.GetWorkspaceItemDbIdList(folderKind, ITEM_REPORT, parentDbId, ""); //$NON-NLS-1$
        for (int i = 0; i < dbIds.length; i++) {
            Report report = ReportFactory.eINSTANCE.createReport();
            initResource(workSpaceMgr, report, dbIds[i], workspaceType, writable);
            report.setRecordType(workSpaceMgr.GetWorkspaceItemEntityDefName(dbIds[i]));
            long reportFormatDbId = workSpaceMgr.GetWorkspaceItemReferenceDbId(dbIds[i]);
            // A reference dbId of 0 means the report has no format, and the path name is left
            // unset.
            if (reportFormatDbId != 0L) {
                report.setReportFormatPathName(getPathName(workSpaceMgr, reportFormatDbId));
            }
            resources.add(report);
        }

        dbIds = workSpaceMgr.GetWorkspaceItemDbIdList(folderKind, ITEM_REPORT_FORMAT, parentDbId, ""); //$NON-NLS-1$
        for (int i = 0; i < dbIds.length; i++) {
            ReportFormat reportFormat = ReportFactory.eINSTANCE.createReportFormat();
            initResource(workSpaceMgr, reportFormat, dbIds[i], workspaceType, writable);
            reportFormat.setRecordType(workSpaceMgr.GetWorkspaceItemEntityDefName(dbIds[i]));
            resources.add(reportFormat);
        }
        return resources;
    }

    /**
     * Loads a saved query resource (query model objects written to a file) into the editing
     * domain's resource set. A file that does not exist yet gives an empty resource at that path.
     * 
     * @param editingDomain the domain whose resource set receives the resource (a private resource
     *            set is used when null)
     * @param xmiFileName path of the file
     * @exception CQException if the file exists but cannot be read
     */
    public Resource loadQueryResource(EditingDomain editingDomain, String xmiFileName) throws CQException
    {
        if (xmiFileName == null || xmiFileName.length() == 0) {
            throw new CQException("No query file name given"); //$NON-NLS-1$
        }
        // Without a domain, the resource lives in a new set that only the returned resource refers
        // to.
        ResourceSet resourceSet = editingDomain != null ? editingDomain.getResourceSet() : new ResourceSetImpl();
        URI uri = URI.createFileURI(new File(xmiFileName).getAbsolutePath());

        // A resource already in the set for this file is reused, not loaded a second time.
        Resource resource = resourceSet.getResource(uri, false);
        if (resource == null) {
            // The file is read and written in EMF's binary format, whatever its extension.
            resource = new BinaryResourceImpl(uri);
            resourceSet.getResources().add(resource);
        }
        // A loaded resource is not read again. A missing file leaves the resource empty and
        // unloaded, ready to be saved at that path.
        if (!resource.isLoaded() && new File(xmiFileName).exists()) {
            try {
                resource.load(Collections.EMPTY_MAP);
            } catch (IOException e) {
                // The failed resource is taken out of the set, so a later call builds a new one
                // and tries the file again.
                resourceSet.getResources().remove(resource);
                throw new CQException(new StringBuffer().append(xmiFileName).append(": ").append( //$NON-NLS-1$
                    e.getMessage()).toString());
            }
        }
        return resource;
    }

    // ---------------------------------------------------------------------------------------
    // building the model objects

    private CQQueryFolder createFolder(CQWorkSpaceMgr workSpaceMgr, long dbId, WorkspaceType workspaceType) throws CQException
    {
        CQQueryFolder folder = CQQueryFactory.eINSTANCE.createCQQueryFolder();
        // Rights are read from this folder's own dbId, not from its parent.
        boolean writable = isWritable(workSpaceMgr, dbId, workspaceType);
        initResource(workSpaceMgr, folder, dbId, workspaceType, writable);
        folder.setChildrenModifiable(writable);
        // the content is read when the folder is first opened
        folder.setRetrieveFromServer(true);
        return folder;
    }

    private CQQuery createQuery(CQSession session, CQWorkSpaceMgr workSpaceMgr, long dbId,
            WorkspaceType workspaceType, boolean writable) throws CQException
    {
        CQQueryDef queryDef = workSpaceMgr.GetQueryDefByDbId(dbId);
        CQQuery query;
        // A query def holds either free SQL or fields and filters. Only the one in use is copied.
        if (queryDef.IsFreeFormSQL()) {
            CQFreeFormQuery freeFormQuery = CQQueryFactory.eINSTANCE.createCQFreeFormQuery();
            freeFormQuery.setFreeFormQuery(queryDef.GetSQL());
            query = freeFormQuery;
        } else {
            CQParameterizedQuery parameterizedQuery = CQQueryFactory.eINSTANCE.createCQParameterizedQuery();
            addDisplayFields(queryDef, parameterizedQuery.getDisplayFieldSet().getDisplayField());
            addFilterResources(queryDef.GetQueryFilter(), parameterizedQuery.getFilterResourceSet().getFilterResource());
            query = parameterizedQuery;
        }
        // Called after the body is built. Nothing above depends on the name or dbId.
        initResource(workSpaceMgr, query, dbId, workspaceType, writable);
        query.setType(queryDef.GetEntityDefName());
        query.setServerLocation(getProviderLocationInfo());
        // Without a provider, the query keeps no provider name.
        if (providerLocation_.getProvider() != null) {
            query.setProvider(providerLocation_.getProvider().getName());
        }
        return query;
    }

    /**
     * A chart is stored as a query def: the first shown field without aggregate is the horizontal
     * axis, the field with an aggregate function the vertical one.
     */
    private DistributionChart createChart(CQWorkSpaceMgr workSpaceMgr, long dbId, WorkspaceType workspaceType,
            boolean writable) throws CQException
    {
        CQQueryDef queryDef = workSpaceMgr.GetQueryDefByDbId(dbId);

        DistributionChart chart = ChartFactory.eINSTANCE.createDistributionChart();
        initResource(workSpaceMgr, chart, dbId, workspaceType, writable);
        chart.setRecordType(queryDef.GetEntityDefName());
        // The title copies the name that initResource has just set, so the two calls must stay in
        // this order.
        chart.setTitle(chart.getName());
        chart.setChartType(workSpaceMgr.GetWorkspaceItemData(dbId));

        DistributionChartParameters parameters = ChartFactory.eINSTANCE.createDistributionChartParameters();
        CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();
        int count = fieldDefs.Count();
        for (int i = 0; i < count; i++) {
            CQQueryFieldDef fieldDef = fieldDefs.Item(i);
            // Hidden fields take part in neither axis.
            if (!fieldDef.GetIsShown()) continue;
            long aggregate = fieldDef.GetAggregateFunction();
            // Only the first shown field with an aggregate becomes the vertical axis. Later ones
            // are ignored.
            if (aggregate != 0L) {
                if (parameters.getVerticalAxis() == null) {
                    DistributionChartVerticalAxisDisplayField vertical = ChartFactory.eINSTANCE
                            .createDistributionChartVerticalAxisDisplayField();
                    vertical.setName(fieldDef.GetFieldPathName());
                    FieldAggregateFunction function = FieldAggregateFunction.get((int) aggregate);
                    // An aggregate code with no matching function is shown as a count.
                    vertical.setFieldAggregateFunction(function != null ? function : FieldAggregateFunction.COUNT_LITERAL);
                    parameters.setVerticalAxis(vertical);
                    chart.setYAxisLabel(vertical.getName());
                }
            } else if (parameters.getHorizontalAxis() == null) {
                DistributionChartHoritontalAxisDisplayField horizontal = ChartFactory.eINSTANCE
                        .createDistributionChartHoritontalAxisDisplayField();
                horizontal.setName(fieldDef.GetFieldPathName());
                // Code 2 sorts descending. Any other code, including no sort, gives ascending,
                // since an axis always has an order.
                horizontal.setSortType(fieldDef.GetSortType() == 2L ? SortType.DESCENDING_LITERAL
                        : SortType.ASCENDING_LITERAL);
                parameters.setHorizontalAxis(horizontal);
                chart.setXAxisLabel(horizontal.getName());
            }
        }
        chart.setDistributionChartParameters(parameters);
        addFilterResources(queryDef.GetQueryFilter(), chart.getFilterResourceSet().getFilterResource());
        return chart;
    }

    /**
     * Sets what every workspace item has: name (last segment of its workspace path), dbId,
     * workspace type, modifiability, mastership and the location info.
     */
    private void initResource(CQWorkSpaceMgr workSpaceMgr, CQQueryResource resource, long dbId,
            WorkspaceType workspaceType, boolean modifiable) throws CQException
    {
        resource.setName(getItemName(workSpaceMgr, dbId));
        resource.setDbId(dbId);
        resource.setWorkspaceType(workspaceType);
        resource.setModifiable(modifiable);
        // Every item read from the server is marked as mastered here, with an empty mastership
        // location.
        resource.setMasteredLocally(true);
        resource.setMastershipLocation(""); //$NON-NLS-1$
        // The item is marked neither new nor changed, so it is not taken as an edit to save back.
        resource.setCreated(false);
        resource.setChanged(false);
    }

    private void addDisplayFields(CQQueryDef queryDef, EList displayFields) throws CQException
    {
        CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();
        int count = fieldDefs.Count();
        for (int i = 0; i < count; i++) {
            CQQueryFieldDef fieldDef = fieldDefs.Item(i);
            CQDisplayField displayField = CQQueryFactory.eINSTANCE.createCQDisplayField();
            displayField.setField(fieldDef.GetFieldPathName());
            String label = fieldDef.GetLabel();
            // An empty or null label falls back to the field path, so no column is untitled.
            displayField.setTitle(label == null || label.length() == 0 ? fieldDef.GetFieldPathName() : label);
            displayField.setShow(fieldDef.GetIsShown());
            displayField.setSortOrder((int) fieldDef.GetSortOrder());
            long sortType = fieldDef.GetSortType();
            // 1 is ascending, 2 descending. Anything else, such as 0, means no sort.
            if (sortType == 1L) {
                displayField.setSortType(SortType.ASCENDING_LITERAL);
            } else if (sortType == 2L) {
                displayField.setSortType(SortType.DESCENDING_LITERAL);
            } else {
                displayField.setSortType(SortType.NO_SORT_LITERAL);
            }
            displayFields.add(displayField);
        }
    }

    /**
     * Turns the filter tree of a query def into filter resources. An AND root gives its conditions
     * as filters and its child nodes as groups; an OR root gives one OR group holding everything
     * (the same shapes QueryDefConstructionHelper writes).
     */
    private void addFilterResources(CQFilterNode root, EList filterResources) throws CQException
    {
        // A query without filters adds nothing, so the filter set stays empty rather than holding
        // an empty group.
        if (root == null) return;
        CQFieldFilters fieldFilters = root.GetFieldFilters();
        int filterCount = fieldFilters == null ? 0 : fieldFilters.Count();
        long childCount = root.GetChildCount();
        if (filterCount == 0 && childCount == 0) return;

        // Under OR the conditions cannot stand at the top level, which is read as AND. They go
        // into one OR group instead.
        if (root.GetBoolOp() == 2L) {
            filterResources.add(createGroupFilter(root));
            return;
        }
        // Any operator other than 2 is handled as AND.
        for (int i = 0; i < filterCount; i++) {
            filterResources.add(createFilter(fieldFilters.Item(i)));
        }
        for (long i = 0; i < childCount; i++) {
            filterResources.add(createGroupFilter(root.GetChild(i)));
        }
    }

    /**
     * Recurses once per nesting level of the filter tree. Conditions come before sub-groups, as in
     * addFilterResources.
     */
    private CQGroupFilter createGroupFilter(CQFilterNode node) throws CQException
    {
        CQGroupFilter groupFilter = CQFilterFactory.eINSTANCE.createCQGroupFilter();
        // the group name carries the boolean operator (see QueryDefConstructionHelper)
        if (node.GetBoolOp() == 2L) {
            // The name comes from the message bundle, so changing that text also changes how the
            // group's operator is read back.
            groupFilter.setName(Messages.getString("RetrieveQueryUtil.OrGroupFilter")); //$NON-NLS-1$
        } else {
            groupFilter.setName(Messages.getString("RetrieveQueryUtil.AndGroupFilter")); //$NON-NLS-1$
        }
        CQFieldFilters fieldFilters = node.GetFieldFilters();
        int filterCount = fieldFilters == null ? 0 : fieldFilters.Count();
        for (int i = 0; i < filterCount; i++) {
            groupFilter.getFilterResource().add(createFilter(fieldFilters.Item(i)));
        }
        long childCount = node.GetChildCount();
        for (long i = 0; i < childCount; i++) {
            groupFilter.getFilterResource().add(createGroupFilter(node.GetChild(i)));
        }
        return groupFilter;
    }

    /**
     * A condition becomes a filter on its field path, with the operator name of its comparison code
     * and its values as operands. A condition with a prompt is dynamic: the prompt is its
     * description, and its values are asked for when the query runs.
     */
    private CQFilter createFilter(CQFieldFilter fieldFilter) throws CQException
    {
        CQFilter filter = CQFilterFactory.eINSTANCE.createCQFilter();
        filter.setName(fieldFilter.GetFieldPathName());

        Operator operator = FilterFactory.eINSTANCE.createOperator();
        // An unknown comparison code is shown as the operator of code 1 (equal).
        String operatorName = QueryUtil.getOperatorName(fieldFilter.GetCompOp());
        operator.setName(operatorName != null ? operatorName : QueryUtil.getOperatorName(1L));
        String[] values = fieldFilter.GetValues();
        // A condition without values gets no operands, as the no-operand operators need.
        for (int i = 0; values != null && i < values.length; i++) {
            Operand operand = FilterFactory.eINSTANCE.createOperand();
            operand.setOperandValue(values[i]);
            operator.getOperand().add(operand);
        }
        filter.setOperator(operator);

        String prompt = fieldFilter.GetPrompt();
        // An empty prompt counts as no prompt, so the filter is static.
        if (prompt != null && prompt.length() > 0) {
            filter.setFilterType(CQFilterType.DYNAMIC_LITERAL);
            filter.setDescription(prompt);
        } else {
            filter.setFilterType(CQFilterType.STATIC_LITERAL);
        }
        return filter;
    }

    // ---------------------------------------------------------------------------------------
    // workspace helpers

    private String getItemName(CQWorkSpaceMgr workSpaceMgr, long dbId) throws CQException
    {
        return workSpaceMgr.GetWorkspaceItemName(dbId);
    }

    /**
     * The workspace path of an item, segments joined with "/".
     */
    static String getPathName(CQWorkSpaceMgr workSpaceMgr, long dbId) throws CQException
    {
        String[] path = workSpaceMgr.GetWorkspaceItemPathName(dbId, 1L);
        StringBuffer pathName = new StringBuffer();
        for (int i = 0; i < path.length; i++) {
            // The segments "Public Queries", "Defects" and "Open" give "Public
            // Queries/Defects/Open".
            if (i > 0) pathName.append('/');
            pathName.append(path[i]);
        }
        return pathName.toString();
    }

    /**
     * Whether the user may change the folder: its write right, or (when rights cannot be read)
     * true for the personal and false for the public workspace.
     */
    private boolean isWritable(CQWorkSpaceMgr workSpaceMgr, long folderDbId, WorkspaceType workspaceType)
    {
        try {
            CQFolder folder = workSpaceMgr.GetFolderByDbId(folderDbId);
            // No folder object, or an error reading it, falls through to the workspace default.
            if (folder != null) return folder.IsWritable();
        } catch (CQException e) {
            // no rights information: decided by the workspace below
        }
        return !WorkspaceType.PUBLIC_LITERAL.equals(workspaceType);
    }

    /**
     * The workspace type of the folder, or of the nearest enclosing server folder for a folder
     * created locally.
     */
    private WorkspaceType getEffectiveWorkspaceType(CQQueryFolder folder)
    {
        Object current = folder;
        // Walks up the containers. The walk stops at the first non-local folder, or at a container
        // that is not a folder, which gives personal.
        while (current instanceof CQQueryFolder) {
            WorkspaceType workspaceType = ((CQQueryFolder) current).getWorkspaceType();
            if (!WorkspaceType.LOCAL_LITERAL.equals(workspaceType)) return workspaceType;
            current = ((CQQueryFolder) current).getContainer();
        }
        return WorkspaceType.PERSONAL_LITERAL;
    }

    /**
     * The text that ties the resources to the database of the location (equal for all resources of
     * one location).
     */
    private String getProviderLocationInfo()
    {
        String name = providerLocation_.getName();
        // A location without a name gives "", so every resource still gets a non-null value.
        return name == null ? "" : name; //$NON-NLS-1$
    }

    private CQSession getSession() throws CQException
    {
        try {
            return CQSessionHelper.getCQSession(providerLocation_);
        } catch (ProviderException e) {
            // Converted so that callers need to catch only CQException. The message of the
            // provider exception is kept.
            throw new CQException(e.getMessage());
        }
    }
}
