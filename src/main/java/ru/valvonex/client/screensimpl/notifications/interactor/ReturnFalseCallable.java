/*
 * A stateless singleton Callable that always yields Boolean false; the private constructor keeps
 * INSTANCE as the only instance.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import java.util.concurrent.Callable;

public final class ReturnFalseCallable implements Callable {
    public static final Callable INSTANCE = new ReturnFalseCallable();

    @Override
    public Object call() {
        return false;
    }

    private ReturnFalseCallable() {
        super();
    }
}
