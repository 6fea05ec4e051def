/*
 * Builds the localized title strings shown for billing errors in the chat. There is one method per
 * scenario: a failed payment, a forced renewal, certificate activation, changing the payment
 * method and linking one. Each method is a lookup over the payment system key, the error category
 * and whether a payment account is known. It picks a string resource and, where an account exists,
 * often formats it with the short hidden-number form of the account title. No state is kept, so
 * the methods can be called in any order. Some scenarios return an empty string when no case
 * matches.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider.error

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.errors.BillingErrorCategory
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds no state; each method takes the StringResourceWrapper as a parameter instead of keeping
 * one.
 */
internal object ChatBillingErrorItemTitleProvider {

    /**
     * Title for a failed payment. The SBP key is checked first; after that the category picks one
     * of four message pairs. Within a pair, a non-null account selects the variant that embeds the
     * short hidden card number, and hasPromocode selects the promo wording. Example: CARDS,
     * WALLET_LIMITS, an account present and hasPromocode true yields
     * chat_payment_promo_wallet_limits_error_title formatted with the account's hidden number.
     */
    fun getTitleForPaymentError(
        stringResourceWrapper: StringResourceWrapper,
        paymentAccount: PaymentSystemAccount?,
        psKey: PsKey?,
        errorCategory: BillingErrorCategory?,
        hasPromocode: Boolean,
    ): String = when (psKey) {
        // For SBP the error category and the account are ignored; only the promo flag changes the
        // text.
        PsKey.SBP -> {
            stringResourceWrapper.getString(
                if (hasPromocode) {
                    R.string.chat_payment_promo_sbp_error_title
                } else {
                    R.string.chat_payment_sbp_error_title
                }
            )
        }

        else -> {
            // A null psKey or any key other than SBP lands here, so every non-SBP key shares the
            // same category messages.
            when (errorCategory) {
                BillingErrorCategory.AMOUNT_EXCEED -> {
                    // With an account, the short hidden form of its title is passed as a format
                    // argument. The elvis fallback covers a null account with the matching
                    // without_card string, which takes no argument.
                    paymentAccount?.let {
                        stringResourceWrapper.getString(
                            if (hasPromocode) {
                                R.string.chat_payment_promo_amount_exceed_error_title
                            } else {
                                R.string.chat_payment_amount_exceed_error_title
                            },
                            BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT),
                        )
                    } ?: stringResourceWrapper.getString(
                        if (hasPromocode) {
                            R.string.chat_payment_promo_amount_exceed_error_title_without_card
                        } else {
                            R.string.chat_payment_amount_exceed_error_title_without_card
                        }
                    )
                }

                BillingErrorCategory.WALLET_LIMITS -> {
                    paymentAccount?.let {
                        stringResourceWrapper.getString(
                            if (hasPromocode) {
                                R.string.chat_payment_promo_wallet_limits_error_title
                            } else {
                                R.string.chat_payment_wallet_limits_error_title
                            },
                            BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT),
                        )
                    } ?: stringResourceWrapper.getString(
                        if (hasPromocode) {
                            R.string.chat_payment_promo_wallet_limits_error_title_without_card
                        } else {
                            R.string.chat_payment_wallet_limits_error_title_without_card
                        }
                    )
                }

                BillingErrorCategory.WALLET_BLOCKED -> {
                    paymentAccount?.let {
                        stringResourceWrapper.getString(
                            if (hasPromocode) {
                                R.string.chat_payment_promo_wallet_blocked_error_title
                            } else {
                                R.string.chat_payment_wallet_blocked_error_title
                            },
                            BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT),
                        )
                    } ?: stringResourceWrapper.getString(
                        if (hasPromocode) {
                            R.string.chat_payment_promo_wallet_blocked_error_title_without_card
                        } else {
                            R.string.chat_payment_wallet_blocked_error_title_without_card
                        }
                    )
                }

                // TEMPORARY_ERROR has its own pair here. Any other or null category falls to the
                // common title, which ignores both the promo flag and the account.
                BillingErrorCategory.TEMPORARY_ERROR -> {
                    paymentAccount?.let {
                        stringResourceWrapper.getString(
                            if (hasPromocode) {
                                R.string.chat_payment_promo_temporary_error_error_title
                            } else {
                                R.string.chat_payment_temporary_error_error_title
                            },
                            BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT),
                        )
                    } ?: stringResourceWrapper.getString(
                        if (hasPromocode) {
                            R.string.chat_payment_promo_temporary_error_error_title_without_card
                        } else {
                            R.string.chat_payment_temporary_error_error_title_without_card
                        }
                    )
                }

                else -> stringResourceWrapper.getString(R.string.chat_payment_common_error_title)
            }
        }
    }

    /**
     * Title for a failed forced renewal. Unlike the other methods, the payment system key is read
     * from the account itself, so a null account means a null key and the non-SBP branch.
     */
    fun getTitleForForceRenew(
        stringResourceWrapper: StringResourceWrapper,
        errorCategory: BillingErrorCategory?,
        paymentAccount: PaymentSystemAccount?,
    ): String {
        // Null when paymentAccount is null, so no SBP text can be chosen without an account.
        val psKey: PsKey? = paymentAccount?.ps_key

        return when (errorCategory) {
            BillingErrorCategory.AMOUNT_EXCEED -> {
                // In the non-SBP branches paymentAccount?.title may be null and is passed on as is
                // to getHiddenCardNumber.
                if (psKey == PsKey.SBP) {
                    stringResourceWrapper.getString(R.string.chat_force_renew_amount_exceed_with_sbp)
                } else {
                    stringResourceWrapper.getString(
                        R.string.chat_force_renew_amount_exceed,
                        BillingUtils.getHiddenCardNumber(paymentAccount?.title, CardNumberVariant.SHORT)
                    )
                }
            }

            BillingErrorCategory.WALLET_LIMITS -> {
                if (psKey == PsKey.SBP) {
                    stringResourceWrapper.getString(R.string.chat_force_renew_wallet_limits_with_sbp)
                } else {
                    stringResourceWrapper.getString(
                        R.string.chat_force_renew_wallet_limits,
                        BillingUtils.getHiddenCardNumber(paymentAccount?.title, CardNumberVariant.SHORT)
                    )
                }
            }

            BillingErrorCategory.WALLET_BLOCKED -> {
                if (psKey == PsKey.SBP) {
                    stringResourceWrapper.getString(R.string.chat_force_renew_wallet_blocked_with_sbp)
                } else {
                    stringResourceWrapper.getString(
                        R.string.chat_force_renew_wallet_blocked,
                        BillingUtils.getHiddenCardNumber(paymentAccount?.title, CardNumberVariant.SHORT)
                    )
                }
            }

            // This case uses the same string for every payment system key, SBP included.
            BillingErrorCategory.NO_LINK_PAYMENT_METHOD -> {
                stringResourceWrapper.getString(R.string.chat_force_renew_no_link_payment_method_non_sbp)
            }

            else -> {
                // Covers TEMPORARY_ERROR, a null category and any other category, again split only
                // by SBP versus the rest.
                if (psKey == PsKey.SBP) {
                    stringResourceWrapper.getString(R.string.chat_force_renew_common_error_sbp)
                } else {
                    stringResourceWrapper.getString(
                        R.string.chat_force_renew_common_error,
                        BillingUtils.getHiddenCardNumber(paymentAccount?.title, CardNumberVariant.SHORT)
                    )
                }
            }
        }
    }

    /**
     * Title for a failed certificate activation. Returns an empty string when the key is not SBP,
     * SBERPAY or CARDS. It also returns one when the category is not among the four handled ones,
     * except for SBP with a null account.
     */
    fun getTitleForCertificateActivation(
        errorCategory: BillingErrorCategory?,
        paymentAccount: PaymentSystemAccount?,
        psKey: PsKey?,
        stringResourceWrapper: StringResourceWrapper,
    ): String {
        // Computed before the branch through BankCardUtils rather than BillingUtils, and used only
        // by the SBERPAY and CARDS branches when an account is present.
        val cardWrappedPanNumber: String = BankCardUtils.getHiddenCardNumber(
            paymentAccount?.title,
            BankCardUtils.HiddenCardVariant.SHORT,
        )

        return when (psKey) {
            PsKey.SBP -> {
                // For SBP a missing account is checked first, so it gives the link-other-method
                // text whatever the category is.
                if (paymentAccount == null) {
                    stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_link_other_method)
                } else if (errorCategory == BillingErrorCategory.AMOUNT_EXCEED
                    || errorCategory == BillingErrorCategory.WALLET_LIMITS
                    || errorCategory == BillingErrorCategory.WALLET_BLOCKED
                    || errorCategory == BillingErrorCategory.TEMPORARY_ERROR
                ) {
                    // The four handled categories share one string here, with no card number
                    // argument.
                    stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_link_other_method_with_card)
                } else {
                    ""
                }
            }

            // SBERPAY and CARDS share the same messages. Each category has a variant with the
            // hidden card number and an empty_card variant for a null account.
            PsKey.SBERPAY,
            PsKey.CARDS -> {
                when (errorCategory) {
                    BillingErrorCategory.AMOUNT_EXCEED -> {
                        if (paymentAccount != null) {
                            stringResourceWrapper.getString(
                                R.string.chat_payment_certificate_activate_amount_exceed_unlinked,
                                cardWrappedPanNumber
                            )
                        } else {
                            stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_amount_exceed_empty_card)
                        }
                    }

                    BillingErrorCategory.WALLET_LIMITS -> {
                        if (paymentAccount != null) {
                            stringResourceWrapper.getString(
                                R.string.chat_payment_certificate_activate_wallet_limits_unlinked,
                                cardWrappedPanNumber
                            )
                        } else {
                            stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_wallet_limits_unlinked_empty_card)
                        }
                    }

                    BillingErrorCategory.WALLET_BLOCKED -> {
                        if (paymentAccount != null) {
                            stringResourceWrapper.getString(
                                R.string.chat_payment_certificate_activate_wallet_blocked_unlinked,
                                cardWrappedPanNumber
                            )
                        } else {
                            stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_wallet_blocked_unlinked_empty_card)
                        }
                    }

                    BillingErrorCategory.TEMPORARY_ERROR -> {
                        if (paymentAccount != null) {
                            stringResourceWrapper.getString(
                                R.string.chat_payment_certificate_activate_temporary_error_unlinked,
                                cardWrappedPanNumber
                            )
                        } else {
                            stringResourceWrapper.getString(R.string.chat_payment_certificate_activate_temporary_error_unlinked_empty_card)
                        }
                    }

                    else -> ""
                }
            }

            else -> ""
        }
    }

    /**
     * Title for a failed payment method change. Conditions are checked top to bottom, so SBP takes
     * precedence over any category. Example: psKey null, TEMPORARY_ERROR and an account present
     * give change_payment_method_common_error_title with the hidden card number, since
     * TEMPORARY_ERROR has no case of its own.
     */
    fun getTitleForChangePaymentMethod(
        errorCategory: BillingErrorCategory?,
        paymentAccount: PaymentSystemAccount?,
        psKey: PsKey?,
        stringResourceWrapper: StringResourceWrapper,
    ): String {
        return when {
            psKey == PsKey.SBP -> stringResourceWrapper.getString(R.string.change_payment_method_sbp_error_title)

            errorCategory == BillingErrorCategory.AMOUNT_EXCEED -> {
                paymentAccount?.let {
                    stringResourceWrapper.getString(
                        R.string.change_payment_method_amount_exceed_error_title,
                        BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT)
                    )
                } ?: stringResourceWrapper.getString(R.string.change_payment_method_amount_exceed_without_card_error_title)
            }

            errorCategory == BillingErrorCategory.WALLET_LIMITS -> {
                paymentAccount?.let {
                    stringResourceWrapper.getString(
                        R.string.change_payment_method_wallet_limits_error_title,
                        BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT)
                    )
                } ?: stringResourceWrapper.getString(R.string.change_payment_method_wallet_limits_without_card_error_title)
            }

            errorCategory == BillingErrorCategory.WALLET_BLOCKED -> {
                paymentAccount?.let {
                    stringResourceWrapper.getString(
                        R.string.change_payment_method_wallet_blocked_error_title,
                        BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT)
                    )
                } ?: stringResourceWrapper.getString(R.string.change_payment_method_wallet_blocked_without_card_error_title)
            }

            else -> {
                // Also covers a null category; with no account the common without_card title is
                // used.
                paymentAccount?.let {
                    stringResourceWrapper.getString(
                        R.string.change_payment_method_common_error_title,
                        BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT)
                    )
                } ?: stringResourceWrapper.getString(R.string.change_payment_method_common_without_card_error_title)
            }
        }
    }

    /**
     * Title for a failed attempt to link a payment method. It takes no account, so none of its
     * strings carry a card number.
     */
    fun getTitleForLinkPaymentMethod(
        psKey: PsKey?,
        errorCategory: BillingErrorCategory?,
        stringResourceWrapper: StringResourceWrapper,
    ): String {
        return when (psKey) {
            PsKey.SBP -> stringResourceWrapper.getString(R.string.payment_method_link_sbp_error_title)

            // SBERPAY and CARDS share one set of titles. Other categories, a null category and any
            // other key give an empty string.
            PsKey.SBERPAY,
            PsKey.CARDS -> {
                when (errorCategory) {
                    BillingErrorCategory.AMOUNT_EXCEED -> {
                        stringResourceWrapper.getString(R.string.payment_method_link_amount_exceed_error_title)
                    }

                    BillingErrorCategory.WALLET_LIMITS -> {
                        stringResourceWrapper.getString(R.string.payment_method_link_wallet_limits_error_title)
                    }

                    BillingErrorCategory.WALLET_BLOCKED -> {
                        stringResourceWrapper.getString(R.string.payment_method_link_wallet_blocked_error_title)
                    }

                    BillingErrorCategory.TEMPORARY_ERROR -> {
                        stringResourceWrapper.getString(R.string.payment_method_link_temporary_error_error_title)
                    }

                    else -> ""
                }
            }

            else -> ""
        }
    }
}
