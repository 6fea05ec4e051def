package ru.valvonex.client.screensimpl.contentcard.extensions

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption

/**
 * Info about one of the subscriptions offered to the specific user
 */
val ProductOptions.svodOptions: PurchaseOption?
    get() = purchase_options?.firstOrNull { it.isSubscription }

/**
 * Info about one of the options in [hasTvodEstOptions] case for the buy TVOD content or EST content.
 */
val ProductOptions.tvodEstOption: PaymentOption?
    /**Method for determining the minimum price option to buy in [PaymentOption]*/
    get() = findMinimumUserPrice()

/**
 * True when any purchase option is a package option. Null purchase_options gives false.
 */
fun ProductOptions.hasPackageOptions(): Boolean =
        purchase_options?.any { it.packageOption } == true

/**
 * True when any purchase option is a preorder. Null purchase_options gives false, as in the other
 * checks here.
 */
fun ProductOptions.hasPreorder(): Boolean =
        purchase_options?.any { it.isPreorder } == true

/**
 * Determining if there are svod products among the user's options for a given content
 */
fun ProductOptions.hasSvodOptions(): Boolean =
        purchase_options?.any { it.isSubscription } == true

/**
 * Determining if the user has  TVOD or EST products among the options
 */
fun ProductOptions.hasTvodEstOptions(): Boolean =
        purchase_options?.any { !it.isSubscription } == true
