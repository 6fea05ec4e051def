/*
 * Rx consumer shared by the login success and error paths. classId 0 treats the value as a
 * RequestResult and any other classId as a Throwable whose trace goes to L.e with a prefix. Both
 * branches end by handing the same runnable to the handler's runOnUiWhileAlive.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.utils.ExceptionsUtils;

public final class RedirectHandlerConsumer implements Consumer { // NOSONAR
    public final UseCaseRedirect.RedirectHandler handler;
    public final Runnable runnable;
    public final int classId;

    public RedirectHandlerConsumer(final UseCaseRedirect.RedirectHandler handler, final Runnable runnable, final int classId) {
        this.classId = classId;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void accept(Object torImmutable) {
        // The value must match the type for its classId, or the cast throws ClassCastException.
        // The result is only cast and never read; only its arrival triggers the runnable.
        switch (classId) {
            case 0: {
                final RequestResult result = (RequestResult) torImmutable;
                handler.mAliveRunner.runOnUiWhileAlive(runnable);
                break;
            }
            default: {
                final Throwable throwable = (Throwable) torImmutable;
                L.e("error happen when trying to login: " + ExceptionsUtils.getIviTrace(throwable));
                handler.mAliveRunner.runOnUiWhileAlive(runnable);
                break;
            }
        }
    }

}
