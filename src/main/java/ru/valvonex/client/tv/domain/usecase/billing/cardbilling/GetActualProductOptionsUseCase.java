/*
 * Turns a content item and an app version into the repository's observable of current product
 * options. The UseCase base class runs that observable with its post-execution thread.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class GetActualProductOptionsUseCase
extends UseCase {
    private final CardBillingRepository mRepository;

    public GetActualProductOptionsUseCase(CardBillingRepository repository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        // The argument must be a Params instance. Any other type fails this cast with
        // ClassCastException before the assertion runs.
        Params params = (Params)object;
        Assert.assertNotNull(params);
        return this.mRepository.getActualProductOptions(params.mIContent, params.mAppVersion);
    }

    public static final class Params {
        /**
         * Package-private and final, so only code in this package reads these fields and they stay
         * fixed once built.
         */
        final IContent mIContent;
        final int mAppVersion;

        public Params(IContent content, int appVersion) {
            this.mAppVersion = appVersion;
            this.mIContent = content;
        }
    }

}
