package ru.valvonex.client.arch.screen

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalStringResourceWrapper
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.composeStringResourceWrapper
import ru.valvonex.client.arch.event.OnStartScreenEvent
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.client.arch.event.OnStopScreenEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.FocusOutlineCanvas
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Tracer

/**
 * Base class for composable screens
 *
 * **Field for screen class**
 * @param[presenterClass] - screen presenter to be bound to the screen.
 * @param[isPseudoBaseScreen] - If it's true - the screen considered base screen in terms of UI.
 * @param[backgroundColorRes] - the screen's background: color used to create blurring overlay. Provide id of color resource containing its ARGB representation (i.e. with alpha)
 * @param[screenTheme] - style the screen's views are created with (0: the activity's theme).
 * @param[statusBarColorRes] - color of the status bar while the screen is shown (0: left as it is).
 */
@Stable
abstract class BaseComposeScreen(
    val presenterClass: Class<out BaseCoroutineScreenPresenter<*>>,
    val isPseudoBaseScreen: Boolean = false,
    @ColorRes
    val backgroundColorRes: Int = 0,
    private val blurRadius: Int = 12,
    val drawFocusOutlineLayer: Boolean = false,
    @StyleRes
    val screenTheme: Int = 0,
    @ColorRes
    val statusBarColorRes: Int = 0,
) {

    private val mTag: String = this::class.java.simpleName

    private val mScopeForEventsEmissionRef: AtomicReference<CoroutineScope> = AtomicReference()

    /**
     * The counter suffix keeps the tag distinct even when two instances share a hash code and
     * class, since the tag keys this screen's entry in the shared focus manager registry.
     */
    private val uniqueTag: String = "${this.hashCode()}_${this::class.java}_${uniqInstanceCounter.incrementAndGet()}"

    /**
     * Created and registered at construction, so composition can provide it before create or start
     * run.
     */
    private val focusManagerLocal: DpadFocusManager.DpadFocusManagerLocal = DpadFocusManager.createAndPutFocusManager(uniqueTag)

    private var mBackgroundBlurer: ScreenBackgroundBlurer? = ScreenBackgroundBlurer()

    /**
     * Screen presenter. To be updated on [create] call</br>
     *
     * Safe to call methods while instance is [ScreenLifecycle.CREATED] or [ScreenLifecycle.STARTED].
     * Do not use/call in [destroy] since corresponding presenter would be detached from this screen and nullified
     */
    var mPresenter: BaseCoroutineScreenPresenter<*>? = null
        private set

    /**
     * The screen's presenter; see [mPresenter] for when it may be used. A screen may override it
     * under its presenter's own type.
     */
    open val presenter: BaseCoroutineScreenPresenter<*>
        get() = mPresenter!!

    /** Whether the screen's content scrolls as a whole; screens with scrolling content say so. */
    open val isScrollable: Boolean
        get() = false

    private var mEventsFlowsHolder: SharedFlowsHolder<ScreenEvent>? = null

    private var mEventsEmitter: SharedFlowsHolder.Emitter<ScreenEvent>? = null

    private var mScreenLifecycle = ScreenLifecycle.INSTANTIATED

    private val startedState = mutableStateOf(false)

    /**
     * Provides content state of state-related user-defined flows representation according to [ScreenState]
     */
    private var mFlowProvider: FlowProvider? = null

    private var mStatesCollector: SharedFlowsHolder.Collector? = null

    private var lastFocus: DpadFocusRequester? = null

    private var mComposeView: View? = null

    private val toStop = AtomicBoolean(false)

    @Composable
    internal fun ComposeContent(mComposeView: View?) {
        // Runs on every composition, so this screen's manager is made current again whenever its
        // content recomposes.
        DpadFocusManager.setCurrent(uniqueTag, focusManagerLocal)
        this.mComposeView = mComposeView
        // A color resource of 0 is the default and means no blur; after destroy the blurer is null
        // and this does nothing.
        if (backgroundColorRes != 0 && mComposeView != null) {
            mBackgroundBlurer?.apply(mComposeView, null, backgroundColorRes, blurRadius)
        }
        if (statusBarColorRes != 0 && mComposeView != null) {
            (mComposeView.context as? Activity)?.window?.statusBarColor =
                ContextCompat.getColor(mComposeView.context, statusBarColorRes)
        }

        GridConfig.WithGridCompositionLocal(
            startedState, *arrayOf(
                LocalScreen provides screenLocals,
                LocalGrid provides DsGridTypes.GRID.getGrid(),
                LocalFocusManager provides focusManagerLocal,
                LocalStringResourceWrapper provides composeStringResourceWrapper
            )
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                Tracer.logCallStack("ComposeContent called:", this.javaClass.simpleName)
                if (drawFocusOutlineLayer)
                    FocusOutlineCanvas()
                // ScreenContent is composed only after create succeeded.
                mFlowProvider?.let { flowProvider ->
                    ScreenContent(flowProvider)
                }
            }
        }
    }

    /**
     * Screen-specific content, composed inside [ComposeContent] with the screen locals provided
     */
    @Composable
    abstract fun ScreenContent(flowProvider: FlowProvider)

    /**
     * [create] on the screen's own scopes: events are emitted, and the presenter works and collects
     * them, on the worker pool (as BaseCoroutineScreen.initScreen does), so that its collectors are
     * subscribed before [start] emits the start event.
     */
    internal fun create(data: ScreenInitData?, presenter: BaseCoroutineScreenPresenter<*>) {
        val worker = CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER
        create(data, presenter, CoroutineScope(SupervisorJob() + worker),
            CoroutineScope(SupervisorJob() + worker),
            CoroutineScope(SupervisorJob() + worker))
    }

    /** Reloads the presenter's data, as on its own reload after an error. */
    internal fun reload() {
        mPresenter?.let { Assert.safelyRunTask(PresenterLifecycleTask(it, PresenterLifecycleTask.RELOAD)) }
    }

    /** Whether the presenter consumed the back press. */
    internal fun onBackPressed(): Boolean = mPresenter?.handleBackPressed() ?: false

    /**
     * Called to trigger screen creation based on current [data].
     *
     * Must be called within [ScreenLifecycle.INSTANTIATED].
     * Transforms screen to [ScreenLifecycle.CREATED]
     */
    internal fun create(
        data: ScreenInitData?,
        presenter: BaseCoroutineScreenPresenter<*>,
        scope: CoroutineScope,
        uiScope: CoroutineScope,
        initScreenStateScope: CoroutineScope
    ) {
        Assert.assertEquals(
            mScreenLifecycle, ScreenLifecycle.INSTANTIATED
        )
        // Set before the collector is built, so a failed creation still leaves CREATED, which
        // destroy accepts.
        mScreenLifecycle = ScreenLifecycle.CREATED
        // Event flows keep no replay (AnrHandlerLambda1 23).
        val eventsScope = scope + CoroutineExceptionHandler { _, it ->
            // Errors raised while delivering screen events are reported here rather than rethrown.
            Assert.fail("Exception on invoking events flows for screen: $it")
        }
        val ownEventsFlowsHolder = SharedFlowsHolder<ScreenEvent>(eventsScope, AnrHandlerLambda1(23))

        mEventsFlowsHolder = ownEventsFlowsHolder
        mScopeForEventsEmissionRef.set(eventsScope)
        mEventsEmitter = ownEventsFlowsHolder.emitter

        this.mPresenter = presenter
        mStatesCollector = Assert.safe {
            presenter
                .createStatesFlowsCollector(
                    data, ownEventsFlowsHolder, uiScope, initScreenStateScope
                )
        }

        // A null collector ends creation early; mFlowProvider stays null and ComposeContent then
        // draws no ScreenContent.
        if (mStatesCollector == null) {
            Assert.fail("stopping screen creation now, cause: statesCollector is null")
            return
        }

        // Built only after a non-null collector was obtained.
        mFlowProvider = FlowProvider(this::class.java, mStatesCollector!!)
    }

    internal fun destroy() {
        // clears the current focus manager only while it still belongs to this screen
        DpadFocusManager.mCurrent.let { mCurrent ->
            while (!mCurrent.compareAndSet(uniqueTag, "") && mCurrent.get() === uniqueTag) {
            }
        }
        // After stop this entry is already gone and the result is null, so the own instance is
        // cleared below as well.
        val localFocusManager = DpadFocusManager.mFocusManagers.remove(uniqueTag)
        localFocusManager?.let {
            it.mCurrentFocusRequester = null
            it.mOnFocusChangedListener = DpadFocusManager.DpadFocusManagerLocal.EMPTY_LISTENER
        }
        focusManagerLocal.mCurrentFocusRequester = null
        focusManagerLocal.mOnFocusChangedListener = DpadFocusManager.DpadFocusManagerLocal.EMPTY_LISTENER
        Assert.assertTrue(
            mTag,
            mScreenLifecycle == ScreenLifecycle.CREATED || mScreenLifecycle == ScreenLifecycle.STOPPED
        )
        mScreenLifecycle = ScreenLifecycle.DESTROYED
        // The presenter is destroyed before the event scope is cancelled.
        Assert.safelyRunTask { mPresenter?.destroy() }
        //Get scope from referenced value to avoid
        // getting it from mEventsEmitter
        // after its resetting, since we rely
        // on not-null scope and not-null emitter
        // when firing events
        mScopeForEventsEmissionRef.get().cancel()
        // Cleared only after the scope is cancelled, so fireEvent never sees a live scope paired
        // with a cleared emitter.
        mEventsEmitter?.clear()
        mEventsFlowsHolder?.mFlows?.clear()
        mBackgroundBlurer = null
        this.mPresenter = null
        this.mComposeView = null
    }

    /** Fires this event from the screen, as [fireEvent] does. */
    @JvmName("fireScreenEvent")
    fun ScreenEvent.fireEvent() = fireEvent(this)

    fun fireEvent(screenEvent: ScreenEvent) {
        //For the sake of simplicity we assume that
        // a. if we can surely get scope it's safe to fire event via emitter object
        // b. if scope is not-null it means cancellation of scope(s) was called before nulling emitter
        // profit - less bruteforce calls (we skip emitter calls in case of scope == null)
        val emitter = mEventsEmitter
        val scope = mScopeForEventsEmissionRef.get()
        Assert.assertNotNull(screenEvent)
        // With no scope yet, the event is dropped; after destroy the scope is cancelled, so the
        // launched body does not run.
        scope?.launch {
            emitter?.ofType(screenEvent::class.java)?.emit(screenEvent)
        }
    }

    /**
     * Formats test tag based on this screen simple name with [postfix]
     *
     * Format: <screen simple name>-<postfix>
     * Example: FirstScreen method called with "root" argument would produce "First-root"
     */
    fun formatTestTag(postfix: String): String {
        val screenName = javaClass.simpleName
        val prefix = when {
            // Every occurrence is removed, e.g. "PlayerHolder" with "x" gives "Player-x"; a name
            // with neither word gives "-x".
            screenName.contains("Screen") -> screenName.replace("Screen", "")
            screenName.contains("Holder") -> screenName.replace("Holder", "")
            else -> ""
        }
        return buildString { append(prefix).append("-").append(postfix) }
    }

    protected open fun onScrollToTop() {}

    internal fun scrollToTop() {
        // Scrolling is only allowed while STARTED.
        Assert.assertEquals(mTag, ScreenLifecycle.STARTED, mScreenLifecycle)
        onScrollToTop()
    }

    internal fun start() {
        // Resetting the flag stops a delayed callback from an earlier stop, still pending within
        // its 500 ms, from marking the content as not started.
        toStop.set(false)
        Assert.assertTrue(
            mTag,
            mScreenLifecycle == ScreenLifecycle.CREATED || mScreenLifecycle == ScreenLifecycle.STOPPED
        )
        mScreenLifecycle = ScreenLifecycle.STARTED
        DpadFocusManager.setCurrent(uniqueTag, focusManagerLocal)
        Assert.safelyRunTask { mPresenter?.start() }
        // The requester saved in stop is expected to be unchanged on restart. On the first start
        // both are normally null. A mismatch is reported except during UI tests.
        if (lastFocus != focusManagerLocal.mCurrentFocusRequester) {
            if (!GeneralConstants.DevelopOptions.sIsUiTests)
                Assert.fail("lastFocus != focusManagerLocal.getLastFocus() $lastFocus != ${focusManagerLocal.mCurrentFocusRequester} $this")
        }
        // Restores focus to the element focused before the screen was stopped.
        focusManagerLocal.mCurrentFocusRequester?.requestFocus()
        fireEvent(OnStartScreenEvent())
        // Set last, after the presenter has started and the start event was fired.
        startedState.value = true
    }

    internal fun stop() {
        // Recorded before the focus manager is removed, for the comparison in start.
        lastFocus = focusManagerLocal.mCurrentFocusRequester
        // clears the current focus manager only while it still belongs to this screen
        DpadFocusManager.mCurrent.let { mCurrent ->
            while (!mCurrent.compareAndSet(uniqueTag, "") && mCurrent.get() === uniqueTag) {
            }
        }
        // start puts this screen's manager back as current through setCurrent.
        DpadFocusManager.mFocusManagers.remove(uniqueTag)
        toStop.set(true)
        // the content is marked as not started only if the screen was not started again meanwhile
        mComposeView?.postDelayed({
            if (toStop.getAndSet(false)) {
                startedState.value = false
            }
        }, 500)

        mComposeView?.let { view -> Assert.safelyRunTask { ScreenBackgroundBlurer.setBackBlur(view) } }
        fireEvent(OnStopScreenEvent())
        Assert.safelyRunTask { mPresenter?.stop() }
        // The state check runs after the presenter has stopped; only CREATED or STARTED may move
        // to STOPPED.
        Assert.assertTrue(
            mTag,
            mScreenLifecycle == ScreenLifecycle.CREATED || mScreenLifecycle == ScreenLifecycle.STARTED
        )
        mScreenLifecycle = ScreenLifecycle.STOPPED
    }

    @Composable
    fun WithGridCompositionLocalPreview(
        screenActive: MutableState<Boolean> = remember { mutableStateOf(true) },
        content: @Composable BoxScope.() -> Unit
    ) {
        // Preview content gets its own locals, and its focus manager is registered under one fixed
        // tag shared by all previews.
        val screenLocals = object : ScreenLocals {
            override fun event(event: ScreenEvent) {
                this@BaseComposeScreen.fireEvent(event)
            }

            override fun format(s: String): String = formatTestTag(s)
        }
        GridConfig.WithGridCompositionLocal(
            screenActive, *arrayOf(
                LocalScreen provides screenLocals,
                LocalFocusManager provides DpadFocusManager.createAndPutFocusManager("__WithGridCompositionLocalPreview__"),
                LocalStringResourceWrapper provides composeStringResourceWrapper
            )
        ) {
            Box { content() }
        }
    }

    private val screenLocals = object : ScreenLocals {
        override fun event(event: ScreenEvent) {
            this@BaseComposeScreen.fireEvent(event)
        }

        override fun format(s: String): String = formatTestTag(s)

        override fun <T : ScreenState> states(klass: Class<T>): Flow<T?> =
            mFlowProvider?.ofType(klass) ?: emptyFlow()
    }

    class FlowProvider(private val screenClass: Class<out BaseComposeScreen>, private val statesCollector: SharedFlowsHolder.Collector) {

        /**
         * Handles states applying behavior to the represented flow.
         */
        /** The states of one type, as the screen's content collects them (e.g. ofType<XState>()). */
        inline fun <reified T : ScreenState> ofType(): Flow<T> = ofType(T::class.java)

        fun <T : ScreenState> ofType(klass: Class<T>): Flow<T> {
            // Returning true from retry resubscribes every time. Each failure is reported and the
            // cached states of that type are cleared first, so the flow keeps running after a
            // failing state.
            return statesCollector
                .ofType(klass)
                .retry { t ->
                    val screenClassSimpleName = screenClass.simpleName
                    val message = "Something went wrong when applying states to screen: $screenClassSimpleName \n" +
                            "\t\t\t\t\t\t\tType: ${klass.simpleName}"
                    Assert.assertFailWithMessage(screenClassSimpleName, screenClass, t, message)
                    statesCollector.clearAll(klass)
                    return@retry true
                }
        }
    }

    /**
     * Represents screen instance lifecycle states
     */
    enum class ScreenLifecycle {
        /**
         * Corresponds to screen object just created, screen creation is pending
         */
        INSTANTIATED,

        /**
         * Corresponds to screen object instance has
         * been created
         */
        CREATED,

        /**
         * Corresponds to screen to content visible
         */
        STARTED,

        /**
         * Corresponds to screen content invisible
         */
        STOPPED,

        /**
         * Corresponds to screen is being destroyed,
         * screen destruction is pending
         */
        DESTROYED
    }

    companion object {

        /**
         * Shared by all screen instances; it only grows.
         */
        private val uniqInstanceCounter = AtomicInteger(0)
    }

    override fun toString() = "${this::class.java.simpleName}@${this.hashCode()} $mScreenLifecycle"
}
