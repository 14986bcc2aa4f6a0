/* Stand-in for the client framework's record form interface FormNotebook; called members only. */

package com.ibm.rational.dct.core.formfield;

import java.util.List;

/**
 * A record form made of tabs of fields.
 */
public interface FormNotebook {

    /**
     * Answers the {@link FormField}s of every tab.
     */
    List getAllFields();

} // FormNotebook
