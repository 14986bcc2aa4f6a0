package com.ibm.rational.clearquest.core.query.chart.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of running a chart: the two axis titles and one (horizontal, vertical) value pair
 * per result row, in the order the rows came.
 */
public class ChartResult {
    private String horizontalAxisTitle = null;

    private String verticalAxisTitle = null;

    private List horizontalValues = new ArrayList();

    private List verticalValues = new ArrayList();

    public ChartResult() {
    }

    /**
     * Adds the values of one result row.
     */
    public void addValue(String horizontal, String vertical) {
        // Both lists always grow together, so index i pairs the horizontal and vertical value of
        // row i.
        horizontalValues.add(horizontal);
        verticalValues.add(vertical);
    }

    public String getHorizontalAxisTitle() {
        return horizontalAxisTitle;
    }

    public void setHorizontalAxisTitle(String title) {
        horizontalAxisTitle = title;
    }

    public String getVerticalAxisTitle() {
        return verticalAxisTitle;
    }

    public void setVerticalAxisTitle(String title) {
        verticalAxisTitle = title;
    }

    /**
     * The horizontal values, one per row.
     */
    public List getHorizontalValues() {
        // The live list is returned; adding to or removing from it directly breaks the pairing
        // with the vertical values.
        return horizontalValues;
    }

    /**
     * The vertical values, one per row; element i belongs to horizontal value i.
     */
    public List getVerticalValues() {
        // The live list is returned; changing it alone breaks the pairing with the horizontal
        // values.
        return verticalValues;
    }

    /**
     * The number of rows.
     */
    public int size() {
        // Counts the horizontal list, which addValue keeps the same length as the vertical one.
        return horizontalValues.size();
    }
}
