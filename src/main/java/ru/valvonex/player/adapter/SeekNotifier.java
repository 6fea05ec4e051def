/*
 * Delivers one seek notice from a BaseMediaAdapter to the seek listener captured at construction,
 * with the position captured then. The runnable checks at run time, not at construction, whether
 * that listener still counts.
 */
package ru.valvonex.player.adapter;

/**
 * Seek notification runnable. classId 0 reports seek completion; any other value reports seek
 * start.
 */
public final /* synthetic */ class SeekNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ SeekListener listener;
    public final /* synthetic */ int position;

    public /* synthetic */ SeekNotifier(BaseMediaAdapter baseMediaAdapter, SeekListener seekListener, int position, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
        this.listener = seekListener;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.adapter;
                SeekListener seekListener = this.listener;
                // The notice is delivered only while the captured listener is the same object as
                // the adapter's current mSeekListener; a replaced listener gets nothing.
                if (seekListener == baseMediaAdapter.mSeekListener) {
                    seekListener.onSeekComplete(this.position);
                    return;
                }
                return;
            // Any classId other than 0, such as 1, reports seek start, with the same listener
            // check as the completion branch.
            default:
                BaseMediaAdapter startAdapter = this.adapter;
                SeekListener startListener = this.listener;
                int startPosition = this.position;
                if (startListener == startAdapter.mSeekListener) {
                    startListener.onSeekStart(startPosition);
                    return;
                }
                return;
        }
    }
}
