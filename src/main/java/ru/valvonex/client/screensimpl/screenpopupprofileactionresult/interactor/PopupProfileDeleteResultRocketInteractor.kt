/*
 * Reports events for a popup to the injected Rocket, using a page element and a section element
 * built from fixed factory calls. Both provide methods build a new element on each call.
 * notifyShown passes these elements to rocket.error, and primaryButtonClick passes them to
 * rocket.click.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupDeleteProfileResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupProfileDeleteResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<PopupDeleteProfileResultInitData>(rocket) {

    /**
     * The page element carries the localized text from a string resource, which is looked up again
     * on every call.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.deleteProfilePage(strings.getString(R.string.profile_delete_error_this_time))

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.create(UIType.profile_delete_error)

    /**
     * The popup is reported as shown with the error message from the init data.
     */
    fun notifyShown(errorMessage: String?) {
        val error = RocketEvent.Error().apply { mMessage = errorMessage }
        // Arguments go in section, error, page order, while the click call below passes page
        // before section.
        rocket.error(provideRocketSection(), error, provideRocketPage())
    }

    /**
     * Tracked as "delete_profile" with the button label, as the profile action result popup
     * tracks a delete.
     */
    fun primaryButtonClick() {
        // The button identifier is the fixed literal "delete_profile", and its label comes from a
        // string resource.
        rocket.click(
            RocketUiFactory.primaryButton("delete_profile", strings.getString(R.string.result_info_button)),
            provideRocketPage(),
            provideRocketSection(),
        )
    }
}
