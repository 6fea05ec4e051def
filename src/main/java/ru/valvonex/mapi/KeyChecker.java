/*
 * Matches a String equal to the held key and supplies the key's bytes in the platform default
 * charset as output; accept expects a non-null String.
 */
package ru.valvonex.mapi;

import ru.valvonex.utils.Checker;
import ru.valvonex.utils.NetworkUtils;

public final class KeyChecker implements NetworkUtils.OutputHandler, Checker {

    private final String key;

    public KeyChecker(String key) {
        this.key = key;
    }

    @Override
    public boolean accept(Object o) {
        return ((String) o).equals(key);
    }

    @Override
    public byte[] getOutputBytes() {
        return key.getBytes();
    }
}
