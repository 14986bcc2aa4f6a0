/* Stand-in for the client framework's query model interface ParameterizedQuery; called members only. */
package com.ibm.rational.query.core;

import com.ibm.rational.query.core.filter.FilterResourceSet;

/**
 * A query given as filters and display fields.
 */
public interface ParameterizedQuery extends Query {
    FilterResourceSet getFilterResourceSet();

    void setFilterResourceSet(FilterResourceSet value);

    DisplayFieldSet getDisplayFieldSet();

    void setDisplayFieldSet(DisplayFieldSet value);

} // ParameterizedQuery
