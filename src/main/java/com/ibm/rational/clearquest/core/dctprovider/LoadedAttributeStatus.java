/*
 * Defines the three load levels of an artifact's attributes as EMF enumerator constants, each
 * pairing an int code with a name string. Lookups go both ways: by name through a linear scan of
 * VALUES_ARRAY, and by code through a switch. Either lookup returns null for input it does not
 * know. The factory uses the name lookup and toString to convert the enum to and from strings.
 */
package com.ibm.rational.clearquest.core.dctprovider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Loaded Attribute Status</b></em>':
 * how many attributes of an artifact have been read from its record.
 */
public final class LoadedAttributeStatus extends AbstractEnumerator {
    /**
     * Codes are consecutive from 0 and match each literal's position in VALUES_ARRAY, so the int
     * and name lookups agree.
     */
    public static final int PRIMARY_KEY_ATTRIBUTE_LOADED = 0;

    public static final int DISPLAY_ATTRIBUTES_LOADED = 1;

    public static final int ALL_ATTRIBUTES_LOADED = 2;

    public static final LoadedAttributeStatus PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL = new LoadedAttributeStatus(
            PRIMARY_KEY_ATTRIBUTE_LOADED, "PRIMARY_KEY_ATTRIBUTE_LOADED");

    public static final LoadedAttributeStatus DISPLAY_ATTRIBUTES_LOADED_LITERAL = new LoadedAttributeStatus(
            DISPLAY_ATTRIBUTES_LOADED, "DISPLAY_ATTRIBUTES_LOADED");

    public static final LoadedAttributeStatus ALL_ATTRIBUTES_LOADED_LITERAL = new LoadedAttributeStatus(
            ALL_ATTRIBUTES_LOADED, "ALL_ATTRIBUTES_LOADED");

    /**
     * This order sets the order of VALUES and the order in which get(String) scans.
     */
    private static final LoadedAttributeStatus[] VALUES_ARRAY = new LoadedAttributeStatus[] {
            PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL, DISPLAY_ATTRIBUTES_LOADED_LITERAL, ALL_ATTRIBUTES_LOADED_LITERAL, };

    /**
     * Read-only view over the array; add or remove on it throws UnsupportedOperationException.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches the exact, case-sensitive name passed to the constructor, which AbstractEnumerator
     * returns from toString; e.g. "ALL_ATTRIBUTES_LOADED" gives that literal, while
     * "all_attributes_loaded" or null gives null.
     */
    public static LoadedAttributeStatus get(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LoadedAttributeStatus result = VALUES_ARRAY[i];
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any value outside 0..2, e.g. 3 or -1, falls through the switch and gets null.
     */
    public static LoadedAttributeStatus get(int value) {
        switch (value) {
            case PRIMARY_KEY_ATTRIBUTE_LOADED:
                return PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL;
            case DISPLAY_ATTRIBUTES_LOADED:
                return DISPLAY_ATTRIBUTES_LOADED_LITERAL;
            case ALL_ATTRIBUTES_LOADED:
                return ALL_ATTRIBUTES_LOADED_LITERAL;
        }
        return null;
    }

    /**
     * Private, so the three literals are the only instances and statuses can be compared with ==.
     */
    private LoadedAttributeStatus(int value, String name) {
        super(value, name);
    }

} // LoadedAttributeStatus
