package ru.valvonex.player.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin function object that the noisy-audio receiver in BasePlayerService invokes to pause the
 * service; it returns Unit.
 */
public final class PauseAction implements Function0 {
    private final BasePlayerService service;

    public PauseAction(BasePlayerService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        this.service.pause();
        return Unit.INSTANCE;
    }
}
