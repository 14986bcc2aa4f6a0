/* Stand-in for the client framework's paged result interface IPaginationProvider; called members only. */

package com.ibm.rational.dct.core.util;

import java.util.List;

/**
 * A query result that is read page by page.
 */
public interface IPaginationProvider {

    List getPageArtifacts(long pageNumber);

    long getTotalPages();

    long getCurrentPageNumber();

    long getPageSize();

    void setPageSize(int size);

    long getResultSize();

} // IPaginationProvider
