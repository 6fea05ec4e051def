/*
 * Adapts a RetryObserver to a Throwable Consumer; it receives only errors that survived the retry
 * handling.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

internal class RetryErrorConsumer<T>(val observer: RetryObserver<in T>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        observer.onError(throwable)
    }
}
