/*
 * Reports this screen's analytics through Rocket: section impressions for the price options and
 * for the error popup, and clicks on period buttons. Every report is attached to the page element
 * from provideRocketPage, which depends on initData's type and on uiTitle. setUiTitles stores both
 * titles and then releases the page impression. Until then, shouldWaitForDataBeforeImpression
 * returns true. errorPopupImpression reads errorPopupUiTitle, so it passes null if it runs before
 * setUiTitles.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChooseSubscriptionOptionRocketInteractor @Inject constructor(
        val rocket: Rocket,
) : BaseScreenRocketInteractor<ChooseSubscriptionOptionInitData>(
        mRocket = rocket,
) {

    /**
     * Null until setUiTitles runs. While it is null, the page impression is held back.
     */
    var uiTitle: String? = null
    var errorPopupUiTitle: String? = null

    override fun provideRocketPage(): RocketUIElement {
        // Throws if initData is null. PAYMENT_TRIAL_ALREADY_EXISTS gives the payment error page,
        // and every other type gives the price selection page.
        return when (initData!!.type) {
            ChooseSubscriptionOptionInitData.Type.PAYMENT_TRIAL_ALREADY_EXISTS ->
                RocketUiFactory.paymentErrorPage(
                        "card_already_used_for_trial",
                        uiTitle,
                )
            else ->
                // errorVariant, uiTitle (a Java method takes no named arguments)
                RocketUiFactory.priceSelectionPage(
                        "svod_period_collision",
                        uiTitle,
                )
        }
    }

    /**
     * setUiTitles only assigns a non-null title, so this turns false once that method has run.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return uiTitle == null
    }

    /** The shown screen's title and warning (the error popup's title); the page impression may go out then. */
    fun setUiTitles(title: String, warning: String?) {
        uiTitle = title
        errorPopupUiTitle = warning
        // Runs after both fields are assigned, so shouldWaitForDataBeforeImpression already
        // returns false here.
        notifyDataLoadedForImpression()
    }

    /** The options shown: one period button each, positions counted from one. */
    fun sectionImpression(options: Array<PurchaseOptionState>?) {
        // The section's object id comes from the first state's option. It is -1 when options is
        // null or empty, or when the first state has no option. Button positions follow the array
        // index even when states without an option are skipped. For example, states [A, none, B]
        // yield buttons at positions 1 and 3.
        rocket.sectionImpression(
            RocketUiFactory.priceSelection(
                options?.firstOrNull()?.purchaseOption?.object_id ?: -1,
                ObjectType.SUBSCRIPTION.token,
            ),
            options.orEmpty().mapIndexedNotNull { index, state ->
                state.purchaseOption?.let {
                    RocketUiFactory.svodPeriodButton(index + 1, RocketPaymentSubscriptionInteractor.getOptionUiId(it.duration, it.trial))
                }
            }.toTypedArray(),
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

    /** The trial-already-used warning, shown as an error popup under the page. */
    fun errorPopupImpression() {
        // The popup section is reported with no child elements.
        rocket.sectionImpression(
            RocketUiFactory.errorPopup("card_already_used_for_trial", errorPopupUiTitle),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

    /** A click on the period button of [option]. */
    fun click(option: PurchaseOption) {
        // Here the button is identified by the option's object_id and the subscription token, not
        // by a list position as in sectionImpression.
        rocket.click(
            RocketUiFactory.svodPeriodButton(
                option.object_id,
                RocketPaymentSubscriptionInteractor.getOptionUiId(option.duration, option.trial),
                ObjectType.SUBSCRIPTION.token,
            ),
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

}
