/*
 * Reports page impressions, section impressions and button clicks to Rocket, each against the page
 * element from provideRocketPage. Buttons are identified by getPsKeyName, which joins the payment
 * key with whether the method is new or existing. sendClickRocketEvent reports a null key under
 * the login id instead. One instance is shared per presenter scope.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.interactors

import javax.inject.Inject

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PaymentMethodsRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<PaymentMethodsInitData>(rocket) {

    /**
     * Rebuilt on each call from the fixed page id and a string-resource title, so every event
     * names the same page.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.profilePage(
        RocketUiIds.PAYMENT_METHODS_UI_ID.token, strings.getString(2131953920)
    )

    /**
     * A payment method was picked: an existing one to manage, or a new one to link.
     */
    fun sendMethodClickRocketEvent(psKey: PsKey?, isNew: Boolean) {
        // A null psKey here yields an empty button id, not the login id that sendClickRocketEvent
        // falls back to.
        rocket.click(RocketUiFactory.primaryButton(getPsKeyName(psKey, isNew)), provideRocketPage())
    }

    fun sendPageImpressionRocketEvent() {
        rocket.pageImpression(provideRocketPage())
    }

    /**
     * The shown payment methods, each as the button its click is reported under.
     */
    fun sendSectionImpressionRocketEvent(vararg methods: Pair<PsKey, Boolean>) {
        // Buttons keep the order of the given pairs; calling with no pairs sends an empty array.
        val items = methods.map { (psKey, isNew) -> RocketUiFactory.primaryButton(getPsKeyName(psKey, isNew)) }.toTypedArray()
        rocket.sectionImpression(provideRocketPage(), items, RocketBaseEvent.Details.EMPTY)
    }

    /**
     * Without a payment key the click is the login button's.
     */
    fun sendClickRocketEvent(psKey: PsKey?, isNew: Boolean?) {
        // A null isNew counts as existing, so (CARDS, null) reports "existing_card"; a null key
        // reports "login" whatever isNew is.
        val uiId = if (psKey != null) getPsKeyName(psKey, isNew == true) else LOGIN_UI_ID
        rocket.click(RocketUiFactory.primaryButton(uiId), provideRocketPage())
    }

    companion object {
        private const val LOGIN_UI_ID = "login"

        @JvmStatic
        fun getPsKeyName(key: PsKey?, isNew: Boolean): String =
            when (key) {
                PsKey.SBERPAY -> if (isNew) "new_sberpay" else "existing_sberpay"
                PsKey.SBP -> if (isNew) "new_sbp" else "existing_sbp"
                PsKey.CARDS -> if (isNew) "new_card" else "existing_card"
                else -> ""
            }
    }
}
