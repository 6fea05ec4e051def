/*
 * Tracks one playback session's lifecycle and reports each transition, buffering change and
 * periodic heartbeat as a notify request. Most public calls enqueue work on a single-thread
 * command executor, so their effects run one at a time in call order. Lifecycle transitions take
 * mLock. mHeartbeatEvent is the monitor the heartbeat thread waits on and that transitions notify.
 * notifyInner numbers each event under mLock, takes a snapshot of the values to send and posts the
 * request to a separate single-thread notify executor. Requests are therefore queued in sequence
 * order without blocking the command thread.
 */
package ru.valvonex.player.vigo;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.valvonex.models.vigo.VigoEventType;
import ru.valvonex.models.vigo.VigoQuality;
import ru.valvonex.player.adapter.MediaPositionProvider;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;

public class RealVigoPlaybackSession implements VigoPlaybackSession {
    public final int mId;
    public final MediaPositionProvider mPositionProvider;
    public final VigoQuality mQuality;

    /**
     * Requests get their own thread, separate from commands, so a slow request does not hold up
     * the next transition.
     */
    public final Executor mNotifyExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("vigo session notify executor").slow());
    public final Executor mCommandExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("vigo session command executor").slow());

    /**
     * Guards mState, mPlaybackState and the numbering of events. It is held while an event is
     * numbered and queued.
     */
    public final Object mLock = new Object();
    /**
     * Used only as a monitor: the heartbeat thread waits on it, and transitions call notifyAll on
     * it to end that wait early.
     */
    public final Object mHeartbeatEvent = new Object();

    // 1 - not started, 2 - started, 3 - stopped
    public volatile int mState = 1;
    public volatile int mSequence = 0;
    public volatile int mBufferPercentage = 0;
    // 1 - idle, 2 - playing, 3 - paused
    public volatile int mPlaybackState = 1;
    public volatile boolean mIsBuffering = false;
    public volatile int mBufferingCount = 0;
    /**
     * -1 means no buffering start is recorded. endBuffering sets it back to -1 after reporting a
     * duration.
     */
    public volatile long mLastBufferingStartTime = -1;

    /**
     * The thread is created unstarted along with the session. Only playInner starts it, on the
     * first play, and once the session stops it is never restarted.
     */
    public final Thread mHeartbeatThread = new NamedThreadFactory("vigo_heart").slow()
            .newThread(() -> {
                       final int length = 30;
                       final int delta = 15;
                       final int timeout = 1;
                       while (!Thread.currentThread().isInterrupted()) {
                           int counter = 0;
                           while (counter < length && !Thread.currentThread().isInterrupted()) {
                               synchronized (mHeartbeatEvent) {
                                   int waitTimeout = timeout;
                                   try {
                                       // When not playing, the thread waits 1 ms once, and counter
                                       // becomes 1, which ends this loop.
                                       while (mPlaybackState != 2 && !Thread.currentThread().isInterrupted() && waitTimeout > 0) {
                                           mHeartbeatEvent.wait(waitTimeout);
                                           counter++;
                                           waitTimeout = timeout - counter;
                                       }
                                       // Checked after the short wait, so a session that is no
                                       // longer started exits before the long wait.
                                       if (mState != 2) {
                                           return;
                                       }
                                       // While playing, counter is 0 and the wait is max(30,
                                       // 15)*1000 - 0 = 30000 ms. After the short wait, counter is
                                       // 1 and the wait is max(29, 15)*1000 - 1000 = 28000 ms. A
                                       // notifyAll ends this wait early. Either way counter
                                       // becomes 30, and the round ends in a heartbeat unless
                                       // mState has left 2.
                                       mHeartbeatEvent.wait(Math.max(length - counter, delta) * 1000 - counter * 1000);
                                       counter = length;
                                   } catch (final InterruptedException ex) {
                                       return;
                                   }
                               }
                           }
                           if (mState != 2) {
                               return;
                           }
                           sendHeartbeat();
                       }
                   }
            );

    public RealVigoPlaybackSession(final int id, final MediaPositionProvider positionProvider, final VigoQuality quality) {
        Assert.assertTrue(id >= 1);
        Assert.assertNotNull(positionProvider);
        Assert.assertNotNull(quality);
        mId = id;
        mPositionProvider = positionProvider;
        mQuality = quality;
    }

    @Override
    public void play(final int videoPositionMs) {
        // Enqueued rather than run inline, so it is ordered behind any earlier command.
        mCommandExecutor.execute(new RealVigoPlaybackCommand(this, videoPositionMs, 0));
    }

    @Override
    public void play() {
        // The position is read inside playInner when the command runs, not at call time.
        mCommandExecutor.execute(() -> playInner(null));
    }

    /**
     * The play transition shared by play() and a queued play command; it runs on the command
     * executor. A null position is read from the provider once the transition is done.
     */
    final void playInner(final Integer videoPositionMs) {
        synchronized (mLock) {
            if (mState == 3) {
                Log.w("VIGO", "Session is already stopped!");
                return;
            }
            start();
            // Only play starts the thread, under mLock, so this stays valid for the whole block.
            final boolean isNew = mHeartbeatThread.getState() == Thread.State.NEW;
            // If already playing and the heartbeat thread is running, a repeated play sends
            // nothing.
            if (mPlaybackState == 2 && !isNew) {
                return;
            }
            // Leaving pause sends RESUME and only wakes the heartbeat thread. Otherwise PLAY is
            // sent. The first play starts the thread; a Thread can only be started once.
            final boolean isContinue = mPlaybackState == 3 && !isNew;
            mPlaybackState = 2;
            if (!isNew) {
                synchronized (mHeartbeatEvent) {
                    mHeartbeatEvent.notifyAll();
                }
            } else {
                mHeartbeatThread.start();
            }
            final int ms = videoPositionMs != null ? videoPositionMs
                    : (mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1);
            notifyInner(isContinue ? VigoEventType.RESUME : VigoEventType.PLAY, ms, null, null);
        }
    }

    @Override
    public void pause(final int videoPositionMs) {
        mCommandExecutor.execute(new RealVigoPlaybackCommand(this, videoPositionMs, 1));
    }

    @Override
    public void resume() {
        // Sends RESUME only if not already playing. It wakes an existing heartbeat wait but never
        // starts the heartbeat thread, which only playInner does.
        mCommandExecutor.execute(() -> {
            synchronized (mLock) {
                start();
                if (mPlaybackState == 2) {
                    return;
                }
                mPlaybackState = 2;
                synchronized (mHeartbeatEvent) {
                    mHeartbeatEvent.notifyAll();
                }
                final int ms = mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1;
                notifyInner(VigoEventType.RESUME, ms, null, null);
            }
        });
    }

    @Override
    public void setBufferPercentage(final int percent) {
        // Only stored; no request is sent. The next notifyInner picks up this value.
        mBufferPercentage = percent;
    }

    @Override
    public void seekTo(final int videoPositionMs) {
        mCommandExecutor.execute(new RealVigoPlaybackCommand(this, videoPositionMs, 2));
    }

    @Override
    public void stop() {
        mCommandExecutor.execute(() -> {
            synchronized (mLock) {
                if (mState == 1) {
                    Log.w("VIGO", "Session is already stopped!");
                } else if (mState == 2) {
                    mState = 3;
                    mPlaybackState = 1;
                    mHeartbeatThread.interrupt();
                    synchronized (mHeartbeatEvent) {
                        mHeartbeatEvent.notifyAll();
                    }
                    // The position is read when the stop runs on the command thread. stop(int)
                    // uses the position the caller passed instead.
                    final int ms = mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1;
                    notifyInner(VigoEventType.STOP, ms, null, null);
                }
            }
        });
    }

    @Override
    public void stop(final int videoPositionMs) {
        mCommandExecutor.execute(new RealVigoPlaybackCommand(this, videoPositionMs, 3));
    }

    /**
     * Moves a session that was never started (1) to started (2) with playback idle. A started
     * session is left as it is, and a stopped one only logs. Callers already holding mLock can
     * call it because Java monitors are reentrant.
     */
    public final void start() {
        synchronized (mLock) {
            if (mState == 3) {
                Log.w("VIGO", "Session is already stopped!");
            } else if (mState == 1) {
                mState = 2;
                mPlaybackState = 1;
            }
        }
    }

    @Override
    public void startBuffering() {
        mCommandExecutor.execute(() -> {
            // A start while already buffering is ignored, so each buffering episode is counted
            // once. The new count is sent with BUF_START.
            if (!mIsBuffering) {
                mIsBuffering = true;
                mLastBufferingStartTime = SystemClock.elapsedRealtime();
                mBufferingCount++;

                final int ms = mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1;
                notifyInner(VigoEventType.BUF_START, ms, mBufferingCount, null);
            }
        });
    }

    @Override
    public void endBuffering() {
        mCommandExecutor.execute(() -> {
            if (mIsBuffering) {
                mIsBuffering = false;

                final int ms = mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1;
                long lastBufferingTime = -1;
                if (mLastBufferingStartTime != -1) {
                    // Whole seconds, truncated: a 2500 ms stall reports 2.
                    lastBufferingTime = (SystemClock.elapsedRealtime() - mLastBufferingStartTime) / 1000; // in sec
                    notifyInner(VigoEventType.BUF_END, ms, mBufferingCount, lastBufferingTime);
                    mLastBufferingStartTime = -1;
                } else {
                    // With no recorded start time, BUF_END is sent without a duration.
                    notifyInner(VigoEventType.BUF_END, ms, mBufferingCount, null);
                }
            }
        });
    }

    private void sendHeartbeat() {
        final int ms = mPositionProvider != null ? mPositionProvider.getCurrentPositionMs() : -1;
        notifyInner(VigoEventType.HEARTBEAT, ms, null, null);
    }

    // a negative position means the current position of the provider
    public final void notifyInner(final VigoEventType eventType, final int videoPositionMs,
                             final Integer bufferingCount, final Long lastBufferingTime) {
        synchronized (mLock) {
            // Numbering and queueing both happen under mLock, so sequence order matches the
            // submission order on the single-thread notify executor.
            final int sequence = ++mSequence;
            // Duration and position are converted from milliseconds to seconds, e.g. 90500 ms
            // becomes 90.5.
            final float duration = mPositionProvider.getDurationMs() / 1000f;
            final float position = ((videoPositionMs >= 0) ? videoPositionMs : mPositionProvider.getCurrentPositionMs()) / 1000f;
            // These values are read now, so later changes to the fields do not affect this
            // request.
            final int bufferPercentage = mBufferPercentage;
            final boolean isBuffering = mIsBuffering;
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(final Void... params) {
                    try {
                        VigoRequester.requestNotify(mId, sequence, mQuality, null, duration, position, eventType,
                                bufferPercentage, isBuffering, bufferingCount, lastBufferingTime);
                    } catch (Exception ex) {
                        // A failed request is printed and dropped. It is not retried, and the
                        // session state is not affected.
                        ex.printStackTrace();
                    }
                    return null;
                }

            }.executeOnExecutor(mNotifyExecutor);
        }
    }
}
