/*
 * Builds a heading row for the player settings list: a non-focusable text view inside a
 * FrameLayout padded toward the parent's right edge, whose text and padding come from the bound
 * PlayerSettingsTitleRow.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.tv.presentation.model.player.PlayerSettingsTitleRow
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class PlayerSettingsTitlePresenter : RowPresenter() {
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

        val titleView = UiKitTextView(parent.context, R.style.player_settings_title_title_view).apply {
            // The heading is neither focusable nor clickable, so D-pad focus cannot land on it and
            // stays on the rows around it.
            isFocusable = false
            setClickable(false)
            setTextColor(
                ContextCompat.getColor(
                    context, R.color.player_settings_title
                )
            )
        }

        container.addView(titleView)
        return ViewHolder(container, titleView)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        if (vh !is ViewHolder || item !is PlayerSettingsTitleRow) return

        val titleView = vh.title
        val model = item
        titleView.apply {
            text = model.title
            // Padding is set on each bind because it depends on the row: 16dp left, 8dp bottom,
            // and a top of 24dp when useLargeTopPadding is set, otherwise 8dp.
            setPadding(
                ViewUtils.pxFromDp(titleView.resources, 16F),
                ViewUtils.pxFromDp(titleView.resources, if (model.useLargeTopPadding) 24F else 8F),
                0,
                ViewUtils.pxFromDp(titleView.resources, 8F)
            )
        }
    }

    class ViewHolder(
        view: View,
        @JvmField val title: UiKitTextView
    ) : RowPresenter.ViewHolder(view)
}
