package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.rational.clearquest.cqjni.CQEntityDef;
import com.rational.clearquest.cqjni.CQException;

/**
 * Finds records by their display id (unique key).
 */
public class FindRecordUtil
{
    private FindRecordUtil()
    {
    }

    /**
     * Returns the record of a stateful record type whose display id is the given key, or null if
     * the type is stateless or no such record exists.
     */
    public static CQArtifact queryStatefulRecordByUniqueKey(CQArtifactType artifactType, String uniqueKey)
    {
        try {
            // getEntityDef can throw as well; that too ends in null.
            CQEntityDef entityDef = artifactType.getEntityDef();
            // entity-def type 1 = stateful
            if (entityDef.GetType() != 1L) return null;
            // Only the primary key is loaded, enough to identify the record.
            Artifact artifact = artifactType.getArtifact(uniqueKey,
                LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL);
            // A result that is not a record-database artifact gives null, like a missing record.
            if (artifact instanceof CQArtifact) return (CQArtifact) artifact;
        } catch (CQException e) {
            // not found: the record database signals it by throwing
        }
        return null;
    }
}
