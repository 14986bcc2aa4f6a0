package com.ibm.rational.clearquest.core.query.filter;

import com.ibm.rational.clearquest.core.query.filter.impl.CQFilterFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.ibm.rational.clearquest.core.query.filter.CQFilterPackage
 */
public interface CQFilterFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    CQFilterFactory eINSTANCE = new CQFilterFactoryImpl();

    CQFilter createCQFilter();

    CQGroupFilter createCQGroupFilter();

    /**
     * The package holds the metadata of the classes this factory creates.
     */
    CQFilterPackage getCQFilterPackage();

} // CQFilterFactory
