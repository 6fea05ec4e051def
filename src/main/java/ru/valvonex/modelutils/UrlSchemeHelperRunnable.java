/*
 * Runnable that hands its Callable to Assert.safe when run.
 */
package ru.valvonex.modelutils;

import java.util.concurrent.Callable;

import ru.valvonex.utils.Assert;

public final class UrlSchemeHelperRunnable implements Runnable {
    private final int classId;
    private final Callable<?> lambda;

    public UrlSchemeHelperRunnable(Callable<?> lambda, int classId) {
        this.classId = classId;
        this.lambda = lambda;
    }

    @Override
    public final void run() {
        // classId only picks a switch branch, and each branch, including the default, makes the
        // same Assert.safe call.
        switch (classId) {
            case 0:
                Assert.safe(this.lambda);
                break;
            case 1:
                Assert.safe(this.lambda);
                break;
            default:
                Assert.safe(this.lambda);
        }
    }
}
