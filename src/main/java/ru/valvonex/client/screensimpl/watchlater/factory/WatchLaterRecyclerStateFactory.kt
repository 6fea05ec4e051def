/*
 * Builds the watch-later list state from userlist contents: one item state per content, plus an
 * optional trailing preloading item, or a stub flag when the list is empty and registration is
 * visible. createLoading returns a bare state with no fields set.
 */
package ru.valvonex.client.screensimpl.watchlater.factory

import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.models.screen.state.WatchLaterRecyclerState
import ru.valvonex.tools.StringResourceWrapper

class WatchLaterRecyclerStateFactory {

    companion object {

        @JvmStatic
        fun create(
            contents: Array<UserlistContent>,
            stringResourceWrapper: StringResourceWrapper,
            userlistMotivationState: UserlistMotivationState,
            appendPreloading: Boolean,
            hasActiveSubscription: Boolean,
        ): WatchLaterRecyclerState = WatchLaterRecyclerState().apply {
            motivationState = userlistMotivationState
            // With appendPreloading the array gets one extra null slot, filled below by the
            // preloading item; for example, 3 contents give size 4.
            itemStates = arrayOfNulls<WatchLaterItemState>(if (appendPreloading) contents.size + 1 else contents.size)
            for (n in contents.indices) {
                itemStates[n] = WatchLaterItemStateFactory.create(
                    contents[n],
                    stringResourceWrapper,
                    hasActiveSubscription,
                    true
                )
            }
            // The array is empty only with no contents and no preloading slot, so the stub and the
            // preloading item never both apply; 0 contents with preloading give size 1, and index
            // 0 holds the preloading item.
            if (itemStates.isEmpty() && motivationState.isRegistrationVisible) {
                showStub = true
            } else if (appendPreloading) {
                itemStates[contents.size] = WatchLaterItemStateFactory.createPreloading()
            }
        }

        @JvmStatic
        fun createLoading(): WatchLaterRecyclerState = WatchLaterRecyclerState()
    }
}
