/*
 * Adapts a DisposableObserver to a Throwable Consumer so its onError can be passed to subscribe.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class DisposableErrorConsumer<T>(val observer: DisposableObserver<in T>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        observer.onError(throwable)
    }
}
