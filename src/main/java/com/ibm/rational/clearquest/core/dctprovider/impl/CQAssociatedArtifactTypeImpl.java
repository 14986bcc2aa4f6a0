/*
 * Adds one reference to the record artifact type: the parent artifact type. It is reachable
 * through a typed getter and setter, and through EMF's reflective eGet, eSet and eIsSet under
 * feature id 15; every other id goes to the superclass. On read, the getter resolves a proxy and
 * sends a RESOLVE notification when resolution swaps the object. The setter sends a SET
 * notification whenever listeners are attached.
 */
package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAssociatedArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.dct.artifact.core.ArtifactType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CQ Associated Artifact Type</b></em>': the child
 * type of a reference-list field. Its type name is the field name and its record type the
 * referenced one; the parent type is the record type the field refers to.
 * <p>
 * Feature 15 is the parent artifact type (after the 15 features of the record type).
 */
public class CQAssociatedArtifactTypeImpl extends CQArtifactTypeImpl implements CQAssociatedArtifactType {

    /**
     * Null until it is set; it may hold an unresolved proxy, which getParentArtifactType replaces
     * with the resolved object.
     */
    protected ArtifactType parentArtifactType = null;

    protected CQAssociatedArtifactTypeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return DctproviderPackage.eINSTANCE.getCQAssociatedArtifactType();
    }

    public ArtifactType getParentArtifactType() {
        if (parentArtifactType != null && parentArtifactType.eIsProxy()) {
            ArtifactType oldParentArtifactType = parentArtifactType;
            // The field is replaced in place, so later calls skip resolution; if the proxy cannot
            // be resolved, eResolveProxy hands back the proxy itself and no notification fires.
            parentArtifactType = (ArtifactType) eResolveProxy((InternalEObject) parentArtifactType);
            if (parentArtifactType != oldParentArtifactType) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15,
                        oldParentArtifactType, parentArtifactType));
            }
        }
        return parentArtifactType;
    }

    /**
     * Returns the field as stored, proxy or not, without resolving and without notifying; eGet
     * uses it when resolve is false.
     */
    public ArtifactType basicGetParentArtifactType() {
        return parentArtifactType;
    }

    public void setParentArtifactType(ArtifactType newParentArtifactType) {
        ArtifactType oldParentArtifactType = parentArtifactType;
        parentArtifactType = newParentArtifactType;
        // A SET notification goes out even when the old and new values are the same object.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 15,
                oldParentArtifactType, parentArtifactType));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            // This id must stay equal to the row index of parentArtifactType in the package's
            // feature table for this class; a row inserted above it would make this switch serve
            // the wrong feature.
            case 15:
                if (resolve) return getParentArtifactType();
                return basicGetParentArtifactType();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 15:
                setParentArtifactType((ArtifactType) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 15:
                // "Set" just means non-null, so setting null makes the feature count as unset.
                return parentArtifactType != null;
        }
        return super.eIsSet(eFeature);
    }

} // CQAssociatedArtifactTypeImpl
