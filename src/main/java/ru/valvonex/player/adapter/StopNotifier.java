package ru.valvonex.player.adapter;

import ru.valvonex.player.session.PlaybackInfoProvider;

public final /* synthetic */ class StopNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ PlaybackListener listener;
    public final /* synthetic */ int time;
    public final /* synthetic */ boolean forStoppingSession;

    public /* synthetic */ StopNotifier(Object obj, PlaybackListener playbackListener, int i, boolean z, int i2) {
        this.classId = i2;
        this.owner = obj;
        this.listener = playbackListener;
        this.time = i;
        this.forStoppingSession = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.owner;
        switch (this.classId) {
            // onStop is delivered only to the listener that is still current.
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) obj;
                PlaybackListener playbackListener = this.listener;
                int i = this.time;
                boolean z = this.forStoppingSession;
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onStop(i, z);
                    return;
                }
                return;
            default:
                // owner is the controller whose playback listener posted the stop.
                MediaAdapterController mediaAdapterController = (MediaAdapterController) obj;
                PlaybackListener playbackListener2 = this.listener;
                int i2 = this.time;
                boolean z2 = this.forStoppingSession;
                // Stale listeners are ignored. The state is set to STOPPED before the proxy
                // listener is notified.
                if (playbackListener2 == mediaAdapterController.mPlaybackListener) {
                    mediaAdapterController.setState(PlaybackInfoProvider.PlaybackState.STOPPED);
                    PlaybackListener playbackListener3 = mediaAdapterController.mProxyPlaybackListener;
                    // Without a proxy listener, only the state change happens.
                    if (playbackListener3 == null || playbackListener3 != mediaAdapterController.mProxyPlaybackListener) {
                        return;
                    }
                    playbackListener3.onStop(i2, z2);
                    return;
                }
                return;
        }
    }
}
