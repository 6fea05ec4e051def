/*
 * Delivers a stop event carrying time and forStoppingSession, with classId choosing the receiver:
 * 0 notifies an adapter's playback listener, and any other value updates a controller. Either way
 * the event is dropped unless the listener captured when it was posted is still the owner's
 * current playback listener.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.player.session.PlaybackInfoProvider;

public final /* synthetic */ class StopNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object owner;
    /**
     * The listener captured when the task was created, checked against the owner's current one
     * before use.
     */
    public final /* synthetic */ PlaybackListener listener;
    public final /* synthetic */ int time;
    public final /* synthetic */ boolean forStoppingSession;

    public /* synthetic */ StopNotifier(Object owner, PlaybackListener playbackListener, int time, boolean forStoppingSession, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.listener = playbackListener;
        this.time = time;
        this.forStoppingSession = forStoppingSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.owner;
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) obj;
                PlaybackListener playbackListener = this.listener;
                // Compared by identity, so a listener replaced after posting gets no stale stop.
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onStop(this.time, this.forStoppingSession);
                    return;
                }
                return;
            default:
                // owner is the controller whose playback listener posted the stop.
                MediaAdapterController mediaAdapterController = (MediaAdapterController) obj;
                PlaybackListener playbackListener2 = this.listener;
                if (playbackListener2 == mediaAdapterController.mPlaybackListener) {
                    // The controller becomes STOPPED even when no proxy listener is set; a set
                    // proxy then receives the same time and flag.
                    mediaAdapterController.setState(PlaybackInfoProvider.PlaybackState.STOPPED);
                    PlaybackListener playbackListener3 = mediaAdapterController.mProxyPlaybackListener;
                    if (playbackListener3 == null || playbackListener3 != mediaAdapterController.mProxyPlaybackListener) {
                        return;
                    }
                    playbackListener3.onStop(this.time, this.forStoppingSession);
                    return;
                }
                return;
        }
    }
}
