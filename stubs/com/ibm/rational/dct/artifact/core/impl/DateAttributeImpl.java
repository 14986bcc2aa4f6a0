/* Stand-in for the client framework's artifact model class DateAttributeImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.DateAttribute;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DateAttribute</b></em>'.
 */
public class DateAttributeImpl extends AttributeImpl implements DateAttribute {

    protected DateAttributeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getDateAttribute();
    }

} // DateAttributeImpl
