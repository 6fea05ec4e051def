package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.models.billing.ProductOptions;

/**
 * Ignores its input and always emits the stored options exactly once.
 */
final class ProductOptionsInteractor$$Lambda$2 implements Function {
    private final ProductOptions mOptions;

    public final Object apply(Object obj) {
        return Observable.just(this.mOptions);
    }

    ProductOptionsInteractor$$Lambda$2(ProductOptions options) {
        this.mOptions = options;
    }
}
