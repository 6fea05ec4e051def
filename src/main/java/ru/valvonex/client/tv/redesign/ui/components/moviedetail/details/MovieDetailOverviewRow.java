/*
 * Detail row model that holds the bound item and an adapter of actions, and forwards changes to a
 * single Listener. The setters for the item and the actions adapter store the value first and then
 * notify the listener. Informer text, trailer availability and second-action selection are only
 * forwarded, so with no listener set they are dropped. The row starts with no header, a null item
 * and an empty ArrayObjectAdapter that uses the actions presenter selector.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.details;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.redesign.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;

public class MovieDetailOverviewRow extends Row {
    public final PresenterSelector mDefaultActionPresenter;
    public ObjectAdapter mActionsAdapter;
    public Object mItem;
    /**
     * Public and settable at any time; only this one listener is notified, and null turns
     * notifications off.
     */
    public Listener mListener;

    public MovieDetailOverviewRow() {
        // This row has no header item.
        super(null);
        mDefaultActionPresenter = new MovieDetailActionsPresenterSelector();
        mActionsAdapter = new ArrayObjectAdapter(mDefaultActionPresenter);
        mItem = null;
    }

    public final void notifyActionsAdapterChanged() {
        if (mListener != null) {
            mListener.onActionsAdapterChanged(this);
        }
    }

    public final void selectSecondAction() {
        if (mListener != null) {
            mListener.selectSecondAction();
        }
    }

    /**
     * Keeps the item for the next bind and rebinds the description when a view is bound.
     */
    public final void setItem(final Object item) {
        mItem = item;
        if (mListener != null) {
            mListener.onItemChanged(this);
        }
    }

    /**
     * The adapter is stored even when there is no listener, so a listener attached later can read
     * it from the row.
     */
    public final void setActionsAdapter(final ObjectAdapter actionsAdapter) {
        mActionsAdapter = actionsAdapter;
        notifyActionsAdapterChanged();
    }

    public final void setTrailerAvailable(final boolean isAvailable) {
        if (mListener != null) {
            mListener.onTrailerAvailable(isAvailable);
        }
    }

    public final void onSetInformerText(final CharSequence text) {
        if (mListener != null) {
            mListener.onSetInformerText(text);
        }
    }

    public interface Listener {

        void onSetInformerText(final CharSequence text);

        void onActionsAdapterChanged(final MovieDetailOverviewRow row);

        void onItemChanged(final MovieDetailOverviewRow row);

        void selectSecondAction();

        void onTrailerAvailable(final boolean isVisible);
    }
}
