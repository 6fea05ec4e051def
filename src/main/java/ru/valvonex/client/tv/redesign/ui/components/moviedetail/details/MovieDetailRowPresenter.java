/*
 * Renders the movie detail overview row by handing its inner view to a
 * MovieDetailDescriptionPresenter and wiring a per-view-holder listener into the row. On bind, the
 * description presenter binds the row's item, the row receives this holder's listener, and the row
 * is told its actions adapter changed. On unbind, the listener is cleared only if the row still
 * holds this holder's listener. Attach and detach events are forwarded to the description
 * presenter. Through the listener the row can rebind its item, attach its actions adapter, select
 * the second action, toggle the trailer arrow and show or hide informer text.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.details;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

/**
 * Row Presenter for render overview row inside MovieDetailOverviewRow
 */
public final class MovieDetailRowPresenter extends RowPresenter {

    /**
     * A single description presenter shared by every view holder; it creates each holder's inner
     * view holder and binds it to the row's item.
     */
    final MovieDetailDescriptionPresenter mDetailsPresenter;

    public MovieDetailRowPresenter(MovieDetailDescriptionPresenter detailsPresenter) {
        // With no header presenter the rows render without a header, and selecting them causes no
        // dimming effect.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
        this.mDetailsPresenter = detailsPresenter;
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup container) {
        // Inflated without attaching to the container; the ViewHolder constructor then casts this
        // root view to ViewGroup to create the description holder inside it.
        return new ViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.movie_detail_root, container, false), mDetailsPresenter);
    }

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);

        // The bound item must be a MovieDetailOverviewRow, or the cast throws ClassCastException.
        final MovieDetailOverviewRow row = (MovieDetailOverviewRow) item;
        final ViewHolder rowVh = (ViewHolder) vh;

        // super has already bound the row, so getRow below returns this same row. The listener is
        // assigned before the actions notification, so a notification routed through the row's
        // listener can reach this holder.
        mDetailsPresenter.onBindViewHolder(rowVh.mDetailsDescriptionViewHolder, row.mItem);
        ((MovieDetailOverviewRow)rowVh.getRow()).mListener = rowVh.mRowListener;

        ((MovieDetailOverviewRow)rowVh.getRow()).notifyActionsAdapterChanged();
    }

    @Override
    public final void onUnbindRowViewHolder(RowPresenter.ViewHolder vh) {
        final ViewHolder rowVh = (ViewHolder) vh;

        mDetailsPresenter.onUnbindViewHolder(rowVh.mDetailsDescriptionViewHolder);
        final MovieDetailOverviewRow row = (MovieDetailOverviewRow) rowVh.getRow();
        // The identity check keeps a listener that the row received from a different view holder
        // after a rebind.
        if (row != null && row.mListener == rowVh.mRowListener) {
            row.mListener = null;
        }
        // super runs last so that getRow above still returns the row being unbound.
        super.onUnbindRowViewHolder(rowVh);
    }

    @Override
    public final void onRowViewAttachedToWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewAttachedToWindow(vh);
        final ViewHolder rowVh = (ViewHolder) vh;
        mDetailsPresenter.onViewAttachedToWindow(rowVh.mDetailsDescriptionViewHolder);
    }

    @Override
    public final void onRowViewDetachedFromWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewDetachedFromWindow(vh);
        final ViewHolder rowVh = (ViewHolder) vh;
        mDetailsPresenter.onViewDetachedFromWindow(rowVh.mDetailsDescriptionViewHolder);
    }

    public final class ViewHolder extends RowPresenter.ViewHolder {
        final Presenter.ViewHolder mDetailsDescriptionViewHolder;
        /**
         * One listener per view holder, created with it; its identity is what
         * onUnbindRowViewHolder compares.
         */
        final MovieDetailOverviewRow.Listener mRowListener = new NewDetailsOverviewRowListener();

        public ViewHolder(View view, Presenter detailsPresenter) {
            super(view);
            // The description holder is created with the row view as its parent.
            mDetailsDescriptionViewHolder = detailsPresenter.onCreateViewHolder((ViewGroup)view);
        }

        public final class NewDetailsOverviewRowListener implements MovieDetailOverviewRow.Listener {
            @Override
            public void onItemChanged(MovieDetailOverviewRow moviedetailsOverviewRow) {
                // The description holder is unbound before it is bound to the row's current item.
                if (mDetailsDescriptionViewHolder != null) {
                    mDetailsPresenter.onUnbindViewHolder(mDetailsDescriptionViewHolder);
                }
                mDetailsPresenter.onBindViewHolder(mDetailsDescriptionViewHolder, moviedetailsOverviewRow.mItem);
            }

            @Override
            public void onActionsAdapterChanged(MovieDetailOverviewRow moviedetailsOverviewRow) {
                ActionsItemBridgeAdapter bridgeAdapter;
                // These casts require the description presenter to produce DetailsViewHolder
                // instances. The row's actions adapter is set on the bridge adapter, which is then
                // set on the actions grid again.
                bridgeAdapter =  ((MovieDetailDescriptionPresenter.DetailsViewHolder) mDetailsDescriptionViewHolder).mActionsItemBridgeAdapter;
                bridgeAdapter.setAdapter(moviedetailsOverviewRow.mActionsAdapter);
                ((MovieDetailDescriptionPresenter.DetailsViewHolder) mDetailsDescriptionViewHolder).mActions.setAdapter(((MovieDetailDescriptionPresenter.DetailsViewHolder) mDetailsDescriptionViewHolder).mActionsItemBridgeAdapter);
            }

            @Override
            public void selectSecondAction() {
                // Position 1 is the second action; nothing happens when the actions view is
                // missing.
                if (((MovieDetailDescriptionPresenter.DetailsViewHolder)mDetailsDescriptionViewHolder).mActions != null) {
                    ((MovieDetailDescriptionPresenter.DetailsViewHolder)mDetailsDescriptionViewHolder).mActions.setSelectedPosition(1);
                }
            }

            @Override
            public void onTrailerAvailable(boolean isAvailable) {

                ViewUtils.setViewVisible(((MovieDetailDescriptionPresenter.DetailsViewHolder) mDetailsDescriptionViewHolder).mTrailerArrow, isAvailable);
            }

            @Override
            public void onSetInformerText(CharSequence informerText) {
                final MovieDetailDescriptionPresenter.DetailsViewHolder holder =
                        (MovieDetailDescriptionPresenter.DetailsViewHolder) mDetailsDescriptionViewHolder;
                // Null or empty text hides the informer; otherwise it is shown with the new text.
                if (TextUtils.isEmpty(informerText)) {
                    ViewUtils.setViewVisible(holder.mInformer, false);
                } else {
                    ViewUtils.setViewVisible(holder.mInformer, true);
                    holder.mInformer.setText(informerText);
                }
            }
        }
    }
}
