/*
 * Counts seconds of waiting on the main thread: the runnable increments a counter and passes it,
 * with the player, to the listener. It then reposts itself every 1000 ms until mStop is set.
 */
package ru.valvonex.player.session;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.player.adapter.MediaPlayerProxy;
import ru.valvonex.utils.ThreadUtils;

public class VideoWaitTimer {
    public final Handler mVideoWaitHandler;
    public volatile OnVideoWaitListener mOnVideoWaitLister;
    public volatile MediaPlayerProxy mMediaPlayer;
    public volatile boolean mStop = false;
    public final AtomicInteger mAtomicInteger = new AtomicInteger();
    public final Runnable mRunnable = new Runnable() {
        @Override
        public final void run() {
            // Setting mStop ends the chain at the next run; a post already queued still runs but
            // does nothing.
            if (!mStop) {
                int incrementAndGet = mAtomicInteger.incrementAndGet();
                // The volatile fields are read once into locals so the check and the call see the
                // same values. The repost happens even when either one is null, so the count keeps
                // rising.
                final OnVideoWaitListener onVideoWaitLister = mOnVideoWaitLister;
                final MediaPlayerProxy mediaPlayerProxy = mMediaPlayer;
                if (incrementAndGet >= 0 && onVideoWaitLister != null && mediaPlayerProxy != null) {

                    onVideoWaitLister.onVideoWait(incrementAndGet, mediaPlayerProxy);
                }
                mVideoWaitHandler.postDelayed(this, 1000L);
            }
        }
    };

    public interface OnVideoWaitListener {
        void onVideoWait(int i, MediaPlayerProxy mediaPlayerProxy);
    }

    public VideoWaitTimer(MediaPlayerProxy mediaPlayerProxy, OnVideoWaitListener onVideoWaitLister) {
        mMediaPlayer = mediaPlayerProxy;
        mOnVideoWaitLister = onVideoWaitLister;
        mVideoWaitHandler = ThreadUtils.getMainThreadHandler();
    }
}
