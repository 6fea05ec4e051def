/*
 * Supplies the rocket elements for the lock popup screen: an empty page element and a general
 * popup section under a fixed key, with the injected Rocket handed to the base interactor.
 */
package ru.valvonex.client.screensimpl.lockpyrus

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * rocket and strings are public because the presenter sends its main-button click through them.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class LockZenvirenRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.generalPopup("block_support_auth")
    }
}
