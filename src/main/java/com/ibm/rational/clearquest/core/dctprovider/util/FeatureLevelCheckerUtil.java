package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;

/**
 * Reads the feature level of the database a location is logged on to. Features such as workspace
 * folder permissions exist only from a given level on.
 */
public class FeatureLevelCheckerUtil
{
    /**
     * Created on first use under the class lock, so every caller shares one instance. The class
     * holds no other state.
     */
    private static FeatureLevelCheckerUtil instance_ = null;

    private FeatureLevelCheckerUtil()
    {
    }

    public static synchronized FeatureLevelCheckerUtil getInstance()
    {
        if (instance_ == null) {
            instance_ = new FeatureLevelCheckerUtil();
        }
        return instance_;
    }

    /**
     * @return the feature level of the location's database, or -1 if it cannot be read (no
     *         session, or a record-database error)
     */
    public long getFeatureLevel(ProviderLocation providerLocation)
    {
        try {
            // Failing to get a session, a database error and a runtime failure all become -1.
            // Callers see one value for all three.
            CQSession session = CQSessionHelper.getCQSession(providerLocation);
            return session.GetSessionFeatureLevel();
        } catch (CQException e) {
            return -1L;
        } catch (ProviderException e) {
            return -1L;
        } catch (RuntimeException e) {
            return -1L;
        }
    }
}
