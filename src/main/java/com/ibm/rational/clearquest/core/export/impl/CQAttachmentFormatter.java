package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentAction;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttachmentArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.clearquest.core.query.chart.FieldAggregateFunction;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ParameterList;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.ibm.rational.report.core.ReportOutput;
import com.ibm.rational.report.core.impl.ReportFormatterContext;
import com.rational.clearquest.cqjni.CQAttachmentField;
import com.rational.clearquest.cqjni.CQAttachmentFields;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQFieldFilters;
import com.rational.clearquest.cqjni.CQFilterNode;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQQueryFilterNode;
import com.rational.clearquest.cqjni.CQResultSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Formats attachment file names, writes attachments to disk, and writes attachment descriptions.
 */
public class CQAttachmentFormatter extends CQDelimitedTextFormatter
{
	// Key for caching attachment field names in the report formatter context.
	// @see getAttachmentFieldNames()
	private final static String ATTACHMENT_FIELDNAMES_KEY = "AttachmentFieldNamesKey";
	
	// Replaces the field delimiter wherever it appears in an exported attachment file name.
	private final static char DELIMITER_REPLACEMENT_CHAR = '?';
	
    private CQQueryDef attachmentCountQuery_ = null;
    
    /**
	 * Gets a list of attachment field names for the given artifact.
	 * Also caches the list in the report formatter context.
	 * @param object - artifact
	 * @param context - storage for data during formatting
	 * @return the attachment field names
     */
    public List getAttachmentFieldNames( Artifact object, ReportFormatterContext context)
	{
    	// Use cached value from formatter context if it is available.
		Object value = context.getProperty( ATTACHMENT_FIELDNAMES_KEY);
		// The cached list is shared by all artifacts formatted with this context, so it is assumed
		// that every artifact in the export has the same attachment fields.
		if (value != null)
		{
			return (List)value;
		}
		
		ArrayList schemaExportNames = new ArrayList();
		CQAttachmentField attachmentField = null;
        
        try
        {
            CQEntity cqEntity = ((CQArtifact) object).getCQEntity();
            CQAttachmentFields cqAttachmentFields = cqEntity.GetAttachmentFields();
            
            int attachCount = cqAttachmentFields.Count();
            for (int i = 0; i < attachCount; i++)
            {
            	attachmentField = cqAttachmentFields.Item( i);
                String fieldName = attachmentField.GetFieldName();
                schemaExportNames.add( fieldName);
            }
            
        }
        catch (CQException e)
        {   
        	// On a ClearQuest error the empty list is returned but not cached, so the lookup is
        	// tried again for the next artifact.
        	return Collections.EMPTY_LIST;
        }
        
		// Cache attachment field names in the report formatter context.
		context.setProperty( ATTACHMENT_FIELDNAMES_KEY, schemaExportNames);
                
        return schemaExportNames;
	}

	/**
	 * Create the flat file exports to disk.
	 * @see com.ibm.rational.clearquest.core.export.impl.CQDelimitedTextFormatter#format(com.ibm.rational.clearquest.core.dctprovider.CQArtifact, com.ibm.rational.report.core.impl.ReportFormatterContext)
	 */
	protected void format( CQArtifact artifact, ReportFormatterContext context)			                 
                 throws ProviderException
	{
		// Use a cheaper check that there are attachments before trying to gather lots
		// of information.
		if (!hasAttachments( artifact, context)) return;
		
        // Map containing artifact's attachments for each attachment field type.
        HashMap mapAttachmentTOs = createAttachmentMap( artifact, context);  
        
		// The count query may report attachments while the per-field lists are empty. In that case
		// no row is written at all.
		if (!hasAttachments( mapAttachmentTOs)) return;        
        
		// Describes each attachment.
		StringBuffer buffAttachmentDescriptions = new StringBuffer();
		
        List listAttachmentArtifacts = null;
        CQAttachmentArtifact curAttachment = null;
        ReportOutput reportOutput = context.getReportOutput();
        char fieldDelimiter = context.getReportFormat().getColumnSeparator().charAt( 0);
        String attachmentFile = null;

		// Get the directory where all attachment files will be saved
		final String attachDir = getAttachmentsDirectory( context);
		
		// Keep track of all attachment files names created thus far.
		Set createdFiles = new HashSet();

		// Add columns for the dbid and the record's display name.
        formatDbId( artifact, context);
        formatDisplayName( artifact, context);			
		        
		// Export attachments for each attachment field defined in this entity type.
		// Write a delimited list of all file paths to the flat file.
		// Also save the file to disk.
		Iterator iter = getAttachmentFieldNames( artifact, context).iterator();		
        while (iter.hasNext())
        {        	
    		// Holds all the attachment file names for the attachment being processed.  Appears in the
    		// column for the attachment type.
    		StringBuffer buffAttachmentNames = new StringBuffer();
        	
            // Every name from getAttachmentFieldNames was put in the map by createAttachmentMap
            // from the same cached list, so the lookup finds a list. It may be empty, but the
            // query's null result is not checked.
            listAttachmentArtifacts = (List)mapAttachmentTOs.get( iter.next());
            
            // Append delimiter if list is not empty.
            if (buffAttachmentDescriptions.length() > 0 && listAttachmentArtifacts.size() > 0)
            {
                buffAttachmentDescriptions.append( fieldDelimiter);
            }
            
            // Format each attachment file name and append delimiter if more than one file.
            // Also save the attachment to disk based on the file name.
            Iterator iterAttachList = listAttachmentArtifacts.iterator();
            while (iterAttachList.hasNext())
            {
                curAttachment = (CQAttachmentArtifact)iterAttachList.next();

                // Get a unique file path.
				attachmentFile = getAttachmentFileName( curAttachment, attachDir, createdFiles);

                // Save the attachment to disk.
				ActionResult result = saveAttachment( curAttachment, attachmentFile);

				// A failed save is only reported as a warning. The row is still written with the
				// path and description, so one bad attachment does not stop the export.
				if (result.isError())
				{
					logResult( attachmentFile, result, artifact);
				}

				// Describe the attachment.
                append( curAttachment, CQAttachmentArtifactType.ATTACHMENT_DESCRIPTION, buffAttachmentDescriptions);				

                // Add the file path to the attachment's column, replacing any embedded
                // field delimiters so the path stays in one column.
				attachmentFile = attachmentFile.replace( fieldDelimiter, DELIMITER_REPLACEMENT_CHAR);
				
            	buffAttachmentNames.append( attachmentFile);
                
                // Append delimiter to additional entries for this field.
                if (iterAttachList.hasNext())
                {
                    buffAttachmentDescriptions.append( fieldDelimiter);
                    buffAttachmentNames.append( fieldDelimiter);
                }
            }
			append( buffAttachmentNames.toString(), reportOutput);
			// No separator is added after the last field column. The separator at the end of the
			// loop then divides the last attachment column from the description column.
			if (iter.hasNext()) addColumnSeparator( context.getReport(), reportOutput);
        }
		// The row layout is dbid, display name, one column per attachment field in cached
		// field-name order, then all descriptions in one column.
		addColumnSeparator( context.getReport(), reportOutput);
        append( buffAttachmentDescriptions.toString(), reportOutput);
        addRowSeparator( context);
	}

    /**
     * Returns true if the artifact has attachments.
     * Runs a count query for the artifact's attachments.
     * @param artifact 
     * @param context - the report formatter context
     * @return true if the artifact has attachments
     * @throws ProviderException 
     */
    private boolean hasAttachments( CQArtifact artifact,
    								ReportFormatterContext context) 
    					throws ProviderException
    {
    	// Any failure, including a missing count value, is rethrown as a ProviderException so the
    	// whole job stops, not just this record.
    	try
    	{
	        // Just do a query.
    		return (queryForAttachmentCount( artifact) > 0);
    	}
    	catch (Exception ex)
    	{
    		// Throw a Provider exception up through the chain to interrupt the job.
    		throw new ProviderException( ex.getMessage(), 1);
    	}
    }
    
    /**
	 * Reports the result of a failed attempt to save an attachment as a warning event.
	 * @param attachmentFile - name of attachment artifact associated with result
	 * @param result - the result of attempting to save the attachment to disk
	 * @param artifact - the CQ artifact to which the attachment is attached
	 */
	private void logResult( String attachmentFile, ActionResult result, CQArtifact artifact)
	{
		// Get the artifact's id from the primary key attribute so the warning
		// can be connected back to it.
		String artStr = artifact.getPrimaryKeyAttribute().getValue().toString();		
		
		StringBuffer buffMessage = new StringBuffer();
		buffMessage.append( artStr);
		buffMessage.append( "\n");
		buffMessage.append( attachmentFile);
		buffMessage.append( " -> ");
		buffMessage.append( result.getMessage());
		
		// The fixed codes 0 and 2 are passed on as they stand. The message shows the record id,
		// then the file path and the failure text.
		ProviderOutputEventConstructionFactory.fireErrorEvent(  null, // artifact
																0,
																buffMessage.toString(),
																2,
																artifact.getProviderLocation());
	}		

	/**
	 * Gets all of the artifact's attachment types and stores a list of attachments
	 * for each type.
	 * @param artifact
     * @param context - the report formatter context
     * @return Map containing the list of attachments
	 * @throws ProviderException
	 */
	private HashMap createAttachmentMap( CQArtifact artifact, 
                                         ReportFormatterContext context)
	                         throws ProviderException
	{
		HashMap mapAttachments = new HashMap();
				
		// Attachment artifact type used to query the attachments of each field.
		ProviderLocation providerLocation = artifact.getProviderLocation();
		CQAttachmentArtifactType attachmentType =
			(CQAttachmentArtifactType) providerLocation.getArtifactType( "Attachments");

        List listAttachmentFieldNames = getAttachmentFieldNames( artifact, context);
        List listAttachments = null;
		for (int i = 0; i < listAttachmentFieldNames.size(); i++)
		{
			String fieldName = (String)listAttachmentFieldNames.get( i);
        	
			listAttachments = 
				attachmentType.query( artifact.getCQEntity(), artifact, fieldName);
        	
			mapAttachments.put( fieldName, listAttachments);
		}
		return mapAttachments;
	}
			
	/**
	 * Gets the attachment directory for an export.
	 * @param context
	 * @return attachment directory
	 */
	private String getAttachmentsDirectory( ReportFormatterContext context)
	{
		String directory = 
			((CQExportFormat)context.getReportFormat()).getAttachmentsDirectoryName();
		
    	// Ensure the directory path ends with a separator.
    	if (directory.charAt( directory.length()-1) != File.separatorChar)
    	{
    		StringBuffer attachmentPath = new StringBuffer();
    		attachmentPath.append( directory);
    		attachmentPath.append( File.separatorChar);
    		directory = attachmentPath.toString();
       	}
		return directory;
	}
	
    /**
     * Creates an attachment file and any necessary directories in the file path.
     * @param fqName
     * @return new file
     * @throws IOException
     */
    protected File createFile( String fqName) throws IOException, ProviderException
    {
    	File file = new File( fqName);
    	// getParent is null for a bare file name, and new File(null) then throws
    	// NullPointerException. Here the path always contains the attachments directory and the
    	// dbid directory, so it has a parent.
    	File dir = new File( file.getParent());
    	dir.mkdirs();
    	
    	// If the file already exists, createNewFile returns false and the existing file is kept.
    	// The save action is then left to write over it.
    	file.createNewFile();
        return file;
    }

	/**
	 * Saves an attachment artifact to disk.
	 * @param attachment - instance of attachment artifact type
	 * @param localFilePath - the file path to save the attachment to
	 * @return the result of the save action
	 */
	protected ActionResult saveAttachment( CQAttachmentArtifact attachment, String localFilePath)
	{
		EList sourceArtifacts = new BasicEList();
		sourceArtifacts.add( attachment);
		
	    ProviderLocation providerLocation = attachment.getProviderLocation();
    
		ActionResult actionResult = CoreFactory.eINSTANCE.createActionResult();
		try
		{
			createFile( localFilePath);
			
			// acquire an action
			CQAttachmentAction action =
				DctproviderFactory.eINSTANCE.createCQAttachmentAction( "Save");
    		action.setArtifact( attachment );
			
			ParameterList pList = 
				action.getParameterList( 	sourceArtifacts, 
											attachment.getProviderLocation());
			
			// set the required parameters -- filepath and field name
			Iterator iter = pList.getParameterList().iterator();
			while (iter.hasNext())
			{
				Parameter param = (Parameter)iter.next();
				
				// Only the target path and the field name are set. Any other parameters keep the
				// defaults from getParameterList.
				if (param.getProviderFieldName().equals(
						CQAttachmentArtifactType.ATTACHMENT_NAME) )
				{
					param.setValue( localFilePath);
				}
				else if (param.getProviderFieldName( ).equals( 
							 CQAttachmentArtifactType.ATTACHMENT_FIELD_NAME))
				{
					param.setValue( attachment.getFieldName());
				}
            
		    }
        
		    // run Action
		    actionResult = action.doAction( sourceArtifacts, pList, providerLocation);			    
		}
		catch (Exception e)
		{
			// put exception message in action result object
			actionResult.setMessage( e.getMessage());
			// A nonzero reason code is assumed to make isError() true, so that format reports the
			// failure.
			actionResult.setReasonCode( 1);
		}

		return actionResult;
	}
	
	/**
	 * Gets the file name of the attachment.  
	 * This is a path:
	 *    <base dir>/dbid/attachmentName
	 * where <base dir> is defined on the export format properties page.
     * The path will be changed if another file exists with the same name.
	 * @param curAttachment - the attachment
	 * @param attachmentsDirectory - the base directory for attachment files
	 * @param createdFiles - contains all attachment source file names created in this job
	 * @return the full path of the attachment
	 */
	private String getAttachmentFileName( 	CQAttachmentArtifact curAttachment,
											String attachmentsDirectory,
											Set createdFiles)
	{
		// Build the base path for the attachment.
		StringBuffer buffDestFile = new StringBuffer();
		
		String dbid = getDbIdAttribute( curAttachment).getValue().toString();
		buffDestFile.append( attachmentsDirectory);
		buffDestFile.append( dbid);
		buffDestFile.append( File.separatorChar);

		int i = 0;
		
		// Use only the last name component so the file stays in the record's directory.
		String sourceFile = new File( curAttachment.getAttachmentFileName()).getName();
		String testName = buffDestFile.toString() + sourceFile;
		// Collisions are checked in upper case, so names that differ only in case are treated as
		// the same file. Each retry moves the file into a numbered subdirectory named after it: a
		// second "log.txt" under dbid 42 becomes <dir>42/log.txt_1/log.txt, and a third becomes
		// <dir>42/log.txt_2/log.txt.
		while (createdFiles.contains( testName.toUpperCase()))
		{
			i++;
			testName = 
				buffDestFile.toString() + sourceFile + "_" + i + 
				File.separatorChar +  sourceFile;
		}
		
		// Every returned path is recorded, so later attachments in this job never get the same
		// path, even across different attachment fields.
		createdFiles.add( testName.toUpperCase());
		
		return testName;
	}
	
	/**
	 * Appends the loaded artifact's primary key to the output, followed by
	 * a column separator.
	 * 
	 * @param current - the current artifact being formatted
	 * @param context - the report formatter context
	 */
	private void formatDisplayName( Artifact current, ReportFormatterContext context)			                     		                    
						throws ProviderException
	{       
        append( current.getPrimaryKeyAttribute(), context);
        addColumnSeparator( context.getReport(), context.getReportOutput());
	}
	
	/**
	 * Appends the value of an attachment attribute to the buffer.
	 * @param artifact - the attachment artifact
	 * @param attributeName - the attribute to append
	 * @param buffAttachmentDescriptions - the buffer to append to
	 * @throws ProviderException
	 */
	private void append( Artifact artifact,
                         String attributeName,
                         StringBuffer buffAttachmentDescriptions) 
                    throws ProviderException
	{
        // need to cast to access the attachment attributes
        CQAttachmentArtifact attachment = (CQAttachmentArtifact) artifact;
        Attribute curAttr = attachment.getAttribute( attributeName);
        buffAttachmentDescriptions.append( curAttr.getValue().toString());

	}
    
    /**
     * Determines whether the attachment map contains attachments.
     * @param map - map containing attachment field names and their attachment artifacts.
     * @return true if any attachment list in the map is not empty
     */
    private boolean hasAttachments( HashMap map)
    {
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext())
        {
            List list = (List)map.get( iter.next());
            if (!list.isEmpty()) return true;
        }
        return false;
    }
	
    /**
	 * Queries for the count of attachments of the given record.
	 * @param aChangeRequest
	 * @return number of attachments
	 * @throws Exception
	 */
    public int queryForAttachmentCount(CQArtifact aChangeRequest) throws Exception
    {
        CQResultSet result = null;
	    CQFilterNode filterNode = null;
		CQFieldFilter filter = null;
        CQFieldFilters filterCollection = null;
        String countStr = null;
        
        // The count query is built once, from the first artifact, and reused for every later
        // artifact. Only the value of its first field filter is changed per call, so the filter
        // built in createQueryForAttachmentCount must stay the first one.
        if( attachmentCountQuery_ == null)
        {
            // first time create the query from the change artifact passed
            attachmentCountQuery_ = createQueryForAttachmentCount(aChangeRequest);
        
        }
        
        ProviderLocation providerLocation = aChangeRequest.getArtifactType().getProviderLocation();
		
		
        // get the artifact dbid from the passed artifact
        String aDbId = aChangeRequest.getAttributeAsString("dbid");
        try
		{
        	// modify the filter for the attachment query with the passed in dbid
 	        String[] filterValues = {aDbId};
            filterNode = attachmentCountQuery_.GetQueryFilter();
            filterCollection = filterNode.GetFieldFilters();
            filter = filterCollection.Item(0);
            filter.SetValues(filterValues);
            
            result = ((CQAuth)providerLocation.getAuthentication()).getCQSession().BuildResultSet(attachmentCountQuery_);
           	    	   	            
            result.Execute();
            if(result.MoveNext() == 1)
            {
            	countStr = result.GetColumnValue(1L);
            }
        }
        finally
        {
            // The result set is detached even when Execute or GetColumnValue throws, so a native
            // result set is not left open for each record.
            if( result != null && !result.isDetached())
            {
                result.detach();
                result = null;
            }
        }
        // countStr stays null when the result set has no row, so Integer.parseInt throws
        // NumberFormatException here; hasAttachments turns that into a ProviderException that
        // stops the job.
        return Integer.parseInt(countStr);
    }
    
	private CQQueryDef createQueryForAttachmentCount(CQArtifact aChangeRequest)
	throws Exception
    {
        CQQueryDef query = null;
        CQQueryFilterNode filterNode = null;
        CQQueryFieldDef curField = null;
        
        CQArtifactType attachmentType =
			(CQArtifactType) aChangeRequest.getProviderLocation().getArtifactType( "Attachments");
        String[] filterValues = {"0"};
   		
        ProviderLocation providerLocation = attachmentType.getProviderLocation();
		query = ((CQAuth)providerLocation.getAuthentication()).getCQSession().BuildQuery(attachmentType.getTypeName());
    	filterNode = query.CreateTopNode( 1L);
    	// The "0" is only a placeholder dbid. queryForAttachmentCount overwrites it with the
    	// record's dbid before each run.
    	filterNode.BuildFilter(ENTITY_DBID, 13L, filterValues);
 
    	CQQueryFieldDefs queryFieldDefs = query.GetQueryFieldDefs();
		
		// create a blank Query Field Definition.
		curField = queryFieldDefs.AddNew(); 
		  
		curField.SetIsShown(true);
	   	curField.SetFieldPathName(ENTITY_DBID);	       	
		// The single shown column is an aggregate over the entity dbid, so the result set has one
		// row whose column 1 holds the attachment count as a string.
		curField.SetAggregateFunction(FieldAggregateFunction.COUNT);
           
	    return (query);

    }
	
    protected void dispose()
    {
		// Release the cached attachment count query.
		if (attachmentCountQuery_ != null && !attachmentCountQuery_.isDetached())
		{
			// The cached query is set to null so that a later format call builds a new one instead
			// of reusing a detached query.
			attachmentCountQuery_.detach();
			attachmentCountQuery_ = null; 
		}
    }
}
