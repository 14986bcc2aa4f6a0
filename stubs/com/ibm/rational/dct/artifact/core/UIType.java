/* Stand-in for the client framework's artifact model enumeration UIType; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The widget type of a form field or parameter. The codes follow the form controls of the
 * provider; {@link #get(int)} answers an instance for any code. Instances are equal when their
 * values are.
 */
public class UIType extends AbstractEnumerator {

    public static final int TEXT = 2;

    public static final int MULTI_CHECK_BOX = 7;

    public static final int LIST_BOX = 8;

    public static final int COMBO_BOX = 9;

    public static final int DROP_DOWN_LIST = 10;

    public static final int MULTI_LINE_TEXT = 12;

    public static final int LABEL = 13;

    /**
     * The default widget type: a text field.
     */
    public static final UIType TEXT_LITERAL = new UIType(TEXT, "Text");

    public static final UIType MULTI_CHECK_BOX_LITERAL = new UIType(MULTI_CHECK_BOX, "MultiCheckBox");

    public static final UIType LIST_BOX_LITERAL = new UIType(LIST_BOX, "ListBox");

    public static final UIType COMBO_BOX_LITERAL = new UIType(COMBO_BOX, "ComboBox");

    public static final UIType DROP_DOWN_LIST_LITERAL = new UIType(DROP_DOWN_LIST, "DropDownList");

    public static final UIType MULTI_LINE_TEXT_LITERAL = new UIType(MULTI_LINE_TEXT, "MultiLineText");

    public static final UIType LABEL_LITERAL = new UIType(LABEL, "Label");

    /**
     * Answers the literal with the value, or a new instance for a code without a literal.
     */
    public static UIType get(int value) {
        switch (value) {
            case TEXT: return TEXT_LITERAL;
            case MULTI_CHECK_BOX: return MULTI_CHECK_BOX_LITERAL;
            case LIST_BOX: return LIST_BOX_LITERAL;
            case COMBO_BOX: return COMBO_BOX_LITERAL;
            case DROP_DOWN_LIST: return DROP_DOWN_LIST_LITERAL;
            case MULTI_LINE_TEXT: return MULTI_LINE_TEXT_LITERAL;
            case LABEL: return LABEL_LITERAL;
        }
        // For a code without a literal this stub builds a new instance, while a generated EMF
        // enumerator answers null.
        return new UIType(value, "UIType" + value);
    }

    public UIType(int value, String name) {
        super(value, name);
    }

    /**
     * Equality by value is this stub's own; EMF's AbstractEnumerator keeps identity equality.
     */
    public boolean equals(Object obj) {
        return obj instanceof UIType && ((UIType) obj).getValue() == getValue();
    }

    public int hashCode() {
        return getValue();
    }

} // UIType
