package ru.valvonex.player.adapter;

import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ OnErrorListener f$1;
    public final /* synthetic */ PlayerError f$2;
    public final /* synthetic */ PlaybackEvent f$3;

    public /* synthetic */ BaseMediaAdapter$$ExternalSyntheticLambda2(BaseMediaAdapter baseMediaAdapter, OnErrorListener onErrorListener, PlayerError playerError, PlaybackEvent playbackEvent) {
        this.f$0 = baseMediaAdapter;
        this.f$1 = onErrorListener;
        this.f$2 = playerError;
        this.f$3 = playbackEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.f$0;
        OnErrorListener onErrorListener = this.f$1;
        PlayerError playerError = this.f$2;
        PlaybackEvent playbackEvent = this.f$3;
        // The error is delivered only if the listener captured when this was posted is still the
        // adapter's current one. A listener that was replaced in the meantime gets nothing.
        if (onErrorListener == baseMediaAdapter.mOnErrorListener) {
            onErrorListener.onError(playerError, playbackEvent);
        }
    }
}
