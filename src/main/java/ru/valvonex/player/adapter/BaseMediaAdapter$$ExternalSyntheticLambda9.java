package ru.valvonex.player.adapter;

/**
 * Seek notification runnable. $r8$classId 0 reports seek completion; any other value reports seek
 * start.
 */
public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda9 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ SeekListener f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ BaseMediaAdapter$$ExternalSyntheticLambda9(BaseMediaAdapter baseMediaAdapter, SeekListener seekListener, int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = baseMediaAdapter;
        this.f$1 = seekListener;
        this.f$2 = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.f$0;
                SeekListener seekListener = this.f$1;
                int i = this.f$2;
                // Skipped if the seek listener changed after queuing, so a replaced listener gets
                // no late callback.
                if (seekListener == baseMediaAdapter.mSeekListener) {
                    seekListener.onSeekComplete(i);
                    return;
                }
                return;
            default:
                BaseMediaAdapter startAdapter = this.f$0;
                SeekListener startListener = this.f$1;
                int startPosition = this.f$2;
                if (startListener == startAdapter.mSeekListener) {
                    startListener.onSeekStart(startPosition);
                    return;
                }
                return;
        }
    }
}
