/*
 * Runs a position-carrying command on a BaseMediaAdapter: classId 0 seeks to value, 1 selects
 * subtitles by value, and any other value starts playback at value. When the adapter is released
 * or not yet prepared, seek and start store the position through setPositionToSeekAfterPrepareMs
 * instead of acting on it.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.logging.L;

public final /* synthetic */ class PositionCommand implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ int value;

    public /* synthetic */ PositionCommand(BaseMediaAdapter baseMediaAdapter, int value, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        int i = this.value;
        switch (this.classId) {
            case 0:
                // A negative seek position is ignored; nothing is stored or sought.
                if (i < 0) {
                    baseMediaAdapter.getClass();
                } else {
                    synchronized (baseMediaAdapter.mLock) {
                        if (!baseMediaAdapter.isReleased() && baseMediaAdapter.mIsPrepared) {
                            // processSeekStart runs only when seekToInner reports success.
                            if (baseMediaAdapter.seekToInner(i)) {
                                baseMediaAdapter.processSeekStart(i);
                            }
                        } else {
                            baseMediaAdapter.setPositionToSeekAfterPrepareMs(i);
                        }
                    }
                }
                return;
            case 1:
                baseMediaAdapter.selectSubtitlesInner(i);
                return;
            default:
                baseMediaAdapter.getClass();
                // Start clamps a negative position to zero, so -500 starts at 0.
                if (i < 0) {
                    i = 0;
                }
                if (baseMediaAdapter.isReleased() || !baseMediaAdapter.mIsPrepared) {
                    L.l4(Boolean.TRUE);
                    baseMediaAdapter.mNeedToStartAfterPrepare = true;
                    baseMediaAdapter.setPositionToSeekAfterPrepareMs(i);
                } else {
                    L.l4();
                    L.l4(Boolean.FALSE);
                    baseMediaAdapter.mNeedToStartAfterPrepare = false;
                    // On a ready adapter any stored position is cleared with -1; playback then
                    // starts at i if idle, or seeks to i if already playing.
                    baseMediaAdapter.setPositionToSeekAfterPrepareMs(-1);
                    if (!baseMediaAdapter.isPlayingInner()) {
                        baseMediaAdapter.startInner(i);
                    } else {
                        baseMediaAdapter.seekToInner(i);
                    }
                }
                return;
        }
    }
}
