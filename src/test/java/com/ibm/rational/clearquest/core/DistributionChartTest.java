/*
 * Tests the distribution chart "Defects per Priority" from the public query folder: it counts
 * Defect records per value of its horizontal field, honours the sort direction and applies its
 * filters. run executes the chart on its record type and flattens the result into "value=count"
 * strings, and pairs builds the expected list from a space-separated text. The second test changes
 * the chart object in place step by step, so each expectation builds on the filters added before
 * it.
 */
package com.ibm.rational.clearquest.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.util.ChartResult;
import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryResource;
import com.ibm.rational.query.core.SortType;
import com.ibm.rational.query.core.filter.FilterResource;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** J13: distribution charts. */
public class DistributionChartTest extends SampleTestCase {

    private DistributionChart sampleChart() {
        // Looks through the top-level query resources for the public folder and then for the chart
        // by name; an AssertionError means either is missing.
        for (Iterator i = location.getQueryList().getQueryResource().iterator(); i.hasNext();) {
            QueryResource folder = (QueryResource) i.next();
            if (folder.getName().equals("Public Queries")) {
                for (Iterator j = ((QueryFolder) folder).getQueryResource().iterator(); j.hasNext();) {
                    QueryResource resource = (QueryResource) j.next();
                    if (resource.getName().equals("Defects per Priority")) {
                        return (DistributionChart) resource;
                    }
                }
            }
        }
        throw new AssertionError("no chart");
    }

    /** Runs the chart on its record type as the host does; answers "value=count" pairs in order. */
    private List run(DistributionChart chart) throws Exception {
        ChartResult result = ((CQArtifactTypeImpl) type(chart.getRecordType())).query(chart);
        // Horizontal and vertical values are parallel lists of result.size() entries; entry i
        // becomes a pair such as "1-High=2".
        String[] pairs = new String[result.size()];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = result.getHorizontalValues().get(i) + "=" + result.getVerticalValues().get(i);
        }
        return Arrays.asList(pairs);
    }

    private static List pairs(String text) {
        // Splitting on single spaces means an expected value cannot itself contain a space.
        return Arrays.asList(text.split(" "));
    }

    @Test
    public void chartCountsRecordsPerValueOfItsField() throws Exception {
        DistributionChart chart = sampleChart();
        ChartResult result = ((CQArtifactTypeImpl) type(chart.getRecordType())).query(chart);
        assertEquals("Priority", result.getHorizontalAxisTitle());
        // The vertical axis is titled by the counted field, id here.
        assertEquals("id", result.getVerticalAxisTitle());
        assertEquals(pairs("1-High=2 2-Medium=2 3-Low=2"), run(chart));
    }

    @Test
    public void chartSortsDescendingAndAppliesItsFilters() throws Exception {
        DistributionChart chart = sampleChart();
        chart.getDistributionChartParameters().getHorizontalAxis().setSortType(SortType.DESCENDING_LITERAL);
        // Descending reverses the order of the values; each count stays 2.
        assertEquals(pairs("3-Low=2 2-Medium=2 1-High=2"), run(chart));

        // One plain filter under an AND root.
        List filters = chart.getFilterResourceSet().getFilterResource();
        filters.add(filter("Project", "=", new String[] { "Alpha" }));
        // Project = Alpha keeps 1 + 1 + 2 = 4 of the six records.
        assertEquals(pairs("3-Low=1 2-Medium=1 1-High=2"), run(chart));

        // Several filters: ANDed at the root, the OR group as a child node; a dynamic filter is left out.
        CQFilter prompted = filter("State", "=", new String[0]);
        prompted.setFilterType(CQFilterType.DYNAMIC_LITERAL);
        filters.add(group("RetrieveQueryUtil.OrGroupFilter", new FilterResource[] {
                filter("State", "=", new String[] { "Submitted" }), filter("Owner", "=", new String[] { "admin" }) }));
        filters.add(prompted);
        // Only the static filters apply: Project Alpha AND (State OR Owner) leaves two records,
        // and no Medium one.
        assertEquals(pairs("3-Low=1 1-High=1"), run(chart));

        // A single group is the root itself.
        filters.clear();
        // After clear, this AND group is the chart's only filter, and Severity Major with Estimate
        // over 2 leaves one Medium record.
        filters.add(group("RetrieveQueryUtil.AndGroupFilter", new FilterResource[] {
                filter("Severity", "=", new String[] { "Major" }), filter("Estimate", ">", new String[] { "2" }) }));
        assertEquals(pairs("2-Medium=1"), run(chart));
    }
}
