package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.AttributeType;

/**
 * The attribute types of record fields. Values 15 to 17 carry meaning for the callers: 15 a
 * reference, 16 a reference list (one referenced record per line), 17 a type that is not
 * exported as a field value. Instances made with the public constructor equal the literal of the
 * same value.
 */
public class CQAttributeType extends AttributeType {
    /**
     * The codes run from 11 to 18, one per literal below.
     */
    public static final int SHORT_STRING = 11;

    public static final int MULTILINE_STRING = 12;

    public static final int INT = 13;

    public static final int DATE_TIME = 14;

    public static final int REFERENCE = 15;

    public static final int REFERENCE_LIST = 16;

    public static final int ATTACHMENT_LIST = 17;

    public static final int JOURNAL = 18;

    public static final CQAttributeType SHORT_STRING_LITERAL = new CQAttributeType(SHORT_STRING, "SHORT_STRING");

    public static final CQAttributeType MULTILINE_STRING_LITERAL = new CQAttributeType(MULTILINE_STRING,
            "MULTILINE_STRING");

    public static final CQAttributeType INT_LITERAL = new CQAttributeType(INT, "INT");

    public static final CQAttributeType DATE_TIME_LITERAL = new CQAttributeType(DATE_TIME, "DATE_TIME");

    public static final CQAttributeType REFERENCE_LITERAL = new CQAttributeType(REFERENCE, "REFERENCE");

    public static final CQAttributeType REFERENCE_LIST_LITERAL = new CQAttributeType(REFERENCE_LIST, "REFERENCE_LIST");

    public static final CQAttributeType ATTACHMENT_LIST_LITERAL = new CQAttributeType(ATTACHMENT_LIST,
            "ATTACHMENT_LIST");

    public static final CQAttributeType JOURNAL_LITERAL = new CQAttributeType(JOURNAL, "JOURNAL");

    /**
     * Instances made here compare equal to the literal with the same value, whatever name they
     * carry.
     */
    public CQAttributeType(int value, String name) {
        super(value, name);
    }

    /**
     * Only the value is compared, against any AttributeType: new CQAttributeType(15, "X") equals
     * REFERENCE_LITERAL, because both hold 15.
     */
    public boolean equals(Object object) {
        if (!(object instanceof AttributeType)) {
            return false;
        }
        return ((AttributeType) object).getValue() == getValue();
    }

    /**
     * The value itself is the hash, so equal values always hash alike, as equals requires.
     */
    public int hashCode() {
        return getValue();
    }

} // CQAttributeType
