/*
 * Sends focus requests for the profile screen: actions stored by FocusKey take an optional index,
 * and requestFocus records the key and index as the last state before it runs the matching action.
 * An action must be registered before a request for its key can return true.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Stable

import java.util.concurrent.ConcurrentHashMap

@Suppress("PrivatePropertyName")
@Stable
internal class ScreenFocusRequester {
    
    @Volatile
    internal var _lastFocusState: FocusState = FocusState(null, null)

    val tryRequestFocusActions: ConcurrentHashMap<FocusKey, (index: Int?) -> Boolean> = ConcurrentHashMap()

    /**
     * A later registration under the same key replaces the earlier action.
     */
    fun registerOrUpdateAction(handle: FocusKey, action: (position: Int?) -> Boolean) {
        tryRequestFocusActions[handle] = action
    }

    fun requestFocus(
        focusKey: FocusKey?,
        position: Int?,
    ): Boolean {
        // The state is recorded before any lookup, so a null or unregistered key still becomes the
        // last state.
        _lastFocusState = FocusState(focusKey = focusKey, index = position)

        val focusedHolder = _lastFocusState

        var isRequested = false

        val key = focusedHolder.focusKey

        // With a null key, or with no action for the key, the result stays false.
        if (key != null) {
            isRequested = tryRequestFocusActions[key]
                ?.invoke(focusedHolder.index)
                ?: isRequested
        }

        return isRequested
    }

    class FocusState(val focusKey: FocusKey?, val index: Int?)
}
