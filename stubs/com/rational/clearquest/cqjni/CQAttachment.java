/* Stand-in for the record-database client library's CQAttachment (one attached file); called members only. */
package com.rational.clearquest.cqjni;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CQAttachment extends CQHandle {

    private final CQDataStore store;
    private final long dbid;
    private final String fileName;
    private final String description;
    private final long fileSize;
    /** The content of a staged attachment; stored ones are read from the database. */
    private final byte[] staged;

    CQAttachment(CQDataStore store, long dbid, String fileName, String description, long fileSize, byte[] staged) {
        this.store = store;
        this.dbid = dbid;
        this.fileName = fileName;
        this.description = description;
        this.fileSize = fileSize;
        this.staged = staged;
    }

    /** The unique key within the record: the attachment's dbid as text. */
    public String GetDisplayName() throws CQException {
        return String.valueOf(dbid);
    }

    public String GetFileName() throws CQException {
        return fileName;
    }

    public String GetDescription() throws CQException {
        return description;
    }

    public long GetFileSize() throws CQException {
        return fileSize;
    }

    /** Writes the content to the path, overwriting it; true when written. */
    public boolean Load(String targetPath) throws CQException {
        byte[] bytes = staged;
        if (bytes == null) {
            Object[] r = store.row("SELECT content FROM attachments WHERE dbid = ?", new Object[] { Long.valueOf(dbid) });
            if (r == null) {
                throw new CQException("The attachment " + dbid + " no longer exists.");
            }
            bytes = r[0] == null ? new byte[0] : (byte[]) r[0];
        }
        try {
            OutputStream out = new FileOutputStream(targetPath);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            throw new CQException("The attachment cannot be written to \"" + targetPath + "\": " + e.getMessage());
        }
    }
}
