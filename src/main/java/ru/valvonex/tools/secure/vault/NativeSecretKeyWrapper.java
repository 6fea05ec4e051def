package ru.valvonex.tools.secure.vault;

import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.jni.LibraryLoader;
import ru.valvonex.tools.jni.NativeLibrary;

/**
 * The AES key that NativeKeyGenerator wraps its key file with, as the app's native keys library
 * (NativeLibrary.NATIVE_KEYS_LIB) gives it. Where the library can't be loaded, building this
 * throws, and CryptTools falls back to the plain preferences.
 */
public final class NativeSecretKeyWrapper {
    public final SecretKeySpec mKeySpec;

    public NativeSecretKeyWrapper() {
        if (!LibraryLoader.load(null, NativeLibrary.NATIVE_KEYS_LIB)) {
            throw new UnsatisfiedLinkError("can't load " + NativeLibrary.NATIVE_KEYS_LIB);
        }
        mKeySpec = new SecretKeySpec(getKey(), "AES");
    }

    private static native byte[] getKey();
}
