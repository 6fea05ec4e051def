/*
 * Builds a settings row for a toggle option: one control button inside a right-aligned
 * FrameLayout. On each bind, the button's caption, icon, footnote and visible switcher are filled
 * from the row's model. A click reports the model to the row's click listener and stores the row
 * in the container's tag.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsMarathonModeRow
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.uikit.UiKitSwitcher
import ru.valvonex.utils.ViewUtils

class PlayerMarathonModePresenter : RowPresenter() {
    init {
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val container = FrameLayout(parent.context)
        container.apply {
            setPadding(
                parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row),
                0, 0, 0
            )
        }
        // Size and padding match the localization and options buttons: player_quality wide, 16dp
        // left, 8dp right, and 10dp top and bottom.
        val button = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_quality),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val verticalPadding = ViewUtils.pxFromDp(this, 10f)
            setPadding(ViewUtils.pxFromDp(this, 16f), verticalPadding, ViewUtils.pxFromDp(this, 8f), verticalPadding)
            clipChildren = false
            clipToPadding = false

            setOnKeyListener(PlayerSpeedPresenter.controlButtonOnKeyListener)
        }
        container.addView(button)
        return ViewHolder(container, button)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        // Any other holder or item type is ignored, and the view keeps whatever it showed before.
        if (vh !is ViewHolder || item !is PlayerSettingsMarathonModeRow) return

        val button = vh.buttonView as UiKitPlainControlButton
        val model = item.model
        button.apply {
            captionText = model.title
            iconName = model.iconName
            footnoteText = model.subtitle

            val newValue = model.isChecked
            val switcher: UiKitSwitcher = this.switcher
            // The switcher is made visible on every bind and gets its checked state from the
            // model, so a recycled button shows this row's value.
            ViewUtils.setViewVisible(switcher, true)
            switcher.isChecked = newValue
            // The click hands the model to the row's click listener.
            setOnClickListener {
                vh.onItemViewClickedListener?.onItemClicked(null, model, vh, item)
                vh.view.tag = item
            }
        }
    }

    class ViewHolder(
        view: View,
        @JvmField val buttonView: View
    ) : RowPresenter.ViewHolder(view)
}
