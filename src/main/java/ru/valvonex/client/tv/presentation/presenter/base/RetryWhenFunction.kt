package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

/**
 * The observer decides per error; an item from its source triggers resubscription.
 */
internal class RetryWhenFunction<T>(val observer: RetryObserver<T>) : Function<Throwable, ObservableSource<Any>> {
    override fun apply(throwable: Throwable): ObservableSource<Any> {
        return observer.retryWhen(throwable)
    }
}
