/*
 * Handles a tap on the avatar of the profile being created: it reports the click through
 * rocketInteractor.rocket, then opens the avatar chooser screen. The screen mode and title are
 * derived from the init profile type, the user's existing profiles and the child checkbox. They
 * pick the root and section of the reported click. The same root is passed on as the chooser's
 * only parent.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.screencreateprofile.event.AvatarClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.factory.CreateProfileScreenStateFactory
import ru.valvonex.client.screensimpl.screencreateprofile.interactor.CreateProfileScreenRocketInteractor
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class AvatarClickedHandler(
    private val presenter: CreateProfileScreenPresenter,
) : suspend (AvatarClickedEvent) -> Unit {
    override suspend fun invoke(event: AvatarClickedEvent) {
        val rocketInteractor = presenter.rocketInteractor

        // The mode is used only to pick the section of the reported click.
        val screenMode = CreateProfileScreenStateFactory.getScreenMode(
            rocketInteractor.initData.profileType,
            presenter.currentUserProfiles
        )

        // Recomputed on each click, so a title that depends on the checkbox matches its current
        // state.
        val screenTitle = CreateProfileScreenStateFactory.getTitle(
            rocketInteractor.initData.profileType,
            presenter.isChildProfileCheckBoxChecked,
            rocketInteractor.strings,
        )

        val element = RocketUiFactory.otherButton(
            "edit_profile_avatar",
            rocketInteractor.strings.getString(R.string.string_7f140b30)
        )

        // The click is reported before navigation starts, so it is recorded under this screen's
        // root and section.
        rocketInteractor.rocket.click(
            element,
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.getRoot(screenTitle),
            CreateProfileScreenRocketInteractor.getSection(screenMode, screenTitle),
        )

        // getRoot gets the same title as for the click, so the chooser's parent is the root the
        // click was reported under.
        val root = presenter.rocketInteractor.getRoot(screenTitle)
        presenter.navigator.showChooseAvatarScreen(
            ChooseAvatarInitData(
                newProfileAvatar = ChooseAvatarInitData.NewProfileAvatar(presenter.isChildProfileCheckBoxChecked),
                rocketSection = ChooseAvatarRocketSection.CREATE_PROFILE,
                rocketParents = listOf(RocketParent(root.uiType, root.uiId, root.uiTitle))
            )
        )
    }
}
