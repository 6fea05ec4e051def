/*
 * Tracks playback position on a periodic tick and drives a loader overlay. resume starts a Ticker
 * thread whose listener enqueues handleTick on the session controller. handleTick shifts the
 * position into a three-slot history under mPositionsLock and passes it through fireOnTick to the
 * registered listeners, which include the current session controller. handleSeek enqueues an
 * action that seeds that history with the seek target and a skip count. The mLoading flag pairs
 * show and hide calls, while pause, resume and stopInner move mState and stop or restart the
 * ticker thread.
 */
package ru.valvonex.player.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.logging.L;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.Ticker;

/**
 * Class for loader lifecycle managing during playback process.
 * Records current state.
 */
public class PlaybackWatcher {
    /**
     * Raw list whose elements fireOnTick casts to Ticker.OnTickListener; copy-on-write lets
     * setSessionController change it while a tick walks a snapshot.
     */
    public final CopyOnWriteArrayList mTickListeners = new CopyOnWriteArrayList<>();
    /**
     * The compareAndSet calls on this flag make each guarded show or hide transition reach the
     * LoaderHandler only once.
     */
    public final AtomicBoolean mLoading = new AtomicBoolean();
    public volatile PlaybackInfoProvider mPlaybackInfoProvider;
    public volatile LoaderHandler mLoaderHandler;
    /**
     * Guards the three tick positions, the seek target and the skip count as one group, shared by
     * handleTick and the queued seek action.
     */
    public final Object mPositionsLock = new Object();
    public final LinkedList mWrongPosHistory = new LinkedList();
    public volatile PlaybackSessionController mSessionController = null;
    public Ticker mTicker = null;
    /**
     * One instance, reused for every enqueue.
     */
    public final Runnable mTickInnerRunnable = this::handleTick;
    public final PlaybackWatcherTickListener mOnTickListener = new PlaybackWatcherTickListener(this);
    public volatile boolean mIsBuffering;
    /**
     * Last three player positions, newest first; -1 until ticks fill them.
     */
    public volatile int mPositionOnTick0Ms = -1;
    public volatile int mPositionOnTick1Ms = -1;
    public volatile int mPositionOnTick2Ms = -1;
    public volatile int mSeekToPositionMs = -1;
    /**
     * Ticks still to absorb without firing: 3 after resuming an existing ticker, 2 after a seek.
     */
    public volatile int mCountSkipTick = 0;
    public boolean mLastIsBuffering = false;
    public boolean mLastIsStartBuffering = false;
    public boolean mLastIsStopBuffering = false;
    public long mLastFire = 0;
    // 0 - running, 1 - paused, 2 - stopped
    public int mState = 1;

    public interface LoaderHandler {
        void hideLoader();

        void showLoader();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaybackWatcherState {
    }

    public PlaybackWatcher(PlaybackInfoProvider provider, LoaderHandler loaderHandler) {
        mPlaybackInfoProvider = provider;
        mLoaderHandler = loaderHandler;
    }

    public final void fireOnTick(int positionOnTick0Ms, int watchPositionMs, boolean forceRewinded, boolean skipBuffering, boolean skipRewinded) {
        // Null entries are skipped.
        for (Ticker.OnTickListener listener : (CopyOnWriteArrayList<Ticker.OnTickListener>) mTickListeners) {
            if (listener != null) {
                listener.onTick(positionOnTick0Ms, watchPositionMs, forceRewinded, skipBuffering, skipRewinded);
            }
        }
    }

    /**
     * One tick on the session queue, while running: the player's position becomes tick 0 (the
     * older two move down), a pending seek ends once the position has moved off the last tick,
     * and the listeners get the position, whether a seek was pending, and the buffering state.
     * The ticks to skip after a resume or seek only shift the positions.
     */
    public final void handleTick() {
        final PlaybackInfoProvider provider = mPlaybackInfoProvider;
        // Ticks that arrive while paused or stopped, or with no provider, change nothing.
        if (mState != 0 || provider == null) {
            return;
        }
        final int positionMs = provider.getCurrentPositionMs();
        final boolean afterSeek;
        synchronized (mPositionsLock) {
            mPositionOnTick2Ms = mPositionOnTick1Ms;
            mPositionOnTick1Ms = mPositionOnTick0Ms;
            mPositionOnTick0Ms = positionMs;
            afterSeek = mSeekToPositionMs != -1;
            // Example: a seek to 5000 seeds every slot with 5000 and a skip count of 2. Ticks at
            // 5000 and 5200 only shift the slots, with the count at 2 and then 1. At 5400 the
            // count is 0 and 5400 differs from 5200, so the seek clears. afterSeek was read first,
            // so that tick still fires with forceRewinded true.
            if (afterSeek && mCountSkipTick == 0 && positionMs != mPositionOnTick1Ms) {
                mSeekToPositionMs = -1;
            }
        }
        if (mCountSkipTick > 0) {
            mCountSkipTick--;
            return;
        }
        mLastFire = System.currentTimeMillis();
        // The fifth argument carries the buffering state.
        fireOnTick(mPositionOnTick0Ms, positionMs, afterSeek, false, mIsBuffering);
    }

    /**
     * Called on the session queue after its own tick handling: once the position moves while the
     * loader is up, playback is under way and the loader goes.
     */
    public final void handleOnTick() {
        // Hides only when the position moved between the last two ticks, no buffering is flagged,
        // and the loader flag was set.
        if (mPositionOnTick0Ms != mPositionOnTick1Ms && !mIsBuffering && mLoading.compareAndSet(true, false)) {
            final LoaderHandler loaderHandler = mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.hideLoader();
            }
        }
    }

    /**
     * The player started preparing: the loader shows until it is prepared or playback moves.
     */
    public final void handlePreparing() {
        L.l5();
        if (mLoading.compareAndSet(false, true)) {
            final LoaderHandler loaderHandler = mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.showLoader();
            }
        }
    }

    /**
     * The player is prepared: the preparing loader goes.
     */
    public final void handleOnPrepared() {
        L.l5();
        if (mLoading.compareAndSet(true, false)) {
            final LoaderHandler loaderHandler = mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.hideLoader();
            }
        }
    }

    /**
     * Shows the loader (an ad that is loading); the next move of the position or hideLoader
     * removes it.
     */
    public final void showLoader() {
        mLoading.set(true);
        final LoaderHandler loaderHandler = mLoaderHandler;
        if (loaderHandler != null) {
            loaderHandler.showLoader();
        }
    }

    /**
     * Hides the loader (an ad started playing).
     */
    public final void hideLoader() {
        mLoading.set(false);
        final LoaderHandler loaderHandler = mLoaderHandler;
        if (loaderHandler != null) {
            loaderHandler.hideLoader();
        }
    }

    public final void handleSeek(int positionMs) {
        L.l5();
        if (mLoading.compareAndSet(true, false)) {
            LoaderHandler loaderHandler = mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.hideLoader();
            }
            // When the loader was up, listeners get an immediate tick with the seek position
            // before the seek action is queued.
            fireOnTick(0, positionMs, false, false, false);
        }
        PlaybackSessionController sessionController = mSessionController;
        if (sessionController != null) {
            // Queued so the position reset goes through the same controller queue as handleTick;
            // classId 0 selects the seek action.
            sessionController.enque(new PlaybackWatcherAction(this, sessionController, positionMs, 0));
        }
    }

    public final void pause() {
        L.l5();
        mState = 1;
        mSeekToPositionMs = -1;
        // The ticker is kept, but its thread is interrupted and forgotten so resume can start a
        // new one on it; the loading flag is cleared without calling the handler.
        Ticker ticker = mTicker;
        if (ticker != null) {
            Thread thread = ticker.mThread;
            ticker.mThread = null;
            if (thread != null) {
                thread.interrupt();
            }
            mLoading.set(false);
        }
        if (mIsBuffering) {
            L.l5();
            mIsBuffering = false;
            LoaderHandler loaderHandler = mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.hideLoader();
            }
        }
    }

    public final void resume() {
        L.l5();
        mState = 0;
        mSeekToPositionMs = -1;
        // No ticker yet, or stopInner dropped it: a fresh one is built.
        if (mTicker == null) {
            stopInner();
            mTicker = new Ticker(mOnTickListener);
            // stopInner set mState to 2 and cleared the seek, so both are set again here.
            mState = 0;
            mSeekToPositionMs = -1;
            Ticker ticker = mTicker;
            if (ticker.mThread == null) {
                Thread thread = new NamedThreadFactory("Ticker").newThread(ticker);
                thread.start();
                // The thread is recorded only if the ticker field is still empty after start.
                if (ticker.mThread == null) {
                    ticker.mThread = (NamedThreadFactory.NamedThread) thread;
                }
            }
        } else {
            // Resuming a paused ticker: the first three ticks only refresh the position history.
            mCountSkipTick = 3;
            Ticker ticker = mTicker;
            // pause left mThread null, so a new thread runs the same ticker.
            if (ticker.mThread == null) {
                Thread thread = new NamedThreadFactory("Ticker").newThread(ticker);
                thread.start();
                if (ticker.mThread == null) {
                    ticker.mThread = (NamedThreadFactory.NamedThread) thread;
                }
            }
        }
    }

    public final void setSessionController(PlaybackSessionController sessionController) {
        // The identity check stops a controller being added twice; removing the old one, even
        // null, only drops it from the listeners.
        if (mSessionController != sessionController) {
            mTickListeners.remove(mSessionController);
            mSessionController = sessionController;
            if (mSessionController != null) {
                mTickListeners.add(mSessionController);
            }
        }
    }

    public final void stopInner() {
        Ticker ticker = mTicker;
        if (ticker != null) {
            Thread thread = ticker.mThread;
            ticker.mThread = null;
            if (thread != null) {
                thread.interrupt();
            }
            // With the listener detached and the ticker dropped, the next resume builds a new
            // ticker instead of restarting this one.
            ticker.mOnTickListener = null;
            mTicker = null;
            mLoading.set(false);
        }
        mState = 2;
        mSeekToPositionMs = -1;
        mLastIsBuffering = false;
        mLastIsStartBuffering = false;
        mLastIsStopBuffering = false;
        mLastFire = 0;
        mCountSkipTick = 0;
    }
}
