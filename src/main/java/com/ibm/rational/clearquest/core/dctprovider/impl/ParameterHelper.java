package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.rational.clearquest.cqjni.CQException;

import java.util.StringTokenizer;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Turns field values into model objects.
 */
public class ParameterHelper
{
    private ParameterHelper()
    {
    }

    /**
     * Returns the records named in a reference-list value (display ids separated by new lines, as
     * the record database gives them), in that order. Names that no longer resolve are left out;
     * a null or empty value gives an empty list.
     * 
     * @param artifactType the record type the names belong to
     * @param references the display ids, one a line
     * @param loadedAttributeStatus how much of each record to load
     */
    public static EList convertStringsToArtifacts(CQArtifactType artifactType, String references,
            LoadedAttributeStatus loadedAttributeStatus) throws CQException
    {
        EList artifacts = new BasicEList();
        // The tokenizer below would give no tokens for an empty value anyway. This returns the
        // same empty list earlier.
        if (references == null || references.length() == 0) return artifacts;

        // Both "\n" and "\r" are delimiters, and runs of them collapse. So "A\r\n\r\nB " gives the
        // tokens "A" and "B " for either line ending.
        StringTokenizer tokenizer = new StringTokenizer(references, "\n\r");
        while (tokenizer.hasMoreTokens()) {
            String displayName = tokenizer.nextToken().trim();
            // A line of blanks trims to "" and is skipped rather than looked up.
            if (displayName.length() == 0) continue;
            // The order of the value is kept; a name that appears twice is looked up and added
            // twice.
            Artifact artifact = artifactType.getArtifact(displayName, loadedAttributeStatus);
            if (artifact != null) {
                artifacts.add(artifact);
            }
        }
        return artifacts;
    }
}
