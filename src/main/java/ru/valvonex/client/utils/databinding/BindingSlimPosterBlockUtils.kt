package ru.valvonex.client.utils.databinding

import ru.valvonex.client.R
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.content.ContentShield
import ru.valvonex.client.utils.content.PosterBlockStatus
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.hasAvod
import ru.valvonex.hasSvod
import ru.valvonex.hasTvodOrEst

object BindingSlimPosterBlockUtils {
    /**
     * Returns null for a null c. Otherwise it maps the shield's status to a footer string and tag:
     * PAID gives "paid", SUBSCRIPTION gives "subscription", and any other status gives the watch
     * string with "default".
     */
    @JvmStatic
    fun getContentPaidFooter(c: IContent?, subscriptions: SubscriptionController, stringResourceWrapper: StringResourceWrapper): PosterFooter? =
            c?.let {
            val shield: ContentShield = ContentUtils.getContentShield(
                    stringResourceWrapper, subscriptions, it.subscriptionNames,
                    it.hasSvod(), it.hasAvod(),
                    it.hasFutureSvod(), it.hasFutureAvod(), it.hasFutureEst(), it.isPreorderable, it.hasBlockbuster())

            val posterBlockStatus = shield.posterBlockStatus
            // The else branch also covers any status added later, so those get the watch label.
            val (second, third) = when(posterBlockStatus) {
                PosterBlockStatus.PAID -> Pair(R.string.poster_status_paid_content, "paid")
                PosterBlockStatus.SUBSCRIPTION -> Pair(R.string.poster_status_subscription_content, "subscription")
                else ->  Pair(R.string.poster_status_watch, "default")
            }
            PosterFooter(shield.text, second, third)
        }

    @JvmStatic
    fun getContentPaidFooter(c: LightContent?, subscriptions: SubscriptionController, stringResourceWrapper: StringResourceWrapper): PosterFooter? =
        c?.let {
            // Same mapping, built from raw LightContent fields. A null extra_properties makes all
            // three future flags false, and the last flag comes from hasTvodOrEst on the paid
            // types.
            val shield: ContentShield = ContentUtils.getContentShield(
                    stringResourceWrapper, subscriptions, it.subscription_names,
                    it.content_paid_types.hasSvod(), it.content_paid_types.hasAvod(),
                    it.extra_properties?.future_svod ?: false, it.extra_properties?.future_avod ?: false, it.extra_properties?.future_est ?: false,
                    it.preorderable, it.content_paid_types.hasTvodOrEst())

            val posterBlockStatus = shield.posterBlockStatus
            val (second, third) = when(posterBlockStatus) {
                PosterBlockStatus.PAID -> Pair(R.string.poster_status_paid_content, "paid")
                PosterBlockStatus.SUBSCRIPTION -> Pair(R.string.poster_status_subscription_content, "subscription")
                else ->  Pair(R.string.poster_status_watch, "default")
            }
            PosterFooter(shield.text, second, third)
        }
}
