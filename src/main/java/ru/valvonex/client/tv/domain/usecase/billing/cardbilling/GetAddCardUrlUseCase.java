/*
 * Obtains a URL for adding an account to a pay system by forwarding the app version and pay-system
 * key from Params to the card billing repository. The repository's Observable is returned
 * unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.utils.Assert;

public final class GetAddCardUrlUseCase extends UseCase {

    private final CardBillingRepository mCardBillingRepository;

    /**
     * The constructor is package-private, so code outside this package gets instances only through
     * injection, such as via GetAddCardUrlUseCase_Factory.
     */
    @Inject
    /*default*/ GetAddCardUrlUseCase(CardBillingRepository cardBillingRepository,
                                PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        final Params params = (Params) object;

        Assert.assertNotNull(params);

        // Version goes first and key second, the same order as the Params constructor.
        return mCardBillingRepository.getAddAccountToPaySystemUrl(
                params.mAppVersion,
                params.mPsKey);
    }

    public static final class Params {
        final int mAppVersion;
        final String mPsKey;

        public Params(int appVersion, String psKey) {
            mAppVersion = appVersion;
            mPsKey = psKey;
        }
    }
}
