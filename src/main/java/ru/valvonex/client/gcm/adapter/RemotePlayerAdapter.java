/*
 * Drives a Chromecast receiver through CastRemoteDevice using the BaseMediaAdapter lifecycle.
 * initPlayer builds a MediaInfo from the content id with audio and subtitle track ids as custom
 * data, and prepare hands it to the device with the start position. Start, pause, stop, seek and
 * done are forwarded to the device. Position is kept in mProgress, fed by the RemoteMediaClient
 * progress callback and by seek results from the listener installed on the device in the
 * constructor. isReleased reports whether a MediaInfo is held, and doneInner clears it.
 */
package ru.valvonex.client.gcm.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONObject;

import ru.valvonex.client.gcm.CastRemoteDevice;
import ru.valvonex.logging.L;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.BaseMediaAdapter;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlayerView;

/**
 * Адаптер для управления внешним
 * медиаплеером через Chromecast-плеер
 */
public class RemotePlayerAdapter extends BaseMediaAdapter implements CastRemoteDevice.PlayStateListener,
        CastRemoteDevice.RemoteDeviceErrorListener, RemoteMediaClient.ProgressListener {

    public final CastRemoteDevice mRemoteDevice;
    public MediaInfo mSelectedMedia;
    /**
     * Compared with MediaStatus.PLAYER_STATE_PLAYING in isPlayingInner; no method of this class
     * assigns it.
     */
    public int mPlayStateStatus; //Состояние плеера
    public volatile int mLastKnownPosition;
    public long mProgress; //Текущая позиция воспроизведения
    public RemoteDevice.SeekCompleteListener mSeekCompleteListener;

    public RemotePlayerAdapter(@NonNull Context context, @NonNull CastRemoteDevice remoteDevice,
            VideoCacheProvider videoCacheProvider, PlayerSettings playerSettings) {
        super(context, videoCacheProvider, playerSettings);
        // On success the base class seek completion runs, then progress takes the position the
        // device confirms; on failure progress rolls back to the last position handed out.
        final RemoteDevice.SeekCompleteListener seekCompleteListener = new RemoteDevice.SeekCompleteListener() {
            @Override
            public void success(int position) {
                processSeekComplete();
                mProgress = position;
            }

            @Override
            public void failure() {
                mProgress = mLastKnownPosition;
            }
        };
        mRemoteDevice = remoteDevice;
        // The listener is stored on the device, so a later adapter built for the same device
        // replaces it.
        remoteDevice.mSeekListener = seekCompleteListener;
    }

    @Override
    public String getTag() {
        return "RemotePlayerAdapter";
    }

    @Override
    public boolean initInner(Context context) {
        L.l5();
        return true;
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public boolean initPlayer(Context context) {
        L.l5();
        // The content id, as a decimal string, becomes the MediaInfo content id.
        final String url = String.valueOf(mContentId);
        final MediaInfo.Builder builder = new MediaInfo.Builder(url);
        JSONObject jsonObj = new JSONObject();
        // Добавим в кастомдату данные об аудио- и субтитрах
        try {
            jsonObj.put("audioTrack", mVideoUrl.localizationId);
            jsonObj.put("subtitleTrack", mVideoUrl.subtitlesId);
        } catch (Exception e) {
        }
        // The JSON goes to the receiver as the media's custom data; a failing put is swallowed and
        // whatever was added is still sent.
        builder.setCustomData(jsonObj);
        mSelectedMedia = builder.build();
        return true;
    }

    @Override
    public void uninitInner() {
        L.l5();
    }

    @Override
    public void startInner() {
        L.l5();
        // Restarts from the current mProgress, which makes startInner take the plain play() path
        // with no seek.
        startInner((int) mProgress);
    }

    @Override
    public void startInner(int startFrom) {
        L.l5(startFrom);
        final int pos = startFrom;
        // Example: with mProgress at 30000, startInner(45000) calls play(45000), while
        // startInner(30000) calls play() and resumes in place.
        if (mProgress != pos) {
            mRemoteDevice.play(pos);
        } else {
            mRemoteDevice.play();
        }
        mProgress = pos;
    }

    @Override
    public void afterPrepare() {
        setPositionToSeekAfterPrepareMs(-1);
    }

    @Override
    public boolean seekToInner(int pos) {
        L.l5(pos);
        // mProgress is updated before the device seeks, so position reads show the target at once;
        // the seek listener then confirms it or restores mLastKnownPosition.
        if (mLastKnownPosition != pos) {
            mProgress = pos;
            processSeekStart(pos);
            mRemoteDevice.seekTo(pos);
            return true;
        }

        return false;
    }

    @Override
    public boolean isReleased() {
        return mSelectedMedia == null;
    }

    @Override
    public void doneInner() {
        L.l5();
        // Local state is cleared before the device releases its media, so isReleased reports true
        // from here on.
        mLastKnownPosition = -1;
        mSelectedMedia = null;
        L.l5();
        mRemoteDevice.releaseMedia();
    }

    @Override
    public void pauseInner() {
        L.l5();
        mRemoteDevice.pause();
    }

    @Override
    public void startBufferingInner() {
    }

    @Override
    public void stopInner() {
        L.l5();
        mRemoteDevice.stop();
    }

    @Override
    public boolean isPlayingInner() {
        return mPlayStateStatus == MediaStatus.PLAYER_STATE_PLAYING;
    }


    @Override
    public int getCurrentPositionMsInner() {
        final int position = (int) mProgress;
        if (position >= 0) {
            mLastKnownPosition = position;
        }
        return mLastKnownPosition;
    }

    @Override
    public void setPlayerView(PlayerView surfaceHolder) {
    }

    @Override
    public DrmInitializer getDrmInitializer() {
        return null;
    }

    @Override
    public PlayerError prepare(int startFrom, Context context) {
        L.l5();
        // mSelectedMedia comes from initPlayer, so prepare must follow it; after doneInner the
        // value passed is null.
        mRemoteDevice.onPrepare(startFrom, mSelectedMedia);
        return null;
    }

    @Override
    public void onProgressUpdated(long progress, long duration) {
        // Duration arrives as a long in milliseconds and is cast to int; values past
        // Integer.MAX_VALUE, about 24.8 days, would wrap.
        mDuration = (int) duration;
        mProgress = progress;
    }
}
