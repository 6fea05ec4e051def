/*
 * Drives playback on a DIAL device through the BaseMediaAdapter lifecycle. prepare records the
 * content id on the device and asks its smart-TV API to play from a start position in whole
 * seconds. start and pause send the same pause/resume RPC through launchLast. Nothing in this
 * class reads position back from the device, so position lives in mProgress, set by start and seek
 * calls, and getCurrentPositionMsInner mirrors it into mLastKnownPosition. Each device call is
 * skipped when getDialSmartTvApi returns null.
 */
package ru.valvonex.client.gcm.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.valvonex.client.dial.DialSmartTVApi;
import ru.valvonex.client.gcm.DialRemoteDevice;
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
 * DIAL-медиаплеером через DIAL-устройство
 */
public class DialPlayerAdapter extends BaseMediaAdapter {

    public final DialRemoteDevice mRemoteDevice;
    /**
     * Last non-negative position handed out, or -1 after doneInner; volatile so a write on one
     * thread is seen by readers on another.
     */
    public volatile int mLastKnownPosition;
    public long mProgress; //Текущая позиция воспроизведения

    public DialPlayerAdapter(@NonNull Context context, @NonNull DialRemoteDevice remoteDevice, VideoCacheProvider videoCacheProvider, PlayerSettings playerSettings) {
        super(context, videoCacheProvider, playerSettings);
        mRemoteDevice = remoteDevice;
        // Слушатель перемотки создаётся, но устройству не передаётся
        new RemoteDevice.SeekCompleteListener() {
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

    }

    @Override
    public String getTag() {
        return "DialPlayerAdapter";
    }

    @Override
    public boolean initInner(Context context) {
        L.l5();
        return true;
    }

    @Override
    public boolean initPlayer(Context context) {
        L.l5();
        return true;
    }

    @Override
    public void uninitInner() {
        L.l5();
    }

    @Override
    public void startInner() {
        L.l5();
        // The no-argument start always asks for position 0.
        startInner(0);
    }

    @Override
    public void startInner(int startFrom) {
        L.l5(startFrom);
        final int pos = startFrom;
        // The RPC is sent only when the requested position differs from mProgress: with mProgress
        // at 0, startInner(0) sends nothing, while startInner(5000) sends the toggle and sets
        // mProgress to 5000.
        if (mProgress != pos) {
            final DialSmartTVApi dialSmartTvApi = mRemoteDevice.getMDevice().getDialSmartTvApi();
            if (dialSmartTvApi != null) {
                dialSmartTvApi.launchLast("{\"action\":\"pause_resume\",\"type\":\"rpc\"}", true);
            }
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
        // Equality is checked against mLastKnownPosition, not mProgress; no command reaches the
        // device, and only local progress and the base class seek-start handling change.
        if (mLastKnownPosition != pos) {
            mProgress = pos;
            processSeekStart(pos);
            return true;
        }

        return false;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public void doneInner() {
        L.l5();
        // Resetting to -1 keeps the following seek to mDuration from being skipped by
        // seekToInner's equality test.
        mLastKnownPosition = -1;
        seekToInner(mDuration);
    }

    @Override
    public void pauseInner() {
        L.l5();
        final DialSmartTVApi dialSmartTvApi = mRemoteDevice.getMDevice().getDialSmartTvApi();
        if (dialSmartTvApi != null) {
            dialSmartTvApi.launchLast("{\"action\":\"pause_resume\",\"type\":\"rpc\"}", true);
        }
    }

    @Override
    public void startBufferingInner() {
    }

    @Override
    public void stopInner() {
        L.l5();
    }

    @Override
    public boolean isPlayingInner() {
        return true;
    }

    @Override
    public int getCurrentPositionMsInner() {
        // A negative mProgress leaves the previous known position in place, so callers get the
        // last good value instead of a negative one.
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
        mRemoteDevice.setContentId(mContentId);
        final int contentId = mContentId;
        final DialSmartTVApi dialSmartTvApi = mRemoteDevice.getMDevice().getDialSmartTvApi();
        if (dialSmartTvApi != null) {
            // startFrom is in milliseconds and integer division truncates to seconds: 12500
            // becomes 12.
            dialSmartTvApi.play(contentId, startFrom / 1000);
        }
        return null;
    }
}
