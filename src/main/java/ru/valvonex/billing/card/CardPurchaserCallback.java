/*
 * accept dispatches on kind. Kind 0 treats target as a CardPurchaser and refreshes subscription
 * options after a successful PurchaseResult, the same step CardPurchaser.purchase does inline; any
 * other kind marks a GetPersonsUseCase as loading. apply ignores kind and builds the dynamic
 * filter request for a FilterPresenterImpl.
 */
package ru.valvonex.billing.card;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda21;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.tv.domain.usecase.pages.GetPersonsUseCase;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;

public final class CardPurchaserCallback implements Consumer, Function {
    public final int kind;
    public final Object target;
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                CardPurchaser cardPurchaser = (CardPurchaser)target;
                PurchaseResult result = (PurchaseResult)object;
                Objects.requireNonNull(cardPurchaser);
                if (result.isSuccess()) {
                    cardPurchaser.mAuth.updateSubscriptionOptions();
                }
                return;
            default:
                GetPersonsUseCase getPersonsUseCase = (GetPersonsUseCase)target;
                getPersonsUseCase.isLoading = true;
        }
    }

    @Override
    public final Object apply(Object object) {
        FilterPresenterImpl filterPresenterImpl = (FilterPresenterImpl)target;
        Filter filter = (Filter)object;
        FiltersDynamicInteractor filtersDynamicInteractor = filterPresenterImpl.mFiltersDynamicInteractor;
        CollectionInfo collectionInfo = filterPresenterImpl.mCollectionInfo;
        // The request waits for a version from the interactor's version provider; when collection
        // info is missing, id -1 is sent with the filter.
        return filtersDynamicInteractor.mVersionProvider.fromVersion()
                .flatMap(new BillingManager$$ExternalSyntheticLambda21(filtersDynamicInteractor, new FiltersDynamicInteractor.Params(collectionInfo != null
                ? collectionInfo.id : -1, filter), 1));
    }

    /**
     * Arguments come as target first, then kind.
     */
    public CardPurchaserCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
