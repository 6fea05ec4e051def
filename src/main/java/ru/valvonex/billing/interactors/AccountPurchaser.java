/*
 * Pays for a purchase from the account balance. pay takes the chosen payment option from the
 * params and waits for the version info stream. On each emission of that stream, flatMap starts a
 * billing repository purchase with the option, and the caller receives the merged purchase
 * results.
 */
package ru.valvonex.billing.interactors;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.Purchaser;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.utils.Assert;

/**
 * Покупка с баланса интерактор.
 */
public class AccountPurchaser implements Purchaser<PurchaseParams> {

    public final BillingRepository mBillingRepository;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final Auth mAuth;

    @Inject
    public AccountPurchaser(BillingRepository billingRepository,
                            VersionInfoProvider.Runner versionInfoProvider,
                            Auth auth) {
        mBillingRepository = billingRepository;
        mVersionInfoProvider = versionInfoProvider;
        mAuth = auth;
    }

    @Override
    public final Observable pay(final PurchaseParams params) {
        Assert.assertNotNull(params.paymentOption);
        // A missing payment option ends in a single UNSUCCESS result rather than an error, so a
        // subscriber still gets exactly one item and completion.
        if (params.paymentOption == null) {
            return Observable.just(new PurchaseResult(PurchaseResult.Status.UNSUCCESS));
        }
        // The purchase with the chosen (account) payment option goes out once the version info
        // emits.
        return mVersionInfoProvider.fromVersion().flatMap(response -> mBillingRepository.doPurchase(params.paymentOption));
    }
}
