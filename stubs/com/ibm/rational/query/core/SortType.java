/* Stand-in for the client framework's query model enumerator SortType; called members only. */
package com.ibm.rational.query.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The sort direction of a display field.
 */
public final class SortType extends AbstractEnumerator {
    public static final int NO_SORT = 0;

    public static final int ASCENDING = 1;

    public static final int DESCENDING = 2;

    public static final SortType NO_SORT_LITERAL = new SortType(NO_SORT, "NoSort");

    public static final SortType ASCENDING_LITERAL = new SortType(ASCENDING, "Ascending");

    public static final SortType DESCENDING_LITERAL = new SortType(DESCENDING, "Descending");

    private static final SortType[] VALUES_ARRAY = new SortType[] {
        NO_SORT_LITERAL,
        ASCENDING_LITERAL,
        DESCENDING_LITERAL,
    };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    public static SortType get(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SortType result = VALUES_ARRAY[i];
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static SortType get(int value) {
        switch (value) {
            case NO_SORT: return NO_SORT_LITERAL;
            case ASCENDING: return ASCENDING_LITERAL;
            case DESCENDING: return DESCENDING_LITERAL;
        }
        return null;
    }

    private SortType(int value, String name) {
        super(value, name);
    }

} // SortType
