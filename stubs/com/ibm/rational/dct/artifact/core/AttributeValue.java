/* Stand-in for the client framework's artifact model interface AttributeValue; called members only. */

package com.ibm.rational.dct.artifact.core;

import java.text.ParseException;
import org.eclipse.emf.ecore.EObject;

/**
 * The value of an attribute or parameter; toString() answers the bare value text.
 */
public interface AttributeValue extends EObject {

    Object getValue();

    void setValue(Object value);

    void setValue(String value) throws ParseException;

    boolean isModified();

    void setModified(boolean value);

} // AttributeValue
