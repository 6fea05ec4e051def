/*
 * Shows and hides a Compose-drawn VPN block screen inside a view found by tag in the host layout.
 * Construction registers the popup image for prefetch and installs content that draws VpnScreen
 * from a state flow once it holds a value. show() fills that state, logs an impression, makes the
 * view visible and sends a shown event; close() hides the view and sends a hidden event.
 * Visibility changes are launched on the main scope, while events go out at once from the calling
 * thread.
 */
package ru.valvonex.client.controller

import android.view.View

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.VpnBlockScreenShownEvent
import ru.valvonex.client.appcore.entity.VpnBlockScreenController
import ru.valvonex.client.compose.VpnScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.screen.state.VpnBlockScreenState
import ru.valvonex.models.vpn.VpnInformerText
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.compose.GridConfig

@Singleton
class VpnBlockScreenControllerImpl @Inject constructor(
    contentView: View,
    aliveRunner: AliveRunner,
    prefetcher: Prefetcher,
    private val appStatesGraph: AppStatesGraph,
    private val rocket: Rocket,
) : VpnBlockScreenController {

    /**
     * Null when contentView has no view with this tag; then all view work is skipped and
     * isScreenVisible returns false, but show and close still send events.
     */
    private val composeView: ComposeView? =
        contentView.findViewWithTag(BLOCK_VIEW_TAG)
    private val mainScope = aliveRunner.newAliveMainCoroutineScope()
    /**
     * Starts null so nothing is drawn before the first show(); each show replaces the whole state
     * object, which collectAsState picks up.
     */
    private val stateFlow = MutableStateFlow<VpnBlockScreenState?>(null)

    init {
        // Uses the same URL that show() puts into the state, so the image can be fetched ahead of
        // display.
        prefetcher.registerBatch(
            VPN_BLOCK_IMAGE_KEY,
            arrayOf(VPN_BLOCK_IMAGE_URL))

        mainScope.launch {
            composeView?.setContent {
                val state = stateFlow.collectAsState()

                // Louvre theme is enabled by default
                val rememberIsLouvreTheme = remember { mutableStateOf(true) }

                GridConfig.WithGridCompositionLocal(rememberIsLouvreTheme) {
                    val stateValue = state.value
                    // While the state is null the grid wrapper renders no content.
                    if (stateValue != null) {
                        VpnScreen(
                            modifier = Modifier.recomposeTrafficLight(),
                            state = stateValue
                        )
                    }
                }
            }
        }
    }

    override fun close() {
        mainScope.launch {
            composeView?.visibility = View.GONE
        }
        appStatesGraph.notifyEvent(VpnBlockScreenShownEvent(isShown = false))
    }

    /**
     * Reads the view's current visibility, so a change launched by show or close shows up here
     * only after that block has run on the main scope.
     */
    override fun isScreenVisible(): Boolean =
        composeView != null && composeView.visibility == View.VISIBLE

    override fun show(text: VpnInformerText) {
        stateFlow.value = VpnBlockScreenState().apply {
            // A missing title or subtitle becomes an empty string rather than null.
            title = text.title ?: ""
            subtitle = text.subtitle ?: ""
            imageUrl = VPN_BLOCK_IMAGE_URL
        }

        // Logged on every show call, even if the screen is already visible.
        rocket.sectionImpression(
            RocketUiFactory.generalPopup(
                "vpn_screen"
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
        )

        mainScope.launch {
            composeView?.visibility = View.VISIBLE
        }
        // Sent right away, possibly before the launched visibility change above has taken effect.
        appStatesGraph.notifyEvent(VpnBlockScreenShownEvent(isShown = true))
    }

    companion object {
        private const val BLOCK_VIEW_TAG = "block_screen_view"
        private const val VPN_BLOCK_IMAGE_KEY = "vpn_block_image"
        private const val VPN_BLOCK_IMAGE_URL = "https://api.streaming.example/louvre/vpn_popup"
    }
}
