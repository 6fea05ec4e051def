/*
 * Forwards each non-null Throwable to the wrapped DisposableObserver's onError, so an observer can
 * serve as an error Consumer; a null error is ignored.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver

internal class ObserverOnErrorConsumer<T> : Consumer<Throwable?> {
    private val observer: DisposableObserver<T?>
    constructor(observer: DisposableObserver<T?>) {
        this.observer = observer
    }


    override fun accept(throwable: Throwable?) {
        if (throwable != null) {
            observer.onError(throwable)
        }
    }
}
