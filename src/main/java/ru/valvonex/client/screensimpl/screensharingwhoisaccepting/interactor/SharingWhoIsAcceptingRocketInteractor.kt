/*
 * Builds the Rocket page, section and item descriptors for the invitation-accept screen. The page
 * and section are fixed. The items come from the users array, with one profile icon per user, so
 * they reflect whichever array was last assigned.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class SharingWhoIsAcceptingRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
) : BaseScreenRocketInteractor<SharingWhoIsAcceptingInitData>(rocket) {

    /**
     * The whole array is replaced rather than changed in place. Volatile makes an array assigned
     * on one thread visible to the thread that builds the items.
     */
    @Volatile
    var users: Array<GodFatherUser> = arrayOf()

    override fun shouldWaitForDataBeforeImpression() = true

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(
        UIType.invitation_accept_page
    )

    // Only an explicit "false" marks a user as not a donor; unknown counts as donor
    override fun provideRocketItems(): Array<RocketUIElement> = users.map {
        // A user without a profile gets uid 0, so the icon id is "0". For example, a donor with
        // uid 42 yields ("donor", "42").
        RocketUiFactory.profileIcon(
            if (it.is_donor == false) "not_donor" else "donor",
            (it.profile?.uid ?: 0L).toString()
        )
    }.toTypedArray()

    override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.invitationSection("who_is_acceptor")
}
