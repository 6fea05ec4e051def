package ru.valvonex.player.adapter;

import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

public final /* synthetic */ class PlayerErrorNotifier implements Runnable {
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ OnErrorListener listener;
    public final /* synthetic */ PlayerError playerError;
    public final /* synthetic */ PlaybackEvent playbackEvent;

    public /* synthetic */ PlayerErrorNotifier(BaseMediaAdapter baseMediaAdapter, OnErrorListener onErrorListener, PlayerError playerError, PlaybackEvent playbackEvent) {
        this.adapter = baseMediaAdapter;
        this.listener = onErrorListener;
        this.playerError = playerError;
        this.playbackEvent = playbackEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        OnErrorListener onErrorListener = this.listener;
        PlayerError playerError = this.playerError;
        PlaybackEvent playbackEvent = this.playbackEvent;
        // The error is delivered only if the listener captured when this was posted is still the
        // adapter's current one. A listener that was replaced in the meantime gets nothing.
        if (onErrorListener == baseMediaAdapter.mOnErrorListener) {
            onErrorListener.onError(playerError, playbackEvent);
        }
    }
}
