/*
 * Runs Defect queries against the sample set in the ways the host does: through the wizard's
 * per-field parameter list, through saved public queries, through a paged result over a raw result
 * set, and through queries built in code from filters and groups. ids() reduces each result to its
 * ordered list of dbid values, so every assertion compares record lists. columns() additionally
 * fails the test if any attribute of the result is hidden. Every test uses the base class's
 * location, which one test replaces by logging on as another user.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQParameter;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQParameterizedQuery;
import com.ibm.rational.clearquest.core.query.CQQueryFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.util.CQPagedQueryResult;
import com.ibm.rational.clearquest.core.query.util.CQQueryResultSetUtil;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.QueryParameterList;
import com.ibm.rational.query.core.Query;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.SortType;
import com.ibm.rational.query.core.filter.FilterResource;
import com.ibm.rational.query.core.util.QueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/** J11: run queries. */
public class RunQueryTest extends SampleTestCase {

    /**
     * Casts the base class's type lookup to the implementation class, whose query, result-set and
     * parse methods the tests call.
     */
    private CQArtifactTypeImpl defect() {
        return (CQArtifactTypeImpl) type("Defect");
    }

    /**
     * Searches only the top-level folder named "Public Queries", one level deep. A missing query
     * fails the test with an AssertionError that carries the name, rather than returning null.
     */
    private Query saved(String name) {
        for (Iterator i = location.getQueryList().getQueryResource().iterator(); i.hasNext();) {
            QueryResource folder = (QueryResource) i.next();
            if (folder.getName().equals("Public Queries")) {
                for (Iterator j = ((QueryFolder) folder).getQueryResource().iterator(); j.hasNext();) {
                    QueryResource resource = (QueryResource) j.next();
                    if (resource.getName().equals(name)) {
                        return (Query) resource;
                    }
                }
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Finds a query parameter by its name. Like saved, it fails the test instead of returning
     * null.
     */
    private QueryParameter parm(QueryParameterList list, String name) {
        for (Iterator i = list.getParameterList().iterator(); i.hasNext();) {
            QueryParameter parameter = (QueryParameter) i.next();
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Reads a field by its provider field name, so callers pass database names such as "dbid".
     */
    private static String value(Object artifact, String field) throws Exception {
        return ((CQArtifact) artifact).getAttributeAsStringByProviderFieldName(field);
    }

    /** The record ids, in order (an id column holds the display id; its last two digits are the dbid). */
    private static List ids(Iterator artifacts) throws Exception {
        List ids = new ArrayList();
        while (artifacts.hasNext()) {
            ids.add(value(artifacts.next(), "dbid"));
        }
        return ids;
    }

    /** The names of the result's shown columns. */
    private static List columns(QueryResult result) {
        List names = new ArrayList();
        for (Iterator i = result.getAttributes().iterator(); i.hasNext();) {
            Attribute attribute = (Attribute) i.next();
            // Stops at the first hidden attribute. The returned names are therefore the result's
            // columns in order, and all of them are shown.
            assertFalse(attribute.isHidden());
            names.add(attribute.getName());
        }
        return names;
    }

    @Test
    public void parameterAndSavedQueriesReturnTheMatchingRecords() throws Exception {
        // The wizard's list: one parameter per field; the host fills State and Priority from the user's picks.
        QueryParameterList wizard = defect().getQueryParmList();
        QueryParameter priority = parm(wizard, "Priority");
        AttributeDescriptor choices = priority.getOperandParameter().getDescriptor();
        // The list starts with an empty entry, followed by the three priorities.
        assertEquals(Arrays.asList(new String[] { "", "1-High", "2-Medium", "3-Low" }), choices.getChoicesList());
        // "in" is the operator the multi-value selections below rely on.
        assertTrue(priority.getOperatorParameter().getDescriptor().getChoicesList().contains("in"));
        // A reference field's choices are fetched when the list is opened (twice here).
        AttributeDescriptor owners = parm(wizard, "Owner").getOperandParameter().getDescriptor();
        assertTrue(owners.isChoicesDelayed());
        // Fetching twice checks that a repeated retrieval does not add entries: the list still
        // holds the two users and the [CURRENT_USER] token.
        owners.getAttributeDescriptorHelper().retrieveAndSetDelayedChoicesList(owners, null, location, null);
        owners.getAttributeDescriptorHelper().retrieveAndSetDelayedChoicesList(owners, null, location, null);
        assertEquals(Arrays.asList(new String[] { "admin", "joe", "[CURRENT_USER]" }), owners.getChoicesList());
        // The hard-limit variant, with its flag set, leaves the same list.
        owners.getAttributeDescriptorHelper().retrieveAndSetHardLimitDelayedChoicesList(owners, null, location, null, true);
        assertEquals(Arrays.asList(new String[] { "admin", "joe", "[CURRENT_USER]" }), owners.getChoicesList());

        // State offers the record type's states, with the operators of a choice list
        QueryParameter state = parm(wizard, "State");
        // The states are listed alphabetically after a leading empty entry.
        assertEquals(Arrays.asList(new String[] { "", "Assigned", "Closed", "Duplicate", "Opened", "Resolved", "Submitted" }),
                state.getOperandParameter().getDescriptor().getChoicesList());
        // State and Priority offer the same operator list.
        assertEquals(priority.getOperatorParameter().getDescriptor().getChoicesList(),
                state.getOperatorParameter().getDescriptor().getChoicesList());
        state.getOperatorParameter().setValue("in");
        CQParameter states = (CQParameter) state.getOperandParameter();
        // formatUserInputs turns the picked strings into the operand's value form, and that value
        // is set back on the same parameter.
        states.setValue(states.formatUserInputs(null, null, new BasicEList(Arrays.asList(new String[] { "Submitted", "Opened" })),
                location));
        priority.getOperatorParameter().setValue("in");
        CQParameter operand = (CQParameter) priority.getOperandParameter();
        operand.setValue(operand.formatUserInputs(null, null, new BasicEList(Arrays.asList(new String[] { "1-High", "2-Medium" })),
                location));
        // A fresh list holds only the two filled parameters, so only Priority and State restrict
        // the run. The records that are Submitted or Opened and also 1-High or 2-Medium are dbids
        // 21 and 23.
        QueryParameterList parms = DctproviderFactory.eINSTANCE.createCQQueryParameterList();
        parms.getParameterList().add(priority);
        parms.getParameterList().add(state);
        // The requested display names; these become the shown columns.
        EList names = new BasicEList(Arrays.asList(new String[] { "id", "Headline" }));
        List records = defect().query(parms, names);
        assertEquals(Arrays.asList(new String[] { "21", "23" }), ids(records.iterator()));
        CQArtifact record = (CQArtifact) records.get(0);
        assertEquals("Crash on startup", value(record, "Headline"));
        assertFalse(record.getAttribute("Headline").isHidden());
        // State restricts the run but is not among the requested names, so it is present on the
        // record but hidden. Headline was requested and is shown.
        assertTrue(record.getAttribute("State").isHidden());

        // The saved parameterized query (a State set AND an OR group of priorities) and the saved SQL query.
        QueryResult urgent = defect().query(saved("Active Urgent Defects"), new ArrayList());
        assertEquals(Arrays.asList(new String[] { "id", "Headline", "Priority", "State" }), columns(urgent));
        assertEquals(Arrays.asList(new String[] { "21", "22", "23" }), ids(urgent.iterator()));
        QueryResult sql = defect().query(saved("High Priority (SQL)"), new ArrayList());
        assertEquals(Arrays.asList(new String[] { "id", "Headline", "State" }), columns(sql));
        // The saved SQL query has its own column set, without Priority, and matches 21 and 25.
        assertEquals(Arrays.asList(new String[] { "21", "25" }), ids(sql.iterator()));
    }

    @Test
    public void pagedResultReturnsEveryRecordOncePageAfterPage() throws Exception {
        // As the host's execute-query job does: result set, then the paged result over it.
        CQQueryResultSetUtil resultSet = defect().retrieveQueryResultSet(saved("All Defects"), 100);
        QueryResult parsed = defect().parseResultSetOfParameterizedQuery(resultSet);
        CQPagedQueryResult paged = new CQPagedQueryResult();
        paged.setProviderLocation(location);
        paged.setArtifactType(defect());
        paged.setCQResultSet(resultSet.getResultSet());
        paged.setDisplayFieldAttributes(defect().getAttributesFromDisplayFields(resultSet.getDisplayFieldsofQuery()));
        paged.setAttributes(parsed.getAttributes());
        // With a page size of 4, the six records make two pages: 21 to 24 on page 1, and 25 and 26
        // on page 2.
        paged.setPageSize(4);

        assertEquals(Arrays.asList(new String[] { "id", "Headline", "State", "Priority", "Owner" }), columns(paged));
        // Before any page is picked, getArtifacts returns the first page.
        assertEquals(Arrays.asList(new String[] { "21", "22", "23", "24" }), ids(paged.getArtifacts().iterator()));
        assertEquals(2, paged.getTotalPages());
        assertEquals(Arrays.asList(new String[] { "25", "26" }), ids(paged.getPageArtifacts(2).iterator()));
        // Fetching page 2 makes it the current page, which holds two records.
        assertEquals(2, paged.getCurrentPageNumber());
        assertEquals(2, paged.getArtifactCountOnPage());
        // Iterating the paged result itself walks every page, returning each of the six records
        // once, in order.
        assertEquals(Arrays.asList(new String[] { "21", "22", "23", "24", "25", "26" }), ids(paged.iterator()));

        // A result set from an SQL query goes through the SQL parser rather than the parameterized
        // one.
        QueryResult sql = defect().parseResultSetOfSQLQuery(defect().retrieveQueryResultSet(saved("High Priority (SQL)"), 100));
        assertEquals(Arrays.asList(new String[] { "21", "25" }), ids(sql.iterator()));
    }

    /**
     * Builds a Defect query whose only shown column is id, sorted descending, so results come
     * highest dbid first. The given filters are added as top-level filter resources.
     */
    private List run(FilterResource[] filters) throws Exception {
        CQParameterizedQuery query = CQQueryFactory.eINSTANCE.createCQParameterizedQuery();
        query.setType("Defect");
        CQDisplayField id = CQQueryFactory.eINSTANCE.createCQDisplayField();
        id.setField("id");
        id.setTitle("ID");
        id.setShow(true);
        id.setSortOrder(1);
        id.setSortType(SortType.DESCENDING_LITERAL);
        query.getDisplayFieldSet().getDisplayField().add(id);
        query.getFilterResourceSet().getFilterResource().addAll(Arrays.asList(filters));
        return ids(defect().query(query, new ArrayList()).iterator());
    }

    @Test
    public void filterGroupsOperatorsAndDynamicFilters() throws Exception {
        // Several top-level filters are ANDed; an OR group becomes a child node; an unanswered
        // dynamic filter does not restrict the run.
        CQFilter prompted = filter("State", "=", new String[0]);
        prompted.setFilterType(CQFilterType.DYNAMIC_LITERAL);
        prompted.setDescription("Which state?");
        // Estimate between 1 and 3, AND either no Owner or a Headline containing "help", matches
        // 24 and 21 (descending). The prompt adds no condition.
        assertEquals(Arrays.asList(new String[] { "24", "21" }), run(new FilterResource[] {
                filter("Estimate", "between", new String[] { "1", "3" }),
                group("RetrieveQueryUtil.OrGroupFilter", new FilterResource[] {
                        filter("Owner", "is null", new String[0]),
                        filter("Headline", "contains", new String[] { "help" }) }),
                prompted }));
        // A single group is the root node itself, with a nested AND group.
        assertEquals(Arrays.asList(new String[] { "25", "23", "21" }), run(new FilterResource[] {
                group("RetrieveQueryUtil.OrGroupFilter", new FilterResource[] {
                        filter("Priority", "=", new String[] { "1-High" }),
                        group("RetrieveQueryUtil.AndGroupFilter", new FilterResource[] {
                                filter("Severity", "=", new String[] { "Major" }),
                                filter("Project", "=", new String[] { "Beta" }) }) }) }));
        // A single plain filter; "<>" keeps empty references.
        assertEquals(Arrays.asList(new String[] { "25", "23", "22", "21" }), run(new FilterResource[] {
                filter("Owner", "<>", new String[] { "admin" }) }));
        // [CURRENT_USER] is the user who runs the query
        FilterResource mine = filter("Owner", "=", new String[] { "[CURRENT_USER]" });
        // As admin, the token resolves to admin's records, 26 and 24.
        assertEquals(Arrays.asList(new String[] { "26", "24" }), run(new FilterResource[] { mine }));
        // Replaces the shared location with a session for joe, so the same filter object now
        // resolves to joe's records.
        location = logOn("joe");
        assertEquals(Arrays.asList(new String[] { "23", "22" }), run(new FilterResource[] { mine }));
    }

    @Test
    public void missingNamesAndUnknownFieldsAreRefused() throws Exception {
        // A single list is reused: first empty, then holding the renamed parameter.
        final QueryParameterList parms = DctproviderFactory.eINSTANCE.createCQQueryParameterList();
        // A null list of display names is refused with reason 501.
        ProviderException noNames = assertThrows(ProviderException.class, () -> defect().query(parms, null));
        assertEquals(501, noNames.getReasonCode());
        assertEquals("The list of display field names is missing.", noNames.getMessage());

        // Renames a real Headline parameter, so it stays well formed but names a field the record
        // type lacks. The run fails with code 1, and the message contains the unknown name.
        QueryParameter unknown = parm(defect().getQueryParmList(), "Headline");
        unknown.setName("NoSuchField");
        unknown.getOperatorParameter().setValue("=");
        unknown.getOperandParameter().setValue("x");
        parms.getParameterList().add(unknown);
        ProviderException noField = assertThrows(ProviderException.class,
                () -> defect().query(parms, new BasicEList(Arrays.asList(new String[] { "id" }))));
        assertEquals(1, noField.getReasonCode());
        assertTrue(noField.getMessage().indexOf("NoSuchField") >= 0);
    }
}
