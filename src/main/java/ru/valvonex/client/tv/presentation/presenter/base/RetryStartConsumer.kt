/*
 * Calls the RetryObserver's onStart on every subscription, so each retry attempt also signals a
 * new start to the observer.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

internal class RetryStartConsumer<T>(val observer: RetryObserver<in T>) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        observer.onStart()
    }
}
