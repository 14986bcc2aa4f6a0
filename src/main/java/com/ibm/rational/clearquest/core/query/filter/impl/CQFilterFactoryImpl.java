/*
 * Builds the objects of the filter model and converts its two enumeration data types to and from
 * text. Every method dispatches on the classifier id that the package assigns. create turns a
 * metaclass into a new CQFilterImpl or CQGroupFilterImpl, while createFromString and
 * convertToString handle CQFilterType and CQSubFilterType by literal name. A classifier id that is
 * not listed raises IllegalArgumentException rather than returning null.
 */
package com.ibm.rational.clearquest.core.query.filter.impl;

import com.ibm.rational.clearquest.core.query.filter.CQFilter;
import com.ibm.rational.clearquest.core.query.filter.CQFilterFactory;
import com.ibm.rational.clearquest.core.query.filter.CQFilterPackage;
import com.ibm.rational.clearquest.core.query.filter.CQFilterType;
import com.ibm.rational.clearquest.core.query.filter.CQGroupFilter;
import com.ibm.rational.clearquest.core.query.filter.CQSubFilterType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CQFilterFactoryImpl extends EFactoryImpl implements CQFilterFactory {
    public CQFilterFactoryImpl() {
        super();
    }

    /**
     * Only the two concrete filter classes can be instantiated, so the abstract CQFilterResource
     * classifier reaches the default branch and throws.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case CQFilterPackage.CQ_FILTER: return createCQFilter();
            case CQFilterPackage.CQ_GROUP_FILTER: return createCQGroupFilter();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Literals are looked up by exact, case-sensitive name through get(String). For the sub-filter
     * type, "DYNAMIC_SET" yields DYNAMIC_SET_LITERAL, while "dynamic_set" or a null string makes
     * get return null, and this method then throws.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case CQFilterPackage.CQ_FILTER_TYPE: {
                CQFilterType result = CQFilterType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
            }
            case CQFilterPackage.CQ_SUB_FILTER_TYPE: {
                CQSubFilterType result = CQSubFilterType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
            }
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case CQFilterPackage.CQ_FILTER_TYPE:
            case CQFilterPackage.CQ_SUB_FILTER_TYPE:
                // The literal's toString is its name, so the text round-trips through
                // createFromString. A null value yields null instead of throwing.
                return instanceValue == null ? null : instanceValue.toString();
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * The implementation constructors are protected, so code outside this package and its
     * subclasses obtains filters through these methods.
     */
    public CQFilter createCQFilter() {
        CQFilterImpl cqFilter = new CQFilterImpl();
        return cqFilter;
    }

    public CQGroupFilter createCQGroupFilter() {
        CQGroupFilterImpl cqGroupFilter = new CQGroupFilterImpl();
        return cqGroupFilter;
    }

    /**
     * Casts the package this factory belongs to back to the filter package interface.
     */
    public CQFilterPackage getCQFilterPackage() {
        return (CQFilterPackage) getEPackage();
    }

} // CQFilterFactoryImpl
