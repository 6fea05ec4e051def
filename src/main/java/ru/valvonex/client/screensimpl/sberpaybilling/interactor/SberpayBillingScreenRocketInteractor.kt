/*
 * Supplies the page and section that BaseScreenRocketInteractor reports through Rocket for this QR
 * payment screen.
 */
package ru.valvonex.client.screensimpl.sberpaybilling.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.SberpayBillingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SberpayBillingScreenRocketInteractor @Inject constructor(val mRocket: Rocket) : BaseScreenRocketInteractor<SberpayBillingInitData>(mRocket) {
    /**
     * These four fields are read each time provideRocketPage runs, so set them before it; null
     * values are passed on as they are.
     */
    var mUiId: String? = null
    var mUiTitle: String? = null

    var mObjectId: Int? = null
    var mObjectType: ObjectType? = null

    public override fun provideRocketPage() = RocketUiFactory.paymentFormPage(mUiId, mUiTitle, mObjectId, mObjectType)

    override fun provideRocketSection() = RocketUiFactory.paymentForm("sberpay_qr_code")
}
