/*
 * Handles the back event. It rebuilds the screen title from the profile type and checkbox state,
 * reports the back action with the matching root, and then closes the current fragment.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.screencreateprofile.factory.CreateProfileScreenStateFactory

internal class ScreenBackEventHandler(
    private val presenter: CreateProfileScreenPresenter,
) : suspend (BackEvent) -> Unit {
    override suspend fun invoke(event: BackEvent) {
        val rocketInteractor = presenter.rocketInteractor

        val screenTitle = CreateProfileScreenStateFactory.getTitle(
            rocketInteractor.initData.profileType,
            presenter.isChildProfileCheckBoxChecked,
            rocketInteractor.strings,
        )

        // The root comes from the same title logic as AvatarClickedHandler, so the back action is
        // reported under the same root.
        val root = rocketInteractor.getRoot(screenTitle)
        rocketInteractor.rocket.back(root)

        presenter.navigator.closeCurrentFragment()
    }
}
