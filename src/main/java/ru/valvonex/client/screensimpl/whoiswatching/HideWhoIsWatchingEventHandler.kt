/*
 * Handles the don't-show-who-is-watching action. It reads the stored enabled flag, passes it to
 * the profiles repository, and runs the repository's Boolean flow through ShowProfilesOnStartFlow
 * via fireUseCase. It then marks the screen closed, closes navigation and sends the rocket click.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screensimpl.whoiswatching.event.HideWhoIsWatchingEvent
import ru.valvonex.models.screen.state.ShowProfilesOnStartState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class HideWhoIsWatchingEventHandler constructor(
    private val presenter: WhoIsWatchingPresenter
) {
    suspend operator fun invoke(event: HideWhoIsWatchingEvent) {
        // The flag defaults to true when it is absent and is passed on as skipWhoIsWatching. When
        // it is true, a successful repository result stores false, so the setting flips.
        val skipWhoIsWatching = presenter.preferencesManager.get("PREF_WHO_IS_WATCHING_ENABLED", true)
        presenter.fireUseCase(
            ShowProfilesOnStartFlow(
                presenter.profilesRepository.setWhoIsWatching(skipWhoIsWatching),
                presenter,
                skipWhoIsWatching
            ),
            ShowProfilesOnStartState::class.java
        )
        presenter.preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        presenter.navigationInteractor.close()
        presenter.whoIsWatchingRocketInteractor.rocket.click(
            RocketUiFactory.otherButton("not_show_who_is_watching"),
            presenter.whoIsWatchingRocketInteractor.page(),
            RocketUiFactory.create(UIType.profiles_panel)
        )
    }
}
