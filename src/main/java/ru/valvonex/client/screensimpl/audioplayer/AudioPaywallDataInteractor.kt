/*
 * Turns landing data into the state of the audio paywall end screen. It keeps the landing's button
 * widget in buttonWidget for callers to read later.
 */
package ru.valvonex.client.screensimpl.audioplayer

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.R as RS
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AudioPaywallDataInteractor @Inject constructor(
    internal val repository: LandingRepository,
    private val strings: StringResourceWrapper,
) {

    /**
     * Volatile so that a value written inside the flow's map is visible to reads on other threads.
     */
    @Volatile
    var buttonWidget: LandingWidget? = null
        private set

    /**
     * Each landing emitted gives one state. Only the first block is searched, so a BUTTON widget
     * in a later block is ignored.
     */
    fun loadData(flow: Flow<Landing>, subscriptionName: String): Flow<AudioEndScreenState> =
        flow.map { landing ->
            val widget = landing
                .blocks
                ?.firstOrNull()
                ?.widgets
                ?.firstOrNull { widget -> widget.type == WidgetType.BUTTON }
            // Overwritten on every emission, and set to null when no button is found.
            buttonWidget = widget
            // Without a button the caption is empty. The description string is filled in with
            // subscriptionName.
            AudioEndScreenState(
                strings.getString(RS.string.paywallAudioTitle),
                strings.getString(RS.string.paywallAudioDescription, subscriptionName),
                widget?.caption ?: "",
                strings.getString(RS.string.paywallAudioDetailsText),
                isVisible = true,
            )
        }
}
