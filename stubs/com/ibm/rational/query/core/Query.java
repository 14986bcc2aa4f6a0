/* Stand-in for the client framework's query model interface Query; called members only. */
package com.ibm.rational.query.core;

/**
 * A query of the query workspace.
 */
public interface Query extends QueryResource {
    String getServerLocation();

    void setServerLocation(String value);

    /**
     * The record type the query runs on.
     */
    String getType();

    void setType(String value);

    String getProvider();

    void setProvider(String value);

    boolean isDefault();

    void setDefault(boolean value);

} // Query
