/*
 * Loads payment-system accounts from BillingRepository and keeps the most recently emitted array
 * in a list for synchronous lookups by index or by id. Until the first emission passes through
 * doBusinessLogic, the list stays empty, so the lookups report no cards.
 */
package ru.valvonex.client.screens.interactor;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.utils.CollectionUtils;

public class PsAccountsInteractor implements Interactor<PaymentSystemAccount[], Void> {
    public final BillingRepository mBillingRepository;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    /**
     * Filled only by the doOnNext step in doBusinessLogic, which replaces the whole contents on
     * each emission.
     */
    public final List<PaymentSystemAccount> mBankCards = new ArrayList<>();

    @Inject
    public PsAccountsInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                BillingRepository billingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
    }


    @Nullable
    public PaymentSystemAccount getBankCard(int index) {
        return CollectionUtils.get(index, mBankCards);
    }

    /**
     * Linear scan comparing account ids; returns false before the first load.
     */
    public boolean hasBankCard(long id) {
        for (PaymentSystemAccount psAccount : mBankCards) {
            if (id == psAccount.id) return true;
        }
        return false;
    }

    public boolean hasBankCards() {
        return !mBankCards.isEmpty();
    }

    @Override
    public Observable<PaymentSystemAccount[]> doBusinessLogic(Void v) {
        // The repository waits for the version itself. The cache is cleared and refilled in
        // doOnNext before subscribers receive the array, so it never mixes two responses.
        return mBillingRepository.getPsAccounts()
                        .doOnNext(accounts -> {
                            mBankCards.clear();
                            Collections.addAll(mBankCards, accounts);
                        });
    }
}
