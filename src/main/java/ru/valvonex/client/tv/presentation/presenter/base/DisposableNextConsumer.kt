/*
 * Adapts a DisposableObserver to a value Consumer so subscribe can forward each item to onNext.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class DisposableNextConsumer<T>(val observer: DisposableObserver<in T>) : Consumer<T> {
    override fun accept(value: T) {
        observer.onNext(value)
    }
}
