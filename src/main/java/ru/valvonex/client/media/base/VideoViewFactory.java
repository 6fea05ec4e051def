/*
 * Chooses the player view for a stream: an NxpView when the URL's type parses as an
 * IviFile.HlsVcas value, otherwise a VideoView, each built with the same context and window token.
 */
package ru.valvonex.client.media.base;

import android.content.Context;

import ru.valvonex.client.media.nxp.NxpView;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.utils.L;

public class VideoViewFactory implements IVideoViewFactory {
    @Override
    public VideoViewI getVideoViewByType(VideoUrl videoUrl, Context context, IBinder windowToken) {
        L.ee("type = ", videoUrl.type);
        return isHlsVcas(videoUrl)? new NxpView(context, windowToken): new VideoView(context, windowToken);
    }

    public static boolean isHlsVcas(VideoUrl videoUrl) {
        return IviFile.HlsVcas.fromString(videoUrl.type) != null;
    }
}
