/*
 * Builds landing-screen views and state from server widget models. handleIconWidget appends an
 * avatar, picture, icon or subscription badge view to a caller's LinearLayout, chosen by the
 * widget's type. parseAdvantageWidget flattens a widget's prices and its first and last
 * sub-entries into a LandingAdvantageState. The two methods share no state.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import ru.valvonex.client.R
import ru.valvonex.client.screens.bindingutils.AvatarViewBindings
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.landing.IconWidgetType
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.screen.state.landing.LandingAdvantageState
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.Assert

object LandingUtils {

    /**
     * Adds one view per supported type after the container's existing children, so widgets appear
     * in the order of the calls.
     */
    @JvmStatic
    fun handleIconWidget(context: Context, widget: IconWidget, userAvatar: ProfileAvatar?, userName: String?, container: LinearLayout) {
        val resources = context.resources
        val iconWidgetHeight = resources.getDimensionPixelSize(R.dimen.landing_utils_icon_widget_height)
        val iconWidgetMargin = resources.getDimensionPixelSize(R.dimen.landing_utils_icon_widget_margin)
        val pictureWidgetHeight = resources.getDimensionPixelSize(R.dimen.landing_utils_picture_widget_height)

        when (widget.type) {
            IconWidgetType.PICTURE -> {
                // The avatar is shown only for this exact picture name with a non-null avatar;
                // otherwise a plain picture is used.
                val hasUserIcon = widget.picture_name == "users_single"

                if (hasUserIcon && userAvatar != null) {
                    val avatarView = UiKitAvatar(context).apply { tag = "IconWidgetAvatar" }
                    avatarView.size = 2132018686
                    avatarView.isFullyRounded = true
                    container.addView(avatarView, WRAP_CONTENT, WRAP_CONTENT)

                    AvatarViewBindings.setAvatar(avatarView, userAvatar, -1)
                    avatarView.setText(userName)
                } else {
                    val pictureView = ImageView(context)
                    // Layout params exist only after addView, which is why the gravity cast
                    // follows it; the same holds in the icon and badge branches.
                    container.addView(pictureView, WRAP_CONTENT, pictureWidgetHeight)
                    (pictureView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL

                    // A null or empty name yields SoleaItem.NOTHING instead of a picture lookup.
                    val item = widget.picture_name?.takeIf { it.isNotEmpty() }
                        ?.let { SoleaItem.pictureOf(widget.picture_name) }
                        ?: SoleaItem.NOTHING

                    pictureView.applySoleaItem(item, true)
                }
            }

            IconWidgetType.ICON -> {
                val iconView = ImageView(context)
                container.addView(iconView, WRAP_CONTENT, iconWidgetHeight)

                val layoutParams = iconView.layoutParams as LinearLayout.LayoutParams
                // Icons get equal side margins and none above or below.
                layoutParams.setMargins(iconWidgetMargin, 0, iconWidgetMargin, 0)
                layoutParams.gravity = Gravity.CENTER_VERTICAL

                // Icons are tinted white; a null or empty icon name falls back to
                // SoleaItem.NOTHING.
                val item = widget.icon_name?.takeIf { it.isNotEmpty() }
                    ?.let { SoleaItem.iconOf(widget.icon_name, SoleaColors.white) }
                    ?: SoleaItem.NOTHING

                iconView.applySoleaItem(item, true)
            }

            IconWidgetType.BADGE -> {
                // Brand, style and size are set before the badge is attached.
                val badgeView = UiKitSubscriptionBadge(context)
                badgeView.setBrand(widget.subscription_badge_brand)
                badgeView.setStyle(widget.subscription_badge_style)
                badgeView.setSize(2132020157)
                container.addView(badgeView, WRAP_CONTENT, WRAP_CONTENT)
                (badgeView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            }

            else -> {
                // Any other type appends nothing and is reported through Assert.fail.
                Assert.fail("LandingUtils -> handleIconWidget: unsupported IconWidgetType!")
            }
        }
    }

    /**
     * Returns null unless there are at least two sub-entries. With subs [a, b, c], b is skipped.
     * The state then takes the widget's own prices, subtitle and currency symbol, followed by a's
     * and then c's price, icon style, subtitle and icon.
     */
    @JvmStatic
    fun parseAdvantageWidget(widget: LandingWidget?): LandingAdvantageState? {
        if (widget == null || widget.subs.isEmpty() || widget.subs.size <= 1) {
            return null
        }

        val sub1 = widget.subs.first()
        val sub2 = widget.subs.last()

        return LandingAdvantageState(
            widget.bundlePrice,
            widget.oldPrice,
            widget.subtitle,
            widget.currencySymbol,
            sub1.price,
            sub1.iconStyle,
            sub1.subtitle,
            sub1.icon,
            sub2.price,
            sub2.iconStyle,
            sub2.subtitle,
            sub2.icon,
        )
    }
}
