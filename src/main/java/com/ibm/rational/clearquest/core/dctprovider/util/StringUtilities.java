package com.ibm.rational.clearquest.core.dctprovider.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers for user input.
 */
public class StringUtilities
{
    private StringUtilities()
    {
    }

    /**
     * Splits user input into values. Values are separated by white space (blanks, tabs, new
     * lines); a segment between double quotes is one value, without its quotes, and may hold
     * white space or be empty. For example <code>"a" "b c" d</code> gives a, b c and d. A null
     * input gives no values.
     */
    public static String[] tokenizeString(String input)
    {
        List tokens = new ArrayList();
        // A null input gives an empty array; an empty or all-blank input does too.
        if (input == null) return new String[0];

        StringBuffer current = null;
        boolean inQuotes = false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (inQuotes) {
                if (c == '"') {
                    // end of a quoted value
                    tokens.add(current.toString());
                    current = null;
                    inQuotes = false;
                } else {
                    current.append(c);
                }
            } else if (c == '"') {
                // A quote right after a word ends that word, so ab"c d" gives ab and c d. There is
                // no escape for a quote inside a quoted value.
                if (current != null) {
                    tokens.add(current.toString());
                }
                current = new StringBuffer();
                inQuotes = true;
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    tokens.add(current.toString());
                    current = null;
                }
            } else {
                if (current == null) current = new StringBuffer();
                current.append(c);
            }
        }
        // an unterminated quote or a trailing word
        if (current != null) {
            // An unterminated quote keeps everything after it, blanks included: a "b c gives a and
            // b c.
            tokens.add(current.toString());
        }
        return (String[]) tokens.toArray(new String[tokens.size()]);
    }
}
