package ru.valvonex.client.utils.databinding

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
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

            getPaidFooter(shield)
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

            getPaidFooter(shield)
        }

    /**
     * The form for callers that know only whether the user has an active subscription: the shield
     * text is the paid type's, and the footer is mapped from its status as in the forms above.
     * Content with no paid type gets empty text with the watch label.
     */
    @JvmStatic
    fun getContentPaidFooter(c: IContent?, hasActiveSubscription: Boolean, stringResourceWrapper: StringResourceWrapper): PosterFooter? =
        c?.let {
            val paidType = getContentBindingPaidType(it, hasActiveSubscription)
            getPaidFooter(ContentShield(paidType?.let { type -> stringResourceWrapper.getString(type.humanName) } ?: "",
                paidType?.posterBlockStatus ?: PosterBlockStatus.DEFAULT))
        }

    /**
     * The paid type in the order ContentUtils.getContentShield checks its flags (the same content
     * fields the forms above pass it); hasActiveSubscription stands for its ivi subscription check.
     * Null when the content has none of them.
     */
    @JvmStatic
    fun getContentBindingPaidType(c: IContent, hasActiveSubscription: Boolean): PaidType? = when {
        c.isPreorderable -> PaidType.PREORDER
        c.hasAvod() -> if (c.hasSvod() && hasActiveSubscription) PaidType.SUBSCRIPTION else PaidType.FREE
        c.hasSvod() -> PaidType.SUBSCRIPTION
        c.hasBlockbuster() -> PaidType.BUY
        c.hasFutureAvod() -> if (c.hasFutureSvod() && hasActiveSubscription) PaidType.SUBSCRIPTION else PaidType.FREE
        c.hasFutureSvod() -> PaidType.SUBSCRIPTION
        c.hasFutureEst() -> PaidType.BUY
        else -> null
    }

    // The else branch also covers any status added later, so those get the watch label.
    private fun getPaidFooter(shield: ContentShield): PosterFooter {
        val (second, third) = when(shield.posterBlockStatus) {
            PosterBlockStatus.PAID -> Pair(R.style.slim_poster_status_paid, "paid")
            PosterBlockStatus.SUBSCRIPTION -> Pair(R.style.slim_poster_status_subscription, "subscription")
            else ->  Pair(R.style.slim_poster_status_default, "default")
        }
        return PosterFooter(shield.text, second, third)
    }

    /**
     * How a content is watched, with its shield text and slim poster status style.
     */
    enum class PaidType(@StringRes @JvmField val humanName: Int, @StyleRes @JvmField val style_2: Int,
                        @JvmField val posterBlockStatus: PosterBlockStatus) {
        FREE(R.string.shield_text_free, R.style.slim_poster_status_default, PosterBlockStatus.DEFAULT),
        BUY(R.string.shield_text_paid, R.style.slim_poster_status_paid, PosterBlockStatus.PAID),
        SUBSCRIPTION(R.string.shield_text_svod, R.style.slim_poster_status_subscription, PosterBlockStatus.SUBSCRIPTION),
        PREORDER(R.string.shield_text_preorder, R.style.slim_poster_status_paid, PosterBlockStatus.PAID)
    }
}
