/*
 * Use case that asks the card billing repository for purchase options covering several content IDs
 * at once, taking its arguments from a Params object.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class ContentPurchaseOptionsMulti extends UseCase {
    private final CardBillingRepository mCardBillingRepository;

    public ContentPurchaseOptionsMulti(final PostExecutionThread postExecutionThread,
                                       final CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        this.mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // Any other argument type throws ClassCastException; a null one passes the cast but fails
        // on the field read below.
        final Params params = (Params) o;
        // The repository takes the app version first and the IDs second, the reverse of the Params
        // constructor order.
        return mCardBillingRepository.getContentPurchaseOptionsMulti(params.mAppVersion, params.mIDs);
    }

    public static final class Params {
        final int[] mIDs;
        final int mAppVersion;

        public Params(int[] IDs, int appVersion) {
            // The array is stored, not copied, so changes the caller makes before execution reach
            // the request.
            mIDs = IDs;
            mAppVersion = appVersion;
        }
    }
}
