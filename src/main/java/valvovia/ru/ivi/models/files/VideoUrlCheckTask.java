/*
 * Checks a VideoUrl on a Runnable by resolving it over the network and reporting the HTTP status
 * to a listener. Exactly one of its three callbacks fires per run.
 */
package valvovia.ru.ivi.models.files;

import androidx.core.util.Pair;

import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.utils.NetworkUtils;

public final class VideoUrlCheckTask implements Runnable {
    public final boolean isCheckOnly;
    public final VideoUrl.VideoUrlExpiredCheckListener listener;
    public final int networkType;
    public final VideoUrl videoUrl;

    public VideoUrlCheckTask(VideoUrl videoUrl, int i, VideoUrl.VideoUrlExpiredCheckListener videoUrlExpiredCheckListener, boolean z) {
        this.videoUrl = videoUrl;
        this.networkType = i;
        this.listener = videoUrlExpiredCheckListener;
        this.isCheckOnly = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Pair pair = NetworkUtils.resolveUrl(this.networkType, this.videoUrl.url.replace("widevine://", "http://"));
        int intValue = ((Integer) pair.first).intValue();
        // On 410, isExpired is set before the listener is told, so code reacting to the callback
        // already sees the flag.
        if (intValue == 410) {
            this.videoUrl.isExpired = true;
            this.listener.onVideoUrlExpired();
            return;
        }
        if (intValue == 200) {
            // In check-only mode a 200 still reports valid but leaves mIsValid as it was.
            if (!this.isCheckOnly) {
                this.videoUrl.mIsValid = true;
            }
            this.listener.onVideoUrlValid((String) pair.second);
            return;
        }
        // Any other status, such as 404 or 500, is passed through unchanged.
        this.listener.onHttpErrorCode(intValue);
    }
}
