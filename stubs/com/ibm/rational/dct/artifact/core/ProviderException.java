/* Stand-in for the client framework's checked exception ProviderException; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * A failure reported by a provider, with a reason code (1 = general error).
 */
public class ProviderException extends Exception {

    private int reasonCode = 1;

    public ProviderException() {
        super();
    }

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(String message, int reasonCode) {
        super(message);
        this.reasonCode = reasonCode;
    }

    public ProviderException(String message, int reasonCode, Throwable cause) {
        super(message, cause);
        this.reasonCode = reasonCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

} // ProviderException
