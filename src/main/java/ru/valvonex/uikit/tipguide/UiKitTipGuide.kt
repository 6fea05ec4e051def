/*
 * Keeps a tip view placed next to an anchor view while the anchor moves. The constructor routes
 * both views' dismiss requests to remove-then-notify and builds a scale-in animation pivoting on
 * the tail. showImmediately drops any earlier show, puts the tip into the popup container and that
 * into mContainer, then listens to the anchor's layout and scroll changes. Each change runs
 * updatePosition, which fills a shared location array, gets margins from calculatePosition and
 * applies them only when they differ.
 */
package ru.valvonex.uikit.tipguide

import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.ViewUtils

/**
 * Контроллер гайда:
 * - отслеживает положение "цели"
 * - добавляет / удаляет гайд в/из иерархии
 *
 * Это не View, а объект, отвечающий за поведение визуального элемента View
 */
class UiKitTipGuide(
    val mContainer: ViewGroup,
    private val mTipGuideView: UiKitTipGuideView,
    private val mTipGuidePopupView: UiKitTipGuidePopupView,
    private val mOffsetX: Int = 0,
    private val mOffsetY: Int = 0,
) {
    /**
     * Volatile so a listener set from another thread is seen by the dismiss action, which reads it
     * on each request.
     */
    @Volatile
    var mOnDismissListener: UiKitTipGuide.OnDismissListener? = null
    /**
     * Non-null only between showImmediately and removeView; the listeners and updatePosition act
     * only on this view.
     */
    var mAnchorView: View? = null
    /**
     * Shared buffer: updatePosition fills it, and calculatePosition reads it through
     * calculateTipGuidePosition.
     */
    private val mViewLocationOnScreen = IntArray(2)

    /**
     * Kept as fields because removeView must hand these same instances back to the
     * ViewTreeObserver to unregister them.
     */
    private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mAnchorView?.let { updatePosition(it) }
            }
        }
    private val mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener =
        object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                mAnchorView?.let { updatePosition(it) }
            }
        }

    private val mAnimationIn: ScaleAnimation

    init {
        // The guide is removed before the listener runs; the listener runs even when nothing was
        // shown, since removeView then just returns.
        val action: () -> Unit = {
            removeView()
            mOnDismissListener?.onDismiss()
        }
        mTipGuideView.setOnDismissRequestedListener(action)
        mTipGuidePopupView.setOnDismissRequestedListener(action)

        // The pivots below need a measured size before any layout; spec 0 is UNSPECIFIED, so the
        // tip reports the size it wants.
        mTipGuideView.measure(0, 0)

        val attrArray: TypedArray =
            mTipGuideView.context.obtainStyledAttributes(
                mTipGuideView.tailPosition.styleRes,
                R.styleable.UiKitTipGuideTailPosition
            )
        // Dimensions read by index from the tail position's style; each is 0 when absent.
        val paddingLeft = attrArray.getDimensionPixelSize(4, 0)
        val paddingTop = attrArray.getDimensionPixelSize(5, 0)
        val tailWidth = attrArray.getDimensionPixelSize(6, 0)
        val tailHeight = attrArray.getDimensionPixelSize(3, 0)
        attrArray.recycle()

        // Tail centre from the left or top edge, e.g. paddingLeft 16 and tailWidth 12 give 16 + 6
        // = 22.
        val tailXAbs = paddingLeft + tailWidth / 2
        val tailYAbs = paddingTop + tailHeight / 2
        // Анимация появления разворачивается из точки хвостика;
        // хвостик при этом может быть и не в центре
        val (tailX, tailY) = when (mTipGuideView.tailPosition) {
            // Bottom tails pivot on the bottom edge (y = measuredHeight), top tails on y = 0.
            UiKitTipGuideTailPosition.BOTTOM_LEFT -> {
                Pair(
                    tailXAbs.toFloat(),
                    mTipGuideView.measuredHeight.toFloat()
                )
            }

            UiKitTipGuideTailPosition.BOTTOM_RIGHT -> {
                Pair(
                    mTipGuideView.measuredWidth.toFloat() - paddingLeft + tailWidth / 2,
                    mTipGuideView.measuredHeight.toFloat()
                )
            }

            UiKitTipGuideTailPosition.TOP_RIGHT -> {
                Pair(
                    (mTipGuideView.measuredWidth - paddingLeft + tailWidth / 2).toFloat(),
                    0f
                )
            }

            UiKitTipGuideTailPosition.TOP_LEFT -> {
                Pair(tailXAbs.toFloat(), 0f)
            }

            UiKitTipGuideTailPosition.RIGHT -> {
                Pair(
                    mTipGuideView.measuredWidth.toFloat(),
                    tailYAbs.toFloat()
                )
            }

            UiKitTipGuideTailPosition.LEFT -> {
                Pair(0f, tailYAbs.toFloat())
            }
        }

        // This constructor takes pivots as absolute pixels inside the view, so the tip grows from
        // zero size out of its tail.
        val animation = ScaleAnimation(
            /* fromX= */ 0f,
            /* toX= */ 1.0f,
            /* fromY= */ 0f,
            /* toY= */ 1.0f,
            /* pivotX= */ tailX,
            /* pivotY= */ tailY
        )
        animation.duration = 300L
        mAnimationIn = animation
    }

    interface OnDismissListener {
        /**
         * Called when tipGuide is dismissed
         */
        fun onDismiss()
    }

    /**
     * Reads mViewLocationOnScreen as it stands, so it must be filled first, as updatePosition
     * does. The base position is then shifted by the offsets and a tail margin; e.g. BOTTOM_LEFT
     * with x=100, y=300, margin 8, mOffsetX 4, mOffsetY 0 gives (104, 292).
     */
    fun calculatePosition(view: View): Pair<Int, Int> {
        val guideView = mTipGuideView
        guideView.measure(0, 0)
        val (x, y) = UiKitTipGuideTailPosition.calculateTipGuidePosition(
            view,
            guideView,
            mViewLocationOnScreen
        )
        val tailPosition = mTipGuideView.tailPosition

        val tipGuidePopupViewOffset = mOffsetY
        val extraLeftRightOffset = mOffsetX
        // Dimension looked up by raw resource id and truncated to Int.
        val tailStartMargin =
            mTipGuideView.resources.getDimension(2131167832).toInt()
        return when (tailPosition) {
            UiKitTipGuideTailPosition.BOTTOM_LEFT,
            UiKitTipGuideTailPosition.BOTTOM_RIGHT -> Pair(
                x + extraLeftRightOffset,
                y - tailStartMargin + tipGuidePopupViewOffset
            )

            UiKitTipGuideTailPosition.RIGHT -> Pair(
                x + extraLeftRightOffset - tailStartMargin,
                y + tipGuidePopupViewOffset
            )

            UiKitTipGuideTailPosition.LEFT -> Pair(
                x + extraLeftRightOffset + tailStartMargin,
                y + tipGuidePopupViewOffset
            )

            UiKitTipGuideTailPosition.TOP_RIGHT,
            UiKitTipGuideTailPosition.TOP_LEFT -> Pair(
                x + extraLeftRightOffset,
                y + tailStartMargin + tipGuidePopupViewOffset
            )
        }
    }

    /** Shows the guide at [anchorView] once the anchor's pending layout has run. */
    fun show(anchorView: View) {
        anchorView.post { showImmediately(anchorView) }
    }

    /**
     * Puts the guide into its popup container, adds that to [mContainer] (after a pending layout
     * pass) and follows [anchorView]'s position until the guide is removed.
     */
    fun showImmediately(anchorView: View) {
        // Drops an earlier show first, detaching its listeners and container, so repeated calls
        // never stack listeners.
        removeView()
        mAnchorView = anchorView
        val viewTreeObserver = anchorView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
        val popupContainer = mTipGuidePopupView.popupContainer
        // addView throws if the tip still has a parent, so it is detached first.
        ViewUtils.removeViewParent(mTipGuideView)
        popupContainer.addView(mTipGuideView)
        val addPopup = UiKitTipGuideShowImmediatelyRunnable(popupContainer, this)
        // During a pending layout pass the container is added after it, by posting; otherwise it
        // is added at once.
        if (mContainer.isLayoutRequested) mContainer.post(addPopup) else addPopup.run()
        updatePosition(anchorView)
        mTipGuideView.startAnimation(mAnimationIn)
    }

    /** Removes the shown guide, as [removeView] does. */
    fun dismiss() {
        // Unlike a dismiss request from the views, this never calls mOnDismissListener.
        removeView()
    }

    /**
     * Удаляет показанный гайд вместе с его контейнером из иерархии
     * и отписывается от изменений положения якоря.
     */
    fun removeView() {
        val view = mAnchorView
        // Cleared before detaching so a second call returns early and late callbacks fail the
        // anchor check in updatePosition.
        mAnchorView = null
        if (view == null) {
            return
        }
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        viewTreeObserver.removeOnScrollChangedListener(mOnScrollChangedListener)
        mTipGuidePopupView.popupContainer.let { actualPopup ->
            actualPopup.removeView(mTipGuideView)
            if (mContainer.isLayoutRequested) {
                // Во время лейаут-пасса удаляем контейнер уже после него
                mContainer.post { mContainer.removeView(actualPopup) }
            } else {
                mContainer.removeView(actualPopup)
            }
        }

        mContainer.requestLayout()
    }

    fun updatePosition(view: View) {
        // Callbacks for an anchor other than the current one are logged and ignored.
        if (view != mAnchorView) {
            Tracer.logCallStack("different anchor somehow", view, mAnchorView)
            return
        }
        view.getLocationOnScreen(mViewLocationOnScreen)
        val (x, y) = calculatePosition(view)
        // Gives the tip wrap-content frame params when it has none, so the margins below have
        // somewhere to go.
        if (mTipGuideView.layoutParams == null) {
            mTipGuideView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val params = mTipGuideView.layoutParams as? ViewGroup.MarginLayoutParams
        // Margins change only when the position moves; otherwise each global layout would request
        // another layout and loop.
        if (params != null && (params.leftMargin != x || params.topMargin != y)) {
            params.leftMargin = x
            params.topMargin = y
            mTipGuideView.requestLayout()
        }
    }
}
