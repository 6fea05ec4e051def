/*
 * Derives read-only views of a UserPurchase. Payment details fall back to 0 or an empty string
 * when paymentInfo is null. Payment-system codes are matched case-insensitively against enum
 * names, with UNSPECIFIED as the fallback. hasCard, hasSberpay and hasSbp combine those matches
 * with the renewal method.
 */
package ru.valvonex.models.profit

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod

val UserPurchase.subscriptionTitle: String?
    get() = currentSubscriptionAttributes.title

val UserPurchase.isSvod: Boolean
    get() = objectType == ObjectType.SUBSCRIPTION &&
            ownershipType == OwnershipType.TEMPORAL

val UserPurchase.hasActiveSubscription: Boolean
    get() {
        return status == Status.OK && !expired
    }

val UserPurchase.price: Float
    get() = paymentInfo?.price ?: 0f

val UserPurchase.currencySymbol: String
    get() = paymentInfo?.currencySymbol ?: ""

val UserPurchase.currency: String
    get() = paymentInfo?.currency ?: ""

val UserPurchase.psAccountId: Long
    get() = paymentInfo?.accountId ?: 0L

/**
 * Matching ignores case, so a psKey of "cards" maps to PsKey.CARDS. A null paymentInfo or an
 * unknown code gives UNSPECIFIED.
 */
val UserPurchase.psKey: PsKey
    get() = PsKey.entries.find { it.name.equals(paymentInfo?.psKey ?: "", true) } ?: PsKey.UNSPECIFIED

val UserPurchase.psMethod: PsMethod
    get() = PsMethod.entries.find { it.name.equals(paymentInfo?.psMethod ?: "", true) } ?: PsMethod.UNSPECIFIED

val UserPurchase.renewalPsMethod: PsMethod
    get() = PsMethod.entries.find {
        it.name.equals(paymentInfo?.renewalPsMethod ?: "", true)
    } ?: PsMethod.UNSPECIFIED

// Counts 30-day months
val UserPurchase.renewPeriodInMonth: Int
    get() {
        // Integer division truncates: 31,536,000 seconds (365 days) divided by 2,592,000 gives 12.
        // Any period under 2,592,000 gives 0, as does a null period.
        renewPeriodSeconds?.let { return it / (30 * 24 * 60 * 60) }
        return 0
    }

/** The function forms of currencySymbol and renewPeriodInMonth, as the subscription result screen calls them. */
@JvmName("currencySymbolOf")
fun UserPurchase.getCurrencySymbol(): String = currencySymbol

/**
 * JvmName is required because the property getters already compile to getCurrencySymbol and
 * getRenewPeriodInMonth on the JVM, which would clash with these functions.
 */
@JvmName("renewPeriodInMonthOf")
fun UserPurchase.getRenewPeriodInMonth(): Int = renewPeriodInMonth

val UserPurchase.title: String
    get() = paymentInfo?.title ?: ""

/**
 * CERTIFICATE passes the first check in all three flags, so for such a purchase renewalPsMethod
 * alone decides which of hasCard, hasSberpay and hasSbp is true.
 */
val UserPurchase.hasCard: Boolean
    get() = (psKey == PsKey.CARDS || psMethod == PsMethod.IVI || psMethod == PsMethod.CERTIFICATE) &&
            renewalPsMethod == PsMethod.CARD

val UserPurchase.hasSberpay: Boolean
    get() = (psKey == PsKey.SBERPAY || psMethod == PsMethod.CERTIFICATE) &&
            renewalPsMethod == PsMethod.SBERPAY

val UserPurchase.hasSbp: Boolean
    get() = (psKey == PsKey.SBP || psMethod == PsMethod.CERTIFICATE) &&
            renewalPsMethod == PsMethod.SBP
