/*
 * Re-emits each incoming item at once and then, after a two-second timer on the computation
 * scheduler, runs the trial-success navigation through TrialSuccessNavigation.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.models.billing.IviPurchase

/**
 * Задержка перед переходом на экран успешной оплаты.
 */
private const val THIRD_SCREEN_DELAY: Long = 2

internal class ActivateCertificateTrialTimer(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val purchase: IviPurchase?,
) : Function<Any, Observable<Any>> {
    override fun apply(it: Any): Observable<Any> {
        val resultObservable = Observable.just(it)
        val onTimerOverObservable = Observable
            .timer(THIRD_SCREEN_DELAY, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap(TrialSuccessNavigation(provider, purchase))

        // concat subscribes to the timer only after the item has been emitted, so the item always
        // comes first and navigation follows it.
        return Observable.concat(resultObservable, onTimerOverObservable)
    }
}
