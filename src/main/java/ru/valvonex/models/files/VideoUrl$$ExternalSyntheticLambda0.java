package ru.valvonex.models.files;

import androidx.core.util.Pair;

import ru.valvonex.utils.NetworkUtils;

public final /* synthetic */ class VideoUrl$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ VideoUrl f$0;

    public final /* synthetic */ int f$1;

    public final /* synthetic */ VideoUrl.VideoUrlExpiredCheckListener f$3;

    public final /* synthetic */ boolean f$4;

    public /* synthetic */ VideoUrl$$ExternalSyntheticLambda0(VideoUrl videoUrl, int i, VideoUrl.VideoUrlExpiredCheckListener videoUrlExpiredCheckListener, boolean z) {
        this.f$0 = videoUrl;
        this.f$1 = i;
        this.f$3 = videoUrlExpiredCheckListener;
        this.f$4 = z;
    }

    @Override
    public final void run() {
        VideoUrl url = this.f$0;
        int id = this.f$1;
        VideoUrl.VideoUrlExpiredCheckListener listener = this.f$3;
        boolean checkOnly = this.f$4;
        Pair resolvedResult = NetworkUtils.resolveUrl(id, url.url.replace("widevine://", "http://"));
        // The first element of the pair is unboxed here, so a null code would throw
        // NullPointerException.
        int httpCode = (Integer) resolvedResult.first;
        if (httpCode == 410) {
            //need to get new link
            url.isExpired = true;
            listener.onVideoUrlExpired();
        } else if (httpCode == 200) {
            //all ok! link is fine
            if (!checkOnly) {
                url.mIsValid = true;
            }
            listener.onVideoUrlValid((String) resolvedResult.second);
        } else {
            listener.onHttpErrorCode(httpCode);
        }
    }
}
