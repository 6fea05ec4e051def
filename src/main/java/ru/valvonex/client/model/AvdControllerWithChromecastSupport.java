/*
 * Extends AvdController so that playback can be routed to this device or left to a listener.
 * playUrl plays locally when the location is LOCAL or the stream is HLS/VCAS. In that case it
 * forces the location back to LOCAL and reports onPlaybackCancelled. Otherwise it skips the local
 * player and only reports onPlaybackStarted. The location is read when playUrl runs, so
 * updatePlaybackLocation must be called before playback starts to take effect.
 */
package ru.valvonex.client.model;

import android.os.Parcelable;

import com.dalmebex.mast.MASTAdView;

import ru.valvonex.client.media.base.AvdController;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.media.base.OnControllerListener;
import ru.valvonex.client.media.base.RpcAvdContextFactory;
import ru.valvonex.client.media.base.VideoUrl;
import ru.valvonex.client.media.base.VideoViewFactory;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;

public class AvdControllerWithChromecastSupport extends AvdController {

    public enum PlaybackLocation {LOCAL, REMOTE}

    /**
     * Receives the outcome of each playUrl call: started for the non-local branch, cancelled for
     * local playback.
     */
    public interface AvdControllerChromecastListener extends Parcelable {
        void onPlaybackStarted();

        void onPlaybackCancelled();
    }


    private static final String TAG = "iviChromecastDebug";

    /**
     * Defaults to LOCAL, so a controller whose location was never updated plays on the device.
     */
    private PlaybackLocation playbackLocation = PlaybackLocation.LOCAL;
    /**
     * Null when the no-argument constructor is used; playUrl then makes no callbacks.
     */
    private AvdControllerChromecastListener listener;


    public AvdControllerWithChromecastSupport() {
        //empty
    }

    public AvdControllerWithChromecastSupport(IviMediaPleer videoView, MASTAdView mraidView, VideoFull video, Video requestedVideo, RpcContext rpcContext, IVideoStatistics sender, OnControllerListener onLoadListener, int startPosition, boolean isOffline, RpcAvdContextFactory rpcAvdContextFactory, IAdvDatabase.Factory databaseFactory, AvdControllerChromecastListener listener) {
        super(videoView, mraidView, video, requestedVideo, rpcContext, sender, onLoadListener, startPosition, isOffline, rpcAvdContextFactory, databaseFactory);
        this.listener = listener;
    }

    public AvdControllerWithChromecastSupport(IviMediaPleer videoView, MASTAdView mraidView, VideoFull video, Video requestedVideo, RpcContext rpcContext, IVideoStatistics sender, OnControllerListener onLoadListener, int startPosition, boolean isOffline, RpcAvdContextFactory rpcAvdContextFactory, IAdvDatabase.Factory databaseFactory, AvdControllerChromecastListener listener, boolean isActivityStoppedWhilePlaying) {
        super(videoView, mraidView, video, requestedVideo, rpcContext, sender, onLoadListener, startPosition, isOffline, rpcAvdContextFactory, databaseFactory, isActivityStoppedWhilePlaying);
        this.listener = listener;
    }

    @Override
    protected void playUrl(VideoUrl videoMediaUrl, final int seekTime, IviMediaPleer.OnLoadListener onLoadListener) {

        // Decided per URL, so even a REMOTE setting falls back to local playback for these
        // streams.
        boolean is_ved = VideoViewFactory.isHlsVcas(videoMediaUrl);

        // HLS/VCAS streams are always played on this device
        if (playbackLocation == PlaybackLocation.LOCAL || is_ved) {
            // Written back so that getPlaybackLocation reports LOCAL after such a fallback.
            playbackLocation = PlaybackLocation.LOCAL;
            super.playUrl(videoMediaUrl, seekTime, onLoadListener);

            if (listener != null) {
                // Fires on every local play, including when REMOTE was never selected.
                listener.onPlaybackCancelled();
            }
        } else if (listener != null) {
            // In this branch no local player is started, and seekTime and onLoadListener go
            // unused.
            listener.onPlaybackStarted();

        }
    }


    public void updatePlaybackLocation(PlaybackLocation location) {
        this.playbackLocation = location;
    }

    public PlaybackLocation getPlaybackLocation() {
        return playbackLocation;
    }
}
