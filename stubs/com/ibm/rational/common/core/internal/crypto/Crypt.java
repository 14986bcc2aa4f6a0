/* Stand-in for the client framework's password encoding Crypt; called members only. */
package com.ibm.rational.common.core.internal.crypto;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * Turns a password into its stored form and back. The stored form is the Base64 text of the
 * password's UTF-8 bytes in reverse order: not the plain text, but no protection either.
 */
public class Crypt {
    private Crypt() {
    }

    /**
     * @return the stored form, or null for null
     */
    public static String encryptPassword(String password) {
        if (password == null) {
            return null;
        }
        try {
            return Base64.getEncoder().encodeToString(reverse(password.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * @return the password, or null for null
     */
    public static String decryptPassword(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            return new String(reverse(Base64.getDecoder().decode(encrypted)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[bytes.length - 1 - i];
        }
        return result;
    }

} // Crypt
