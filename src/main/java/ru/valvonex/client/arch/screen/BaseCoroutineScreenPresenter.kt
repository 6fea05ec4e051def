/*
 * Runs one screen's presenter side. init() takes the screen's events collector and its worker and
 * requests scopes, and builds a SharedFlowsHolder: its emitter carries this presenter's states and
 * its collector is handed back to the screen. Every event flow from subscribeToScreenEvents is
 * collected in the worker scope and resubscribed after errors. start(), stop() and destroy() drive
 * the subclass hooks through PresenterLifecycleTask. Use cases are flows collected in the requests
 * scope, with one tracked job per key. Each emitted state goes through mFireStateScope onto the
 * flow of a state class. init must come before fireState and fireUseCase, which otherwise assert
 * and create a fallback IO scope.
 */
package ru.valvonex.client.arch.screen

import androidx.core.util.Pair

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.client.activity.ReplaysLambda6
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.event.OnStartScreenEvent
import ru.valvonex.client.arch.event.OnStopScreenEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.ScreenReplay
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

abstract class BaseCoroutineScreenPresenter<InitData : ScreenInitData>(
    val mScreenResultProvider: ScreenResultProvider,
    val mScreenRocketInteractor: BaseScreenRocketInteractor<InitData>,
    val mPresenterErrorHandler: PresenterErrorHandler,
    val mNavigator: Navigator,
) {
    /**
     * Holds the launched use case jobs by key. fireUseCase cancels a still-active job under the
     * same key before storing the new one, and destroy clears the map after cancelling the
     * requests scope.
     */
    val mRequestJobsMap: ConcurrentHashMap<Any, Job> = ConcurrentHashMap()
    val mScreenReplay = ScreenReplay()

    /**
     * The screen's init data as this presenter's own InitData type (presenters read its fields
     * directly). Set by init() when the screen has init data; reading it before that throws.
     */
    @Volatile
    lateinit var initData: InitData

    /** The init data, or null while init() has not set any. */
    val initDataOrNull: InitData?
        get() = if (::initData.isInitialized) initData else null
    /**
     * Set by init. The STOP task run after destroy sets this and mStatesEmitter back to null.
     */
    var mEventsCollector: SharedFlowsHolder.Collector? = null
    var mStatesEmitter: SharedFlowsHolder.Emitter<ScreenState>? = null
    var mWorkerScope: CoroutineScope? = null
    var mRequestsScope: CoroutineScope? = null
    @Volatile
    var isVisible = false
    /**
     * Holds the pending result key and a ScreenResultForwarder around its callback. startForResult
     * replaces it, and the ENTER task delivers it and may clear it.
     */
    var mLastCallback: Pair<ScreenResultKeys?, ScreenResultCallback?>? = null
    /**
     * fireState launches every emit in this scope on SINGLE_DISPATCHER. destroy sets it to null,
     * so later fireState calls launch nothing.
     */
    var mFireStateScope: CoroutineScope? = CoroutineScope(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER)
    @Volatile
    var isDestroyed = false

    /**
     * The ENTER task reads this to decide whether it delivers the pending result callback. It
     * starts true.
     */
    val needCheckOnResult = AtomicBoolean(true)

    fun registerErrorHandler(key: Any, handler: PresenterErrorHandler.ErrorHandler) {
        mPresenterErrorHandler.mErrorHandlers.put(key, handler)
    }

    fun registerErrorHandler(cls: Class<*>, handler: PresenterErrorHandler.ErrorHandler) {
        mPresenterErrorHandler.mErrorHandlers.put(cls, handler)
    }

    /**
     * The two operations a contract delegates to. The presenterContract extension below adapts any
     * presenter to it.
     */
    interface BasePresenterContract {
        fun fireState(state: ScreenState)
        fun fireUseCase(run: Flow<ScreenState>?, key: Any)
    }

    /** Destroys the presenter. */
    fun destroy() {
        // onDestroy runs first, while the emitter and scopes are still live and isDestroyed is
        // false, so it can still fire states.
        Assert.safelyRunTask(PresenterLifecycleTask(this, PresenterLifecycleTask.DESTROY))
        checkNotDestroyed()
        // Cancelling the requests scope ends every use case job, so the map entries are dropped
        // with them.
        mRequestsScope?.cancel()
        mRequestJobsMap.clear()
        checkNotDestroyed()
        mWorkerScope?.cancel()
        mStatesEmitter?.clear()
        // The field is nulled before the scope is cancelled, so a fireState reading it afterwards
        // finds null and launches nothing.
        val scope: CoroutineScope? = mFireStateScope
        mFireStateScope = null
        scope?.cancel()
        // The emitter and collector fields are nulled by the STOP task, posted to the UI thread
        // 1000 ms later rather than now.
        ThreadUtils.postOnUiThreadDelayed(1000, PresenterLifecycleTask(this, PresenterLifecycleTask.STOP))
        // This is set only after the teardown, so the checks above pass on the first destroy. A
        // second destroy reports through Assert.fail.
        isDestroyed = true
    }

    fun checkNotDestroyed() {
        if (isDestroyed) {
            Assert.fail("Screens are broken. Method must not be called when presenter already destroyed." + "Presenter: " + javaClass.simpleName)
        }
    }

    abstract fun onInited()
    abstract fun onEnter()
    abstract fun onLeave()
    open fun onReturned() {}
    open fun onDestroy() {}
    /**
     * Reloading reruns the enter path, including the no-connection check in onEnterInternal.
     */
    open fun onReload() {
        onEnterInternal()
    }

    /**
     * Meant to be called once per presenter: it asserts that no states emitter exists yet. It
     * returns the collector the screen reads states from.
     */
    fun init(initData: ScreenInitData?, eventsCollector: SharedFlowsHolder.Collector?,
             workerScope: CoroutineScope?, requestsScope: CoroutineScope?): SharedFlowsHolder.Collector {
        Assert.assertNull(mStatesEmitter)

        if (initData != null) {
            // The screen hands its presenter the init data of the presenter's own type.
            @Suppress("UNCHECKED_CAST")
            this.initData = initData as InitData
        }
        this.mEventsCollector = eventsCollector
        this.mWorkerScope = workerScope
        this.mRequestsScope = requestsScope
        val holder = SharedFlowsHolder<ScreenState>(workerScope, AnrHandlerLambda1(25))
        mStatesEmitter = holder.emitter
        // The default ApiException handler is installed only here. stop() removes it.
        mPresenterErrorHandler.mDefaultUseCaseExceptionHandler = mDefaultUseCaseExceptionHandler

        // The replay task runs before the INIT task, so onInited runs after the replay step.
        Assert.safelyRunTask(ReplaysLambda6(this, initData, 20))
        Assert.safelyRunTask(PresenterLifecycleTask(this, PresenterLifecycleTask.INIT))

        checkNotDestroyed()
        mEventsCollector?.let {
            // Each init opens a new session, and all subscriber flows and the start and stop flows
            // read from it.
            val session = it.newSession()
            val collector = subscribeToScreenEvents(session)
            // These count starts and stops since init. After start, stop, start, the state fired
            // is OnStartStopScreenState(2, 1).
            var count1 = 0
            var count2 = 0
            val flow1: Flow<OnStartScreenEvent>? = session.ofType(OnStartScreenEvent::class.java).onEach { onStartScreenEvent: OnStartScreenEvent ->
                count1++
                fireState(OnStartStopScreenState(count1, count2))
            }
            val flow2: Flow<OnStopScreenEvent>? = session.ofType(OnStopScreenEvent::class.java).onEach { onStopScreenEvent: OnStopScreenEvent ->
                count2++
                fireState(OnStartStopScreenState(count1, count2))
            }
            // Subclass flows come first and the start and stop flows last. The position of each
            // flow in this list is the index the retry handler passes to session.getTypeByIndex.
            val flows = collector.toList() + listOf<Flow<*>?>(flow1, flow2)
            flows.forEachIndexed { index, flow ->
                flow?.let { eventFlow ->
                    Assert.safelyRunTask(Runnable {
                        // Each flow gets its own coroutine in the worker scope. If that scope is
                        // null, the flow is never collected.
                        mWorkerScope?.launch {
                            // on failure report the error, drop the cached events of that type and resubscribe
                            eventFlow.retry { throwable ->
                                val type = session.getTypeByIndex(index)
                                mPresenterErrorHandler.handleError(type?.simpleName, throwable)
                                type?.let { mEventsCollector?.clearAll(it) }
                                // The predicate always returns true, so retry resubscribes after
                                // each upstream error, up to its default of Long.MAX_VALUE
                                // attempts. catch receives what escapes retry, such as an
                                // exception thrown inside the predicate.
                                true
                            }.catch { throwable ->
                                mPresenterErrorHandler.handleError("", throwable)
                            }.collect()
                        }
                    })
                }
            }
        }
        // In replay develop mode, the static replay fields point at this presenter's emitter, so
        // the most recent init wins.
        if (GeneralConstants.DevelopOptions.sReplay) {
            ScreenReplay.sStates = null
            ScreenReplay.sStatesFlow = mStatesEmitter
        }
        mScreenReplay.prepare()
        return holder.collector
    }

    /** init over the screen's events holder; returns the collector of this presenter's states. */
    fun createStatesFlowsCollector(initData: ScreenInitData?, eventsHolder: SharedFlowsHolder<*>,
                                   workerScope: CoroutineScope?, requestsScope: CoroutineScope?): SharedFlowsHolder.Collector {
        // The holder's collector becomes the events collector passed to init.
        return init(initData, eventsHolder.collector, workerScope, requestsScope)
    }

    /** The screen is shown: enters the presenter and sends the impression; stop undoes it. */
    fun start() {
        checkNotDestroyed()
        // isVisible is set before ENTER runs, so onEnter and the result delivery already see the
        // screen as visible. The impression is sent after them.
        isVisible = true
        Assert.safelyRunTask(PresenterLifecycleTask(this, PresenterLifecycleTask.ENTER))
        sendOpenRocketEvent()
    }

    /**
     * Returns the flows of screen events this presenter handles. Presenters override either this
     * form or the one taking the plain collector, which this one hands the session to.
     */
    open fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<out Flow<*>?> =
        subscribeToScreenEvents(session as SharedFlowsHolder.Collector)

    /**
     * Handles no events by default.
     */
    open fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<out Flow<*>?> = emptyArray()

    /** Runs the interactor's business logic and fires its states, keyed by the interactor class by default. */
    fun fireUseCase(useCase: Interactor<out ScreenState, Unit>, key: Any = useCase.javaClass) {
        // The interactor's Rx result is turned into a Flow. Because the key defaults to the
        // interactor's class, a second call with the same interactor class cancels the first one
        // if it is still active.
        fireUseCase(useCase.doBusinessLogic(Unit).asFlow(), key)
    }

    /** Collects the flow in the requests scope and fires every emitted state; errors go to the error handler. */
    fun fireUseCase(flow: Flow<ScreenState>, key: Any) {
        fireUseCase(flow, key, null)
    }

    /** As fireUseCase, firing the states on the flow of klass when it is given. */
    private fun fireUseCase(flow: Flow<ScreenState>, key: Any, klass: Class<*>?) {
        // The Error is created at call time, so later assertions raised inside the flow carry the
        // caller's stack.
        val e = Error()
        // This creates a worker scope only to recover. The collection below runs in
        // mRequestsScope.
        if (mWorkerScope == null) {
            Assert.assertFailWithMessage(key.toString(), javaClass, e, "Don't call fireUseCase before presenter onInited")
            mWorkerScope = CoroutineScope(Dispatchers.IO)
        }
        // Example: two calls of fireUseCase(flow, "load") in a row cancel the first job if it is
        // still active, and the map then holds the second.
        val job = mRequestJobsMap[key]
        if (job != null && job.isActive) {
            L.e("Warning! Your job was cancelled! $key")
            job.cancel()
        }
        // onEach runs in the collector's context unless the flow changes it. An emission seen on
        // the main thread is reported, not stopped.
        val safeFlow: Flow<ScreenState> = flow.onEach {
            if (ThreadUtils.isOnMainThread()) {
                Assert.assertFailWithMessage(key.toString(), javaClass, e, "Don't do things in presenter from MainThread.\nMaybe: replace flowOf() with flow { emit() }")
            }
        }.catch { throwable ->
            mPresenterErrorHandler.handleError(key, throwable)
        }

        if (!isDestroyed) {
            // With no requests scope, nothing is launched and no job is stored under the key.
            mRequestsScope?.launch {
                safeFlow.collect { if (klass == null) fireState(it) else fireState(it, klass) }
            }?.let { mRequestJobsMap.put(key, it) }

            // destroy can run on another thread between the check above and the launch. This
            // second check cancels whatever was just started.
            if (isDestroyed) { // we can destroy presenter during launch
                mRequestsScope?.cancel()
                mRequestJobsMap.clear()
            }
        }
    }

    /**
     * fireUseCase whose states go to the flow of the state class passed (a Class or KClass, taken
     * from whichever argument is one), so states of subclasses reach the collectors of that class.
     * The job is keyed by the argument that is no class (key or tag), else by the state class.
     */
    fun tryFireUseCase(useCase: Flow<ScreenState>, stateClass: Any? = null, key: Any? = null, tag: Any? = null) {
        // The class comes from the first argument that is a Class or KClass. The job key is the
        // first non-null argument that is not a class, else that class, else the flow itself.
        val args = listOf(stateClass, key, tag)
        // Example: tryFireUseCase(f, MyState::class, "k") fires on the MyState flow keyed "k".
        // tryFireUseCase(f, MyState::class) is keyed by MyState's class. tryFireUseCase(f) fires
        // on each state's own class flow, keyed by f.
        val klass = args.firstNotNullOfOrNull { toClass(it) }
        val jobKey = args.firstOrNull { it != null && toClass(it) == null } ?: klass ?: useCase
        fireUseCase(useCase, jobKey, klass)
    }

    private fun toClass(o: Any?): Class<*>? = when (o) {
        is Class<*> -> o
        is KClass<*> -> o.java
        else -> null
    }

    fun cancelUseCase(key: Any) {
        // Only cancels the job. Its entry stays in the map until a later fireUseCase under the
        // same key replaces it or destroy clears the map.
        mRequestJobsMap[key]?.cancel()
    }

    fun fireState(state: ScreenState) {
        // Emits on the flow of the state's runtime class.
        fireState(state, state.javaClass)
    }

    /** Fires the state on the flow of klass, where the screen collects it. */
    fun fireState(state: ScreenState, klass: Class<*>) {
        val emitter = mStatesEmitter
        // States fired before init or after destroy are dropped without any report.
        if (isDestroyed || emitter == null) return

        // This check only asserts and sets a scope. The emit itself uses mFireStateScope.
        if (mWorkerScope == null) {
            Assert.assertFailWithMessage("", javaClass, Error(), "Don't call fireState before presenter onInited")
            mWorkerScope = CoroutineScope(Dispatchers.IO)
        }
        // Emitted on the flow of klass (the state's exact class unless a caller names another). The
        // replay record is added only after the emit.
        mFireStateScope?.launch {
            emitter.ofType(klass).emit(state)

            // save replays
            mScreenReplay.addState(state)
        }
    }

    fun handleBackPressed(): Boolean {
        checkNotDestroyed()
        // When Assert.safe yields null, the method returns false and sends no back event.
        val consumed = Assert.safe(Callable { consumeBackPress() })
        if (consumed == null) return false
        // An unconsumed back press sends the back rocket event, except from a FlowScreenPresenter,
        // which never sends it here.
        if (!consumed && this !is FlowScreenPresenter) {
            mScreenRocketInteractor.sendBackRocketEvent()
        }
        return consumed
    }

    open fun needToShowPopupIfNoConnection(): Boolean {
        // By default this is true only for FavouriteScreenPresenter.
        return this is FavouriteScreenPresenter
    }

    fun onEnterInternal() {
        // A null from Assert.safe counts as false.
        val needToShowPopupIfNoConnection = Assert.safe(Callable { needToShowPopupIfNoConnection() }) ?: false
        if (needToShowPopupIfNoConnection) {
            with(mPresenterErrorHandler) {
                // When offline, NoDataToShowEvent is sent to the app states graph. onEnter still
                // runs afterwards.
                if (!mConnectionController.checkIsNetworkConnected()) {
                    val event = NoDataToShowEvent()
                    mAppStatesGraph.notifyEvent(event)
                }
            }
        }
        onEnter()
    }

    open fun consumeBackPress(): Boolean {
        // By default only AccountManagementConfirmScreenPresenter consumes the back press.
        return this is AccountManagementConfirmScreenPresenter
    }

    /**
     * This has three branches. The simultaneous-views restriction shows a question popup, and
     * answer 1 reloads. CAPTCHA does nothing. Any other code shows the something-went-wrong
     * screen, and its primary button reloads. A reload runs onReload through the RELOAD task.
     */
    val mDefaultUseCaseExceptionHandler: PresenterErrorHandler.ApiExceptionHandler = object : PresenterErrorHandler.ApiExceptionHandler {
        override fun handle(exception: ApiException) {
            val errorCode = exception.errorCode
            if (errorCode == RequestRetrier.MapiError.SIMULTANEOUS_VIEWS_RESTRICTION) {
                startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                        Runnable { mNavigator.showSimultaneousViewsRestriction(exception.mErrorObject, false) },
                        ScreenResultCallback { result ->
                            val data = result as PopupConstructorInitData?
                            if (data != null && data.selectedAnswer == 1) {
                                checkNotDestroyed()
                                Assert.safelyRunTask(PresenterLifecycleTask(this@BaseCoroutineScreenPresenter, PresenterLifecycleTask.RELOAD))
                            }
                        })
            } else if (errorCode == RequestRetrier.MapiError.CAPTCHA) {
                // unhandled error codes
            } else {
                startForResult(ScreenResultKeys.SOMETHING_WENT_WRONG,
                        Runnable { mNavigator.showSomethingWentWrong(exception.mErrorObject) },
                        ScreenResultCallback { result ->
                            if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                checkNotDestroyed()
                                Assert.safelyRunTask(PresenterLifecycleTask(this@BaseCoroutineScreenPresenter, PresenterLifecycleTask.RELOAD))
                            }
                        })
            }
        }
    }

    fun startForResult(key: ScreenResultKeys?, fireAction: Runnable?, callback: ScreenResultCallback?) {
        // Starting a new request consumes any result already stored under the previous key, so
        // that result is discarded.
        if (mLastCallback != null) {
            val key = mLastCallback!!.first
            key?.let { mScreenResultProvider.consumeScreenResult(it) }
        }

        // The callback is stored before fireAction runs, so a result set while the action runs
        // finds it in place.
        mLastCallback = Pair(key, ScreenResultForwarder(key, callback))
        fireAction?.let { Assert.safelyRunTask(it) }
    }

    fun setResult(key: ScreenResultKeys?, data: Any?) {
        key?.let { mScreenResultProvider.setScreenResult(it, data) }
    }

    open fun sendOpenRocketEvent() {
        // When the interactor says to wait for data, nothing is sent here. Otherwise
        // mImpressionSent is set before the event goes out.
        if (!mScreenRocketInteractor.shouldWaitForDataBeforeImpression()) {
            with(mScreenRocketInteractor) {
                mImpressionSent = true
                sendOpenRocketEventInner()
            }
        }
    }

    fun stop() {
        // This is cleared at every stop, and only init sets it.
        mPresenterErrorHandler.mDefaultUseCaseExceptionHandler = null
        // DISABLE_IMPRESSION resets mImpressionSent for non-popup screens, so the next start sends
        // the impression again.
        Assert.safelyRunTask(PresenterLifecycleTask(this, PresenterLifecycleTask.DISABLE_IMPRESSION))
        checkNotDestroyed()
        Assert.safelyRunTask(PresenterLifecycleTask(this, PresenterLifecycleTask.LEAVE))
        isVisible = false
    }

    companion object {
        /**
         * Emits a recorded state on the flow of its runtime class, on the main thread. A null
         * state or emitter is ignored. Each call creates a new scope.
         */
        fun fireReplayState(state: ScreenState?, emitter: SharedFlowsHolder.Emitter<ScreenState>?) {
            if (emitter == null || state == null) return
            CoroutineScope(ThreadUtils.getMainThreadHandler().asCoroutineDispatcher()).launchSafe {
                emitter.ofType(state.javaClass).emit(state)
            }
        }
    }
}

/** The presenter's own fireState and fireUseCase, for contracts that delegate to them. */
val BaseCoroutineScreenPresenter<*>.presenterContract: BaseCoroutineScreenPresenter.BasePresenterContract
    get() = object : BaseCoroutineScreenPresenter.BasePresenterContract {
        // The getter builds a new object on each access. A null flow passed to fireUseCase is
        // ignored.
        override fun fireState(state: ScreenState) = this@presenterContract.fireState(state)
        override fun fireUseCase(run: Flow<ScreenState>?, key: Any) {
            run?.let { this@presenterContract.fireUseCase(it, key) }
        }
    }
