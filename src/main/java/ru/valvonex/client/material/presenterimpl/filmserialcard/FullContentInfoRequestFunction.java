/*
 * RxJava function that ignores its input and returns what the presenter's
 * _lambda$loadFullContentInfo$8$ContentDescriptionPresenterImpl$14315493 returns for the flag and
 * two ints fixed at construction.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Function;

final class FullContentInfoRequestFunction implements Function {
    private final ContentDescriptionPresenterImpl presenter;
    private final boolean flag;
    private final int firstValue;
    private final int secondValue;

    FullContentInfoRequestFunction(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, int firstValue, int secondValue) {
        this.presenter = contentDescriptionPresenterImpl;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // Argument order is flag, firstValue, secondValue; the result is passed downstream as
        // returned, with no cast or check.
        return this.presenter._lambda$loadFullContentInfo$8$ContentDescriptionPresenterImpl$14315493(this.flag, this.firstValue, this.secondValue);
    }
}
