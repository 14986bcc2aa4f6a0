package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQDisplayField;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.query.core.impl.DisplayFieldImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CQ Display Field</b></em>'.
 * All its features (field, title, show, sort order, sort type) are the framework display field's.
 */
public class CQDisplayFieldImpl extends DisplayFieldImpl implements CQDisplayField {
    protected CQDisplayFieldImpl() {
        super();
    }

    /**
     * Only the metaclass differs from the framework display field. Reflection sees CQDisplayField,
     * and all feature handling is inherited.
     */
    protected EClass eStaticClass() {
        return CQQueryPackage.eINSTANCE.getCQDisplayField();
    }

} // CQDisplayFieldImpl
