/* Stand-in for the record-database client library's CQLink (a duplicate link seen from the original); called members only. */
package com.rational.clearquest.cqjni;

public class CQLink extends CQHandle {

    private final String childId;
    private final String childDefName;

    CQLink(String childId, String childDefName) {
        this.childId = childId;
        this.childDefName = childDefName;
    }

    public String GetChildEntityId() throws CQException {
        return childId;
    }

    public String GetChildEntityDefName() throws CQException {
        return childDefName;
    }
}
