/*
 * Builds the analytics page and button elements for the payment subscription result screen from
 * its init data, and sends click events to Rocket. Both the page element and the primary button
 * switch on initData.type. The page uses an id derived from trial state or duration, plus a title
 * that is computed once. sendVisitRocketEvent should run before sendPrimaryButtonClickRocketEvent,
 * since it stores the caption the click rebuilds the button with; until then the caption is empty.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.utils.PaymentSubscriptionResultScreenStateFactory
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData.Type.*
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class PaymentSubscriptionResultRocketInteractor @Inject constructor(
    private val strings: StringResourceWrapper,
    private val rocket: Rocket,
) : BaseScreenRocketInteractor<PaymentSubscriptionResultInitData>(rocket) {


    /**
     * Success-like types share the "continue" id. UNKNOWN and a null type return null, so nothing
     * can be clicked for them.
     */
    fun getPrimaryButton(
        text: String,
    ): RocketUIElement? {
        return when (initData.type) {
            SUCCESS_PURCHASE,
            SUCCESS_PROLONGATION,
            SUCCESS_TRIAL,
            SUCCESS_UPSALE,
            SUCCESS_ADD_BY_CERTIFICATE,
            ALREADY_BOUGHT,
                -> RocketUiFactory.primaryButton("continue", text)

            FAIL -> RocketUiFactory.primaryButton("try_again", text)

            NOTHING_TO_BUY -> RocketUiFactory.primaryButton("choose_subscription", text)
            UNKNOWN -> null
            null -> null
        }
    }

    private fun getUiId(): String {
        // The purchase's trial flag wins when present; otherwise initData.isTrial decides.
        val isTrial = initData.purchase?.is_trial_active ?: initData.isTrial

        return if (isTrial) {
            "svod_trial"
        } else {
            // duration is read as seconds and truncated to whole days. For example, 172800 gives
            // svod_period_2, while anything under 86400, including 0 or a negative value, is
            // raised to svod_period_1.
            val daysCount = TimeUnit.SECONDS.toDays(initData.duration.toLong()).toInt()

            "svod_period_" + (if (daysCount < 1) 1 else daysCount)
        }
    }

    /**
     * Both page kinds share the id from getUiId and the lazily built section title; only the
     * factory method differs by type.
     */
    override fun provideRocketPage(): RocketUIElement {
        return when (initData.type) {
            SUCCESS_PROLONGATION,
            SUCCESS_UPSALE,
            SUCCESS_PURCHASE,
            SUCCESS_TRIAL,
            FAIL,
                -> RocketUiFactory.paymentConfirmedPage(
                getUiId(),
                sectionUiTitle,
            )

            ALREADY_BOUGHT,
            SUCCESS_ADD_BY_CERTIFICATE,
            NOTHING_TO_BUY,
                -> RocketUiFactory.paymentErrorPage(
                getUiId(),
                sectionUiTitle,
            )

            null,
            UNKNOWN,
                -> RocketUIElement.EMPTY.also {
                // The EMPTY element is what the caller receives if Assert.fail returns.
                Assert.fail("Unknown type of result in payment subscription result!")
            }
        }
    }

    /**
     * The primary button's caption as the screen shows it, kept from the visit for the click.
     */
    private var primaryButtonCaption: String = ""

    /**
     * The screen was shown with this primary button caption: the page impression goes out once.
     */
    fun sendVisitRocketEvent(primaryButtonCaption: String) {
        this.primaryButtonCaption = primaryButtonCaption
        notifyDataLoadedForImpression()
    }

    /**
     * No click is reported for a result type that has no primary button.
     */
    fun sendPrimaryButtonClickRocketEvent() {
        getPrimaryButton(primaryButtonCaption)?.let { rocket.click(it, getPage()) }
    }

    fun sendShowReceiptClickRocketEvent() {
        // The receipt click uses a fixed element id and does not depend on the result type.
        rocket.click(RocketUiFactory.otherButton("show_receipt"), getPage())
    }

    /**
     * Computed on first access and then reused by every later page build.
     */
    private val sectionUiTitle: String by lazy {
        PaymentSubscriptionResultScreenStateFactory.getTitle(strings, initData)
    }
}
