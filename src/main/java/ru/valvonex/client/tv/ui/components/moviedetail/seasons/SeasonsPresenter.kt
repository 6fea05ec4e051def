/*
 * Builds the seasons area of the movie detail screen: a tab layout over a view pager, with one
 * page per season. Binding takes one of three paths. A null item shows a single loading page.
 * Content that is a not-booked fake with no real seasons goes to the holder's future view through
 * bindFuture. Any other content rebuilds the pages, but only when no data is bound yet or the
 * number of seasons has changed. The selected tab comes either from the item's requested season or
 * from the position the holder remembers, and unbind clears the bound data so the next bind
 * rebuilds.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.Presenter

import ru.valvonex.client.R
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonData
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonEpisodesData
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ViewUtils

/**
 * Holder state (mSelectedTabPosition) survives rebinds, so a rebind can keep
 * the tab the user was on.
 */
open class SeasonsPresenter(@JvmField val mBaseOnItemViewClickedListener: BaseOnItemViewClickedListener<*>,
                       @JvmField val mOnActionClickedListener: ActionsItemBridgeAdapter.OnActionClickedListener,
                       @JvmField val mSeasonSelectedListener: MovieDetailFragment.SeasonSelectedListener) : Presenter() {
    /**
     * Every view holder receives the three listeners given to the constructor, and those listeners
     * are handed on to each page it builds.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.details_movie_seasons, parent, true)
        return SeasonsViewHolder(view, mBaseOnItemViewClickedListener, mOnActionClickedListener, mSeasonSelectedListener)
    }

    final override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
        val item = item as SeasonEpisodesData?
        val seasonsHolder = holder as SeasonsViewHolder
        // A null item means the seasons are still loading, so a single loading page is shown.
        // mSeasonEpisodesData is cleared so the next data bind rebuilds the pages.
        if (item == null) {
            seasonsHolder.mSeasonEpisodesData = null
            val loadingAdapter: UiKitPagerAdapter<BaseEpisodePage> = SeasonPageAdapter()
            val loadingPages = ArrayList<BaseEpisodePage>()
            loadingPages.add(LoadingPage(seasonsHolder.mContext, seasonsHolder.mItemViewClickedListener,
                    seasonsHolder.mActionClickedListener))
            loadingAdapter.mTabPages = loadingPages
            loadingAdapter.notifyDataSetChanged()
            seasonsHolder.mViewPager.setAdapter(loadingAdapter)
            return
        }
        val content = item.mIContent
        // Example: a fake, not-booked title whose seasonsCountWithoutFake is 0 shows the future
        // view. If the count is 1, it falls through to normal pages.
        if (content != null && content.isFakeNotBooked && content.seasonsCountWithoutFake == 0) {
            seasonsHolder.bindFuture(null)
            return
        }
        // The row listener reads mIsFuture to choose between the future notify button and the
        // per-season pages.
        seasonsHolder.mIsFuture = false
        val prevData = seasonsHolder.mSeasonEpisodesData
        val seasonsDataMap = item.mSeasonsDataMap
        // Example: with 3 seasons already bound, a new item with 3 seasons changes nothing, even
        // if their contents differ. A new item with 4 seasons rebuilds every page.
        if (prevData == null || prevData.mSeasonsDataMap.seasonsData.size != seasonsDataMap.seasonsData.size) {
            seasonsHolder.mSeasonEpisodesData = item
            val tabLayout = seasonsHolder.mTabLayout
            ViewUtils.setViewVisible(tabLayout, true)
            val viewPager = seasonsHolder.mViewPager
            ViewUtils.setViewVisible(viewPager, true)
            ViewUtils.setViewVisible(seasonsHolder.mNoEpisodesContainer, false)
            val adapter = SeasonPageAdapter()
            seasonsHolder.mAdapter = adapter
            val pages = ArrayList<BaseEpisodePage>()
            for (seasonData: SeasonData in seasonsDataMap.seasonsData) {
                // pages.size is read before the add, so the pages get positions 0, 1, 2 and so on,
                // in map order.
                pages.add(SeasonPage(seasonsHolder.mContext, seasonData, seasonsHolder.mItemViewClickedListener,
                        seasonsHolder.mActionClickedListener, pages.size))
            }
            adapter.mTabPages = pages
            adapter.notifyDataSetChanged()
            val tabPages = adapter.mTabPages
            val seasonToSelect = item.mSeasonToSelect
            // On first bind pick the requested season, otherwise keep the previously selected tab
            var selectedPosition = 0
            // Example: seasonToSelect 3 with page ids 1, 2, 3 selects position 2. If no page has
            // that id, position 0 is selected. A remembered position of 5 with only 3 pages falls
            // back to 0.
            if (seasonToSelect > 0 && seasonsHolder.mSelectedTabPosition == -1) {
                for (page in tabPages) {
                    if ((page as BaseEpisodePage).mId == seasonToSelect) {
                        selectedPosition = tabPages.indexOf(page)
                        break
                    }
                }
            } else if (seasonsHolder.mSelectedTabPosition != -1) {
                selectedPosition = if (seasonsHolder.mSelectedTabPosition < tabPages.size) seasonsHolder.mSelectedTabPosition else 0
            }
            // Storing the position here keeps it for later rebinds and for the row listener, which
            // reads it to find the selected page.
            seasonsHolder.mSelectedTabPosition = selectedPosition
            viewPager.setAdapter(adapter)
            tabLayout.setViewPager(viewPager)
            tabLayout.setSelectedPositionWithoutFocus(seasonsHolder.mSelectedTabPosition)
            // The tabs stay non-focusable, so key focus is handed to the page content below.
            tabLayout.setFocusable(false)
            // Focus is moved only for a tab after the first. A page offering the notify action
            // focuses its actions grid, and any other page focuses its episodes.
            if (seasonsHolder.mSelectedTabPosition > 0 && !CollectionUtils.isEmpty(adapter.mTabPages)) {
                val page = adapter.mTabPages[seasonsHolder.mSelectedTabPosition] as BaseEpisodePage
                if (CollectionUtils.any(page.getSeasonActions(), { a: BaseAction -> a.mType === DetailActionType.ACTION_NOTIFY })) {
                    page.mActionsGridView.requestFocus()
                } else {
                    page.mEpisodeGridView.requestFocus()
                }
            }
        }
    }

    /**
     * The holder keeps its selected tab for the next bind; the bound data is cleared so the pages
     * are rebuilt.
     */
    final override fun onUnbindViewHolder(holder: ViewHolder) {
        (holder as SeasonsViewHolder).mSeasonEpisodesData = null
    }
}
