/* Stand-in for the client framework's query resource information class QueryResourceInfo; called members only. */

package com.ibm.rational.dct.artifact.query.util;

/**
 * Information about the query resource a query result came from; the provider keeps it with
 * the result.
 */
public class QueryResourceInfo {

} // QueryResourceInfo
