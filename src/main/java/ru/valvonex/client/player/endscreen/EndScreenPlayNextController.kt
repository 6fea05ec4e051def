/*
 * Sets up the play-next end screen on grid type 3. updateColumns picks the close-button margins
 * and the title text style by device format. It applies grid gravity to the scroll container and
 * the next button, then sets the grid type of the recommendation and button grids. The constructor
 * runs it once and wires the close button to onCloseClicked. mScrollContainer and
 * mBottomGradientView are public because BottomGradientScrollListener reads them to toggle the
 * bottom gradient as content scrolls.
 */
package ru.valvonex.client.player.endscreen

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitSimpleControlButton
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.utils.ViewUtils

class EndScreenPlayNextController(layout: ViewGroup, backgroundContainer: ViewGroup, backgroundImage: ImageView, endScreenListener: IEndScreenListener, stringResourceWrapper: StringResourceWrapper) : BaseEndScreenPlayNextController(layout, backgroundContainer, backgroundImage, endScreenListener, stringResourceWrapper) {

    //Views
    val mCloseButton = findView<UiKitSimpleControlButton>(ru.valvonex.client.R.id.common_action_bar_close_button)
    val mGridContainer = findView<UiKitGridLayout>(ru.valvonex.client.R.id.video_end_screen_grid_recommendations)
    /**
     * mScrollContainer and mBottomGradientView are read by BottomGradientScrollListener.
     */
    val mScrollContainer = findView<NestedScrollView>(ru.valvonex.client.R.id.video_end_screen_rate_and_playnext_container)
    val mButtonContainer = findView<UiKitGridLayout>(ru.valvonex.client.R.id.video_end_screen_buttons_container)
    val mBottomGradientView = findView<FrameLayout>(ru.valvonex.client.R.id.video_end_screen_bottom_gradient_view)

    init {
        updateColumns()
        // Looks the close button up again through mLayout. mLayout!! throws if the layout is null.
        mLayout!!.findViewById<UiKitSimpleControlButton>(ru.valvonex.client.R.id.common_action_bar_close_button).setOnClickListener { mEndScreenListener?.onCloseClicked() }
    }

    fun updateColumns() {
        val context = mCloseButton.context
        val gridType = 3

        val currentFormat = GridHelper.getGridDeviceFormat(gridType, context)
        when (currentFormat) {
            // Narrow layouts get one margin resource and the bigger fixed subtitle style. Every
            // other format gets the other margin resource and the small header style.
            GridDeviceFormat.NARROW -> {
                val closeButtonMargins  =  context.resources.getDimensionPixelSize(2131167291)
                ViewUtils.setMargins(mCloseButton, 0, closeButtonMargins, closeButtonMargins, 0)
                mTitle!!.setStyle(ru.valvonex.uikit.R.style.UiKitText_SubTitle_Accent_BigFixed)
            }
            else -> {
                val closeButtonMargins = context.resources.getDimensionPixelSize(2131167292)
                ViewUtils.setMargins(mCloseButton, 0, closeButtonMargins, closeButtonMargins, 0)
                mTitle!!.setStyle(ru.valvonex.uikit.R.style.UiKitText_MainHeaderSB_Accent_Small)
            }
        }
        // Gravity is applied before the grid types are set, and setGridType here always receives 3
        // regardless of the format branch taken.
        UiKitUtils.applyGridGravity(mScrollContainer)
        UiKitUtils.applyGridGravity(mButtonNext)
        mGridContainer.setGridType(gridType)
        mButtonContainer.setGridType(gridType)
    }
}
