/*
 * Builds and binds a single settings row whose plain control button picks a playback speed from
 * the fixed SpeedItem list. createRowViewHolder wraps one button in a padded FrameLayout.
 * onBindRowViewHolder fills the button from the row's model and, when speed is available, attaches
 * a PlayerSettingsKeyListener that steps the choice. innerPosition is mutable state shared with
 * that listener and holds the last bound or stepped position, so with several bound rows it
 * reflects whichever touched it last. Clicks are forwarded to the row's item click listener, with
 * the model as the item.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.R
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsSpeedRow
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class PlayerSpeedPresenter(
) : RowPresenter(){

    val speedItemValues = SpeedItem.values()
    /**
     * Index 1 (1.0x) is used when a model's selectedInnerSpeedPos is negative.
     */
    val defaultValueIndex = SpeedItem.SPEED_1_0.ordinal
    var innerPosition = 0

    init {
        // With no header presenter, rows render without a header.
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val container = FrameLayout(parent.context).apply {
            // A left padding of the parent's width minus the dimen places the button that many
            // pixels from the parent's right edge.
            setPadding(parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row_layout_start_padding), 0, 0, 0)
        }

        val buttonView = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_settings_speed_row_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Top and bottom share one 10dp value, converted to pixels for the button's density.
            val paddingTop = ViewUtils.pxFromDp(this, 10f)
            setPadding(ViewUtils.pxFromDp(this, 16f),
                paddingTop,
                ViewUtils.pxFromDp(this, 8f),
                paddingTop
            )

            // With clipping off, the button's content can draw outside its bounds and padding.
            clipChildren = false
            clipToPadding = false
        }

        container.addView(buttonView)
        return ViewHolder(container, buttonView)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        // Any other holder or item type is silently ignored.
        if (vh !is ViewHolder || item !is PlayerSettingsSpeedRow) return

        val button = vh.buttonView as UiKitPlainControlButton
        val data = item.model

        button.captionText = data.title
        button.iconName = data.iconName
        button.footnoteText = data.footnoteText
        if(data.available) {
            // The default is written into the model itself, so the key listener also starts from
            // 1.0x.
            if(data.selectedInnerSpeedPos<0) data.selectedInnerSpeedPos = defaultValueIndex
            // The superscript is set only at bind time, so D-pad steps update the choice caption
            // but not this text until the row is bound again.
            button.superscriptText = button.getResources().getString(speedItemValues[data.selectedInnerSpeedPos].titleRes)
            innerPosition = data.selectedInnerSpeedPos
            setChoiceBlock(button, innerPosition)
            button.moreCaptionText = ""
            button.setOnKeyListener(
                PlayerSettingsKeyListener(
                    this,
                    data,
                    button,
                    0
                )
            )
        } else {
            // Unavailable rows get no stepping, yet left and right are still consumed so focus
            // stays put.
            button.setOnKeyListener(PlayerSettingsKeyFilter(0))
        }

        button.setOnFocusChangeListener{_, focused ->
        }

        button.setOnClickListener{
            // Focus moves to the row container before the click is reported.
            vh.view.requestFocus()
            vh.onItemViewClickedListener?.onItemClicked(null, data, vh, item)
        }
    }

    fun setChoiceBlock(button: UiKitPlainControlButton, innerPos: Int){
        button.choiceCaptionText = button.getResources().getString(speedItemValues[innerPos].titleRes)
        // An arrow is enabled only where a further step exists, so at index 0 the left arrow is
        // off and at index 4 (2.0x) the right one is off.
        button.setChoiceRightIconEnabled(innerPos < (speedItemValues.size - 1))
        button.setChoiceLeftIconEnabled(innerPos > 0)
    }

    /**
     * Declaration order is the stepping order and the index stored in models, so reordering
     * entries shifts saved positions and defaultValueIndex.
     */
    enum class SpeedItem(
        @StringRes var titleRes:Int,
        var speedValue: Float
    ){
        SPEED_0_5(R.string.speed_items_0_5, 0.5f),
        SPEED_1_0(R.string.speed_items_1_0, 1.0f),
        SPEED_1_25(R.string.speed_items_1_25, 1.25f),
        SPEED_1_5(R.string.speed_items_1_5, 1.5f),
        SPEED_2_0(R.string.speed_items_2_0, 2.0f)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(container: View, val buttonView: View) : RowPresenter.ViewHolder(container)

    companion object {
        /**
         * The settings rows' plain control buttons have no choices, so left and right stay on the
         * button.
         */
        @JvmField
        val controlButtonOnKeyListener: View.OnKeyListener = PlayerSettingsKeyFilter(0)
    }
}
