/*
 * Turns query results for one artifact type into artifact objects. queryForColumns builds a query
 * on the session of the type's provider location. The query filters by a list of unique keys,
 * sorts by the first field path and shows dbid, the field paths and the unique key. Each result
 * row goes to createArtifactWithPrimaryKeyAsLastParameter, which pairs the name list with result
 * columns by position. The native query objects are detached whether the query finishes or fails,
 * and one shared instance is created lazily by getInstance.
 */
package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQQueryFilterNode;
import com.rational.clearquest.cqjni.CQResultSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class CQArtifactUtil 
{
    private static CQArtifactUtil instance = null;
    
    private CQArtifactUtil()
    {
    	
    }
    
    /**
     * Created on the first call and reused afterward; nothing resets it.
     */
    public static CQArtifactUtil getInstance ()
    {
        if (instance == null)
        {
            instance = new CQArtifactUtil();
        }
    
        return instance;
        
    } //end getInstance

	
	/**
	 * Returns one artifact per matching record. stringIds holds unique-key strings, and fieldPaths
	 * must hold at least one path because the first one becomes the sort field. A null or empty
	 * stringIds returns an empty list before any query object exists. Exceptions from the session
	 * or query propagate after cleanup.
	 */
	public EList queryForColumns (ArtifactType type, List stringIds, List fieldPaths) throws Exception
	{
		CQResultSet resultSet = null;
		CQQueryDef qDef = null;	
		CQQueryFilterNode filterNode = null;
		CQFieldFilter fieldFilter = null;
		try
		{
			// Return if no stringIds were passed in
			if (stringIds == null || stringIds.size() < 1)
			{
				return new BasicEList();
			}
	
			// Build an array of the filters and strip any leading/trailing space.
			String[] filters = new String[stringIds.size()];
			for(int i=0; i<stringIds.size(); i++)
			{	
				// Each id must be a String; for example, " 42 " is matched as "42".
				filters[i] = ((String) stringIds.get(i)).trim();
			}
			
			ProviderLocation location = type.getProviderLocation();
			 // The query is built against the record type named by the artifact type, on the
			 // session held by the location's CQAuth authentication.
			 qDef = ((CQAuth)location.getAuthentication()).getCQSession().BuildQuery(type.getTypeName());
			 filterNode = qDef.CreateTopNode(1L);
			 // Construct the query filter
			  fieldFilter = qDef.BuildUniqueKeyFilter(filterNode, 13L);
			 // Restricts results to records whose unique key is one of the trimmed ids.
			 fieldFilter.SetValues(filters);
		
			 CQQueryFieldDefs fieldDefs = qDef.GetQueryFieldDefs();
			 // This extra field definition exists to sort the results by the first field path.
			 CQQueryFieldDef queryFieldDef = fieldDefs.AddNew();
			 queryFieldDef.SetSortOrder(1L);
			 queryFieldDef.SetFieldPathName((String)fieldPaths.get(0));
			 queryFieldDef.SetSortType(1L);
			// Add the fields to the query
			List displayFields = new ArrayList();
			// The builder maps the n-th name to column n, so names are listed in the order their
			// fields are added to the query. For fieldPaths [a, b] the list is dbid, a, b, and
			// then the unique key.
			displayFields.add("dbid"); //$NON-NLS-1$
			displayFields.addAll(fieldPaths);
			for(Iterator fieldIterator = displayFields.iterator(); fieldIterator.hasNext(); )
			{
				qDef.BuildField((String) fieldIterator.next());
			}
	
			qDef.BuildUniqueKeyField().SetIsShown(true);
			// The unique key field is built after the loop, so its name is appended last; the
			// builder turns it into the primary key rather than an attribute.
			displayFields.add("CQUNIQUEKEY_CQEC"); //$NON-NLS-1$
			
			// Execute the query
			resultSet = ((CQAuth)location.getAuthentication()).getCQSession().BuildResultSet(qDef);
			resultSet.Execute();
			
			// Build the return set of CQArtifacts 
			EList arts = new BasicEList();
			// MoveNext returns 1 while another row is available.
			while(resultSet.MoveNext() == 1L)
			{
				arts.add(createArtifactWithPrimaryKeyAsLastParameter(type, resultSet, displayFields));
			} // end	while
			return arts;
		} // end try
		finally
		{
            // Each object is released only if it was created and is not already detached. An early
            // exception leaves later references null, so these checks let cleanup run from any
            // failure point.
            if(resultSet != null && !resultSet.isDetached())
        	{
                resultSet.detach();
                resultSet = null;
        	}
            if(filterNode != null && !filterNode.isDetached())
        	{
                filterNode.detach();
                filterNode = null;
        	}
            if(fieldFilter != null && !fieldFilter.isDetached())
        	{
                fieldFilter.detach();
                fieldFilter = null;
        	}
            if(qDef != null && !qDef.isDetached())
        	{
                qDef.detach();
                qDef = null;
        	}
		}		
	} // end  queryForColumns
	
	/**Creates a single artifact with each field of the result set as a column.
	 */
	public Artifact createArtifact(ArtifactType artifactType, CQResultSet cqResultSet, List nameList ) throws CQException
	{
		CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
		artifact.setProviderLocation(artifactType.getProviderLocation());
		artifact.setArtifactType(artifactType);
		
			Iterator i = nameList.iterator();
			// Names are matched to result columns by position, starting at column 1. For names
			// [dbid, headline], dbid takes column 1 and headline takes column 2. Each name serves
			// as the attribute's name, provider field name and label.
			int j = 1;
			while (i.hasNext())
			{
				String name = (String)i.next();
				
				Attribute primeAttribute = CoreFactory.eINSTANCE
						.createAttribute();
				primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
				primeAttribute.setName(name);
				primeAttribute.setProviderFieldName(name);
				primeAttribute.getUI().setLabel(name);
				// Each attribute gets a new empty descriptor rather than one from the artifact
				// type.
				primeAttribute.setDescriptor(CoreFactory.eINSTANCE
						.createAttributeDescriptor());
				primeAttribute.setValue(CoreFactory.eINSTANCE
						.createStringAttributeValue(cqResultSet
								.GetColumnValue(j)));
				primeAttribute.setAssocArtifact(artifact);
				artifact.primeAttribute(primeAttribute);
				j++;
			}
		
		return artifact;
	}
	/**
	 * Works like createArtifact, with two differences. The name "CQUNIQUEKEY_CQEC" becomes the
	 * artifact's primary key instead of an attribute, wherever it sits in the list. Other
	 * attributes take their descriptor from the artifact type.
	 */
	public Artifact createArtifactWithPrimaryKeyAsLastParameter(ArtifactType artifactType, CQResultSet cqResultSet, List nameList ) throws CQException, ProviderException
	{
		CQArtifact artifact = DctproviderFactory.eINSTANCE.createCQArtifact();
		artifact.setProviderLocation(artifactType.getProviderLocation());
		artifact.setArtifactType(artifactType);
		
			Iterator i = nameList.iterator();
			int j = 1;
			while (i.hasNext())
			{
				String name = (String)i.next();
				
				// The key entry still takes up a column, because j advances below for every name.
				if (name.equals("CQUNIQUEKEY_CQEC")) //$NON-NLS-1$
				{
					Attribute primaryKeyAttribute = CoreFactory.eINSTANCE.createPrimaryKeyAttribute();
					primaryKeyAttribute.setValue(cqResultSet.GetColumnValue(j));
					artifact.setPrimaryKeyAttribute(primaryKeyAttribute);
				}
				else
				{
				
					// Create an attribute
			        Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
			        primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
			        
			        primeAttribute.setName(name);
			        primeAttribute.setProviderFieldName(name);
			        primeAttribute.getUI().setLabel(name);

			        // Find the attribute descriptor
			        Attribute defaultAttribute = artifactType.getDefaultAttributeForAttributeName(name);
			        // The artifact type must know every name except the key, since its default
			        // attribute is dereferenced here.
			        primeAttribute.setDescriptor(defaultAttribute.getDescriptor());
			        primeAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(cqResultSet.GetColumnValue(j)));
			        primeAttribute.setAssocArtifact(artifact);
			        artifact.primeAttribute(primeAttribute);
				}
			        
				
				// Advancing j for every name keeps the later names aligned with their columns.
				j++;
			}
		
		return artifact;
	}
	
	
	
} //end CQArtifactUtil
