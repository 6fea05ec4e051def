/*
 * Runs a reactive use case: a subclass builds the Observable in buildUseCaseObservable, and
 * execute subscribes to it on the io scheduler and delivers its events to the given observer on
 * the Android main thread. Each subscription goes into one shared CompositeDisposable. The
 * RetryObserver variant also calls onStart on subscription and lets the observer answer each
 * upstream error with a source that decides whether to resubscribe. dispose cancels every
 * subscription kept so far, and a later execute starts a fresh container, so the instance can be
 * reused.
 */
package ru.valvonex.client.tv.domain.usecase.base

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.valvonex.client.tv.domain.executor.PostExecutionThread
import ru.valvonex.mapi.RxUtils

abstract class UseCase<T, Params>() {
    /**
     * The Java use cases hand in the post-execution thread their components bind (UIThread, the
     * Android main thread); execute already delivers results there.
     */
    constructor(postExecutionThread: PostExecutionThread?) : this()

    @JvmField
    var mDisposable: CompositeDisposable? = null
    abstract fun buildUseCaseObservable(params: Params?): Observable<T>

    /**
     * The observer may take a wider item type than the use case gives (e.g. a nullable one).
     */
    fun execute(observer: DefaultObserver<in T>, parameters: Params?) {
        val subscription: Disposable
        subscription = buildUseCaseObservable(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ExecuteInAliveRunnerNextConsumer<T>(observer),
                        ExecuteInAliveRunnerErrorConsumer<T>(observer),
                        Action { observer.onComplete() })
        // A disposed CompositeDisposable would dispose any subscription added to it at once, so a
        // new one is made on first use and after dispose.
        if (mDisposable == null || mDisposable!!.isDisposed) {
            mDisposable = CompositeDisposable()
        }
        mDisposable!!.add(subscription)
    }

    fun execute(observer: RetryObserver<in T>, parameters: Params?) {
        // onStart runs on every subscription, so it runs again on each retry; an item from
        // observer.retryWhen resubscribes the chain, and an error there ends it in onError.
        val subscription = buildUseCaseObservable(parameters).subscribeOn(Schedulers.io())
                .doOnLifecycle({ disposable -> observer.onStart() }, Functions.EMPTY_ACTION)
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { attempts -> attempts.flatMap { observer.retryWhen(it) } }
                .subscribe(
                        { value -> observer.onNext(value) },
                        { e -> observer.onError(e) },
                        { observer.onComplete() })
        if (mDisposable == null || mDisposable!!.isDisposed) {
            mDisposable = CompositeDisposable()
        }
        mDisposable!!.add(subscription)
    }

    fun dispose() {
        RxUtils.disposeSubscription(mDisposable)
        mDisposable = null
    }
}
