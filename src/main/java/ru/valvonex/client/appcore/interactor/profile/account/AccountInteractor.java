/*
 * Produces account data as a reactive stream: each emission from the version-info runner is turned
 * into an AccountData stream by a function that captures this interactor and the call's Params.
 * The four injected dependencies sit in public final fields, reachable from that function through
 * the captured interactor. AccountData bundles a balance, a landing and a cashback state, and
 * Params carries the site section.
 */
package ru.valvonex.client.appcore.interactor.profile.account;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.CashbackController;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda16;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.cashback.CashbackState;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.user.Balance;

public class AccountInteractor implements Interactor<AccountInteractor.AccountData, AccountInteractor.Params> {

    public final VersionInfoProvider.Runner mRunner;
    public final CashbackController mCashbackController;
    public final LandingRepository mSubscriptionRepository;
    public final BillingRepository mBillingRepository;

    @Inject
    public AccountInteractor(VersionInfoProvider.Runner versionInfoProviderRunner,
                             CashbackController cashbackController,
                             LandingRepository subscriptionRepository,
                             BillingRepository billingRepository) {
        mRunner = versionInfoProviderRunner;
        mCashbackController = cashbackController;
        mSubscriptionRepository = subscriptionRepository;
        mBillingRepository = billingRepository;
    }

    @Override
    public Observable<AccountData> doBusinessLogic(final Params params) {
        // flatMap merges the inner streams, so a second version emission starts another lookup
        // without cancelling the first, and results may interleave.
        return mRunner.fromVersion().flatMap(new BillingManager$$ExternalSyntheticLambda16(this, params));
    }

    public static final class AccountData {
        public Landing landing;
        public CashbackState cashbackState;
        public Balance balance;

        /**
         * Only the first three arguments are stored; the fields are not final, so holders can
         * replace them later.
         */
        public AccountData(Balance balance, Landing landing, CashbackState cashbackState, AccountInteractor$1 accessMarker) {
            this.balance = balance;
            this.landing = landing;
            this.cashbackState = cashbackState;
        }
    }

    public static final class Params {
        public final int mSiteSection;

        /**
         * The site section is kept exactly as given; no range check is made.
         */
        public Params(int siteSection) {
            mSiteSection = siteSection;
        }

        public static Params create(int siteSection) {
            return new Params(siteSection);
        }
    }
}
