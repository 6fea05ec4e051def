/*
 * Runs the rating step of the player's end screen. It binds views from the layout given to the
 * base controller, reports presses of the next and close buttons to the listener, and fits the
 * layout to the device's grid format. setData resets the screen for a new video: it stores the
 * incoming rating as both the current and the initial value, picks a title and preselects the
 * matching option. updateNextButtonTitle and the next-button click both compare the chosen rating
 * with that initial value, so setData must run first for the label and the unchanged flag to mean
 * anything.
 */
package ru.valvonex.client.player.endscreen

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import kotlin.math.min

import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.models.content.Video
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitOptionSelector
import ru.valvonex.uikit.UiKitSimpleControlButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class EndScreenRatingController(
    layout: ViewGroup,
    endScreenListener: IEndScreenListener,
    stringResourceWrapper: StringResourceWrapper
) : BaseEndScreenRatingController(
    layout,
    endScreenListener,
    stringResourceWrapper
) {

    private val mButtonNext: UiKitButton = findView<UiKitButton>(R.id.rating_next)
    private val mCloseButton: UiKitSimpleControlButton = findView<UiKitSimpleControlButton>(R.id.close_button)
    private val mGridContainer: UiKitGridLayout = findView<UiKitGridLayout>(R.id.grid_container)
    private val mMainLayout: LinearLayout = findView<LinearLayout>(R.id.main_container)

    private val mButtonContainer: UiKitGridLayout = findView<UiKitGridLayout>(R.id.button_container)

    /**
     * Property initializers above run before this block, so updateColumns can already use the
     * looked-up views.
     */
    init {
        updateColumns()
        val res = mButtonNext.context.resources
        mButtonNext.setTitle(res.getString(R.string.end_screen_button_skip))
        mButtonNext.setOnClickListener {
            if (mEndScreenListener != null) {
                // The second argument is true when the user left the rating as setData set it,
                // e.g. initial 6 and current 6.
                mEndScreenListener!!.onRatingButtonClicked(
                    mCurrentRating,
                    mCurrentRating == mInitialRating
                )
            }
        }
        (mLayout!!.findViewById<View>(R.id.close_button) as UiKitSimpleControlButton).setOnClickListener {
            if (mEndScreenListener != null) {
                mEndScreenListener!!.onCloseClicked()
            }
        }
    }

    fun setData(currentRating: Int, video: Video?) {
        val res = mButtonNext.context.resources
        mButtonNext.setTitle(res.getString(R.string.end_screen_button_skip))
        // Both rating fields get the same value, so a fresh screen counts as unchanged until the
        // user picks another option.
        mWasShown = false
        mCurrentRating = currentRating
        mInitialRating = currentRating
        // With a null video the title keeps whatever text it already had.
        if (video != null) {
            val strings: StringResourceWrapper? = mStrings
            val title: UiKitTextView = mTitle
            // Category 15 is tested before 17, so a video that has both gets the news title.
            if (video.hasCategory(15)) {
                title.text = strings?.getString(R.string.news)
            } else if (video.hasCategory(17)) {
                title.text = strings?.getString(R.string.sport)
            } else {
                title.text = strings?.getString(R.string.end_screen_hint)
            }
        }
        // no option is selected while there is no rating yet
        val selected =
            if (mCurrentRating == 0) (if (PlatformUtils.isTv) -1 else -1) else mCurrentRating - 1
        // Options are zero-based, so a stored rating of 7 selects index 6.
        mOptionSelector.setOptions(selected, RATING)
    }

    /**
     * Centres the main block and the next button on an odd number of grid columns. It also sets
     * the close-button margins, the selector size and the title style for the current grid format.
     */
    fun updateColumns() {
        val columnCount = 3
        val context = mButtonNext.context
        val allColumns: Int = GridHelper.getAllColumnsCount(columnCount, context)
        // This is half the total columns, rounded down by the truncation; e.g. 13 columns give 6.
        val columns = (allColumns / 2.0f).toInt()
        val grid: GridDeviceFormat = GridHelper.getGridDeviceFormat(columnCount, context)
        val span: Int
        when (grid) {
            GridDeviceFormat.NARROW -> {
                val margin = context.resources.getDimensionPixelSize(R.dimen.grid_margin_64)
                ViewUtils.setMargins(mCloseButton, 0, margin, margin, 0)
                mOptionSelector.size = UiKitOptionSelector.Size.OLUN
                mTitle.style = R.style.UiKit_TypeStyle_TextLarge_Bold
                // Narrow grids use at most 4 of those half-columns.
                span = min(columns, 4)
            }

            else -> {
                val margin48 = context.resources.getDimensionPixelSize(R.dimen.grid_margin_48)
                ViewUtils.setMargins(mCloseButton, 0, margin48, margin48, 0)
                mOptionSelector.size = UiKitOptionSelector.Size.PODOM
                span = 3
                mTitle.style = R.style.UiKit_TypeStyle_HeadingH3_Regular
            }
        }

        // Doubling and subtracting one keeps the width odd: span 4 gives 7 columns, span 3 gives
        // 5.
        val actualSpan = span * 2 - 1
        // Worked example with 12 columns on a narrow grid: half is 6, span is min(6, 4) = 4, width
        // is 7 and start is 12 - 7 - 1 = 4. On other grids the width is 5 and the start is 6.
        val start = allColumns - actualSpan - 1

        // Only the narrow branch can make the width negative: fewer than 2 columns give span 0 and
        // width -1.
        Assert.assertTrue(
            "span must be >= 0, " +
                    "span=$actualSpan, " +
                    "columns=$span, " +
                    "allcolumns=$allColumns, " +
                    "grid=$grid, " +
                    "start=$start",
            actualSpan >= 0
        )
        Assert.assertTrue(
            "start must be >= 0, " +
                    "span=$actualSpan, " +
                    "columns=$span, " +
                    "allcolumns=$allColumns, " +
                    "grid=$grid, " +
                    "start=$start",
            start >= 0
        )

        ViewUtils.applyColumnSpec(mMainLayout, start, actualSpan)
        ViewUtils.applyColumnSpec(mButtonNext, start, actualSpan)

        // Both grid layouts get the same column count that the GridHelper lookups above used.
        mGridContainer.gridType = columnCount
        mButtonContainer.gridType = columnCount
    }

    /**
     * A rating of 0 or below, or one equal to the initial rating, shows skip. Otherwise ratings
     * above 7 show next and ratings 1 to 7 show comment; e.g. with initial 5, rating 8 gives next,
     * 3 gives comment and 5 gives skip.
     */
    override fun updateNextButtonTitle(currentRating: Int) {
        val context = mButtonNext.context
        val res = context.resources
        val text: String
        if (currentRating > 0) {
            text =
                if (currentRating == mInitialRating) {
                    res.getString(R.string.end_screen_button_skip)
                } else if (currentRating > 7) {
                    res.getString(R.string.end_screen_button_next)
                } else {
                    res.getString(R.string.end_screen_button_comment)
                }
        } else {
            text = res.getString(R.string.end_screen_button_skip)
        }
        mButtonNext.setTitle(text)
    }
}
