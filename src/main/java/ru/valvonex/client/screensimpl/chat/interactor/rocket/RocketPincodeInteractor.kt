/*
 * Builds pincode sections and pages with localized titles and reports impressions, clicks and
 * errors on them through mRocket. Two page builders, set-pincode and change-pincode, are shared by
 * the reporting methods, and each method picks one of them with a boolean flag. The class holds no
 * state of its own beyond the injected reporter and string wrapper.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketPincodeInteractor @Inject constructor(
        val mRocket: Rocket,
        val mStringResourceWrapper: StringResourceWrapper
) {

    /**
     * Shared by error reporting, by the section impression for a false flag, and by the chat's
     * EDIT_PINCODE state.
     */
    fun changePincodePageImpression(): RocketUIElement {
        return RocketUiFactory.pincodePage("change_pin_code", mStringResourceWrapper.getString(2131952322))
    }

    /**
     * Sets only the message, never the code; a true isSetPincode reports the error on the
     * set-pincode page, otherwise on the change-pincode page.
     */
    fun errorWrongPincode(error: String?, isSetPincode: Boolean) {
        val section = RocketUiFactory.pincodeSection("enter_pin_code", mStringResourceWrapper.getString(2131952322))
        val errorDetails = RocketEvent.Error()
        errorDetails.mMessage = error
        val pincodePage = if (isSetPincode) setPincodePageImpression() else changePincodePageImpression()
        mRocket.error(section, errorDetails, pincodePage)
    }

    /**
     * Always uses the change-pincode page whatever the flow, and sets both the code and the
     * message.
     */
    fun setPincodeError(code: Int, error: String?) {
        val section = RocketUiFactory.pincodeSection("change_pin_code_error", mStringResourceWrapper.getString(2131953900))
        val errorDetails = RocketEvent.Error()
        errorDetails.mCode = code
        errorDetails.mMessage = error
        mRocket.error(section, errorDetails, changePincodePageImpression())
    }

    fun setPincodePageImpression(): RocketUIElement {
        return RocketUiFactory.pincodePage("set_pin_code", mStringResourceWrapper.getString(2131952331))
    }

    /**
     * True selects the set-pincode title and page; false selects a different title resource and
     * the change-pincode page. For example, the chat's SET_PINCODE state passes true.
     */
    fun setPincodeSectionImpression(isPincodeActivated: Boolean) {
        val sectionTitleId = if (isPincodeActivated) 2131952331 else 2131952375
        val section = RocketUiFactory.pincodeSection("set_pin_code", mStringResourceWrapper.getString(sectionTitleId))
        mRocket.sectionImpression(
                section,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                if (isPincodeActivated) setPincodePageImpression() else changePincodePageImpression()
        )
    }

    /**
     * Reports the continue button of the profiles' pin choice: on the set-pincode page while the
     * user has no pin yet, else on the change-pincode page.
     */
    fun pinSubmitButtonClicked(isPinOpen: Boolean) {
        mRocket.click(
                RocketUiFactory.primaryButton("continue"),
                if (isPinOpen) setPincodePageImpression() else changePincodePageImpression()
        )
    }

    /**
     * Reports a profile's pin switch on the profiles' pin choice, with the profile type and the
     * switch's new state, as the create-profile checkbox is reported.
     */
    fun profileRadiobuttonClicked(profileType: String, isEnabled: Boolean) {
        // The switch state goes in as the text "true" or "false", together with the name
        // "checkbox_state".
        val details = RocketBaseEvent.Details().also {
            it.put(if (isEnabled) "true" else "false", "checkbox_state")
        }
        // Always reports on the set-pincode page, unlike pinSubmitButtonClicked, which switches
        // pages on its flag.
        mRocket.click(RocketUiFactory.checkBox(profileType), details, setPincodePageImpression())
    }
}
