package ru.valvonex.client.tv.ui.components.moviedetail.details;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.ui.components.presenter.fadingseries.FadingSeriesOverviewRowPresenter$onBindRowViewHolder$1;

public class MovieDetailOverviewRow extends Row {

    public Object mItem;

    public FadingSeriesOverviewRowPresenter$onBindRowViewHolder$1 mListener;

    /**
     * Field initializers run in textual order, so this selector must stay above mActionsAdapter,
     * which is built from it.
     */
    public final MovieDetailActionsPresenterSelector mDefaultActionPresenter = new MovieDetailActionsPresenterSelector();
    public ArrayObjectAdapter mActionsAdapter = new ArrayObjectAdapter(mDefaultActionPresenter);

    public MovieDetailOverviewRow(Object item) {
        // The row is created without a header.
        super(null);
        this.mItem = item;
    }

    public interface Listener {
    }
}
