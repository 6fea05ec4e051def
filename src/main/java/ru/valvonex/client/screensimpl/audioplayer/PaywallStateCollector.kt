/*
 * Collects end-of-audio states that should show a paywall. It marks the presenter as showing the
 * paywall, records two section impressions, and then pushes the state to the screen.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class PaywallStateCollector(
    private val presenter: AudioPlayerScreenPresenter,
    private val contentSubscriptionId: Int,
) : FlowCollector<AudioEndScreenState> {
    override suspend fun emit(value: AudioEndScreenState) {
        presenter.isShowingPaywall = true
        // The paywall section is reported nested under the current section and its parent.
        presenter.rocketInteractor.rocket.sectionImpression(
            presenter.rocketInteractor.paywallSection,
            RocketUIElement.EMPTY_ARRAY,
            presenter.rocketInteractor.defaultDetails(),
            presenter.rocketInteractor.section,
            presenter.rocketInteractor.parent,
        )

        // This is sent after the paywall impression, and the paywall section is passed ahead of
        // the current section and parent.
        presenter.rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.subscriptionButton(contentSubscriptionId, value.title, "subscription"),
            RocketUIElement.EMPTY_ARRAY,
            presenter.rocketInteractor.defaultDetails(),
            presenter.rocketInteractor.paywallSection,
            presenter.rocketInteractor.section,
            presenter.rocketInteractor.parent,
        )

        // The flag and both impressions are recorded before the screen receives the state.
        presenter.fireState(value, AudioEndScreenState::class.java)
    }
}
