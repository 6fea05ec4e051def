/*
 * Reports the SBP linking screen to Rocket under one fixed payment-form page.
 */
package ru.valvonex.client.screensimpl.screenlinksbp.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LinkSbpRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<LinkSbpInitData>(mRocket) {

    /**
     * Unlike the bank-card interactor, initData is never read. The page is always "new_sbp", so
     * missing init data cannot throw here.
     */
    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.paymentFormPage("new_sbp", mStrings.getString(R.string.rocket_page_description_link_sbp), null, null)
    }
}
