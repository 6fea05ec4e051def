/*
 * Names the analytics page and section for the delete-account result screen and reports clicks on
 * its two buttons. Each click report rebuilds the page and the section, so the section always
 * matches the current init data.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class DeleteAccountResultRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<DeleteAccountResultInitData>(rocket) {
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.invitationSendPage("send_current_invitation")

    override fun provideRocketSection(): RocketUIElement {
        val isSuccess = initData.isSuccess()
        // The section title follows the result in the init data. For example, isSuccess() true
        // gives "delete_account_success" and false gives "delete_account_error".
        val deleteAccountSectionTitle = if (isSuccess) "delete_account_success" else "delete_account_error"
        return RocketUiFactory.deleteAccountSection(deleteAccountSectionTitle)
    }

    /**
     * Reports the primary button click under the same page and section that the overrides above
     * return.
     */
    fun sendPrimaryRocketEvent() {
        rocket.click(RocketUiFactory.primaryButton("primary"), provideRocketPage(), provideRocketSection())
    }

    /**
     * Works like the primary report, but with the other-button element.
     */
    fun sendOtherRocketEvent() {
        rocket.click(RocketUiFactory.otherButton("other"), provideRocketPage(), provideRocketSection())
    }
}
