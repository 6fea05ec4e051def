/*
 * Hosts SeasonsPresenter inside a Leanback row. Each row view holder creates one nested seasons
 * holder and forwards bind, unbind, attach and detach to it. On bind, the SeasonsTabRow gets the
 * holder's SeasonsTabRowListener. The row then uses it to push changes: full rebinds, season
 * selection, notify-action updates, newly loaded season contents and focus requests. These
 * callbacks cast the nested holder to SeasonsViewHolder and branch on mIsFuture, which
 * SeasonsPresenter sets during bind. One branch updates the single notify button of the future
 * view, the other updates the per-season pages held in mAdapter.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.R
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.models.content.Video
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ViewUtils

open class SeasonsRowPresenter(
        @JvmField val mSeasonsPresenter: SeasonsPresenter
) : RowPresenter() {

    public final override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.tv_details_movie_overview_row_view, parent, false), mSeasonsPresenter)
    }

    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    public final override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        // The item must be a SeasonsTabRow. Its mSeasonEpisodesData may be null, which the seasons
        // presenter shows as a loading page.
        val row = item as SeasonsTabRow
        val vh = holder as ViewHolder
        val seasonsData = row.mSeasonEpisodesData
        mSeasonsPresenter.onBindViewHolder(vh.mSeasonsViewHolder, seasonsData)
        val seasonsTabRow = vh.row as SeasonsTabRow
        // From here on, row changes reach the nested holder through this listener, not through a
        // full row rebind.
        seasonsTabRow.mListener = vh.mRowListener
    }

    public final override fun onRowViewAttachedToWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewAttachedToWindow(vh)
        val ddvh = (vh as ViewHolder).mSeasonsViewHolder
        mSeasonsPresenter.onViewAttachedToWindow(ddvh)
    }

    public final override fun onRowViewDetachedFromWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewDetachedFromWindow(vh)
        val ddvh = (vh as ViewHolder).mSeasonsViewHolder
        mSeasonsPresenter.onViewDetachedFromWindow(ddvh)
    }

    public final override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        val vh = holder as ViewHolder
        // The listener is detached first, and only if the row still holds this holder's listener.
        // The nested unbind then clears the bound data, and super runs last.
        val seasonsTabRow = vh.row as? SeasonsTabRow
        if (seasonsTabRow != null && seasonsTabRow.mListener === vh.mRowListener) {
            seasonsTabRow.mListener = null
        }
        mSeasonsPresenter.onUnbindViewHolder(vh.mSeasonsViewHolder)
        super.onUnbindRowViewHolder(vh)
    }

    open inner class ViewHolder(rootView: View, detailsPresenter: Presenter) : RowPresenter.ViewHolder(rootView) {
        @JvmField
        val mSeasonsViewHolder: Presenter.ViewHolder = detailsPresenter.onCreateViewHolder(view as ViewGroup)
        @JvmField
        val mRowListener = SeasonsTabRowListener()

        open inner class SeasonsTabRowListener : SeasonsTabRow.Listener {
            final override fun notifyItemsChanged(row: SeasonsTabRow) {
                // There is no unbind first, so the previous data stays set: pages are rebuilt only
                // if the season count changed or this is a first or loading bind.
                mSeasonsPresenter.onBindViewHolder(mSeasonsViewHolder, row.mSeasonEpisodesData)
            }

            final override fun seasonRowSelected() {
                (mSeasonsViewHolder as SeasonsViewHolder).onSeasonSelected()
            }

            final override fun updateNotifyAction(action: BaseAction) {
                val seasonsViewHolder = mSeasonsViewHolder as SeasonsViewHolder
                // In the future view, the action is kept in mRowAction and also shown on the
                // notify button's title and icon.
                if (seasonsViewHolder.mIsFuture) {
                    seasonsViewHolder.mRowAction = action
                    val notifyButton = seasonsViewHolder.mNotifyButton
                    notifyButton.setTitle(action.mTitle)
                    notifyButton.setIcon(action.mIconRes)
                } else {
                    val adapter = seasonsViewHolder.mAdapter
                    if (adapter != null) {
                        for (tabPage in adapter.mTabPages) {
                            val page = tabPage as BaseEpisodePage
                            ViewUtils.setViewVisible(page.mButtonsContainer, true)
                            val actions = page.mActions
                            val actionsAdapter = page.mActionsAdapter
                            // Example: if a page shows actions of types X and Y and the update has
                            // type Y, only index 1 is replaced. An update whose type is absent
                            // from a non-null list is not added to that page.
                            if (actions != null) {
                                // Swap in the updated action wherever one of the same type is shown
                                for (i in actions.indices) {
                                    if ((actions[i] as BaseAction).mType == action.mType) {
                                        actionsAdapter.replace(i, action)
                                    }
                                }
                                // Skips the branch below, which builds an action list containing
                                // just this action for pages that had none.
                                continue
                            }
                            val newActions = ArrayList<BaseAction>()
                            page.mActions = newActions
                            newActions.add(action)
                            actionsAdapter.add(action)
                            ViewUtils.setViewVisible(page.mButtonsContainer, true)
                        }
                    }
                }
            }

            final override fun notifySeasonAdded(season: LocalSeason) {
                val seasonsViewHolder = mSeasonsViewHolder as SeasonsViewHolder
                if (!seasonsViewHolder.mIsFuture) {
                    val adapter = seasonsViewHolder.mAdapter
                    if (adapter != null) {
                        var page: BaseEpisodePage? = null
                        for (tabPage in adapter.mTabPages) {
                            // Pages are matched by mId against the season number, the same id the
                            // presenter uses to pick the initially selected tab.
                            if ((tabPage as BaseEpisodePage).mId == season.mNumber) {
                                page = tabPage
                                break
                            }
                        }
                        if (page != null) {
                            if (page is SeasonPage) {
                                page.mSeason.mLocalSeason = season
                            }
                            // Episodes and actions change only when the season has videos. The
                            // mapping is told whether any video is fake, and the diff callback
                            // lets the adapter update only the changed items.
                            if (!CollectionUtils.isEmpty(season.mVideos)) {
                                val hasSubscription = season.mHasSubscription
                                val videos = season.mVideos
                                val any = CollectionUtils.any(videos, { video: Video -> video.isFake })
                                val episodes = BaseEpisodePage.mapVideosToLocalEpisodes(videos, hasSubscription, any)
                                page.mEpisodesAdapter.setItems(episodes, RowUtils.DIFF_CALLBACK)
                                page.setActions(season.mActions)
                            }
                        }
                        // If the loaded season is on the selected tab, onSeasonSelected is posted
                        // to the tab layout. It then runs later on the UI thread, after this
                        // update has finished.
                        if ((adapter.mTabPages[seasonsViewHolder.mSelectedTabPosition] as BaseEpisodePage).mId
                                == season.mNumber) {
                            seasonsViewHolder.mTabLayout.post { seasonsViewHolder.onSeasonSelected() }
                        }
                    }
                } else {
                    // In the future view there are no pages, so the season is handed to bindFuture
                    // instead.
                    seasonsViewHolder.bindFuture(season)
                }
            }

            final override fun updatePageFocus() {
                val seasonsViewHolder = mSeasonsViewHolder as SeasonsViewHolder
                val adapter = seasonsViewHolder.mAdapter
                if (adapter != null) {
                    // The pager's current item indexes mTabPages. Focus follows the same notify-action
                    // rule as in the bind.
                    val pageItem = adapter.mTabPages[seasonsViewHolder.mViewPager.getCurrentItem()] as BaseEpisodePage
                    if (CollectionUtils.any(pageItem.getSeasonActions(), { a: BaseAction -> a.mType === DetailActionType.ACTION_NOTIFY })) {
                        pageItem.mActionsGridView.requestFocus()
                    } else {
                        pageItem.mEpisodeGridView.requestFocus()
                    }
                }
            }
        }
    }
}
