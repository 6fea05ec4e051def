/*
 * Sends a preorder cancellation request for a content item and passes on only the purchase from
 * non-empty results, so subscribers see no item for an empty result.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.content.repository.CancelPreorderRepository;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;

public class CancelPreorderInteractor implements Interactor<IviPurchase, IContent> {

    public final CancelPreorderRepository mRepository;

    @Inject
    public CancelPreorderInteractor(CancelPreorderRepository pRepository) {
        mRepository = pRepository;
    }

    @Override
    public Observable<IviPurchase> doBusinessLogic(IContent content) {
        // Empty results are filtered out first, so get() is only reached on a result that reported
        // content.
        return mRepository.request(content)
                .filter(result -> result.notEmpty())
                .map(result -> result.get());
    }
}
