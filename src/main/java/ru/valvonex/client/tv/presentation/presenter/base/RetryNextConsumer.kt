/*
 * Adapts a RetryObserver to a value Consumer so subscribe can forward each item to its onNext.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

internal class RetryNextConsumer<T>(val observer: RetryObserver<in T>) : Consumer<T> {
    override fun accept(value: T) {
        observer.onNext(value)
    }
}
