/*
 * Carries a resume or pause notice from a BaseMediaAdapter to its playback listener, with the time
 * captured when the runnable was made. When run, it delivers the notice only while that listener
 * is still the adapter's mPlaybackListener.
 */
package ru.valvonex.player.adapter;

/**
 * Runnable for onResume (id 0) or onPause (any other id); time is passed to the listener unchanged.
 */
public final /* synthetic */ class ResumePauseNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ PlaybackListener listener;
    public final /* synthetic */ int time;

    public ResumePauseNotifier(BaseMediaAdapter baseMediaAdapter, PlaybackListener playbackListener, int time, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
        this.listener = playbackListener;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.adapter;
                PlaybackListener playbackListener = this.listener;
                // The comparison is by reference: once the adapter's listener has been replaced,
                // this runnable does nothing, so only the listener current at run time hears the
                // resume.
                if (playbackListener == baseMediaAdapter.mPlaybackListener) {
                    playbackListener.onResume(this.time);
                    return;
                }
                return;
            // Any id other than 0 lands here; for example, 1 and -1 both report a pause.
            default:
                BaseMediaAdapter baseMediaAdapter2 = this.adapter;
                PlaybackListener playbackListener2 = this.listener;
                if (playbackListener2 == baseMediaAdapter2.mPlaybackListener) {
                    playbackListener2.onPause(this.time);
                    return;
                }
                return;
        }
    }
}
