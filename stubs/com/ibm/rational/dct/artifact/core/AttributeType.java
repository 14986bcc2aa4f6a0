/* Stand-in for the client framework's artifact model enumeration AttributeType; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The type of an attribute. Providers extend it with their own values, so it is open: instances
 * made with the public constructor are equal to the literals with the same value.
 */
public class AttributeType extends AbstractEnumerator {

    public static final int STRING = 1;

    /**
     * The type of a descriptor that was given no type.
     */
    public static final AttributeType STRING_LITERAL = new AttributeType(STRING, "String");

    public static AttributeType get(int value) {
        switch (value) {
            case STRING: return STRING_LITERAL;
        }
        return null;
    }

    public AttributeType(int value, String name) {
        super(value, name);
    }

    public boolean equals(Object obj) {
        return obj instanceof AttributeType && ((AttributeType) obj).getValue() == getValue();
    }

    public int hashCode() {
        return getValue();
    }

} // AttributeType
