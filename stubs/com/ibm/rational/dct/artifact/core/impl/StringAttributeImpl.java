/* Stand-in for the client framework's artifact model class StringAttributeImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.StringAttribute;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>StringAttribute</b></em>'.
 */
public class StringAttributeImpl extends AttributeImpl implements StringAttribute {

    protected StringAttributeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getStringAttribute();
    }

} // StringAttributeImpl
