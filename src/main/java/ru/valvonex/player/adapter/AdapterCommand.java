/*
 * Runs one BaseMediaAdapter operation chosen by classId: 0 destroys, 1 calls done(false), 2
 * starts, 3 pauses, 4 starts buffering, and any other value completes preparation. Start, pause
 * and the prepare step all read or write the adapter's mIsPrepared and mNeedToStartAfterPrepare. A
 * start that arrives before preparation is therefore kept as a flag rather than acted on.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.logging.L;

public final /* synthetic */ class AdapterCommand implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;

    public /* synthetic */ AdapterCommand(BaseMediaAdapter baseMediaAdapter, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        switch (this.classId) {
            case 0:
                baseMediaAdapter.destroyInner();
                return;
            case 1:
                baseMediaAdapter.getClass();
                L.l5();
                baseMediaAdapter.done(false);
                return;
            case 2:
                synchronized (baseMediaAdapter.mLock) {
                    // A released or not yet prepared adapter cannot start, so the request is only
                    // recorded in mNeedToStartAfterPrepare.
                    if (baseMediaAdapter.isReleased() || !baseMediaAdapter.mIsPrepared) {
                        L.l4(Boolean.TRUE);
                        baseMediaAdapter.mNeedToStartAfterPrepare = true;
                    } else {
                        L.l4();
                        L.l4(Boolean.FALSE);
                        baseMediaAdapter.mNeedToStartAfterPrepare = false;
                        // Skips startInner when already playing, so repeated start commands do not
                        // start twice.
                        if (!baseMediaAdapter.isPlayingInner()) {
                            baseMediaAdapter.startInner();
                        }
                    }
                }
                return;
            case 3:
                baseMediaAdapter.getClass();
                L.l4();
                L.l4(Boolean.FALSE);
                // The pending-start flag is cleared before the readiness check, so a pause sent
                // before prepare cancels an earlier start request even though nothing is paused.
                baseMediaAdapter.mNeedToStartAfterPrepare = false;
                if (baseMediaAdapter.isReleased() || !baseMediaAdapter.mIsPrepared) {
                    return;
                }
                if (baseMediaAdapter.isPlayingInner()) {
                    baseMediaAdapter.pauseInner();
                    baseMediaAdapter.processPause();
                }
                return;
            case 4:
                baseMediaAdapter.startBufferingInner();
                return;
            default:
                L.l4(Boolean.valueOf(baseMediaAdapter.isReleased()));
                synchronized (baseMediaAdapter.mLock) {
                    // A released adapter ignores the prepared event: no listener is notified and
                    // the flags stay as they were.
                    if (!baseMediaAdapter.isReleased()) {
                        OnPreparedListener onPreparedListener = baseMediaAdapter.mOnPreparedListener;
                        L.l5(onPreparedListener);
                        if (onPreparedListener != null) {
                            // The listener is not called here but queued under the tag
                            // notifyPrepared.
                            baseMediaAdapter.enque(new AdapterCallbackRunnable(baseMediaAdapter, onPreparedListener, 5), "notifyPrepared");
                        } else {
                            L.l4("OnPreparedListener listener is null");
                        }
                        baseMediaAdapter.mIsStarting = false;
                        // mIsPrepared is set before afterPrepare runs, both still under mLock.
                        baseMediaAdapter.mIsPrepared = true;
                        baseMediaAdapter.afterPrepare();
                    }
                }
                L.l5(baseMediaAdapter.getTag(), "onPrepared");
                return;
        }
    }
}
