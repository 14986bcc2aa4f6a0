package com.ibm.rational.clearquest.core.query.chart;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FieldAggregateFunction</b></em>'.
 * The aggregate function of a chart's vertical axis (the record database's aggregate codes).
 */
public final class FieldAggregateFunction extends AbstractEnumerator {
    public static final int NONE = 0;

    public static final int COUNT = 1;

    public static final FieldAggregateFunction NONE_LITERAL = new FieldAggregateFunction(NONE, "NONE");

    public static final FieldAggregateFunction COUNT_LITERAL = new FieldAggregateFunction(COUNT, "COUNT");

    /**
     * Lookup order for get(String). ChartPackageImpl adds the literals in this same order, so a
     * new literal belongs here, in get(int) and in the package.
     */
    private static final FieldAggregateFunction[] VALUES_ARRAY =
        new FieldAggregateFunction[] {
            NONE_LITERAL,
            COUNT_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>FieldAggregateFunction</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the literal with the specified name, or null.
     */
    public static FieldAggregateFunction get(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FieldAggregateFunction result = VALUES_ARRAY[i];
            // The name must match exactly, case included. A null or unknown name matches nothing,
            // and the method returns null.
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the literal with the specified value, or null.
     */
    public static FieldAggregateFunction get(int value) {
        // Any code other than 0 or 1 returns null instead of throwing, so callers must check the
        // result.
        switch (value) {
            case NONE: return NONE_LITERAL;
            case COUNT: return COUNT_LITERAL;
        }
        return null;
    }

    /**
     * Private, so the two literals are the only instances and they can be compared with ==.
     */
    private FieldAggregateFunction(int value, String name) {
        super(value, name);
    }

} //FieldAggregateFunction
