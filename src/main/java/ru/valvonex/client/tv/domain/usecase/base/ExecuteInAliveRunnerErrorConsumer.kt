/*
 * Adapts the subscribe error callback to a DisposableObserver: the received value is cast to
 * Throwable and passed to onError.
 */
package ru.valvonex.client.tv.domain.usecase.base

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class ExecuteInAliveRunnerErrorConsumer<T>(private val observer: DisposableObserver<in T>) : Consumer<Any> {
    override fun accept(throwable: Any) {
        observer.onError(throwable as Throwable)
    }
}
