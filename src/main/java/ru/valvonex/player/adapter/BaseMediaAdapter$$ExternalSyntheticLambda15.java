package ru.valvonex.player.adapter;

import ru.valvonex.player.session.PlaybackInfoProvider;

/**
 * Id 0 forwards onPlay from a BaseMediaAdapter; any other id handles it in the controller, so f$0
 * must be of the matching type.
 */
public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda15 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ PlaybackListener f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;

    public BaseMediaAdapter$$ExternalSyntheticLambda15(Object obj, PlaybackListener playbackListener, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = obj;
        this.f$1 = playbackListener;
        this.f$2 = i;
        this.f$3 = i2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.f$0;
                PlaybackListener playbackListener = this.f$1;
                int i = this.f$2;
                int i2 = this.f$3;
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onPlay(i, i2);
                    return;
                }
                return;
            default:
                // f$0 is the controller whose playback listener posted the play.
                final MediaAdapterController controller9 = (MediaAdapterController) this.f$0;
                PlaybackListener playbackListener2 = this.f$1;
                int i3 = this.f$2;
                int i4 = this.f$3;
                if (playbackListener2 == controller9.mPlaybackListener) {
                    // The state becomes STARTED before the proxy listener is told, so a proxy
                    // reading the state sees STARTED.
                    controller9.setState(PlaybackInfoProvider.PlaybackState.STARTED);
                    PlaybackListener playbackListener3 = controller9.mProxyPlaybackListener;
                    if (playbackListener3 != null) {
                        playbackListener3.onPlay(i3, i4);
                    }
                    // For non-advertising playback the stored speed is applied again to the
                    // adapter on each play; the field is written back with its own value, so it
                    // stays the same.
                    if (!controller9.mIsAdv) {
                        MediaAdapterController mediaAdapterController = controller9;
                        float f = mediaAdapterController.mPlaybackSpeed;
                        MediaAdapter mediaAdapter = mediaAdapterController.mMediaAdapter;
                        mediaAdapterController.mPlaybackSpeed = f;
                        // mIsAdv is read again here, and with no adapter the speed is not applied.
                        if (mediaAdapter == null || mediaAdapterController.mIsAdv) {
                            return;
                        }
                        mediaAdapter.setPlaybackSpeed(f);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
