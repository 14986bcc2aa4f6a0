/* Stand-in for the client framework's query result class QueryResult; called members only. */
package com.ibm.rational.query.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows (artifacts) and visible columns (attributes) of a query run, with display hints.
 */
public class QueryResult {
    private List artifacts_ = new ArrayList();

    private List attributes_ = new ArrayList();

    private boolean useIconDecoration_ = false;

    private boolean noDisplayFieldsDefined_ = false;

    /**
     * The sorted column, 1-based; 1 also when no sort was asked for.
     */
    private int sort_ = 1;

    public QueryResult() {
    }

    public void addArtifact(Object artifact) {
        artifacts_.add(artifact);
    }

    public List getArtifacts() {
        return artifacts_;
    }

    public void setArtifacts(List artifacts) {
        artifacts_ = artifacts == null ? new ArrayList() : artifacts;
    }

    public void addAttribute(Object attribute) {
        attributes_.add(attribute);
    }

    public List getAttributes() {
        return attributes_;
    }

    public void setAttributes(List attributes) {
        attributes_ = attributes == null ? new ArrayList() : attributes;
    }

    /**
     * Iterates over the stored rows.
     */
    public Iterator iterator() {
        return artifacts_.iterator();
    }

    /**
     * Releases what the result holds beyond its stored rows; nothing here.
     */
    public void dispose() {
    }

    public boolean isUseIconDecoration() {
        return useIconDecoration_;
    }

    /**
     * true makes the viewer show the rows' icon decorations (for instance the lock icon).
     */
    public void setUseIconDecoration(boolean useIconDecoration) {
        useIconDecoration_ = useIconDecoration;
    }

    public boolean isNoDisplayFieldsDefined() {
        return noDisplayFieldsDefined_;
    }

    public void setNoDisplayFieldsDefined(boolean noDisplayFieldsDefined) {
        noDisplayFieldsDefined_ = noDisplayFieldsDefined;
    }

    public int getSort() {
        return sort_;
    }

    public void setSort(int sort) {
        sort_ = sort;
    }

    /**
     * Same as setSort(1).
     */
    public void setNoSort() {
        setSort(1);
    }

} // QueryResult
