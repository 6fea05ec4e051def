package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException

// A session error never completes the stream; any other error is passed on.
internal class SessionErrorFallback<T> : Function<Throwable, ObservableSource<T>> {
    /**
     * Observable.never() never emits or terminates, so the subscriber just waits until the
     * subscription is disposed.
     */
    override fun apply(throwable: Throwable): ObservableSource<T> = if (ApiException.getErrorCode(throwable) == RequestRetrier.MapiError.SESSION_ERROR) {
        Observable.never()
    } else Observable.error(throwable)
}
