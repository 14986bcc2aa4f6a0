package com.ibm.rational.clearquest.core.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>WorkspaceType</b></em>'.
 * Where a query resource is kept: only in the local workspace, or in the record database's public or personal
 * workspace (the values are the record database's folder kinds).
 */
public final class WorkspaceType extends AbstractEnumerator {
    /**
     * The three values must stay distinct, because get(int) switches on them and VALUES_ARRAY is
     * kept in the same order.
     */
    public static final int LOCAL = 0;

    public static final int PUBLIC = 1;

    public static final int PERSONAL = 2;

    public static final WorkspaceType LOCAL_LITERAL = new WorkspaceType(LOCAL, "LOCAL");

    public static final WorkspaceType PUBLIC_LITERAL = new WorkspaceType(PUBLIC, "PUBLIC");

    public static final WorkspaceType PERSONAL_LITERAL = new WorkspaceType(PERSONAL, "PERSONAL");

    /**
     * The array order matches the int values 0, 1 and 2, so VALUES.get(v) returns the same literal
     * as get(v).
     */
    private static final WorkspaceType[] VALUES_ARRAY =
        new WorkspaceType[] {
            LOCAL_LITERAL,
            PUBLIC_LITERAL,
            PERSONAL_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>WorkspaceType</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the literal with the specified name, or null.
     */
    public static WorkspaceType get(String name) {
        // Matching is exact and case-sensitive against "LOCAL", "PUBLIC" and "PERSONAL". A null
        // name matches nothing and yields null, not an exception.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            WorkspaceType result = VALUES_ARRAY[i];
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the literal with the specified value, or null.
     */
    public static WorkspaceType get(int value) {
        // Any other value, such as 3 or -1, yields null, so callers must check the result.
        switch (value) {
            case LOCAL: return LOCAL_LITERAL;
            case PUBLIC: return PUBLIC_LITERAL;
            case PERSONAL: return PERSONAL_LITERAL;
        }
        return null;
    }

    /**
     * Private, so the three literals are the only instances and can be compared by identity.
     */
    private WorkspaceType(int value, String name) {
        super(value, name);
    }

} //WorkspaceType
