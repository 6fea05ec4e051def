/*
 * Shows one poster per episode in a RecyclerView whose positions run across every page of episodes
 * the presenter holds, not only the current one. On each bind, the flat adapter position is split
 * into a page index and an index inside that page. The adapter then asks the presenter for each
 * part of the poster with that pair: text, upcoming overlay, lock, badge, progress and image. Each
 * holder gets one click listener when it is created, and that listener reads the holder's adapter
 * position and presenter at click time. Recycling drops the loaded bitmap and puts back the stub
 * poster.
 */
package ru.valvonex.client.media

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ItemOtherEpisodePlayerBinding
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.material.viewmodel.BindingViewHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.player.view.OtherEpisodesPresenter
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.NarrowGridHelper
import ru.valvonex.uikit.poster.UiKitUpcomingOverlay

class OtherEpisodesPlayerAdapter(presenter: OtherEpisodesPresenter) :
    BasePresentableAdapter<OtherEpisodesPresenter, ItemOtherEpisodePlayerBinding>(presenter) {
    override fun getLayoutId(): Int {
        return R.layout.item_other_episode_player
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses this one view type, so any recycled holder can be rebound to any
        // position.
        return RecyclerViewTypeImpl.PLAYER_EPISODE_ITEM.viewType
    }

    override fun getItemCount(): Int {
        // The count covers all pages, so adapter positions are global and must be mapped back to a
        // page in bind and click.
        return mPresenter.totalEpisodesCount
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemOtherEpisodePlayerBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The listener is attached once per holder rather than per bind; it keeps the holder and
        // resolves the position only when clicked, so it stays correct after the holder is
        // rebound.
        holder.LayoutBinding.root.setOnClickListener(ItemOnClickListener(holder))
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemOtherEpisodePlayerBinding>, position: Int) {
        // The click listener takes its presenter from the holder, so it has to be stored here on
        // every bind.
        holder.mPresenter = mPresenter
        val presenter = mPresenter
        val pageIndex = presenter.getPageIndex(position)
        var itemPosition = position
        // The counts of all earlier pages are subtracted. Example: pages of 10 and 8 episodes,
        // position 13 gives pageIndex 1, prevItemsCount 10, itemPosition 3. On page 0 the position
        // is used as is.
        if (pageIndex > 0) {
            var prevItemsCount = 0
            for (i in 0 until pageIndex) {
                prevItemsCount += presenter.getEpisodesCount(i)
            }
            itemPosition -= prevItemsCount
        }
        val binding = holder.LayoutBinding
        val poster = binding.poster
        val context = binding.root.context
        val isUpcomingEpisode = presenter.isUpcomingEpisode(pageIndex, itemPosition)
        poster.setHasUpcomingOverlay(isUpcomingEpisode)
        poster.setTitle(presenter.getOtherEpisodesTitle(pageIndex, itemPosition))
        // Upcoming episodes get an empty subtitle; their text comes from the upcoming title and
        // subtitle pair instead.
        poster.setSubtitle(if (isUpcomingEpisode) "" else presenter.getOtherEpisodesSubtitle(pageIndex, itemPosition))
        val upcomingTitleWithSubtitle = if (isUpcomingEpisode) presenter.getUpcomingTitleWithSubtitle(pageIndex, itemPosition) else null
        // For episodes that are not upcoming the pair is null, so both upcoming fields are set to
        // empty strings, which resets a reused view.
        poster.setUpcomingTitle(upcomingTitleWithSubtitle?.first?.toString() ?: "")
        poster.setUpcomingSubtitle(upcomingTitleWithSubtitle?.second?.toString() ?: "")
        if (upcomingTitleWithSubtitle != null) {
            // The overlay type is set only when there is upcoming text; otherwise it is left as it
            // was.
            poster.setUpcomingType(
                if (NarrowGridHelper.shouldUseWideResourcesForUneven(context))
                    UiKitUpcomingOverlay.Type.TYPE_WIDE
                else
                    UiKitUpcomingOverlay.Type.TYPE_NARROW
            )
        }
        poster.setIconStatus(if (presenter.isOtherEpisodeWatchNow(pageIndex, itemPosition)) R.drawable.ic_notifications_none else R.drawable.ic_notifications_active)
        // An upcoming episode is never shown locked, even if the presenter reports it as
        // unavailable.
        poster.setLocked(!isUpcomingEpisode && !presenter.isEpisodeAvailable(pageIndex, itemPosition))
        // The player badge's text and style fields are copied into a screen TextBadge; when there
        // is no badge, null is passed on to setAuxTextBadge.
        val textBadge = presenter.getTextBadge(pageIndex, itemPosition)?.let { playerBadge ->
            TextBadge().apply {
                text = playerBadge.text
                style = playerBadge.style
                styleName = playerBadge.styleName
            }
        }
        ImageViewBindings.setAuxTextBadge(poster, textBadge)
        poster.setProgress(presenter.getOtherEpisodeWatchProgress(pageIndex, itemPosition))

        // The image arrives through the callback into the poster's image view, which
        // onViewRecycled clears again.
        presenter.loadOtherEpisodesPoster(
            pageIndex,
            itemPosition,
            ApplyImageToViewCallback(poster.getImageView())
        )
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemOtherEpisodePlayerBinding>) {
        super.onViewRecycled(holder)
        val binding = holder.LayoutBinding
        // The old bitmap is released and the stub set before reuse, so a rebound row does not show
        // the previous episode's poster while its own loads.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView())
        binding.poster.getImageView().setImageResource(R.drawable.stub_poster)
    }

    class ItemOnClickListener(@JvmField val mHolder: BindingViewHolder<ItemOtherEpisodePlayerBinding>) : View.OnClickListener {
        override fun onClick(v: View) {
            // The global adapter position is turned into a page index plus an index within that page.
            val pageIndex = (mHolder.mPresenter as OtherEpisodesPresenter).getPageIndex(mHolder.adapterPosition)
            // Here the in-page index comes from the presenter's first index of the page, while
            // bind sums the counts of the earlier pages.
            val itemPosition = mHolder.adapterPosition - (mHolder.mPresenter as OtherEpisodesPresenter).getFirstEpisodeIndexInPage(pageIndex)
            (mHolder.mPresenter as OtherEpisodesPresenter).onEpisodeItemClick(ViewExtensions.res(mHolder.LayoutBinding), pageIndex, itemPosition)
        }
    }

    override fun toString(): String {
        // The presenter's currentBlock is printed under the label pageIndex.
        return super.toString() + " pageIndex=" + mPresenter.currentBlock + ";"
    }
}
