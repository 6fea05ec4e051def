/*
 * Builds a screen state from the init data: a title, a subtitle and an ordered array of
 * payment-method menu items, then fires it and reports it to the rocket interactor. onEnter must
 * run first, because it stores the state that the click handler later reads by index. A menu click
 * maps the item's type to a PsKey and an optional account id. It writes them, with the
 * amount-exceed flag, into the init data's PaymentInitData, then replaces this screen with a
 * payment screen in one navigator transaction.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenamountexceednew.event.AmountExceedNewMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenamountexceednew.interactor.AmountExceedNewRocketInteractor
import ru.valvonex.constants.bankcard.Bank
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.AmountExceedNewState
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class AmountExceedNewScreenPresenter @Inject constructor(
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    private val rocketInteractor: AmountExceedNewRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<AmountExceedNewInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Holds the state built by onEnter and stays null until then, so clicks that arrive earlier do
     * nothing. Volatile makes the write in onEnter visible to the click handler if that handler
     * runs on another thread.
     */
    @Volatile
    private var screenState: AmountExceedNewState? = null

    /**
     * Builds a fresh state on each entry rather than reusing screenState, so the items follow the
     * current init data.
     */
    override fun onEnter() {
        val strings: StringResourceWrapper = this.strings
        val data = initData
        val state: AmountExceedNewState = AmountExceedNewState()
        // The first-payment title is used only when there is a payment option without an account.
        // Otherwise the second-payment title gets the account title shortened with
        // CardNumberVariant.SHORT. That argument is an empty string when paymentOption is null or
        // the title is null.
        state.title = if (data.paymentOption != null && data.paymentOption?.payment_system_account == null) {
            strings.getString(R.string.amount_exceed_title_first_payment)
        } else {
            strings.getString(
                R.string.amount_exceed_title_second_payment,
                data.paymentOption?.payment_system_account?.title
                    ?.let { BillingUtils.getHiddenCardNumber(it, CardNumberVariant.SHORT) } ?: "",
            )
        }
        state.subtitle = strings.getString(R.string.amount_exceed_extra)
        // Without a purchase option no items are built, and menuItems keeps whatever
        // AmountExceedNewState starts with. sectionImpression still receives that value.
        val purchaseOption = data.purchaseOption
        if (purchaseOption != null) {
            // Only checks that the payment option has an account, whatever method that account
            // belongs to.
            val hasExistingCard = data.paymentOption?.payment_system_account != null
            val usedAccountId = data.paymentOption?.payment_system_account?.id
            val existingIviOption = purchaseOption.getPaymentOption(PsMethod.IVI)
            val existingPsOptions = purchaseOption.existingPaymentOptions
            val newPsSberOption = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)
            val newPsSbpOption = purchaseOption.getNewPaymentOption(PsMethod.SBP)
            val newPsBankCardOption = purchaseOption.getNewPaymentOption(PsMethod.CARD)
            // Unlike the three lookups above, the ANDROID option uses getPaymentOption rather than
            // getNewPaymentOption.
            val newPsGoogleOption = purchaseOption.getPaymentOption(PsMethod.ANDROID)

            // Items are added in the order that click events index into: REPEAT, IVI_ACCOUNT, the
            // kept existing accounts in source order, then NEW_SBERPAY, NEW_SBP, NEW_BANK_CARD and
            // GOOGLE_PLAY. For example, with a used account, an IVI option and one other saved
            // card, indexes 0, 1 and 2 are REPEAT, IVI_ACCOUNT and EXISTING_BANK_CARD.
            val items = arrayListOf<AmountExceedPsMenuItemState>()
            if (hasExistingCard) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.REPEAT
                    this.title = strings.getString(R.string.string_7f140095)
                })
            }
            if (existingIviOption != null) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.IVI_ACCOUNT
                    this.title = strings.getString(R.string.string_7f140092)
                })
            }
            // A null list adds nothing, and with no used account id every option passes the check.
            existingPsOptions?.forEach { option ->
                // Skip the account already used for this payment
                if (usedAccountId == null || option.payment_system_account.id != usedAccountId) {
                    // Only CARD, SBP and SBERPAY accounts become items; options with any other
                    // method are dropped.
                    when (option.ps_method) {
                        PsMethod.CARD -> items.add(
                            AmountExceedPsMenuItemState().apply {
                                this.type = AmountExceedPsMenuItemState.Type.EXISTING_BANK_CARD
                                this.psTypeKey = option.payment_system_account.ps_type?.token
                                this.psMethod = PsMethod.CARD
                                this.psAccountId = option.payment_system_account.id
                                this.bankKey = option.payment_system_account.bank_key
                                // For cards the item title is the bank name, not the account
                                // title.
                                this.title = BankCardUtils.getBankName(option.payment_system_account.bank_key, strings)
                                this.extra = BankCardUtils.getHiddenCardNumber(option.payment_system_account.title, BankCardUtils.HiddenCardVariant.DEFAULT)
                            }
                        )
                        PsMethod.SBP -> items.add(
                            AmountExceedPsMenuItemState().apply {
                                this.type = AmountExceedPsMenuItemState.Type.EXISTING_SBP
                                this.psTypeKey = option.payment_system_account.ps_type?.token
                                this.psMethod = PsMethod.SBP
                                this.psAccountId = option.payment_system_account.id
                                this.title = option.payment_system_account.title
                            }
                        )
                        // SBERPAY items get a fixed bank key and the name from Bank.SBERPAY
                        // instead of the account's bank_key. As for cards, the extra line is the
                        // masked account title.
                        PsMethod.SBERPAY -> items.add(
                            AmountExceedPsMenuItemState().apply {
                                this.type = AmountExceedPsMenuItemState.Type.EXISTING_SBERPAY
                                this.psTypeKey = option.payment_system_account.ps_type?.token
                                this.psMethod = PsMethod.SBERPAY
                                this.psAccountId = option.payment_system_account.id
                                this.bankKey = "sberpay"
                                this.title = Bank.SBERPAY.getRequireBankName()
                                this.extra = BankCardUtils.getHiddenCardNumber(option.payment_system_account.title, BankCardUtils.HiddenCardVariant.DEFAULT)
                            }
                        )
                        else -> {}
                    }

                }
            }
            if (newPsSberOption != null) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.NEW_SBERPAY
                    this.title = strings.getString(R.string.string_7f140094)
                })
            }
            if (newPsSbpOption != null) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.NEW_SBP
                    this.title = strings.getString(R.string.string_7f140096)
                })
            }
            if (newPsBankCardOption != null) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.NEW_BANK_CARD
                    this.title = strings.getString(R.string.string_7f140093)
                })
            }
            if (newPsGoogleOption != null) {
                items.add(AmountExceedPsMenuItemState().apply {
                    this.type = AmountExceedPsMenuItemState.Type.GOOGLE_PLAY
                    this.title = strings.getString(R.string.string_7f140091)
                })
            }
            state.menuItems = items.toTypedArray()
        }

        // The title is set before notifyDataLoadedForImpression, so that call runs with it already
        // in place.
        rocketInteractor.uiTitle = state.title
        rocketInteractor.notifyDataLoadedForImpression()

        rocketInteractor.sectionImpression(state.menuItems)
        // Stored before fireState, so a click raised from the fired state finds screenState set.
        screenState = state
        fireState(state)
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Each returned flow handles one event type: BackEvent only closes the current fragment, and
     * menu clicks go to handleMenuItemClickEvent.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach { navigator.closeCurrentFragment() },
            session.ofType(AmountExceedNewMenuItemClickEvent::class.java)
                .onEach(::handleMenuItemClickEvent)
        )
    }

    /**
     * Does nothing when the init data has no PaymentInitData or no state has been stored.
     * event.index must lie within menuItems, since Array.get throws for an out-of-range index. The
     * click is reported to the interactor before its type is resolved.
     */
    private fun handleMenuItemClickEvent(event: AmountExceedNewMenuItemClickEvent) {
        initData.paymentInitData?.let { paymentInitData ->
            screenState?.menuItems?.get(event.index)?.let { menuItem ->
                rocketInteractor.rocketClick(menuItem)
                // The payment screen opens with the chosen method and the amount-exceeded flag, so
                // it pays at once with a known account or the ivi account, and preselects a new
                // method (PaymentScreenPresenter.handleActions). REPEAT takes the payment option
                // from the init data unchanged.
                val (psKey, psAccountId) = when (menuItem.type) {
                    // If the init data's payment option is null, both the key and the id are null.
                    AmountExceedPsMenuItemState.Type.REPEAT ->
                        initData.paymentOption?.ps_key to initData.paymentOption?.payment_system_account?.id
                    // IVI_ACCOUNT, every NEW_ type and GOOGLE_PLAY pass a null account id. The
                    // EXISTING_ types pass the id stored on the item in onEnter.
                    AmountExceedPsMenuItemState.Type.IVI_ACCOUNT -> PsKey.IVI to null
                    AmountExceedPsMenuItemState.Type.EXISTING_BANK_CARD -> PsKey.CARDS to menuItem.psAccountId
                    AmountExceedPsMenuItemState.Type.EXISTING_SBP -> PsKey.SBP to menuItem.psAccountId
                    AmountExceedPsMenuItemState.Type.EXISTING_SBERPAY -> PsKey.SBERPAY to menuItem.psAccountId
                    AmountExceedPsMenuItemState.Type.NEW_BANK_CARD -> PsKey.CARDS to null
                    AmountExceedPsMenuItemState.Type.NEW_SBERPAY -> PsKey.SBERPAY to null
                    AmountExceedPsMenuItemState.Type.NEW_SBP -> PsKey.SBP to null
                    AmountExceedPsMenuItemState.Type.GOOGLE_PLAY -> PsKey.ANDROID to null
                    else -> return@let
                }
                // Any other type has already returned from the inner let, so these writes happen
                // only for mapped types. They change the init data's own PaymentInitData, so a
                // later click overwrites the same fields.
                paymentInitData.isAmountExceed = true
                paymentInitData.psKey = psKey
                paymentInitData.currentPsAccountId = psAccountId
                // SUBSCRIPTION goes to showPaymentSubscription and every other type to
                // showPaymentContent, after this fragment is closed in the same transaction.
                navigator.doInOneTransaction { nav ->
                    nav.closeCurrentFragment()
                    if (paymentInitData.type == PaymentInitData.Type.SUBSCRIPTION) {
                        nav.showPaymentSubscription(paymentInitData)
                    } else {
                        nav.showPaymentContent(paymentInitData)
                    }
                }
            }
        }
    }
}
