/*
 * Lays out the deep-rate end screen on grid type 3. updateColumns picks the close-button margins,
 * the text style of mRateDetails and a column count from the device format. It then gives
 * mRateDetails and mButtonNext the same column span. updateMargins checks whether the rate text
 * plus a button row fits the display height, and reserves margins only if it does not. The
 * constructor runs both once and registers OnGlobalLayoutListener on mRateDetails, so
 * updateMargins reruns on each layout pass, when mRateDetails.height holds a measured value. The
 * close button forwards to onCloseClicked.
 */
package ru.valvonex.client.player.endscreen

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitSimpleControlButton
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ViewUtils

class EndScreenDeepRateController(layout: ViewGroup, endScreenListener: IEndScreenListener, stringResourceWrapper: StringResourceWrapper) : BaseEndScreenDeepRateController(layout, endScreenListener, stringResourceWrapper) {

    //Views
    private val mCloseButton = findView<UiKitSimpleControlButton>(ru.valvonex.client.R.id.common_action_bar_close_button)
    private val mRateContainer = findView<UiKitGridLayout>(ru.valvonex.client.R.id.video_end_screen_rate_and_playnext_container)
    private val mButtonContainer = findView<UiKitGridLayout>(ru.valvonex.client.R.id.video_end_screen_buttons_container)
    private val mNestedScrollRoot = findView<FrameLayout>(ru.valvonex.client.R.id.deep_rate_nested_scroll_container)

    val mOnGlobalLayoutListener = OnGlobalLayoutListener(this)

    init {
        updateColumns()
        updateMargins()
        mRateDetails.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        // mLayout!! throws if the layout is null.
        mLayout!!.findViewById<UiKitSimpleControlButton>(ru.valvonex.client.R.id.common_action_bar_close_button).setOnClickListener { mEndScreenListener?.onCloseClicked() }
    }

    fun updateColumns() {
        val context = mButtonNext.context
        val gridType = 3

        // Half the total column count, truncated: 12 gives 6 and 7 gives 3.
        var columns: Int = (GridHelper.getAllColumnsCount(gridType, context) / 2f).toInt()
        val currentFormat = GridHelper.getGridDeviceFormat(gridType, context)
        when (currentFormat) {
            GridDeviceFormat.NARROW -> {
                val closeButtonMargins  =  context.getResources().getDimensionPixelSize(2131167291)
                ViewUtils.setMargins(mCloseButton, 0, closeButtonMargins, closeButtonMargins, 0)
                // Narrow layouts cap the count at 4 and use the bigger text style there. Any wider
                // format uses a fixed 3.
                if (columns < 0 || columns >= 4) {
                    columns = 4
                    mRateDetails.setStyle(ru.valvonex.uikit.R.style.UiKitText_MainBigText_Accent)
                } else {
                    mRateDetails.setStyle(ru.valvonex.uikit.R.style.UiKitText_MainText_Accent)
                }
            }
            else -> {
                val closeButtonMargins = context.getResources().getDimensionPixelSize(2131167292)
                ViewUtils.setMargins(mCloseButton, 0, closeButtonMargins, closeButtonMargins, 0)
                columns = 3
                mRateDetails.setStyle(ru.valvonex.uikit.R.style.UiKitText_SubTitleSmall_Accent)
            }
        }
        // Worked example with 12 columns. Narrow: 6 is capped to 4, so span 7 and start 12 - 7 - 1
        // = 4. Otherwise: span 5 and start 6. Both asserts need allColumns to be at least span +
        // 1.
        val span = columns * 2 - 1
        val allColumns = GridHelper.getAllColumnsCount(gridType, context)
        val start = allColumns - span - 1
        Assert.assertTrue("span must be >= 0, span=$span, columns=$columns, allcolumns=$allColumns, grid=$currentFormat, start=$start", span >= 0)
        Assert.assertTrue("start must be >= 0, span=$span, columns=$columns, allcolumns=$allColumns, grid=$currentFormat, start=$start", start >= 0)
        ViewUtils.applyColumnSpec(mRateDetails, start, span)
        ViewUtils.applyColumnSpec(mButtonNext, start, span)
        mRateContainer.setGridType(gridType)
        mButtonContainer.setGridType(gridType)
    }

    /**
     * Делаем отступы таким образом, чтобы если весь экран целиком влезает (вместе с кнопками),
     * то установить эти отступы в 0. Таким образом контент будет максимально отцентрован и
     * не будет скролла. В противном случае устанавливаем отступы в тот размер,
     * который был до расчетов.
     */
    fun updateMargins() {
        val context = mButtonContainer.context
        // Reads the big button's minimum height, 0 if the style lacks it. The TypedArray must be
        // recycled after reading.
        var a = context.obtainStyledAttributes(ru.valvonex.uikit.R.style.UiKitButton_Big, ru.valvonex.uikit.R.styleable.UiKitButtonSize)
        val buttonSize = a.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitButtonSize_buttonMinHeight, 0)
        a.recycle()

        val marginVertical = context.resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.uikit_marginStandard)
        val marginHorizontal = context.resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.uikit_marginLarge)
        val sumHeight = marginVertical + buttonSize + marginHorizontal
        // Example with display height 800, standard margin 16, large margin 24 and button 48, so
        // sumHeight is 88. A rate height of 600 needs 704 and fits, so both margins are 0. A rate
        // height of 720 needs 824, so the margins become 16 and 88.
        val isToSmall = DeviceUtils.getDisplaySize(context).y < sumHeight + mRateDetails.height + marginVertical
        val vMargin = if (isToSmall) marginVertical else 0
        val hMargin = if (isToSmall) sumHeight else 0
        ViewUtils.setMargins(mNestedScrollRoot, 0, vMargin, 0, hMargin)
    }

    /**
     * Holds the controller in a nullable field. Setting it to null turns each layout callback into
     * a no-op.
     */
    class OnGlobalLayoutListener(var mController: EndScreenDeepRateController?) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val controller = mController
            controller?.updateMargins()
        }
    }

}
