/*
 * Sizes a focusable card FrameLayout from grid columns with an aspect ratio, from a fixed height,
 * or from fixed pixel sizes, then inflates the subclass layout into it. Each constructor sets the
 * sizing fields first and calls init last, so getLayoutID runs during construction. Focus is
 * mirrored into the selected state, which the inflated root duplicates. When a long-click listener
 * is set, dispatchKeyEvent handles the center and enter keys itself to tell a short press from a
 * held one.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.uikit.GridHelper

abstract class BaseCardView<VB : ViewDataBinding> : FrameLayout, IBaseCardView {
    lateinit var binding : VB
    private var onLongClickListener: OnItemLongClickListener? = null
    /**
     * Counts center or enter ACTION_DOWN events since the last reset; key repeats while the key is
     * held push it past 1.
     */
    private var actionDownCount = 0
    /**
     * Time of the last long click, so a release shortly after it does not also click.
     */
    private var lastLongClickTime: Long = 0
    /**
     * True only when the gridType constructor is used, so init takes gridType instead of deriving
     * it from isEven.
     */
    private var useGridType: Boolean = false

    val gridType: Int
    val columnCount: Int
    val ratio: Float
    val cardWidth: Int
    val cardHeight: Int
    val isEven: Boolean

    protected abstract fun getLayoutID(): Int

    protected open fun isNeedClipChildren(): Boolean = this !is LandingButtonsCardView

    constructor(context: Context?) : super(context!!) {
        gridType = 2
        columnCount = 0
        ratio = 0f
        isEven = false
        cardWidth = 0
        cardHeight = 0

        init()
    }

    constructor(context: Context?, columnCount: Int, ratio: Float, isEven: Boolean) : super(context!!) {
        gridType = 2
        this.columnCount = columnCount
        this.ratio = ratio
        this.isEven = isEven
        cardWidth = 0
        cardHeight = 0

        init()
    }

    constructor(context: Context?, columnCount: Int, isEven: Boolean, cardHeight: Int) : super(context!!) {
        ratio = 0f
        gridType = 2
        this.columnCount = columnCount
        this.cardWidth = 0
        this.cardHeight = cardHeight
        this.isEven = isEven

        init()
    }

    constructor(context: Context?, columnCount: Int, ratio: Float, gridType: Int) : super(context!!) {
        this.columnCount = columnCount
        this.ratio = ratio
        this.isEven = false
        cardWidth = 0
        cardHeight = 0
        this.gridType = gridType
        this.useGridType = true

        init()
    }

    constructor(context: Context?, cardWidth: Int, cardHeight: Int) : super(context!!) {
        gridType = 2
        columnCount = 0
        ratio = 0f
        this.isEven = false
        this.cardWidth = cardWidth
        this.cardHeight = cardHeight

        init()
    }

    fun init() {
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // With columns, the width comes from GridHelper with grid type 2 for even and 1 otherwise,
        // unless a grid type was given.
        if (columnCount != 0) {
            val type = if (isEven) {
                2
            } else {
                1
            }
            val gridType2 = if (useGridType) gridType else type
            layoutParams.width = GridHelper.getItemWidth(context, gridType2, columnCount)

            // With ratio 0, the height is cardHeight when nonzero and is otherwise left as it was.
            // With a ratio, the height is the truncated width divided by it, so width 300 and
            // ratio 1.5 give 200.
            if (ratio == 0f) {
                if (cardHeight != 0) {
                    layoutParams.height = cardHeight
                }
            } else {
                layoutParams.height = (layoutParams.width / ratio).toInt()
            }
        } else if (cardWidth != 0 && cardHeight != 0) {
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
        }

        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        // Clipping is on unless overridden; the default turns it off for LandingButtonsCardView.
        clipChildren = isNeedClipChildren()

        // getLayoutID is called from the constructor, before subclass properties are initialized,
        // so it must not depend on them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutID(), null, false)
        // Lets the inflated root draw the card's selected, focused and pressed states.
        binding.root.isDuplicateParentStateEnabled = true
        addView(binding.root)
    }

    final override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        isSelected = gainFocus
    }

    /**
     * Without a listener, keys take the default path. A quick press gives one DOWN, then an UP
     * with the count at 1, so performClick runs. Holding the key repeats the DOWN, the count
     * reaches 2, the long click fires and the count resets. An UP within 1000 ms of that long
     * click does not click.
     */
    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (onLongClickListener == null) {
            return super.dispatchKeyEvent(event)
        }
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                actionDownCount++
                if (actionDownCount > 1) {
                    actionDownCount = 0
                    onLongClickListener?.onLongItemClicked()
                    lastLongClickTime = System.currentTimeMillis()
                }
            } else if (event.action == KeyEvent.ACTION_UP &&
                actionDownCount == 1 &&
                System.currentTimeMillis() - lastLongClickTime > DOUBLE_CLICK_DELTA
            ) {
                actionDownCount = 0
                performClick()
            } else if (event.action == KeyEvent.ACTION_UP) {
                actionDownCount = 0
            }
            // Returns false without calling super, so the FrameLayout key handling never sees
            // these keys.
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onLongClickListener = listener
    }

    companion object {
        /**
         * Milliseconds after a long click during which a release does not count as a click.
         */
        private const val DOUBLE_CLICK_DELTA = 1000
    }
}
