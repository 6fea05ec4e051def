/*
 * Adds the player fragment when the container view is first attached to a window. The listener
 * reads the current url from playerAddState. If the url is non-null and differs from lastAddedUrl,
 * it fires ValvoroTvPlayerViewEvent and asks valvoroTv to place the fragment into containerId. The
 * listener then unregisters itself, so one registration handles at most one attach.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.vitrinatv.ValvoroTvImpl

class ValvoroAttachListener(
    private val playerAddState: State<TvChannelPlayerAddState>,
    private val lastAddedUrl: MutableState<String?>,
    private val tvChannelScreen: TvChannelScreen,
    private val valvoroTv: ValvoroTvImpl,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val containerView: FragmentContainerView,
    private val playerModeState: State<TvPlayerModeState>,
    private val isShowTopBottom: MutableState<Boolean>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // The url is read once. A null url means no fragment is added on this attach.
        val url = playerAddState.value.url
        // Comparing with lastAddedUrl stops the same url from being added twice while that value
        // is still set.
        if (
            url != null &&
            url != lastAddedUrl.value
        ) {
            // Notify that the player view is being added
            tvChannelScreen.fireEvent(ValvoroTvPlayerViewEvent(valvoroTv))
            // vlight is read from the same state snapshot source as the url and is passed on
            // unchanged.
            val vlight = playerAddState.value.vlight
            valvoroTv.addFragment(
                fragmentManager = fragmentManager,
                containerId = containerId,
                valvoroUrl = url,
                vlight = vlight,
                callback = ValvoroAddedCallback(
                    playerModeState = playerModeState,
                    isShowTopBottom = isShowTopBottom,
                ),
            )
            // The url is recorded only after addFragment is called. ValvoroDisposeEffect resets it
            // to null.
            lastAddedUrl.value = url
        }
        // The removal runs whether or not a fragment was added, so later attaches of the same view
        // do nothing.
        containerView.removeOnAttachStateChangeListener(this)
    }

    /**
     * Detach needs no handling, because teardown happens in ValvoroDisposeEffect.
     */
    override fun onViewDetachedFromWindow(v: View) {}
}
