/*
 * Stand-in for the TV launcher's media SDK (com.mitv.patchwall.support.media), which no registry
 * serves: the launcher is a device service, so this only lets the app's code run. Only the members
 * that ru.valvonex.client.tv.data.channels.ChannelsWorker and
 * ru.valvonex.client.utils.XiaomiThirdPartyUtils call.
 */
package com.mitv.patchwall.support.media;

import android.content.Context;
import android.net.Uri;

public final class PatchWallUtils {
    /** The authority of the launcher's media provider, as this stand-in names it. */
    static final String AUTHORITY = "com.mitv.patchwall.support.media";

    private PatchWallUtils() {
    }

    static Uri contentUri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    /**
     * Whether the launcher's provider takes the V5 columns: true when a provider is installed under
     * the authority; without one the app writes the V4 rows.
     */
    public static boolean isSupportedV5(Context context) {
        return context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }
}
