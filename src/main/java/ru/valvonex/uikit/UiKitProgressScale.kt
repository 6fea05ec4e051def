/*
 * Shows a sequence of steps, each with a title and a subtitle, as weighted children of one
 * LinearLayout, with a UiKitProgressBar placed on top in the same ConstraintLayout. Flow
 * direction, ordering, opacities, gaps and bar placement are read once from resources while the
 * view is built. setItems and the currentIndex setter store the list and the current position,
 * then updateItems throws away and rebuilds every step view and sets the bar progress from the
 * position. Enabled state is shown by changing the alpha of the whole scale in
 * drawableStateChanged.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.util.StateSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ru.valvonex.utils.Assert.assertTrue
import ru.valvonex.utils.ResourceUtils.readFloatFromResource

@StabilityInferred(parameters = 0)
class UiKitProgressScale @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One step of the scale: title goes into the caption text view and subtitle into the note text
     * view, shown exactly as given.
     */
    @StabilityInferred(parameters = 0)
    data class ItemData(
        val title: String,
        val subtitle: String
    )

    /**
     * Whole-scale flow: vertical stacks steps top to bottom and stretches the bar along the
     * height; reversed inserts each new step at position 0, so screen order is the opposite of
     * list order.
     */
    private val mIsVertical: Boolean = resources.getBoolean(R.bool.progressScaleFlowIsVertical)
    private val mIsReversed: Boolean = resources.getBoolean(R.bool.progressScaleFlowReverse)
    /**
     * Flow inside one step: orientation of caption and note, and whether the note is inserted
     * before the caption.
     */
    private val mIsItemsVertical: Boolean =
        resources.getBoolean(R.bool.progressScaleItemFlowIsVertical)
    private val mIsItemsReversed: Boolean =
        resources.getBoolean(R.bool.progressScaleItemFlowReverse)

    // прозрачность от 0.0 до 1.0 в активном виде
    private val mEnabledOpacity: Float =
        readFloatFromResource(resources, R.integer.progressScaleAvailableOpacity)

    // прозрачность от 0.0 до 1.0 в неактивном виде
    private val mDisabledOpacity: Float =
        readFloatFromResource(resources, R.integer.progressScaleUnavailableOpacity)

    /**
     * Holds one child LinearLayout per item; emptied and refilled on every updateItems call.
     */
    private val mItemsLayout: LinearLayout
    private val mProgressBar: UiKitProgressBar

    /**
     * Null until setItems runs; itemsCount then reports 0 and updateItems adds no steps.
     */
    private var mItems: List<ItemData>? = null
    /**
     * Position in mItems of the current step; both setters assert it lies in 0 until the item
     * count.
     */
    private var mCurrentItemIndex = 0

    init {
        mItemsLayout = LinearLayout(context)
        // ConstraintSet.clone(this) below requires every child of the layout to have an id, so
        // both children get generated ids before cloning.
        mItemsLayout.setId(generateViewId())
        // No baseline alignment between steps, so each step is placed only by its weight and
        // margins.
        mItemsLayout.setBaselineAligned(false)
        mItemsLayout.setOrientation(if (mIsVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
        addView(mItemsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mProgressBar =
            UiKitProgressBar(
                context,
                null,
                0,
                R.style.progressScaleProgressBarStyle
            )
        // Generated id, used as the key for all constraints set on the bar below.
        mProgressBar.setId(generateViewId())
        mProgressBar.setSizeRes(R.style.progressScaleProgressBarSize)
        mProgressBar.setDirectionRes(R.style.progressScaleProgressBarDirection)
        mProgressBar.hasRounding = mProgressBar.resources.getBoolean(R.bool.progressScaleProgressBarRoundingEnabled)

        if (mIsVertical) {
            // A size of 0 along the flow axis means match-constraint in ConstraintLayout, so the
            // bar stretches between the two edges connected below (top to bottom when vertical,
            // left to right otherwise).
            addView(mProgressBar, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        } else {
            addView(mProgressBar, 0, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // размещаем progressBar
        val progressBarLayout = ConstraintSet()

        // Cloning copies the constraints of the existing children, so applying the set later does
        // not drop the settings of the items layout.
        progressBarLayout.clone(this)

        val widthPercentage =
            resources.getInteger(R.integer.progressScaleProgressBarWidthPercentage)
        // A value of 0 or less leaves the bar size to its constraints; otherwise the integer is a
        // percentage of the parent, e.g. 40 becomes a factor of 0.4.
        if (widthPercentage > 0) {
            progressBarLayout.constrainPercentWidth(
                mProgressBar.id,
                widthPercentage.toFloat() / 100
            )
        }
        val heightPercentage =
            resources.getInteger(R.integer.progressScaleProgressBarHeightPercentage)
        if (heightPercentage > 0) {
            progressBarLayout.constrainPercentHeight(
                mProgressBar.id,
                heightPercentage.toFloat() / 100
            )
        }

        // Top and left are always pinned to the parent with the resource offsets; only the far
        // edge along the flow axis is added below.
        progressBarLayout.connect(
            mProgressBar.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            resources.getDimensionPixelSize(R.dimen.progressScaleProgressBarOffsetTop)
        )

        progressBarLayout.connect(
            mProgressBar.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            resources.getDimensionPixelSize(R.dimen.progressScaleProgressBarOffsetLeft)
        )

        // Pinning the opposite edge along the flow axis, together with the zero size, makes the
        // bar span the scale; the far edge across the flow stays free.
        if (mIsVertical) {
            progressBarLayout.connect(mProgressBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            progressBarLayout.connect(mProgressBar.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }

        // Applied once, after both children exist, so the bar constraints take effect on this
        // layout.
        progressBarLayout.applyTo(this)
    }

    /**
     * Runs on every drawable state change; when state_enabled is in the current state the whole
     * scale gets the enabled opacity, otherwise the disabled one, so setEnabled(false) dims steps
     * and bar together.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        this.setAlpha(
            if (StateSet.stateSetMatches(
                    intArrayOf(android.R.attr.state_enabled),
                    this.drawableState
                )
            ) mEnabledOpacity else mDisabledOpacity
        )
    }

    /**
     * The setter asserts the new value is below itemsCount, so it needs setItems first; every
     * assignment rebuilds all step views, even when the value is unchanged.
     */
    var currentIndex: Int
        get() = mCurrentItemIndex
        set(currentIndex) {
            assertTrue(currentIndex >= 0 && currentIndex < itemsCount)
            mCurrentItemIndex = currentIndex

            updateItems()
        }

    /**
     * Derived from the stored list each time, 0 while no list is set.
     */
    val itemsCount: Int get() = if (mItems == null) {
        0
    } else {
        mItems!!.size
    }

    @JvmOverloads
    fun setItems(items: List<ItemData>, currentIndex: Int = 0) {
        assertTrue(currentIndex >= 0 && currentIndex < items.size)
        mItems = items
        mCurrentItemIndex = currentIndex

        updateItems()
    }

    /**
     * Rebuilds everything: removes old step views, creates one styled step per item, then sets the
     * bar progress, so the cost grows with the item count on every call.
     */
    private fun updateItems() {
        // Gap along the flow axis, applied as a leading margin on every step except the one at
        // index 0.
        val margin = resources.getDimensionPixelSize(
            if (mIsVertical) R.dimen.progressScaleItemGapY else R.dimen.progressScaleItemGapX
        )

        mItemsLayout.removeAllViews()
        if (mItems != null) {
            for (i in mItems!!.indices) {
                val item = mItems!![i]

                // The current step uses style 0 and future steps use the last style. Past steps
                // use their distance back from the current one, capped at the last style. For
                // example, with current 3: item 1 gets 2 and item 4 gets 5.
                val itemStyleIndex: Int = when {
                    i == mCurrentItemIndex -> {
                        // целевая точка
                        0
                    }

                    i > mCurrentItemIndex -> {
                        // будущие точки
                        ITEM_STYLES.size - 1
                    }

                    else -> {
                        // пройденные точки
                        minOf(mCurrentItemIndex - i, ITEM_STYLES.size - 1)
                    }
                }
                // Typed array of the style picked above; all reads for this step come from it
                // until it is recycled further down.
                val attrs = context
                    .obtainStyledAttributes(
                        ITEM_STYLES[itemStyleIndex],
                        R.styleable.UiKitProgressScaleItem
                    )

                // layout для item
                val itemLayout = LinearLayout(context)
                itemLayout.setBaselineAligned(false)
                itemLayout.setOrientation(if (mIsItemsVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
                // Style opacity fades the whole step, default 1 when the style lacks it; it
                // multiplies with the alpha the scale itself gets in drawableStateChanged.
                itemLayout.setAlpha(
                    attrs.getFloat(
                        R.styleable.UiKitProgressScaleItem_globalOpacity,
                        1f
                    )
                )

                // текст заголовка
                val captionView = UiKitTextView(
                    context,
                    attrs.getResourceId(
                        R.styleable.UiKitProgressScaleItem_captionTextTypo,
                        0
                    )
                )
                captionView.text = item.title
                captionView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.progressScaleItemCaptionTextColor
                    )
                )

                // A missing or non-positive limit leaves the text view's own line count untouched.
                var maxLines = attrs.getInteger(
                    R.styleable.UiKitProgressScaleItem_captionTextLineCountMax,
                    0
                )
                if (maxLines > 0) {
                    UiKitUtils.setTextMaxLines(captionView, maxLines)
                }

                captionView.gravity = UiKitUtils.parseGravity(
                    resources.getString(R.string.progressScaleItemCaptionTextGravityX),
                    resources.getString(R.string.progressScaleItemCaptionTextGravityY)
                )

                // Zero or negative dimension resources make the caption size to its text in that
                // direction.
                var captionWidth =
                    resources.getDimensionPixelSize(R.dimen.progressScaleItemCaptionWidth)
                var captionHeight =
                    resources.getDimensionPixelSize(R.dimen.progressScaleItemCaptionHeight)
                if (captionWidth <= 0) {
                    captionWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (captionHeight <= 0) {
                    captionHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                itemLayout.addView(captionView, captionWidth, captionHeight)

                // текст подзаголовка
                val subtitleView = UiKitTextView(
                    context,
                    attrs.getResourceId(
                        R.styleable.UiKitProgressScaleItem_noteTextTypo,
                        0
                    )
                )
                subtitleView.text = item.subtitle

                subtitleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.progressScaleItemNoteTextColor
                    )
                )

                maxLines = attrs.getInteger(
                    R.styleable.UiKitProgressScaleItem_noteTextLineCountMax,
                    0
                )
                if (maxLines > 0) {
                    UiKitUtils.setTextMaxLines(subtitleView, maxLines)
                }

                var subtitleParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                subtitleParams.topMargin =
                    resources.getDimensionPixelSize(R.dimen.progressScaleItemNoteOffsetTop)
                subtitleParams.leftMargin =
                    resources.getDimensionPixelSize(R.dimen.progressScaleItemNoteOffsetLeft)
                subtitleParams.gravity = UiKitUtils.parseGravity(
                    resources.getString(R.string.progressScaleItemNoteTextGravityX),
                    resources.getString(R.string.progressScaleItemNoteTextGravityY)
                )
                // With reversed item flow the note is inserted at index 0, ahead of the caption.
                if (!mIsItemsReversed) {
                    itemLayout.addView(
                        subtitleView,
                        subtitleParams
                    )
                } else {
                    itemLayout.addView(
                        subtitleView,
                        0,
                        subtitleParams
                    )
                }

                // Recycled only after the last attribute read for this step; the array must not be
                // touched after this.
                attrs.recycle()

                val itemParams: LinearLayout.LayoutParams
                // Every step gets weight 1 and size 0 along the flow axis, so free space is split
                // equally; e.g. four horizontal steps each get a quarter of the width left after
                // three gaps.
                if (mIsVertical) {
                    itemParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0,
                        1f
                    )
                    if (i > 0) {
                        itemParams.topMargin = margin
                    }
                } else {
                    itemParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    if (i > 0) {
                        itemParams.leftMargin = margin
                    }
                }

                // With reversed flow each step is inserted at 0, so item 0 ends up last on screen.
                if (!mIsReversed) {
                    mItemsLayout.addView(itemLayout, itemParams)
                } else {
                    mItemsLayout.addView(itemLayout, 0, itemParams)
                }
            }
        }

        // пересчитываем прогресс-бар
        mProgressBar.progress = if (itemsCount > 0) ((currentIndex + 1) * 100) / itemsCount else 0
    }

    /**
     * updateItems picks entries by position, so the order of this array decides which step gets
     * which look, and its size sets the cap on distance.
     */
    companion object {
        // стили для индекса элемента
        private val ITEM_STYLES = intArrayOf(
            R.style.progressScaleItemZam,
            R.style.progressScaleItemVeve,
            R.style.progressScaleItemRara,
            R.style.progressScaleItemNunt,
            R.style.progressScaleItemJath,
            R.style.progressScaleItemBeg
        )
    }
}
