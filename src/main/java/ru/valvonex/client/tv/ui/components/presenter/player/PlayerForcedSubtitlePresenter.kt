/*
 * Shows a read-only player settings row with a title and a subtitle from a
 * PlayerSettingsForcedSubtitleRow, inflated from item_player_forced_subtitle and pushed toward the
 * parent's right edge.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.R
import ru.valvonex.client.tv.presentation.model.player.PlayerSettingsForcedSubtitleRow
import ru.valvonex.uikit.UiKitTextView

class PlayerForcedSubtitlePresenter : RowPresenter() {
    init {
        headerPresenter = null
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_player_forced_subtitle, parent, false)

        // The left padding is the parent's width minus player_settings_row, so the content fills
        // only the rightmost strip. With a 1920px parent and a 600px dimension, the padding is
        // 1320px. The width is read when the holder is created.
        view.setPadding(
            parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row),
            0, 0, 0
        )
        return ViewHolder(view)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        if (vh is ViewHolder && item is PlayerSettingsForcedSubtitleRow) {
            vh.title.text = item.title
            vh.subtitle.text = item.subtitle
        }
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {

        @JvmField
        val title: UiKitTextView = view.findViewById(R.id.title)

        @JvmField
        val subtitle: UiKitTextView = view.findViewById(R.id.subtitle)
    }
}
