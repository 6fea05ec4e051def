/*
 * Binds a PlayerSeasonsRow into a tab layout over a view pager of episode pages. Each bind builds
 * a new PlayerEpisodesPagerAdapter from the row's content and subscription flag, registers a
 * listener on the shared OtherEpisodesPresenter that refills the adapter and moves the pager, and
 * replaces the pager's page change listener. Tabs follow the pager, which starts at the
 * OtherEpisodesPresenter's current block. Episode callbacks are forwarded to
 * mOnPlayerEpisodesListener, with selection reports filtered by current page and by change in the
 * visible list.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowPresenter
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList
import java.util.Arrays
import ru.valvonex.client.R
import ru.valvonex.client.player.OnPlayerEpisodesListener
import ru.valvonex.client.player.PlayerEpisodesPagerAdapter
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.player.view.OtherEpisodesPresenter
import ru.valvonex.uikit.tabs.UiKitTabLayout
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.CollectionUtils

class PlayerSeasonsRowPresenter(headerPresenter: RowHeaderPresenter?,
                                private val mOtherEpisodesPresenter: OtherEpisodesPresenter,
                                private val mEpisodesPresenter: ClassPresenterSelector,
                                private val mColumnsCountHelper: ColumnsCountHelper
) : RowPresenter() {
    /**
     * Last list of visible positions reported for the shown page; shared by every row this
     * presenter binds and used to drop repeated selection reports.
     */
    var mLastVisibleVideos: ArrayList<*>? = null

    var mOnPlayerEpisodesListener: OnPlayerEpisodesListener? = null

    init {
        // A null value leaves the row without a header presenter.
        this.headerPresenter = headerPresenter
    }

    override fun createRowViewHolder(parent: ViewGroup?): RowPresenter.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_player_seasons_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)

        holder as ViewHolder
        if (item is PlayerSeasonsRow) {
            val resources = holder.view.resources
            val row = item as PlayerSeasonsRow
            val hasActiveSubscription = row.hasActiveSubscription
            val episodesAdapter = PlayerEpisodesPagerAdapter(resources, mOtherEpisodesPresenter, mEpisodesPresenter, hasActiveSubscription, row.content, mColumnsCountHelper)
            episodesAdapter.mOnPlayerEpisodesListener = object : OnPlayerEpisodesListener {
                override fun onEpisodeClicked(episode: LocalEpisode?, positionInListRow: Int, positionInSeason: Int) {
                    mOnPlayerEpisodesListener?.onEpisodeClicked(episode, positionInListRow, positionInSeason)
                }

                override fun onEpisodesSelected(episode: Video, positions: ArrayList<*>?, position: Int, seasonNumber: Int) {
                    val pagerHolder = holder as ViewHolder
                    // Only the page currently shown reports selection, and only when its positions
                    // differ from the last reported list; the list is stored even when unchanged.
                    if (pagerHolder.mViewPager.currentItem == position) {
                        if (CollectionUtils.isTwoListsEquals(positions, mLastVisibleVideos).not()) {
                            mOnPlayerEpisodesListener?.onEpisodesSelected(episode, positions, position, seasonNumber)
                        }
                        mLastVisibleVideos = positions
                    }
                }
            }
            episodesAdapter.mCanForceUpdate = true

            val listener = OtherEpisodesPresenter.OtherEpisodesListener { blocks, currentBlock ->
                episodesAdapter.setItemsList(Arrays.asList(*blocks), currentBlock)
                holder.mViewPager.currentItem = currentBlock
            }
            // Set on the shared OtherEpisodesPresenter on every bind; when blocks arrive the
            // adapter gets the new list and the pager jumps to currentBlock.
            mOtherEpisodesPresenter.setOtherEpisodesListener(listener)
            val mPlayerEpisodesPager = holder.mViewPager
            mPlayerEpisodesPager.setAdapter(episodesAdapter)
            // The listener from an earlier bind of this holder is removed first, so page changes
            // are not handled more than once.
            holder.mPageChangeListener?.let { mPlayerEpisodesPager.removeOnPageChangeListener(it) }
            val pageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(newPosition: Int) {
                    val pagerHolder = holder as ViewHolder
                    // Finds the page view tagged with the new position; only a ListRowView page is
                    // told its item is selected.
                    val item = pagerHolder.mViewPager.findViewWithTag<View>(newPosition)
                    if (item is ListRowView) {
                        PlayerEpisodesPagerAdapter.notifyItemSelected(item)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            holder.mPageChangeListener = pageChangeListener
            mPlayerEpisodesPager.addOnPageChangeListener(pageChangeListener)

            val mSeasonsTabsLayout = holder.mTabLayout
            mSeasonsTabsLayout.setFocusOnSelectedTab(true)
            mSeasonsTabsLayout.setNeedChangeTabOnFocus(true)
            mSeasonsTabsLayout.setViewPager(mPlayerEpisodesPager)
            // Tabs are attached to the pager before it is moved to the current block.
            mPlayerEpisodesPager.currentItem = mOtherEpisodesPresenter.currentBlock
        }
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val mTabLayout = view.findViewById<UiKitTabLayout>(R.id.playerSeasonTabsLayout)
        val mViewPager = view.findViewById<UiKitViewPager>(R.id.playerEpisodesViewPager)
        /**
         * Kept so the next bind can remove this listener before adding a new one.
         */
        var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    }
}
