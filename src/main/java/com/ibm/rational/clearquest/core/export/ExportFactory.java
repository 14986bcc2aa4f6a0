package com.ibm.rational.clearquest.core.export;

import com.ibm.rational.clearquest.core.export.impl.ExportFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.ibm.rational.clearquest.core.export.ExportPackage
 */
public interface ExportFactory extends EFactory {
    /**
     * The singleton instance of the factory. Created directly: the package constructor reads it.
     */
    ExportFactory eINSTANCE = new ExportFactoryImpl();

    /**
     * CQExportFormatImpl has a protected constructor, so code outside its package makes formats
     * here.
     */
    CQExportFormat createCQExportFormat();

} // ExportFactory
