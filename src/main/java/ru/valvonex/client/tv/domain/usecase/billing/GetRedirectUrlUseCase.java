/*
 * Use case that asks the card billing repository for the redirected form of a base URL given in
 * Params, returning the repository's Observable unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.utils.Assert;

public final class GetRedirectUrlUseCase extends UseCase {

    private final CardBillingRepository mCardBillingRepository;

    public GetRedirectUrlUseCase(PostExecutionThread postExecutionThread,
                                 final CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        this.mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object params) {
        // Casting null succeeds, so a null argument reaches the assertion; any non-Params argument
        // throws ClassCastException here.
        Params p = (Params) params;
        Assert.assertNotNull(p);
        return mCardBillingRepository.getRedirectedUrl(p.mBaseUrl);
    }

    public static final class Params {
        final String mBaseUrl;

        public Params(String baseUrl) {
            // The URL is stored as given; no null or format check is made here.
            this.mBaseUrl = baseUrl;
        }
    }
}
