package ru.valvonex.tools.secure.core;

import android.content.Context;

/**
 * Holds the context and the secret used to create {@link ObscuredSharedPreferences}.
 */
public class ObscuredPreferencesBuilder {

    /**
     * Plain holder. getCryptoPrefsSync fills both fields before reading them.
     */
    @SuppressWarnings("all")
    public Context mContext;
    @SuppressWarnings("all")
    public String mSecret;
}
