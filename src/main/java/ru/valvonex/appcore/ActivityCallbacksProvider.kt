/*
 * Fans out one activity's lifecycle, input and result callbacks to a set of registered listeners,
 * and tracks how far the activity has got through create, start and resume. Each callback copies
 * the listener set before looping and wraps each listener call in safelyRunTask or safe. The
 * recorded state and the saved onCreate arguments let register replay earlier events to a listener
 * that joins late, on the UI thread. On destroy the listener set is emptied, and the cleanup
 * actions queued in ActivityCleaner are taken out and run.
 */
package ru.valvonex.appcore

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import java.util.Collections
import java.util.IdentityHashMap
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert.safe
import ru.valvonex.utils.Assert.safelyRunTask
import ru.valvonex.utils.ThreadUtils

@Singleton
class ActivityCallbacksProvider @Inject constructor(
    val activityCleaner: ActivityCleaner?,
) : ActivityLifecycleListener {
    /**
     * The set compares listeners by reference. Two distinct listeners that are equal under
     * equals() both stay registered, while adding the same instance twice keeps it once.
     */
    val listeners: MutableSet<ActivityLifecycleListener> =
        Collections.newSetFromMap(IdentityHashMap())
    /**
     * Kept from the last onCreate so that register can replay onCreate with the same arguments.
     */
    var onCreateIntent: Intent? = null
    var onCreateSavedInstanceState: Bundle? = null
    /**
     * Goes up through onCreate, onStart and onResume, and back down through onPause (STARTED) and
     * onStop (CREATED). onDestroy sets DESTROYED, which is below INITIALIZED, so no replay happens
     * after destroy.
     */
    var currentState: State = State.INITIALIZED

    fun register(listener: ActivityLifecycleListener) {
        listeners.add(listener)
        // Replays the lifecycle events already passed to a listener registered late
        ThreadUtils.runOnUiThread {
            // The listener may have been unregistered by the time this block runs, and then
            // nothing is replayed.
            if (!listeners.contains(listener)) return@runOnUiThread
            // The state is read when the block runs, not when register was called. Example: while
            // RESUMED (3), onCreate, onStart and onResume are replayed in that order; while
            // CREATED (1), only onCreate is.
            if (stateIsAtLeast(State.CREATED)) {
                safelyRunTask { listener.onCreate(onCreateIntent, onCreateSavedInstanceState) }
            }
            if (stateIsAtLeast(State.STARTED)) {
                safelyRunTask { listener.onStart() }
            }
            if (stateIsAtLeast(State.RESUMED)) {
                safelyRunTask { listener.onResume() }
            }
        }
    }

    /**
     * Compares the numeric values. For example, STARTED (2) is at least CREATED (1) but not at
     * least RESUMED (3).
     */
    fun stateIsAtLeast(state: State) = currentState.value >= state.value

    fun unregister(listener: ActivityLifecycleListener) {
        listeners.remove(listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Looping over a copy lets a listener register or unregister listeners from inside its
        // callback without breaking the iteration; this holds for every dispatch method below.
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onConfigurationChanged(
                    newConfig
                )
            }
        }
    }

    override fun onCreate(intent: Intent?, savedInstanceState: Bundle?) {
        onCreateIntent = intent
        onCreateSavedInstanceState = savedInstanceState
        currentState = State.CREATED
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onCreate(
                    intent,
                    savedInstanceState
                )
            }
        }
    }

    override fun onDestroy() {
        currentState = State.DESTROYED
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onDestroy() }
        }
        // Cleared only after every listener has had onDestroy. A later register replays nothing,
        // since DESTROYED fails every state check.
        listeners.clear()
        // Runs the cleanup actions collected for the destroyed activity
        safelyRunTask {
            val cleaner = activityCleaner ?: return@safelyRunTask
            // Copy and clear happen under the cleaner's monitor, the same one its invoke methods
            // take. Each queued action is therefore taken once, and actions added while these run
            // wait for a later onDestroy.
            val destroyListeners = synchronized(cleaner) {
                ArrayList(cleaner.mDestroyListeners).also { cleaner.mDestroyListeners.clear() }
            }
            for (destroyListener in destroyListeners) {
                safelyRunTask { destroyListener.invoke() }
            }
        }
    }

    override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
        for (listener in ArrayList(listeners)) {
            // Stops at the first listener that returns true, so later listeners never see the
            // event. A null or false result moves on to the next listener.
            val result = safe { listener.onInterceptKeyEvent(event) } as Boolean?
            if (result != null && result) {
                return true
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        for (listener in ArrayList(listeners)) {
            val result = safe { listener.onInterceptTouchEvent(event) } as Boolean?
            if (result != null && result) {
                return true
            }
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false
        // Unlike the intercept methods, every listener gets the key even after one has handled it.
        // The result is true if any listener returned true.
        for (listener in ArrayList(listeners)) {
            val dispatched = safe { listener.onKeyDown(keyCode, event) } as Boolean?
            if (dispatched != null && dispatched) {
                result = true
            }
        }
        return result
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onMultiWindowModeChanged(
                    isInMultiWindowMode
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onNewIntent(intent) }
        }
    }

    override fun onPause() {
        // Pausing drops the state back to STARTED, the level set by onStart.
        currentState = State.STARTED
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onPause() }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onPictureInPictureModeChanged(
                    isInPictureInPictureMode
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask {
                listener.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onRestoreInstanceState(savedInstanceState) }
        }
    }

    override fun onResume() {
        currentState = State.RESUMED
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onResume() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onSaveInstanceState(outState) }
        }
    }

    override fun onStart() {
        currentState = State.STARTED
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onStart() }
        }
    }

    override fun onStop() {
        // Stopping drops the state back to CREATED, so a late listener is then replayed only
        // onCreate.
        currentState = State.CREATED
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onStop() }
        }
    }

    override fun onUserLeaveHint() {
        for (listener in ArrayList(listeners)) {
            safelyRunTask { listener.onUserLeaveHint() }
        }
    }

    /**
     * value orders the states for stateIsAtLeast. DESTROYED is -1, so it fails every check from
     * INITIALIZED up.
     */
    enum class State(val value: Int) {
        DESTROYED(-1),
        INITIALIZED(0),
        CREATED(1),
        STARTED(2),
        RESUMED(3)
    }
}
