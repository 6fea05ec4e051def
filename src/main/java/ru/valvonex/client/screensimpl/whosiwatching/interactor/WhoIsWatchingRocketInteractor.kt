/*
 * Sends Rocket analytics for the who-is-watching page. Every event names the page element built
 * from the localized title as its page, and clicks and impressions are reported within the
 * profiles panel section.
 */
package ru.valvonex.client.screensimpl.whosiwatching.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.RocketUiIds
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenwhoiswatching.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class WhoIsWatchingRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mUserController: UserController,
        private val mStringResourceWrapper: StringResourceWrapper) {

    fun page(): RocketUIElement = RocketUiFactory.whoIsWatchingPage(mStringResourceWrapper.getString(R.string.who_is_watching_title))

    fun profileClick(profileId: Long) = mRocket.click(
            RocketUiFactory.profileIcon(profileId.toString()), page(), RocketUiFactory.profilesPanelSection())

    /**
     * Reports the add button as a profile icon carrying the create-profile token in place of a
     * numeric profile id.
     */
    fun addProfileClick() = mRocket.click(
            RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token), page(), RocketUiFactory.profilesPanelSection())

    fun sendSectionPanel() {
        // Gets one icon per profile of the current user, in the order the profiles are stored.
        val impressed = ArrayList<RocketUIElement>()
        for (profile in mUserController.getCurrentUser().mProfiles) {
            impressed.add(RocketUiFactory.profileIcon(profile.id.toString()))
        }
        // Appends the create-profile icon only below five entries: four profiles give five icons,
        // five profiles give five without it.
        if (impressed.size < 5) {
            impressed.add(RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token))
        }
        mRocket.sectionImpression(RocketUiFactory.profilesPanelSection(),
                impressed.toTypedArray(), RocketBaseEvent.Details.EMPTY, page())
    }
}
