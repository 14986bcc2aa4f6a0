/* Stand-in for the client framework's query model interface DisplayField; called members only. */
package com.ibm.rational.query.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A column of a parameterized query.
 */
public interface DisplayField extends EObject {
    String getField();

    void setField(String value);

    String getTitle();

    void setTitle(String value);

    boolean isShow();

    void setShow(boolean value);

    int getSortOrder();

    void setSortOrder(int value);

    SortType getSortType();

    void setSortType(SortType value);

} // DisplayField
