/*
 * Collects RxJava helpers for request streams: transformers that turn RequestResult streams into
 * plain values or ApiExceptions, pick schedulers, and attach the assembling call site's stack
 * frames to errors. Several factories create a RuntimeException when they are called, so its trace
 * records where the chain was set up, and combineStackTracesWithRemoveFirst later appends those
 * frames to the real error. MultiSubject keeps a lazily filled registry of subjects keyed by class
 * and id. MultiObserverImpl is its writer side, which pushes into and completes subjects, and
 * MultiObservableImpl with its sessions is the reader side, which observes and clears them.
 * throttleByWindowWithDelivery keeps its timing state in AtomicLongs owned by the caller.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.Factory
import ru.valvonex.utils.ReflectUtils

object RxUtils {
    /**
     * Compared by reference identity rather than equals; disposeSubscription removes a disposable
     * from it before disposing it.
     */
    @JvmField
    val WATCHED_SUBSCRIPTIONS: MutableMap<Disposable, Any?> = IdentityHashMap<Disposable, Any?>()
    /**
     * A marker value whose toString gives readable text wherever it appears in logs or debugger
     * output.
     */
    @JvmField
    val IGNORED: Any = object : Any() {
        override fun toString(): String {
            return "ignored rx result object"
        }
    }

    object EmptyConsumer : Consumer<Any?> {
        override fun accept(p0: Any?) {}
    }

    /** EmptyConsumer accepts any value, null included, and ignores it. */
    @JvmField
    val EMPTY_CONSUMER: Consumer<Any?> = EmptyConsumer

    /**
     * Both schedulers are vals set once from Schedulers, so they are never null, and the
     * transformers below unwrap them with !!.
     */
    @JvmField
    val IO_SCHEDULER: Scheduler? = Schedulers.io()
    @JvmField
    val COMPUTATION_SCHEDULER: Scheduler? = Schedulers.computation()

    /** The chain works on IO_SCHEDULER and hands its values to the main thread. */
    @JvmStatic
    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { observable -> observable.subscribeOn(IO_SCHEDULER!!).observeOn(AndroidSchedulers.mainThread()) }

    /** The chain subscribes on IO_SCHEDULER, and its values stay on that thread. */
    @JvmStatic
    fun <T : Any> applySchedulerIo(): ObservableTransformer<T, T> =
        ObservableTransformer { observable -> observable.subscribeOn(IO_SCHEDULER!!) }

    /** The chain subscribes in the background, on IO_SCHEDULER. */
    @JvmStatic
    fun <T : Any> Observable<T>.inBg(): Observable<T> = subscribeOn(IO_SCHEDULER!!)

    /** The chain subscribes for work that keeps a thread busy, on COMPUTATION_SCHEDULER. */
    @JvmStatic
    fun <T : Any> Observable<T>.subscribeOnHeavy(): Observable<T> = subscribeOn(COMPUTATION_SCHEDULER!!)

    /**
     * Builds an error Consumer for subscribe calls. The RuntimeException is made when this factory
     * runs, so its trace holds the frames of the code that set up the subscription, not those of
     * the thread where the error later arrives.
     */
    @kotlin.jvm.JvmStatic
    fun assertOnError(): Consumer<Throwable> {
        val e1 = RuntimeException()
        return Consumer { e: Throwable ->
            if (e is ApiException) {
                val errorCode: RequestRetrier.MapiError? = e.getErrorCode()
                if (errorCode != null && (errorCode.isSessionError() || errorCode.isNetworkError(
                        true
                    ))
                ) {
                    // Session and network ApiExceptions return here, before any stack-trace change
                    // or Assert.fail.
                    return@Consumer
                }
            }
            // Every other error, including an ApiException with no error code, gets the setup
            // frames appended and is passed to Assert.fail.
            combineStackTracesWithRemoveFirst(e1, e)
            Assert.fail(e)
        }
    }

    /**
     * The RuntimeException is made once per call to this factory and is shared by every
     * subscription through the returned transformer; doOnError appends its frames to the error in
     * place and lets that same error continue downstream.
     */
    @kotlin.jvm.JvmStatic
    fun <T : Any> betterErrorStackTrace(): ObservableTransformer<T, T> {
        val e = RuntimeException()
        return ObservableTransformer { observable: Observable<T> ->
            observable.doOnError { error: Throwable -> combineStackTracesWithRemoveFirst(e, error) }
        }
    }

    /**
     * Tries the source as a Retrier does by default (ru.valvonex.tools.retrier.Retrier: two
     * attempts, no delay): on an error it is subscribed once more, and the second error goes on.
     */
    @kotlin.jvm.JvmStatic
    fun <T : Any> applyRetrier(): ObservableTransformer<T, T> =
        ObservableTransformer { observable: Observable<T> -> observable.retry(1) }

    /** Keeps the call site's frames on errors, as betterErrorStackTrace does. */
    @kotlin.jvm.JvmStatic
    fun <T : Any> wrap(): ObservableTransformer<T, T> = betterErrorStackTrace()

    /** A consumer that writes each item to the debug log. */
    @kotlin.jvm.JvmStatic
    fun <T> log(): Consumer<T> = Consumer { item -> ru.valvonex.logging.L.d(item) }

    /** Drops error and empty results and passes on the values of the others. */
    @kotlin.jvm.JvmStatic
    fun <T : Any> filterServerErrors(): ObservableTransformer<RequestResult<T>, T> =
        ObservableTransformer { observable ->
            observable.filter { result -> result !is ServerAnswerError<*> && result.notEmpty() }
                .map { result -> result.get()!! }
        }

    /** Server errors become ApiExceptions; the values of the results that carry one pass on. */
    @kotlin.jvm.JvmStatic
    fun <T : Any> unwrapRequestResult(): ObservableTransformer<RequestResult<T>, T> =
        ObservableTransformer { observable -> RxRequests.successValues(observable) }

    /** Keeps only the successful results and passes on their values. */
    @kotlin.jvm.JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> applyRxUtil(): ObservableTransformer<RequestResult<T>, T> =
        ObservableTransformer { observable ->
            observable.filter(SuccessResultPredicate()).map { result -> ResultValueMapper().apply(result) as T }
        }

    /** The value of the first result that carries one. */
    @kotlin.jvm.JvmStatic
    fun <T : Any> toSingle(): ObservableTransformer<RequestResult<T>, T> =
        ObservableTransformer { observable ->
            observable.filter { result -> result.notEmpty() }.map { result -> result.get()!! }.take(1)
        }

    /**
     * The values of the results that carry one. An error closes the stream quietly once a value
     * (e.g. the cached one) has passed, and is passed on when none has.
     */
    @kotlin.jvm.JvmStatic
    fun <T : Any> closeObservableForErrorIfNoDataInCacheRx(): ObservableTransformer<RequestResult<T>, T> =
        ObservableTransformer { observable ->
            Observable.defer {
                // Declared inside defer so each subscriber gets its own flag; a flag outside defer
                // would carry a value seen by one subscription into another.
                var hasData = false
                observable.filter { result -> result.notEmpty() }
                    .map { result -> result.get()!! }
                    .doOnNext { hasData = true }
                    .onErrorResumeNext { error: Throwable ->
                        if (hasData) Observable.empty() else Observable.error(error)
                    }
            }
        }

    /** Subscribes the observer and gives it back as the disposable to keep. */
    @kotlin.jvm.JvmStatic
    fun <T : Any, O> subscribeWithObserver(observable: Observable<T>, observer: O): O
            where O : io.reactivex.rxjava3.core.Observer<in T>, O : Disposable =
        observable.subscribeWith(observer)

    /**
     * Mutates target. Both throwables go through ExceptionsUtils.removeRx, then target's trace
     * becomes its own frames followed by source's frames as cut by ArrayUtils.subArray. The throw
     * point therefore stays on top, with the setup site below it. target must not be null.
     */
    @kotlin.jvm.JvmStatic
    fun combineStackTracesWithRemoveFirst(source: Throwable, target: Throwable?) {
        ExceptionsUtils.removeRx(source)
        ExceptionsUtils.removeRx(target)
        val stackTrace = target!!.getStackTrace()
        val elements = ArrayUtils.subArray(source.getStackTrace()) as Array<StackTraceElement?>

        target!!.setStackTrace(
            ArrayUtils.concat<StackTraceElement?>(
                stackTrace,
                elements
            ) as Array<StackTraceElement?>?
        )
    }

    /**
     * Null is ignored. The entry leaves WATCHED_SUBSCRIPTIONS before dispose runs, so afterwards
     * the map holds no reference to the disposed subscription.
     */
    @kotlin.jvm.JvmStatic
    fun disposeSubscription(disposable: Disposable?) {
        if (disposable != null) {
            WATCHED_SUBSCRIPTIONS.remove(disposable)
            disposable.dispose()
        }
    }

    /**
     * Delivers at most one item per unit of time and keeps the latest arrival; delta is one unit
     * in milliseconds, so SECONDS gives 1000. tPrev holds the time of the last delivery and
     * tPrevAccess the time of the last arrival. Both belong to the caller, so streams or
     * resubscriptions built with the same pair share one window. switchMap drops a waiting item as
     * soon as a newer one arrives.
     */
    @kotlin.jvm.JvmStatic
    fun throttleByWindowWithDelivery(
        unit: TimeUnit?,
        scheduler: Scheduler?,
        tPrev: AtomicLong,
        tPrevAccess: AtomicLong
    ): ObservableTransformer<Any?, Any?> {
        val delta = unit!!.toMillis(1)
        // -1 means no item has been delivered yet
        if (tPrev.get() == 0L) tPrev.set(-1)
        return ObservableTransformer { obs: Observable<Any?>? ->
            obs!!.switchMap<Any?>(Function { item: Any? ->
                val now = scheduler!!.now(TimeUnit.MILLISECONDS)
                tPrevAccess.set(now)
                val prev = tPrev.get()
                val diff = now - prev
                val delay = delta - diff
                // Example with delta 1000 and the last delivery at 5000: an item at 5300 gives
                // diff 300 and delay 700, so it waits for a timer. An item at 6200 gives delay
                // -200 and goes out at once. The first item, with prev -1, always goes out at
                // once.
                if (prev != -1L && delay > 0) {
                    return@Function Observable.timer(
                        delay,
                        TimeUnit.MILLISECONDS,
                        scheduler
                    )
                        .switchMap<Any?>(Function { tick: Long? ->
                            if (tPrevAccess.get() == now) {
                                // The delivery time is read again after the wait, so for the item
                                // that arrived at 5300 the next window starts at about 6000, not
                                // at 5300.
                                tPrev.set(scheduler.now(TimeUnit.MILLISECONDS))
                                Observable.just<Any?>(item)
                            } else {
                                // tPrevAccess changed during the wait, meaning a later item
                                // arrived through this pair of counters, so this item is dropped.
                                Observable.empty<Any?>()
                            }
                        })
                } else {
                    // Immediate delivery starts the next window at the arrival time.
                    tPrev.set(now)
                    return@Function Observable.just<Any?>(item)
                }
            })
        }
    }

    /**
     * Lazily built registry with one subject per pair of class and id, each made by mFactory on
     * first request. The outer map is keyed by Class identity and guarded by synchronizing on it;
     * each inner map is a ConcurrentHashMap from id to subject.
     */
    class MultiSubject<T>(private val mFactory: Factory<Subject<T?>?>) {
        private val mClsToIdToSubj: MutableMap<Class<*>, MutableMap<Any, Subject<T?>?>?> =
            IdentityHashMap<Class<*>, MutableMap<Any, Subject<T?>?>?>()

        /**
         * Get-or-create under the lock, so repeated calls with the same class and id return the
         * same subject and concurrent first calls create only one.
         */
        fun subject(cls: Class<*>, id: Any?): Subject<T?>? {
            // A null id maps to the shared NULL_ID_OBJ key because ConcurrentHashMap rejects null
            // keys. ofType without an id uses the same key, so ofType(cls) and ofType(cls, null)
            // share one subject.
            val _id = if (id == null) NULL_ID_OBJ else id
            return synchronized(mClsToIdToSubj) {
            var idToSubj = mClsToIdToSubj.get(cls)

            if (idToSubj == null) {
                idToSubj = ConcurrentHashMap<Any, Subject<T?>?>()
                mClsToIdToSubj.put(cls, idToSubj)
            }
            var subj = idToSubj.get(_id)


            if (subj == null) {
                subj = mFactory.create() as Subject<T?>?
                idToSubj.put(_id, subj)
            }

            subj
            }
        }


        /**
         * Reader side of the registry: it observes subjects by type and optional id, clears them
         * and opens sessions.
         */
        interface MultiObservable<O> {
            fun <R> ofType(cls: Class<R>): Observable<R>
            fun <R> ofType(cls: Class<R>, id: Any?): Observable<R>
            fun clearAll(cls: Class<*>)
            fun newSession(): MultiObservableSession<O>
        }

        /**
         * A MultiObservable that also reports, by position, the types requested through it.
         */
        interface MultiObservableSession<O> : MultiObservable<O> {
            fun getTypeByIndex(i: Int): Class<*>?
        }

        /**
         * Writer side of the registry: it hands out the subject for a type so that values can be
         * pushed into it.
         */
        interface MultiObserver<O> {
            fun ofType(cls: Class<*>?): Subject<O?>?
        }

        /**
         * Writer over a MultiSubject; completeAll acts only on the registered classes that
         * ReflectUtils.allChildClasses selects for parentClass.
         */
        class MultiObserverImpl(
            private val subject: MultiSubject<Any?>?,
            private val parentClass: Class<Any?>?
        ) :
            MultiObserver<Any?> {
            override fun ofType(cls: Class<*>?): Subject<Any?>? {
                return ofType(cls, NULL_ID_OBJ)
            }

            fun ofType(cls: Class<*>?, id: Any?): Subject<Any?>? {
                return subject!!.subject(cls!!, id)
            }

            /**
             * Removes each selected class's whole id map before completing its subjects. A later
             * subject() call for that class and id then creates a fresh subject from the factory
             * instead of returning a completed one.
             */
            fun completeAll() {
                val clsToIdToSubj = subject!!.mClsToIdToSubj
                val classes =
                    ReflectUtils.allChildClasses(this.parentClass!!, clsToIdToSubj.keys)
                for (cls in classes) {
                    val observers = clsToIdToSubj.remove(cls)
                    if (observers != null) {
                        val values = observers.values
                        for (observer in values) {
                            if (observer != null) {
                                observer.onComplete()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reader over a MultiSubject; when observeOn is set, values arrive on that scheduler and
         * the EMPTY_OBJ marker written by clearAll is filtered out.
         */
        class MultiObservableImpl(
            private val subject: MultiSubject<Any?>?,
            private val observeOn: Scheduler?
        ) :
            MultiObservable<Any?> {
            /**
             * Self reference through which sessions reach this instance.
             */
            private val mThisMultiObservable: MultiObservableImpl

            init {
                this.mThisMultiObservable = this
            }

            override fun <R> ofType(cls: Class<R>): Observable<R> {
                return ofType(cls, NULL_ID_OBJ)
            }

            /**
             * Casts the shared subject to Observable<R> without checking its values, so a value of
             * another type pushed for cls fails only where a subscriber uses it. Without observeOn
             * the subject comes back as it is, EMPTY_OBJ markers included.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <R> ofType(cls: Class<R>, id: Any?): Observable<R> {
                val obs: Observable<Any?>? = subject!!.subject(cls, id)
                if (observeOn == null) {
                    return obs!! as Observable<R>
                } else {
                    return obs!!.observeOn(observeOn)
                        .filter(Predicate { obj: Any? -> obj !== EMPTY_OBJ }) as Observable<R>
                }
            }

            /**
             * Unlike completeAll, this keeps the subjects registered and open. Each subject of
             * every class that ReflectUtils.allChildClasses selects for cls receives the EMPTY_OBJ
             * marker.
             */
            override fun clearAll(cls: Class<*>) {
                val clsToIdToSubj = subject!!.mClsToIdToSubj
                val classes =
                    ReflectUtils.allChildClasses(cls, clsToIdToSubj.keys)
                for (ofClassCls in classes) {
                    val observers = clsToIdToSubj[ofClassCls]
                    if (observers != null) {
                        val values = observers.values
                        for (observer in values) {
                            if (observer != null) {
                                observer.onNext(EMPTY_OBJ)
                            }
                        }
                    }
                }
            }

            override fun newSession(): MultiObservableSession<Any?> {
                return MultiSessionImpl(mThisMultiObservable)
            }

            /**
             * Records every class requested through it, in order and with duplicates, so
             * getTypeByIndex(0) is the first type asked for; every other call goes to the owner.
             */
            private class MultiSessionImpl(owner: MultiObservableImpl?) :
                MultiObservableSession<Any?> {
                private val owner: MultiObservableImpl?
                private val mSessionTypes: MutableList<Class<*>?>

                init {
                    this.mSessionTypes = ArrayList<Class<*>?>()
                    this.owner = owner
                }

                override fun <R> ofType(cls: Class<R>): Observable<R> {
                    val obs: Observable<R> =
                        this.owner!!.mThisMultiObservable.ofType(cls, NULL_ID_OBJ)
                    this.mSessionTypes.add(cls)
                    return obs
                }

                override fun <R> ofType(cls: Class<R>, id: Any?): Observable<R> {
                    val obs: Observable<R> =
                        this.owner!!.mThisMultiObservable.ofType(cls, id)
                    this.mSessionTypes.add(cls)
                    return obs
                }

                /**
                 * Clears through the owner for cls, not only for the types recorded in this
                 * session.
                 */
                override fun clearAll(cls: Class<*>) {
                    this.owner!!.mThisMultiObservable.clearAll(cls)
                }

                override fun getTypeByIndex(i: Int): Class<*>? {
                    return CollectionUtils.get<Class<*>?>(i, this.mSessionTypes)
                }

                /**
                 * The new session starts with an empty type list and the same owner.
                 */
                override fun newSession(): MultiObservableSession<Any?> {
                    return MultiSessionImpl(this.owner!!.mThisMultiObservable)
                }
            }
        }

        /**
         * Private sentinels: NULL_ID_OBJ stands for a missing id, and EMPTY_OBJ is the clear
         * marker that ofType drops when it has a scheduler.
         */
        companion object {
            private val NULL_ID_OBJ: Any = Any()
            private val EMPTY_OBJ: Any = Any()
        }
    }

    /**
     * Emits one Unit each time every source has produced its next value, so sources giving 2, 3
     * and 1 values yield one Unit in all. With no sources it completes without a value.
     */
    @kotlin.jvm.JvmStatic
    fun waitAll(vararg resultObs: Observable<*>): Observable<Unit> {
        return Observable.zip(resultObs.toList()) {
            Unit
        }
    }

    /**
     * Every value emitted comes from observableB. The first branch re-emits B's values after each
     * A value; the second waits, after each B value, for A and then re-emits B's values again.
     * flatMap subscribes to the inner source anew each time, so cold sources start over for every
     * trigger.
     */
    @kotlin.jvm.JvmStatic
    fun waitOrSkipForCondition(
        observableA: Observable<Any?>,
        observableB: Observable<Any?>
    ): Observable<Any?> {
        return Observable.merge(
            observableA.flatMap { observableB },
            observableB.flatMap { observableA.flatMap { observableB } }
        )
    }

    /**
     * scan passes each item and the one before it to the BiFunction, which always returns curr, so
     * prev is the item just before. Only two Error results in a row trigger: Error, Success, Error
     * passes, while Error, Error fails on the second. The first item always passes unchanged.
     */
    @kotlin.jvm.JvmStatic
    @kotlin.jvm.JvmOverloads
    fun <T : RequestResult<*>?> throwApiExceptionIfNoResult(
        alwaysThrow: Boolean = true,
        onNoResult: () -> Unit = { }
    ): ObservableTransformer<T, T> {
        // Made when the transformer is built, so its frames show where the chain was set up; they
        // replace the thrown exception's own trace.
        val origin = RuntimeException()

        return ObservableTransformer { obs: Observable<T> ->
            obs.scan(
                BiFunction { prev: T, curr: T ->
                    if (prev is ru.valvonex.mapi.result.error.Error<*> && curr is ru.valvonex.mapi.result.error.Error<*>) {
                        // In maintenance mode with alwaysThrow false, the pair is reported through
                        // onNoResult and curr passes on; this repeats for each later Error in the
                        // same run.
                        if (MapiMaintenanceController.isInMaintenanceMode && !alwaysThrow) {
                            onNoResult()
                        } else {
                            // The message comes from the earlier ServerAnswerError if there is
                            // one, otherwise from the later one, using its error container before
                            // its text; two plain Errors give their joined toString.
                            val e: Throwable = if (prev is ServerAnswerError<*>) {
                                if (prev.mErrorContainer != null) {
                                    ApiException(prev.mErrorContainer!!)
                                } else {
                                    ApiException(prev.mMes)
                                }
                            } else if (curr is ServerAnswerError<*>) {
                                if (curr.mErrorContainer != null) {
                                    ApiException(curr.mErrorContainer!!)
                                } else {
                                    ApiException(curr.mMes)
                                }
                            } else {
                                ApiException(prev.toString() + " " + curr.toString())
                            }
                            ExceptionsUtils.removeRx(origin)
                            e.setStackTrace(ArrayUtils.subArray(origin.getStackTrace()) as Array<StackTraceElement?>?)
                            // Throwing inside scan ends the stream, with this ApiException as
                            // onError.
                            throw e
                        }
                    }
                    return@BiFunction curr
                })
        }
    }

    /**
     * ApiException.throwIfAnswerError runs on each result, and a throw there becomes onError.
     * doOnError comes after it, so it adds the setup frames both to such errors and to errors from
     * upstream.
     */
    @kotlin.jvm.JvmStatic
    fun <T : RequestResult<*>> throwApiExceptionIfServerError(): ObservableTransformer<T, T> {
        val e = RuntimeException()
        return ObservableTransformer { observable: Observable<T> ->
            observable.doOnNext { result: T -> ApiException.throwIfAnswerError(result) }
                .doOnError { error: Throwable -> combineStackTracesWithRemoveFirst(e, error) }
        }
    }
}
