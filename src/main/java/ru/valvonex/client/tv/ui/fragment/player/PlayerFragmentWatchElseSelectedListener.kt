package ru.valvonex.client.tv.ui.fragment.player

import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

class PlayerFragmentWatchElseSelectedListener(private val fragment: PlayerFragment) : OnItemViewSelectedListener {
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Every selection change runs the impression task, including repeated selection of the
        // same item.
        fragment.mWatchElseSectionImpressionTask()
    }
}
