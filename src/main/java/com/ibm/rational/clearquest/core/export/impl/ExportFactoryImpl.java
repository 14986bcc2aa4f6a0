/*
 * Creates the export model's objects: create(EClass) switches on the classifier id and accepts
 * only ExportPackage.CQ_EXPORT_FORMAT, handing that case to createCQExportFormat, which returns a
 * new CQExportFormatImpl on each call.
 */
package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.clearquest.core.export.ExportFactory;
import com.ibm.rational.clearquest.core.export.ExportPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ExportFactoryImpl extends EFactoryImpl implements ExportFactory {
    public ExportFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case ExportPackage.CQ_EXPORT_FORMAT: return createCQExportFormat();
            default:
                // Any other classifier id ends here with an IllegalArgumentException naming the
                // class, so create never returns null.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public CQExportFormat createCQExportFormat() {
        CQExportFormatImpl cqExportFormat = new CQExportFormatImpl();
        return cqExportFormat;
    }

} // ExportFactoryImpl
