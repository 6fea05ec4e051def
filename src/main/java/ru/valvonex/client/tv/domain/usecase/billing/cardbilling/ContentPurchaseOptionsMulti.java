/*
 * Requests purchase options for several content ids in one repository call. It passes the app
 * version and the id array from Params and returns the repository's Observable unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class ContentPurchaseOptionsMulti extends UseCase {
    private final CardBillingRepository mCardBillingRepository;

    @Inject
    public ContentPurchaseOptionsMulti(PostExecutionThread postExecutionThread,
                                        CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        // A null argument fails with NullPointerException at params.mAppVersion, and a non-Params
        // one fails with ClassCastException at the cast.
        final Params params = (Params) object;
        return mCardBillingRepository.getContentPurchaseOptionsMulti(
                params.mAppVersion,
                params.mIDs);
    }

    public static final class Params {
        /**
         * The array reference is stored as passed, so changes the caller makes to it before the
         * call reach the repository.
         */
        final int[] mIDs;
        final int mAppVersion;

        public Params(int[] IDs, int appVersion) {
            mIDs = IDs;
            mAppVersion = appVersion;
        }
    }
}
