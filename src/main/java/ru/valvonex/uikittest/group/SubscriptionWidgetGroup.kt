/*
 * Builds eight UiKitSubscriptionWidget samples that cover every combination of two text styles,
 * two background styles and available or not. Each test inflates the same layout, loads the
 * background through loadBackgroundImage and sets badges through one of the two badge helpers,
 * then calls setters for its variant. The khed and pan samples call no text or background style
 * setter, so those looks come from the inflated layout or the widget's defaults. Pan samples carry
 * one badge, and asin samples carry a two-badge bundle and a different title.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.UiKitSubscriptionWidget
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikit.R as UiKitR

class SubscriptionWidgetGroup : BaseUiKitTestGroup(
    title = "SubscriptionWidget",
    description = "Виджет подписки - фоновая картинка, бейдж подписок, текстовые элементы",
) {

    /**
     * Asks the shared ImageFetcher instance for a fixed remote image and passes an
     * ApplyImageToViewCallback bound to the widget's backgroundImage. The image reaches that view
     * through the callback, not through this method. Every test calls this first.
     */
    fun loadBackgroundImage(widget: UiKitSubscriptionWidget) {
        ImageFetcher.getInstance().loadImage(
            "https://media.example/pages/nebula/subscriptionWidget/bg1.png",
            ApplyImageToViewCallback(widget.backgroundImage)
        )
    }

    fun setIviBadge(widget: UiKitSubscriptionWidget) {
        // The badge is built with the widget's own context and placed through setBadge. It uses
        // size Okita, while the bundle helper uses Shutu for both of its badges.
        val iviBadge = UiKitSubscriptionBadge(widget.context).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeOkita)
            setStyle(UiKitR.style.subscriptionBadgeStyleLinus)
            setBrand(UiKitR.style.subscriptionBadgeBrandIvi)
        }
        widget.setBadge(iviBadge)
    }

    fun setIviAndAmediaBadge(widget: UiKitSubscriptionWidget) {
        // Both badges share size Shutu and differ in style and brand. They are passed together to
        // setBundleBadge, first then second.
        val iviBadge = UiKitSubscriptionBadge(widget.context).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeShutu)
            setStyle(UiKitR.style.subscriptionBadgeStyleLinus)
            setBrand(UiKitR.style.subscriptionBadgeBrandIvi)
        }
        val amediatekaBadge = UiKitSubscriptionBadge(widget.context).apply {
            setSize(UiKitR.style.subscriptionBadgeSizeShutu)
            setStyle(UiKitR.style.subscriptionBadgeStyleErwin)
            setBrand(UiKitR.style.subscriptionBadgeBrandAmediateka)
        }
        widget.setBundleBadge(iviBadge, amediatekaBadge)
    }

    @DesignTest(
        title = "textStyle = khed, bgStyle = pan, isAvailable = true",
    )
    fun test1(ctx: Context, root: ViewGroup): View {
        // The cast throws if the layout's root is not a UiKitSubscriptionWidget. All eight tests
        // inflate this same layout.
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviBadge(view)

        return view
    }

    @DesignTest(
        title = "textStyle = khed, bgStyle = pan, isAvailable = false",
    )
    fun test2(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviBadge(view)

        // Only availability differs from test1.
        view.setIsAvailable(false)

        return view
    }

    @DesignTest(
        title = "textStyle = khed, bgStyle = asin, isAvailable = true",
    )
    fun test3(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviAndAmediaBadge(view)

        // Only the asin samples call setTitle. The pan samples never change the title.
        view.setTitle("Подписка ivi + Амедиатека")
        // The background style is set after the badges and title. test4 and test8 set availability
        // before it, and test7 and test8 set the text style before it.
        view.setBgStyle(UiKitR.style.subscriptionWidgetBgStyleAsin)

        return view
    }

    @DesignTest(
        title = "textStyle = khed, bgStyle = asin, isAvailable = false",
    )
    fun test4(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviAndAmediaBadge(view)

        view.setTitle("Подписка ivi + Амедиатека")
        view.setIsAvailable(false)
        view.setBgStyle(UiKitR.style.subscriptionWidgetBgStyleAsin)

        return view
    }

    @DesignTest(
        title = "textStyle = bolok, bgStyle = pan, isAvailable = true",
    )
    fun test5(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviBadge(view)

        // The text style override is the only change from test1.
        view.setTextStyle(UiKitR.style.subscriptionWidgetTextStyleBolok)

        return view
    }

    @DesignTest(
        title = "textStyle = bolok, bgStyle = pan, isAvailable = false",
    )
    fun test6(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviBadge(view)

        view.setTextStyle(UiKitR.style.subscriptionWidgetTextStyleBolok)
        // Same as test5, with availability turned off.
        view.setIsAvailable(false)

        return view
    }

    @DesignTest(
        title = "textStyle = bolok, bgStyle = asin, isAvailable = true",
    )
    fun test7(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviAndAmediaBadge(view)

        view.setTitle("Подписка ivi + Амедиатека")
        // Both style overrides together, text Bolok and background Asin, as the title states.
        view.setTextStyle(UiKitR.style.subscriptionWidgetTextStyleBolok)
        view.setBgStyle(UiKitR.style.subscriptionWidgetBgStyleAsin)

        return view
    }

    @DesignTest(
        title = "textStyle = bolok, bgStyle = asin, isAvailable = false",
    )
    fun test8(ctx: Context, root: ViewGroup): View {
        val view = inflate(ctx, R.layout.subscription_widget_test_1, root, false) as UiKitSubscriptionWidget

        loadBackgroundImage(view)
        setIviAndAmediaBadge(view)

        view.setTitle("Подписка ivi + Амедиатека")
        view.setTextStyle(UiKitR.style.subscriptionWidgetTextStyleBolok)
        // Every setter used by the other seven tests is applied in this sample.
        view.setIsAvailable(false)
        view.setBgStyle(UiKitR.style.subscriptionWidgetBgStyleAsin)

        return view
    }

}
