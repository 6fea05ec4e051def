/*
 * Turns one upstream error into the observer's retry signal; within retryWhen, an emission
 * resubscribes and an error ends the stream.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

internal class RetryWhenFunction<T>(val observer: RetryObserver<in T>) : Function<Throwable, ObservableSource<*>> {
    override fun apply(throwable: Throwable): ObservableSource<*> {
        return observer.retryWhen(throwable)
    }
}
