/*
 * Builds a horizontally scrolling tab strip: a FrameLayout inside the scroll view stacks a row of
 * UiKitTabsItem views and, for variations with a gutter, a line pinned to its bottom. setItems
 * creates one item per Data and wires each click to the listener and then to
 * setCurrentTabPosition. setCurrentTabPosition checks only the chosen item and scrolls it into
 * view, and onLayout repeats that scroll after layout changes. Style and variation come from XML
 * attributes and decide the item look, the gap between items and the gutter, while
 * shimmerIfPossible can cover every item with a blinking fill.
 */
package ru.valvonex.uikit.tabs

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import java.util.Locale
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.uikit.R
import ru.valvonex.utils.ResourceUtils

open class UiKitTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HorizontalScrollView(context, attrs, defStyle) {

    /**
     * Holds one child per tab, so a child's index is its tab position for clicks, checking and
     * scrolling.
     */
    val mItemsLayout = LinearLayout(context)
    private val mGutterView = View(context)

    private var mOnTabClickListener: ((Int) -> Unit)? = null
    private var mShimmerAnimator: ValueAnimator? = null
    /**
     * -1 means no tab is selected, which is the value after each rebuild in setItems.
     */
    var mCurrentItemPosition: Int = -1

    /**
     * Changing the style repaints the gutter, but only items created later by setItems pick up the
     * new item style.
     */
    var tabsStyle: DsTabs.Style.BaseStyle = DsTabs.Style.Fir
        set(value) {
            field = value
            mGutterView.background = ColorDrawable(value.gutterColor.toArgb())
        }

    /**
     * Changing the variation only resizes the gutter; the gutter view is added to the layout in
     * init alone.
     */
    var tabsVariation: DsTabs.Variation.BaseVariation = DsTabs.Variation.Ziltod
        set(value) {
            field = value
            updateGutterLayoutParams()
        }

    val currentTabPosition: Int
        get() = mCurrentItemPosition

    data class Data(
        val title: String,
        val subtitle: String? = null,
        val superscript: String? = null,
        val superScriptStyle: Int? = null,
        val isBulbVisible: Boolean = false
    )

    init {
        /**
         * A HorizontalScrollView takes a single child, so the items row and the gutter share this
         * FrameLayout and overlap.
         */
        val parent = FrameLayout(context)

        isNestedScrollingEnabled = false
        isHorizontalScrollBarEnabled = false
        /**
         * Stretches the content to at least the view's width when the tabs are narrower than it.
         */
        isFillViewport = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTabs)
        // Indices within R.styleable.UiKitTabs: 2 is the variation, 1 is the style
        setTabsVariation(typedArray.getString(2))
        setTabsStyle(typedArray.getString(1))
        typedArray.recycle()

        mItemsLayout.orientation = LinearLayout.HORIZONTAL

        parent.addView(mItemsLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        if (tabsVariation.hasGutter) {
            updateGutterLayoutParams()
            parent.addView(mGutterView)
        }

        addView(parent, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    // Looks the style up by its lowercase name, falling back to Fir
    private fun setTabsStyle(style: String?) {
        tabsStyle = DsTabs.Style.all.getOrDefault(style?.lowercase(Locale.ROOT) ?: "", DsTabs.Style.Fir)
    }

    // Looks the variation up by its lowercase name, falling back to Ziltod
    private fun setTabsVariation(variation: String?) {
        tabsVariation = DsTabs.Variation.all.getOrDefault(variation?.lowercase(Locale.ROOT) ?: "", DsTabs.Variation.Ziltod)
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Re-scrolls only when bounds changed and a tab is selected, keeping it visible after a
        // resize.
        if (changed && currentTabPosition >= 0) {
            scrollToTabIfNeed(currentTabPosition)
        }
    }

    /**
     * Keeps one gap of space beyond the tab's edge visible. For example, with a 32 px gap,
     * child.right 500, width 400 and scrollX 100, rightEdge is 532 and rightMargin is 32, so the
     * strip scrolls 32 px right. Positions with no child are ignored.
     */
    fun scrollToTabIfNeed(position: Int) {
        mItemsLayout.getChildAt(position)?.let { child ->
            val rightEdge = child.right + ResourceUtils.dipToPx(context, tabsVariation.itemGap.value)
            val rightMargin = rightEdge - (width + scrollX)
            if (rightMargin > 0) {
                smoothScrollBy(rightMargin, 0)
            }

            val leftEdge = child.left - ResourceUtils.dipToPx(context, tabsVariation.itemGap.value)
            val leftMargin = leftEdge - scrollX
            if (leftMargin < 0) {
                smoothScrollBy(leftMargin, 0)
            }
        }
    }

    fun setCurrentTabPosition(position: Int) {
        // Returning early skips both the scroll and the re-check when the position is unchanged.
        if (mCurrentItemPosition == position) {
            return
        }
        mCurrentItemPosition = position
        scrollToTabIfNeed(position)
        // Exactly one item ends up checked; any other position, such as -1, leaves none checked.
        mItemsLayout.forEachIndexed { index, child ->
            (child as? UiKitTabsItem)?.isChecked = index == position
        }
    }

    fun setItems(items: Array<Data>) {
        // The same count reuses the existing views, so the selection and click positions stay as
        // they are. Empty input on an empty strip ends here.
        if ((items.size == mItemsLayout.childCount)) {
            mItemsLayout.forEachIndexed { index, child ->
                (child as? UiKitTabsItem)?.setup(items[index])
            }
            return
        }

        // The reset lets the next setCurrentTabPosition call pass its equality check even if it
        // repeats the old index.
        mCurrentItemPosition = -1

        mItemsLayout.removeAllViews()

        val gap = ResourceUtils.dipToPx(context, tabsVariation.itemGap.value)

        // Each listener captures its own position. A click on the current tab does nothing;
        // otherwise the callback runs before selection changes.
        items.forEachIndexed { position, tab ->
            val itemView = UiKitTabsItem(context, tabsStyle.itemStyleData, tabsVariation.itemVariationData)

            itemView.setup(tab)

            itemView.setOnClickListener {
                if (currentTabPosition != position) {
                    mOnTabClickListener?.invoke(position)
                    setCurrentTabPosition(position)
                }
            }
            mItemsLayout.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // Halves add up between neighbours: with gap 24 and three items, the margins are
                // 0/12, 12/12 and 12/0, and a lone item gets 0/0.
                leftMargin = if (position == 0) 0 else gap / 2
                rightMargin = if (position == items.size - 1) 0 else gap / 2
            })
        }
    }

    /** The screen state's tabs, one item a tab by its title. */
    fun setTabs(tabs: Array<TabScreenState>?) {
        // Null tabs become an empty array and null titles become empty strings.
        setItems(tabs.orEmpty().map { Data(it.title.orEmpty()) }.toTypedArray())
    }

    /**
     * While [isShimmer], each tab is covered by the kit's stub fill (DsStub.Style.Dadel), which
     * blinks between its start and end opacity, 1000 ms each way, when [hasBlinkAnimation] and
     * smooth animation is allowed outside UI tests (as DsKitStub does); off, the tabs show again.
     */
    fun shimmerIfPossible(isShimmer: Boolean, hasBlinkAnimation: Boolean) {
        // Cancelling the old animator and clearing every foreground first makes repeated calls
        // replace each other rather than stack up.
        mShimmerAnimator?.cancel()
        mShimmerAnimator = null
        mItemsLayout.forEach { it.foreground = null }
        if (!isShimmer) return
        val style = DsStub.Style.Dadel
        val startColor = style.fillBaseColor.copy(alpha = style.startFillOpacity).toArgb()
        val endColor = style.fillBaseColor.copy(alpha = style.endFillOpacity).toArgb()
        // The list keeps the exact drawables set as foregrounds so the animator recolours those
        // same objects.
        val fills = mItemsLayout.children.map { ColorDrawable(startColor).also { fill -> it.foreground = fill } }.toList()
        if (hasBlinkAnimation && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOn &&
            !GeneralConstants.DevelopOptions.sIsUiTests
        ) {
            mShimmerAnimator = ValueAnimator.ofArgb(startColor, endColor).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                // ofArgb interpolates per channel, and the value is written into every fill on
                // each frame.
                addUpdateListener { animator -> fills.forEach { it.color = animator.animatedValue as Int } }
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The blink stops off-window; the covered tabs keep the fill they have.
        mShimmerAnimator?.cancel()
    }

    fun setOnTabClickListener(listener: ((Int) -> Unit)?) {
        mOnTabClickListener = listener
    }

    fun updateGutterLayoutParams() {
        // Without a gutter in the variation, both layout params and colour are left as they were.
        if (tabsVariation.hasGutter) {
            mGutterView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ResourceUtils.dipToPx(context, tabsVariation.gutterSize.value)
            ).apply { gravity = Gravity.BOTTOM }
            mGutterView.background = ColorDrawable(tabsStyle.gutterColor.toArgb())
        }
    }

    companion object {

        @JvmStatic
        fun UiKitTabsItem.setup(tabsData: Data) {
            setTitle(tabsData.title)
            setSubtitle(tabsData.subtitle)
            setSuperscript(tabsData.superscript)
            tabsData.superScriptStyle?.let { setSuperscriptStyle(it) }
            setBulbVisible(tabsData.isBulbVisible)
        }
    }
}
