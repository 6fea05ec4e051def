/*
 * Builds the payment method entries that chat payment screens list, turning a purchase option's
 * payment options into ChatPaymentMethodState items split into already linked methods and methods
 * still to be linked. A purchase option is first narrowed to the options whose apps are usable,
 * each option then goes through one ordered branch chain, and the resulting lists are
 * post-processed for the SBP bank subitems before being wrapped in PaymentMethods. Whether SBP
 * carries per-bank subitems depends on the bank-selection A/B flag, and which entries appear
 * depends on the banks and SberPay availability that PaymentMethodController reports. Fixed
 * entries use their type's ordinal as id, while linked accounts use a hash of their title.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject

import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.R

/**
 * Holds no state of its own; every result is rebuilt on each call from the A/B flag, the
 * controller's bank list and the string resources.
 */
class PaymentMethodsInteractor @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val paymentMethodController: PaymentMethodController,
    private val strings: StringResourceWrapper,
) {

    /**
     * Returns the new SBP entry, with one subitem per available bank when bank selection is on,
     * minus banks whose title matches any account in excludingMethods.
     */
    fun getNewSbpPaymentMethod(
        subItemsForceExpanded: Boolean,
        excludingMethods: Array<PaymentSystemAccount>?,
    ): ChatPaymentMethodState? {
        // With bank selection on but no banks to pick from, SBP would be an empty group, so it is
        // not offered at all.
        if (abTestsManager.sbpBankSelectionEnabled && paymentMethodController.availableBanks.isEmpty()) return null
        val sbp = ChatPaymentMethodState().apply {
            type = PaymentMethodType.NEW_SBP
            // Fixed entries take their type's ordinal as id, so they never collide with one
            // another and stay the same across calls.
            id = type!!.ordinal.toLong()
            title = strings.getString(R.string.payment_method_sbp_title)
            pictureName = "sbp"
        }
        if (abTestsManager.sbpBankSelectionEnabled) {
            // Bank subitem ids start after the ids taken by the payment method types
            val offsetId = PaymentMethodType.entries.size.toLong()
            // Offsets come from each bank's position before filtering, so an excluded bank leaves
            // a gap: with 10 types and banks A, B, C where B is excluded, the remaining subitems
            // get 10 and 12.
            sbp.subitems = paymentMethodController.availableBanks
                .mapIndexed { index, bankInfo ->
                    ChatPaymentMethodState(
                        offsetId + index,
                        bankInfo.type,
                        bankInfo.name.displayName,
                    )
                }.filter { item ->
                    excludingMethods?.none { account -> item.title == account.title } ?: true
                }.toTypedArray()
            // Two or fewer banks are always shown expanded; with three or more the caller's flag
            // decides.
            sbp.forceExpanded = subItemsForceExpanded || sbp.subitems!!.size <= 2
        }
        return sbp
    }

    /**
     * Offered only when the controller reports SberPay as available, otherwise null.
     */
    fun getNewSberPayPaymentMethod(): ChatPaymentMethodState? {
        return if (paymentMethodController.isSberAvailable) {
            ChatPaymentMethodState().apply {
                type = PaymentMethodType.NEW_SBERPAY
                id = type!!.ordinal.toLong()
                title = strings.getString(R.string.payment_method_sberpay_title)
                pictureName = "sberPay"
            }
        } else {
            null
        }
    }

    /**
     * The repeat-last-method entry, put first among existing methods when a caller enables it.
     */
    private fun getRepeat(): ChatPaymentMethodState {
        return ChatPaymentMethodState().apply {
            type = PaymentMethodType.REPEAT
            id = type!!.ordinal.toLong()
            title = strings.getString(R.string.payment_repeat_last_method)
            iconName = "refresh_20"
        }
    }

    fun getNewBankCardPaymentMethod(): ChatPaymentMethodState {
        return ChatPaymentMethodState().apply {
            type = PaymentMethodType.NEW_BANK_CARD
            id = type!!.ordinal.toLong()
            title = strings.getString(R.string.payment_method_bank_card_title)
            iconName = "card_20"
        }
    }

    /**
     * Maps payment options into existing and new methods, then trims the new SBP bank list against
     * what the user already has or last used.
     */
    fun getPaymentMethods(
        paymentOptions: List<PaymentOption>?,
        lastUsedMethodTitle: String?,
        subItemsForceExpanded: Boolean = false,
        isRepeatMethodAvailable: Boolean = false,
        ownSpentId: Long? = null,
    ): PaymentMethods {
        val existingMethods = mutableListOf<ChatPaymentMethodState>()
        val newMethods = mutableListOf<ChatPaymentMethodState>()

        // Added before any option is mapped, so it leads the existing list.
        if (isRepeatMethodAvailable)
            existingMethods.add(getRepeat())

        // Options for which the branch chain yields null are dropped.
        paymentOptions?.forEach { paymentOption ->
            val method = paymentOption.getPaymentMethod(ownSpentId)
            if (method != null) {
                // Types flagged isNew go to the new list; a null type counts as existing.
                if (method.type?.isNew == true)
                    newMethods.add(method)
                else
                    existingMethods.add(method)
            }
        }

        // Only the first NEW_SBP entry is post-processed.
        newMethods.find { it.type == PaymentMethodType.NEW_SBP }?.also { newSbp ->
            val existingSbp = existingMethods.filter { it.type == PaymentMethodType.EXISTING_SBP }
            // Removes the last used bank and banks already linked as existing SBP accounts,
            // matching on title: banks A, B, C with last used A and a linked B leave only C.
            newSbp.subitems = newSbp.subitems?.filter { item ->
                item.title != lastUsedMethodTitle && existingSbp.none { it.title == item.title }
            }?.toTypedArray()
            // SBP is dropped only when its subitem array exists and is now empty; with bank
            // selection off the subitems stay null and SBP is kept.
            if (newSbp.subitems?.isEmpty() == true) {
                newMethods.remove(newSbp)
            }
            // Any existing entry, Repeat included, collapses the SBP group whatever expansion it
            // was built with.
            if (existingMethods.isNotEmpty()) newSbp.forceExpanded = false
        }

        // New methods are ordered by type ordinal, and sortedBy puts null types first; this path
        // always reports no error.
        return PaymentMethods(
            existingMethods,
            newMethods.sortedBy { it.type?.ordinal },
            false,
            abTestsManager.sbpBankSelectionEnabled,
        )
    }

    /**
     * Keeps groups intact in its two lists, while the derived views below flatten them again on
     * every access.
     */
    class PaymentMethods(
        val existingMethods: List<ChatPaymentMethodState>,
        val linkMethods: List<ChatPaymentMethodState>,
        val isError: Boolean,
        val withSbpSubitems: Boolean,
    ) {
        /**
         * A group with subitems is replaced by its subitems, so the parent itself is not listed
         * and an empty subitem array contributes nothing; existing entries come before link
         * entries.
         */
        val methods: List<ChatPaymentMethodState>
            get() = existingMethods.flatMap { it.subitems?.toList() ?: listOf(it) } +
                    linkMethods.flatMap { it.subitems?.toList() ?: listOf(it) }

        // Вариант, при котором все subitem-ы выделяются в качестве отдельных компонентов у метода.
        val methodsForGroot: List<ChatPaymentMethodState>
            get() = existingMethods.flatMap { listOf(it) + (it.subitems ?: emptyArray<ChatPaymentMethodState>()) } +
                    linkMethods.flatMap { listOf(it) + (it.subitems ?: emptyArray<ChatPaymentMethodState>()) }

        /**
         * Counts the flattened view, so an SBP group with three banks counts as three, not one.
         */
        val size: Int get() = methods.size
    }

    /** The chat's payment method state of a payment option, as the chat screens show it. */
    @JvmName("getPaymentMethodOf")
    fun getPaymentMethod(paymentOption: PaymentOption?, ownSpentId: Long?): ChatPaymentMethodState? =
        paymentOption.getPaymentMethod(ownSpentId)

    /**
     * Branches are tried in order and the first match wins; an existing SberPay, SBP or card
     * account whose id equals ownSpentId fails its own branch and goes on to the later branches.
     */
    private fun PaymentOption?.getPaymentMethod(ownSpentId: Long?): ChatPaymentMethodState? {
        return when {
            this != null && isNewSberPay() -> {
                getNewSberPayPaymentMethod()
            }

            this != null && isExistingSberPay() &&
                (ownSpentId == null || payment_system_account.id != ownSpentId) -> {
                val psAccount = payment_system_account
                ChatPaymentMethodState().apply {
                    type = PaymentMethodType.EXISTING_SBERPAY
                    // Linked accounts use the title's hash code as id, so two accounts with the
                    // same title get the same id.
                    id = psAccount.title.hashCode().toLong()
                    title = psAccount.title
                    bankKey = psAccount.bank_key
                    psType = psAccount.ps_type
                }
            }

            this != null && isNewSbp() -> {
                getNewSbpPaymentMethod(
                    subItemsForceExpanded = false,
                    excludingMethods = null,
                )
            }

            this != null && isExistingSbp() &&
                (ownSpentId == null || payment_system_account.id != ownSpentId) -> {
                val psAccount = payment_system_account
                ChatPaymentMethodState().apply {
                    type = PaymentMethodType.EXISTING_SBP
                    id = psAccount.title.hashCode().toLong()
                    title = psAccount.title
                    bankKey = psAccount.bank_key
                    psType = psAccount.ps_type
                }
            }

            // A card option without a linked account stands for adding a new card.
            this != null && ps_method == PsMethod.CARD && payment_system_account == null -> {
                getNewBankCardPaymentMethod()
            }

            this != null && isExistingBankCard() &&
                (ownSpentId == null || payment_system_account.id != ownSpentId) -> {
                val psAccount = payment_system_account
                ChatPaymentMethodState().apply {
                    type = PaymentMethodType.EXISTING_BANK_CARD
                    id = psAccount.title.hashCode().toLong()
                    title = psAccount.title
                    bankKey = psAccount.bank_key
                    psType = psAccount.ps_type
                }
            }

            this != null && ps_method == PsMethod.ANDROID -> {
                ChatPaymentMethodState().apply {
                    type = PaymentMethodType.GOOGLE_PLAY
                    id = type!!.ordinal.toLong()
                    title = strings.getString(R.string.payment_method_google_play_title)
                    pictureName = "googleplayLogoColored"
                }
            }

            this != null && ps_method == PsMethod.IVI -> {
                ChatPaymentMethodState().apply {
                    type = PaymentMethodType.IVI_ACCOUNT
                    id = type!!.ordinal.toLong()
                    title = strings.getString(R.string.payment_method_ivi_balance_title)
                    iconName = "avatar_20"
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * The private extension below has the same JVM signature, since its receiver becomes the first
     * parameter, so this wrapper needs its own JVM name.
     */
    @JvmName("getAvailablePaymentOptionsOf")
    fun getAvailablePaymentOptionsByAvailableApps(purchaseOption: PurchaseOption?): List<PaymentOption> =
        purchaseOption.getAvailablePaymentOptionsByAvailableApps()

    /**
     * Hides new SberPay and new SBP options when the device cannot serve them; a null purchase
     * option gives an empty list.
     */
    private fun PurchaseOption?.getAvailablePaymentOptionsByAvailableApps(): List<PaymentOption> {
        if (this == null) return emptyList()
        // The purchase option's new SBP option is kept only if SBP needs no bank choice or at
        // least one bank is available.
        val sbp = getNewPaymentOption(PsMethod.SBP)?.takeIf {
            !abTestsManager.sbpBankSelectionEnabled || paymentMethodController.availableBanks.isNotEmpty()
        }
        val sberPay = getNewPaymentOption(PsMethod.SBERPAY)?.takeIf {
            paymentMethodController.isSberAvailable
        }
        // When both are usable nothing needs filtering and a copy is returned; a null
        // payment_options gives an empty list either way.
        return if (sberPay != null && sbp != null) {
            payment_options?.toList()
        } else {
            // Options that are neither new SberPay nor new SBP always pass; those two pass only if
            // their check above kept them.
            payment_options?.filter { po ->
                (!po.isNewSberPay() || sberPay != null) && (!po.isNewSbp() || sbp != null)
            }
        } ?: emptyList()
    }

    /**
     * Plain listing: no last-used title to exclude, no Repeat entry and no account skipped by
     * ownSpentId.
     */
    fun getPaymentMethods(
        purchaseOption: PurchaseOption?,
        subItemsForceExpanded: Boolean = false,
    ): PaymentMethods =
        getPaymentMethods(
            paymentOptions = purchaseOption.getAvailablePaymentOptionsByAvailableApps(),
            lastUsedMethodTitle = null,
            subItemsForceExpanded = subItemsForceExpanded,
        )

    /**
     * Builds only new-method entries for the link purchase options present, in SberPay, SBP, card
     * order rather than by type ordinal; SberPay and SBP drop out when unavailable, the card never
     * does.
     */
    fun getLinkPaymentMethods(
        productOptions: ProductOptions,
        isError: Boolean = false,
        isRepeatMethodAvailable: Boolean = false,
    ): PaymentMethods {
        val existingMethods = mutableListOf<ChatPaymentMethodState>()
        val newMethods = mutableListOf<ChatPaymentMethodState>()
        if (isRepeatMethodAvailable)
            existingMethods.add(getRepeat())

        productOptions.run {
            if (hasLinkPurchaseOption(PsMethod.SBERPAY)) getNewSberPayPaymentMethod()?.let(newMethods::add)
            if (hasLinkPurchaseOption(PsMethod.SBP)) getNewSbpPaymentMethod(
                subItemsForceExpanded = false,
                excludingMethods = null,
            )?.let(newMethods::add)
            if (hasLinkPurchaseOption(PsMethod.CARD)) getNewBankCardPaymentMethod().let(newMethods::add)
        }

        // isError comes from the caller, unlike getPaymentMethods, which always passes false.
        return PaymentMethods(
            existingMethods,
            newMethods,
            isError,
            abTestsManager.sbpBankSelectionEnabled,
        )
    }

    /**
     * The current option's title acts as the last-used title, so its bank is removed from the SBP
     * subitems; isRepeatMethodLastUsed decides whether Repeat is offered.
     */
    fun getChangePaymentMethods(
        purchaseOption: PurchaseOption?,
        currentPurchaseOptionTitle: String?,
        subItemsForceExpanded: Boolean = false,
        isRepeatMethodLastUsed: Boolean = false,
        ownSpentId: Long? = null,
    ): PaymentMethods {
        return getPaymentMethods(
            paymentOptions = purchaseOption.getAvailablePaymentOptionsByAvailableApps(),
            lastUsedMethodTitle = currentPurchaseOptionTitle,
            subItemsForceExpanded = subItemsForceExpanded,
            isRepeatMethodAvailable = isRepeatMethodLastUsed,
            ownSpentId = ownSpentId,
        )
    }
}
