/*
 * Shows a TV search screen: an edit field whose text changes, after a 500 ms pause, send a search
 * request to the shared Presenter, and a single row of cards that shows either the search results
 * or popular content. onStart builds the row adapter, subscribes to the Presenter and asks for
 * popular content, and onStop tears all of that down. Replies arrive in handleMessage, which fills
 * the row through addItems. The one SearchRequest object is shared by the text watcher, the
 * delayed runnable and the reply check, so the reply is matched against the current query.
 */
package ru.valvonex.client.tv.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.SearchRequest;
import ru.valvonex.client.tv.model.SingleCurrentRowChecker;
import ru.valvonex.client.tv.ui.CardItemPresenter;
import ru.valvonex.client.tv.ui.PositionSaverListRowPresenter;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CustomSearchFragment extends Fragment implements Handler.Callback, OnItemViewClickedListener {

    private static final int SEARCH_RUNNABLE_DELAY = 500; // ms

    private static final ShortContentInfo[] EMPTY_CONTENT_INFOS = new ShortContentInfo[0];
    private static final Person[] EMPTY_PERSONS = new Person[0];

    private EditText mSearchEditText;
    private RowsFragment mRowsFragment;
    private View mRowsView;
    private View mEmptyResultTextView;

    /**
     * One row presenter and one card presenter are kept for the fragment's lifetime and reused by
     * each adapter that onStart builds.
     */
    private final ListRowPresenter mListRowPresenter =
            new PositionSaverListRowPresenter(new SingleCurrentRowChecker(), false);
    private final CardItemPresenter mCardItemPresenter = new CardItemPresenter();
    private ArrayObjectAdapter mItemsAdapter;
    /**
     * Last non-empty text in the field, kept so that isNeedShowPopularFilms can tell when the user
     * has erased a one-character query.
     */
    private String mLastText;
    private ShortContentInfo[] mPopularContent;

    private final SearchRequest mSearchRequest = new SearchRequest();
    private final Handler mHandler = new Handler();
    /**
     * The runnable holds the same SearchRequest object, so when it fires it sends whatever query
     * was stored most recently, not the query from when it was posted.
     */
    private final Runnable mSearchRunnable = new SearchRunnable(mSearchRequest);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tv_search_fragment_layout, container, false);
        mSearchEditText = (EditText) view.findViewById(R.id.search_edit_text);
        mSearchEditText.requestFocus();
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves at least two characters stores the query, resets the
                // result arrays to empty ones, and reschedules the search. For example, typing
                // "abc" quickly posts and cancels twice, and only "abc" is sent, 500 ms after the
                // last key.
                final String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    mLastText = text;
                }
                if (text.length() > 1 && !text.equals(mSearchEditText.getText())) {
                    mSearchRequest.query = text;
                    mSearchRequest.videos = EMPTY_CONTENT_INFOS;
                    mSearchRequest.persons = EMPTY_PERSONS;

                    // Открыть под search display секцию с результатами поиска
                    // только когда закончен ввод
                    mHandler.removeCallbacks(mSearchRunnable);
                    mHandler.postDelayed(mSearchRunnable, SEARCH_RUNNABLE_DELAY);
                } else if (isNeedShowPopularFilms()) {
                    mEmptyResultTextView.setVisibility(View.GONE);
                    mRowsView.setVisibility(View.VISIBLE);
                    addItems(mPopularContent);
                }
            }
        });
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                final Activity activity = getActivity();
                if (activity != null) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        final InputMethodManager inputMethodManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
                    }
                }
                // Returning false lets the default editor-action handling run after the keyboard
                // is hidden.
                return false;
            }
        });

        // The rows container is also where the RowsFragment is placed, so hiding mRowsView hides
        // the whole result row.
        mRowsView = view.findViewById(R.id.search_rows);
        mEmptyResultTextView = view.findViewById(R.id.empty_result_text_view);

        mRowsFragment = new RowsFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.search_rows,
                mRowsFragment).commit();
        mRowsFragment.setOnItemViewClickedListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Presenter.getInst().subscribe(this);
        // A new adapter holding one ListRow is built on each start. mItemsAdapter exists only
        // between onStart and onStop, and addItems depends on it.
        final ArrayObjectAdapter adapter = new ArrayObjectAdapter(mListRowPresenter);
        mItemsAdapter = new ArrayObjectAdapter(mCardItemPresenter);
        adapter.add(new ListRow(mItemsAdapter));
        mRowsFragment.setAdapter(adapter);

        // request popular content
        Presenter.getInst().sendModelMessage(1204);
    }

    @Override
    public void onStop() {
        setSharedElementReturnTransition(null);
        Presenter.getInst().unsubscribe(this);
        // Unsubscribing comes before mItemsAdapter is cleared and nulled. mPopularContent is reset
        // to an empty array, so isNeedShowPopularFilms shows nothing until the next
        // popular-content reply.
        mRowsFragment.setAdapter(null);
        mItemsAdapter.clear();
        mItemsAdapter = null;
        mPopularContent = EMPTY_CONTENT_INFOS;
        super.onStop();
    }

    // Implements Handler.Callback

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1047: // search response
                // Results are read from this fragment's own mSearchRequest, not from msg.obj;
                // msg.obj is used only to check that the reply is for the current query. A reply
                // is ignored while popular content should be shown.
                if (!isNeedShowPopularFilms() && mSearchRequest.equalsQuery((SearchRequest) msg.obj)) {
                    if (!ArrayUtils.isEmpty(mSearchRequest.videos)) {
                        mRowsView.setVisibility(View.VISIBLE);
                        mEmptyResultTextView.setVisibility(View.GONE);

                        addItems(mSearchRequest.videos);
                    } else {
                        mRowsView.setVisibility(View.GONE);
                        mEmptyResultTextView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1110: // popular content response
                mPopularContent = (ShortContentInfo[]) msg.obj;
                addItems(mPopularContent);
                // Only the popular-content case reports the message as handled; the search case
                // falls through and returns false.
                return true;
        }
        return false;
    }

    // Private

    private void addItems(ShortContentInfo[] content) {
        // An empty array leaves the current cards untouched instead of clearing them, and null
        // entries are skipped.
        if (!ArrayUtils.isEmpty(content)) {
            mItemsAdapter.clear();
            for (ShortContentInfo shortContentInfo : content) {
                if (shortContentInfo != null) {
                    mItemsAdapter.add(shortContentInfo);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item,
            RowPresenter.ViewHolder rowViewHolder, Row row) {
        // The card view is cast to ImageCardView, and the activity to BaseMainActivity. The
        // transition name appends the item's string form, so each clicked item's image gets its
        // own shared-element name.
        ImageView mainImageView = ((ImageCardView) itemViewHolder.view).getMainImageView();
        mainImageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
        final BaseMainActivity activity = (BaseMainActivity) getActivity();
        activity.showFilmSerialPage((ShortContentInfo) item, mainImageView);
    }

    private boolean isNeedShowPopularFilms() {
        // Example: typing "ab" and deleting one key at a time leaves mLastText as "a" when the
        // field becomes empty, so this is true. Clearing "ab" in one edit leaves mLastText as
        // "ab", so this is false.
        return TextUtils.isEmpty(mSearchEditText.getText())
                && mLastText != null && mLastText.length() == 1;
    }

    // Private Classes

    private static class SearchRunnable implements Runnable {

        private final SearchRequest mSearchRequest;

        public SearchRunnable(SearchRequest request) {
            mSearchRequest = request;
        }

        @Override
        public void run() {
            // An empty query is never sent, even if the runnable fires.
            if (!TextUtils.isEmpty(mSearchRequest.query)) {
                Presenter.getInst().sendModelMessage(1046, mSearchRequest);
            }
        }

    }

}
