/*
 * Builds the Rocket elements for the age confirmation screen: no page element, and a general popup
 * section that also carries the localized go-to-start string.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AgeConfirmationRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<AgeConfirmationInitData>(rocket) {
    /**
     * Returns EMPTY, so this screen gives no page-specific element, only a section.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    /**
     * The string is looked up through the wrapper on every call; it is not cached.
     */
    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.generalPopup(
            "adultpeople_popup_18",
            strings.getString(R.string.go_to_start)
        )
    }
}
