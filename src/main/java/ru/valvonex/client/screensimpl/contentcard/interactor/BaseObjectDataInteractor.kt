/*
 * Caches the latest data loaded for one set of params in a lazily created BehaviorSubject. A
 * repeat call to fireObservable with equal params and the flag left true replays the cached value.
 * Any other call records the new params, runs the subclass's load and pushes each new result into
 * the subject. Results arriving after the params changed are dropped. The params, the data flag
 * and the subject are shared across threads, hence volatile fields and locked subject creation.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.util.NotificationLite
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
abstract class BaseObjectDataInteractor<Params, Data> {

    @Volatile
    protected var mCurrentParams: Any? = null

    @Volatile
    protected var mHasData: Boolean = false

    @Volatile
    private var mSubject: BehaviorSubject<*>? = null

    /**
     * Null until a value has been emitted.
     */
    val data: Data?
        get() = subject.value as Data?

    abstract fun load(params: Params): Observable<*>

    val subject: BehaviorSubject<Data>
        get() {
            // The volatile read skips the lock once the subject exists; the second read inside the
            // lock stops two threads from each creating one.
            var subject = mSubject
            if (subject == null) {
                synchronized(this) {
                    subject = mSubject
                    if (subject == null) {
                        subject = BehaviorSubject.create<Data>()
                        mSubject = subject
                    }
                }
            }
            return subject as BehaviorSubject<Data>
        }

    fun fireObservable(params: Params, reloadIfParamsNotChange: Boolean = true): Observable<Data> {
        // Same params: replay the cached value instead of loading again
        return if (mCurrentParams == params && reloadIfParamsNotChange) {
            Assert.assertNotNull(mCurrentParams)
            // Emits at most the one current value, and only if data arrived and the params are
            // unchanged after moving to the io thread.
            subject
                .take(1)
                .observeOn(Schedulers.io())
                .filter { params == mCurrentParams }
                .filter { mHasData }
                .distinct { it.hashCode() }
        } else {
            // The flag is cleared before loading, so hasData is false until the first result for
            // these params.
            mCurrentParams = params
            mHasData = false
            load(params)
                .map { it as Data }
                .observeOn(Schedulers.io())
                .filter { params == mCurrentParams }
                .distinctUntilChanged { it -> it.hashCode() }
                .doOnNext {
                    // A result is not stored once clearData has nulled the params.
                    if (mCurrentParams != null) {
                        mHasData = true
                        subject.onNext(it)
                    }
                }
        }
    }

    /**
     * The data of another interactor that this one builds on, for the same params (reused when
     * it already holds them).
     */
    protected fun <P, D> fireObservable(params: P, interactor: BaseObjectDataInteractor<P, D>): Observable<D> =
        interactor.fireObservable(params)

    fun hasData(): Boolean {
        val params = mCurrentParams
        if (!mHasData || params == null) {
            return false
        }
        // Data counts only when both fields are set and the subject holds a value that is not a
        // completion or error marker.
        val value: Any? = subject.value
        if (value != null && !NotificationLite.isComplete(value) && !NotificationLite.isError(value)) {
            return true
        }
        return false
    }

    open fun clearData() {
        mHasData = false

        mCurrentParams = null

        // The subject is dropped rather than cleared, so observers of the old one get no more
        // values and the next access creates a new one.
        mSubject = null
    }
}
