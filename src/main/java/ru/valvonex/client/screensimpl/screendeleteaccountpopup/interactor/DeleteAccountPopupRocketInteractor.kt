/*
 * Supplies the rocket elements for the delete-account popup. It returns no page element. Its
 * section is a general popup built from a fixed identifier and the localized popup title.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeleteAccountPopupRocketInteractor @Inject constructor(
    strings: StringResourceWrapper,
    val mRocket: Rocket
) : BaseScreenRocketInteractor<PopupScreenInitData>(mRocket) {

    /**
     * The title is looked up once, when the instance is built, and reused by every
     * provideRocketSection call.
     */
    private val mTitle = strings.getString(R.string.delete_acc_popup_title)

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup("account_deletion", mTitle)
}
