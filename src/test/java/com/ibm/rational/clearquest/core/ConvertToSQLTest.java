/*
 * Tests turning the saved parameterized query "Active Urgent Defects" into a SQL free-form query
 * through CQParameterizedQueryHelper. The first test checks three things: producing the SQL leaves
 * the query untouched, the SQL and the original select the same records, and converting replaces
 * the query in its folder while the query views hear a delete and then a create. The second test
 * checks that a user whom the helper reports as not a super user gets neither the option nor a
 * conversion.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.query.CQFreeFormQuery;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.CQQueryFolder;
import com.ibm.rational.clearquest.core.query.util.CQParameterizedQueryHelper;
import com.ibm.rational.clearquest.core.query.util.IQueryDataChangeListener;
import com.ibm.rational.clearquest.core.query.util.QueryDataChangeDispatcher;
import com.ibm.rational.clearquest.core.query.util.QueryDataChangeEvent;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.util.QueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/** J12: convert a query to SQL. */
public class ConvertToSQLTest extends SampleTestCase {

    /** "Active Urgent Defects", the saved parameterized query with filters. */
    private static CQParameterizedQuery urgent(CQQueryFolder folder) {
        // Relies on the folder's order: the second query resource of the public folder is this
        // query.
        return (CQParameterizedQuery) folder.getQueryResource().get(1);
    }

    private List ids(Query query) throws Exception {
        // Runs the query on the Defect type and collects each result's id attribute as text, in
        // result order.
        QueryResult result = ((CQArtifactTypeImpl) type("Defect")).query(query, new ArrayList());
        List ids = new ArrayList();
        for (Iterator i = result.iterator(); i.hasNext();) {
            ids.add(String.valueOf(((Artifact) i.next()).getAttribute("id").getValue()));
        }
        return ids;
    }

    private static long[] savedQueries(CQProviderLocation location) throws Exception {
        // Returns database ids of saved workspace items; the tests compare only how many there
        // are.
        return ((CQAuth) location.getAuthentication()).getCQSession().GetWorkSpace().GetWorkspaceItemDbIdList(1, 1, 501, "");
    }

    @Test
    public void sqlOfSavedQueryGivesTheSameRecordsAndReplacesTheQuery() throws Exception {
        CQQueryFolder folder = publicFolder(location);
        CQParameterizedQuery query = urgent(folder);
        // A deep EMF copy taken before getSQLString, used below to show that reading the SQL
        // changes neither the display fields nor the filters.
        CQParameterizedQuery before = (CQParameterizedQuery) EcoreUtil.copy(query);
        CQParameterizedQueryHelper helper = new CQParameterizedQueryHelper(query);
        String sql = helper.getSQLString();
        assertTrue(EcoreUtil.equals(before.getDisplayFieldSet(), query.getDisplayFieldSet()));
        assertTrue(EcoreUtil.equals(before.getFilterResourceSet(), query.getFilterResourceSet()));

        CQFreeFormQuery sqlQuery = CQQueryFactory.eINSTANCE.createCQFreeFormQuery();
        sqlQuery.setType("Defect");
        sqlQuery.setFreeFormQuery(sql);
        // Both the SQL query and the original query must return these three records, in this
        // order.
        List expected = Arrays.asList(new String[] { "SAMPL00000021", "SAMPL00000022", "SAMPL00000023" });
        assertEquals(expected, ids(sqlQuery));
        assertEquals(expected, ids(query));

        // Records each event as text; isCreated distinguishes a newly added resource from a
        // changed one.
        final List events = new ArrayList();
        IQueryDataChangeListener listener = new IQueryDataChangeListener() {
            public void queryDataChanged(QueryDataChangeEvent event) {
                events.add((event.isCreated() ? "created " : "changed ") + ((Query) event.getSource()).getName());
            }

            public void queryDataDeleted(QueryDataChangeEvent event) {
                events.add("deleted " + ((Query) event.getSource()).getName());
            }
        };
        QueryDataChangeDispatcher.getInstance().addQueryDataChangeListener(listener);
        assertTrue(helper.canConvertToSQLQuery());
        CQFreeFormQuery converted;
        // The listener is removed in finally because the dispatcher is a shared singleton and
        // would otherwise keep it after this test.
        try {
            converted = helper.convertToFreeForm();
        } finally {
            QueryDataChangeDispatcher.getInstance().removeQueryDataChangeListener(listener);
        }
        assertEquals(sql, converted.getFreeFormQuery());
        // The free-form query sits in the same folder, and the parameterized query has left it.
        assertSame(folder, converted.getContainer());
        assertFalse(folder.getQueryResource().contains(query));
        // The views hear the delete before the create, both under the same name.
        assertEquals(Arrays.asList(new String[] { "deleted Active Urgent Defects", "created Active Urgent Defects" }), events);
        // Two saved items are listed after the conversion, against three in the refused case of
        // the other test.
        assertEquals(2, savedQueries(location).length);
    }

    @Test
    public void plainUserMayNotConvertAndARefusedDeleteLeavesTheFolder() throws Exception {
        // For the default logon, the helper reports a super user.
        assertTrue(new CQParameterizedQueryHelper(urgent(publicFolder(location))).isUserSuperUser());

        // A second, plain user's session and that user's view of the public folder.
        CQProviderLocation joe = logOn("joe");
        CQQueryFolder folder = publicFolder(joe);
        CQParameterizedQueryHelper helper = new CQParameterizedQueryHelper(urgent(folder));
        assertFalse(helper.isUserSuperUser());
        assertFalse(helper.canConvertToSQLQuery());

        List before = new ArrayList(folder.getQueryResource());
        // A refused conversion returns null, leaves the folder's list unchanged, and three saved
        // items are still listed.
        assertNull(helper.convertToFreeForm());
        assertEquals(before, folder.getQueryResource());
        assertEquals(3, savedQueries(joe).length);
    }
}
