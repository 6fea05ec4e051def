/*
 * Builds starting states for the audio contents screen: a loading screen state with its title
 * taken from a string resource, and a popup state that is hidden.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.factory

import ru.valvonex.models.screen.state.audiocontents.AudioContentsPopupScreenState
import ru.valvonex.models.screen.state.audiocontents.AudioContentsScreenState
import ru.valvonex.tools.StringResourceWrapper

object AudioContentsStateFactory {
    @JvmStatic
    fun createLoading(strings: StringResourceWrapper): AudioContentsScreenState {
        // The title uses the same resource id as the rocket interactor's section title. Only the
        // title and isLoading differ from the defaults.
        return AudioContentsScreenState().apply {
            title = strings.getString(2131952895)
            isLoading = true
        }
    }

    @JvmStatic
    fun createInvisiblePopup(): AudioContentsPopupScreenState {
        return AudioContentsPopupScreenState().apply {
            isVisible = false
        }
    }
}
