/*
 * Carries one buffering notice from a BaseMediaAdapter to the listener captured at construction.
 * When run, it reports buffering start for classId 0 and buffering end for any other value, but
 * only while that listener is still the adapter's current one.
 */
package ru.valvonex.player.adapter;

public final /* synthetic */ class BufferingNotifier implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ BufferingListener listener;

    public BufferingNotifier(BaseMediaAdapter baseMediaAdapter, BufferingListener bufferingListener, int classId) {
        this.classId = classId;
        this.adapter = baseMediaAdapter;
        this.listener = bufferingListener;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.adapter;
                BufferingListener bufferingListener = this.listener;
                // The comparison is by reference, so a listener that was replaced or cleared after
                // posting gets no call, and a stale notice never reaches a newer listener.
                if (bufferingListener == baseMediaAdapter.mBufferingListener) {
                    bufferingListener.onBufferingStart();
                    return;
                }
                return;
            default:
                BaseMediaAdapter baseMediaAdapter2 = this.adapter;
                BufferingListener bufferingListener2 = this.listener;
                if (bufferingListener2 == baseMediaAdapter2.mBufferingListener) {
                    bufferingListener2.onBufferingEnd();
                    return;
                }
                return;
        }
    }
}
