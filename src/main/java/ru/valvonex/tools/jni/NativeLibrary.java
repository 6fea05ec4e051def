/*
 * Lists the native libraries to unpack and load, each by its base name.
 */
package ru.valvonex.tools.jni;

public enum NativeLibrary {
    NATIVE_KEYS_LIB("native-keys-lib");

    public final String mLibName;

    NativeLibrary(String libName) {
        mLibName = libName;

    }

    @Override
    public String toString() {
        return mLibName;
    }
}
