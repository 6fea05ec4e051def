/*
 * Supplies the popup's page to BaseScreenRocketInteractor, which also receives the injected
 * Rocket. The page is built by RocketUiFactory.justType from UIType.general_popup.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

/**
 * Annotated with BasePresenterScope, so one instance is shared within that injection scope.
 */
@BasePresenterScope
class PopupUpdateFirmwareRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<UpdateFirmwareScreenInitData>(mRocket) {
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.general_popup)
}
