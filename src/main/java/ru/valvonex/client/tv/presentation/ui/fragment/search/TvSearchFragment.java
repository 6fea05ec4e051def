/*
 * Leanback search screen for TV. Typed or spoken queries go to the injected SearchPresenter, which
 * answers through setContent, and the fragment shows the results as one row of posters in the
 * injected rows adapter exposed by getResultsAdapter. Before any query, onViewCreated asks the
 * presenter for popular content. Voice input uses the built-in recognizer when recording audio is
 * permitted and a recognizer is available; otherwise it uses an external recognizer activity. A
 * main-thread handler delays moving focus to the results grid after a submit or keyboard
 * dismissal. The presenter is bound in onCreate, disposed in onStop and unbound in onDetach.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.search;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechRecognitionCallback;
import androidx.fragment.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.search.DaggerSearchComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter;
import ru.valvonex.client.tv.presentation.presenter.search.SearchView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

public final class TvSearchFragment extends SearchSupportFragment
        implements
        SearchSupportFragment.SearchResultProvider,
        OnItemViewClickedListener,
        SearchView {

    public static Fragment newInstance() {
        return new TvSearchFragment();
    }

    /**
     * setContent replaces everything in this adapter with a single ListRow each time.
     */
    @Inject
    public ArrayObjectAdapter mRowsAdapter;

    @Inject
    public SearchPresenter mSearchPresenter;

    /**
     * One handler serves every delayed focus move; removeCallbacksAndMessages(null) drops all
     * pending ones before a new one is posted.
     */
    final Handler mSearchHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Both injected fields are filled, and the presenter bound to this view, before anything
        // below uses them.
        DaggerSearchComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);

        mSearchPresenter.bind(this);

        super.onCreate(savedInstanceState);

        // The listener is forwarded to the rows fragment if it already exists; setting the same
        // provider again does nothing.
        setOnItemViewClickedListener(this);
        setSearchResultProvider(this);

        // The activity serves as the Context for the permission check; it is non-null while the
        // fragment is attached, which holds during onCreate.
        final Context activity = getActivity();
        final boolean recAudAllowed = activity.getPackageManager().checkPermission(
                Manifest.permission.RECORD_AUDIO, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Без разрешения или встроенного распознавателя речь распознаётся через внешнюю активити
        if (!recAudAllowed || !SpeechRecognizer.isRecognitionAvailable(getContext())) {
            // Voice input falls back to the system recognizer activity. Its result arrives in
            // onActivityResult under request code 16.
            // Setting a callback drops the built-in recognizer, because the external activity is
            // used instead. The intent is free-form with partial results, prompted by the search
            // bar's hint.
            setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public void recognizeSpeech() {
                    try {
                        // When no activity handles the recognizer intent, the exception is
                        // swallowed and the voice button simply has no effect.
                        startActivityForResult(getRecognizerIntent(), 16);
                    } catch (ActivityNotFoundException e) {
                        // Ignored.
                    }
                }
            });
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the search bar is found, its listener is replaced, so query changes and submits
        // reach the presenter only through the two methods called below.
        if (getView() != null) {
            final SearchBar searchBar = (SearchBar) view.findViewById(R.id.lb_search_bar);
            if (searchBar != null) {
                searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {
                    @Override
                    public void onSearchQueryChange(String s) {
                        TvSearchFragment.this.onQueryTextChange(s);
                    }

                    @Override
                    public void onSearchQuerySubmit(String s) {
                        TvSearchFragment.this.onQueryTextSubmit(s);
                    }

                    @Override
                    public void onKeyboardDismiss(String query) {
                        // Pending moves are cleared first, so only the latest dismissal moves
                        // focus to the results grid, after 200 ms.
                        mSearchHandler.removeCallbacksAndMessages(null);
                        mSearchHandler.postDelayed(
                                () -> getRowsSupportFragment().getVerticalGridView().requestFocus(), 200);
                    }
                });
            }
        }

        // Popular content is requested each time the view is created and comes back through
        // setContent like search results.
        mSearchPresenter.getPopularContent();
    }

    @Override
    public final void onStop() {
        // Delayed focus moves are cancelled here so they cannot fire after the fragment has
        // stopped.
        mSearchHandler.removeCallbacksAndMessages(null);
        mSearchPresenter.dispose();

        super.onStop();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Pairs with the bind in onCreate.
        mSearchPresenter.unbind();
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showError(final ErrorBundle error) {

    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                // The recognizer orders EXTRA_RESULTS from most to least likely, so the first
                // entry is taken as the query.
                final ArrayList<String> matches = data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && matches.size() > 0) {
                    final String query = matches.get(0);
                    // setSearchQuery ignores a null query, submits it, and cancels a scheduled
                    // auto-start so recognition does not restart over the applied query.
                    setSearchQuery(query, true);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Each start puts focus on the search bar; getView() is non-null here because the view
        // exists by onStart.
        getView().findViewById(R.id.lb_search_bar).requestFocus();
    }

    @Override
    public final ObjectAdapter getResultsAdapter() {
        return mRowsAdapter;
    }

    @Override
    public final boolean onQueryTextChange(final String newQuery) {
        // Every change in the text starts a new search; returning true marks the event as handled.
        mSearchPresenter.searchContent(newQuery);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String query) {
        mSearchPresenter.searchContent(query);
        mSearchHandler.removeCallbacksAndMessages(null);
        // Example: two submits within 200 ms leave only the second focus move pending, so focus
        // jumps to the grid once.
        mSearchHandler.postDelayed(
                () -> getRowsSupportFragment().getVerticalGridView().requestFocus(), 200);
        return true;
    }

    @Override
    public final void setContent(final CardlistContent[] content, final String query) {
        // Each result set gets a new row adapter with a PosterViewPresenter.
        final ArrayObjectAdapter adapter = new ArrayObjectAdapter(new PosterViewPresenter(getActivity()));
        adapter.addAll(0, Arrays.asList(content));
        final String headerTitle =
                content.length == 0 ? getString(R.string.tv_search_no_result_text) : query;
        final HeaderItem header = new HeaderItem(headerTitle);
        final ListRow listRow = new ListRow(header, adapter);
        // Clearing before adding keeps exactly one row in the results.
        mRowsAdapter.clear();
        mRowsAdapter.add(listRow);
    }

    @Override
    public final void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row row) {
        // Items come from the row built in setContent; an item that is not an IContent makes this
        // cast throw ClassCastException.
        mSearchPresenter.showDetailsFragment((IContent) item);
    }
}
