/*
 * Builds the retryWhen handler: every error from the notification stream is flat-mapped through
 * RetryWhenFunction, so the observer decides separately for each failure whether to retry.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.tv.domain.usecase.base.RetryObserver

internal class RetryWhenMapper<T>(val observer: RetryObserver<in T>) : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(notificationHandler: Observable<Throwable>): ObservableSource<*> {
        return notificationHandler.flatMap(RetryWhenFunction(observer))
    }
}
