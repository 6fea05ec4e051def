/*
 * Contract for observing a purchase's credit status for a given app version.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.billing.BillingStatus;

public interface CardBillingRepository {
    Observable<BillingStatus> checkCreditStatus(int appVersion, int purchaseId);
}
