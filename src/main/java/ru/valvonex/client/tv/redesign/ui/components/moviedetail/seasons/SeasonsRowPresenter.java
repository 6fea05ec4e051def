/*
 * Hosts the season tab view inside a leanback row and keeps the row and its view in step. Each row
 * holder creates a SeasonsPresenter holder inside its own root view. Binding passes the row's
 * SeasonEpisodesData to the seasons presenter and hands the row a listener, through which the
 * row's owner can rebind, add episodes, update an action or report selection. Unbind, attach and
 * detach are forwarded to the seasons presenter.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;

public final class SeasonsRowPresenter extends RowPresenter {
    final SeasonsPresenter mSeasonsPresenter;

    @Override
    public RowPresenter.ViewHolder createRowViewHolder(final ViewGroup parent) {
        // Inflated without attaching; the seasons presenter then inflates its own layout into this
        // root.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_detail_root, parent, false);
        return new ViewHolder(root, mSeasonsPresenter);
    }

    public SeasonsRowPresenter(final SeasonsPresenter presenter) {
        // No header view and no selection effect are applied to this row.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
        mSeasonsPresenter = presenter;
    }

    @Override
    public void onBindRowViewHolder(final RowPresenter.ViewHolder vh, final Object item) {
        super.onBindRowViewHolder(vh, item);
        final SeasonsTabRow seasonsTabRow = (SeasonsTabRow) item;
        // After the seasons view is bound, this holder's listener is installed on the bound row,
        // so updates pushed through the row reach this view.
        mSeasonsPresenter.onBindViewHolder(((ViewHolder) vh).seasonsViewHolder, seasonsTabRow.mSeasonEpisodesData);
        ((SeasonsTabRow) ((ViewHolder) vh).getRow()).mListener = ((ViewHolder) vh).mRowListener;
    }

    @Override
    public void onUnbindRowViewHolder(final RowPresenter.ViewHolder vh) {
        mSeasonsPresenter.onUnbindViewHolder(((ViewHolder) vh).seasonsViewHolder);
        final SeasonsTabRow boundRow = (SeasonsTabRow) vh.getRow();
        // The listener is cleared only if it still belongs to this holder, so a row already bound
        // to another holder keeps that holder's listener.
        if (boundRow.mListener == ((ViewHolder) vh).mRowListener) {
            boundRow.mListener = null;
        }
        super.onUnbindRowViewHolder(vh);
    }

    @Override
    public void onRowViewAttachedToWindow(final RowPresenter.ViewHolder vh) {
        super.onRowViewAttachedToWindow(vh);
        mSeasonsPresenter.onViewAttachedToWindow(((ViewHolder) vh).seasonsViewHolder);
    }

    @Override
    public void onRowViewDetachedFromWindow(final RowPresenter.ViewHolder vh) {
        super.onRowViewDetachedFromWindow(vh);
        mSeasonsPresenter.onViewDetachedFromWindow(((ViewHolder) vh).seasonsViewHolder);
    }

    public final class ViewHolder extends RowPresenter.ViewHolder {
        final SeasonsTabRow.Listener mRowListener;
        final Presenter.ViewHolder seasonsViewHolder;

        public ViewHolder(final View root, final Presenter seasonsRootPresenter) {
            super(root);

            mRowListener = new SeasonsTabRowListener();
            // This row's root is passed as parent, so the seasons layout is attached into it and
            // both holders share that view.
            seasonsViewHolder = seasonsRootPresenter.onCreateViewHolder((ViewGroup) view);
        }

        public final class SeasonsTabRowListener implements SeasonsTabRow.Listener {
            @Override
            public void notifyItemsChanged(final SeasonsTabRow tabRow) {
                // Rebinds with the row's current data: with season pages already built the pager
                // is left as it is, while null data switches to the loading page.
                mSeasonsPresenter.onBindViewHolder(ViewHolder.this.seasonsViewHolder, tabRow.mSeasonEpisodesData);
            }

            @Override
            public void notifySeasonAdded(final LocalSeason season) {
                final SeasonsPresenter.SeasonsViewHolder holder = (SeasonsPresenter.SeasonsViewHolder) ViewHolder.this.seasonsViewHolder;
                if (holder.mAdapter != null) {
                    // Skipped while the loading page is shown. After the episodes are handed to
                    // the adapter, the selection is resent only if the page at mPosition has mId
                    // equal to season.mNumber; e.g. adding season 2 while the tab with id 2 is
                    // shown reports it again with its episodes.
                    holder.mAdapter.setVideos(season);
                    if (holder.mAdapter.getPages().get(holder.mPosition).mId == season.mNumber) {
                        holder.seasonSelected();
                    }
                }
            }

            @Override
            public void updateNotifyAction(final BaseAction action) {
                final SeasonsPresenter.SeasonsViewHolder holder = (SeasonsPresenter.SeasonsViewHolder) ViewHolder.this.seasonsViewHolder;
                if (holder.mAdapter != null) {
                    holder.mAdapter.updateNotifyAction(action);
                }
            }

            @Override
            public void seasonRowSelected() {
                final SeasonsPresenter.SeasonsViewHolder holder = (SeasonsPresenter.SeasonsViewHolder) ViewHolder.this.seasonsViewHolder;
                // seasonSelected itself checks for a missing adapter or an out-of-range position.
                holder.seasonSelected();
            }
        }
    }

}
