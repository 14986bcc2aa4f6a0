package com.ibm.rational.clearquest.core.libloader;

import java.io.File;

/**
 * Knows where the record-database client library and its tools live. The path is handed to the
 * session as a name/value pair; no native code is loaded here.
 */
public class CQLibraryLoader
{
    /**
     * System property that names the tool directory explicitly.
     */
    private static final String TOOL_PATH_PROPERTY = "cq.toolPath";

    /**
     * No instances are made; every member is static.
     */
    private CQLibraryLoader()
    {
    }

    /**
     * Returns the directory of the client tools: the value of the system property
     * <code>cq.toolPath</code> when set, otherwise the working directory. Never null.
     */
    public static String getSquidToolPath()
    {
        String path = System.getProperty(TOOL_PATH_PROPERTY);
        // An unset property, or one holding only blanks, falls back to the working directory. A
        // value that is set is returned untrimmed.
        if (path == null || path.trim().length() == 0)
        {
            // "." is used when user.dir is unset, and the path is made absolute.
            path = new File(System.getProperty("user.dir", ".")).getAbsolutePath();
        }
        return path;
    }
}
