/*
 * Rx function that maps a Pair whose first value is an Integer to the user repository's
 * subscription product options for that number.
 */
package ru.valvonex.client.screens.interactor;

import android.support.v4.util.Pair;

import io.reactivex.functions.Function;

public final class ProductOptionsLoadStep implements Function {
    private final ProductOptionsInteractor mInteractor;

    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        return mInteractor.mUserRepository.getSubscriptionProductOptions((Integer) pair.first);
    }

    public ProductOptionsLoadStep(ProductOptionsInteractor interactor) {
        this.mInteractor = interactor;
    }
}
