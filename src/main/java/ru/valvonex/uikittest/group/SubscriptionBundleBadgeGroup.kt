/*
 * Builds three UiKitSubscriptionBundleBadge samples. Each one inflates a bundle from a test
 * layout, creates subscription badges in code from size, style and brand resources, and adds them
 * to the bundle. The titles pair layout _1 with multiple = Yes and layout _2 with No. test1 and
 * test3 use the same layout and badges and differ only in the bundle style that test3 forces after
 * the badges are added.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.UiKitSubscriptionBundleBadge
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikit.R as UiKitR

class SubscriptionBundleBadgeGroup : BaseUiKitTestGroup(
    title = "SubscriptionBundleBadge",
    description = "Бандл подписок. Состоит из подложки и бейджев подписок",
) {

    @DesignTest(
        title = "multiple = subscriptionBundleBadgeMultipleYes"
    )
    fun test1(ctx: Context, root: ViewGroup): View {
        // The inflated root is cast to the bundle type, and the cast throws if the layout's root
        // view is of another type.
        val view = inflate(ctx, R.layout.subscription_bundle_badge_test_1, root, false) as UiKitSubscriptionBundleBadge

        // The two badges differ in size (Okita, Alors) and style (Linus, Erwin) as well as brand,
        // so the bundle holds children that do not match.
        val iviBadge = UiKitSubscriptionBadge(ctx).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeOkita)
            setStyle(UiKitR.style.subscriptionBadgeStyleLinus)
            setBrand(UiKitR.style.subscriptionBadgeBrandIvi)
        }
        val amediatekaBadge = UiKitSubscriptionBadge(ctx).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeAlors)
            setStyle(UiKitR.style.subscriptionBadgeStyleErwin)
            setBrand(UiKitR.style.subscriptionBadgeBrandAmediateka)
        }

        view.addBadge(iviBadge)
        view.addBadge(amediatekaBadge)

        return view
    }

    @DesignTest(
        title = "multiple = subscriptionBundleBadgeMultipleNo"
    )
    fun test2(ctx: Context, root: ViewGroup): View {
        // Layout _2 is the one the title pairs with multiple = No, and it receives only one badge.
        val view = inflate(ctx, R.layout.subscription_bundle_badge_test_2, root, false) as UiKitSubscriptionBundleBadge

        val iviBadge = UiKitSubscriptionBadge(ctx).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeOkita)
            setStyle(UiKitR.style.subscriptionBadgeStyleLinus)
            setBrand(UiKitR.style.subscriptionBadgeBrandIvi)
        }

        view.addBadge(iviBadge)

        return view
    }

    @DesignTest(
        title = "multiple = subscriptionBundleBadgeMultipleYes, style = giel (forced style for children)"
    )
    fun test3(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_bundle_badge_test_1, root, false) as UiKitSubscriptionBundleBadge

        val iviBadge = UiKitSubscriptionBadge(ctx).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeOkita)
            setStyle(UiKitR.style.subscriptionBadgeStyleLinus)
            setBrand(UiKitR.style.subscriptionBadgeBrandIvi)
        }
        val amediatekaBadge = UiKitSubscriptionBadge(ctx).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeAlors)
            setStyle(UiKitR.style.subscriptionBadgeStyleErwin)
            setBrand(UiKitR.style.subscriptionBadgeBrandAmediateka)
        }

        view.addBadge(iviBadge)
        view.addBadge(amediatekaBadge)

        // The bundle style is set after both badges are added. So Giel is applied to a bundle that
        // already holds children whose own styles were set to Linus and Erwin.
        view.setStyle(UiKitR.style.subscriptionBundleBadgeStyleGiel)

        return view
    }

}
