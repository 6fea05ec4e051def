/*
 * Supplies the UI page for the settings-saved popup. It passes the injected Rocket to
 * BaseScreenRocketInteractor and describes the page only by the general popup type.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SettingsSavedInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupSettingsSavedRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SettingsSavedInitData>(mRocket) {

    /**
     * Only a UI type goes to the factory, so no text, content or child elements are set for this
     * page here.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(
        UIType.general_popup
    )

}
