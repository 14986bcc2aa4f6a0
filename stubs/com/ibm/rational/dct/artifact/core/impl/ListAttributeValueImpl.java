/* Stand-in for the client framework's artifact model class ListAttributeValueImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.ListAttributeValue;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ListAttributeValue</b></em>'.
 * The value is an EList of strings. Text is read as quoted items ("a" "b c") when it starts
 * and ends with a quote, otherwise as one item per line.
 */
public class ListAttributeValueImpl extends AttributeValueImpl implements ListAttributeValue {

    protected ListAttributeValueImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getListAttributeValue();
    }

    public Object getValue() {
        if (value == null) {
            value = new BasicEList();
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (newValue instanceof String) {
            newValue = parse((String) newValue);
        }
        super.setValue(newValue);
    }

    /**
     * Splits list text into its items.
     */
    public static EList parse(String text) {
        EList items = new BasicEList();
        if (text == null || text.length() == 0) {
            return items;
        }
        String trimmed = text.trim();
        if (trimmed.length() > 1 && trimmed.charAt(0) == '"' && trimmed.charAt(trimmed.length() - 1) == '"') {
            StringBuffer item = null;
            boolean quoted = false;
            for (int i = 0; i < trimmed.length(); i++) {
                char ch = trimmed.charAt(i);
                if (ch == '"') {
                    if (quoted) {
                        items.add(item.toString());
                        item = null;
                    } else {
                        item = new StringBuffer();
                    }
                    quoted = !quoted;
                } else if (quoted) {
                    item.append(ch);
                } else if (!Character.isWhitespace(ch)) {
                    // a bare word between quoted items
                    int end = i;
                    while (end < trimmed.length() && !Character.isWhitespace(trimmed.charAt(end))
                            && trimmed.charAt(end) != '"') {
                        end++;
                    }
                    items.add(trimmed.substring(i, end));
                    i = end - 1;
                }
            }
            return items;
        }
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i == lines.length - 1 && lines[i].length() == 0) {
                break;
            }
            items.add(lines[i]);
        }
        return items;
    }

} // ListAttributeValueImpl
