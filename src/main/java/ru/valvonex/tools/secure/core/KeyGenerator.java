package ru.valvonex.tools.secure.core;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Gives the secret for the encrypted preferences: the stored one, or a new one it generates and
 * stores on first use.
 */
public interface KeyGenerator {

    String loadOrGenerateKeys() throws IOException, GeneralSecurityException;
}
