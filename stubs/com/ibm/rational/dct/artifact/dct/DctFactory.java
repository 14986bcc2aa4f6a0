/* Stand-in for the client framework's dct model factory interface DctFactory; called members only. */

package com.ibm.rational.dct.artifact.dct;

import com.ibm.rational.dct.artifact.dct.impl.DctFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the dct model; its classes are interfaces, so it creates nothing.
 */
public interface DctFactory extends EFactory {

    DctFactory eINSTANCE = new DctFactoryImpl();

    DctPackage getDctPackage();

} // DctFactory
