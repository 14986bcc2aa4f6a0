/* Stand-in for the client framework's artifact model class ListAttributeValueImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.ListAttributeValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ListAttributeValue</b></em>'.
 * The value is an EList of strings. Text is read as quoted items ("a" "b c") when it holds
 * nothing else, otherwise as one item per line.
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
        if (text.trim().matches("(\"[^\"]*\"\\s*)+")) {
            Matcher quoted = Pattern.compile("\"([^\"]*)\"").matcher(text);
            while (quoted.find()) {
                items.add(quoted.group(1));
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
