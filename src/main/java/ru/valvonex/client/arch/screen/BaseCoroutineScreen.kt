package ru.valvonex.client.arch.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen.ScreenLifecycle.CREATED
import ru.valvonex.client.arch.screen.BaseCoroutineScreen.ScreenLifecycle.DESTROYED
import ru.valvonex.client.arch.screen.BaseCoroutineScreen.ScreenLifecycle.INSTANTIATED
import ru.valvonex.client.arch.screen.BaseCoroutineScreen.ScreenLifecycle.STARTED
import ru.valvonex.client.arch.screen.BaseCoroutineScreen.ScreenLifecycle.STOPPED
import ru.valvonex.client.arch.screen.SharedFlowsHolder.Collector
import ru.valvonex.client.arch.screen.SharedFlowsHolder.CollectorSession
import ru.valvonex.client.arch.screen.SharedFlowsHolder.Emitter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Assert.assertEquals
import ru.valvonex.utils.Assert.assertNotNull
import ru.valvonex.utils.Assert.assertNull
import ru.valvonex.utils.Assert.assertTrue
import ru.valvonex.utils.Assert.safelyRunTask

/**
 * Base screen that allows screen to have its own binding class.
 *
 * Each screen has a VIEW which is represented by [ViewDataBinding]
 * Each screen also has a PRESENTER, which represented by [BaseCoroutineScreenPresenter]
 *
 * Interaction between view and presenter is done in loose way:
 * 1. View fires events to the presenter through [fireEvent]
 * 2. View subscribes to screen states through [subscribeToScreenStates]
 *
 * Screen states are just flows, so each time when some state is emitted from some of flow,
 * you can figure out its type by the flow index through [SharedFlowsHolder.CollectorSession].
 * This index is needed to understand what flow state you collect right now.
 * For example: you have a next subscribe:
 *
 * return new Flow<?>[] { flow1, flow2, flow3};
 *
 * after screen start you can get flow states in arbitrary order:
 *
 * flow3 -> state
 * flow1 -> state
 * flow2 -> state
 * flow1 -> state
 * flow3 -> state
 * flow2 -> state
 *
 * Lifecycle design:
 * States are collected between [startView] and [stopView] calls,
 * collecting jobs are cancelled when the screen is stopped.
 */
public abstract class BaseCoroutineScreen<VB : ViewDataBinding>(
    val presenterClass: Class<out BaseCoroutineScreenPresenter<*>?>,
    val layoutId: Int,
    val isPseudoBaseScreen: Boolean = false,
    private val backgroundColorRes: Int = 0,
    private val blurRadius: Int = 12
) {

    /**
     * Array positions match the session indices. Null entries are skipped, and a null array
     * subscribes nothing.
     */
    public interface Subscriber {
        public fun subscribeToScreenStates(session: CollectorSession): Array<out Flow<*>?>?
    }

    public interface ScreenStatesAutoSubscription : AutoSubscriptionBus {
        public fun attachAndSubscribe(subscriber: Subscriber)
        public fun detachAndUnsubscribe()
        public fun subscribe()
        public fun unsubscribe()
    }

    public interface AutoSubscriptionProvider {
        public fun provide(holder: SubscribableScreenViewHolder<*, *>): ScreenStatesAutoSubscription
    }

    internal var mAutoSubscriptionProvider: AutoSubscriptionProvider? = null
    internal var mEventsFlowsHolder: SharedFlowsHolder<ScreenEvent>? = null
    /**
     * This is null whenever the screen is not started.
     */
    private var mStateCollectingJobs: ArrayList<Job>? = null
    private val mScopeForEventsEmissionRef: AtomicReference<CoroutineScope> =
        AtomicReference<CoroutineScope>()
    private val mScopeForStatesCollectionRef: AtomicReference<CoroutineScope> =
        AtomicReference<CoroutineScope>()
    private var mEventsEmitter: Emitter<ScreenEvent>? = null
    private var mStatesCollector: Collector? = null
    internal var mPresenter: BaseCoroutineScreenPresenter<*>? = null
    internal var layoutBinding: ViewDataBinding? = null
    public var mBackgroundBlurer: ScreenBackgroundBlurer? = ScreenBackgroundBlurer()
    private val mAutoSubscriptions: HashMap<Any, ScreenStatesAutoSubscription> =
        HashMap<Any, ScreenStatesAutoSubscription>()

    /* For StaticAutoSubscriptionProvider */
    private val mStatesCollectorRef: AtomicReference<Collector> =
        AtomicReference<Collector>()
    private val mEventsEmitterRef: AtomicReference<Emitter<ScreenEvent>> =
        AtomicReference<Emitter<ScreenEvent>>()

    /**
     * Lifecycle moves INSTANTIATED, CREATED, then STARTED and STOPPED alternating, then DESTROYED.
     * Every transition asserts the states it is allowed from.
     */
    public var mScreenLifecycle: ScreenLifecycle = ScreenLifecycle.INSTANTIATED

    public enum class ScreenLifecycle {
        INSTANTIATED,
        CREATED,
        STARTED,
        STOPPED,
        DESTROYED
    }

    class StaticAutoSubscriptionProvider(
        private val mAutoSubscriptions: MutableMap<Any, ScreenStatesAutoSubscription>,
        private val mStatesCollectorRef: AtomicReference<Collector>,
        private val mEventsEmitterRef: AtomicReference<Emitter<ScreenEvent>>,
        private val mScreenClass: Class<out BaseCoroutineScreen<*>?>,
        private val mScopeForStatesCollectionRef: AtomicReference<CoroutineScope>,
        private val mScopeForEventsEmissionRef: AtomicReference<CoroutineScope>
    ) : AutoSubscriptionProvider {
        /**
         * The collector, emitter and scopes are read once, when provide is called. The
         * subscription keeps using those values even if the refs are set again later.
         */
        public override fun provide(holder: SubscribableScreenViewHolder<*, *>): ScreenStatesAutoSubscription {
            val statesCollector = mStatesCollectorRef.get()
            val eventsEmitter = mEventsEmitterRef.get()
            val statesScope = mScopeForStatesCollectionRef.get()
            val eventsScope = mScopeForEventsEmissionRef.get()
            return object : ScreenStatesAutoSubscription {
                private var mSubscriber: Subscriber? = null
                private val mJobs = ArrayList<Job>()
                override fun attachAndSubscribe(subscriber: Subscriber) {
                    assertNotNull(subscriber)
                    // Reattaching is allowed only with the same subscriber that was attached
                    // before.
                    mSubscriber?.let {
                        assertEquals("Subscriber must be the same.", it, subscriber)
                    }
                    mSubscriber = subscriber
                    // Collection starts as soon as the subscriber is attached, whatever the
                    // screen's lifecycle state.
                    subscribe()
                    // Registering in the screen's map lets startView and stopView resubscribe and
                    // unsubscribe this holder. destroy asserts that every holder has removed
                    // itself.
                    mAutoSubscriptions.put(holder, this)
                }

                public override fun subscribe() {
                    unsubscribe()
                    if (mSubscriber != null) {
                        val session = statesCollector.newSession()
                        val stateFlows = mSubscriber!!.subscribeToScreenStates(session)
                        if (stateFlows != null) {
                            for (i in stateFlows.indices) {
                                val stateFlow = stateFlows[i]
                                if (stateFlow != null) {
                                    safelyRunTask(Runnable {
                                        val job = statesScope.launch {
                                            val type = session.getTypeByIndex(i)
                                            // Same restart rule as in startView: each failure is
                                            // reported, the collector's states for the type are
                                            // cleared, and collection restarts with no limit.
                                            stateFlow.retry { e ->
                                                Assert.assertFailWithMessage(
                                                    mScreenClass.simpleName, mScreenClass, e,
                                                    "Something went wrong when applying states to screen: " + mScreenClass.simpleName + " " +
                                                            "\n\t\t\t\t\t\t\tType: " + (if (type == null) "null" else type.simpleName)
                                                )
                                                if (type != null) {
                                                    statesCollector.clearAll(type)
                                                }
                                                true
                                            }.collect()
                                        }
                                        mJobs.add(job)
                                    })
                                }
                            }
                        }
                    }
                }

                override fun fireEvent(event: ScreenEvent) {
                    @Suppress("USELESS_CAST")
                    assertNotNull(event)
                    @Suppress("UNCHECKED_CAST")
                    val type = event::class.java as Class<out ScreenEvent>?
                    eventsScope.launch {
                        eventsEmitter!!.ofType(type!!).emit(event)
                    }
                }

                override fun detachAndUnsubscribe() {
                    unsubscribe()
                    mAutoSubscriptions.remove(holder)
                }

                // Only the jobs are cancelled. The subscriber is kept so that a later subscribe()
                // can start collecting again.
                override fun unsubscribe() {
                    for (job in mJobs) {
                        job.cancel()
                    }
                    mJobs.clear()
                }
            }
        }
    }

    final override fun toString(): String {
        return "${javaClass.simpleName}@${hashCode()} $mScreenLifecycle"
    }

    /**
     * @param session - session where you can attach subscribed flows
     * to some index used for later processing collected values
     * @return flows which will be collected while the screen is started
     */
    public abstract fun subscribeToScreenStates(session: CollectorSession): Array<out Flow<*>?>

    internal fun beforeReInflate() {
        // Re-inflation stops the view but keeps the binding, so onStop receives false.
        assertEquals(mScreenLifecycle, STARTED)
        stopView(true)
    }

    /**
     * [create] on the screen's own scopes: events are emitted and the presenter works on the worker
     * pool, and states are collected on the main thread.
     */
    internal fun initScreen(data: ScreenInitData, presenter: BaseCoroutineScreenPresenter<*>) {
        val worker = CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER
        create(data, presenter, CoroutineScope(SupervisorJob() + worker),
            CoroutineScope(SupervisorJob() + CoroutineUtils.Dispatchers.MAIN_THREAD_DISPATCHER),
            CoroutineScope(SupervisorJob() + worker), CoroutineScope(SupervisorJob() + worker))
    }

    internal fun create(
        data: ScreenInitData,
        presenter: BaseCoroutineScreenPresenter<*>,
        scopeForEventsEmission: CoroutineScope,
        scopeForStatesCollection: CoroutineScope,
        viewScopeOnMain: CoroutineScope,
        viewScopeOnUI: CoroutineScope
    ) {
        // create may run only once, from INSTANTIATED.
        assertEquals(mScreenLifecycle, INSTANTIATED)
        mScreenLifecycle = CREATED

        val sharedflowsHolderForEmittersUnsafeOnMain =
            SharedFlowsHolder<ScreenEvent>(scopeForEventsEmission) { MutableSharedFlow<ScreenEvent>() }
        mEventsFlowsHolder = sharedflowsHolderForEmittersUnsafeOnMain
        mScopeForEventsEmissionRef.set(scopeForEventsEmission)
        mScopeForStatesCollectionRef.set(scopeForStatesCollection)
        mEventsEmitter = sharedflowsHolderForEmittersUnsafeOnMain.emitter
        mPresenter = presenter
        // returns null if the presenter failed to create its states collector
        @Suppress("UNCHECKED_CAST")
        val stateCollectorIn = Assert.safe {
            presenter.createStatesFlowsCollector(data, sharedflowsHolderForEmittersUnsafeOnMain, viewScopeOnMain, viewScopeOnUI)
        }
        if (stateCollectorIn != null) {
            mStatesCollector = stateCollectorIn
        } else {
            Assert.fail("stopping screen creation now, cause: statesCollector is null")
            return
        }

        // The refs are filled only after the presenter returned a collector. If creation stops
        // early, auto subscription providers see empty refs.
        mEventsEmitterRef.set(mEventsEmitter!!)
        mStatesCollectorRef.set(mStatesCollector!!)
    }

    internal fun destroy() {
        val lifecycle = mScreenLifecycle
        // A STARTED screen has to be stopped before it is destroyed.
        assertTrue(
            lifecycle == CREATED || lifecycle == STOPPED
        )
        mScreenLifecycle = DESTROYED
        val layoutBindingTmp: ViewDataBinding? = layoutBinding
        if (layoutBindingTmp != null) {
            @Suppress("UNCHECKED_CAST")
            safelyRunTask(Runnable { this.onViewDestroy(layoutBindingTmp as VB) })
        }
        safelyRunTask(Runnable {
            val presenterTmp = mPresenter
            presenterTmp?.destroy()
        })
        // Cancelling both scopes also ends jobs launched by auto subscriptions and any pending
        // event emissions. A fireEvent after this launches nothing.
        mScopeForStatesCollectionRef.get().cancel()
        mScopeForEventsEmissionRef.get().cancel()
        mEventsEmitter!!.clearAll()
        mEventsFlowsHolder?.clearAll()
        mEventsFlowsHolder = null
        mBackgroundBlurer = null
        mPresenter = null
        this.layoutBinding = null

        // This is checked after cleanup, so view holders must call detachAndUnsubscribe before
        // destroy.
        assertTrue(
            "\n\t\t\t\tAutosubscriptions must be unsubscribed. \n\t\t\t\tDo you call ViewUtils#fireRecycleViewHolders on all RecyclerViews in your Screen? Check $javaClass\n\t\t\t\t".trimIndent(),
            mAutoSubscriptions.isEmpty()
        )
    }

    internal fun scrollToTop() {
        assertEquals(mScreenLifecycle, STARTED)
        onScrollToTop()
    }

    public open fun onScrollToTop() {
        //override and use
    }

    /**
     * @param event - event which must be fired
     */
    public fun fireEvent(event: ScreenEvent) {
        val emitter = mEventsEmitter!!
        val scope = mScopeForEventsEmissionRef.get()
        @Suppress("USELESS_CAST")
        assertNotNull(event)
        @Suppress("UNCHECKED_CAST")
        val type = event::class.java as Class<out ScreenEvent>
        // Emission runs in a launched coroutine, so the caller never suspends. The order of
        // delivery between separate fireEvent calls follows the scope's dispatcher.
        scope.launch {
            emitter.ofType(type).emit(event)
        }
    }

    /** Inflates [layoutId] for the container, not attached; the fragment hands it to viewCreated. */
    public open fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        DataBindingUtil.inflate(inflater, layoutId, container, false)

    /** Called after viewCreated with the binding the new one replaced. */
    public open fun onPostInitView(previousBinding: ViewDataBinding) {}

    public open fun onAfterReInflate() {}

    public open fun onBeforeStart() {}

    public open fun onAfterStart() {}

    public open fun onBeforeStop() {}

    /** Called when the fragment dropped the layout to release resources, before the binding is cleared. */
    public open fun onAfterReleaseResources(binding: ViewDataBinding) {}

    /** Reloads the presenter's data, as on its own reload after an error. */
    internal fun reload() {
        mPresenter?.let { safelyRunTask(PresenterLifecycleTask(it, PresenterLifecycleTask.RELOAD)) }
    }

    internal fun viewCreated(binding: ViewDataBinding): ViewDataBinding? {
        val lifecycle = mScreenLifecycle
        assertTrue(
            lifecycle == CREATED || lifecycle == STOPPED
        )
        // The previous binding goes to the blurer and to onViewCreated, and it is returned so the
        // caller can handle it.
        val previousBinding = layoutBinding
        // A color resource of 0 turns background blurring off.
        if (backgroundColorRes != 0) {
            mBackgroundBlurer?.apply(
                binding.root, previousBinding?.root, backgroundColorRes, blurRadius
            )
        }
        // The new binding is stored before onViewCreated runs, so useLayoutBinding already sees it
        // inside that callback.
        layoutBinding = binding
        @Suppress("UNCHECKED_CAST")
        safelyRunTask(Runnable {
            this.onViewCreated(
                binding as VB,
                previousBinding as VB?
            )
        })
        return previousBinding
    }

    /** Property form of [getAutoSubscriptionProvider], by which the screens' adapters are given it. */
    public val autoSubscriptionProvider: AutoSubscriptionProvider
        @JvmName("autoSubscriptionProviderValue") get() = getAutoSubscriptionProvider()

    public fun getAutoSubscriptionProvider(): AutoSubscriptionProvider {
        // The provider is created once and shares the screen's map and refs, so values set later
        // by create are visible to later provide calls.
        var provider: AutoSubscriptionProvider? = mAutoSubscriptionProvider
        if (provider == null) {
            provider = StaticAutoSubscriptionProvider(
                mAutoSubscriptions,
                mStatesCollectorRef,
                mEventsEmitterRef,
                this.javaClass,
                mScopeForStatesCollectionRef,
                mScopeForEventsEmissionRef
            )
            mAutoSubscriptionProvider = provider
        }
        return provider!!
    }

    public fun startView() {
        val lifecycle = mScreenLifecycle
        assertTrue(
            lifecycle == CREATED || lifecycle == STOPPED
        )
        mScreenLifecycle = STARTED

        // onStart runs before the state collection jobs are launched.
        safelyRunTask(Runnable { this.onStart() })

        // A non-null job list means the screen is already collecting, so starting twice without
        // stopView trips this assert.
        assertNull(mStateCollectingJobs)
        mStateCollectingJobs = ArrayList<Job>()
        val statesCollector: Collector = mStatesCollector!!
        val collectorSession: CollectorSession = statesCollector.newSession()
        val screenStateFlows = subscribeToScreenStates(collectorSession)
        // Indices are kept even for null entries, so index i still matches the position the
        // session uses for getTypeByIndex.
        for (i in screenStateFlows.indices) {
            val screenStateFlow = screenStateFlows[i]
            if (screenStateFlow != null) {
                // Each launch is wrapped separately, so a failure while starting one flow does not
                // skip the remaining flows.
                safelyRunTask(Runnable {
                    val screenCls = javaClass
                    val job = mScopeForStatesCollectionRef.get().launch {
                        // The type is looked up inside the coroutine, after
                        // subscribeToScreenStates has returned and registered its indices in the
                        // session. It may still be null, and then nothing is cleared on failure.
                        val type = collectorSession.getTypeByIndex(i)
                        // The predicate always returns true, so a failing state flow is restarted
                        // with no retry limit and no delay. Each failure is reported, and the
                        // collector's stored states for that index's type are cleared before the
                        // flow is collected again.
                        screenStateFlow.retry { e ->
                            Assert.assertFailWithMessage(
                                screenCls.simpleName, screenCls, e,
                                "Something went wrong when applying states to screen: " + screenCls.simpleName + " " +
                                        "\n\t\t\t\t\t\t\tType: " + (if (type == null) "null" else type.simpleName)
                            )
                            if (type != null) {
                                statesCollector.clearAll(type)
                            }
                            true
                        }.collect()
                    }
                    mStateCollectingJobs?.add(job)
                })
            }
        }
        // Auto subscriptions are restarted on every start, alongside the screen's own flows.
        for (subscription in mAutoSubscriptions.values) {
            subscription.subscribe()
        }
        // The shown screen enters its presenter (as BaseComposeScreen.start does).
        safelyRunTask(Runnable { mPresenter?.start() })
    }

    public fun stopView(keepBinding: Boolean) {
        val lifecycle = mScreenLifecycle
        // Stopping a screen that is only CREATED is allowed. It then has no collecting jobs, and
        // only auto subscriptions are unsubscribed.
        assertTrue(
            lifecycle == CREATED || lifecycle == STARTED
        )
        mScreenLifecycle = STOPPED
        val stateCollectingJobs = mStateCollectingJobs
        if (stateCollectingJobs != null) {
            for (stateCollectingJob in stateCollectingJobs) {
                stateCollectingJob.cancel()
            }
            mStateCollectingJobs = null
        }
        for (subscription in mAutoSubscriptions.values) {
            subscription.unsubscribe()
        }
        safelyRunTask(Runnable { mPresenter?.stop() })
        // keepBinding is inverted. For example, stopView(true) from beforeReInflate calls
        // onStop(false).
        safelyRunTask(Runnable { this.onStop(!keepBinding) })
    }

    /**
     * Start method for regular screen initialization
     *
     *
     * This is the place where you can send your first event to the presenter,
     * so you will be able to process all states what presenter emits as a result
     * to this event.
     * You can make regular/current state consumption on view through
     * [.subscribeToScreenStates] method
     */
    public abstract fun onStart()

    /**
     * @param fromLongTime - if true than view lost attach to window for some time,
     * often it is done for saving memory, so maybe you
     * want to do the same.
     */
    public abstract fun onStop(fromLongTime: Boolean)

    /**
     * @param binding - result of [androidx.databinding.DataBindingUtil.inflate] method with corresponding screen layout
     */
    public abstract fun onViewCreated(binding: VB, previousBinding: VB?)

    /**
     * @param binding - result of [androidx.databinding.DataBindingUtil.inflate] method with corresponding screen layout
     */
    public abstract fun onViewDestroy(binding: VB)

    internal fun handleBackPressed(): Boolean? {
        val presenterTmp = mPresenter
        // This is null before create and after destroy, when no presenter is set.
        return if (presenterTmp != null) presenterTmp.handleBackPressed() else null
    }

    public fun <R> useLayoutBinding(block: (VB) -> R): R? {
        // This returns null when no binding is present, for example after destroy. The binding
        // is the one this screen inflates, so it is handed over as the screen's own type.
        @Suppress("UNCHECKED_CAST")
        return (layoutBinding as VB?)?.let(block)
    }
}
