/*
 * Receives flow error items one at a time and emits exactly one screen state downstream for each.
 * An error marked not allowed for anonymous users triggers side effects through the presenter: a
 * version-dependent navigation step and a teleport-listening use case. That branch then emits a
 * bare screen state. Every other error becomes an error state with a subtitle and a clamped item
 * index. The presenter is the shared source of interactors, graph events and the current index.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.TeleportStatusChanged
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.PlayerRocketUiFactory
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement

// Maps each flow error to a screen state: errors for anonymous users start navigation and
// teleport listening, all other errors become an error state for the current item.
internal class FireErrorsFlowCollector(
    private val downstream: FlowCollector<ScreenState>,
    private val presenter: VerticalSeriesPlayerScreenPresenter
) : FlowCollector<FlowErrorItem> {

    override suspend fun emit(value: FlowErrorItem) {
        downstream.emit(
            value.let { item ->
                val apiError = item.apiError
                // A null apiError makes the safe call yield null, so that error takes the
                // error-state branch.
                if (apiError?.errorCodeFromObject == RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS) {
                    val navigationInteractor = presenter.navigationInteractor
                    // Shows the player's VPN error for the current video once the version is known.
                    presenter.versionRunner.withVersion(VersionInfoLambda(navigationInteractor, 1))
                    // Starts the use case named "listenToTeleportEvents" with no extra argument.
                    // It receives the teleport status change events, converted from Rx to a Flow,
                    // and a callback that reports the VPN error popup as closed.
                    presenter.tryFireUseCase(
                        TeleportedBackFlow(
                            presenter.appStatesGraph.eventsOfTypeWithData(
                                AppStatesGraph.Type.TELEPORT_STATUS_CHANGED,
                                TeleportStatusChanged::class.java
                            ).asFlow(),
                            fun() {
                                with(presenter.rocketInteractor) {
                                    // The error captured at emit time is read only when the
                                    // callback runs, not when it is built.
                                    val mapiError = apiError!!
                                    val message: String? = mapiError.message
                                    val errorCode: Int = mapiError.mErrorObject.code
                                    // The close event carries the VPN error popup for the current
                                    // content, no extra elements, the rocket details, an error
                                    // event with the message and code, and the player section.
                                    rocket.close(
                                        PlayerRocketUiFactory.playerErrorPopupForVpn(
                                            contentId
                                        ),
                                        RocketUIElement.EMPTY_ARRAY,
                                        getRocketDetails(),
                                        RocketEvent.Error().also {
                                            it.mMessage = message
                                            it.mCode = errorCode
                                        },
                                        getPlayerSection()
                                    )
                                }
                            },
                            presenter
                        ),
                        "listenToTeleportEvents",
                        null
                    )

                    // An empty state is still emitted, so the downstream sees one state per error
                    // even though no error text is shown.
                    ScreenState()
                } else {
                    ErrorState().also {
                        it.errorTextResId =
                            when (value.flowErrorType) {
                                // Only CONTENT_COMING gets the teaser subtitle. Any other type,
                                // including a null one, falls to the VOD subtitle.
                                FlowErrorItem.Companion.FlowErrorType.CONTENT_COMING ->
                                    R.string.screen_vertical_series_player_data_loading_error_subtitle_teaser
                                else ->
                                    R.string.screen_vertical_series_player_data_loading_error_subtitle_vod
                            }
                        it.isError = true
                        // A negative current index, for example -1 before any item is selected, is
                        // clamped to 0, so the error is shown at the first item.
                        it.index = presenter.currentIndex.coerceAtLeast(0)
                    }
                }
            }
        )
    }
}
