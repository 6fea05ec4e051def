/*
 * Rx function that takes ProductOptions and flat-maps the version-info stream through
 * ProductOptionsEmitStep. Each version emission is replaced by those same options, with no cap on
 * concurrent inner streams.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.functions.Function;

import ru.valvonex.models.billing.ProductOptions;

public final class ProductOptionsVersionStep implements Function {
    private final ProductOptionsInteractor mInteractor;

    public final Object apply(Object obj) {
        ProductOptions options = (ProductOptions) obj;
        return mInteractor.mVersionInfoProviderRunner.fromVersion().flatMap(new ProductOptionsEmitStep(options), Integer.MAX_VALUE);
    }

    public ProductOptionsVersionStep(ProductOptionsInteractor interactor) {
        this.mInteractor = interactor;
    }
}
