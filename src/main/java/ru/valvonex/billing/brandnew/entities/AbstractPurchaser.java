/*
 * Shared contract: a payment method turns its parameters into an observable stream of purchase
 * results.
 */
package ru.valvonex.billing.brandnew.entities;

import io.reactivex.Observable;

public interface AbstractPurchaser<P> {

    Observable<PurchaseResult> pay(P assetHolder);
}
