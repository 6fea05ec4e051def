package ru.valvonex.billing;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.PurchaseResult;

/**
 * One way of paying (card, SberPay, account...). pay starts the payment for the given parameters
 * and emits its result.
 */
public interface Purchaser<P> {

    Observable<PurchaseResult> pay(P params);
}
