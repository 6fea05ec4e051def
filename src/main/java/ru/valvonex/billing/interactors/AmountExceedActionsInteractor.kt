/*
 * Builds the action lists shown when a payment amount is exceeded, for three flows: accepting a
 * subscription invitation, buying a certificate, and a regular purchase. The first two map the
 * repository's product options to arrays of new-method actions. The purchase flow instead walks
 * the purchase option's payment options in priority order and splits them into existing-method and
 * link-method lists. The public helpers at the bottom build the shared fixed-id actions that all
 * three flows reuse.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.SberPayController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils
import ru.valvonex.client.R

class AmountExceedActionsInteractor @Inject constructor(val strings: StringResourceWrapper,
                                                        val billingRepository: BillingRepository,
                                                        val sberPayController: SberPayController,
                                                        val appBuildConfiguration: AppBuildConfiguration) {
    /**
     * Emits one array per ProductOptions, in the fixed order SberPay, SBP, card. Each entry is
     * included only if the matching link purchase option exists. Ids come from the helpers (2, 3,
     * 4), so id 1 never appears here.
     */
    fun getAcceptSubscriptionInvitationAmountExceedActions() = billingRepository.getSubscriptionProductOptions(true, true, false).map {
        val actions = ArrayList<AmountExceedActionState>()
        if (it.hasLinkPurchaseOption(PsMethod.SBERPAY)) {
            val isSberPayInstalled = sberPayController.isSberInstalled || appBuildConfiguration.isDebug
            actions.add(getNewSberPayAction())
        }
        if (it.hasLinkPurchaseOption(PsMethod.SBP)) {
            actions.add(getNewSbpAction())
        }
        if (it.hasLinkPurchaseOption(PsMethod.CARD)) {
            actions.add(getNewBankCardAction())
        }
        actions.toTypedArray<AmountExceedActionState>()
    }

    /**
     * Works like the invitation variant. When withRepeatAction is true, the repeat action (id 1)
     * goes first; for example, true with only card linked gives ids [1, 4].
     */
    fun getCertificateAmountExceedActions(withRepeatAction: Boolean) = billingRepository.getSubscriptionProductOptions(true, true, false).map {
        val actions = ArrayList<AmountExceedActionState>()
        if (withRepeatAction) {
            actions.add(getRepeatAction())
        }
        if (it.hasLinkPurchaseOption(PsMethod.SBERPAY)) {
            val isSberPayInstalled = sberPayController.isSberInstalled || appBuildConfiguration.isDebug
            actions.add(getNewSberPayAction())
        }
        if (it.hasLinkPurchaseOption(PsMethod.SBP)) {
            actions.add(getNewSbpAction())
        }
        if (it.hasLinkPurchaseOption(PsMethod.CARD)) {
            actions.add(getNewBankCardAction())
        }
        actions.toTypedArray<AmountExceedActionState>()
    }

    /**
     * existingMethods gathers the repeat action, stored accounts and the IVI account. linkMethods
     * gathers actions that add a new method, plus Google Play.
     */
    data class AmountExceedActions(val existingMethods: List<AmountExceedActionState>, val linkMethods: List<AmountExceedActionState>)

    /**
     * Unlike the other two methods, this one works synchronously on the given purchaseOption and
     * makes no repository call.
     */
    fun getPaymentAmountExceedActions(purchaseOption: PurchaseOption,
                                      withRepeatAction: Boolean,
                                      selected: PaymentSystemAccount?): AmountExceedActions {
        val existingPaymentMethods = ArrayList<AmountExceedActionState>()
        val linkPaymentMethods = ArrayList<AmountExceedActionState>()
        /**
         * The repeat action is added before the loop, so when requested it is always the first
         * existing method.
         */
        if (withRepeatAction) {
            existingPaymentMethods.add(getRepeatAction())
        }

        /**
         * Both lists follow the order returned by getSortedByPriorityPaymentOptions. In the chain
         * below only the first matching branch runs, and an option that matches none of them is
         * left out.
         */
        val paymentOptions = BillingUtils.getSortedByPriorityPaymentOptions(purchaseOption)
        for (paymentOption in paymentOptions) {
            // New SberPay is tested before existing SberPay, so an option that satisfies both
            // checks becomes a link action.
            if (paymentOption.isNewSberPay) {
                val isSberPayInstalled = sberPayController.isSberInstalled || appBuildConfiguration.isDebug
                linkPaymentMethods.add(getNewSberPayAction())
            } else if (paymentOption.isExistingSberPay && paymentOption.payment_system_account != selected) {
                val account = paymentOption.payment_system_account
                existingPaymentMethods.add(AmountExceedActionState().apply {
                        // The id is the title's String hashCode widened to Long, so it depends
                        // only on the title text.
                        this.id = account.title.hashCode().toLong()
                        this.type = AmountExceedActionState.Type.EXISTING_SBERPAY
                        this.title = account.title
                        this.bankKey = account.bank_key
                        this.psType = account.ps_type
                        this.expiryDate = DateUtils.formatCardDate(account.expires)
                    })
            } else if (paymentOption.ps_method === PsMethod.SBP && paymentOption.payment_system_account == null) {
                linkPaymentMethods.add(getNewSbpAction())
            } else if (paymentOption.isExistingSbp && paymentOption.payment_system_account != selected) {
                val account = paymentOption.payment_system_account
                existingPaymentMethods.add(AmountExceedActionState().apply {
                        this.id = account.title.hashCode().toLong()
                        this.type = AmountExceedActionState.Type.EXISTING_SBP
                        this.title = account.title
                        this.bankKey = account.bank_key
                        this.psType = account.ps_type
                    })
            } else if (paymentOption.ps_method === PsMethod.CARD && paymentOption.payment_system_account == null) {
                linkPaymentMethods.add(getNewBankCardAction())
            } else if (paymentOption.isExistingBankCard && paymentOption.payment_system_account != selected) {
                val account = paymentOption.payment_system_account
                existingPaymentMethods.add(AmountExceedActionState().apply {
                        this.id = account.title.hashCode().toLong()
                        this.type = AmountExceedActionState.Type.EXISTING_BANK_CARD
                        this.title = account.title
                        this.bankKey = account.bank_key
                        this.psType = account.ps_type
                        this.expiryDate = DateUtils.formatCardDate(account.expires)
                    })
            } else if (paymentOption.ps_method === PsMethod.ANDROID) {
                linkPaymentMethods.add(
                        (AmountExceedActionState().apply {
                        this.id = 5L
                        this.type = AmountExceedActionState.Type.GOOGLE_PLAY
                        this.title = strings.getString(R.string.payment_method_google_play_title)
                        this.pictureName = "googleplayLogoColored"
                    }))
            } else if (paymentOption.ps_method === PsMethod.IVI) {
                existingPaymentMethods.add(AmountExceedActionState().apply {
                        this.id = 6L
                        this.type = AmountExceedActionState.Type.IVI_ACCOUNT
                        this.title = strings.getString(R.string.amount_exceed_action_ivi_account_title)
                        this.iconName = "avatar_20"
                    })
            }
        }
        /**
         * Example: withRepeatAction true and options [stored card A = selected, new card, IVI]
         * give existing = [repeat, IVI] and link = [new bank card].
         */
        return AmountExceedActions(existingPaymentMethods, linkPaymentMethods)
    }

    /**
     * These helpers fix the ids at 1 repeat, 2 SberPay, 3 SBP and 4 card, so each action type
     * keeps the same id in every flow that uses it.
     */
    fun getRepeatAction(): AmountExceedActionState = newAction(1L, AmountExceedActionState.Type.REPEAT,
            strings.getString(R.string.amount_exceed_action_repeat_title), iconName = "refresh_20")

    fun getNewSberPayAction(): AmountExceedActionState = newAction(2L, AmountExceedActionState.Type.NEW_SBERPAY,
            strings.getString(R.string.payment_method_sberpay_title), pictureName = "sberPay")

    fun getNewSbpAction(): AmountExceedActionState = newAction(3L, AmountExceedActionState.Type.NEW_SBP,
            strings.getString(R.string.payment_method_sbp_title), pictureName = "sbp")

    fun getNewBankCardAction(): AmountExceedActionState = newAction(4L, AmountExceedActionState.Type.NEW_BANK_CARD,
            strings.getString(R.string.payment_method_bank_card_title), iconName = "card_20")

    /**
     * Any icon or picture not passed in is set to null explicitly. Each action therefore carries
     * either an iconName or a pictureName, never both.
     */
    private fun newAction(id: Long, type: AmountExceedActionState.Type, title: String?,
                          iconName: String? = null, pictureName: String? = null) =
            AmountExceedActionState().apply {
                this.id = id
                this.type = type
                this.title = title
                this.iconName = iconName
                this.pictureName = pictureName
            }
}
