/*
 * Runs the success step of the player's end screen, shown with an icon, a title and a subtitle,
 * and passes close-button presses to the listener given to the base controller. The views are
 * looked up once as properties. init then lays them out for the current grid format through
 * updateColumns and wires the close button. updateColumns can be called again to restyle the same
 * views; it only sets margins, text styles, the icon image and the grid type, never any text.
 */
package ru.valvonex.client.player.endscreen

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitSimpleControlButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.utils.ViewUtils

class EndScreenSuccessController(
    layout: ViewGroup,
    endScreenListener: IEndScreenListener
) : BaseEndScreenSuccessController(
    layout,
    endScreenListener
) {

    private val mCloseButton: UiKitSimpleControlButton = findView<UiKitSimpleControlButton>(R.id.close_button)

    private val mGridContainer: UiKitGridLayout = findView<UiKitGridLayout>(R.id.grid_container)
    private val mMainLayout: LinearLayout = findView<LinearLayout>(R.id.main_container)
    private val mIcon: ImageView = findView<ImageView>(R.id.rating_icon)

    private val mSuccessTitle: UiKitTextView = findView<UiKitTextView>(R.id.success_title)
    private val mSuccessSubtitle: UiKitTextView = findView<UiKitTextView>(R.id.success_subtitle)

    /**
     * Property initializers run before this block, so updateColumns sees every view it touches.
     */
    init {
        updateColumns()
        (mLayout!!.findViewById<View>(R.id.close_button) as UiKitSimpleControlButton).setOnClickListener {
            if (mEndScreenListener != null) {
                mEndScreenListener!!.onCloseClicked()
            }
        }
    }


    /**
     * Narrow grids get the 64 dimension for the close-button margins, larger type and the 152
     * bottom margin under the icon. All other formats get the 48 and 176 dimensions and smaller
     * type.
     */
    fun updateColumns() {
        val columns = 3
        val context = mCloseButton.context
        when (GridHelper.getGridDeviceFormat(columns, context)) {
            GridDeviceFormat.NARROW -> {
                val margin = context.resources.getDimensionPixelSize(R.dimen.grid_margin_64)
                ViewUtils.setMargins(mCloseButton, 0, margin, margin, 0)
                mSuccessTitle.style =
                    R.style.UiKit_TypeStyle_HeadingH2_Bold
                mSuccessSubtitle.style =
                    R.style.UiKit_TypeStyle_TextLarge_Regular
                (mIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.grid_margin_152)
                    mIcon.layoutParams = it
                }
            }

            else -> {
                val margin48 = context.resources.getDimensionPixelSize(R.dimen.grid_margin_48)
                ViewUtils.setMargins(mCloseButton, 0, margin48, margin48, 0)
                mSuccessTitle.style = R.style.UiKit_TypeStyle_HeadingH3_Regular
                mSuccessSubtitle.style =
                    R.style.UiKit_TypeStyle_TextNormal_Regular
                (mIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.grid_margin_176)
                    mIcon.layoutParams = it
                }
            }
        }
        // The icon image, the grid gravity and the grid type are set on every call, whatever the
        // format.
        mIcon.setImageResource(R.drawable.success_end_screen)
        UiKitUtils.applyGridGravity(mMainLayout)
        mGridContainer.gridType = columns
    }
}
