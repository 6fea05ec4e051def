/*
 * Fans activity lifecycle, input and window callbacks out to a set of registered listeners, and
 * keeps a `State` plus three `LifecycleScopeImpl` flags that Rx and Flow consumers can observe.
 * Each lifecycle callback first updates `currentState` and the matching scope flag, then calls
 * every listener, with each call wrapped in its own `Assert.safelyRunTask`. The other callbacks
 * only forward to the listeners. `register` runs on the UI thread: it replays the onCreate,
 * onStart and onResume calls a late listener missed, then adds it. `onDestroy` notifies the
 * listeners, empties the set and then calls the optional `ActivityCleaner`.
 */
package ru.valvonex

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle

import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * Forwards activity callbacks to lifecycle dependent listeners.
 * See [LifecycleScope] for lifecycle information.
 */
class ActivityCallbacksProvider(
    val activityCleaner: ActivityCleaner?,
) : ActivityLifecycleListener {
    /**
     * `CopyOnWriteArraySet` iterates over a snapshot, so a listener added or removed during a
     * dispatch does not disturb the loop. Adding the same listener twice keeps one entry, and
     * iteration follows insertion order.
     */
    val listeners = CopyOnWriteArraySet<ActivityLifecycleListener>()

    /**
     * Kept from `onCreate` so that `register` can replay `onCreate` with the same arguments. These
     * are never reset, so after `onDestroy` they still hold the last values.
     */
    var onCreateIntent: Intent? = null
    var onCreateSavedInstanceState: Bundle? = null

    /**
     * Starts at `INITIALIZED` (0), so a listener registered before `onCreate` gets nothing
     * replayed. `DESTROYED` is -1, below `INITIALIZED`, so registering after destroy also replays
     * nothing.
     */
    var currentState = State.INITIALIZED

    /**
     *   Current lifecycle state of the activity.
     *   A listener registered late gets the missed [ActivityLifecycleListener.onCreate],
     *   [ActivityLifecycleListener.onStart] and [ActivityLifecycleListener.onResume] calls replayed.
     */
    enum class State(val value: Int) {
        DESTROYED(-1),
        INITIALIZED(0),
        CREATED(1),
        STARTED(2),
        RESUMED(3),
        ;

        /**
         * Compares the numeric values. For example, `RESUMED(3).isAtLeast(STARTED)` is true, and
         * `DESTROYED(-1).isAtLeast(CREATED)` is false.
         */
        fun isAtLeast(state: State) = value >= state.value
    }

    /** Scopes that are active while the activity is created, started and resumed respectively. */
    val _createdScope = LifecycleScopeImpl()
    /**
     * Each flag is set true by its entering callback and false by its leaving one. The created
     * scope follows onCreate/onDestroy, the started scope follows onStart/onStop, and the resumed
     * scope follows onResume/onPause.
     */
    val _startedScope = LifecycleScopeImpl()
    val _resumedScope = LifecycleScopeImpl()

    // ActivityLifecycleListener implementation

    override fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // Stored before any listener runs, so the dispatch below and any later replay in
        // `register` pass the same intent and bundle.
        onCreateIntent = intent
        onCreateSavedInstanceState = savedInstanceState
        currentState = State.CREATED
        // The scope flag changes before any listener's `onCreate` is called. Every transition
        // method below keeps this order: state, then scope, then listeners.
        _createdScope.isActive.value = true
        listeners.forEach { Assert.safelyRunTask { it.onCreate(onCreateIntent, onCreateSavedInstanceState) } }
    }

    override fun onStart() {
        currentState = State.STARTED
        _startedScope.isActive.value = true
        listeners.forEach { Assert.safelyRunTask { it.onStart() } }
    }

    override fun onResume() {
        currentState = State.RESUMED
        _resumedScope.isActive.value = true
        listeners.forEach { Assert.safelyRunTask { it.onResume() } }
    }

    override fun onPause() {
        // Pausing steps back to `STARTED`; there is no separate paused value. A listener
        // registered while paused therefore gets only `onCreate` and `onStart` replayed.
        currentState = State.STARTED
        _resumedScope.isActive.value = false
        listeners.forEach { Assert.safelyRunTask { it.onPause() } }
    }

    override fun onStop() {
        // Stopping returns to `CREATED`, so a late listener now gets only `onCreate` replayed.
        currentState = State.CREATED
        _startedScope.isActive.value = false
        listeners.forEach { Assert.safelyRunTask { it.onStop() } }
    }

    override fun onDestroy() {
        currentState = State.DESTROYED
        _createdScope.isActive.value = false
        listeners.forEach { Assert.safelyRunTask { it.onDestroy() } }
        // Emptied after the loop, so every listener gets `onDestroy` first. After this, a listener
        // that registers is added without any replay, because `DESTROYED` is below `CREATED`.
        listeners.clear()
        // Release references after listeners are destroyed.
        Assert.safelyRunTask {
            // Skipped when the provider was built without a cleaner.
            activityCleaner?.onDestroy()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        listeners.forEach { Assert.safelyRunTask { it.onNewIntent(intent) } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        listeners.forEach { Assert.safelyRunTask { it.onActivityResult(requestCode, resultCode, data) } }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        results: IntArray?
    ) {
        listeners.forEach { Assert.safelyRunTask { it.onRequestPermissionsResult(requestCode, permissions, results) } }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        listeners.forEach { Assert.safelyRunTask { it.onRestoreInstanceState(savedInstanceState) } }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        listeners.forEach { Assert.safelyRunTask { it.onSaveInstanceState(outState) } }
    }

    override fun onConfigurationChanged(config: Configuration?) {
        listeners.forEach { Assert.safelyRunTask { it.onConfigurationChanged(config) } }
    }

    override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
        listeners.forEach {
            // A null result from `Assert.safe` counts as false. The first listener, in
            // registration order, that returns true stops the loop, so later listeners never see
            // the event.
            val res = Assert.safe { it.onInterceptKeyEvent(event) } as Boolean? ?: false
            if (res) return true
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        listeners.forEach { listener ->
            val res = Assert.safe { listener.onInterceptTouchEvent(event) } as Boolean? ?: false
            if (res) return true
        }
        return false
    }

    /**
     * Unlike the two intercept methods, every listener receives `onKeyDown`. The result is true if
     * at least one listener returned true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false
        listeners.forEach { listener ->
            val res = Assert.safe { listener.onKeyDown(keyCode, event) } as Boolean? ?: false
            if (res) result = true
        }
        return result
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        listeners.forEach { Assert.safelyRunTask { it.onMultiWindowModeChanged(isInMultiWindowMode) } }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        listeners.forEach { Assert.safelyRunTask { it.onPictureInPictureModeChanged(isInPictureInPictureMode) } }
    }

    override fun onUserLeaveHint() {
        listeners.forEach { Assert.safelyRunTask { it.onUserLeaveHint() } }
    }

    /** Lifecycle API for [ActivityLifecycleListener] */
    fun register(listener: ActivityLifecycleListener) {
        // A quick check on the caller's thread. It is repeated inside the posted block, because
        // the listener may be added between posting and running.
        if (listener in listeners) return
        ThreadUtils.postOnUiThread {
            if (listener in listeners) return@postOnUiThread
            // The replay uses the state at the moment the block runs. For example, if the state is
            // `STARTED`, the listener gets `onCreate` then `onStart`, but not `onResume`.
            if (currentState.isAtLeast(State.CREATED)) {
                Assert.safelyRunTask { listener.onCreate(onCreateIntent, onCreateSavedInstanceState) }
            }
            if (currentState.isAtLeast(State.STARTED)) {
                Assert.safelyRunTask { listener.onStart() }
            }
            if (currentState.isAtLeast(State.RESUMED)) {
                Assert.safelyRunTask { listener.onResume() }
            }
            // Added only after the replay, so the replayed calls are the first callbacks this
            // listener receives.
            listeners.add(listener)
        }
    }

    fun unregister(listener: ActivityLifecycleListener) {
        ThreadUtils.postOnUiThread {
            // Removal is also posted, so a listener can still receive callbacks dispatched before
            // this block runs.
            listeners.remove(listener)
        }
    }

    /**
     *   Scope of a lifecycle state, observable with Rx and Flow.
     */
    interface LifecycleScope {
        /**
         *   Emits `true` when the scope is entered and `false` when it is exited.
         */
        fun boundaryEventsRx(): Observable<Boolean>

        /**
         *   Completes once the scope is active, immediately if it already is.
         */
        fun whenEnteredRx(): Single<Unit>

        /**
         *   Emits each time the scope is entered.
         */
        fun wheneverEnteredRx(): Observable<Unit>

        /**
         *   Emits each time the scope is entered.
         */
        fun wheneverEntered(): Flow<Unit>

        /**
         *   Emits each time the scope is exited.
         */
        fun wheneverExitedRx(): Observable<Unit>

        /**
         *   Emits each time the scope is exited.
         */
        fun wheneverExited(): Flow<Unit>
    }

    /**
     *   Implementation of [LifecycleScope].
     *
     *   `isActive` is `null` until the scope is entered for the first time,
     *   then `true` while active and `false` after exit.
     */
    class LifecycleScopeImpl : LifecycleScope {
        /**
         * The initial `null` is skipped by `filterNotNull` and by both `filter` calls, so no
         * stream emits before the first entry. `StateFlow` drops repeated equal values and gives
         * the current value to each new collector, so subscribing while active emits `true` at
         * once.
         */
        val isActive = MutableStateFlow<Boolean?>(null)

        override fun boundaryEventsRx(): Observable<Boolean> = isActive.filterNotNull().asObservable()

        /**
         * `first()` returns at once if the scope is already active, otherwise it waits for the
         * next transition to true. The `Single` then succeeds with `Unit`.
         */
        override fun whenEnteredRx(): Single<Unit> = rxSingle { wheneverEntered().first() }

        /**
         * Not part of `LifecycleScope`, so it is reachable only through the implementation type.
         * It succeeds at once if the scope has already been exited.
         */
        fun whenExitedRx(): Single<Unit> = rxSingle { wheneverExited().first() }

        override fun wheneverEntered(): Flow<Unit> = isActive.filter { it == true }.map {}

        override fun wheneverEnteredRx(): Observable<Unit> = wheneverEntered().asObservable()

        override fun wheneverExitedRx(): Observable<Unit> = wheneverExited().asObservable()

        /**
         * A new collector gets one emission immediately if the scope was exited earlier and not
         * re-entered, because the `StateFlow` still holds `false`.
         */
        override fun wheneverExited(): Flow<Unit> = isActive.filter { it == false }.map {}
    }
}
