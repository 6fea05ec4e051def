/*
 * Turns the collection product-options repository stream into a stream of plain ProductOptions,
 * using the repository's own Parameters type as input.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionProductOptionsRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.ProductOptions;

public class BundleGetCollectionProductOptionsInteractor implements Interactor<ProductOptions, CollectionProductOptionsRepository.Parameters> {

    private final CollectionProductOptionsRepository mCollectionProductOptionsRepository;

    @Inject
    BundleGetCollectionProductOptionsInteractor(CollectionProductOptionsRepository collectionProductOptionsRepository) {
        mCollectionProductOptionsRepository = collectionProductOptionsRepository;
    }

    @Override
    public Observable<ProductOptions> doBusinessLogic(CollectionProductOptionsRepository.Parameters parameters) {
        // throwApiExceptionIfNoResult runs first, ahead of the success check. The filter then lets
        // only SuccessResult items through, so other RequestResult kinds are dropped without being
        // emitted. RequestResult::get unwraps the payload of each success.
        return mCollectionProductOptionsRepository.request(parameters)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(SuccessResult.class::isInstance)
                .map(RequestResult::get);
    }
}
