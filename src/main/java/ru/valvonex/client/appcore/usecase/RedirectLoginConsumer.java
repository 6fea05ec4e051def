/*
 * Rx consumer for the login outcome. classId 0 takes a user object and any other classId a
 * Throwable whose trace is passed to L.e with a prefix. Either way the stored runnable goes to
 * runOnUiWhileAlive of the stored AliveRunner.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.logging.L;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.utils.ExceptionsUtils;

public final class RedirectLoginConsumer implements Consumer { // NOSONAR
    public final Runnable uiRunnable;
    public final AliveRunner runner;
    public final int classId;

    public RedirectLoginConsumer(final AliveRunner aliveRunner, final Runnable runnable, int classId) {
        this.classId = classId;
        this.runner = aliveRunner;
        this.uiRunnable = runnable;
    }

    @Override
    public void accept(Object torImmutable) {
        // The value must match the type for its classId, or a ClassCastException is thrown. The
        // user is only cast and never read.
        switch (classId) {
            case 0: {
                final VerimatrixUser user = (VerimatrixUser) torImmutable;
                runner.runOnUiWhileAlive(uiRunnable);
                break;
            }
            default: {
                final Throwable throwable = (Throwable) torImmutable;
                L.e("uitests error happen when trying to login: " + ExceptionsUtils.getIviTrace(throwable));
                runner.runOnUiWhileAlive(uiRunnable);
                break;
            }
        }
    }
}
