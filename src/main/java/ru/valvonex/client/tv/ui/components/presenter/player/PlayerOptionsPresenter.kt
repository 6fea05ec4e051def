/*
 * Builds a settings row with one control button that leads to further options. The button sits
 * inside a FrameLayout padded so it lines up at the parent's right edge. Each bind sets its
 * caption, accessibility description and icon from the row's model, and a click reports that model
 * to the row's click listener.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsOptionsRow
import ru.valvonex.uikit.UiKitPlainControlButton
import ru.valvonex.utils.ViewUtils

class PlayerOptionsPresenter : RowPresenter() {
    init {
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val container = FrameLayout(parent.context)
        container.apply {
            setPadding(
                parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row),
                0,
                0,
                0
            )
        }

        val buttonAll = UiKitPlainControlButton(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.player_quality),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val verticalPadding = ViewUtils.pxFromDp(this, 10f)
            setPadding(ViewUtils.pxFromDp(this, 16f), verticalPadding, ViewUtils.pxFromDp(this, 8f), verticalPadding)
            clipChildren = false
            clipToPadding = false

            // This key listener is installed once at creation; later binds replace only the click
            // listener.
            setOnKeyListener(PlayerSpeedPresenter.controlButtonOnKeyListener)
        }

        container.addView(buttonAll)
        return ViewHolder(container, buttonAll)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        if (vh !is ViewHolder || item !is PlayerSettingsOptionsRow) return

        val buttonView = vh.buttonView
        val options = item.model
        buttonView.apply {
            captionText = options.title
            // The title doubles as the content description, so accessibility services announce the
            // same text that is shown.
            contentDescription = options.title
            iconName = options.iconName
            // The click hands the options model to the row's click listener; the tag is set on
            // every click.
            setOnClickListener {
                vh.onItemViewClickedListener?.onItemClicked(null, options, vh, item)
                vh.view.tag = item
            }
        }
    }

    class ViewHolder(
        view: View,
        @JvmField val buttonView: UiKitPlainControlButton,
    ) : RowPresenter.ViewHolder(view) {
        companion object {
            private val DEFAULT_STYLE = UiKitPlainControlButton.DEFAULT_STYLE
        }
    }
}
