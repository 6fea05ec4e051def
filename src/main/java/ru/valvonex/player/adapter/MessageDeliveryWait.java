package ru.valvonex.player.adapter;

import androidx.media3.exoplayer.PlayerMessage;

import java.util.concurrent.Callable;

/**
 * Kind 0 waits until the player has delivered the message (the video surface being detached), so
 * the caller knows the old surface is no longer in use; the caller bounds the wait.
 */
public final class MessageDeliveryWait implements Callable<Boolean> {
    public final Object message;
    public final int kind;

    public MessageDeliveryWait(final Object message, final int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Boolean call() throws Exception {
        if (kind == 0) {
            return ((PlayerMessage) message).blockUntilDelivered();
        }
        throw new IllegalArgumentException("unknown kind " + kind);
    }
}
