/* Stand-in for the client framework's artifact model class StringAttributeValueImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.StringAttributeValue;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>StringAttributeValue</b></em>'.
 */
public class StringAttributeValueImpl extends AttributeValueImpl implements StringAttributeValue {

    protected StringAttributeValueImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getStringAttributeValue();
    }

} // StringAttributeValueImpl
