/*
 * Shows one item from the given presenter as a row of its own. createRowViewHolder wraps the item
 * view in a padded FrameLayout. Bind and unbind pass the row's model to the wrapped presenter, and
 * a click goes to the row holder's item-clicked listener.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.R

class PlayerSettingsRowPresenter(val mPresenter: Presenter) : RowPresenter() {

    init {
        setHeaderPresenter(null)
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        if (item is PlayerSettingsRow<*> && vh is PlayerSettingsRowPresenter.ViewHolder) {
            mPresenter.onBindViewHolder(vh.innerViewHolder, item.model)
            // The listener receives the inner holder, the model, the row holder and the row.
            vh.innerViewHolder.view.setOnClickListener {
                (vh as PlayerSettingsRowPresenter.ViewHolder).onItemViewClickedListener?.onItemClicked(
                    vh.innerViewHolder, item.model, vh, item
                )
            }
        }
    }

    public override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        if (vh is PlayerSettingsRowPresenter.ViewHolder) {
            mPresenter.onUnbindViewHolder((vh as PlayerSettingsRowPresenter.ViewHolder).innerViewHolder)
        }
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val presenterViewHolder = mPresenter.onCreateViewHolder(parent)
        val layout = FrameLayout(parent.context)
        val view = presenterViewHolder.view
        view.id = R.id.player_settings_view

        layout.apply {
            // A left padding of parent width minus the row dimension starts the item where group
            // rows align their focused item.
            setPadding(parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row), 0, 0, 0)
            clipChildren = false
            addView(view)
        }
        return PlayerSettingsRowPresenter.ViewHolder(layout, presenterViewHolder)
    }

    /**
     * Keeps the wrapped presenter's holder so that bind and unbind reach it.
     */
    class ViewHolder(view: View, val innerViewHolder: Presenter.ViewHolder) : RowPresenter.ViewHolder(view)
}
