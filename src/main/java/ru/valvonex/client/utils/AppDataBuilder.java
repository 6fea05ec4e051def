/*
 * Assembles one AppData for the player from the app version, version info, the configured base app
 * version, fixed cast values and a device id. It hands the object out either directly or
 * serialized into a Bundle.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.os.Bundle;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.player.model.AppData;

public class AppDataBuilder {

    private final AppData mAppData = new AppData();

    public AppDataBuilder(Context context, int appVersion, VersionInfo versionInfo) {
        mAppData.appVersion = appVersion;
        mAppData.versionInfo = versionInfo;
        mAppData.baseAppVersion = AppConfiguration.getBaseAppVersion();
        mAppData.castAppVersion = 2182;
        mAppData.castSubsite = 923;
        mAppData.deviceId = ru.valvonex.framework.utils.VerimatrixUtils.getDeviceId(context, appVersion);
    }

    /**
     * Returns the builder's own instance, so caller edits also show up in a later toBundle call.
     */
    public AppData toAppData() {
        return mAppData;
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        // The bytes come from Serializer for AppData.class, so the receiving side must deserialize
        // them with the same class under "KEY_APP_DATA".
        final byte[] dataBytes = Serializer.toBytes(AppData.class, mAppData);
        bundle.putByteArray("KEY_APP_DATA", dataBytes);
        return bundle;
    }
}
