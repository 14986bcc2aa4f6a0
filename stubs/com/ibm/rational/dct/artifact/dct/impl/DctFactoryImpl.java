/* Stand-in for the client framework's dct model factory DctFactoryImpl; called members only. */

package com.ibm.rational.dct.artifact.dct.impl;

import com.ibm.rational.dct.artifact.dct.DctFactory;
import com.ibm.rational.dct.artifact.dct.DctPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the dct model.
 */
public class DctFactoryImpl extends EFactoryImpl implements DctFactory {

    public DctFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    public DctPackage getDctPackage() {
        return (DctPackage) getEPackage();
    }

} // DctFactoryImpl
