/*
 * Rx function that ignores its input and returns an Observable emitting only the ProductOptions
 * captured at construction.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.models.billing.ProductOptions;

final class ProductOptionsEmitStep implements Function {
    private final ProductOptions mOptions;

    public final Object apply(Object obj) {
        return Observable.just(this.mOptions);
    }

    ProductOptionsEmitStep(ProductOptions options) {
        this.mOptions = options;
    }
}
