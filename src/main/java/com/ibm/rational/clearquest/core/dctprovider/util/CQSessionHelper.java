package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.query.WorkspaceType;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Authentication;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.LoggerTracingEventConstructionFactory;
import com.ibm.rational.dct.core.util.ProviderLocationChangeDispatcher;
import com.ibm.rational.dct.core.util.ProviderLocationChangeEvent;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.rational.clearquest.cqjni.CQDatabaseDesc;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQSession;
import com.rational.clearquest.cqjni.CQWorkSpaceMgr;

import java.util.List;

import org.eclipse.core.runtime.jobs.ILock;

/**
 * A class to wrap, and provide utility methods for, CQSession.
 *
 */
public class CQSessionHelper 
{
    
    /**
     * Returns false on an expired session or any failure. The session is terminated only when the
     * credentials fail to validate, not when it has expired.
     */
    public static boolean verifyConnection(ProviderLocation providerLocation)
    
    {
        
        try
        {
            // Called for its exception: a missing session throws ProviderException and is reported
            // as an error below.
            getCQSession(providerLocation);
 
            if (isSessionExpired(providerLocation))
            {
                return false;
            }
            
            boolean isConnected =  validateUserCredentials(providerLocation);
                       
            if (!isConnected)
            {
                terminateSession(providerLocation);
            }
            
            return isConnected;
       
                       
        } //end try
        
        catch(CQException ce)
        {
            return false;
        }
        
        catch (ProviderException pe)
        {
            ProviderOutputEventConstructionFactory.fireErrorEvent(
                null,
                2,
                pe.getMessage(),
                2,
                providerLocation);
            return false;
        }
        
        
    } //end verifyConnection
    
    
    
    /**
     * Retrieve the underlying CQSession object for the given provider location.
     * 
     * @param providerLocation a ProviderLocation for the CQ provider package
     * @return the CQSession object represented in the Authentication object assigned to
     * 		   the provider location.
     * @throws ProviderException This exception is thrown when the return CQSession object is null.
     */
    public static CQSession getCQSession(ProviderLocation providerLocation) throws ProviderException
    {
        // providerLocation must be a CQProviderLocation whose authentication is a CQAuth, or a
        // ClassCastException is thrown.
        CQAuth auth = (CQAuth) ((CQProviderLocation) providerLocation).getAuthentication();
   
        CQSession session = null;
        
        if(auth != null)
        {
            session = auth.getCQSession();
        }
        
        if(session == null )
        {
        	throw new ProviderException( Messages.getString("CQSessionHelper.SessionNoLongerValid") , 1) ; //$NON-NLS-1$
        }
        
        return session;
      
    } //end getCQSession
    
    
    /**
     * Determines if the session for a given provider location has expired.
     * 
     * @param providerLocation a provider location with session information
     * @return true if and only if the session for the given provider location
     * has expired.
     * @see CQAuth#isSessionExpired()
     */
    public static boolean isSessionExpired(ProviderLocation providerLocation)
    {
        CQAuth auth = (CQAuth) providerLocation.getAuthentication();
        // Throws NullPointerException if the location has no authentication.
        return auth.isSessionExpired();
    } //end isSessionExpired
    
    
    /**
     * Reconnects to the database designated by a server connection after the session to
     * that connection expires.  
     * 
     * @param providerLocation a provider location with session information
     * @throws ProviderException if cannot connect to database; this may occur
     * 	       because the user cannot log onto the database
     * 
     * @see CQProviderLocation#restoreSession()
     */
    public static void restoreSession(ProviderLocation providerLocation) throws ProviderException
    {
       // If restoreSession throws, folders are not refreshed and no change event is fired.
       LoggerTracingEventConstructionFactory.fireLoggerTracingEvent("Restoring session due to session expiration", null); //$NON-NLS-1$
       
       // restore the session. if unable to recreate the session then exception will be thrown
       ((CQProviderLocation) providerLocation).restoreSession();
      
       refreshCQFolders(providerLocation);
    
       
       ProviderLocationChangeEvent event = new ProviderLocationChangeEvent(
               9,
               providerLocation);
       
       ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(event);
       
      
    } //end restoreSession
    
   
    /**
     * Reloads the workspace item id lists through two calls with different first arguments. SDK
     * failures are reported, not thrown.
     */
    private static void refreshCQFolders(ProviderLocation providerLocation)
    	throws ProviderException
    {
     	    try {
				CQWorkSpaceMgr mgr = getCQSession(providerLocation).GetWorkSpace();
				mgr.GetWorkspaceItemDbIdList(WorkspaceType.PERSONAL, RetrieveQueryUtil.ITEM_FOLDER, 0L, ""); //$NON-NLS-1$
				mgr.GetWorkspaceItemDbIdList(WorkspaceType.PUBLIC, RetrieveQueryUtil.ITEM_FOLDER, 0L, ""); //$NON-NLS-1$
				
			} catch (CQException e) {
                ProviderOutputEventConstructionFactory.fireExceptionEvent(
                   null, 0,  e, 1, providerLocation);
			}

    }
    
    /**
     * Listeners are told with event type 8 after the session is ended; restoreSession uses 9.
     */
    public static void terminateSession(ProviderLocation providerLocation)
    {
        ((CQProviderLocation) providerLocation).terminateSession();
        
        ProviderLocationChangeEvent event = new ProviderLocationChangeEvent(
               8,
               providerLocation);
       
        ProviderLocationChangeDispatcher.getInstance().fireProviderLocationChangedEvent(event);
        
    }
    
    
    
    
    /**
     * <p>A helper method for touching the session underlying
     * a <tt>ProviderLocation</tt>.  The purpose of this function is to
     * cause the session timer to reset.  Any failure to obtain the
     * session is ignored.
     * 
     * @param providerLocation An instance of <tt>ProviderLocation</tt>.
     */
    public static void touchSession(ProviderLocation providerLocation)
    {
        // Only fetches the session; a missing session is ignored.
        try
        {
       getCQSession(providerLocation);
        } //end try
        
        catch(ProviderException pe)
        {
            
        } //end catch
        
        
        
    }
    
    
    
    
   /**
    * Determine if the user's credentials can be validated against the given
    * provider location.  This differs from the method <tt>verifyConnection(...)</tt> in  
    * that it neither checks session expiration nor terminates the session on failure. 
    * 
    * @param providerLocation a provider location possessing an authentication
    * @return true iff the credentials of the provider location's authentication
    * 		   can be validated.
    * @see #verifyConnection(ProviderLocation)
    */
    public static boolean pingConnection(ProviderLocation providerLocation)
    {
    	boolean isConnected = true;
    	
        try
        {
        	
            isConnected = validateUserCredentials(providerLocation);
        } //end try
        
        catch (CQException ce)
        {
        	isConnected = false;
        }
        
        catch(ProviderException pe)
        {
        	isConnected = false;
        }
        
        return isConnected;
        
    } //end pingConnection
    
    
    
    /**
     * Determines if the user can authenticate his login & password against the
     * database represented by the provider location.  A connection is assumed
     * to exist while jobs are active for the provider location.
     * 
     * @param providerLocation a provider location referencing a CQ database.
     * @return true iff the user can connect to the database with database credentials
     * 		   in this provider location's authentication object.
     */
    private static boolean validateUserCredentials(ProviderLocation providerLocation) throws ProviderException, CQException
    
    {
        
        // While jobs are running, the credentials are assumed valid and the lock is not taken.
        if (ArtifactJobManager.getJobManager().hasActiveJobs(providerLocation))
        {
            return true;
        } //end if
        
        // Uses the same lock key as the location's artifact jobs, so validation does not run
        // alongside them.
        ILock lock = ArtifactJobManager.getJobManager().getLock(CQSessionHelper.getLockClass(providerLocation));
        
        try
        {
            lock.acquire();
        
            Authentication auth = providerLocation.getAuthentication();
            
                CQSession session = getCQSession(providerLocation);
               // A non-empty result from the SDK counts as valid credentials.
               return ( session.ValidateUserCredentials(
                        auth.getLoginName(), auth.getPassword()).length() > 0);
       
        } //end try
        finally
        {
        // Released in finally so a failed validation still frees the lock.
        lock.release();
        } //end finally

    }
    
    
    /*
     * Returns the class used to key the lock shared by the artifact jobs
     * of a provider location: the class of its first artifact type, or
     * the provider location's own class if the types cannot be read.
     */
    
    public static Class getLockClass(ProviderLocation providerLocation)
      {
    	try {
    		List types = providerLocation.getArtifactTypeList();
    		if (types == null || types.isEmpty())
    		{
    			return providerLocation.getClass();
    		}
    		ArtifactType artType = (ArtifactType) types.get(0);
    		return artType.getClass();
    	} catch (ProviderException e)
    	{
    		return providerLocation.getClass();
    	}
      }    
    
    
    
    /** Indicates whether a client connection is to the same database, database set, and
     *  login as another client connection.
     * 
     * @param session an active CQSession object.
     * @param otherSession another CQSession object to be compared with parameter "session".
     * @return a true value iff "session" is to the same database, database set, and
     * 		   login as parameter "otherSession".
     * @throws CQException from inability to retrieve information from "session".
     */
  
  public static boolean areEquivalent(CQSession session, CQSession otherSession)
      throws CQException
  {
      // handle the null case
      if (session == null || otherSession == null)
      {
          // Two null sessions are equivalent; one null session and one non-null session are not.
          return session == otherSession;
      }

      // get first set of attributes
      CQDatabaseDesc firstDesc = session.GetSessionDatabase();
      // get second set of attributes
      CQDatabaseDesc secondDesc = otherSession.GetSessionDatabase();

      // Compares the database name, then the database set, then the login, and stops at the first
      // difference.
      boolean result = firstDesc.GetDatabaseName().equals(secondDesc.GetDatabaseName());

      if (result == false)
      {
          return result;
      }

      result = firstDesc.GetDatabaseSetName().equals(secondDesc.GetDatabaseSetName());

      if (result == false)
      {
          return result;
      }

      result = firstDesc.GetLogin().equals(secondDesc.GetLogin());

      return result;
  } //end areEquivalent
    
    
} //end CQSessionHelper
