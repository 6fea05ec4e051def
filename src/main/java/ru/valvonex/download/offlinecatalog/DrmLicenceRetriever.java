/*
 * Fetches and parses a DASH manifest from a URL: NetworkUtils.handleConnection opens the
 * connection and passes its input stream to DashDownloadTask.getDashManifest, whose result is cast
 * back to DashManifest.
 */
package ru.valvonex.download.offlinecatalog;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import ru.valvonex.download.task.DashDownloadTask;
import ru.valvonex.utils.NetworkUtils;

public final class DrmLicenceRetriever {
    static DashManifest tryGetDashManifest(String url) {
        return (DashManifest) NetworkUtils.handleConnection(url, null,
                (NetworkUtils.InputHandler<DashManifest>) inputStream -> DashDownloadTask.getDashManifest(Uri.parse(url), inputStream),
                null, null);
    }
}
