package com.ibm.rational.clearquest.core.dctprovider.impl;

import com.ibm.rational.dct.artifact.core.ProviderException;

import java.text.MessageFormat;

/**
 * Thrown when an action wants to edit a record that is already being edited (by another action
 * of this client, or already in edit mode in the record database). Reason code 1.
 */
public class ConcurrentModificationException extends ProviderException
{
    /**
     * @param displayName the display id of the record that is being modified
     */
    public ConcurrentModificationException(String displayName)
    {
        // The display name fills the first argument of the message pattern; 1 is the reason code
        // for this case.
        super(MessageFormat.format(Messages.getString("CQActionImpl.concurrentmodify.error"),
            new String[] { displayName }), 1);
    }
}
