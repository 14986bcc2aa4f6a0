/* Stand-in for the client framework's query model implementation QueryListImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.QueryFolder;
import com.ibm.rational.query.core.QueryList;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.QueryResource;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Query List</b></em>'.
 * Features: 0 queryResource (containment).
 */
public class QueryListImpl extends EObjectImpl implements QueryList {
    protected EList queryResource = null;

    protected QueryListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getQueryList();
    }

    public EList getQueryResource() {
        if (queryResource == null) {
            queryResource = new EObjectContainmentEList(QueryResource.class, this, QueryPackage.QUERY_LIST__QUERY_RESOURCE);
        }
        return queryResource;
    }

    /**
     * Walks the "/"-separated segments down from the top-level items; names match exactly.
     */
    public QueryResource getQueryResource(String path) {
        if (path == null) {
            return null;
        }
        List children = getQueryResource();
        QueryResource found = null;
        StringTokenizer tokens = new StringTokenizer(path, "/");
        while (tokens.hasMoreTokens()) {
            String segment = tokens.nextToken();
            if (children == null) {
                return null;
            }
            found = null;
            for (Iterator i = children.iterator(); i.hasNext();) {
                QueryResource resource = (QueryResource) i.next();
                if (segment.equals(resource.getName())) {
                    found = resource;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            children = found instanceof QueryFolder ? ((QueryFolder) found).getQueryResource() : null;
        }
        return found;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case QueryPackage.QUERY_LIST__QUERY_RESOURCE:
                    return ((InternalEList) getQueryResource()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_LIST__QUERY_RESOURCE:
                return getQueryResource();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_LIST__QUERY_RESOURCE:
                getQueryResource().clear();
                getQueryResource().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.QUERY_LIST__QUERY_RESOURCE:
                return queryResource != null && !queryResource.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

} // QueryListImpl
