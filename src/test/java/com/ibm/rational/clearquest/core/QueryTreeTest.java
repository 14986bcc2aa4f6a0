/*
 * Tests how the query tree of logged-in locations is shown and edited through the query, report
 * and chart item-provider factories. This covers labels, icons, children and read-only properties,
 * plus add, remove, copy-paste and drag-and-drop commands run on an EMF command stack. Each edit
 * is checked both in the tree and in the workspace of the record database, where an item's path
 * must map to its dbid, and undo must restore both. The helpers adapt items through the composed
 * factory and look items up by name or by path, and each test builds on the folder returned by
 * publicFolder.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.chart.provider.ChartItemProviderAdapterFactory;
import com.ibm.rational.clearquest.core.query.provider.CQQueryItemProviderAdapterFactory;
import com.ibm.rational.clearquest.core.query.report.provider.ReportItemProviderAdapterFactory;
import com.ibm.rational.query.core.QueryResource;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.DragAndDropFeedback;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J15: the query tree's presentation through the query edit adapter factories. */
public class QueryTreeTest extends SampleTestCase {

    /**
     * Rebuilt before each test, so commands and undo history never carry over from one test to the
     * next.
     */
    private ComposedAdapterFactory factory;
    private AdapterFactoryEditingDomain domain;
    private CommandStack stack;

    /** Composed as the host composes them, on an editing domain of its own. */
    @BeforeEach
    public void composeFactories() {
        // Query, report and chart providers are composed so that adapting any tree item, whatever
        // its kind, finds a provider; every command below is built on this domain and run on this
        // stack.
        factory = new ComposedAdapterFactory();
        factory.addAdapterFactory(new CQQueryItemProviderAdapterFactory());
        factory.addAdapterFactory(new ReportItemProviderAdapterFactory());
        factory.addAdapterFactory(new ChartItemProviderAdapterFactory());
        stack = new BasicCommandStack();
        domain = new AdapterFactoryEditingDomain(factory, stack);
    }

    /**
     * Returns the first resource whose name matches exactly, or null if none does.
     */
    private static QueryResource child(Collection resources, String name) {
        for (Iterator i = resources.iterator(); i.hasNext();) {
            QueryResource resource = (QueryResource) i.next();
            if (name.equals(resource.getName())) {
                return resource;
            }
        }
        return null;
    }

    /**
     * Names of the folder's direct children, in the folder's own order.
     */
    private static List names(CQQueryFolder folder) {
        List names = new ArrayList();
        for (Iterator i = folder.getQueryResource().iterator(); i.hasNext();) {
            names.add(((QueryResource) i.next()).getName());
        }
        return names;
    }

    /**
     * The dbid the workspace holds for a slash-separated path such as Public Queries/Reports; the
     * tests expect 0 when nothing is stored there.
     */
    private long stored(String path) throws Exception {
        return workSpace().GetWorkspaceItemDbIdByPath(path);
    }

    /**
     * Workspace of the inherited location's session, so stored looks only in that location's
     * database.
     */
    private CQWorkSpaceMgr workSpace() throws Exception {
        return ((CQAuth) location.getAuthentication()).getCQSession().GetWorkSpace();
    }

    private String text(Object item) {
        return ((IItemLabelProvider) factory.adapt(item, IItemLabelProvider.class)).getText(item);
    }

    /** The icon's URL, checked to resolve to an existing file. */
    private String image(Object item) throws Exception {
        // The label provider gives the icon as a URL; the file must exist, and only the last path
        // segment is returned, so a URL ending in /ClosedFolder.gif gives ClosedFolder.gif.
        URL url = (URL) ((IItemLabelProvider) factory.adapt(item, IItemLabelProvider.class)).getImage(item);
        assertTrue(new File(url.toURI()).isFile(), url.toString());
        return url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
    }

    /** The property sheet's value of the named property; every property shown is read-only. */
    private Object property(Object item, String displayName) {
        IItemPropertySource source = (IItemPropertySource) factory.adapt(item, IItemPropertySource.class);
        Object value = null;
        // Every descriptor is checked for being read-only, not only the matching one; if several
        // share the display name the last one wins, and if none matches the result is null.
        for (Iterator i = source.getPropertyDescriptors(item).iterator(); i.hasNext();) {
            IItemPropertyDescriptor descriptor = (IItemPropertyDescriptor) i.next();
            assertFalse(descriptor.canSetProperty(item), descriptor.getDisplayName(item));
            if (displayName.equals(descriptor.getDisplayName(item))) {
                // The property value comes back wrapped as a property source, so getEditableValue
                // unwraps it to the plain value.
                value = ((IItemPropertySource) descriptor.getPropertyValue(item)).getEditableValue(item);
            }
        }
        return value;
    }

    private Command drop(Object target, Collection dragged) {
        // Location 0.5 is the middle of the target, so the drop goes onto it rather than before or
        // after it; both move and copy are offered, but move is the operation asked for.
        return DragAndDropCommand.create(domain, target, 0.5f,
            DragAndDropFeedback.DROP_MOVE | DragAndDropFeedback.DROP_COPY, DragAndDropFeedback.DROP_MOVE, dragged);
    }

    @Test
    public void publicFolderShowsItsItemsAndDeleteIsUndone() throws Exception {
        // The public folder is read from the server and holds five items, among them the SQL
        // query, the chart and the Reports folder.
        CQQueryFolder folder = publicFolder(location);
        ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(folder, ITreeItemContentProvider.class);
        assertTrue(folder.isRetrieveFromServer());
        assertTrue(tree.hasChildren(folder));
        assertEquals(5, tree.getChildren(folder).size());
        assertEquals("Public Queries", text(folder));
        assertEquals("ClosedFolder.gif", image(folder));

        CQFreeFormQuery sql = (CQFreeFormQuery) child(folder.getQueryResource(), "High Priority (SQL)");
        QueryResource chart = child(folder.getQueryResource(), "Defects per Priority");
        CQQueryFolder reports = (CQQueryFolder) child(folder.getQueryResource(), "Reports");
        // The report is found among the tree provider's children of Reports, while its format is
        // found in the model list, so both views of the folder are exercised.
        QueryResource report = child(tree.getChildren(reports), "Defect List");
        QueryResource format = child(reports.getQueryResource(), "Defect List Format");
        assertEquals("SQLQuery.gif", image(sql));
        assertEquals("Chart.gif", image(chart));
        assertEquals("Defect List", text(report));
        assertEquals("Report.gif", image(report));
        // The report's format property gives the format's full path inside the public folder.
        assertEquals("Public Queries/Reports/Defect List Format", property(report, "Report Format Path Name"));
        assertEquals("ReportFormat.gif", image(format));

        final List notes = new ArrayList();
        // Collects the notifications the factory forwards, so the label update sent when the chart
        // is marked changed can be checked.
        factory.addListener(new INotifyChangedListener() {
            public void notifyChanged(Notification notification) {
                notes.add(notification);
            }
        });
        ((CQQueryResource) chart).setChanged(true);
        // A changed item's label gains a leading " * ", and the first forwarded notification must
        // ask viewers to update the label.
        assertEquals(" * Defects per Priority", text(chart));
        assertTrue(((ViewerNotification) notes.get(0)).isLabelUpdate());

        // Removing must take the query out of the folder and out of the workspace, so its path
        // gives 0; undo must put it back in both under its old dbid.
        stack.execute(RemoveCommand.create(domain, Collections.singleton(sql)));
        assertFalse(folder.getQueryResource().contains(sql));
        assertEquals(0L, stored("Public Queries/High Priority (SQL)"));
        stack.undo();
        assertTrue(folder.getQueryResource().contains(sql));
        assertEquals(sql.getDbId(), stored("Public Queries/High Priority (SQL)"));
    }

    @Test
    public void addedAndPastedItemsGetUniqueNamesAndAreSaved() throws Exception {
        CQQueryFolder folder = publicFolder(location);
        CQFreeFormQuery sql = (CQFreeFormQuery) child(folder.getQueryResource(), "High Priority (SQL)");
        QueryResource chart = child(folder.getQueryResource(), "Defects per Priority");

        // A new unnamed query is added with a null feature; it must get the default name New
        // Query, be saved under that path at once and be removable again.
        CQFreeFormQuery created = CQQueryFactory.eINSTANCE.createCQFreeFormQuery();
        created.setType("Defect");
        created.setFreeFormQuery("SELECT T1.dbid AS \"dbid\" FROM Defect T1");
        stack.execute(AddCommand.create(domain, folder, null, Collections.singleton(created)));
        assertEquals("New Query", created.getName());
        assertEquals(created.getDbId(), stored("Public Queries/New Query"));
        assertTrue(RemoveCommand.create(domain, Collections.singleton(created)).canExecute());

        // Pasting a copy of the SQL query names it Copy of ... and saves it with a new dbid,
        // different from the original's; undo removes it from both the folder and the workspace.
        stack.execute(CopyToClipboardCommand.create(domain, Collections.singleton(sql)));
        stack.execute(PasteFromClipboardCommand.create(domain, folder, null));
        CQQueryResource copy = (CQQueryResource) child(folder.getQueryResource(), "Copy of High Priority (SQL)");
        assertTrue(copy.getDbId() != 0 && copy.getDbId() != sql.getDbId());
        assertEquals(copy.getDbId(), stored("Public Queries/Copy of High Priority (SQL)"));
        stack.undo();
        assertFalse(folder.getQueryResource().contains(copy));
        assertEquals(0L, stored("Public Queries/Copy of High Priority (SQL)"));

        // several items pasted at once: each is named and saved
        stack.execute(CopyToClipboardCommand.create(domain, Arrays.asList(new Object[] { sql, chart })));
        // The first copy was undone, so the first paste of the two items reuses Copy of ... and
        // the second paste must move on to Copy (2) of ..., giving four new names, each saved
        // under its own dbid.
        stack.execute(PasteFromClipboardCommand.create(domain, folder, null));
        stack.execute(PasteFromClipboardCommand.create(domain, folder, null));
        String[] copies = { "Copy of High Priority (SQL)", "Copy of Defects per Priority",
            "Copy (2) of High Priority (SQL)", "Copy (2) of Defects per Priority" };
        for (int i = 0; i < copies.length; i++) {
            CQQueryResource pasted = (CQQueryResource) child(folder.getQueryResource(), copies[i]);
            assertEquals(pasted.getDbId(), stored("Public Queries/" + copies[i]), copies[i]);
        }
        // The original chart keeps dbid 514 through the pastes, and the folder grows from 5 to 10
        // items: New Query plus four copies.
        assertEquals(514L, stored("Public Queries/Defects per Priority"));
        assertEquals(10, folder.getQueryResource().size());
    }

    @Test
    public void removeAndDropFollowRightsCutRulesAndDatabase() throws Exception {
        CQQueryFolder folder = publicFolder(location);
        CQFreeFormQuery sql = (CQFreeFormQuery) child(folder.getQueryResource(), "High Priority (SQL)");
        CQQueryResource chart = (CQQueryResource) child(folder.getQueryResource(), "Defects per Priority");
        CQQueryFolder reports = (CQQueryFolder) child(folder.getQueryResource(), "Reports");

        // not mastered here: neither removed nor dragged
        sql.setMasteredLocally(false);
        assertFalse(RemoveCommand.create(domain, Collections.singleton(sql)).canExecute());
        assertFalse(drop(reports, Collections.singleton(sql)).canExecute());
        sql.setMasteredLocally(true);

        // a folder whose content the user may not change
        CQQueryFolder joesFolder = publicFolder(logOn("joe"));
        assertEquals("DisabledFolder.gif", image(joesFolder));
        Object joesSql = child(joesFolder.getQueryResource(), "High Priority (SQL)");
        assertFalse(RemoveCommand.create(domain, Collections.singleton(joesSql)).canExecute());

        // an item of another database
        registerScript("J15OTHER", sampleScript());
        try {
            CQProviderLocation other = logOn(newLocation(), "admin", "SAMPL", "J15OTHER");
            Object otherSql = child(publicFolder(other).getQueryResource(), "High Priority (SQL)");
            assertFalse(drop(reports, Collections.singleton(otherSql)).canExecute());
            assertFalse(drop(sql, Collections.singleton(otherSql)).canExecute());
        } finally {
            new CQAdminSession().InstallDropDbSetEx("J15OTHER");
        }

        // a move: the item leaves its folder in the record database and is stored in the new one
        stack.execute(drop(reports, Collections.singleton(sql)));
        assertTrue(reports.getQueryResource().contains(sql));
        assertEquals(0L, stored("Public Queries/High Priority (SQL)"));
        assertEquals(sql.getDbId(), stored("Public Queries/Reports/High Priority (SQL)"));

        // several items removed at once: each leaves the tree and the record database
        stack.execute(RemoveCommand.create(domain, Arrays.asList(new Object[] { chart, reports })));
        assertEquals(Arrays.asList(new Object[] { "Active Urgent Defects", "All Defects" }), names(folder));
        assertEquals(0L, stored("Public Queries/Defects per Priority"));
        assertEquals(0L, stored("Public Queries/Reports"));
    }
}
