package com.ibm.rational.clearquest.core.query.util;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.CQProviderLocation;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderFactory;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.core.dctprovider.impl.CQArtifactTypeImpl;
import com.ibm.rational.clearquest.core.dctprovider.util.CQExceptionHandler;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.query.util.QueryResourceInfo;
import com.ibm.rational.dct.core.util.ArtifactJobManager;
import com.ibm.rational.dct.core.util.IPaginationProvider;
import com.ibm.rational.dct.core.util.ProviderOutputEventConstructionFactory;
import com.ibm.rational.query.core.util.DisposableAfterUse;
import com.ibm.rational.query.core.util.QueryResult;
import com.rational.clearquest.cqjni.CQException;
import com.rational.clearquest.cqjni.CQResultSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.eclipse.core.runtime.jobs.ILock;

/**
 * Execute query job creates this object. Responsible to get the result
 * artifacts of the query job.
 * 
 */
public class CQPagedQueryResult extends QueryResult implements IPaginationProvider {

    //Keeps the result set of the query
    private CQResultSet cqResultSet;

    //provider location info of the query result
    private ProviderLocation providerLocation;

    //ArtifactType info of the query result
    private CQArtifactType artifactType;

    //attribute info of the artifact that is displayed by the query
    private List attributesOfDisplayFields;

    //size of a page
    private long pageSize;

    //current page
    private long currentPage;

    //total number of records in the result set
    private long resultSize;

    //The query info
    private QueryResourceInfo queryInfo_;

    /**
     * The iterator for iterating over the result set of a query
     */
    protected class ResultSetIterator implements Iterator, DisposableAfterUse {
        //number of artifacts returned so far
        private long cursor_ = 0;

        private boolean atEnd_ = false;

        public ResultSetIterator() {
            initialize();
        }

        private void initialize() {
            try {
                // Starts from the top of the result set, which resets the cursor any paging calls
                // share.
                cqResultSet.MoveAbsolute(0);
            } catch (CQException e) {

            }
        }

        // the row fetched ahead by hasNext
        private Object next_ = null;

        public boolean hasNext() {
            if (next_ == null && !atEnd_) {
                next_ = fetch();
            }
            return next_ != null;
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object next = next_;
            next_ = null;
            return next;
        }

        /**
         * Reads the next row; null when there are no more rows.
         */
        private Object fetch() {
            Object next = null;
            
            // The provider location's lock is held across the move and the row read, so other jobs
            // on the same location cannot move the shared cursor meanwhile.
            ILock lock = ArtifactJobManager.getJobManager().getOptionalLock( providerLocation );
            try {
				lock.acquire();
				// A return of 1 means a row was fetched; anything else ends the iteration and this
				// call returns null.
				if (cqResultSet.MoveNext() == 1) {
						next = basicCreateArtifactForCurrentRow();
						cursor_++;
				} else {
					atEnd_ = true;
				}
            } catch (CQException e) {
                // A failed fetch is reported as an event and ends the iteration instead of
                // throwing.
                ProviderOutputEventConstructionFactory.fireExceptionEvent(
                        null, 0, e, 0, providerLocation);
                atEnd_ = true;
            } finally {
            	lock.release();
            }
            return next;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * set the ProviderLocation object for this object
     * 
     * @param location 
     */
    public void setProviderLocation(ProviderLocation location) {
        providerLocation = location;
    }

    /**
     * returns all artifacts of the query result
     * 
     * @return
     */
    public List getAllArtifacts() {

        try {
            // Rewinds so all rows are read no matter where paging left the cursor. Errors here and
            // while reading are reported as events; the rows read so far come back.
            cqResultSet.MoveAbsolute(0);
        } catch (CQException e) {
            ProviderOutputEventConstructionFactory.fireExceptionEvent(
                    null, 0, e, 0, providerLocation);
        }

        //return all artifacts.
        List artifactList = new ArrayList();
        CQArtifact artifact;
        try {
            while (cqResultSet.MoveNext() == 1) {
                artifact = createArtifactForCurrentRow();
                artifactList.add(artifact);
            }
        } catch (CQException e) {
            ProviderOutputEventConstructionFactory.fireExceptionEvent(
                    null, 0, e, 0, providerLocation);
        }

        return artifactList;
    }

    /**
     * return the paged artifact for the current page
     * 
     * @return
     */
    public List getArtifacts() {

        currentPage = 1;
        List queryResult = new ArrayList();

        try {
            // Rewinds to the first row, wherever the iterator or paging left the cursor.
            cqResultSet.MoveAbsolute(0);

            // Also sets the page count used by getTotalPages and getArtifactCountOnPage, so this
            // must run before either of those is asked.
            resultSize = cqResultSet.GetRecordCount();

            CQArtifact artifact;
            int k = 0;
            // MoveNext is evaluated before the page check, so the row after a full page is also
            // consumed from the cursor; a later read must reposition before reading on.
            while (cqResultSet.MoveNext() == 1 && k++ < pageSize) {
                artifact = createArtifactForCurrentRow();
                queryResult.add(artifact);
            }

        } catch (CQException e) {
            // A failed count or read is reported as an event; the rows read so far come back.
            ProviderOutputEventConstructionFactory.fireExceptionEvent(
                    null, 0, e, 0, providerLocation);
        }

        return queryResult;

    }

    /**
     * returns the attributes of the query result
     * 
     * @return
     */
    public List getAttributes() {
        return super.getAttributes();
    }

    /**
     * add an Object to the list of Objects that could be contained in this
     * QueryResult
     * 
     * @param obj add objects to the list of objects that
     *                          could be contained in this QueryResult
     */
    public void addArtifact(Object obj) {
        super.addArtifact(obj);
    }

    /**
     * add an attribute object to the list of attributes contained in this
     * QueryResult
     * 
     * @param obj the attribute
     */
    public void addAttribute(Object obj) {
        super.addAttribute(obj);
    }

    /**
     * set the list of Objects to the list of objects that could be contained
     * in this QueryResult
     * 
     * @param list 
     */
    public void setArtifacts(List list) {
        super.setArtifacts(list);
    }

    /**
     * set the list of attributes contained in this QueryResult
     * 
     * @param list 
     */
    public void setAttributes(List list) {
        super.setAttributes(list);

    }

    public long getTotalPages() {
        // Ceiling division: 25 rows at page size 10 gives 2 + 1 = 3 pages, 20 rows gives exactly
        // 2. pageSize must be non-zero or this throws ArithmeticException.
        return ((resultSize / pageSize) + (resultSize % pageSize == 0 ? 0 : 1));
    }

    /**
     * This is correct when all pages are at full size (supposedly, anytime
     * except we are on the last page.
     * 
     * @return The number of artifacts expected to be on the current page.
     */
    public long getArtifactCountOnPage() {

        // Counts full pages plus one, so when resultSize is an exact multiple of pageSize this is
        // one more than getTotalPages and the last page yields 0: 20 rows at size 10 gives
        // numPages 3, page 2 returns 20 % 10 = 0.
        long numPages = (resultSize / pageSize) + 1;
        if (currentPage < numPages) {
            return pageSize;
        } else {
            return resultSize % pageSize;
        }
    }

    public long getCurrentPageNumber() {
        return currentPage;
    }

    // There is a row pointed to by cqResultSet.
    private CQArtifact createArtifactForCurrentRow() throws CQException {
    	CQArtifact artifact = basicCreateArtifactForCurrentRow(); 
        
        try {
            // If entity is a family
            // and Multisite is turned on,
            // take the mastership from the entity.
            // If the current replica is not the master
            // do the decoration (change the icon),
            // otherwise keep the default icon.
	        if ( artifactType.getEntityDef().IsFamily() ) {
	        	if(((CQProviderLocation)providerLocation).isMultisiteActivated())
		            artifact.setMasteredLocally(artifact.getCQEntity().SiteHasMastership());
	        }
	        
            // Any artifact not mastered here gets the lock icon and turns on icon decoration for
            // the whole result.
            if ( !artifact.isMasteredLocally() ) {
                artifact.getUi().setIconFile("lock.gif");
                if ( !isUseIconDecoration() )
                    setUseIconDecoration(true);
            }
        } catch ( ProviderException ex ) {
            // Ignore, any error causes us to use default icons.
        } // try/catch
        
        return artifact;
        
    }

    protected CQArtifact basicCreateNewArtifact() {
        return DctproviderFactory.eINSTANCE.createCQArtifact();
    }
    // There is a row pointed to by cqResultSet.
    protected CQArtifact basicCreateArtifactForCurrentRow() throws CQException {
        CQArtifact artifact = basicCreateNewArtifact();
        artifact.setProviderLocation( providerLocation );

        // Remember, the query could be performed on a family. Might be on
        // any subtype of the family. Hence, we need to lookup the artifact
        // type which corresponds to this row.

        String rowName = cqResultSet.GetRowEntityDefName(); 
        // A query on a family returns rows of its subtypes, so the type is resolved per row by
        // name, ignoring case; rows of the queried type reuse it without a lookup.
        if (!rowName.equalsIgnoreCase(artifactType.getTypeName())) {
        	artifact.setArtifactType(providerLocation.getArtifactType(cqResultSet.GetRowEntityDefName()));
        }
        else {
        	artifact.setArtifactType(artifactType);
        }
        
        // Marks the artifact as holding only the display columns, not the full record.
        artifact.setLoadedAttributeStatus(LoadedAttributeStatus.DISPLAY_ATTRIBUTES_LOADED_LITERAL);
        
        Iterator i = this.attributesOfDisplayFields.iterator();
        // Display attributes map to result columns in list order starting at column 1, so this
        // list must match the query's display fields one for one.
        int j = 1;
        while (i.hasNext()) {
            Attribute defaultAttribute = (Attribute)i.next();
            Attribute primeAttribute = CoreFactory.eINSTANCE.createAttribute();
            primeAttribute.setUI(CoreFactory.eINSTANCE.createUI());
            primeAttribute.setName(defaultAttribute.getName());
            primeAttribute.setProviderFieldName(defaultAttribute.
                    getProviderFieldName());
            primeAttribute.getUI().setLabel(defaultAttribute.getUI().getLabel());
            
            AttributeDescriptor attributeDescriptor = defaultAttribute.getDescriptor();
            primeAttribute.setDescriptor(attributeDescriptor);

            // Every column value is stored as a string, whatever the field's type.
            primeAttribute.setValue(CoreFactory.eINSTANCE.
                    createStringAttributeValue(cqResultSet.GetColumnValue(j)));
            primeAttribute.setAssocArtifact(artifact);

            artifact.primeAttribute(primeAttribute);
            j++;
        }
        
        return artifact;
    }

    /**
     * returns the page for the page number.
     * 
     * @param pageNumber the page number
     * 
     * @return the list of artifacts
     */
    public List getPageArtifacts(long pageNumber) {
        int k = 0;
        List pageResult = new ArrayList();
        CQArtifact artifact;

        // Clamped against the count recorded by getArtifacts or setResultSize, not a fresh count
        // from the server.
        final long totalPages = getTotalPages();
        if (pageNumber > totalPages) {
            pageNumber = totalPages;
        }
        currentPage = pageNumber;

        try {
            // Rows are addressed from 0, so page 1 starts at offset 0 and page 3 at size 10 starts
            // at 20. A page number above the total is clamped first, but 0 or below is not.
            cqResultSet.MoveAbsolute((pageNumber- 1) * this.pageSize);
        } catch (CQException e) {
            // Disconnect case detected
            if ( CQExceptionHandler.handleConnectionException(e, getProviderLocation()) ) {
                // A lost connection ends the read with an empty page; other move errors fall
                // through and reading continues from the current cursor.
                return pageResult;
            }
        }
        try {
            while (cqResultSet.MoveNext() == 1 && (k++ < pageSize)) {
                artifact = createArtifactForCurrentRow();

                pageResult.add(artifact);
            }
        } catch (CQException e) {
            CQExceptionHandler.handleConnectionException(e, getProviderLocation());
        }

        return pageResult;

    }

    /**
     * sets the cq result set inside this object
     * 
     * @param resultSet the cq result set
     */
    public void setCQResultSet(CQResultSet resultSet) {
        this.cqResultSet = resultSet;
    }

    /**
     * sets the cq artifact type inside this object
     * 
     * @param impl the cq artifact type impl
     */
    public void setArtifactType(CQArtifactTypeImpl impl) {
        this.artifactType = impl;
    }

    /**
     * set the list of attributes that are used for display fields.
     * 
     * @param attributesOfDisplayFields
     *            a list of attributes which are used for display fields
     */
    public void setDisplayFieldAttributes(List attributesOfDisplayFields) {
        this.attributesOfDisplayFields = attributesOfDisplayFields;

    }

    /**
     * returns the list of attributes that are used for display fields
     * 
     * @return a list of attributes that are used for display fields
     */
    public List getDisplayFieldAttributes() {
        return attributesOfDisplayFields;
    }

    /**
     * returns the current page size
     * 
     * @return the page size
     */
    public long getPageSize() {
        return this.pageSize;
    }

    /**
     * set the page size
     * 
     * @param size the page size
     */
    public void setPageSize(int size) {
        this.pageSize = size;
    }

    /**
     * returns the provider location object for this object ui
     * 
     * @return the provider location
     */
    public ProviderLocation getProviderLocation() {
        return providerLocation;
    }

    /**
     * get the total result size
     * 
     * @return the result size
     */
    public long getResultSize() {
        return resultSize;
    }

    /**
     * overriding iterator method from query result; iterates over the
     * result set when there is one
     * 
     * @return the result iterator
     */
    public Iterator iterator() {
        // A live result set is read lazily through the cursor; without one, the artifacts already
        // stored in the superclass are used.
        if (this.cqResultSet != null)
            return new ResultSetIterator();
        else
            return super.iterator();
    }

    /**
     * returns all Display Attributes to show
     * 
     * @return the display attributes that could be displayed
     */
    private List getDisplayAttributesToShow(List artifacts) {
        List displayFieldAttributes = new ArrayList();

        // Only the first artifact's non-hidden attributes are used, taken as the column set of all
        // rows.
        if (artifacts == null || artifacts.size() == 0)
            return displayFieldAttributes;
        Attribute defaultAttribute;
        try {
            Artifact artifact = (Artifact) artifacts.get(0);
            Iterator i = artifact.getAttributeList().iterator();

            while (i.hasNext()) {
                defaultAttribute = (Attribute) i.next();
                if (!defaultAttribute.isHidden())
                    displayFieldAttributes.add(defaultAttribute);
            }

        } catch (ProviderException e) {
            return new ArrayList();
        }

        return displayFieldAttributes;
    }

    /**
     * public getArtifactType
     * 
     * @return
     */
    public ArtifactType getArtifactType() {
        return this.artifactType;
    }

    public void setQueryInfo(QueryResourceInfo queryInfo) {
        this.queryInfo_ = queryInfo;
    }

    public String getDisplayNameOfArtifact(Artifact artifact,
            String attributeProviderFieldName) {
        try {

            List attributeList = artifact.getAttributeList();
            if (attributeList == null || attributeList.size() == 0)
                return Messages
                        .getString("ExecuteQueryJob.ArtifactUnknown");

            String displayName = ((CQArtifact) artifact).getAttributeAsStringByProviderFieldName(attributeProviderFieldName);

            // A missing value shows as an empty string; an artifact with no attributes shows as
            // unknown.
            return ((displayName) != null ? displayName : "");
        } catch (ProviderException e) {
            return Messages.getString("ExecuteQueryJob.ArtifactUnknown");
        }

    }

    /**
     * Detaches the native result set once and clears it, so a second dispose does nothing and
     * iterator then falls back to the stored list.
     */
    public void dispose() {
        super.dispose();
        if (this.cqResultSet != null) {
            this.cqResultSet.detach();
            this.cqResultSet = null;
        }
    }

	public void setResultSize(long resultSize) {
		this.resultSize = resultSize;
	}

	
}
