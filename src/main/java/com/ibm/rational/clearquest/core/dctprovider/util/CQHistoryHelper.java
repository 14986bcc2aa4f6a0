/*
 * Reads a record's change history for export. getHistoryArtifactsForExport walks each history
 * field of a CQArtifact's entity and each history within it. Every export line is wrapped in its
 * own history artifact, and all of them share one header array. getExportFieldNames returns the
 * headers of the first history field. The name and index constants describe the first six
 * tab-separated columns of an export line, which getValueFromHistoryEntry reads by name. A
 * CQException in either export method is reported through a provider output event instead of being
 * thrown.
 */
package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQHistories;
import com.rational.clearquest.cqjni.CQHistory;
import com.rational.clearquest.cqjni.CQHistoryField;
import com.rational.clearquest.cqjni.CQHistoryFields;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class CQHistoryHelper  
{
	/**
	 * Column names accepted by getValueFromHistoryEntry; each one maps to the index constant in
	 * the same position below.
	 */
	public static final String DBID_NAME = "dbid"; //$NON-NLS-1$
	public static final String ACTION_TIMESTAMP_NAME = "action_timestamp"; //$NON-NLS-1$
	public static final String USER_NAME = "user_name"; //$NON-NLS-1$
	public static final String ACTION_NAME = "action_name"; //$NON-NLS-1$
	public static final String OLD_STATE_NAME = "old_state"; //$NON-NLS-1$
	public static final String NEW_STATE_NAME = "new_state"; //$NON-NLS-1$

	/**
	 * Zero-based positions of those columns in a tab-separated export line.
	 */
	public static final int DBID_IDX = 0;
	public static final int ACTION_TIMESTAMP_IDX = 1;
	public static final int USER_NAME_IDX = 2;
	public static final int ACTION_IDX = 3;
	public static final int OLD_STATE_IDX = 4;
	public static final int NEW_STATE_IDX = 5;
	/**
	 * Returned by getColumnNameIndex for any other name, which makes getValueFromHistoryEntry
	 * return "".
	 */
	public static final int UNKNOWN_IDX = -1;

	
	
	
	/**
	 * Returns the tab-separated value at the column for name, or "" for an unknown name. For
	 * example, user_name (index 2) in "5\t2020\tadmin\tModify" gives "admin". Empty columns
	 * count as columns. If the entry has fewer values, the last value is returned.
	 */
	public static String getValueFromHistoryEntry(String name, String historyEntry )
	{
		// name must not be null, because getColumnNameIndex calls equals on it.
		int idx = getColumnNameIndex(name);
		
		if (idx == UNKNOWN_IDX)
		{
			return ""; //$NON-NLS-1$
		}
		
		// The -1 limit keeps trailing empty columns: "5\t\t" splits into three values, so
		// old_state (index 4) is clamped to index 2 and yields "".
		String[] values = historyEntry.split("\t", -1); //$NON-NLS-1$
		
		return values[Math.min(idx, values.length - 1)];
		
	} //end getValueFromHistoryEntry
	
	
	
	/**
	 * Matching is exact and case-sensitive.
	 */
	private static int getColumnNameIndex(String name)
    {
        if (name.equals(DBID_NAME))
        	return DBID_IDX;
        else if (name.equals(ACTION_TIMESTAMP_NAME))
        	return ACTION_TIMESTAMP_IDX;
        else if (name.equals(USER_NAME))
        	return USER_NAME_IDX;
        else if (name.equals(ACTION_NAME))
        	return ACTION_IDX;
        else if (name.equals(OLD_STATE_NAME))
        	return OLD_STATE_IDX;
        else if (name.equals(NEW_STATE_NAME))
        	return NEW_STATE_IDX;
        
       return UNKNOWN_IDX;

    } //end getColumnNameIndex
	
	
	/**
	 * Returns an empty list for a deleted artifact or one that is not a CQArtifact. Otherwise it
	 * returns one history artifact per history entry, all bound to the same entity, location and
	 * "history" artifact type.
	 */
	public static List getHistoryArtifactsForExport(Artifact artifact)throws ProviderException
	{
		/*
		 * catch for deleted
		 */
		if(artifact instanceof CQArtifact && ! artifact.isDeleted())
		{
			ProviderLocation providerLocation = artifact.getProviderLocation();
			
			// The location must supply an artifact type named "history" of class
			// CQHistoryArtifactType, or the cast fails.
			CQHistoryArtifactType artifactType = (CQHistoryArtifactType) providerLocation.getArtifactType("history"); //$NON-NLS-1$
			EList history = new BasicEList();
			String[] headers = null;
			CQEntity ent = ((CQArtifact) artifact).getCQEntity();
			
			try
			{
				CQHistoryFields fields = ent.GetHistoryFields();
				
				for (int i = 0; i < fields.Count(); i++)
				{
					CQHistoryField field = fields.Item(i);
					CQHistories histories = field.GetHistories();
					
					
					for (int j = 0; j < histories.Count(); j++)
					{
						CQHistory cqhistory = histories.Item(j);
						String line = cqhistory.GetHistoryForExport();
						CQHistoryArtifact histArt = DctproviderFactory.eINSTANCE.createCQHistoryArtifact();
						histArt.setCQEntity(ent);
						histArt.setProviderLocation(providerLocation);
						histArt.setArtifactType(artifactType);
						
						// Headers come from the first field that has any history and are reused
						// for every later artifact, including those from other fields.
						if (headers == null)
						{
							headers = getExportHeaderNames(field);
						}
						
						histArt.setHeaders(headers);
						
						histArt.addEntry(line);
						
						history.add(histArt);
						
					} // end for (int j = 0;
				} // end for (int i = 0; 
			} // end try
			catch (CQException ex)
			{
				// Entries collected before the failure are still returned.
				ProviderOutputEventConstructionFactory.fireExceptionEvent(null, 0, ex);
			}
			
			return history;
		}
		return new BasicEList();
	} //end getHistoryArtifactsForExport
	
	
	private static String[] getExportHeaderNames(CQHistoryField field)throws CQException
	{
		return field.GetDisplayNameHeaderForExport();
	} //end getExportHeaderNames
	
	
	public static List getExportFieldNames(CQArtifact artifact)
	{
		CQEntity ent = artifact.getCQEntity();
		List fieldNamesList = new ArrayList();
		
		try
		{
			CQHistoryFields fields = ent.GetHistoryFields();
			// Only the first history field's headers are read. If reading fails, the event fires
			// and an empty list is returned.
			CQHistoryField field = fields.Item(0L);
			String[] fieldNames =  getExportHeaderNames(field);
			for(int i = 0; i < fieldNames.length; i++)
			{
				fieldNamesList.add(fieldNames[i]);
			}
				
		}
		catch (CQException e)
		{
		ProviderOutputEventConstructionFactory.fireExceptionEvent(null, 0, e);
		}
		
		
		return fieldNamesList;
		
	} //end getExportFieldNames
	
} //end CQHistoryHelper
