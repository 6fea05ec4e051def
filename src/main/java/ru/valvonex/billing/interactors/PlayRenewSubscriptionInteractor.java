package ru.valvonex.billing.interactors;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds the collaborators that RenewSubscriptionFunction steps read directly, so the fields stay
 * public. The renewal work runs in the function steps that receive this instance.
 */
public class PlayRenewSubscriptionInteractor {
    public final StringResourceWrapper mStrings;
    public final VersionInfoProvider.Runner mAppVersionProvider;
    public final PlayProductIdBySkuInteractor mPlayProductIdBySkuInteractor;
    public final BillingManager mBillingManager;
    public final BillingRepository mBillingRepository;
    public final PlayPurchaser mPlayPurchaser;

    /**
     * Built by PlayRenewSubscriptionInteractor_Factory. Its get() passes arguments in this
     * parameter order, so reordering must be done in both places.
     */
    @Inject
    public PlayRenewSubscriptionInteractor(StringResourceWrapper strings,
                                           VersionInfoProvider.Runner appVersionProvider,
                                           PlayProductIdBySkuInteractor playProductIdBySkuInteractor,
                                           BillingManager billingManager,
                                           BillingRepository billingRepository,
                                           PlayPurchaser playPurchaser) {
        mStrings = strings;
        mAppVersionProvider = appVersionProvider;
        mPlayProductIdBySkuInteractor = playProductIdBySkuInteractor;
        mBillingManager = billingManager;
        mBillingRepository = billingRepository;
        mPlayPurchaser = playPurchaser;
    }

    /**
     * Renews the Play subscription whose SKU is given: dispatch step 3 looks the SKU up among the
     * subscription purchases and runs the renewal chain, which ends with a PurchaseResult.
     */
    @SuppressWarnings("unchecked")
    public Observable<PurchaseResult> doBusinessLogic(String sku) {
        return Observable.just(sku).flatMap(new PlayPurchaserDispatchFunction(this, 3));
    }
}
