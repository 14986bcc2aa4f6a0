package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;

/**
 * Maps the field types of the record database (1 short string, 2 multi-line string, 3 integer,
 * 4 date-time, 5 reference, 6 reference list, 7 attachment list, 10 journal) to the attribute
 * types of the model, and back.
 */
public class CQAttributeTypeUtil
{
    private CQAttributeTypeUtil()
    {
    }

    /**
     * Returns the attribute type literal of a record field type; any type not listed above is
     * handled as a short string. Never null.
     */
    public static CQAttributeType getAttributeType(long fieldType)
    {
        // Only the codes listed in the class comment are matched. Any other code, including 1, 8
        // and 9, falls to the default.
        switch ((int) fieldType) {
            case 2:
                return CQAttributeType.MULTILINE_STRING_LITERAL;
            case 3:
                return CQAttributeType.INT_LITERAL;
            case 4:
                return CQAttributeType.DATE_TIME_LITERAL;
            case 5:
                return CQAttributeType.REFERENCE_LITERAL;
            case 6:
                return CQAttributeType.REFERENCE_LIST_LITERAL;
            case 7:
                return CQAttributeType.ATTACHMENT_LIST_LITERAL;
            case 10:
                return CQAttributeType.JOURNAL_LITERAL;
            default:
                return CQAttributeType.SHORT_STRING_LITERAL;
        }
    }

    /**
     * Returns the record field type of an attribute type: the inverse of getAttributeType. A null
     * or unknown type gives 1 (short string).
     */
    public static long getFieldType(CQAttributeType attributeType)
    {
        // Round trip: getFieldType(getAttributeType(t)) equals t for 1 to 7 and 10. A code like 8
        // comes back as 1.
        if (attributeType == null) return 1L;
        // The switch runs on the int value of the enumerator, so the cases are its int constants,
        // not the literals.
        switch (attributeType.getValue()) {
            case CQAttributeType.MULTILINE_STRING:
                return 2L;
            case CQAttributeType.INT:
                return 3L;
            case CQAttributeType.DATE_TIME:
                return 4L;
            case CQAttributeType.REFERENCE:
                return 5L;
            case CQAttributeType.REFERENCE_LIST:
                return 6L;
            case CQAttributeType.ATTACHMENT_LIST:
                return 7L;
            case CQAttributeType.JOURNAL:
                return 10L;
            default:
                return 1L;
        }
    }
}
