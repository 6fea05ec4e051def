/*
 * Watches teleport events and closes the audio player when an event reports a teleport back. Such
 * an event first sends a rocket close event for the VPN error popup, with the
 * not-allowed-for-anonymous error code and the localized popup text. It then asks the presenter to
 * close and reset the screen.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.PlayerRocketUiFactory
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement

class TeleportEventsCollector(
	private val downstream: FlowCollector<ScreenState>,
	private val presenter: AudioPlayerScreenPresenter,
) : FlowCollector<TeleportData> {
	override suspend fun emit(value: TeleportData) {
		val teleportData = value
		// A null isTeleportedBack counts as false.
		if ((teleportData).isTeleportedBack == true) {
			val rocketInteractor = presenter.rocketInteractor

			val string = presenter.strings.getString(
				R.string.popup_vpn_not_anonymous,
			)
			val error = RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS.ErrorCode
			val rocket = rocketInteractor.rocket
			val contentMeta = rocketInteractor.contentMeta
			rocket.close(
				/* parent = */
				PlayerRocketUiFactory.playerErrorPopupForVpn(contentMeta?.contentId ?: -1),
				/* elements = */ RocketUIElement.EMPTY_ARRAY,
				/* details = */ rocketInteractor.defaultDetails(),
				/* event = */
				RocketEvent.Error().apply {
					mCode = error
					mMessage = string
				},
				/* parent = */ rocketInteractor.parent,
			)
			presenter.closeScreenAndReset()
		}
		// An empty ScreenState is emitted for every event, whether it was a teleport back or not.
		downstream.emit(ScreenState())
	}
}
