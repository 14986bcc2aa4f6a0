package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQSession;

/**
 * A representation of the model object '<em><b>CQ Auth</b></em>': the authentication of a location,
 * holding the record-database session.
 */
public interface CQAuth extends Authentication {

    String getDbName();

    void setDbName(String value);

    CQSession getCQSession();

    /**
     * Lets a caller install a session logged on elsewhere, as the example does after a refused
     * login.
     */
    void setCQSession(CQSession value);

    String getDbSetName();

    void setDbSetName(String value);

    /**
     * Unlike getCQSession, may throw ProviderException.
     */
    CQAdminSession getCQAdminSession() throws ProviderException;

    ActionResult login() throws ProviderException;

    void releaseSession();

    boolean isSessionExpired();

    void setSessionExpired(boolean sessionExpired);

    long getSessionTimeoutInterval();

    boolean checkForCQSessionExpiration();

} // CQAuth
