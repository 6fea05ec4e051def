/*
 * Resolves a redirected URL for a base URL given in Params by delegating to the card billing
 * repository and returning its Observable.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.utils.Assert;

public final class GetRedirectUrlUseCase extends UseCase {
    private final CardBillingRepository mCardBillingRepository;

    /**
     * Package-private constructor. Code outside this package gets instances through injection,
     * such as GetRedirectUrlUseCase_Factory.
     */
    @Inject
    /*default*/ GetRedirectUrlUseCase(PostExecutionThread postExecutionThread,
                                  CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        final Params params = (Params) object;

        // Guards the cast result. A non-Params argument already fails at the cast with
        // ClassCastException.
        Assert.assertNotNull(params);

        return mCardBillingRepository.getRedirectedUrl(params.mBaseUrl);
    }

    public static final class Params {
        final String mBaseUrl;

        public Params(String baseUrl) {
            mBaseUrl = baseUrl;
        }
    }
}
