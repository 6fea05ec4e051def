package ru.valvonex.modelutils;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils$$ExternalSyntheticLambda3;

public final class UrlSchemeHelperRunnable implements Runnable {
    private final int classId;
    private final ReflectUtils$$ExternalSyntheticLambda3 lambda;

    public UrlSchemeHelperRunnable(ReflectUtils$$ExternalSyntheticLambda3 lambda, int classId) {
        this.classId = classId;
        this.lambda = lambda;
    }

    @Override
    public final void run() {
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
