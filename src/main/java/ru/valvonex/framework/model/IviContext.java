/*
 * Wraps an Android Context and also carries an app version, a VersionInfo and a payload of any
 * chosen type, all fixed at construction.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.content.ContextWrapper;

import ru.valvonex.models.VersionInfo;

public final class IviContext<T> extends ContextWrapper {

    public final int AppVersion;
    public final VersionInfo VersionInfo;
    public final T Data;

    public IviContext(final Context context, final int appVersion, final VersionInfo versionInfo, final T data) {
        super(context);
        AppVersion = appVersion;
        VersionInfo = versionInfo;
        Data = data;
    }

}
