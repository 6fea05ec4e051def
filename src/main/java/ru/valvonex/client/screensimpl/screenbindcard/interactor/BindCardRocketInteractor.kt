/*
 * Picks the rocket page for the bind card screen from the type in its init data, using the
 * injected Rocket and StringResourceWrapper.
 */
package ru.valvonex.client.screensimpl.screenbindcard.interactor

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.BindCardInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenbindcard.R
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

@BasePresenterScope
class BindCardRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    internal val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<BindCardInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement? {
        val type = initData.type
        // Only BIND_FOR_PAYMENT gives a payment form page, keyed "certificate_card" with its three
        // other arguments null. Every other type falls to the certificate page "activation",
        // titled with the localized screen_activate_certificate string.
        return when (type) {
            BindCardInitData.Type.BIND_FOR_PAYMENT ->
                RocketUiFactory.paymentFormPage(
                    "certificate_card",
                    null,
                    null,
                    null,
                )
            else ->
                RocketUiFactory.certificatePage(
                    "activation",
                    mStrings.getString(R.string.screen_activate_certificate),
                )
        }
    }
}
