/*
 * Keeps the BillingRepository given at construction in a public final field; the class declares no
 * other members.
 */
package ru.valvonex.billing.interactors;

import javax.inject.Inject;

import ru.valvonex.modelrepository.rx.BillingRepository;

public class PlayProductIdBySkuInteractor {
    public final BillingRepository mBillingRepository;

    @Inject
    public PlayProductIdBySkuInteractor(BillingRepository billingRepository) {
        mBillingRepository = billingRepository;
    }

}
