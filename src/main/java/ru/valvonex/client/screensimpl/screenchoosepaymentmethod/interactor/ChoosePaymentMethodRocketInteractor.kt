/*
 * Binds ChoosePaymentMethodInitData to BaseScreenRocketInteractor and passes an injected Rocket to
 * the base constructor.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

/**
 * Under this scope annotation, the injector gives out one shared instance per scope component.
 */
@BasePresenterScope
@StabilityInferred(parameters = 1)
class ChoosePaymentMethodRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket
) : BaseScreenRocketInteractor<ChoosePaymentMethodInitData>(mRocket) {
    /**
     * Returns RocketUIElement.EMPTY on every call, so this screen adds no Rocket page element of
     * its own.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }
}
