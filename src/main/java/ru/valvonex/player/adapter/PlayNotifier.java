package ru.valvonex.player.adapter;

import ru.valvonex.player.session.PlaybackInfoProvider;

/**
 * Id 0 forwards onPlay from a BaseMediaAdapter; any other id handles it in the controller, so owner
 * must be of the matching type.
 */
public final /* synthetic */ class PlayNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ PlaybackListener listener;
    public final /* synthetic */ int time;
    public final /* synthetic */ int duration;

    public PlayNotifier(Object obj, PlaybackListener playbackListener, int i, int i2, int i3) {
        this.classId = i3;
        this.owner = obj;
        this.listener = playbackListener;
        this.time = i;
        this.duration = i2;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.owner;
                PlaybackListener playbackListener = this.listener;
                int i = this.time;
                int i2 = this.duration;
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onPlay(i, i2);
                    return;
                }
                return;
            default:
                // owner is the controller whose playback listener posted the play.
                final MediaAdapterController controller9 = (MediaAdapterController) this.owner;
                PlaybackListener playbackListener2 = this.listener;
                int i3 = this.time;
                int i4 = this.duration;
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
