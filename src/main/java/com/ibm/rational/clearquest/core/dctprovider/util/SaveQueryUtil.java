package com.ibm.rational.clearquest.core.dctprovider.util;

import com.ibm.rational.common.core.internal.Logger;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collections;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Saves query resources (query model objects kept in a file, as loaded by
 * RetrieveQueryUtil.loadQueryResource) to the file the user chose.
 */
public class SaveQueryUtil
{
    private ProviderLocation providerLocation_;

    /**
     * @param providerLocation the location the queries belong to
     */
    public SaveQueryUtil(ProviderLocation providerLocation)
    {
        providerLocation_ = providerLocation;
    }

    /**
     * Writes the resource to its file. A failure is logged; nothing is thrown.
     * 
     * @param editingDomain the domain the resource was edited in (unused when null)
     * @param resource the resource to save
     */
    public void saveQueryResource(EditingDomain editingDomain, Resource resource)
    {
        // A null resource is skipped without logging anything.
        if (resource == null) return;
        try {
            // Saved with no options. Only an IOException is caught here; any other exception
            // reaches the caller.
            resource.save(Collections.EMPTY_MAP);
        } catch (IOException e) {
            // The location name is added only when a location was given, so a null location logs
            // the message alone.
            Logger.logError(MessageFormat.format(Messages.getString("SaveQueryUtil.saveError"), //$NON-NLS-1$
                new Object[] { String.valueOf(resource.getURI()), e.getMessage() })
                + (providerLocation_ == null ? "" : " (" + providerLocation_.getName() + ")"), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }
}
