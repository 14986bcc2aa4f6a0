/* Stand-in for the client framework's artifact model class PrimaryKeyAttributeImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.PrimaryKeyAttribute;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PrimaryKeyAttribute</b></em>'.
 */
public class PrimaryKeyAttributeImpl extends AttributeImpl implements PrimaryKeyAttribute {

    protected PrimaryKeyAttributeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getPrimaryKeyAttribute();
    }

} // PrimaryKeyAttributeImpl
