package ru.valvonex.client.tv.domain.usecase.base

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * The observer that use cases hand their results to; each callback does nothing unless overridden.
 */
open class DefaultObserver<T> : DisposableObserver<T>() {
    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
