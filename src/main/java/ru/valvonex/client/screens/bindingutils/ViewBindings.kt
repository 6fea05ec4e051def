/*
 * Static helpers, callable from Java, that adjust views for the status bar, display cutouts,
 * visibility, subscription badges and touch feedback. Status bar helpers register a listener with
 * StatusBarHelper that holds only a weak reference to the view. Cutout helpers recompute spacing
 * each time window insets are applied.
 */
package ru.valvonex.client.screens.bindingutils

import android.view.DisplayCutout
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference
import ru.valvonex.ext.doOnApplyWindowInsets
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
object ViewBindings {

    /** Shows the view (VISIBLE) or removes it from layout (GONE), as the screens' bindings call it. */
    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) {
        ViewUtils.setViewVisible(view, visible)
    }

    @JvmStatic
    fun addStatusBarTopMarginWithExtra(view: View, extra: Double) {
        // Only a weak reference reaches the registered listener, so the listener does not keep the
        // view alive.
        val reference: WeakReference<View> = WeakReference<View>(view)
        StatusBarHelper.listenToStatusBar(StatusBarExtraListener(reference, extra, 0))
    }

    @JvmStatic
    fun addStatusBarTopPaddingWithExtra(
        view: View,
        extra: Float
    ) {
        val reference = WeakReference<View>(view)
        StatusBarHelper.listenToStatusBar(
            object : StatusBarHelper.StatusBarHeightListener {
                override fun onNewStatusBarHeight(statusBarHeightPx: Int) {
                    // The top padding is replaced, not added to: height 24 with extra 0 gives 24
                    // whatever the old top padding was.
                    reference.get()?.let { v ->
                        v.setPadding(
                            v.paddingLeft,
                            (statusBarHeightPx + extra).toInt(),
                            v.paddingRight,
                            v.paddingBottom
                        )
                    }
                }
            }
        )
    }

    /** Pads the app bar's top by the status bar height, as the screens' bindings call it. */
    @JvmStatic
    fun setAppBarTopPadding(view: View) {
        addStatusBarTopPaddingWithExtra(view, 0f)
    }

    @JvmStatic
    fun setLayoutMarginFromCutoutInsets(view: View) {
        view
            .doOnApplyWindowInsets { _, insets, _, margin ->
                // безопасные отступы выреза экрана добавляются к исходным margin
                val cutout: DisplayCutout? = insets.displayCutout
                // A missing cutout counts as zero, so the view keeps its original margins; a safe
                // top inset of 80 over a margin of 16 gives 96.
                val left: Int = (cutout?.safeInsetLeft ?: 0) + margin.left
                val top: Int = (cutout?.safeInsetTop ?: 0) + margin.top
                val right: Int = (cutout?.safeInsetRight ?: 0) + margin.right
                val bottom: Int = (cutout?.safeInsetBottom ?: 0) + margin.bottom
                ViewUtils.setMargins(view, left, top, right, bottom)
                view.requestLayout()
            }
    }

    @JvmStatic
    fun setLayoutPaddingFromCutoutInsets(view: View) {
        view
            .doOnApplyWindowInsets { _, insets, padding, _ ->
                // безопасные отступы выреза экрана добавляются к исходным padding
                val cutout: DisplayCutout? = insets.displayCutout
                val left: Int = (cutout?.safeInsetLeft ?: 0) + padding.left
                val top: Int = (cutout?.safeInsetTop ?: 0) + padding.top
                val right: Int = (cutout?.safeInsetRight ?: 0) + padding.right
                val bottom: Int = (cutout?.safeInsetBottom ?: 0) + padding.bottom
                view.setPadding(left, top, right, bottom)
            }
    }

    @JvmStatic
    fun setSubscriptionBadgeState(
        view: UiKitSubscriptionBadge,
        state: SubscriptionBadgeState?
    ) {
        // A null state, or a null style or brand, is passed on as an empty string.
        view.setStyle(state?.style ?: "")
        view.setBrand(state?.brand ?: "")
    }

    @JvmStatic
    fun setUseClickTransformer(
        view: View,
        isUse: Boolean
    ) {
        // One transformer per call is installed as the touch listener on each attach when isUse is
        // set, and the touch listener is cleared otherwise.
        val listener = UiKitClickTransformer()
        // Nothing is installed until the next attach event, because registering this listener does
        // not fire it for a view that is already attached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                view.setOnTouchListener(
                    if (isUse) listener else null
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // On detach the touch listener and any running view animation are removed.
                view.setOnTouchListener(null)
                view.clearAnimation()
            }
        })
    }
}
