/*
 * Tracks D-pad focus for one element on behalf of a DpadFocusManagerLocal, which keeps a single
 * current requester. Each focus call first checks that its manager's uniqTag matches the global
 * DpadFocusManager.mCurrent, so requesters of an inactive manager are ignored. requestCustomFocus
 * flips an atomic focused flag, mirrors it into Compose state, clears the manager's previous
 * requester, installs this one and notifies listeners. clearFocus undoes this. requestFocus can
 * also move Compose's own focus through a lazily made FocusRequester when callNative is set.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.Tracer
import java.util.concurrent.atomic.AtomicBoolean

@Stable
class DpadFocusRequester(
    val focusManager: DpadFocusManager.DpadFocusManagerLocal,
    val pos: DpadFocusedPosition = DpadFocusedPosition.Unknown,
    var logTag: String = "",
    val logTagPage: String = "",
    var aTestTag: String = "",
    val callNative: Boolean = false,
) {
    var mDefaultOnFocusChangedListener: ((Boolean) -> Unit)? = null
    var mOnClickListener: () -> Unit = {
        Tracer.logCallStack("default on click listener", pos)
    }
    var mOnLongClickListener: () -> Unit = {
        Tracer.logCallStack("default on long click listener", pos)
    }
    var mOnReleaseLongClickListener: () -> Unit = {
        Tracer.logCallStack("default on release long click listener", pos)
    }

    /**
     * Created on first access, either through nativeFocusRequester() or a native focus request.
     */
    val mNativeFocusRequester: Lazy<FocusRequester> = lazy { FocusRequester() }

    /** The Compose requester behind this one, for Modifier.focusRequester on the focused element. */
    fun nativeFocusRequester(): FocusRequester = mNativeFocusRequester.value

    var mOnFocusChangedListener: (Boolean) -> Unit = {
        Tracer.logCallStack("default on focus changed listener", pos)
    }

    /**
     * The atomic flag decides focus changes, and the state copy makes composables that read it
     * recompose.
     */
    val mIsFocused = AtomicBoolean(false)
    val mIsFocusedState = mutableStateOf(false)

    val mCanFocus = AtomicBoolean(true)

    fun canFocus(): Boolean {
        val result = mCanFocus.get()
        if (!result) {
            Tracer.logCallStack("can't focus", pos, System.identityHashCode(this))
        }
        return result
    }

    fun checkIsFocusManagerActive(): Boolean {
        val ffTag = DpadFocusManager.mCurrent.get()
        // When another manager's tag is current, every focus call on this requester returns early.
        val isActive = ffTag == focusManager.uniqTag
        if (!isActive) {
            Tracer.logCallStack(
                "focus manager not active, but FocusRequester called",
                DpadFocusManager.mCurrent.get(), focusManager.uniqTag
            )
        }
        return isActive
    }

    fun clearFocus() {
        if (!checkIsFocusManagerActive()) return
        // compareAndSet makes a repeated clearFocus a no-op, so the listener sees each loss once.
        val changed = mIsFocused.compareAndSet(true, false)
        if (!changed) return
        mIsFocusedState.value = mIsFocused.get()
        // The manager only forgets this requester if it still points here, because another
        // requester may already be current.
        if (focusManager.mCurrentFocusRequester == this) {
            focusManager.mCurrentFocusRequester = null
        }
        // Listener exceptions are logged, not rethrown, so the state change above stays in place.
        try {
            mOnFocusChangedListener.invoke(false)
        } catch (e: Exception) {
            e.printStackTrace()
            Tracer.logCallStack("on focus changed listener exception", e)
        }
    }

    internal fun fireFocusChange() {
        mOnFocusChangedListener(mIsFocused.get())
    }

    fun requestCustomFocus(): Boolean {
        if (!checkIsFocusManagerActive()) return false
        if (!mCanFocus.get()) return false
        // An already focused requester returns false and does not notify again.
        val changed = mIsFocused.compareAndSet(false, true)
        if (!changed) return false

        mIsFocusedState.value = mIsFocused.get()

        with(focusManager) {
            if (!checkIsFocusManagerActive()) return@with
            val cfr = mCurrentFocusRequester
            // If the current requester fails its own manager check, the swap is skipped, yet this
            // requester stays focused and its listener still fires below.
            if (cfr != null && !cfr.checkIsFocusManagerActive()) return@with

            if (mCurrentFocusRequester != this@DpadFocusRequester) {
                // The old requester is cleared first, so its listener sees false before this one
                // sees true.
                mCurrentFocusRequester?.clearFocus()
                mCurrentFocusRequester = this@DpadFocusRequester
                // This calls the manager's listener, which receives the new requester.
                mOnFocusChangedListener.invoke(this@DpadFocusRequester)
            } else {
                ExceptionsUtils.printIviTrace("same fr!", uniqTag)
            }
        }

        try {
            mOnFocusChangedListener.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Tracer.logCallStack("on focus changed listener exception", e)
        }
        return true
    }

    fun requestFocus() {
        requestCustomFocus()
        // This runs even when requestCustomFocus returned false, for example when already focused,
        // as long as the manager is active, focusing is allowed and callNative is set.
        if (checkIsFocusManagerActive() && mCanFocus.get() && callNative) {
            try {
                mNativeFocusRequester.value.requestFocus()
            } catch (e: Exception) {
                Tracer.logCallStack("native focus request exception this = $this", e)
            }
        }
    }

    fun setCanFocus(canFocus: Boolean) {
        mCanFocus.set(canFocus)
    }

    // Screens also set it as a property (requester.canFocus = enabled), the same as setCanFocus.
    var canFocus: Boolean
        get() = mCanFocus.get()
        /**
         * Without this name, the JVM setter would clash with setCanFocus(Boolean).
         */
        @JvmName("assignCanFocus") set(value) = setCanFocus(value)

    override fun toString(): String {
        return "DpadFocusRequester(pos=$pos, logTag='$logTag', page='$logTagPage', " +
                " canFocus=${mCanFocus.get()}, isFocused=${mIsFocused.get()}" +
                "})@${System.identityHashCode(this)} null"
    }
}
