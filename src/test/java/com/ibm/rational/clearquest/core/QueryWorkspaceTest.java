/*
 * Tests the query workspace of a logged-on location. It covers the query list's two root folders,
 * the queries, report folder and chart the public folder loads, unique names for new and copied
 * queries, startup-query marking, and folder rights seen by a second user. It also covers looking
 * up folders by secure id. The second test ends the session and shows that a folder then loads
 * nothing. It then puts a new session into the same authentication: a location-change event for
 * another location leaves the folder flagged for server retrieval, while one for its own location
 * loads it.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQProviderLocationImpl;
import com.ibm.rational.clearquest.core.dctprovider.util.CQCoreWorkspaceACLHelper;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.util.CQQueryFolderHelper;
import com.ibm.rational.clearquest.core.query.util.CQQueryResourceHelper;
import com.ibm.rational.dct.core.util.ProviderLocationChangeDispatcher;
import com.ibm.rational.dct.core.util.ProviderLocationChangeEvent;
import com.ibm.rational.query.core.QueryResource;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** J10: the query workspace. */
public class QueryWorkspaceTest extends SampleTestCase {

    /**
     * Maps each element, cast to QueryResource, to its name in list order; an element of any other
     * kind throws ClassCastException.
     */
    private static List names(List resources) {
        List names = new ArrayList();
        for (Iterator i = resources.iterator(); i.hasNext();) {
            names.add(((QueryResource) i.next()).getName());
        }
        return names;
    }

    /**
     * Reaches the workspace manager through the location's session, so it works only while the
     * authentication is a CQAuth that holds a session.
     */
    private static CQWorkSpaceMgr workspace(CQProviderLocation location) throws Exception {
        return ((CQAuth) location.getAuthentication()).getCQSession().GetWorkSpace();
    }

    @Test
    public void foldersLoadOnceWithTheirItemsNamesStartupAndRights() throws Exception {
        CQQueryList list = (CQQueryList) location.getQueryList();
        assertEquals(Arrays.asList(new String[] { "Public Queries", "Personal Queries" }), names(list.getQueryResource()));
        CQQueryFolder pub = (CQQueryFolder) list.getQueryResource().get(0);
        // Before its items are first read, the public folder is still flagged to fetch them from
        // the server.
        assertTrue(pub.isRetrieveFromServer());

        // Items come in stored order: a folder, two parameterized queries, a free-form SQL query
        // and a distribution chart. The index-based casts below rely on that order.
        List items = pub.getQueryResource();
        assertEquals(Arrays.asList(new String[] { "Reports", "Active Urgent Defects", "All Defects", "High Priority (SQL)",
            "Defects per Priority" }), names(items));
        assertEquals(4, ((CQParameterizedQuery) items.get(1)).getDisplayFieldSet().getDisplayField().size());
        assertEquals(2, ((CQParameterizedQuery) items.get(1)).getFilterResourceSet().getFilterResource().size());
        assertTrue(((CQFreeFormQuery) items.get(3)).getFreeFormQuery().startsWith("SELECT"));
        assertTrue(items.get(4) instanceof DistributionChart);
        // Item 511 is deleted on the server after the load, yet the cached list still has five
        // entries, so reading the folder again does not refetch it.
        workspace(location).DeleteWorkspaceItem(511);
        assertEquals(5, pub.getQueryResource().size());

        // With a query named New Query already in the folder, the folder helper adds " (2)" with a
        // space. The resource helper for an unnamed query gives "New Query(2)" with no space.
        CQParameterizedQuery newQuery = CQQueryFactory.eINSTANCE.createCQParameterizedQuery();
        newQuery.setName("New Query");
        pub.getQueryResource().add(newQuery);
        assertEquals("New Query (2)", new CQQueryFolderHelper(pub).createUniqueParameterizedQueryName());
        CQParameterizedQuery unnamed = CQQueryFactory.eINSTANCE.createCQParameterizedQuery();
        pub.getQueryResource().add(unnamed);
        assertEquals("New Query(2)", new CQQueryResourceHelper(unnamed).createUniqueName());
        // A clone of All Defects added to the same folder gets the "Copy of " prefix as its unique
        // copy name.
        CQQueryResource copy = (CQQueryResource) ((QueryResource) items.get(2)).clone();
        pub.getQueryResource().add(copy);
        assertEquals("Copy of All Defects", new CQQueryResourceHelper(copy).createUniqueCopyName());

        // Marking Active Urgent Defects to run at startup stores its dbid 512 both as the string
        // "512" in the query list and as the long 512 in the server workspace. Clearing the mark
        // empties both.
        CQQueryResourceHelper urgent = new CQQueryResourceHelper((CQQueryResource) items.get(1));
        urgent.runAtStartup();
        assertEquals(Arrays.asList(new String[] { "512" }), list.getStartupDbId());
        assertEquals(512L, workspace(location).GetStartUpQueryDbIdList()[0]);
        urgent.dontrunAtStartup();
        assertTrue(list.getStartupDbId().isEmpty());
        assertEquals(0, workspace(location).GetStartUpQueryDbIdList().length);

        // The logged-on user may write to the public folder and change its permissions. A second
        // user, logged on to a fresh location, can only read it and sees it as not modifiable.
        assertTrue(CQCoreWorkspaceACLHelper.isAllowsWrite(pub) && CQCoreWorkspaceACLHelper.canChangePermissions(pub));
        CQQueryFolder joesPublic = (CQQueryFolder) logOn("joe").getQueryList().getQueryResource().get(0);
        assertTrue(CQCoreWorkspaceACLHelper.isAllowsRead(joesPublic));
        assertFalse(CQCoreWorkspaceACLHelper.isAllowsWrite(joesPublic) || joesPublic.isModifiable());

        // Ids resolve in the order given: 502 to the first item of the public folder and 503 to
        // the personal root folder. Both are the same instances already cached.
        QueryResource[] found = ((CQProviderLocationImpl) location).getFoldersUsingSecureIds(new Object[] { "502", "503" });
        assertSame(items.get(0), found[0]);
        assertSame(list.getQueryResource().get(1), found[1]);
    }

    @Test
    public void folderWithoutSessionLoadsWhenTheSessionIsRestored() throws Exception {
        // The personal folder is taken before the session ends, so the same object is checked
        // after the reload.
        CQQueryFolder personal = (CQQueryFolder) location.getQueryList().getQueryResource().get(1);
        // With no session the folder fetches nothing, and its item list comes back empty instead
        // of failing.
        CQSessionHelper.terminateSession(location);
        assertTrue(personal.getQueryResource().isEmpty());

        // A new web logon replaces the session inside the existing authentication, so the location
        // object stays the same.
        CQSession session = new CQSession();
        session.WebUserLogon("admin", "admin", "", "", "SAMPL", "SAMPLE");
        ((CQAuth) location.getAuthentication()).setCQSession(session);
        // An event for a newly made location does not touch this folder, which stays flagged for
        // retrieval.
        ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(
            new ProviderLocationChangeEvent(9, newLocation()));
        assertTrue(personal.isRetrieveFromServer());
        // The same event for the folder's own location triggers the load, which clears the flag
        // and fills the folder with its one query.
        ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(
            new ProviderLocationChangeEvent(9, location));
        assertFalse(personal.isRetrieveFromServer());
        assertEquals(Arrays.asList(new String[] { "My Defects" }), names(personal.getQueryResource()));
    }
}
