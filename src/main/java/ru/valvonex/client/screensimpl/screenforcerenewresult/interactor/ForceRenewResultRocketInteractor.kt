/*
 * Builds the Rocket error, page, purchase and section values for a force-renew result from
 * ForceRenewResultInitData. Every provider dereferences initData with !!, so it must be set before
 * any of them is called, or a NullPointerException is thrown. The result type picks between the
 * error and confirmed variants, and the section id comes from the companion's
 * getForceRenewPopupUiId.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult.interactor

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.ForceRenewResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ForceRenewResultRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ForceRenewResultInitData>(mRocket) {

    public override fun provideRocketError(): RocketEvent.Error? {
        val initData = initData!!
        // Only FAIL yields an error event, carrying the init data's code and message; SUCCESS and
        // any other type return null.
        return if (initData.type == ForceRenewResultInitData.Type.FAIL) {
            RocketEvent.Error().apply {
                mCode = initData.errorCode
                mMessage = initData.errorMessage
            }
        } else null
    }

    public override fun provideRocketPage(): RocketUIElement {
        val initData = initData!!
        val pageId = initData.parentPageUiId
        val pageTitle = initData.parentPageUiTitle
        // The page section is always the SUBSCRIPTION token, whatever the init data holds.
        val pageSection = ObjectType.SUBSCRIPTION.token

        return RocketUiFactory.profilePage(
            initData.subscriptionId,
            pageId,
            pageTitle,
            pageSection
        )
    }

    public override fun provideRocketPurchase(): RocketEvent.Purchase =
        RocketEvent.Purchase().apply {
            mPurchaseId = initData!!.purchaseId
        }

    public override fun provideRocketSection(): RocketUIElement {
        val initData = initData!!
        val sectionId = getForceRenewPopupUiId(initData.duration, initData.isTrial)

        // SUCCESS gets the confirmed section with the subscription name formatted in, where a null
        // name becomes an empty string; every other type, FAIL included, gets the error section.
        return when (initData.type) {
            ForceRenewResultInitData.Type.SUCCESS -> RocketUiFactory.subscriptionRenewRequestConfirmed(
                sectionId,
                mStrings.getString(R.string.string_7f1406e7, initData.subscriptionName ?: "")
            )

            else -> RocketUiFactory.subscriptionRenewRequestError(
                sectionId,
                mStrings.getString(R.string.string_7f1406e4)
            )
        }
    }

    companion object {
        @JvmStatic
        fun getForceRenewPopupUiId(duration: Int, isTrial: Boolean): String = when {
            isTrial -> "svod_trial"
            duration >= 31104000 -> "svod_period_365"
            duration >= 15552000 -> "svod_period_180"
            duration >= 7776000 -> "svod_period_90"
            else -> "svod_period_30"
        }
    }
}
