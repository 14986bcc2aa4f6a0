package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.util.ChartResult;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.clearquest.core.query.util.EmfCommandExecutionErrorDispatcher;
import com.ibm.rational.clearquest.core.query.util.EmfCommandExecutionErrorEvent;
import com.ibm.rational.clearquest.core.query.util.QueryDefConstructionHelper;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.query.core.DisplayField;
import com.ibm.rational.query.core.SortType;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the workspace in the record database in step with the edits of the query tree. An item
 * added to a folder (new, pasted, dropped, or put back by an undo) is stored under that folder's
 * workspace folder and gets the new dbId; a folder is stored with everything in it.
 * <p>
 * A move in the tree is a removal followed by an add: the removal deletes the item from the
 * workspace (aboutToDelete is called first), and the add stores it again. Items whose workspace
 * copy has been deleted are remembered, so the next save stores them anew although they still
 * carry their old dbId.
 */
public class SaveUtil
{
    /**
     * Resources whose workspace copy is gone (or about to go): the next save creates them again.
     * Weak keys, so forgotten resources do not stay in memory.
     */
    private static final Map toRecreate_ = new WeakHashMap();

    /**
     * All state is static; the class is not instantiated.
     */
    private SaveUtil()
    {
    }

    /**
     * Stores an item that has just been added to a folder. Items that are already stored (a
     * non-zero dbId and not deleted since) are left alone, and so are items of folders that are not
     * in the workspace. Failures are reported to the command-error listeners.
     * 
     * @param item the query resource added
     * @param folder the folder it was added to
     */
    public static void save(Object item, CQQueryFolder folder)
    {
        // Items that are not query resources, and calls without a folder, are ignored.
        if (!(item instanceof CQQueryResource) || folder == null) return;
        CQQueryResource resource = (CQQueryResource) item;
        // Checked before the folder, so an item that is already stored costs no session lookup.
        if (!needsCreate(resource)) return;
        // a folder that is not in the workspace cannot receive workspace items
        if (folder.getDbId() == 0L) return;

        // CQ, provider and runtime failures are all reported the same way and none is rethrown, so
        // the edit that triggered the save goes on. The item keeps its old dbId and any mark.
        try {
            CQSession session = CQSessionHelper.getCQSession(folder.getProviderLocation());
            CQWorkSpaceMgr workSpaceMgr = session.GetWorkSpace();
            create(session, workSpaceMgr, resource, folder.getDbId());
        } catch (CQException e) {
            reportError(resource, e);
        } catch (ProviderException e) {
            reportError(resource, e);
        } catch (RuntimeException e) {
            reportError(resource, e);
        }
    }

    /**
     * Called before an item is deleted from the workspace: a later save of the item (an undo, or the
     * add half of a move) must store it anew. For a folder, the content not yet read from the
     * workspace is read first, so that it can be stored again with the folder.
     */
    public static void aboutToDelete(Object item)
    {
        if (!(item instanceof CQQueryResource)) return;
        CQQueryResource resource = (CQQueryResource) item;
        // The content must be read now, while the workspace copy still exists. Marking afterwards
        // covers every child that was read.
        loadContent(resource);
        markForRecreate(resource);
    }

    /**
     * Called before a deleted item is put back by an undo: the item (and everything in it) is
     * stored anew by the save that follows.
     */
    public static void aboutToUndoDelete(CQQueryResource resource)
    {
        if (resource == null) return;
        markForRecreate(resource);
    }

    // ---------------------------------------------------------------------------------------

    private static synchronized boolean needsCreate(CQQueryResource resource)
    {
        // A dbId of 0 means the item was never stored. A non-zero dbId needs a new copy only while
        // the item is marked.
        return resource.getDbId() == 0L || toRecreate_.containsKey(resource);
    }

    /**
     * Recursion marks the whole subtree, so each child is stored again with its folder. The lock
     * is reentrant, so the recursive calls do not block.
     */
    private static synchronized void markForRecreate(CQQueryResource resource)
    {
        toRecreate_.put(resource, Boolean.TRUE);
        if (resource instanceof CQQueryFolder) {
            Iterator i = ((CQQueryFolder) resource).getQueryResource().iterator();
            while (i.hasNext()) {
                Object child = i.next();
                if (child instanceof CQQueryResource) markForRecreate((CQQueryResource) child);
            }
        }
    }

    /**
     * Clearing the mark makes a later save of the same item a no-op instead of a second copy.
     */
    private static synchronized void created(CQQueryResource resource)
    {
        toRecreate_.remove(resource);
        resource.setMasteredLocally(true);
    }

    /**
     * Reads the content of server folders that has not been read yet (getQueryResource does it).
     */
    private static void loadContent(CQQueryResource resource)
    {
        if (!(resource instanceof CQQueryFolder)) return;
        // Iterates over a copy, so children read into the live list during the walk do not disturb
        // it.
        Iterator i = new ArrayList(((CQQueryFolder) resource).getQueryResource()).iterator();
        while (i.hasNext()) {
            Object child = i.next();
            if (child instanceof CQQueryResource) loadContent((CQQueryResource) child);
        }
    }

    /**
     * Stores the resource as a new workspace item under the parent folder and writes the new dbId
     * back; a folder's content follows it.
     */
    private static void create(CQSession session, CQWorkSpaceMgr workSpaceMgr, CQQueryResource resource,
            long parentDbId) throws CQException
    {
        String name = resource.getName();
        LoggerTracingEventConstructionFactory.fireLoggerTracingEvent(new StringBuffer().append(
            "Saving workspace item \"").append(name).append("\" under ").append(parentDbId).toString(), null); //$NON-NLS-1$ //$NON-NLS-2$
        long dbId;
        if (resource instanceof CQQueryFolder) {
            CQQueryFolder folder = (CQQueryFolder) resource;
            // The new dbId is set and the mark cleared before the children are created, because
            // the children are stored under this dbId.
            dbId = workSpaceMgr.CreateFolder(parentDbId, name);
            resource.setDbId(dbId);
            created(resource);
            // the folder holds its content already: it must not be read from the workspace again
            folder.setRetrieveFromServer(false);
            // Each child is created outright, without the needsCreate check, so children that have
            // old dbIds are stored anew as well. A failure in one child stops the rest; items
            // already created keep their new dbIds.
            List children = new ArrayList(folder.getQueryResource());
            for (Iterator i = children.iterator(); i.hasNext();) {
                Object child = i.next();
                if (child instanceof CQQueryResource) {
                    create(session, workSpaceMgr, (CQQueryResource) child, dbId);
                }
            }
            // Returns here because the dbId is already written and the mark cleared above.
            return;
        }
        if (resource instanceof CQParameterizedQuery) {
            CQQueryDef queryDef = buildQueryDef(session, (CQParameterizedQuery) resource);
            dbId = workSpaceMgr.SaveQueryDef(parentDbId, name, RetrieveQueryUtil.ITEM_QUERY, queryDef);
        } else if (resource instanceof CQFreeFormQuery) {
            CQFreeFormQuery query = (CQFreeFormQuery) resource;
            CQQueryDef queryDef = session.BuildQuery(query.getType());
            queryDef.SetName(name);
            queryDef.SetSQL(query.getFreeFormQuery());
            dbId = workSpaceMgr.SaveQueryDef(parentDbId, name, RetrieveQueryUtil.ITEM_QUERY, queryDef);
        } else if (resource instanceof DistributionChart) {
            DistributionChart chart = (DistributionChart) resource;
            CQQueryDef queryDef = session.BuildQuery(chart.getRecordType());
            queryDef.SetName(name);
            QueryDefConstructionHelper.constructFilterNodesForQueryDef(queryDef, chart);
            if (chart.getDistributionChartParameters() != null) {
                // Display field nodes are added only when the chart has parameters; filters are
                // always built.
                QueryDefConstructionHelper.constructDisplayFieldNodesForQueryDef(queryDef, chart, new ChartResult());
            }
            dbId = workSpaceMgr.SaveQueryDef(parentDbId, name, RetrieveQueryUtil.ITEM_CHART, queryDef);
        } else if (resource instanceof Report) {
            Report report = (Report) resource;
            long reportFormatDbId = 0L;
            // A null or empty format path leaves 0, so the report is stored without a format.
            // Otherwise the format must already be in the workspace for the path lookup.
            if (report.getReportFormatPathName() != null && report.getReportFormatPathName().length() > 0) {
                reportFormatDbId = workSpaceMgr.GetWorkspaceItemDbIdByPath(report.getReportFormatPathName());
            }
            dbId = workSpaceMgr.SaveReportItem(parentDbId, name, RetrieveQueryUtil.ITEM_REPORT,
                nonNull(report.getRecordType()), reportFormatDbId, ""); //$NON-NLS-1$
        } else if (resource instanceof ReportFormat) {
            dbId = workSpaceMgr.SaveReportItem(parentDbId, name, RetrieveQueryUtil.ITEM_REPORT_FORMAT,
                nonNull(((ReportFormat) resource).getRecordType()), 0L, ""); //$NON-NLS-1$
        } else {
            // Other types are not stored: they keep their dbId and any mark.
            return;
        }
        // Reached only after the workspace call returned. A CQException thrown above leaves the
        // resource unchanged, so a later save tries again.
        resource.setDbId(dbId);
        created(resource);
    }

    /**
     * The query def of a parameterized query as it is stored: record type, name, filters (dynamic
     * ones with their prompts) and the display fields as they are (no dbid column is added).
     */
    private static CQQueryDef buildQueryDef(CQSession session, CQParameterizedQuery query) throws CQException
    {
        CQQueryDef queryDef = session.BuildQuery(query.getType());
        queryDef.SetName(query.getName());
        // Filter nodes are built only when the filter set exists and holds at least one filter.
        if (query.getFilterResourceSet() != null && query.getFilterResourceSet().getFilterResource().size() != 0) {
            QueryDefConstructionHelper.constructFilterNodesForQueryDef(queryDef, query, false);
        }
        if (query.getDisplayFieldSet() != null) {
            CQQueryFieldDefs fieldDefs = queryDef.GetQueryFieldDefs();
            Iterator i = query.getDisplayFieldSet().getDisplayField().iterator();
            while (i.hasNext()) {
                DisplayField displayField = (DisplayField) i.next();
                CQQueryFieldDef fieldDef = fieldDefs.AddNew();
                fieldDef.SetFieldPathName(displayField.getField());
                // Without a title, the field path is used as the label.
                fieldDef.SetLabel(displayField.getTitle() != null ? displayField.getTitle() : displayField.getField());
                fieldDef.SetIsShown(displayField.isShow());
                fieldDef.SetSortOrder(displayField.getSortOrder());
                // Only ascending and descending are mapped, to 1 and 2. Any other sort type leaves
                // the field def's sort type as it was built.
                if (SortType.ASCENDING_LITERAL.equals(displayField.getSortType())) {
                    fieldDef.SetSortType(1L);
                } else if (SortType.DESCENDING_LITERAL.equals(displayField.getSortType())) {
                    fieldDef.SetSortType(2L);
                }
            }
        }
        return queryDef;
    }

    /**
     * A null record type is passed to the workspace as an empty string.
     */
    private static String nonNull(String text)
    {
        return text == null ? "" : text; //$NON-NLS-1$
    }

    private static void reportError(CQQueryResource resource, Exception e)
    {
        // When the exception has no message, the resource name is shown instead; a null name shows
        // as "null".
        EmfCommandExecutionErrorEvent event = new EmfCommandExecutionErrorEvent(
            Messages.getString("SaveUtil.saveError"), //$NON-NLS-1$
            e.getMessage() == null ? String.valueOf(resource.getName()) : e.getMessage(), e);
        EmfCommandExecutionErrorDispatcher.getInstance().fireEmfCommandExecutionError(event);
    }
}
