/*
 * Maps any screen state to an empty Observable. Used with flatMap, it drops every emitted state
 * while still passing on completion and errors.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal object ChatPaymentSubscriptionEmptyStateMapper : Function<ScreenState, Observable<out ScreenState>> {
    override fun apply(data: ScreenState): Observable<out ScreenState> {
        return Observable.empty()
    }
}
