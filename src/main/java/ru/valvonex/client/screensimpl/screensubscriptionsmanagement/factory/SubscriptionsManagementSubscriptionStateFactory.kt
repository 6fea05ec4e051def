/*
 * Turns one landing subscription into the state of its management card. create fills the title,
 * default flag, status, description, tags and caption, then derives the ivi and poster flags from
 * what it has already set. getSubscriptionAction picks the action string the caption uses. Each
 * card goes down exactly one of three branches: active, not purchasable, or purchasable. Purchase
 * options are filtered before the branches, so the caption and the ivi check both see only the
 * kept options.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.factory

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.TextType
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.StringUtils

object SubscriptionsManagementSubscriptionStateFactory {

    @JvmStatic
    fun create(
        landingSubscription: LandingSubscription,
        purchaseOptions: Array<PurchaseOption>,
        purchases: Array<IviPurchase>,
        hasOneActiveTrial: Boolean,
        stringProvider: StringResourceWrapper,
        subscriptionIdProvider: SubscriptionController,
    ): SubscriptionsManagementSubscriptionState {
        val subscriptionState = SubscriptionsManagementSubscriptionState()

        // The title is parsed from landing text. For subscription id 6 it is wrapped in a
        // formatted string resource; otherwise it is used as is. It stays null when parsing yields
        // null.
        subscriptionState.title =
            StringUtils.parseLandingText(landingSubscription.title)?.let { title ->
                if (landingSubscription.subscriptionId == 6) {
                    stringProvider.getString(2131954744, title)
                } else {
                    title
                }
            }
        subscriptionState.isDefaultSubscription =  landingSubscription.subscriptionId == subscriptionIdProvider.getPromotedOrDefaultSubscriptionId()

        // Only the first STATUS_SHORT element is used. If there is none, hasWarning is false,
        // because null never equals WARNING.
        val status = landingSubscription.pageElements.find {
            it.element_type == ElementType.STATUS_SHORT
        }
        subscriptionState.status = StringUtils.parseLandingText(status?.text)
        subscriptionState.hasWarning = status?.text_type == TextType.WARNING

        subscriptionState.isBundle = landingSubscription.isBundle
        subscriptionState.subscriptionBadges = landingSubscription.badges

        val options = ArrayList<PurchaseOption>()
        for (option in purchaseOptions) {
            // An option is kept only if its object_id matches this subscription and it is neither
            // a trial nor a card change.
            if (option.object_id == landingSubscription.subscriptionId && !option.trial && !option.isChangeCard) {
                options.add(option)
            }
        }

        // Active cards are available, show the alternative description and tags, and get a fixed
        // caption; the kept options play no part here.
        if (landingSubscription.subscriptionActive) {
            subscriptionState.description = StringUtils.parseLandingText(landingSubscription.alternativeDescription)
            subscriptionState.isActiveSubscription = true
            subscriptionState.isAvailable = true
            subscriptionState.tags = landingSubscription.tags
            subscriptionState.ctaCaption = stringProvider.getString(2131954749)
        } else if (!landingSubscription.purchasable) {
            val info = landingSubscription.pageElements.find {
                it.element_type == ElementType.LANDING_SUBSCRIPTION_INFO
            }

            subscriptionState.description = StringUtils.parseLandingText(info?.text)
            subscriptionState.isAvailable = false
        } else {
            subscriptionState.description = StringUtils.parseLandingText(landingSubscription.alternativeDescription)
            subscriptionState.isAvailable = true
            subscriptionState.tags = landingSubscription.tags

            // If any purchase has an active trial, the caption combines the action, a wording
            // chosen by whether more than one option is kept, and the lowest monthly price.
            // Otherwise the caption is the action alone.
            subscriptionState.ctaCaption = if (hasOneActiveTrial) {
                // option with the lowest price per month
                var minimalOption = options.minByOrNull {
                    // The monthly price is the cheapest payment's user_price divided by the
                    // duration in months, with a null price counted as 0. For example, 1200 over
                    // 12 months gives 100, which beats 150 over 1 month.
                    val price = it.getCheapestPaymentOption()?.let { payment -> ParseUtils.tryParseFloat_2(payment.user_price) } ?: 0f
                    val months = it.getDurationInMonth()

                    price / months.toFloat()
                }

                val optionCaption = stringProvider.getString(
                    if (options.size > 1) {
                        2131954746
                    } else {
                        2131954747
                    }
                )
                val subscriptionAction = getSubscriptionAction(stringProvider, landingSubscription, purchases, options)
                val price = minimalOption?.getCheapestPaymentOption()?.let { payment -> ParseUtils.tryParseFloat_2(payment.user_price) } ?: 0f
                // With no kept option, price is 0 and months is 1, so the division below stays
                // defined.
                val months = minimalOption?.getDurationInMonth() ?: 1

                val roundedPrice = CurrencyUtils.getMarketingRoundedPriceWithCurrency(price / months, minimalOption?.currency_symbol)

                stringProvider.getString(2131954748, subscriptionAction, optionCaption, roundedPrice)
            } else {
                getSubscriptionAction(stringProvider, landingSubscription, purchases, options)
            }
        }

        val subscriptionOrBundleId = landingSubscription.subscriptionId
        val subscriptionIviIds = subscriptionIdProvider.iviSubscriptionIds

        // A card counts as ivi when its own id is among the controller's ivi ids, or failing that,
        // when any child id of the first kept option is. With no kept option it is false.
        subscriptionState.isIviSubscription = if (subscriptionOrBundleId in subscriptionIviIds) {
            true
        } else {
            options.firstOrNull()?.objectChildIds?.any {
                subscriptionIviIds.indexOf(it) >= 0
            } ?: false
        }

        // Posters appear only on available, not-yet-active cards that are bundles or ivi. This
        // line reads flags set above, so it must stay after them.
        subscriptionState.showPosters = subscriptionState.isAvailable &&
                !subscriptionState.isActiveSubscription &&
                (subscriptionState.isBundle || subscriptionState.isIviSubscription)

        return subscriptionState
    }

    @JvmStatic
    fun getSubscriptionAction(
        stringProvider: StringResourceWrapper,
        landingSubscription: LandingSubscription,
        purchases: Array<IviPurchase>,
        options: ArrayList<PurchaseOption>
    ): String {
        // The action is chosen in order: an expired or overdue purchase of this subscription wins
        // first, then any kept option with non-empty upsale_purchases, and otherwise the default
        // string.
        return stringProvider.getString(
            when {
                purchases.any {
                    it.object_id == landingSubscription.subscriptionId &&
                    (it.expired || it.is_overdue)
                } -> {
                    2131954750
                }
                options.any {
                    it.upsale_purchases?.isNotEmpty() == true
                } -> {
                    2131954752
                }
                else -> {
                    2131954751
                }
            }
        )
    }
}
