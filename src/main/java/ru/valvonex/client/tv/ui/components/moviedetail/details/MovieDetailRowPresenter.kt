/*
 * Presents a movie's overview row on a Leanback details screen by wrapping a
 * MovieDetailDescriptionPresenter. Each row view holder creates one nested description holder when
 * it is built, and forwards bind, unbind, attach and detach to that holder. On bind, the row
 * receives the holder's listener, so later row events (item changed, trailer available, actions
 * adapter changed) update the nested views directly. On unbind, the listener is removed only if
 * the row still holds this holder's own listener.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.R
import ru.valvonex.utils.ViewUtils

open class MovieDetailRowPresenter(
        @JvmField val mDetailsPresenter: MovieDetailDescriptionPresenter) : RowPresenter() {

    public final override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.tv_details_movie_overview_row_view,
                parent, false), mDetailsPresenter)
    }

    /**
     * Rows get no header presenter, and the selection effect is switched off.
     */
    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    public final override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        val row = item as MovieDetailOverviewRow?
        val vh = holder as ViewHolder?
        mDetailsPresenter.onBindViewHolder(vh!!.mDetailsDescriptionViewHolder, row)
        val overviewRow = vh.row as MovieDetailOverviewRow
        overviewRow.mListener = vh.mRowListener
        // Calling the listener directly wires the row's current actions adapter at bind time,
        // without waiting for the row to report a change.
        vh.mRowListener.onActionsAdapterChanged(overviewRow)
    }

    public final override fun onRowViewAttachedToWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewAttachedToWindow(vh)
        val ddvh = (vh as ViewHolder?)!!.mDetailsDescriptionViewHolder
        mDetailsPresenter.onViewAttachedToWindow(ddvh)
    }

    public final override fun onRowViewDetachedFromWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewDetachedFromWindow(vh)
        val ddvh = (vh as ViewHolder?)!!.mDetailsDescriptionViewHolder
        mDetailsPresenter.onViewDetachedFromWindow(ddvh)
    }

    public final override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        val vh = holder as ViewHolder
        mDetailsPresenter.onUnbindViewHolder(vh.mDetailsDescriptionViewHolder)
        // The identity check leaves the listener alone if the row has since been bound to a
        // different holder.
        val overviewRow = vh.row as MovieDetailOverviewRow?
        if (overviewRow != null && overviewRow.mListener === vh.mRowListener) {
            overviewRow.mListener = null
        }
        // Super runs last, after vh.row has been read to detach the listener.
        super.onUnbindRowViewHolder(vh)
    }

    open inner class ViewHolder(rootView: View, detailsPresenter: Presenter) : RowPresenter.ViewHolder(rootView) {
        @JvmField
        val mDetailsDescriptionViewHolder: Presenter.ViewHolder

        @JvmField
        val mRowListener = NewDetailsOverviewRowListener()

        init {
            // The description holder is created against this row's root view, once per row holder,
            // and is reused across binds.
            mDetailsDescriptionViewHolder = detailsPresenter.onCreateViewHolder(view as ViewGroup)
        }

        open inner class NewDetailsOverviewRowListener : MovieDetailOverviewRow.Listener {
            /**
             * Refreshes the description by unbinding and rebinding the same nested holder with the
             * changed row.
             */
            final override fun onItemChanged(row: MovieDetailOverviewRow) {
                if (mDetailsDescriptionViewHolder != null) {
                    mDetailsPresenter.onUnbindViewHolder(mDetailsDescriptionViewHolder)
                }
                mDetailsPresenter.onBindViewHolder(mDetailsDescriptionViewHolder, row)
            }

            /**
             * The cast requires the description presenter to produce DetailsViewHolder instances.
             */
            final override fun onTrailerAvailable() {
                ViewUtils.setViewVisible(
                        (mDetailsDescriptionViewHolder as MovieDetailDescriptionPresenter.DetailsViewHolder).mTrailerArrow,
                        true)
            }

            final override fun onActionsAdapterChanged(row: MovieDetailOverviewRow) {
                val actionsAdapter: ObjectAdapter = row.mActionsAdapter
                val detailsViewHolder = mDetailsDescriptionViewHolder as MovieDetailDescriptionPresenter.DetailsViewHolder
                // The bridge adapter is asserted non-null. It is re-pointed at the row's actions
                // adapter and then installed on the actions view.
                detailsViewHolder.mActionsItemBridgeAdapter!!.setAdapter(actionsAdapter)
                detailsViewHolder.mActions.setAdapter(detailsViewHolder.mActionsItemBridgeAdapter)
            }
        }
    }
}
