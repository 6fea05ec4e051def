/*
 * Converts an Observable to a Flowable that buffers without bound and emits defaultItem if the
 * source completes empty.
 */
package ru.valvonex.utils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

inline fun <reified T> Observable<T>.asFlowableOrDefault(defaultItem: T): Flowable<T> = this.toFlowable(BackpressureStrategy.BUFFER)
    .defaultIfEmpty(defaultItem)
