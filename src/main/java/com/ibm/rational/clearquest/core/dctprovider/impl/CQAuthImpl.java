package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.util.CQSessionHelper;
import com.ibm.rational.clearquest.core.libloader.CQLibraryLoader;
import com.ibm.rational.common.core.internal.crypto.Crypt;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.dct.core.util.ProviderLocationChangeDispatcher;
import com.ibm.rational.dct.core.util.ProviderLocationChangeEvent;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.rational.clearquest.cqjni.CQAdminSession;
import com.rational.clearquest.cqjni.CQDatabase;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Auth</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getLoginName
 * <em>Login Name</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getPassword
 * <em>Password</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getProviderLocation
 * <em>Provider Location</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getDbName
 * <em>Db Name</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getCQSession
 * <em>CQ Session</em>}</li>
 * <li>{@link com.ibm.rational.clearquest.core.dctprovider.impl.CQAuthImpl#getDbSetName
 * <em>Db Set Name</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class CQAuthImpl extends EObjectImpl implements CQAuth
{
  /**
   * The default value of the '{@link #getLoginName() <em>Login Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getLoginName()
   * @generated
   * @ordered
   */
  protected static final String LOGIN_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLoginName() <em>Login Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getLoginName()
   * @generated
   * @ordered
   */
  protected String loginName = LOGIN_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getPassword() <em>Password</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getPassword()
   * @generated
   * @ordered
   */
  protected static final String PASSWORD_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getPassword()
   * @generated
   * @ordered
   */
  protected String password = PASSWORD_EDEFAULT;

  /**
   * The cached value of the '{@link #getProviderLocation() <em>Provider Location</em>}'
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getProviderLocation()
   * @generated
   * @ordered
   */
  protected ProviderLocation providerLocation = null;

  /**
   * The default value of the '{@link #getDbName() <em>Db Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDbName()
   * @generated
   * @ordered
   */
  protected static final String DB_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDbName() <em>Db Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDbName()
   * @generated
   * @ordered
   */
  protected String dbName = DB_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getCQSession() <em>CQ Session</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCQSession()
   * @generated
   * @ordered
   */
  protected static final CQSession CQSESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCQSession() <em>CQ Session</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCQSession()
   * @generated
   * @ordered
   */
  protected CQSession cQSession = CQSESSION_EDEFAULT;

  /**
   * The default value of the '{@link #getDbSetName() <em>Db Set Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDbSetName()
   * @generated
   * @ordered
   */
  protected static final String DB_SET_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDbSetName() <em>Db Set Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDbSetName()
   * @generated
   * @ordered
   */
  protected String dbSetName = DB_SET_NAME_EDEFAULT;

  protected HashMap attrMap = null;

  /**
   * Time interval in milliseconds for CQ session inactivity, after which the server will
   * terminate the session.
   */
  private long sessionTimeoutInterval_ = 0L;

  /**
   * Last session access time in milliseconds.
   */
  private long sessionLastAccessTime_ = 0L;

  /**
   * boolean to represent whether the CQ Session is expired and needs to be refreshed.
   */
  private boolean sessionExpired = false;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  protected CQAuthImpl()
  {
    super();
    attrMap = new HashMap();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return DctproviderPackage.eINSTANCE.getCQAuth();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getLoginName()
  {
    return loginName;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void setLoginName(String newLoginName)
  {
    String oldLoginName = loginName;
    loginName = newLoginName;
    if (loginName != null)
      loginName = loginName.trim();
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLoginName, loginName));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getPassword()
  {
    return Crypt.decryptPassword(password);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public void setPassword(String newPassword)
  {
    newPassword = Crypt.encryptPassword(newPassword);
    String oldPassword = password;
    password = newPassword;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPassword, password));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public ProviderLocation getProviderLocation()
  {
    if (providerLocation != null && providerLocation.eIsProxy()) {
      ProviderLocation oldProviderLocation = providerLocation;
      providerLocation = (ProviderLocation) eResolveProxy((InternalEObject) providerLocation);
      if (providerLocation != oldProviderLocation) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldProviderLocation, providerLocation));
      }
    }
    return providerLocation;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public ProviderLocation basicGetProviderLocation()
  {
    return providerLocation;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void setProviderLocation(ProviderLocation newProviderLocation)
  {
    ProviderLocation oldProviderLocation = providerLocation;
    providerLocation = newProviderLocation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldProviderLocation, providerLocation));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getDbName()
  {
    return dbName;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public void setDbName(String newDbName)
  {
    if (newDbName != null && newDbName.indexOf(":") > -1) {
      newDbName = newDbName.substring(0, newDbName.indexOf(":")).trim();
    }

    String oldDbName = dbName;
    dbName = newDbName;

    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDbName, dbName));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public synchronized CQSession getCQSession()
  {
    // CHECK CQ SESSION TIMEOUT HERE, IF WE HAVE AN EXPIRED SESSION, OPEN A NEW
    // ONE
    // BEFORE RETURNING
    if (isSessionExpired()) {
      try {
        CQSessionHelper.restoreSession(providerLocation);
      } catch (ProviderException e) {
        // If we could not restore session
        ProviderOutputEventConstructionFactory.fireExceptionEvent(null, 2, e, 1, providerLocation);
      }
    }
    if (cQSession != null)
      refreshSessionLastAccessTime();
    return cQSession;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public void setCQSession(CQSession newCQSession)
  {
    CQSession oldCQSession = cQSession;
    cQSession = newCQSession;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCQSession, cQSession));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public String getDbSetName()
  {
    return dbSetName;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void setDbSetName(String newDbSetName)
  {
    String oldDbSetName = dbSetName;
    dbSetName = newDbSetName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDbSetName, dbSetName));
  }

  public Object getAttribute(String attributeName)
  {
    return attrMap.get(attributeName);
  }

  /**
   * Marks the session as expired and detaches the current CQ session.
   */
  public void releaseSession()
  {
    setSessionExpired(true);

    if (cQSession != null) {
      LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cQSession.detach()", null);
      cQSession.detach();
      cQSession = null;
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void setAttribute(String attributeName, Object value)
  {
    attrMap.put(attributeName, value);
  }

  public ActionResult login() throws ProviderException
  {
    ActionResult loginResult = CoreFactory.eINSTANCE.createActionResult();
    try {
      CQSession tempSession = new CQSession();

      LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Logging in... calling tempSession.WebUserLogon()", null);
      tempSession.WebUserLogon(getLoginName(), getPassword(), "", "", dbName, dbSetName);
      LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Logging in... calling tempSession.IsRestrictedUser()", null);
      if (tempSession.IsRestrictedUser()) {
        tempSession.detach();
        tempSession = null;
        throw new ProviderException(Messages.getString("CQProviderLocationImpl.noLicense"), 1);
      }

      // Check to see that the code page in effect for the client is
      // compatible with the code page
      // selected when the current database was created
      if (!tempSession.IsClientCodePageCompatibleWithCQDataCodePage()) {
        loginResult.setReasonCode(1);
        loginResult.setMessage(MessageFormat.format(Messages.getString("CodePageCompatibility.notcompatible.message"), new String[] { dbSetName }));
        tempSession.detach();
        return loginResult;
      }
      tempSession.SetNameValue("_RSEM_No_EmailRules_Cache", "Disabled for CQ Eclipse");
      tempSession.SetNameValue("_CQ_ECLIPSE_SESSION", CQLibraryLoader.getSquidToolPath());

      cQSession = tempSession;

      initializeCheckSessionJob();
      initializeVendorAttributes();

      return loginResult;
    } catch (CQException e) {
      throw new ProviderException(e.getMessage(), 1);
    }
  }

  /**
   * Queries the database vendor and sets the vendor-dependent session attributes.
   */
  private void initializeVendorAttributes()
  {
    CQAdminSession adminSession = null;
    try {
      adminSession = getCQAdminSession();
      CQDatabase db = adminSession.GetDatabase(dbName);
      db.GetVendor();
    } catch (CQException e) {
      // nothing to do at this point - we'll ignore.

    }

    catch (ProviderException e) {
      // nothing to do at this point - we'll ignore.
    } finally {
      if (adminSession != null)
        adminSession.detach();
    }

    setAttribute("SupportsMultipleCursors", new Boolean(false));

  }

  /**
   * Launches and resets the CheckSessionJob, using the db's CheckTimeout and
   * TimeoutInterval values as the delay.
   * 
   * @throws CQException
   * @throws ProviderException
   */
  private void initializeCheckSessionJob() throws CQException, ProviderException
  {
    LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Initializing CheckSession Job", null);
    // Note: order is important here, so session last access time is
    // initialized before delay is calculated
    refreshSessionLastAccessTime();
    String argumentValue = getCommandLineArg("CQCheckTimeoutInterval"); //$NON-NLS-1$
    CQAdminSession adminSession = null;
    try {
      adminSession = getCQAdminSession();
      CQDatabase database = adminSession.GetDatabase(dbName);

      long sessionCheckTimeoutInterval;
      if (argumentValue == null) {
        sessionCheckTimeoutInterval = database.GetCheckTimeoutInterval();
      }

      else {
        sessionCheckTimeoutInterval = convertToMilliseconds(argumentValue);
      }

      // Get Session Timeout Interval
      argumentValue = getCommandLineArg("CQTimeoutInterval"); //$NON-NLS-1$
      if (argumentValue == null) {
        sessionTimeoutInterval_ = database.GetTimeoutInterval();
      }

      else {
        sessionTimeoutInterval_ = convertToMilliseconds(argumentValue);
      }

      if (sessionCheckTimeoutInterval > 0 && sessionTimeoutInterval_ > 0) {
        CheckSessionTimeoutJob checkSessionJob = new CheckSessionTimeoutJob(providerLocation, sessionCheckTimeoutInterval);
        checkSessionJob.setSystem(true);
        checkSessionJob.schedule(sessionCheckTimeoutInterval);
      }
      // if sessionCheckTimeoutInterval <= 0 or sessionTimeoutInterval <= 0 in the db
      // setup, then
      // no need to kick of the CheckSessionTimeoutJob.
    } finally {
      if (adminSession != null) {
        adminSession.detach();
        adminSession = null;
      }
    }

  }

  private long convertToMilliseconds(String argumentValue)
  {
    long longValue = Long.parseLong(argumentValue);
    // The command line arg is in minutes, convert to millis
    return longValue * 60000;
  }

  private String getCommandLineArg(String argName)
  {
    String[] args = Platform.getApplicationArgs();
    String argValue = null;
    boolean found = false;
    for (int i = 0; !found && i < args.length; i++) {
      String arg = args[i];
      if (arg.length() > 0 && arg.charAt(0) == '-') {
        arg = arg.substring(1);
      }
      if (arg.equals(argName)) {
        found = true;
        if (i + 1 < args.length) {
          argValue = args[i + 1];
          if (argValue.charAt(0) == '-') {
            argValue = argValue.substring(1);
          }
        }
      }
    }

    return argValue;
  }

  /**
   * Refresh the time stamp representing the last time the session was accessed
   */
  private void refreshSessionLastAccessTime()
  {
    // Get current time in Java internal date format (# of millis since Jan 1,
    // 1970.
    sessionLastAccessTime_ = Calendar.getInstance().getTimeInMillis();
    setSessionExpired(false);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getLoginName();
      case 1:
        return getPassword();
      case 2:
        if (resolve)
          return getProviderLocation();
        return basicGetProviderLocation();
      case 3:
        return getDbName();
      case 4:
        return getCQSession();
      case 5:
        return getDbSetName();
    }
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setLoginName((String) newValue);
        return;
      case 1:
        setPassword((String) newValue);
        return;
      case 2:
        setProviderLocation((ProviderLocation) newValue);
        return;
      case 3:
        setDbName((String) newValue);
        return;
      case 4:
        setCQSession((CQSession) newValue);
        return;
      case 5:
        setDbSetName((String) newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setLoginName(LOGIN_NAME_EDEFAULT);
        return;
      case 1:
        setPassword(PASSWORD_EDEFAULT);
        return;
      case 2:
        setProviderLocation((ProviderLocation) null);
        return;
      case 3:
        setDbName(DB_NAME_EDEFAULT);
        return;
      case 4:
        setCQSession(CQSESSION_EDEFAULT);
        return;
      case 5:
        setDbSetName(DB_SET_NAME_EDEFAULT);
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return LOGIN_NAME_EDEFAULT == null ? loginName != null : !LOGIN_NAME_EDEFAULT.equals(loginName);
      case 1:
        return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
      case 2:
        return providerLocation != null;
      case 3:
        return DB_NAME_EDEFAULT == null ? dbName != null : !DB_NAME_EDEFAULT.equals(dbName);
      case 4:
        return CQSESSION_EDEFAULT == null ? cQSession != null : !CQSESSION_EDEFAULT.equals(cQSession);
      case 5:
        return DB_SET_NAME_EDEFAULT == null ? dbSetName != null : !DB_SET_NAME_EDEFAULT.equals(dbSetName);
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (loginName: ");
    result.append(loginName);
    result.append(", password: ");
    result.append(password);
    result.append(", dbName: ");
    result.append(dbName);
    result.append(", cQSession: ");
    result.append(cQSession);
    result.append(", dbSetName: ");
    result.append(dbSetName);
    result.append(')');
    return result.toString();
  }

  /**
   * Logs on a new CQ Admin Session for the current user and database set. The caller is
   * responsible for detaching it.
   */
  public CQAdminSession getCQAdminSession() throws ProviderException
  {
    if (cQSession == null || getPassword() == null) {
      throw new ProviderException(Messages.getString("AdminSession.logon.error"), 1);
    }
    CQAdminSession cqAdminSession = new CQAdminSession();
    try {
      LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Calling cqAdminSession.Logon()", null);
      if (getLoginName() == null || getLoginName().length() == 0) {
        cqAdminSession.Logon(cQSession.GetUserLoginName(), getPassword(), cQSession.GetSessionDatabase().GetDatabaseSetName());
      } else {
        cqAdminSession.SetLoadAllUsersAtLogon(false);
        cqAdminSession.Logon(getLoginName(), getPassword(), cQSession.GetSessionDatabase().GetDatabaseSetName());
      }
      return cqAdminSession;
    } catch (CQException ex) {
      if (cqAdminSession != null) {
        cqAdminSession.detach();
        cqAdminSession = null;
      }
      throw new ProviderException(ex.getMessage(), 1);
    }
  }

  public long getSessionTimeoutInterval()
  {
    return sessionTimeoutInterval_;
  }

  public boolean isSessionExpired()
  {
    return sessionExpired;
  }

  public void setSessionExpired(boolean sessionExpired)
  {
    this.sessionExpired = sessionExpired;
  }

  /**
   * check if current CQ session is still alive
   * 
   * @return false if the session was kept, true if the session was terminated because it
   *         timed out
   */
  public boolean checkForCQSessionExpiration()
  {
    boolean expired = false;
    long timeNow = Calendar.getInstance().getTimeInMillis();
    // check whether we've reached timeout state
    if (timeNow > sessionLastAccessTime_ + sessionTimeoutInterval_) {
      // if we've reached timeout state
      // check if there are active jobs running first
      if (ArtifactJobManager.getJobManager().hasActiveJobs(getProviderLocation())) {
        // If we have active jobs running, then get the session to update the
        // session
        // last access time and exit this method
        getCQSession();
        return expired;
      } else {
        // if no active jobs running, notify listeners that CQ session is about
        // to timeout
        ProviderLocationChangeEvent event = new ProviderLocationChangeEvent(7, providerLocation);
        int result = ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(event);
        // if the change event returns 0, go ahead and clear the current CQ
        // session
        // the
        // listening UI should respond to the session already having timed out
        // and
        // will call getCQSession()
        // at a later point in time to restore the session
        if (result == 0) {
          expired = true;
          // Let session timeout
          ((CQProviderLocation) providerLocation).terminateSession();

          event = new ProviderLocationChangeEvent(8, providerLocation);
          ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(event);
        }
      }
    }
    return expired;
  }

} // CQAuthImpl
