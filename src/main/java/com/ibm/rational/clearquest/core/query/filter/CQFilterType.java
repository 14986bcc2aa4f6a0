package com.ibm.rational.clearquest.core.query.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CQFilterType</b></em>'.
 * A static filter carries its operand values; a dynamic filter prompts for them when the query runs.
 */
public final class CQFilterType extends AbstractEnumerator {
    public static final int STATIC = 0;

    public static final int DYNAMIC = 1;

    public static final CQFilterType STATIC_LITERAL = new CQFilterType(STATIC, "STATIC");

    public static final CQFilterType DYNAMIC_LITERAL = new CQFilterType(DYNAMIC, "DYNAMIC");

    /**
     * Ordered by value, so index 0 is STATIC and index 1 is DYNAMIC, both in this array and in
     * VALUES.
     */
    private static final CQFilterType[] VALUES_ARRAY =
        new CQFilterType[] {
            STATIC_LITERAL,
            DYNAMIC_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>CQFilterType</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the literal with the specified name, or null.
     */
    public static CQFilterType get(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CQFilterType result = VALUES_ARRAY[i];
            // Matching is exact and case-sensitive; a null or unknown name finds nothing and
            // returns null.
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the literal with the specified value, or null.
     */
    public static CQFilterType get(int value) {
        // Any value other than 0 or 1 returns null.
        switch (value) {
            case STATIC: return STATIC_LITERAL;
            case DYNAMIC: return DYNAMIC_LITERAL;
        }
        return null;
    }

    /**
     * Private, so the two literals are the only instances and can be compared by identity.
     */
    private CQFilterType(int value, String name) {
        super(value, name);
    }

} //CQFilterType
