package ru.valvonex.client.tv.ui.fragment.player

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.R

class PlayerFragmentWatchElseItemClickListener(private val fragment: PlayerFragment) : OnItemViewClickedListener {

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        val presenter = fragment.mPlayerViewPresenter!!
        val resources = fragment.resources
        // The index is taken from the adapter and used directly as an index into mWatchElseVideos,
        // so both lists must stay in the same order.
        val pos = fragment.mWatchElseAdapter!!.indexOf(item)
        val content = presenter.mWatchElseVideos[pos]

        if (presenter.isReady()) {
            presenter.mPlayerController?.onWatchElseClick(content,
                    pos + 1, resources.getString(R.string.player_similar_content))

            presenter.onContentClick(resources, content, false)
        }
    }
}
