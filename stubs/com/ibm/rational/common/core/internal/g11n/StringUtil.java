/* Stand-in for the client framework's locale-aware string comparison StringUtil; called members only. */
package com.ibm.rational.common.core.internal.g11n;

import com.ibm.icu.text.Collator;

/**
 * Null-safe string comparison.
 */
public class StringUtil {
    private StringUtil() {
    }

    /**
     * Plain equality; two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Equality under a collator of the given strength (Collator.PRIMARY 0 ignores case and
     * accents, Collator.IDENTICAL 15 tells every difference apart); two nulls are equal.
     */
    public static boolean equals(String a, String b, int strength) {
        if (a == null || b == null) {
            return a == b;
        }
        Collator collator = Collator.getInstance();
        collator.setStrength(strength);
        return collator.compare(a, b) == 0;
    }

} // StringUtil
