package ru.valvonex.player.adapter;

/**
 * Runnable for buffering start (id 0) and buffering end (any other id) on the given listener.
 */
public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ BufferingListener f$1;

    public BaseMediaAdapter$$ExternalSyntheticLambda1(BaseMediaAdapter baseMediaAdapter, BufferingListener bufferingListener, int i) {
        this.$r8$classId = i;
        this.f$0 = baseMediaAdapter;
        this.f$1 = bufferingListener;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = this.f$0;
                BufferingListener bufferingListener = this.f$1;
                // Ignored if the adapter's buffering listener has changed since this was posted.
                if (bufferingListener == baseMediaAdapter.mBufferingListener) {
                    bufferingListener.onBufferingStart();
                    return;
                }
                return;
            default:
                BaseMediaAdapter baseMediaAdapter2 = this.f$0;
                BufferingListener bufferingListener2 = this.f$1;
                if (bufferingListener2 == baseMediaAdapter2.mBufferingListener) {
                    bufferingListener2.onBufferingEnd();
                    return;
                }
                return;
        }
    }
}
