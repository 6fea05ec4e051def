package ru.valvonex.utils

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.gridlayout.widget.GridLayout
import androidx.media3.ui.SubtitleView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitPlainControlButton

/**
 * Every method takes nullable views and does nothing for null unless noted; view changes are
 * expected on the UI thread.
 */
object ViewUtils {
    private const val KEY_SCROLL_POSITION_X = "key_scroll_pos_x_"
    private const val KEY_SCROLL_POSITION_Y = "key_scroll_pos_y_"
    private const val FADE_OUT_DURATION = 250L
    private const val ZOOM_SCALE = 1.1f

    @JvmStatic
    fun describe(view: View?): String {
        // Recurses up the parent chain, one line per ancestor, and ends with "null" once the
        // parent is no longer a View, such as the root's parent or a detached view.
        return if (view == null) {
            "null"
        } else {
            val parent = view.parent as? View
            "$view \nparent: ${describe(parent)}"
        }
    }

    /**
     * Sets the visibility of the view from any thread.
     * {@code visible} forces {@link View#VISIBLE}, otherwise {@code visibility} is applied.
     */
    @JvmStatic
    fun <V : View> findView(parentView: View, viewId: Int): V {
        // The cast is unchecked; a wrong type only fails where the caller assigns the result.
        return parentView.findViewById<V>(viewId) as V
    }

    @JvmStatic
    fun showView(view: View?) {
        setViewVisible(view, true)
    }

    @JvmStatic
    fun hideView(view: View?) {
        setViewVisible(view, false)
    }

    /**
     * Shows the view, or hides it with {@code visibility} (GONE unless given).
     */
    @JvmStatic
    @JvmOverloads
    fun setViewVisible(view: View?, visible: Boolean, visibility: Int = View.GONE) {
        setViewVisible(view, visibility, visible)
    }

    @JvmStatic
    fun setViewVisible(view: View?, visibility: Int, visible: Boolean) {
        if (view != null) {
            if (ThreadUtils.isOnMainThread()) {
                val newVisibility = if (visible) View.VISIBLE else visibility
                try {
                    if (view.visibility != newVisibility) {
                        view.visibility = newVisibility
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                // Off the main thread the call is reposted. ViewUtilsRunnable4 with type 0 calls
                // this method again with the same arguments on the UI thread, where the branch
                // above applies them.
                ThreadUtils.runOnUiThread(ViewUtilsRunnable4(view, visibility, visible))
            }
        }
    }

    @JvmStatic
    fun applyAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?): Boolean {
        if (view != null) {
            if (view.adapter != adapter) {
                view.adapter = adapter
                // True only when the adapter actually changed; a null view or the same adapter
                // gives false.
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun switchAdapter(firstView: RecyclerView, secondView: RecyclerView) {
        val firstAdapter = firstView.adapter
        // The adapter is detached from the first list before being attached to the second, so it
        // is never set on both at once.
        applyAdapter(firstView, null)
        applyAdapter(secondView, firstAdapter)
    }

    @JvmStatic
    fun applyColumnSpec(view: View, column: Int, width: Int) = applyColumnSpec(view, column, width, GridLayout.FILL)

    /** The same with the column alignment the caller gives. */
    @JvmStatic
    fun applyColumnSpec(view: View, column: Int, width: Int, alignment: GridLayout.Alignment) {
        val params = view.layoutParams
        if (params is GridLayout.LayoutParams) {
            // The view spans width columns starting at column, with the alignment and weight 0.
            // Reassigning the params below makes the change take effect.
            params.columnSpec = GridLayout.spec(column, width, alignment, 0f)
            view.layoutParams = params
            view.invalidate()
        }
    }

    @JvmStatic
    fun shakeView(view: ViewGroup) {
        val animator1 = ObjectAnimator.ofFloat(view, "translationX", 5F)
        val animator2 = ObjectAnimator.ofFloat(view, "translationX", -5F)
        val animator3 = ObjectAnimator.ofFloat(view, "translationX", 5F)
        val animator4 = ObjectAnimator.ofFloat(view, "translationX", -5F)
        val animatorSet = AnimatorSet()
        // AnimatorSet.setDuration applies to each child, so the four ±5 px steps take 100 ms each,
        // 400 ms in all.
        animatorSet.playSequentially(animator1, animator2, animator3, animator4)
        animatorSet.duration = 100
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(ShakeViewAnimatorListener(view, animatorSet))
        animatorSet.start()
    }

    @JvmStatic
    fun removeView(subtitleView: SubtitleView?) {
        if (subtitleView != null) {
            val parent = subtitleView.parent
            if (parent is ViewManager) {
                val v = parent as? ViewGroup
                v?.removeView(subtitleView)
            }
        }
    }

    @JvmStatic
    fun setMarginBottom(view: View?, bottomMargin: Int) {
        if (view != null) {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // Only the params object is changed and no layout is requested, so the new margin
                // appears on the next layout pass.
                lp.bottomMargin = bottomMargin
            }
        }
    }

    /**
     * Margins equal to -1 are left unchanged.
     */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view != null) {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                if (left != -1) {
                    lp.leftMargin = left
                }

                if (top != -1) {
                    lp.topMargin = top
                }

                if (right != -1) {
                    lp.rightMargin = right
                }

                if (bottom != -1) {
                    lp.bottomMargin = bottom
                }
            }
        }
    }

    @JvmStatic
    fun applyViewSizes(view: View?, width: Int, height: Int) {
        // Flag 4 reaches the else branch of IntPairRunnable, which sets the
        // layout params width and height and requests layout. If the view has no layout params,
        // nothing changes.
        view?.post(IntPairRunnable(width, height, 4, view))
    }

    @JvmStatic
    fun slideDownToBottom(view: View?, bottom: Int, interpolator: AccelerateInterpolator) {
        view?.let {
            val action = it.animate()
            // A running slide is cancelled first, so the check below reads the position where it
            // stopped.
            action.cancel()
            if (it.translationY != bottom.toFloat()) {
                action
                    .setInterpolator(interpolator)
                    .setListener(SlideDownToBottomListener(action))
                    .translationY(bottom.toFloat())
                    .duration = 100L
            }
        }
    }

    @JvmStatic
    fun slideUpFromBottom(view: UiKitButton?, bottom: Int, interpolator: DecelerateInterpolator?) {
        view?.let {
            val action = it.animate()
            action.cancel()
            // The slide runs only when the view is not already at 0. It then jumps to bottom and
            // animates back, so a partly hidden view also restarts from bottom.
            if (it.translationY != 0f) {
                it.translationY = bottom.toFloat()
                action.interpolator = interpolator
                action.setListener(SlideUpFromBottomListener(action))
                    .translationY(0f)
                    .duration = 150L
            }
        }
    }

    @JvmStatic
    fun removeViewParent(view: View?) {
        view?.let {
            it.parent?.let { parent ->
                val v = parent as ViewGroup
                v.removeView(it)
            }
        }
    }

    /** Focuses the view and shows the soft keyboard for it; forced asks for it even when not implied. */
    @JvmStatic
    @JvmOverloads
    fun showSoftKeyboard(view: View?, forced: Boolean = false) {
        if (view != null) {
            view.requestFocus()
            val inputManager = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(view, if (forced) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Recycles every view holder the list holds, so that each holder's onViewRecycled drops what
     * it subscribed to; the adapter stays and binds anew on the next layout.
     */
    /** Shows the soft keyboard for a view that gained focus, hides it when the view lost it. */
    @JvmStatic
    fun showSoftKeyboardFocusAware(view: View?, hasFocus: Boolean) {
        if (hasFocus) showSoftKeyboard(view) else hideSoftKeyboard(view)
    }

    @JvmStatic
    fun fireRecycleViewHolders(recyclerView: RecyclerView?) {
        val adapter = recyclerView?.adapter ?: return
        recyclerView.swapAdapter(adapter, true)
    }

    /** Sets the text unless the view shows it already (no relayout for the same text). */
    @JvmStatic
    fun applyText(textView: TextView?, text: CharSequence?) {
        if (textView != null && !TextUtils.equals(textView.text, text)) {
            textView.text = text
        }
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View?) {
        if (view != null) {
            val context = view.context
            val windowToken = view.windowToken
            val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View?, duration: Long, customListener: Animator.AnimatorListener? = null, startDelay: Long = 0) {
        if (view == null) {
            return
        }

        // A custom listener replaces FadeInListener instead of being added to it.
        val listener = customListener ?: FadeInAnimatorListener(view)
        // Alpha is zeroed before the view becomes visible, so no fully opaque frame is drawn
        // before the fade.
        view.alpha = 0f
        setViewVisible(view, visible = true)
        view.animate()
            .alpha(1F)
            .setStartDelay(startDelay)
            .setInterpolator(AccelerateInterpolator(2F))
            .setDuration(duration)
            .setListener(listener)
            .start()
    }

    /**
     * Fades the view out and hides it (GONE) when the fade ends; its alpha is then restored to 1.
     */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View?, duration: Long = FADE_OUT_DURATION, startDelay: Long = 0) {
        fadeOut(view, duration, null, startDelay)
    }

    @JvmStatic
    fun fadeOut(view: View?, duration: Long, interpolator: TimeInterpolator?) {
        fadeOut(view, duration, interpolator, 0)
    }

    private fun fadeOut(view: View?, duration: Long, interpolator: TimeInterpolator?, startDelay: Long) {
        if (view == null) {
            return
        }
        view.alpha = 1f
        val animate = view.animate()
        animate.alpha(0f)
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setListener(FadeOutAnimatorListener(view, animate))
        if (interpolator != null) {
            animate.interpolator = interpolator
        }
        animate.start()
    }

    /**
     * Zooms the view in while fading it out, runs the action, then zooms it back while fading it
     * in. Without a view the action runs at once.
     */
    @JvmStatic
    fun zoomInOutWithFadeAndAction(view: View?, action: Runnable) {
        if (view == null) {
            action.run()
            return
        }
        view.animate()
            .scaleX(ZOOM_SCALE).scaleY(ZOOM_SCALE).alpha(0f)
            .setDuration(FADE_OUT_DURATION)
            .setListener(null)
            .withEndAction {
                action.run()
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(FADE_OUT_DURATION).start()
            }
            .start()
    }

    /** Fades the container out, puts the two texts in, and fades it back in. */
    @JvmStatic
    fun textViewContainerFadeOutInChange(container: View, firstText: TextView, secondText: TextView, first: String?, second: String?) {
        container.animate()
            .alpha(0f)
            .setDuration(FADE_OUT_DURATION)
            .setListener(null)
            .withEndAction {
                firstText.text = first
                secondText.text = second
                container.animate().alpha(1f).setDuration(FADE_OUT_DURATION).start()
            }
            .start()
    }

    @JvmStatic
    fun restoreScrollPosition(view: RecyclerView?, savedStates: Bundle?) {
        // Nothing is restored without an adapter, and the saved entry stays in the bundle for a
        // later call.
        if (view?.adapter != null) {
            val lm = view.layoutManager
            // The key is the view id as text and must match the key used in saveScrollPosition.
            // Views sharing an id, including View.NO_ID, overwrite each other's entry.
            val key = view.id.toString() + ""
            val savedState = savedStates?.getParcelable<Parcelable>(key)
            if (lm != null) {
                if (savedState != null) {
                    lm.onRestoreInstanceState(savedState)
                    // Removing the entry makes a second restore from the same bundle do nothing.
                    savedStates?.remove(key)
                }
            } else {
                Tracer.logCallStack("could not restore scroll position, layoutmanager is null")
            }
        }
    }

    @JvmStatic
    fun restoreScrollPosition(view: NestedScrollView?, savedStates: Bundle?) {
        if (view != null && savedStates != null) {
            // For example, id 42 gives the keys "key_scroll_pos_x_42" and "key_scroll_pos_y_42".
            val keyX = KEY_SCROLL_POSITION_X + view.id
            val keyY = KEY_SCROLL_POSITION_Y + view.id
            val scrollToX = savedStates.getInt(keyX)
            val scrollToY = savedStates.getInt(keyY)

            // A missing key reads as 0, so nothing is scheduled when neither coordinate is
            // positive.
            if (scrollToX > 0 || scrollToY > 0) {
                // Flag 0 smooth-scrolls the NestedScrollView to (x, y) over 250 ms. The call is
                // posted so it runs from the view's message queue.
                view.post(IntPairRunnable(scrollToX, scrollToY, 0, view))
            }
        }
    }

    /** Stores the view's scroll under the keys restoreScrollPosition(NestedScrollView?, Bundle?) reads. */
    @JvmStatic
    fun saveScrollPosition(view: NestedScrollView?, outStates: Bundle) {
        if (view != null) {
            outStates.putInt(KEY_SCROLL_POSITION_X + view.id, view.scrollX)
            outStates.putInt(KEY_SCROLL_POSITION_Y + view.id, view.scrollY)
        }
    }

    @JvmStatic
    fun saveScrollPosition(view: RecyclerView?, outStates: Bundle) {
        val lm = view?.layoutManager
        // The view must not be null; the !! throws otherwise.
        val key = view!!.id.toString() + ""
        if (lm != null) {
            if (lm is LinearLayoutManager) {
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // With no visible item the position is -1, for example when the list is empty or
                // not yet laid out. Nothing is written then, so an older entry under the same key
                // stays in the bundle.
                if (firstVisibleItemPosition < 0) {
                    Tracer.logCallStack(" could not save scroll position, layoutManager has wrong position: ", lm.findFirstCompletelyVisibleItemPosition())
                    return
                }
            }
            val savedState = lm.onSaveInstanceState()
            if (savedState != null) {
                outStates.putParcelable(key, savedState)
            } else {
                Tracer.logCallStack(" could not save scroll position, savedState is null, key=", key, " bundle=", outStates)
            }
        } else {
            Tracer.logCallStack(" could not save scroll position, layoutmanager is null")
        }
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE
    }

    @JvmStatic
    fun removeParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    @JvmStatic
    fun measureView(view: View?) {
        if (view != null) {
            // Width is capped at the last measured width and height is unconstrained, giving the
            // wrapped height for that width. A view never measured is capped at width 0.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
    }

    @JvmStatic
    fun measureViewPost(view: View?, listener: (View, Int, Int) -> Unit) {
        if (view == null) {
            return
        }
        // Reports once: at once when the view has a size, else after the next layout that
        // changes it (or with its size then, even 0).
        val viewRef = Ref(view)
        val observer = MeasureViewPostObserver(false, viewRef, MeasureViewPostMeasuredListener(listener))
        view.post {
            observer.counts = 2
            observer.check()
            val treeObserver = view.viewTreeObserver
            if (observer.counts > 0 && treeObserver.isAlive) {
                treeObserver.addOnGlobalLayoutListener(MeasureViewPostLayoutListener(view.isAttachedToWindow,
                    viewRef, observer, view.width, view.height, treeObserver))
            }
        }
    }

    @JvmStatic
    fun sameVisibilityAs(dst: View?, src: View?) {
        if (src != null && dst != null) {
            dst.visibility = src.visibility
        }
    }

    /**
     * Removes the view from its parent and, for a ViewGroup, detaches all of its children.
     * Runs on the UI thread.
     */
    @JvmStatic
    fun disconnectView(view: View?) {
        if (view != null) {
            ThreadUtils.runOnUiThread(Runnable {
                removeParent(view)
                if (view is ViewGroup) {
                    // The children are copied first because removing each one changes the child
                    // list being indexed. Iterating by childCount while removing would skip every
                    // other child.
                    val children = ArrayList<View>()
                    for (i in 0 until view.childCount) {
                        children.add(view.getChildAt(i))
                    }
                    for (child in children) {
                        removeParent(child)
                    }
                    view.removeAllViews()
                }
            })
        }
    }

    //возвращает координаты после post`a, поэтому стоит использовать post для этого view
    @JvmStatic
    fun calculateRectOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Measured size is used, not the laid-out size. For example, location (100, 200) with a
        // measured size of 50x30 gives Rect(100, 200, 150, 230).
        return Rect(
            location[0],
            location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight)
    }

    /** Extends the view's touchable area to the accessible minimum once the view is measured. */
    @JvmStatic
    fun extendMinTouchAreaPost(view: View) {
        measureViewPost(view, ExtendMinTouchAreaPost(view))
    }

    /**
     * Makes the touchable area of the view at least the accessible minimum size.
     *
     * @param view  Needed view.
     * @param extendWidth  Requested width of touchable area.
     * @param extendHeight  Requested height of touchable area.
     */
    @JvmStatic
    fun extendMinTouchArea(view: View, extendWidth: Int, extendHeight: Int) {
        val resources = view.context?.resources
        val minLegalWidth = resources?.getDimensionPixelSize(R.dimen.ui_kit_accessible_touch_area)
        // The same minimum applies to both width and height. For example, a request of 20x60 with
        // a minimum of 48 gives 48x60. Without resources the rect is 0x0.
        val newWidth = minLegalWidth?.let { max(extendWidth, it) }
        val newHeight = minLegalWidth?.let { max(extendHeight, it) }
        val viewExtension = Rect(0, 0, newWidth ?: 0, newHeight ?: 0)
        // An existing delegate of another type is left untouched, and the extension is not
        // applied. An existing ClickDelegate gets this view's entry replaced.
        if (view.touchDelegate == null) {
            view.touchDelegate = ClickDelegate(viewExtension, view)
        } else if (view.touchDelegate is ClickDelegate) {
            val clickDelegate = view.touchDelegate as ClickDelegate
            clickDelegate.mDelegateViews[view] = viewExtension
        }
    }

    @JvmStatic
    fun find(from: View?, checker: (View) -> Boolean): View? {
        // This is a depth-first, pre-order search where the first match in child order wins.
        if (from == null) {
            return null
        }
        if (checker(from)) {
            return from
        }
        if (from is ViewGroup) {
            val view = from
            for (index in 0 until view.childCount) {
                val result = find(view.getChildAt(index), checker)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    @JvmStatic
    fun openKeyboardAndFocus(targetView: View?, delay: Long) {
        targetView?.postDelayed(Runnable {
            // Focus is enabled first so that requestFocus can succeed on views that are not
            // focusable by default.
            targetView.isFocusable = true
            targetView.isFocusableInTouchMode = true
            targetView.requestFocus()
            val imm = targetView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 1 is InputMethodManager.SHOW_IMPLICIT.
            imm.showSoftInput(targetView, 1)
        }, delay)
    }

    @JvmStatic
    fun pxFromDp(button: UiKitPlainControlButton?, dp: Float): Int {
        return if (button != null) {
            pxFromDp(button.context.resources, dp)
        } else -1
    }

    @JvmStatic
    fun pxFromDp(res: Resources, dp: Float): Int {
        // The result is truncated toward zero. For example, 10 dp at density 1.5 gives 15, and 0.5
        // dp at 1.5 gives 0.
        return (dp * res.displayMetrics.density).toInt()
    }

    interface OnLinkClickListener {
        fun onLinkClick()
    }

    /** Asked when a delayed focus request runs; false drops the request. */
    fun interface FocusChecker {
        fun check(): Boolean
    }

    /** Requests the view's focus once its queue runs, if the checker still allows it then. */
    @JvmStatic
    fun asyncRequestFocus(view: View?, checker: FocusChecker) {
        view?.post { if (checker.check()) view.requestFocus() }
    }

    interface ViewMeasuredListener {
        fun onViewMeasured(view: View, measuredWidth: Int, measuredHeight: Int)
    }
}
