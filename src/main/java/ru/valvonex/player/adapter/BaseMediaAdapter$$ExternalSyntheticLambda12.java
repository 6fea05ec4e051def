package ru.valvonex.player.adapter;

/**
 * Runnable for onResume (id 0) or onPause (any other id); f$2 is passed to the listener unchanged.
 */
public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda12 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ PlaybackListener f$1;
    public final /* synthetic */ int f$2;

    public BaseMediaAdapter$$ExternalSyntheticLambda12(BaseMediaAdapter baseMediaAdapter, PlaybackListener playbackListener, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = baseMediaAdapter;
        this.f$1 = playbackListener;
        this.f$2 = i;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.f$0;
                PlaybackListener playbackListener = this.f$1;
                int i = this.f$2;
                // Delivered only if this playback listener is still the registered one, so
                // callbacks for a replaced listener are dropped.
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onResume(i);
                    return;
                }
                return;
            default:
                BaseMediaAdapter baseMediaAdapter2 = this.f$0;
                PlaybackListener playbackListener2 = this.f$1;
                int i2 = this.f$2;
                if (playbackListener2 == baseMediaAdapter2.mPlaybackListener) {
                    playbackListener2.onPause(i2);
                    return;
                }
                return;
        }
    }
}
