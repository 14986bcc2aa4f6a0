/*
 * Reports whether an artifact holds a value for a reference type. For the type named "Duplicates"
 * it checks the entity's duplicate links, and for any other type it checks whether the field of
 * that name has a non-empty string value. One shared instance is created lazily by getInstance.
 */
package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQLinks;

/**
 * Utility class for checking whether an artifact holds reference values
 */
public class CQArtifactReferenceUtil {
	private static CQArtifactReferenceUtil instance_ = null;
	
	private CQArtifactReferenceUtil()
	{
	}
	
	public static CQArtifactReferenceUtil getInstance()
	{
		if (instance_ == null)
		{
			instance_ = new CQArtifactReferenceUtil();
		}
		
		return instance_;
	}
	
	public boolean childReferenceExists (CQArtifactType type, CQArtifact art)
	{
		if ( art != null )
		{
			CQEntity ent = art.getCQEntity();
			String ref = null; 
    
			
		    
		    try
		    {
		        String typeName = type.getTypeName();
        
		        // "Duplicates" is the only type read through links rather than a field value; one
		        // or more links counts as a reference.
		        if(typeName.equals("Duplicates")) { //$NON-NLS-1$
		        	CQLinks links = ent.GetDuplicates();
		        	return (links != null && links.Count() > 0);
		        	
		        }
		        
		        ref = ent.GetFieldStringValue(typeName);
		    }//end try
		    catch(Exception e)
		    {
		        // Any failure while reading, such as an unknown field name, is reported as no
		        // reference.
		        return false;
		    }
				
			return ((ref != null) && (ref.length() > 0));
	
	      
		}
        // A null artifact answers true.
        return true;
	}

}
