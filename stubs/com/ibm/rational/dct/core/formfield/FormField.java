/* Stand-in for the client framework's record form field interface FormField; called members only. */

package com.ibm.rational.dct.core.formfield;

import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.UI;

/**
 * A field of a record form: its label and widget type, its descriptor and the record field it
 * shows (null for a field bound to a relationship).
 */
public interface FormField {

    UI getUI();

    AttributeDescriptor getDescriptor();

    String getProviderFieldName();

    String getName();

} // FormField
