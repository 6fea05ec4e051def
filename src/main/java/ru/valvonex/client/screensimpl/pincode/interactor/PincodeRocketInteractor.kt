/*
 * Reports pin-code screen impressions through Rocket: the page element is always the pin_code_page
 * type, and every section is built by RocketUiFactory.pincodeSection from a screen key and a
 * localized string. The page and section providers override those of the base class, which gets
 * the same Rocket instance, while the send methods post section impressions straight to Rocket
 * with empty element and detail arguments.
 */
package ru.valvonex.client.screensimpl.pincode.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PincodeRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper,
    val mUserController: UserController,
) : BaseScreenRocketInteractor<PincodeInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.pin_code_page)

    /**
     * Every initData value falls to else, so this section is always the enter_pin_code one.
     */
    override fun provideRocketSection(): RocketUIElement = when (initData) {
        else -> sectionImpression()
    }

    fun sectionImpression(): RocketUIElement {
        val screen = "enter_pin_code"
        val text = mStrings.getString(2131954027)
        return RocketUiFactory.pincodeSection(screen, text)
    }

    fun sendPincodeError(withEmail: Boolean) {
        val screen = if (withEmail) "send_email_and_pin_code_error" else "remind_pin_code_error"
        // withEmail picks both the screen key and the string resource; true selects the
        // send_email_and_pin_code variants.
        val resId = if (withEmail) 2131954020 else 2131954017
        mRocket.sectionImpression(
            RocketUiFactory.pincodeSection(screen, mStrings.getString(resId)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY
        )
    }

    fun sendPincodeSuccess(withEmail: Boolean) {
        val screen = if (withEmail) "send_email_and_pin_code_success" else "remind_pin_code_success"
        // Same resource pair as sendPincodeError, so only the screen key tells success from error.
        val resId = if (withEmail) 2131954020 else 2131954017
        mRocket.sectionImpression(
            RocketUiFactory.pincodeSection(screen, mStrings.getString(resId)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY
        )
    }
}
