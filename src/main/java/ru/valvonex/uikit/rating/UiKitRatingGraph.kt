/*
 * Draws a fixed column of four thin progress bars, created once in init and then updated in place.
 * setRatingState writes each parameter value into the bar at the same index with the filled style.
 * Missing or all-zero parameters reset every bar to the empty value and empty style. onMeasure
 * forces the width to a fixed dimension. setStyle only stores new styles, which apply on the next
 * setRatingState.
 */
package ru.valvonex.uikit.rating

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import ru.valvonex.ext.forEachChild
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitProgressBar

internal class UiKitRatingGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @StyleRes
    private var mEmptyProgressBarStyle: Int = 0
    @StyleRes
    private var mFilledProgressBarStyle: Int = 0

    fun setRatingState(ratingState: UiKitRatingState?) {
        // The expression yields either the list of values or null. Null, meaning no state or only
        // zero values, selects the empty rendering in the also block.
        if (ratingState?.parameters != null) {
            val progressValues =
                ArrayList<Float>(ratingState.parameters.size)
            ratingState.parameters.forEach { progressValues.add(it.value) }
            // All zeros count as no data, so the bars show the empty style rather than four
            // zero-length filled bars.
            if (progressValues.all { it == 0f }) {
                null
            } else {
                progressValues
            }
        } else {
            null
        }.also { progressValues ->
            if (progressValues != null) {
                setupValues(progressValues)
            } else {
                forEachChild { view ->
                    view as UiKitProgressBar
                    view.progress = resources.getInteger(R.integer.rating_graph_progress_bar_empty)
                    view.setStyleRes(mEmptyProgressBarStyle)
                }
            }
        }
    }

    /**
     * Value i goes to child bar i, and each value is scaled by 100 and truncated: 0.6 gives 60.
     */
    private fun setupValues(progressValues: List<Float>) {
        progressValues.forEachIndexed { i, progressValue ->
            (getChildAt(i) as UiKitProgressBar).apply {
                progress = (progressValue * 100).toInt()
                setStyleRes(mFilledProgressBarStyle)
            }
        }
    }

    /**
     * Ignores the parent's width constraint and always measures at exactly the dimension width.
     * The height spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fixedWidthSpec = resources.getDimensionPixelSize(R.dimen.rating_graph_progress_bar_width)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                fixedWidthSpec,
                MeasureSpec.EXACTLY,
            ),
            heightMeasureSpec,
        )
    }

    init {
        orientation = VERTICAL

        val progressBarOffsetY = resources.getDimensionPixelSize(R.dimen.rating_graph_progress_bar_margin_y)
        val progressBarHasRounding = resources.getBoolean(R.bool.uikit_progress_bar_has_rounding_second)
        // Four bars are created, matching the four parameters of UiKitRatingState. The top margin
        // only spaces the second and later bars apart.
        repeat(4) { i ->
            UiKitProgressBar(context).apply {
                isDuplicateParentStateEnabled = true
                setSizeRes(R.style.Gamut_Widget_ProgressBar_Thin_RatingGraph_Size)
                setDirectionRes(R.style.Gamut_Widget_ProgressBar_Thin_RatingGraph_Direction)
                hasRounding = progressBarHasRounding
            }.also { view ->
                addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        if (i > 0) topMargin = progressBarOffsetY
                    })
            }
        }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitRatingGraph,
            defStyleAttr,
            defStyleRes,
        ).apply {
            mEmptyProgressBarStyle = getResourceId(
                R.styleable.UiKitRatingGraph_UiKitRatingGraph_EmptyProgressBarStyle,
                0,
            )
            mFilledProgressBarStyle = getResourceId(
                R.styleable.UiKitRatingGraph_UiKitRatingGraph_FilledProgressBarStyle,
                0,
            )
            recycle()
        }

        // Puts all bars into the empty state using the styles read just above, so the view looks
        // empty before any state is set.
        forEachChild { view ->
            view as UiKitProgressBar
            view.progress = resources.getInteger(R.integer.rating_graph_progress_bar_empty)
            view.setStyleRes(mEmptyProgressBarStyle)
        }
    }

    /**
     * Only replaces the stored style ids. The bars already on screen keep their style until
     * setRatingState runs again.
     */
    fun setStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, R.styleable.UiKitRatingGraph).apply {
            mEmptyProgressBarStyle = getResourceId(
                R.styleable.UiKitRatingGraph_UiKitRatingGraph_EmptyProgressBarStyle,
                0,
            )
            mFilledProgressBarStyle = getResourceId(
                R.styleable.UiKitRatingGraph_UiKitRatingGraph_FilledProgressBarStyle,
                0,
            )
            recycle()
        }
    }
}
