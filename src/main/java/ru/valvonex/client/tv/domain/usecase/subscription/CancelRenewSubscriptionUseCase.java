/*
 * Cancels or renews the subscription behind one purchase. The runner's version stream drives the
 * call: for each VersionData it emits, the `params.cancel` flag picks `cancelSubscription` or
 * `renewSubscription`. Both calls get the version's first element and the purchase id, narrowed to
 * int. The emitted IviPurchase values come straight from the repository.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.version.VersionData;

public final class CancelRenewSubscriptionUseCase extends UseCase {

    final SubscriptionRepository mSubscriptionRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // The argument must be a Params made by `create`. Any other type fails here with
        // ClassCastException. A null argument passes the cast but fails later, when `apply` reads
        // `params.cancel`.
        final CancelRenewSubscriptionUseCase.Params params = (CancelRenewSubscriptionUseCase.Params) o;
        return mRunner.fromVersion().flatMap(new Function<VersionData, Observable<IviPurchase>>() {
            @Override
            public Observable<IviPurchase> apply(VersionData pair) {
                if (params.cancel) {
                    // The `(int)` cast narrows the id before the repository sees it. The same
                    // narrowing is used on the renew path below.
                    return mSubscriptionRepository.cancelSubscription(pair.first, (int) params.iviPurchase.id);
                } else {
                    return mSubscriptionRepository.renewSubscription(pair.first, (int) params.iviPurchase.id);
                }
            }
        });
    }

    /**
     * Immutable holder for the purchase and the direction flag. Its constructor is private, so
     * `create` is the only way to build one.
     */
    public static final class Params {

        private Params(IviPurchase iviPurchase, boolean cancel) {
            this.iviPurchase = iviPurchase;
            this.cancel = cancel;
        }

        public static Params create(IviPurchase iviPurchase, boolean cancel) {
            return new Params(iviPurchase, cancel);
        }

        final IviPurchase iviPurchase;
        /**
         * `true` routes to `cancelSubscription` and `false` routes to `renewSubscription`.
         */
        final boolean cancel;
    }

    /**
     * This constructor is package-private, so code outside this package gets instances through the
     * factory.
     */
    CancelRenewSubscriptionUseCase(PostExecutionThread postExecutionThread,
                                   SubscriptionRepository subscriptionRepository,
                                   VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        this.mSubscriptionRepository = subscriptionRepository;
        this.mRunner = runner;
    }
}
