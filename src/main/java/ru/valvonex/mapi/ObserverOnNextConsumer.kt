/*
 * Forwards each item to the wrapped observer's onNext; a null item throws NullPointerException at
 * the !! and never reaches the observer.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class ObserverOnNextConsumer<T> : Consumer<T> {
    private val observer: DisposableObserver<T?>
    constructor(observer: DisposableObserver<T?>) {
        this.observer = observer
    }

    override fun accept(t: T?) {
        observer.onNext(t!!)
    }
}
