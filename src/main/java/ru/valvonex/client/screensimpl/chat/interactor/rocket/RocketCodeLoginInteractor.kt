/*
 * Reports Rocket events for the code-login chat scenario: the entry page, the success section
 * impression and the confirm click. Each event is built with RocketUiFactory from UiId ids and
 * from strings read through the resource wrapper.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
public class RocketCodeLoginInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper
) {

    /**
     * Resolved once when the interactor is created and reused by every codeLoginPage build.
     */
    val mPageTitle = mStringResourceWrapper.getString(R.string.auth_gpu_rocket_page_title)

    public fun codeLoginSuccessSection() {
        // The success section is reported on the code-login page with no child elements and empty
        // details.
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(UiId.CODE_LOGIN_SUCCESS.id, mStringResourceWrapper.getString(
                R.string.qr_login_success
            )), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, codeLoginPage
        )
    }

    /**
     * Reports the confirm button of the success section, which closes the chat.
     */
    public fun sendConfirmClick() {
        // The button is reported inside a success section built the same way as in
        // codeLoginSuccessSection, so both events name the same section.
        mRocket.click(
            RocketUiFactory.primaryButton(UiId.CONFIRM.id),
            codeLoginPage,
            RocketUiFactory.authRegSection(UiId.CODE_LOGIN_SUCCESS.id, mStringResourceWrapper.getString(
                R.string.qr_login_success
            ))
        )
    }

    /**
     * Builds a new page element on every access, always with the code_login_enter id.
     */
    public val codeLoginPage: RocketUIElement
        get() = RocketUiFactory.authRegPage(UiId.CODE_LOGIN_ENTER.id, mPageTitle)

    enum class UiId(val id: String) {
        CODE_LOGIN_ENTER("code_login_enter"),
        CODE_LOGIN("code_login"),
        CODE_LOGIN_SUCCESS("code_login_success"),
        CONFIRM("confirm");
    }
}
