package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQAuth;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactImpl;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.rational.clearquest.cqjni.CQEntity;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQFieldFilter;
import com.rational.clearquest.cqjni.CQFieldFilters;
import com.rational.clearquest.cqjni.CQFilterNode;
import com.rational.clearquest.cqjni.CQQueryDef;
import com.rational.clearquest.cqjni.CQQueryFieldDef;
import com.rational.clearquest.cqjni.CQQueryFieldDefs;
import com.rational.clearquest.cqjni.CQResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * CQ artifact implementation that is capable of storing the query result field
 * values for a entity query into single string attributes.
 */
public class CQExportArtifactImpl extends CQArtifactImpl
{
	private CQQueryDef referenceListQuery_ = null;
	private static String IS_DUPLICATE = "is_duplicate";

	public CQExportArtifactImpl(CQQueryDef referenceListQuery)
	{
		referenceListQuery_ = referenceListQuery;
	}

	/**
	 * Attributes already loaded are returned first. Otherwise a reference-list lookup is tried,
	 * and only if that gives nothing does it fall back to the superclass.
	 */
	public Attribute getAttribute(String name)
	throws ProviderException
	{
	    Object loaded = attrMap.get(name);
	    if (loaded == null && name.equals("dbid")) {
	        // dbid is no export column unless chosen; it is primed from the record that the row's
	        // unique key names, as every lookup below needs it.
	        primeDbId();
	        loaded = attrMap.get(name);
	    }
	    if (loaded != null) {
	        return super.getAttribute(name);
	    }

	    Attribute result = getReferenceListAttribute(name);
	    if (result != null) {
	        return result;
	    }

	    return super.getAttribute(name);
	}

	private void primeDbId() throws ProviderException
	{
	    Attribute uniqueKey = (Attribute) attrMap.get("CQUNIQUEKEY_CQEC");
	    if (uniqueKey == null) {
	        return;
	    }
	    try {
	        CQAuth auth = (CQAuth) getProviderLocation().getAuthentication();
	        CQEntity entity = auth.getCQSession().GetEntity(getArtifactType().getTypeName(), uniqueKey.getValue().toString());
	        Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
	        primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
	        primeAttribute.setName("dbid");
	        primeAttribute.setProviderFieldName("dbid");
	        Attribute defaultAttribute = getArtifactType().getDefaultAttributeForAttributeName("dbid");
	        if (defaultAttribute != null) {
	            primeAttribute.setDescriptor(defaultAttribute.getDescriptor());
	        }
	        primeAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(String.valueOf(entity.GetDbId())));
	        primeAttribute.setAssocArtifact(this);
	        primeAttribute(primeAttribute);
	    } catch (CQException e) {
	        throw new ProviderException(e.getMessage(), 1);
	    }
	}

	/**
	 * Returns an attribute that can be used to represent a reference list field.
	 *
	 * @param fieldName
	 * @return
	 */
	private Attribute getReferenceListAttribute(String fieldName)
	{
	    try {
	        List referenceList = retrieveReferenceItems(fieldName);
	        if (referenceList == null) {
	            return null;
	        }

	        // We have a reference list.  Build a single return value that combines each
	        // of the values.
	        return createAttributeForReferenceList(fieldName, referenceList);
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}

	/**
	 * Creates a string attribute holding the newline separated reference values,
	 * using the descriptor of the artifact type's default attribute.
	 *
	 * @param attributeName
	 * @param referenceList
	 */
	private Attribute createAttributeForReferenceList(String attributeName, List referenceList)
	{

	    Attribute defaultAttribute = getArtifactType().getDefaultAttributeForAttributeName(attributeName);
	    // A field with no default attribute on the type cannot be described, so no attribute is
	    // made.
	    if (defaultAttribute == null) {
	        return null;
	    }

	    String attributeValue = createReferenceListString(referenceList);
	    Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
	    primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
	    primeAttribute.setName(attributeName);
	    primeAttribute.setProviderFieldName(attributeName);
	    AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
	   primeAttribute.setDescriptor(attributeDescriptor);
	    primeAttribute.setValue(CoreFactory.eINSTANCE.createStringAttributeValue(attributeValue));
	    primeAttribute.setAssocArtifact(this);
	    return primeAttribute;
	}

	private String createReferenceListString(List referenceList)
	{
	    if (referenceList == null || referenceList.size() == 0) {
	        return "";
	    }

	    // The values are joined with '\n'. For example, [a, b] becomes "a\nb", which the formatter
	    // later turns into "a,b".
	    String result = (String)referenceList.get(0);
	    for(int i = 1; i < referenceList.size(); i++) {
	        result = result + '\n';
	        result = result + (String)referenceList.get(i);
	    }

	    return result;
	}

	public void dispose()
	{
	    referenceListQuery_ = null;
	    super.dispose();
	}

	/**
	 * Executes a query and returns a List of String objects that reference items
	 * based on the current active record.
	 *
	 * @param fieldName
	 * @return
	 * @throws Exception
	 */
	private List retrieveReferenceItems(String fieldName) throws Exception
	{
	    // Without a reference query, no field is treated as a reference list.
	    if (referenceListQuery_ == null) {
	        return null;
	    }

	    CQResultSet resultSet = null;
	    CQFilterNode filterNode = null;
	    CQFieldFilter fieldFilter = null;
	    CQFieldFilters fieldFilters = null;

	    try {

	        // Setup the filter
	        String[] filters = new String[1];
	        filters[0] = getAttributeAsString("dbid");
	        String columnValue = null;

	        List result = new ArrayList();

	        filterNode = referenceListQuery_.GetQueryFilter();
	        fieldFilters = filterNode.GetFieldFilters();
	        fieldFilter = fieldFilters.Item(0L);
	        fieldFilter.SetValues(filters);

	        // Select the reference field in the fields defs
	        CQQueryFieldDefs fieldDefs = referenceListQuery_.GetQueryFieldDefs();
	        CQQueryFieldDef fieldDef = fieldDefs.Item(0L);

	        fieldDef.SetFieldPathName(fieldName);

	        // Now execute the query and loops through the results adding each to a list.
	        CQAuth auth = (CQAuth) getProviderLocation().getAuthentication();
	        resultSet = auth.getCQSession().BuildResultSet(referenceListQuery_);
	        resultSet.Execute();

	        // MoveNext returns 1 while there are rows left.
	        while (resultSet.MoveNext() == 1L) {
	            columnValue = resultSet.GetColumnValue(1L);

	            // A column value that is only whitespace is stored as an empty string.
	            String temp = columnValue.trim();
	            // Only all-whitespace values are trimmed; other values keep their surrounding
	            // spaces.
	            if (temp.length() == 0 ) {
	                columnValue = temp;
	            }
	            result.add(columnValue);
	        }

	        return result;
	    } finally {
	        // The result set is always detached, even when execution fails.
	        if (resultSet != null && !resultSet.isDetached()) {
	            resultSet.detach();
	            resultSet = null;
	        }
	    }
	}

	/**
	 * Returns the id of the original record if this record is a duplicate,
	 * otherwise null.
	 * @return
	 * @throws ProviderException
	 */
	public String getDuplicateOfId() throws ProviderException
	{
		Object loaded = attrMap.get(IS_DUPLICATE);
		String isDuplicate = null;
		if (loaded != null) {
			isDuplicate = getAttributeAsString(IS_DUPLICATE);
		}

		try {
			// When is_duplicate was not loaded with the record, it is fetched with a query. Any
			// error is passed on, so a duplicate is never taken for "not a duplicate".
			if (isDuplicate == null) {
				isDuplicate = retrieveIsDuplicate();
			}

			if (!isDuplicate.equals("1")) {
				return null;
			} else {
				return getCQEntity().GetOriginalId();
			}
		} catch (Exception e) {
			throw new ProviderException(e.toString(), 1);
		}
	}

	private String retrieveIsDuplicate() throws Exception
	{
		List results = retrieveReferenceItems(IS_DUPLICATE);
		// No rows counts as "0", which means not a duplicate.
		if (!results.isEmpty()) {
			return (String)results.get(0);
		}
		return "0";
	}

}
