/*
 * Builds the Rocket reports for the popup, all tied to the same profile_onboarding section
 * element. section builds a new element on every call. close, back and the two click reports each
 * pass that section along with their action.
 */
package ru.valvonex.client.screensimpl.propaganda.interactor

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenprofilepropaganda.R
import ru.valvonex.tools.StringResourceWrapper

class ProfilePropagandaRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStringResourceWrapper: StringResourceWrapper,
) {

    fun section(): RocketUIElement =
        // The profile onboarding element carries no parameters
        RocketUiFactory.justType(UIType.profile_onboarding)

    fun close() {
        mRocket.cancel(section())
    }

    fun back() {
        mRocket.back(section())
    }

    fun createAdult() {
        // The button id is fixed, while its label is read from string resources at the time of the
        // report, so the reported text is whatever that resource resolves to.
        mRocket.click(
            RocketUiFactory.primaryButton("create_adult_profile", mStringResourceWrapper.getString(R.string.propaganda_left_button)),
            section(),
        )
    }

    fun createChild() {
        mRocket.click(
            RocketUiFactory.primaryButton("create_kid_profile", mStringResourceWrapper.getString(R.string.propaganda_right_button)),
            section(),
        )
    }
}
