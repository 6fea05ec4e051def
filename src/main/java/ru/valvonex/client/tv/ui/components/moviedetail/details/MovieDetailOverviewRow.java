package ru.valvonex.client.tv.ui.components.moviedetail.details;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;

public class MovieDetailOverviewRow extends Row {

    public Object mItem;

    /**
     * The bound row presenter's holder listens here, so changes to the row reach its views.
     */
    public Listener mListener;

    /**
     * The creators line shown under the description, set once the creators are known.
     */
    public String mActorsString;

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

    /**
     * Each change has a no-op default, so a listener handles only the ones it needs.
     */
    public interface Listener {
        default void onItemChanged(MovieDetailOverviewRow row) {
        }

        default void onTrailerAvailable() {
        }

        default void onActionsAdapterChanged(MovieDetailOverviewRow row) {
        }
    }
}
