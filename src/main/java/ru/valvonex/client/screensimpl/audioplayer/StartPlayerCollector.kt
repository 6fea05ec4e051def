/*
 * For each start request, starts the content and teleport-event listening through the presenter
 * inside whoAmIRunner.withWhoAmI, then emits an empty ScreenState once that call returns.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class StartPlayerCollector(
	private val downstream: FlowCollector<ScreenState>,
	private val presenter: AudioPlayerScreenPresenter,
) : FlowCollector<AudioDataForStart> {
	override suspend fun emit(value: AudioDataForStart) {
		val contentId = value.contentId
		val watchTime = value.watchTime
		presenter.whoAmIRunner.withWhoAmI {
			presenter.startContentAndListenToTeleportEvents(
				contentId,
				watchTime,
			)
		}
		downstream.emit(ScreenState())
	}
}
