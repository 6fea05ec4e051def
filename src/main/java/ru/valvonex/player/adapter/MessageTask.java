/*
 * Acts on a target chosen by id. With id 0 the target is a PlayerMessage, and run blocks the
 * calling thread until the player thread delivers it; an interrupt is only logged, and the task
 * then ends. Any other id forwards surfaceCreated with the callback's stored holder.
 */
package ru.valvonex.player.adapter;

import androidx.media3.exoplayer.PlayerMessage;

import ru.valvonex.logging.L;

public final class MessageTask implements Runnable {
    private final Object target;
    private final int classId;

    public MessageTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0: {
                // ждём, пока сообщение будет обработано в потоке плеера
                final PlayerMessage message = (PlayerMessage) target;
                try {
                    message.blockUntilDelivered();
                } catch (InterruptedException e) {
                    L.e(e);
                }
                break;
            }
            default: {
                final DelegatingCallback callback = (DelegatingCallback) target;
                callback.callback.surfaceCreated(callback.holder);
                break;
            }
        }
    }
}
