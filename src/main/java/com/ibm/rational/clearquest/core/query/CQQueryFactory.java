package com.ibm.rational.clearquest.core.query;

import com.ibm.rational.clearquest.core.query.impl.CQQueryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *
 * @see com.ibm.rational.clearquest.core.query.CQQueryPackage
 */
public interface CQQueryFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    CQQueryFactory eINSTANCE = new CQQueryFactoryImpl();

    /**
     * Each create method returns a new instance. CQQueryResource and CQQuery have no create
     * method, because the model marks them abstract.
     */
    CQQueryFolder createCQQueryFolder();

    /**
     * Returns a new query holding an empty filter resource set and an empty display field set.
     */
    CQParameterizedQuery createCQParameterizedQuery();

    CQFreeFormQuery createCQFreeFormQuery();

    CQDisplayField createCQDisplayField();

    CQQueryList createCQQueryList();

    CQQueryPackage getCQQueryPackage();

} // CQQueryFactory
