/*
 * Delivers a play event with its time and duration when run: id 0 passes it to the adapter's
 * current playback listener, and other ids let the controller mark itself STARTED, notify its
 * proxy and restore the playback speed.
 */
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

    public PlayNotifier(Object owner, PlaybackListener playbackListener, int time, int duration, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.listener = playbackListener;
        this.time = time;
        this.duration = duration;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.owner;
                PlaybackListener playbackListener = this.listener;
                // A listener replaced or cleared after posting gets nothing.
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onPlay(this.time, this.duration);
                    return;
                }
                return;
            default:
                // owner is the controller whose playback listener posted the play.
                final MediaAdapterController controller9 = (MediaAdapterController) this.owner;
                PlaybackListener playbackListener2 = this.listener;
                // Same staleness check against the controller's own playback listener.
                if (playbackListener2 == controller9.mPlaybackListener) {
                    // The state is set to STARTED before the proxy listener is called.
                    controller9.setState(PlaybackInfoProvider.PlaybackState.STARTED);
                    PlaybackListener playbackListener3 = controller9.mProxyPlaybackListener;
                    if (playbackListener3 != null) {
                        playbackListener3.onPlay(this.time, this.duration);
                    }
                    if (!controller9.mIsAdv) {
                        MediaAdapterController mediaAdapterController = controller9;
                        // The stored speed is written back unchanged and applied to the current
                        // adapter, so a speed set earlier is kept when playback starts; ads and a
                        // missing adapter skip this, and mIsAdv is checked again just before
                        // applying.
                        float f = mediaAdapterController.mPlaybackSpeed;
                        MediaAdapter mediaAdapter = mediaAdapterController.mMediaAdapter;
                        mediaAdapterController.mPlaybackSpeed = f;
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
