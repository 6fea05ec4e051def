/*
 * Fetches product options for a single IContent item by forwarding it and the app version from
 * Params to the card billing repository. The repository's Observable is returned as is.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class ContentProductOptionsUseCase extends UseCase {
    private final CardBillingRepository mRepository;

    @Inject
    public ContentProductOptionsUseCase(CardBillingRepository repository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        final Params params = (Params) object;

        // Guards the cast result before mIContent and mAppVersion are read. A non-Params argument
        // already fails in the cast with ClassCastException.
        Assert.assertNotNull(params);

        return mRepository.getContentProductOptions(params.mIContent, params.mAppVersion);
    }

    /**
     * Holds the content reference exactly as given, with no copy.
     */
    public static final class Params {
        final int mAppVersion;
        final IContent mIContent;

        public Params(IContent IContent, int appVersion) {
            mAppVersion = appVersion;
            mIContent = IContent;
        }
    }
}
