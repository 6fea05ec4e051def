/*
 * Builds the Rocket UI page element for the LinkSberPay screen through a base interactor typed on
 * LinkSberPayInitData. The constructor takes the Rocket and a string resource wrapper by
 * javax.inject injection and hands the Rocket to the base class; the wrapper resolves the page
 * text.
 */
package ru.valvonex.client.screensimpl.linksberpay.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class LinkSberPayRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    internal val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<LinkSberPayInitData>(mRocket) {

    /**
     * Returns a payment form page keyed "new_sberpay", resolving its string from resources on each
     * call and passing null for the last two arguments.
     */
    public override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.paymentFormPage(
            "new_sberpay",
            mStrings.getString(R.string.string_7f1407a8),
            null,
            null
        )

}
