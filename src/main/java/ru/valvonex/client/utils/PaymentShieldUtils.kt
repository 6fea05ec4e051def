/*
 * Decides which payment or subscription badge a content item shows, or none. A purchase-only badge
 * is built first for monetizable content without subscription access, yet the Turkish-language
 * check still suppresses every badge. Otherwise a subscription badge is shown only when the
 * content is not ad-only, not offered both with ads and by subscription, lists subscriptions, and
 * the user has no active subscription covering it.
 */
package ru.valvonex.client.utils

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.SubscriptionBadgeState

object PaymentShieldUtils {

  private val knownSubscriptions: Set<Int> by lazy {
    setOf(6, 113, 106, 108, 112)
  }

  fun createSubscriptionBadgeState(
    content: IContent,
    subscriptionController: SubscriptionController,
  ): SubscriptionBadgeState? {
    val isAvodAvailable = content.hasAvod() || content.hasFutureAvod()
    val isSubscriptionAvailable = content.hasSvod() || content.hasFutureSvod()
    val isMonetizable = content.isPreorderable || content.hasTvod() || content.hasEst() || content.hasFutureEst()
    val subscriptionNames = content.subscriptionNames

    // Content that can be bought or pre-ordered but has no current or future subscription access
    // gets the ruble badge.
    val paymentShieldBadge = if (isMonetizable && !isSubscriptionAvailable) {
      SubscriptionBadgeState().apply {
        style = "erwin"
        brand = "currency_ruble"
      }
    } else {
      null
    }
    if (LanguageUtils.isTurkish) return null
    if (paymentShieldBadge != null) return paymentShieldBadge

    if (content.isAvodOnly) return null
    if (isAvodAvailable && isSubscriptionAvailable) return null
    if (subscriptionNames.isNullOrEmpty()) return null
    if (subscriptionController.hasActiveSubscriptionForContent(subscriptionNames)) return null
    // With several subscriptions: if none of the content's ids is in iviSubscriptionIds the first
    // one is shown; if some is but the user has no such active purchase, the one with id 6 is used
    // when present; otherwise no badge.
    if (subscriptionNames.size > 1) {
      val hasSomeActiveSubscription = subscriptionNames.any { subscriptionName ->
        subscriptionController.iviSubscriptionIds.any { it == subscriptionName.id }
      }
      val hasAnyIviSubscription = subscriptionController.hasAnyIviSubscription(subscriptionController.activePurchases)
      val subscriptionName = when {
        !hasSomeActiveSubscription -> subscriptionNames.first()
        !hasAnyIviSubscription ->
          subscriptionNames.find { it.id == 6 }
        else -> null
      }
      return subscriptionName?.let { getSubscriptionBadgeState(arrayOf(it)) }
    }
    return getSubscriptionBadgeState(subscriptionNames)
  }

  /**
   * Returns the badge for the first subscription whose id is in the known set, copying its style
   * and brand; null when none matches or the array is empty.
   */
  fun getSubscriptionBadgeState(subscriptionNames: Array<SubscriptionName>): SubscriptionBadgeState? {
    return subscriptionNames
      .find { it.id in knownSubscriptions }
      ?.let { subscriptionName ->
        SubscriptionBadgeState().apply {
          style = subscriptionName.style
          brand = subscriptionName.brand
        }
      }
  }

}
