/*
 * Carries one deferred BaseMediaAdapter action as a Runnable, built from an adapter, an argument
 * and an int. With classId 0 it forwards the int to an OnBufferingUpdateListener, but only while
 * that listener is still the adapter's registered one. Otherwise it copies a PlayerContentData and
 * a seek position into the adapter. If a message handler exists, the URL is non-empty and
 * initInner succeeds, it pauses other music playback, replaces any live player under mLock and
 * begins preparation. Every other outcome clears the content fields and uninitialises the adapter.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.utils.Assert;

/**
 * Runnable whose job is chosen by classId. 0 delivers a buffering update to a listener; any
 * other value loads new content into the adapter and starts preparing it.
 */
public final /* synthetic */ class AdapterUpdateRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ Object argument;
    public final /* synthetic */ int value;

    public /* synthetic */ AdapterUpdateRunnable(BaseMediaAdapter baseMediaAdapter, Object argument, int value, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
        this.argument = argument;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0: {
                BaseMediaAdapter baseMediaAdapter = this.adapter;
                OnBufferingUpdateListener onBufferingUpdateListener = (OnBufferingUpdateListener) this.argument;
                int i = this.value;
                // Identity check: if the listener was replaced or cleared after this runnable was
                // built, the stale update is dropped silently.
                if (onBufferingUpdateListener == baseMediaAdapter.mOnBufferingUpdateListener) {
                    boolean isPlaying = baseMediaAdapter.isPlaying();
                    // The middle argument is always null here, and the playing state is read at
                    // delivery time rather than when the runnable was built.
                    onBufferingUpdateListener.onBufferingUpdate(i, null, isPlaying);
                    return;
                }
                return;
            }
            default: {
                BaseMediaAdapter adapter = this.adapter;
                PlayerContentData playerContentData = (PlayerContentData) this.argument;
                int positionMs = this.value;
                L.l4(new Object[]{playerContentData});
                adapter.mContentId = playerContentData.contentId;
                adapter.mMediaFile = playerContentData.file;
                adapter.mVideoUrl = playerContentData.url;
                adapter.mSelectedSubtitle = playerContentData.selectedSubtitle;
                adapter.mSubtitles = playerContentData.subtitles;
                // Stored so the position can be applied once preparation finishes; the content
                // fields above are set before any check, so the reset path below overwrites them.
                adapter.mPositionToSeekAfterPrepareMs = positionMs;
                // Without a message handler nothing is prepared, and control drops to the reset
                // path at the end.
                if (adapter.mMessageHandler != null) {
                    VideoUrl videoUrl = adapter.mVideoUrl;
                    L.l4(new Object[]{videoUrl});
                    if (videoUrl != null && !TextUtils.isEmpty(videoUrl.url)) {
                        Assert.assertNotNull(adapter.mMessageHandler);
                        if (adapter.initInner(adapter.mContext)) {
                            Context context = adapter.mContext;
                            VideoUrl currentVideoUrl = adapter.mVideoUrl;
                            L.l4(new Object[]{currentVideoUrl});
                            // The URL is checked again after initInner; if it fails, control also
                            // falls through to the reset path.
                            if (currentVideoUrl != null && !TextUtils.isEmpty(currentVideoUrl.url)) {
                                L.l4();
                                L.l4(Boolean.FALSE);
                                adapter.mNeedToStartAfterPrepare = false;
                                Assert.assertNotNull(context);
                                // Standard Android music-service broadcast that asks music players
                                // to pause before this adapter takes over audio.
                                context.sendBroadcast(new Intent("com.android.music.musicservicecommand").putExtra("command", "pause"));
                                // Taken so that the MediaPlayer callbacks, which also lock mLock,
                                // cannot run against a half-replaced player.
                                synchronized (adapter.mLock) {
                                    if (!adapter.isReleased()) {
                                        // Tears down the current player first, so only one player
                                        // exists per adapter.
                                        adapter.done(true);
                                    }
                                    // Raised before initPlayer and lowered again only when
                                    // initPlayer fails; on success it stays set while preparation
                                    // begins.
                                    adapter.mIsStarting = true;
                                    Assert.assertNotNull(adapter.mMessageHandler);
                                    if (!adapter.initPlayer(context)) {
                                        adapter.mIsStarting = false;
                                        return;
                                    }
                                    Assert.assertTrue(!adapter.isReleased());
                                    adapter.afterInitPlayer();
                                    adapter.prepareInner(context);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reset path, reached when there is no handler, the URL is null or empty, or
                // initInner returned false.
                L.l4();
                adapter.mContentId = 0;
                adapter.mMediaFile = null;
                adapter.mVideoUrl = null;
                adapter.mSubtitles = null;
                adapter.mSelectedSubtitle = -1;
                adapter.uninitInner();
                // done(true) runs here even when no player was ever created.
                adapter.done(true);
                return;
            }
        }
    }
}
