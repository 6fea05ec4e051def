/*
 * Routes clicks, season changes and row events from the movie card's widgets to the fragment's
 * presenter, with the constructor id choosing the branch. Id 0 handles clicks on the main rows and
 * dispatches on the clicked item's runtime type. Any other id handles only episode clicks. Action
 * clicks, rocket events and season changes reach the presenter the same way for every id. Each
 * call goes through the fragment's injected presenter, so events must not arrive before the
 * fragment's onAttach.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail

import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.IRowRocketAction
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.presentation.model.common.LocalPersonModel
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Video

class MovieDetailActionListener(fragment: MovieDetailFragment, id: Int) : MovieDetailFragment.SeasonSelectedListener, ActionsItemBridgeAdapter.OnActionClickedListener, BaseOnItemViewClickedListener<Any>, IRowRocketAction {
    private val fragment: MovieDetailFragment
    private val classId: Int
    /**
     * Both branches forward the action and its type unchanged, so the id does not affect action
     * clicks.
     */
    override fun onActionClicked(action: BaseAction, type: Int) {
        when (classId) {
            0 -> {
                fragment.mPresenter.onActionClicked(action, type)
            }
            else -> {
                fragment.mPresenter.onActionClicked(action, type)
            }
        }
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                               rowViewHolder: RowPresenter.ViewHolder?, row: Any?
    ) {
        when (classId) {
            0 -> {
                // The row holder is dereferenced with !!, so a null holder throws. The rocket
                // click is reported before the item is dispatched, and only when the row view is a
                // ListRowView, in which case row is cast to ListRow.
                val rowView = rowViewHolder!!.view
                if (rowView is ListRowView) {
                    val gridView = rowView.gridView
                    fragment.mRowsRocketHelper.rocketClick(gridView, row as ListRow, item, false)
                }
                // Types are checked in this order and the first match wins; an item of any other
                // type gets only the rocket click.
                if (item is Video) {
                    fragment.mPresenter.onVideoClicked(item)
                } else if (item is LocalContent) {
                    fragment.mPresenter.onWatchMoreClick(item)
                } else if (item is LocalAdditionalInfo) {
                    val additionalDataInfo = item.mAdditionalDataInfo
                    // A paid item that is not yet purchased leads to the purchase prompt; a free
                    // or purchased one opens its data by id.
                    if (additionalDataInfo.is_paid && !item.mIsPurchased) {
                        fragment.mPresenter.onAdditionalPaidActionClicked()
                    } else {
                        fragment.mPresenter.onAdditionalDataClicked(additionalDataInfo.additional_data_id)
                    }
                } else if (item is LocalPersonModel) {
                    fragment.mPresenter.onPersonClicked(item)
                } else if (item is CollectionInfo) {
                    fragment.mPresenter.onCollectionClicked(item)
                } else if (item is LocalActionModel) {
                    fragment.mPresenter.onAdditionalPaidActionClicked()
                }
            }
            else -> {
                if (item is LocalEpisode) {
                    // The index is one-based: a grid selected position of 2 is passed as 3. It
                    // stays 0 when the holder is not a ListRowPresenter holder or has no grid.
                    var selectedIndex = 0
                    if (rowViewHolder is ListRowPresenter.ViewHolder) {
                        val gridView = rowViewHolder.gridView
                        if (gridView != null) {
                            selectedIndex = gridView.selectedPosition + 1
                        }
                    }
                    fragment.mPresenter.onLocalEpisodeClicked(item, selectedIndex)
                }
            }
        }
    }

    override fun onRocketAction(event: RowRocketEvent?) {
        fragment.mPresenter.rocketAction(event!!)
    }

    override fun onSeasonSelected(selectedSeason: SeasonInfo?) {
        val rowFragment = fragment.rowsSupportFragment
        // The season is applied only while row 1 is selected, the index where the fragment inserts
        // its seasons tab row; without a rows fragment the change is dropped.
        if (rowFragment != null && rowFragment.getSelectedPosition() == 1) {
            fragment.mPresenter.setSelectedSeason(selectedSeason)
            fragment.mPresenter.seasonImpression()
        }
    }

    init {
        this.fragment = fragment
        classId = id
    }
}
