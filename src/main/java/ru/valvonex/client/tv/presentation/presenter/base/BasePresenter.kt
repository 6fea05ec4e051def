/*
 * Holds the bound view and runs use-case Observables for presenters. Work is subscribed on the IO
 * scheduler, results arrive on the Android main thread and are forwarded to a DefaultObserver or
 * RetryObserver. Every subscription is collected in one CompositeDisposable, which
 * disposeSubscriptions clears. Errors go through showError, which shows the no-connection dialog
 * when the network is down and the view's own error otherwise. bind must run before the view is
 * read, since view throws while none is set.
 */
package ru.valvonex.client.tv.presentation.presenter.base

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.mapi.RxUtils

/**
 * Базовый класс для всех презентеров.
 * Управляет подпиской на события, биндит/ обновляет вью и доугое.
 */
abstract class BasePresenter<V : BaseView, Data> {
    /**
     * Taken with mDialogNavigator from the main component in init; while either is null, showError
     * always uses the view's error display.
     */
    var mConnectionController: ConnectionController? = null
    var mIsBinded = false
    var mDialogNavigator: DialogNavigator? = null
    /**
     * Null until the first fireUseCase and again after disposeSubscriptions.
     */
    var mDisposable: CompositeDisposable? = null
    /**
     * Set by a presenter while a request it started is loading, so a repeated action does not
     * start it again.
     */
    @JvmField
    var mIsLoading = false
    /**
     * The bound view; the Java presenters read it as the field mView, the Kotlin ones as view
     * (which throws while none is bound).
     */
    @JvmField
    var mView: V? = null
    var view: V
        get() = mView!!
        set(value) {
            mView = value
        }
    open fun bind(view: V) {
        this.view = view
        mIsBinded = true
    }

    /**
     * Presenters that take no start data override this one; those that do override
     * initialize(data), which their fragments call.
     */
    open fun initialize() {}

    open fun initialize(data: Data?) {}

    /**
     * Only clears the flag: mView keeps the old view, but the loading and error helpers check
     * mIsBinded first and stop showing anything.
     */
    open fun unbind() {
        mIsBinded = false
    }

    abstract fun dispose()

    /**
     * The observer gets onNext, onError and onComplete on the main thread; nothing is retried, so
     * the first error ends the subscription.
     */
    fun <T> fireUseCase(
        useCase: Observable<T>,
        observer: DefaultObserver<in T>
    ) {
        val subscription = useCase
            .subscribeOn(RxUtils.IO_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DisposableNextConsumer(observer),
                DisposableErrorConsumer(observer)
            ) { observer.onComplete() }
        // A disposed CompositeDisposable disposes whatever is added to it at once, so a fresh one
        // replaces a disposed or missing one.
        if (mDisposable == null || mDisposable!!.isDisposed)
            mDisposable = CompositeDisposable()
        mDisposable!!.add(subscription)
    }

    fun disposeSubscriptions() {
        RxUtils.disposeSubscription(mDisposable)
        // Nulled so that the next fireUseCase starts a new container instead of adding to a
        // disposed one.
        mDisposable = null
    }

    fun showLoading() {
        // mIsBinded is checked first, so the throwing view getter is not read after unbind.
        if (mIsBinded && view != null) {
            view!!.showLoading()
        }
    }

    fun hideLoading() {
        if (mIsBinded && view != null) {
            view!!.hideLoading()
        }
    }

    /**
     * The returned subject emits once each time the shown retry action is invoked; only
     * subscribers present at that moment receive it.
     */
    fun showErrorWithRetry(throwable: Throwable): PublishSubject<Any> {
        val publishSubject = PublishSubject.create<Any>()
        showError(DefaultErrorBundle(throwable)) { publishSubject.onNext(Any()) }
        return publishSubject
    }

    fun showError(bundle: DefaultErrorBundle, retryInterface: RetryInterface?) {
        // The no-connection dialog wins only when bound, both dependencies exist and the network
        // check fails; that branch does not hide the view's loading indicator.
        if (mIsBinded && mConnectionController != null && (mDialogNavigator != null)
            && !mConnectionController!!.checkIsNetworkConnected()
        ) {
            mDialogNavigator!!.showNoConnectionDialog(retryInterface)
        } else if (mIsBinded && view != null) {
            view!!.showError(bundle, retryInterface)
            view!!.hideLoading()
        }
    }

    fun <T> fireUseCase(
        observable: Observable<T>,
        observer: RetryObserver<in T>
    ) {
        // Order matters: doOnLifecycle sits upstream of retryWhen, so onStart runs again on every
        // resubscription; onErrorResumeNext runs before retryWhen, so a session error becomes a
        // silent wait and never reaches the retry logic. Each other error is handed to
        // observer.retryWhen; an emission from it resubscribes, an error from it reaches onError.
        val subscription = observable
            .doOnLifecycle(RetryStartConsumer(observer)) { }
            .subscribeOn(RxUtils.IO_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(SessionErrorFallback<T>())
            .retryWhen(RetryWhenMapper(observer))
            .subscribe(
                RetryNextConsumer(observer),
                RetryErrorConsumer(observer)
            ) { observer.onComplete() }
        if (mDisposable == null || mDisposable!!.isDisposed)
            mDisposable = CompositeDisposable()
        mDisposable!!.add(subscription)
    }

    init {
        val presentationComponent = AppComponentHolder.getInstance().mMainComponent
        if (presentationComponent != null) {
            mConnectionController = presentationComponent.connectionController()
            mDialogNavigator = presentationComponent.dialogNavigator()
        }
    }

    /**
     * Both overloads show an error without a retry action.
     */
    fun showError(text: String?) {
        showError(DefaultErrorBundle(text), null)
    }

    fun showError(throwable: Throwable?) {
        showError(DefaultErrorBundle(throwable), null)
    }
}
