package ru.valvonex.billing.interactors;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds the collaborators that RenewSubscriptionFunction steps read directly, so the fields stay
 * public. The class has no logic of its own; all renewal work runs in the function steps that
 * receive this instance.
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
}
