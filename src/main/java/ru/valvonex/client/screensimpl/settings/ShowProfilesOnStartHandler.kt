/*
 * On a click, reads the who-is-watching preference with true as the default argument, passes it to
 * setWhoIsWatching on the profiles repository, and launches the result through the presenter's
 * fireUseCase.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

internal class ShowProfilesOnStartHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(event: ShowProfilesOnStartClickEvent) {
        val get = presenter.mPreferencesManager.get(
            "PREF_WHO_IS_WATCHING_ENABLED",
            true,
        )
        val setWhoIsWatchingFlow = presenter.mProfilesRepository.setWhoIsWatching(get)
        // The wrapper also gets the presenter and the same preference value; the state class tags
        // the use case.
        presenter.fireUseCase(
            ShowProfilesOnStartFlow(
                setWhoIsWatchingFlow,
                presenter,
                get,
            ),
            ShowProfilesOnStartState::class.java,
        )
    }
}
