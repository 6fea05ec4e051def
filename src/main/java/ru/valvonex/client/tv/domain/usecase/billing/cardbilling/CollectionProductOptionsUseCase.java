/*
 * Loads product options for a collection by passing the collection id and app version from Params
 * straight to the card billing repository, returning its Observable unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.utils.Assert;

public final class CollectionProductOptionsUseCase extends UseCase {
    private final CardBillingRepository mRepository;

    @Inject
    public CollectionProductOptionsUseCase(CardBillingRepository repository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        final Params params = (Params) object;

        // Guards the cast result before its fields are read. The cast itself throws
        // ClassCastException for any non-Params argument.
        Assert.assertNotNull(params);

        return mRepository.getCollectionProductOptions(params.mCollectionID, params.mAppVersion);
    }

    /**
     * Immutable holder for the two ints read by buildUseCaseObservable.
     */
    public static final class Params {
        final int mCollectionID;
        final int mAppVersion;

        public Params(int collectionID, int appVersion) {
            mCollectionID = collectionID;
            mAppVersion = appVersion;
        }
    }
}
