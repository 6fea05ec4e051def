/*
 * Holds an app version number and a data object of type T, which is stored as a plain Object.
 */
package ru.valvonex.models;

import androidx.annotation.NonNull;

public class IviContext<T> {
    public final int AppVersion;
    public final Object Data;

    public IviContext(int appVersion, @NonNull VersionInfo versionInfo, @androidx.annotation.Nullable T data) {
        AppVersion = appVersion;
        Data = data;
    }
}
