package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Remembers which action holds each record in edit mode, so that a second action on the same record
 * is refused. Artifacts are new objects after every query, so a record is known by its location,
 * its record type and its display id, not by the artifact object.
 */
public class EntityLockTable
{
    /**
     * record key -> the action holding the record
     */
    private static final Map table_ = new HashMap();

    private EntityLockTable()
    {
    }

    /**
     * Throws a ConcurrentModificationException (a ProviderException, reason code 1) when another
     * action than the given one holds the record.
     */
    public static void checkForCCMod(CQArtifact artifact, Object action) throws ProviderException
    {
        Object holder;
        synchronized (table_) {
            holder = table_.get(keyOf(artifact));
        }
        // A free record, or one held by this same action, passes.
        if (holder != null && holder != action) {
            throw new ConcurrentModificationException(displayNameOf(artifact));
        }
    }

    /**
     * Records that the action holds the record.
     */
    public static void add(CQArtifact artifact, Object action)
    {
        synchronized (table_) {
            // Replaces any earlier holder without checking it.
            table_.put(keyOf(artifact), action);
        }
    }

    /**
     * Releases the record if the action holds it.
     */
    public static void remove(CQArtifact artifact, Object action)
    {
        synchronized (table_) {
            Object key = keyOf(artifact);
            // Only the holding action releases; a remove by any other action leaves the entry in
            // place.
            if (table_.get(key) == action) {
                table_.remove(key);
            }
        }
    }

    /**
     * Releases every record of the list (CQArtifacts) that the action holds.
     */
    public static void remove(EList artifacts, Object action)
    {
        Iterator i = artifacts.iterator();
        while (i.hasNext()) {
            Object artifact = i.next();
            if (artifact instanceof CQArtifact) {
                remove((CQArtifact) artifact, action);
            }
        }
    }

    /**
     * Location, record type name and display id; the artifact itself when it has no display id yet
     * (a record being submitted).
     */
    private static Object keyOf(CQArtifact artifact)
    {
        String id = primaryKeyOf(artifact);
        // Without an id the artifact object itself is the key, so an unsubmitted record only
        // conflicts with itself.
        if (id == null) return artifact;
        // A list compares its elements in order, so a key built from a fresh artifact of the same
        // record equals the stored one.
        List key = new ArrayList();
        // Locations match only when they are the same object, whatever their own equals says.
        key.add(new IdentityKey(artifact.getProviderLocation()));
        ArtifactType type = artifact.getArtifactType();
        // A missing type still yields a key, with an empty type name.
        key.add(type == null ? "" : String.valueOf(type.getTypeName()));
        key.add(id);
        return key;
    }

    private static String primaryKeyOf(CQArtifact artifact)
    {
        Attribute primaryKey = artifact.getPrimaryKeyAttribute();
        if (primaryKey == null || primaryKey.getValue() == null) return null;
        String id = primaryKey.getValue().toString();
        // An empty id counts as no id.
        if (id == null || id.length() == 0) return null;
        return id;
    }

    private static String displayNameOf(CQArtifact artifact)
    {
        String id = primaryKeyOf(artifact);
        return id == null ? "" : id;
    }

    /**
     * Compares the wrapped object by identity.
     */
    private static class IdentityKey
    {
        private final Object object_;

        IdentityKey(Object object)
        {
            object_ = object;
        }

        public boolean equals(Object other)
        {
            return other instanceof IdentityKey && ((IdentityKey) other).object_ == object_;
        }

        public int hashCode()
        {
            return System.identityHashCode(object_);
        }
    }
}
