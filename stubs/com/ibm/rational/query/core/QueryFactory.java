/* Stand-in for the client framework's query model factory QueryFactory; called members only. */
package com.ibm.rational.query.core;

import com.ibm.rational.query.core.impl.QueryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the query model.
 */
public interface QueryFactory extends EFactory {
    QueryFactory eINSTANCE = new QueryFactoryImpl();

    QueryFolder createQueryFolder();

    FreeFormQuery createFreeFormQuery();

    ParameterizedQuery createParameterizedQuery();

    QueryList createQueryList();

    DisplayField createDisplayField();

    DisplayFieldSet createDisplayFieldSet();

    QueryPackage getQueryPackage();

} // QueryFactory
