/*
 * Adapts the subscribe item callback to a DisposableObserver by passing each received value
 * unchanged to its onNext.
 */
package ru.valvonex.client.tv.domain.usecase.base

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class ExecuteInAliveRunnerNextConsumer<T>(private val observer: DisposableObserver<in T>) : Consumer<T> {
    override fun accept(t: T) {
        observer.onNext(t)
    }
}
