/*
 * Builds analytics events for the upsale result screen and sends them to Rocket, all from the
 * inherited initData of type UpsaleResultInitData. Four provide overrides describe the event
 * parts: the page (the subscription's profile page), the section (a cancel popup chosen by result
 * type), the purchase, and, for failed results only, the error. The send methods put these parts
 * together into one error report or one click report. Each builder reads initData whenever it is
 * called, so every report reflects the data held at that moment.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.client.screensimpl.screenupsaleresult.isSuccess
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class UpsaleResultRocketInteractor @Inject constructor(
        val mRocket: Rocket,
        val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<UpsaleResultInitData>(mRocket) {

    /**
     * Arguments go as section, purchase, error, page. If initData holds a success type,
     * provideRocketError returns null, so the error slot is null.
     */
    fun sendUpsaleFailError() {
        mRocket.error(provideRocketSection(),
                provideRocketPurchase(),
                provideRocketError(),
                provideRocketPage())
    }

    /**
     * The primary button is reported under the caption the screen shows for the result.
     */
    fun sendPrimaryButtonRocketEvent() {
        // isSuccess, imported from the screen package, chooses which caption string is looked up,
        // so the reported caption follows the result type.
        val caption = if (UpsaleResultInitData.Type.isSuccess(initData.type)) {
            mStrings.getString(R.string.subscription_upsale_result_primary_button)
        } else {
            mStrings.getString(R.string.subscription_upsale_failed_primary_button)
        }
        // For click, the order is element, page, section, which differs from the order that error
        // uses.
        mRocket.click(RocketUiFactory.primaryButton("primary", caption), provideRocketPage(), provideRocketSection())
    }

    /**
     * Only the failed result shows the other button, which starts cancelling auto renewal.
     */
    fun sendOtherButtonRocketEvent() {
        mRocket.click(
            RocketUiFactory.otherButton("other", mStrings.getString(R.string.subscription_upsale_failed_other_button)),
            provideRocketPage(),
            provideRocketSection(),
        )
    }

    /**
     * A failed type yields an Error built from the init data, and a success type yields null.
     */
    override fun provideRocketError(): RocketEvent.Error? {
        return if (!UpsaleResultInitData.Type.isSuccess(initData.type)) {
            RocketEvent.Error().apply {
                // A missing code is reported as -1. For example, errorCode null gives mCode -1,
                // and errorCode 402 passes through as 402.
                mCode = initData.errorCode ?: -1
                mMessage = initData.errorMessage
            }
        } else null
    }

    /**
     * The page is built the same way for every type: the subscription's profile page, tied to the
     * parent page id and title from the init data.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(initData.subscriptionId, initData.parentPageUiId, initData.parentPageUiTitle, ObjectType.SUBSCRIPTION.token)
    }

    override fun provideRocketPurchase(): RocketEvent.Purchase {
        return RocketEvent.Purchase().apply {
            mPurchaseId = initData.purchaseId
        }
    }

    /**
     * Declared public, so code outside the class hierarchy can read the section too.
     */
    public override fun provideRocketSection(): RocketUIElement? {
        // Each of the four known types maps to a cancel popup with its own id. Success titles take
        // the subscription name, with an empty string when it is null, and failure titles take no
        // argument.
        return when (initData.type) {
            UpsaleResultInitData.Type.DISCOUNT_SUCCESS -> {
                RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId,
                        "izi_upsale_discount_success",
                        mStrings.getString(R.string.rocket_popup_upsale_success, initData.subscriptionName ?: ""),
                        ObjectType.SUBSCRIPTION.token)
            }
            UpsaleResultInitData.Type.DISCOUNT_FAIL -> {
                RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId,
                        "izi_upsale_discount_fail",
                        mStrings.getString(R.string.rocket_popup_upsale_fail),
                        ObjectType.SUBSCRIPTION.token)
            }
            UpsaleResultInitData.Type.GIFT_SUCCESS -> {
                RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId,
                        "free_gift_success",
                        mStrings.getString(R.string.rocket_popup_upsale_success, initData.subscriptionName ?: ""),
                        ObjectType.SUBSCRIPTION.token)
            }
            UpsaleResultInitData.Type.GIFT_FAIL -> {
                RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId,
                        "free_gift_fail",
                        mStrings.getString(R.string.rocket_popup_upsale_fail),
                        ObjectType.SUBSCRIPTION.token)
            }
            else -> {
                // If Assert.fail returns, the section is null, and reports go out without a
                // section.
                Assert.fail("Unknown type in provideRocketSection of UpsaleResult!")
                null
            }
        }
    }
}
