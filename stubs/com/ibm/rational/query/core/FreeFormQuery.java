/* Stand-in for the client framework's query model interface FreeFormQuery; called members only. */
package com.ibm.rational.query.core;

/**
 * A query given as SQL text.
 */
public interface FreeFormQuery extends Query {
    String getFreeFormQuery();

    void setFreeFormQuery(String value);

} // FreeFormQuery
