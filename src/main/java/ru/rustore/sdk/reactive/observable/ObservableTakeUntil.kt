/*
 * Forwards upstream items to a downstream observer until an item satisfies the predicate; that
 * item is emitted, then the downstream completes and the upstream subscription is disposed. One
 * inner observer also serves as the Disposable handed downstream. An atomic disposed flag lets at
 * most one terminal signal reach the downstream. If the predicate throws, the upstream is disposed
 * and the error is delivered instead.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable

internal class ObservableTakeUntil<T>(
    val upstream: Observable<T>,
    val predicate: (T) -> Boolean,
) : Observable<T>() {

    override fun subscribe(observer: ObservableObserver<T>) {
        upstream.subscribe(
            object : ObservableObserver<T>, Disposable {

                // Set once by whichever of dispose, a matching item, a predicate failure or an
                // upstream terminal event wins the compareAndSet; the others are then dropped.
                private val disposed = AtomicBoolean()
                private val upstreamDisposable = AtomicReference<Disposable?>(null)

                override fun dispose() {
                    if (disposed.compareAndSet(false, true)) {
                        upstreamDisposable.getAndSet(null)?.dispose()
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    // Retry storing the upstream disposable while the slot is still empty
                    do {
                    } while (
                        !upstreamDisposable.compareAndSet(null, disposable)
                                && upstreamDisposable.get() == null
                    )
                    // Covers dispose being called before the upstream disposable was stored, so
                    // that late disposable is still released.
                    if (disposed.get()) {
                        upstreamDisposable.getAndSet(null)?.dispose()
                    }
                    observer.onSubscribe(this)
                }

                override fun onNext(value: T) {
                    // Predicate exceptions are captured so they end the stream through onError
                    // instead of escaping into the upstream.
                    val predicateResult = runCatching { predicate(value) }
                    if (predicateResult.getOrNull() == true) {
                        // With predicate value > 2 and items 1, 2, 3, 4, the downstream gets 1, 2,
                        // 3 and then completes; 4 is ignored because disposed is already true.
                        if (disposed.compareAndSet(false, true)) {
                            observer.onNext(value)
                            observer.onComplete()
                            upstreamDisposable.getAndSet(null)?.dispose()
                        }
                    } else if (predicateResult.isSuccess && !disposed.get()) {
                        observer.onNext(value)
                    }
                    predicateResult.exceptionOrNull()?.let { throwable ->
                        if (disposed.compareAndSet(false, true)) {
                            upstreamDisposable.getAndSet(null)?.dispose()
                            observer.onError(throwable)
                        }
                    }
                }

                // Upstream completion without a matching item passes through only if nothing has
                // ended the stream yet.
                override fun onComplete() {
                    if (disposed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }

                override fun onError(e: Throwable) {
                    if (disposed.compareAndSet(false, true)) {
                        observer.onError(e)
                    }
                }
            }
        )
    }
}
