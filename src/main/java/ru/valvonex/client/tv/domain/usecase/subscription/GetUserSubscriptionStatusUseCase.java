/*
 * Turns the user's subscription record for a given app version into a set of yes/no status flags
 * plus the renewal period and finish time. Each purchase the repository emits yields exactly one
 * SubscriptionStatus. Callers must pass a Params holding the app version and an optional
 * VersionInfo.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.LegacyTime;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;

public final class GetUserSubscriptionStatusUseCase extends UseCase {

    private final UserRepository mUserRepository;

    @Inject
    public GetUserSubscriptionStatusUseCase(PostExecutionThread postExecutionThread,
                                            UserRepository userRepository) {
        super(postExecutionThread);
        mUserRepository = userRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object obj) {
        // Any other argument type fails here with a ClassCastException, and a null argument fails
        // on the next line.
        Params params = (Params) obj;
        return mUserRepository.getSubscriptionInfo(params.mAppVersion)
                .flatMap(iviPurchase -> {
                    VersionInfo versionInfo = params.mVersionInfo;
                    // Example: an expired purchase with renewal enabled, a next try time one hour
                    // ahead and a VersionInfo whose disabled_rebilling is false gives true. With a
                    // null VersionInfo, the result is false whatever the purchase holds.
                    boolean waitSubscriptionRenew = iviPurchase.renew_enabled
                            && (iviPurchase.next_renewal_try_time > LegacyTime.currentTimeMillis())
                            && iviPurchase.isExpired()
                            && versionInfo != null && !versionInfo.disabled_rebilling;
                    boolean isRenewEnable = iviPurchase.isRenewEnable();
                    // This covers two cases: an expired purchase with a known status, or one still
                    // waiting for a renewal attempt. The second case counts even when status is
                    // null.
                    boolean hasInactiveSubscription = (iviPurchase.status != null && iviPurchase.isExpired())
                            || waitSubscriptionRenew;
                    // Both this flag and the inactive flag hinge on isExpired(), so they are not
                    // both true unless isExpired() changes between calls. Both can be false, for
                    // example when the purchase is not expired and its status is null or
                    // unsuccessful.
                    boolean hasActiveSubscription = iviPurchase.status != null
                            && iviPurchase.status.isSuccessful()
                            && !iviPurchase.isExpired();
                    return Observable.just(new SubscriptionStatus(iviPurchase.hasSubscriptionProblem(),
                            hasInactiveSubscription,
                            hasActiveSubscription,
                            isRenewEnable, iviPurchase.is_trial_active,
                            iviPurchase.renew_period_seconds,
                            iviPurchase.finish_time));
                }, Integer.MAX_VALUE);
    }

    /**
     * Plain immutable result. renewalPeriodSeconds and finishTime are copied from the purchase as
     * they are, without any unit conversion.
     */
    public final static class SubscriptionStatus {
        public final boolean hasProblem;
        public final boolean hasInactiveSubscription;
        public final boolean hasActiveSubscription;
        public final boolean isRenewEnabled;
        public final boolean isTrial;
        public final int renewalPeriodSeconds;
        public final long finishTime;

        public SubscriptionStatus(boolean hasProblem,
                                  boolean hasInactiveSubscription,
                                  boolean hasActiveSubscription,
                                  boolean isRenewEnabled,
                                  boolean isTrial,
                                  int renewalPeriodSeconds,
                                  long finishTime) {
            this.hasProblem = hasProblem;
            this.hasInactiveSubscription = hasInactiveSubscription;
            this.hasActiveSubscription = hasActiveSubscription;
            this.isRenewEnabled = isRenewEnabled;
            this.isTrial = isTrial;
            this.renewalPeriodSeconds = renewalPeriodSeconds;
            this.finishTime = finishTime;
        }
    }

    /**
     * mVersionInfo may be null; it only gates the wait-for-renewal check, turning it off when
     * absent.
     */
    public static final class Params {
        final int mAppVersion;
        final VersionInfo mVersionInfo;

        public Params(int appVersion, VersionInfo versionInfo) {
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
        }
    }
}
