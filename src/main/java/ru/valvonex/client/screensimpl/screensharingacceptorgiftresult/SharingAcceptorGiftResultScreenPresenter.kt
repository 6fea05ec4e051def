/*
 * Presenter for the gift-result screen shown to a subscription acceptor. onEnter builds the screen
 * state once from initData.purchase and pushes it with fireState. subscribeToScreenEvents returns
 * one flow for close clicks and one for primary-button clicks. In each handler, and on back press,
 * the rocket event is sent first and navigation happens after it. Close and back dismiss the
 * current fragment, and the primary button goes to the main page.
 */
package ru.valvonex.client.screensimpl.screensharingacceptorgiftresult

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event.SharingAcceptorGiftResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screensharingacceptorgiftresult.interactor.SharingAcceptorGiftResultRocketInteractor
import ru.valvonex.models.screen.initdata.SharingAcceptorGiftResultInitData
import ru.valvonex.models.screen.state.SharingAcceptorGiftResultScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

@BasePresenterScope
internal class SharingAcceptorGiftResultScreenPresenter @Inject constructor(
    private val rocketInteractor: SharingAcceptorGiftResultRocketInteractor,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    private val timeProvider: TimeProvider,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) :
    BaseCoroutineScreenPresenter<SharingAcceptorGiftResultInitData>(
        screenResultProvider,
        rocketInteractor,
        presenterErrorHandler,
        navigator,
    ) {

    /**
     * Logs the back event before closing, and returns true so the press counts as handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()

        navigator.closeCurrentFragment()
        return true
    }

    override fun onEnter() {
        val screenState = SharingAcceptorGiftResultScreenState()
        val purchase = initData.purchase
        // Stays empty when there is no purchase, so the title can still be formatted.
        var subscriptionPeriod = ""
        // Integer division truncates: 604800 seconds give 7 days and 0 months, and 2592000 seconds
        // give 30 days and 1 month.
        if (purchase != null) {
            // renewal period in seconds, converted to days and to 30-day months
            subscriptionPeriod = BillingUtils.getPeriod(
                purchase.renewal_initial_period / 86400,
                purchase.renewal_initial_period / 2592000,
                strings,
            )
        }
        // The period and the subscription title fill the title; both are empty when the purchase
        // is null.
        screenState.title = strings.getString(
            R.string.acceptor_gift_success_screen_title,
            subscriptionPeriod,
            purchase?.subscriptionTitle.orEmpty(),
        )
        // The renewal date is the server time plus the period converted to milliseconds. For
        // example, 2592000 seconds add 2592000000 ms. The price is shown with the payment info's
        // currency symbol, which may be absent.
        val subTitle = if (purchase != null) {
            strings.getString(
                R.string.acceptor_gift_success_screen_sub_title,
                subscriptionPeriod,
                purchase.subscriptionTitle.orEmpty(),
                CurrencyUtils.getPriceWithCurrency(
                    purchase.renewal_price,
                    purchase.payment_info?.currency_symbol
                ),
                DateUtils.getSubscriptionRenewalDate(
                    timeProvider.getServerTime()
                            + 1000L * purchase.renewal_initial_period
                )
            )
        } else {
            // If Assert.fail returns, the subtitle falls back to an empty string.
            Assert.fail("Null purchase in SharingAcceptorGiftResultScreen, can't make any subtitle")
            ""
        }
        screenState.subtitle = subTitle
        screenState.imageUrl = initData.imageUrl
        screenState.primaryButtonTitle = strings.getString(R.string.acceptor_gift_success_screen_primary_button_title)
        // The state is pushed in full at once; no later call changes it.
        fireState(screenState)
    }

    /**
     * Side effects run inside onEach, so they happen only while the session collects the returned
     * flows.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val closeClicks = session.ofType(CloseButtonClickEvent::class.java)
        val closeFlow = closeClicks.onEach {
            // Logged as a cancel, which is different from the back event sent by consumeBackPress.
            rocketInteractor.sendCancelRocketEvent()
            navigator.closeCurrentFragment()
        }
        val primaryClicks = session.ofType(SharingAcceptorGiftResultPrimaryButtonClickEvent::class.java)
        val primaryFlow = primaryClicks.onEach {
            // Logged through the interactor's rocket with a "continue" button, under the same
            // caption the state shows, and typed as acceptor_exit_cert.
            rocketInteractor.rocket.click(
                RocketUiFactory.primaryButton(
                    "continue",
                    rocketInteractor.strings.getString(R.string.acceptor_gift_success_screen_primary_button_title)
                ),
                RocketUiFactory.justType(UIType.acceptor_exit_cert)
            )
            // Goes to the main page instead of only closing this fragment.
            navigator.showMainPage()
        }
        return arrayOf(
            closeFlow,
            primaryFlow,
        )
    }

    /**
     * No work is done when the screen is inited or left.
     */
    override fun onInited() = Unit
    override fun onLeave() = Unit

}
