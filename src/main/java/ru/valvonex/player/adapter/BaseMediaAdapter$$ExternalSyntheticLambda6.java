package ru.valvonex.player.adapter;

import ru.valvonex.player.session.PlaybackInfoProvider;

public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda6 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ PlaybackListener f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ boolean f$3;

    public /* synthetic */ BaseMediaAdapter$$ExternalSyntheticLambda6(Object obj, PlaybackListener playbackListener, int i, boolean z, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = playbackListener;
        this.f$2 = i;
        this.f$3 = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            // onStop is delivered only to the listener that is still current.
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) obj;
                PlaybackListener playbackListener = this.f$1;
                int i = this.f$2;
                boolean z = this.f$3;
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onStop(i, z);
                    return;
                }
                return;
            default:
                // f$0 is the controller whose playback listener posted the stop.
                MediaAdapterController mediaAdapterController = (MediaAdapterController) obj;
                PlaybackListener playbackListener2 = this.f$1;
                int i2 = this.f$2;
                boolean z2 = this.f$3;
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
