/* Stand-in for the client framework's artifact model enumeration ArtifactHierarchy; called members only. */

package com.ibm.rational.dct.artifact.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The level of an artifact: a top-level artifact or a child of another artifact.
 */
public final class ArtifactHierarchy extends AbstractEnumerator {

    public static final int TOP_LEVEL_ARTIFACT = 0;

    public static final int CHILD_ARTIFACT = 1;

    public static final ArtifactHierarchy TOP_LEVEL_ARTIFACT_LITERAL = new ArtifactHierarchy(TOP_LEVEL_ARTIFACT, "TopLevelArtifact");

    public static final ArtifactHierarchy CHILD_ARTIFACT_LITERAL = new ArtifactHierarchy(CHILD_ARTIFACT, "ChildArtifact");

    private static final ArtifactHierarchy[] VALUES_ARRAY = new ArtifactHierarchy[] {
        TOP_LEVEL_ARTIFACT_LITERAL,
        CHILD_ARTIFACT_LITERAL,
    };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    public static ArtifactHierarchy get(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ArtifactHierarchy result = VALUES_ARRAY[i];
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static ArtifactHierarchy get(int value) {
        switch (value) {
            case TOP_LEVEL_ARTIFACT: return TOP_LEVEL_ARTIFACT_LITERAL;
            case CHILD_ARTIFACT: return CHILD_ARTIFACT_LITERAL;
        }
        return null;
    }

    private ArtifactHierarchy(int value, String name) {
        super(value, name);
    }

} // ArtifactHierarchy
