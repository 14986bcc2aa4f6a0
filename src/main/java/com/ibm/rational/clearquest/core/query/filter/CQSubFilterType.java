package com.ibm.rational.clearquest.core.query.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CQSubFilterType</b></em>'.
 * The kind of a dynamic filter.
 */
public final class CQSubFilterType extends AbstractEnumerator {
    /**
     * Integer value of the only literal. get(int) maps it back, so a new literal needs its own
     * case there as well as an entry in VALUES_ARRAY.
     */
    public static final int DYNAMIC_SET = 0;

    public static final CQSubFilterType DYNAMIC_SET_LITERAL = new CQSubFilterType(DYNAMIC_SET, "DYNAMIC_SET");

    private static final CQSubFilterType[] VALUES_ARRAY =
        new CQSubFilterType[] {
            DYNAMIC_SET_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>CQSubFilterType</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the literal with the specified name, or null.
     */
    public static CQSubFilterType get(String name) {
        // Linear scan by exact, case-sensitive name. A null or unknown name matches nothing and
        // yields null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CQSubFilterType result = VALUES_ARRAY[i];
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the literal with the specified value, or null.
     */
    public static CQSubFilterType get(int value) {
        switch (value) {
            case DYNAMIC_SET: return DYNAMIC_SET_LITERAL;
        }
        return null;
    }

    private CQSubFilterType(int value, String name) {
        super(value, name);
    }

} //CQSubFilterType
