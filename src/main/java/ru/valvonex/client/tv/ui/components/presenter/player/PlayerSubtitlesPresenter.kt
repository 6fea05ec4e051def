/*
 * Builds and binds a settings row for one subtitle option, shown as a checkable plain control
 * button. The button is created with a key filter that consumes left and right presses, and with
 * checked-icon mode on. Binding fills the caption, check state, comment, enabled state and
 * footnote from the row's model, and forwards clicks to the row's item click listener with that
 * model.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.R
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsSubtitlesRow
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class PlayerSubtitlesPresenter : RowPresenter() {
    init {
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val container = FrameLayout(parent.context).apply {
            // The row is placed near the parent's right edge as the speed rows are, and its width
            // reuses the speed row width dimen.
            setPadding(parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row_layout_start_padding), 0, 0, 0)
        }

        val buttonView = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_settings_speed_row_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setPadding(resources.getDimensionPixelSize(R.dimen.player_settings_subtitles_button_padding_start),
                resources.getDimensionPixelSize(R.dimen.player_settings_subtitles_button_padding_top),
                ViewUtils.pxFromDp(this, 8f),
                resources.getDimensionPixelSize(R.dimen.player_settings_subtitles_button_padding_bottom)
            )

            // The filter is set once at creation, since subtitle rows never step through choices.
            setOnKeyListener(PlayerSettingsKeyFilter(4))
            setCheckedIconMode(true)

            clipChildren = false
            clipToPadding = false
        }
        container.addView(buttonView)
        return ViewHolder(container, buttonView)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        if (vh !is ViewHolder || item !is PlayerSettingsSubtitlesRow) return

        val button = vh.buttonView as UiKitPlainControlButton
        // These !! assertions throw NullPointerException if the row model or its nested model is
        // null, while a null subtitleType only blanks the caption.
        val data = item.model!!
        button.captionText = data.model!!.subtitleType?.title ?: ""
        button.setChecked(data.isChecked)
        button.superscriptText = data.model!!.comment
        // A disabled button does not fire its click listener, so the row's click listener hears
        // only enabled rows.
        button.isEnabled = data.isEnabled
        button.footnoteText = data.footnote

        button.setOnClickListener{
            // Focus moves to the row container before the click is reported, and the row model,
            // not the row, is passed as the item.
            vh.view.requestFocus()
            vh.onItemViewClickedListener?.onItemClicked(null, data, vh, item)
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(container: View, val buttonView: View) : RowPresenter.ViewHolder(container)
}
