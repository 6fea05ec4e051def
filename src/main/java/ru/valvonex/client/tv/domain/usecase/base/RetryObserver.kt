package ru.valvonex.client.tv.domain.usecase.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

open class RetryObserver<T> : DefaultObserver<T>() {
    public override fun onStart() {}

    /**
     * If observable failed then this method will be called with error.
     *
     * Can be used to intercept error from upstream observable in order to resubscribe
     * by returning Observable
     *
     * @return if observable will be returned it will be subscribed, otherwise an error will be propagated
     */
    open fun retryWhen(e: Throwable): ObservableSource<*> {
        // By default the error is passed on, so nothing is retried unless a subclass returns
        // another source.
        return Observable.error<T>(e)
    }
}
