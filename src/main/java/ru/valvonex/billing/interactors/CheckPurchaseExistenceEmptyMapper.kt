/*
 * Maps any Int to an Observable that completes without emitting, so refresh values are dropped
 * downstream.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object CheckPurchaseExistenceEmptyMapper : Function<Int, ObservableSource<Nothing>> {
    override fun apply(t: Int): Observable<Nothing> = Observable.empty()
}
