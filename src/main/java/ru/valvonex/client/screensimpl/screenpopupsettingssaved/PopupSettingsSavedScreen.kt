/*
 * Shows a stateless popup: ScreenContent ignores the provider and draws the Screen() layout from
 * this package, so no presenter state reaches the UI.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved

import androidx.compose.runtime.Composable
import javax.inject.Inject
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.ScreenState

class PopupSettingsSavedScreen @Inject constructor() :
	BaseComposeScreen(
		presenterClass = PopupSettingsSavedScreenPresenter::class.java,
	) {

	@Composable
	override fun ScreenContent(provider: FlowProvider) {
		Screen()
	}
}
