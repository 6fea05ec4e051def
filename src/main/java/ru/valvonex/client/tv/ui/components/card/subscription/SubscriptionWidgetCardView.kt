/*
 * Shows a subscription widget as a card and passes style flags, texts, badges and a background
 * image on to the bound widget. unbind clears and recycles the background bitmap and clears the
 * three texts before the card is reused. applyBadges chooses between a two-badge bundle display, a
 * single badge, or hiding both badge views. loadBackground fetches the image asynchronously into
 * the widget's background view.
 */
package ru.valvonex.client.tv.ui.components.card.subscription

import android.content.Context

import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.CardViewSubscriptionWidgetBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.utils.ViewUtils

class SubscriptionWidgetCardView(context: Context) :
    BaseCardView<CardViewSubscriptionWidgetBinding>(context, 2, 1.15f, true) {

    override fun getLayoutID(): Int = R.layout.card_view_subscription_widget

    /**
     * This is a getter rather than a stored field, so each access reads the current binding.
     */
    private val subscriptionWidget get() = binding.subscriptionWidget

    override fun unbind() {
        subscriptionWidget.apply {
            ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundImage)
            setTitle(null)
            setDescription(null)
            setCtaCaption(null)
        }
    }

    fun initStyles(
        isDefault: Boolean,
        hasProblem: Boolean,
        isAvailable: Boolean
    ) {
        subscriptionWidget.apply {
            setIsDefaultSubscription(isDefault)
            setHasProblem(hasProblem)
            setIsAvailable(isAvailable)
        }
    }

    fun setTitle(title: CharSequence?) {
        subscriptionWidget.setTitle(title)
    }

    fun setDescription(description: CharSequence?) {
        subscriptionWidget.setDescription(description)
    }

    fun setCtaCaption(caption: CharSequence?) {
        subscriptionWidget.setCtaCaption(caption)
    }

    fun applyBadges(isBundle: Boolean, badges: Array<SubscriptionBadge>?) {
        // The bundle display needs exactly two badges. For example, isBundle true with three
        // badges falls through to the else branch, which hides both badge views.
        if (isBundle && badges != null && badges.size == 2) {
            val badgeFirst = createBadge(badges[0], R.style.subscriptionBadgeSizeShutu)
            val badgeSecond = createBadge(badges[1], R.style.subscriptionBadgeSizeShutu)

            // Removes the badges from any earlier bind and resets isNotFirstBadge before the two
            // new badges are added.
            subscriptionWidget.mBundleBadge?.apply {
                mBadgesLayout.removeAllViews()
                isNotFirstBadge = false
            }
            subscriptionWidget.apply {
                mBundleBadge?.addBadge(badgeFirst)
                mBundleBadge?.addBadge(badgeSecond)
                ViewUtils.setViewVisible(mBadge, false)
                ViewUtils.setViewVisible(mBundleBadge, true)
            }
        } else if (!isBundle && badges != null && badges.size == 1) {
            val badge = createBadge(badges[0], R.style.subscriptionBadgeSizeOkita)
            subscriptionWidget.setBadge(badge)
        } else {
            subscriptionWidget.apply {
                ViewUtils.setViewVisible(mBundleBadge, false)
                ViewUtils.setViewVisible(mBadge, false)
            }
        }
    }

    /**
     * Creates a new badge view on each call, with style and brand looked up from the model through
     * SubscriptionUtils.
     */
    fun createBadge(badge: SubscriptionBadge, size: Int) = UiKitSubscriptionBadge(context).apply {
        setSize(size)
        setStyle(SubscriptionUtils.getBadgeStyle(context, badge.style))
        setBrand(SubscriptionUtils.getBadgeBrand(context, badge.brand))
    }

    fun loadBackground(background: String) {
        // The compression suffix is appended directly to the URL string. The callback puts the
        // bitmap into backgroundImage, which unbind later clears and recycles.
        ImageFetcher.getInstance().loadImage(
            background + PosterUtils.getImageCompressionLevel(true),
            ApplyImageToViewCallback(subscriptionWidget.backgroundImage)
        )
    }
}
