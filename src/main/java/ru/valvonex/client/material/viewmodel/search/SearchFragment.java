/*
 * Search screen that reveals a search card with a circular animation, then wires the text field,
 * the clear and back buttons, an autocomplete list and a paged results grid to a SearchPresenter.
 * The presenter reports changes through the four listener interfaces, and each callback re-reads
 * presenter state (results visible, autocomplete visible, current query) and updates the views,
 * skipping work while isOnBackground is true. Typed input, submitted queries, scroll positions and
 * the "is_fully_opened" flag live in the fragment's arguments bundle, so onStartInner can replay
 * them to the presenter after a stop. applyViews is reached either after the reveal animation or
 * from applyResultsVisibility, and both callers run it only while mSearchResultsAdapter is null.
 * The first time results become visible, the fragment shown beneath this one is hidden through a
 * back-stacked transaction.
 */
package ru.valvonex.client.material.viewmodel.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SearchFragmentLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.AutoCompleteListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.QueryChangedListener;
import ru.valvonex.client.material.listeners.SearchResultsListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.search.SearchPresenter;
import ru.valvonex.client.material.presenter.search.SearchPresenterFactory;
import ru.valvonex.client.material.presenterimpl.search.SearchPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.search.adapter.AutocompleteAdapter;
import ru.valvonex.client.material.viewmodel.search.adapter.SearchResultsAdapter;
import ru.valvonex.client.view.ImeOnEditorActionListener;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Registered as the presenter's autocomplete, results, query and collections listener in onCreate,
 * so presenter updates arrive as the callbacks below.
 */
public class SearchFragment extends BaseFragmentWithActionBar
        implements AutoCompleteListener, CollectionsLoadedListener, QueryChangedListener, SearchResultsListener {

    /**
     * Created in applyViews and kept so notifyOnFirstItemsDisplayed can ask which grid positions
     * are on screen; null until the views are wired.
     */
    private WrapGridLayoutManager mResultsLayoutManager;

    /**
     * Set only after the close animation finishes in the foreground; once true, handleBackPressed
     * returns false so the back press is no longer consumed here.
     */
    private boolean mIsToClose;

    /**
     * Both adapters are created in applyViews and cleared in onDestroy; a null
     * mSearchResultsAdapter is the signal that the views have not been wired yet.
     */
    private AutocompleteAdapter mAutocompleteAdapter;
    private SearchResultsAdapter mSearchResultsAdapter;

    /**
     * Guards closeWithAnimation so repeated back presses or back-button taps do not start
     * overlapping close animations.
     */
    private boolean mIsCloseAnimationInProcess = false;

    /**
     * True for 500 ms after a clear-button show or hide starts; applyClearButton defers requests
     * made during that window.
     */
    boolean mIsClearButtonAnimationInProgress = false;

    /**
     * Posted with a 500 ms delay to release the clear-button lock.
     */
    private final Runnable mClearAnimationEnabler = () -> mIsClearButtonAnimationInProgress = false;

    /**
     * Places the search card vertically centred inside the collapsed toolbar height, then waits
     * for the card to be measured and plays a 110 ms circular reveal centred on its right edge at
     * half height. The views are wired when the reveal ends, unless applyResultsVisibility already
     * wired them, and nothing is animated if the fragment is already in the background.
     */
    @Override
    protected final void beforeTransition(Context context, ViewDataBinding binding, Bundle savedState) {
        final SearchFragmentLayoutBinding layoutBinding = (SearchFragmentLayoutBinding) binding;
        super.beforeTransition(context, layoutBinding, savedState);

        Resources res = getResources();
        // Centres the card of height material_1_5 inside the toolbar height; for example a 56 px
        // toolbar and a 48 px card give (56 - 48) / 2 = 4 px top margin. applyResultsVisibility
        // uses the same formula for its collapsed state.
        int searchCardTopMargin = (res.getDimensionPixelSize(R.dimen.material_main_toolbar_height)
                - res.getDimensionPixelSize(R.dimen.material_1_5)) / 2;
        ViewGroup.MarginLayoutParams searchCardParams
                = (ViewGroup.MarginLayoutParams) layoutBinding.searchCard.getLayoutParams();
        searchCardParams.topMargin = searchCardTopMargin;
        layoutBinding.searchCard.setLayoutParams(searchCardParams);

        ViewUtils.measureView(layoutBinding.searchCard, (view, measuredWidth, measuredHeight) -> {
            if (!isOnBackground()) {
                ViewUtils.circleAnimateImmediately(layoutBinding.searchCard, measuredWidth, measuredHeight / 2, 110, true, new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // Skipping a second applyViews matters because it adds a new TextWatcher
                        // each time, which would report every keystroke to the presenter twice.
                        if (null == mSearchResultsAdapter) {
                            applyViews(layoutBinding);
                        }
                    }
                });
            }
        });
    }

    /**
     * The factory must be a SearchPresenterFactory; createFragment supplies
     * SearchPresenterFactoryImpl.
     */
    @Override
    protected final ActivityPresenter getPresenter(Serializable presenterFactory, Bundle savedInstanceState) {
        return ((SearchPresenterFactory) presenterFactory).getSearchPresenter();
    }

    /**
     * No toolbar is handed to the base class; the layout's toolBar is resized by hand in
     * applyResultsVisibility.
     */
    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding binding) {
        return null;
    }

    /**
     * Builds the fragment with its presenter factory, which getPresenter later casts to obtain the
     * SearchPresenter.
     */
    public static SearchFragment createFragment() {
        final SearchFragment fragment = new SearchFragment();
        fragment.init(new SearchPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.search_fragment_layout;
    }

    /**
     * Relies on super.onCreate having produced mPresenter, since the four listener registrations
     * cast and use it right after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SearchPresenter) mPresenter).setAutoCompleteListener(this);
        ((SearchPresenter) mPresenter).setSearchResultsListener(this);
        ((SearchPresenter) mPresenter).setQueryChangedListener(this);
        ((SearchPresenter) mPresenter).setCollectionsLoadedListener(this);
    }

    /**
     * Attaches every listener, restores the typed text from "query_input", then creates both lists
     * and applies their initial visibility from presenter state. Each block re-checks
     * isOnBackground so that a fragment sent to the background part way through stops wiring.
     */
    private void applyViews(SearchFragmentLayoutBinding layoutBinding) {
        if (!isOnBackground()) {
            // Clearing the text goes through the TextWatcher below, so the presenter receives the
            // empty query, "query_input" is emptied and the clear button hides.
            layoutBinding.buttonClear.setOnClickListener(v -> {
                layoutBinding.searchEdit.setText("");
                requestEditFocus();

            });
            layoutBinding.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public final void onTextChanged(CharSequence c, int start, int before, int count) {
                    super.onTextChanged(c, start, before, count);
                    if (null != mPresenter) {
                        ((SearchPresenter) mPresenter).onQueryStringChanged(c);
                    }
                    // Every keystroke is saved under "query_input" so unsent text survives a stop
                    // and start; "query" holds only submitted searches.
                    getArguments().putCharSequence("query_input", c);

                    // A null or zero-length text hides the clear button; any character shows it.
                    final boolean isEditNotEmpty = (null != c) && (c.length() > 0);
                    applyClearButton(isEditNotEmpty);
                }
            });
            // The keyboard action submits only non-empty text: the keyboard is hidden and focus
            // cleared before the presenter is told to search, and the text is then saved under
            // "query" so onStartInner can rerun the search.
            layoutBinding.searchEdit.setOnEditorActionListener(new ImeOnEditorActionListener(new ImeOnEditorActionListener.SimpleImeActionListener() {
                @Override
                public final void onAction() {
                    final Editable editable = layoutBinding.searchEdit.getText();
                    if (!TextUtils.isEmpty(editable)) {

                        ViewUtils.hideSoftKeyboard(layoutBinding.searchEdit);
                        layoutBinding.searchEdit.clearFocus();

                        ((SearchPresenter) mPresenter).onSearchActionClick();
                        ((SearchPresenter) mPresenter).onSearchQuery();

                        getArguments().putCharSequence("query", editable.toString());
                    }
                }
            }));

            // The back button closes with the reverse circular animation, while a tap on the exit
            // area closes at once without it.
            layoutBinding.buttonBack.setOnClickListener(view -> closeWithAnimation());
            layoutBinding.clickableExitArea.setOnClickListener(view -> close());

            // setText here fires the TextWatcher, so restoring saved input also re-sends it to the
            // presenter and shows the clear button; the cursor is put at the end.
            final CharSequence queryInput = getArguments().getCharSequence("query_input");
            if (!TextUtils.isEmpty(queryInput)) {
                layoutBinding.searchEdit.setText(queryInput);
                layoutBinding.searchEdit.setSelection(queryInput.length());
            }

            if (!isOnBackground()) {
                mAutocompleteAdapter = new AutocompleteAdapter((SearchPresenter) mPresenter);
                final WrapLinearLayoutManager autoCompleteLayoutManager = new WrapLinearLayoutManager(getActivity());
                autoCompleteLayoutManager.setTag(getClass().toString() + " AutocompleteAdapter");
                autoCompleteLayoutManager.setAutoMeasureEnabled(true);
                ((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView.setLayoutManager(autoCompleteLayoutManager);
                ((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView.setAdapter(mAutocompleteAdapter);

                applyAutoCompleteVisibility();
            }

            if (!isOnBackground()) {
                // The recycled view pool comes from the activity, keyed by the adapter class, so
                // result view holders can be shared with other lists that ask for the same pool.
                mSearchResultsAdapter = new SearchResultsAdapter((SearchPresenter) mPresenter);
                final MaterialMainActivity activity = (MaterialMainActivity) getActivity();

                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setRecycledViewPool(activity.getSharedRecycledViewPool(SearchResultsAdapter.class));
                // Column count comes from resources, so it can differ by screen configuration.
                final int spanCount = getResources().getInteger(R.integer.material_search_results_span_count);
                mResultsLayoutManager = new WrapGridLayoutManager(activity, spanCount);
                mResultsLayoutManager.setAutoMeasureEnabled(true);
                mResultsLayoutManager.setTag(getClass().toString() + " SearchResultsAdapter");
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setItemViewCacheSize(120);
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setDrawingCacheEnabled(true);
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setLayoutManager(mResultsLayoutManager);
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setAdapter(mSearchResultsAdapter);

                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(mResultsLayoutManager, () -> ((SearchPresenter) mPresenter).onEndReached()){
                    // The scroll listener calls the presenter's onEndReached as its end callback;
                    // scrolling back up from the bottom additionally hides the loading progress.
                    @Override
                    protected final void onScrollUpFromBottom() {
                        super.onScrollUpFromBottom();
                        hideLoadingProgress();
                    }
                });

                // Sets the initial results, empty-view and toolbar layout from presenter state now
                // that the adapter exists.
                applyResultsVisibility();
            }
        }
    }

    /**
     * Shows or hides the clear button with at most one animation per 500 ms. If the button already
     * matches the request, nothing happens; if the lock is held, the same request is retried after
     * 500 ms. Example: typing "a" shows it with a slide-in, typing "ab" right after returns early,
     * and deleting both characters within 500 ms defers the hide until the lock is released.
     */
    private void applyClearButton(boolean buttonIsVisible) {
        if (!isOnBackground()) {
            final FrameLayout buttonClear = ((SearchFragmentLayoutBinding) mLayoutBinding).buttonClear;
            final boolean isCurrentlyVisible = ViewUtils.isVisible(buttonClear);
            if ((buttonIsVisible && isCurrentlyVisible) || (!buttonIsVisible && !isCurrentlyVisible)) {
                return;
            }

            // Handler() binds to the calling thread's looper, which is the main thread for the
            // text watcher and click paths that reach here.
            final Handler handler = new Handler();

            if (mIsClearButtonAnimationInProgress) {
                // The retry re-checks the current visibility when it runs, so a request that
                // became stale in the meantime ends in the early return.
                handler.postDelayed(() -> {
                    if (!isOnBackground()) {
                        applyClearButton(buttonIsVisible);
                    }
                }, 500);
                return;
            }

            mIsClearButtonAnimationInProgress = true;
            // The lock is released on a fixed 500 ms timer, not on animation end.
            handler.postDelayed(mClearAnimationEnabler, 500);

            if (buttonIsVisible && !isCurrentlyVisible) {
                ViewUtils.slideInUp(buttonClear, 20, 200, 200);
            } else if (!buttonIsVisible && isCurrentlyVisible) {
                // Hides with a 500 ms circular animation centred on the button; the listener sets
                // GONE at the end so ViewUtils.isVisible reports the new state on the next call.
                ViewUtils.circleAnimateImmediately(buttonClear, buttonClear.getWidth() / 2, buttonClear.getHeight() / 2, 500, false, new HideOnEndAnimatorListenerAdapter(buttonClear));
            }
        }
    }

    /**
     * Static nested class, so it keeps a reference only to the button and none to the fragment.
     */
    private static final class HideOnEndAnimatorListenerAdapter extends AnimatorListenerAdapter {

        private final FrameLayout mButtonClear;

        private HideOnEndAnimatorListenerAdapter(FrameLayout buttonClear) {
            mButtonClear = buttonClear;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            ViewUtils.setViewVisible(mButtonClear, false, View.GONE);
        }
    }

    /**
     * No title text is supplied for the action bar.
     */
    @Override
    protected final CharSequence getTitleText() {
        return null;
    }

    /**
     * Reattaches the adapters detached in onStopInner and restores both scroll positions from the
     * arguments. A saved "query" is replayed and searched again; otherwise the text field gets
     * focus. Unsent input from "query_input" is replayed last, so it becomes the presenter's query
     * string: submitted "cats" then typed "dogs" searches for cats and leaves "dogs" as the query.
     */
    @Override
    protected final void onStartInner(boolean isFirstStart) {
        super.onStartInner(isFirstStart);
        ((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView.setAdapter(mAutocompleteAdapter);
        ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setAdapter(mSearchResultsAdapter);
        final Bundle bundle = getArguments();
        ViewUtils.restoreScrollPosition(((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView, bundle);
        ViewUtils.restoreScrollPosition(((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView, bundle);

        if (!isOnBackground()) {
            final CharSequence query = bundle.getCharSequence("query");
            if (!TextUtils.isEmpty(query)) {
                ((SearchPresenter) mPresenter).onQueryStringChanged(query);
                ((SearchPresenter) mPresenter).onSearchQuery();
            } else {
                if (!isOnBackground()) {
                    requestEditFocus();
                }
            }

            final CharSequence temporalQuery = bundle.getCharSequence("query_input");
            if (!TextUtils.isEmpty(temporalQuery)) {
                ((SearchPresenter) mPresenter).onQueryStringChanged(temporalQuery);
            }
        }
    }

    /**
     * Runs 50 ms later through the text field's message queue and re-checks isOnBackground, since
     * the fragment may have been backgrounded in between; it sets a plain-text filter input type
     * before taking focus and opening the keyboard.
     */
    private void requestEditFocus() {
        ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.postDelayed(() -> {
            if (!isOnBackground()) {
                ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER);
                ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.requestFocus();
                ViewUtils.showSoftKeyboard(((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit, true);
            }
        }, 50);
    }

    /**
     * Hides the keyboard, saves both scroll positions into the arguments while the adapters are
     * still attached, and then detaches the adapters; onStartInner performs the reverse in the
     * opposite order.
     */
    @Override
    protected final void onStopInner(boolean changeConfigurations) {
        super.onStopInner(changeConfigurations);
        final SearchFragmentLayoutBinding binding = (SearchFragmentLayoutBinding) mLayoutBinding;
        if (null != binding) {
            ViewUtils.hideSoftKeyboard(binding.searchEdit);
        }
        final Bundle bundle = getArguments();
        ViewUtils.saveScrollPosition(binding.autocompleteRecyclerView, bundle);
        ViewUtils.saveScrollPosition(binding.resultsRecyclerView, bundle);
        ViewUtils.applyAdapter(binding.autocompleteRecyclerView, null);
        ViewUtils.applyAdapter(binding.resultsRecyclerView, null);
    }

    /**
     * Returns false once the close animation has completed, letting the caller handle the press.
     * Otherwise the press is always consumed, and the close animation starts only in the
     * foreground.
     */
    @Override
    public final boolean handleBackPressed() {
        if (mIsToClose) {
            return false;
        }
        if (!isOnBackground()) {
            closeWithAnimation();
        }
        return true;
    }

    private void closeWithAnimation() {
        // The flag is reset only when the animation ends in the background, so otherwise the close
        // animation starts at most once per instance.
        if (!mIsCloseAnimationInProcess) {
            // Set before the animation starts so a second call during the 110 ms animation is
            // ignored.
            mIsCloseAnimationInProcess = true;
            final SearchFragmentLayoutBinding layoutBinding = (SearchFragmentLayoutBinding) mLayoutBinding;
            // Collapses the card with a 110 ms circular animation centred on its top right corner;
            // in the foreground the card is then hidden, mIsToClose set and the fragment closed.
            ViewUtils.circleAnimateImmediately(layoutBinding.searchCard, layoutBinding.searchCard.getWidth(), 0, 110, false, new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isOnBackground()) {
                        ViewUtils.setViewVisible(((SearchFragmentLayoutBinding) mLayoutBinding).searchCard, false, View.GONE);
                        mIsToClose = true;
                        close();
                    } else {
                        mIsCloseAnimationInProcess = false;
                    }
                }
            });
        }
    }

    /**
     * Presenter callback; the views are re-laid out only in the foreground.
     */
    @Override
    public final void onSearchResults() {
        if (!isOnBackground()) {
            applyResultsVisibility();
        }
    }

    /**
     * Presenter callback for new autocomplete data; ignored in the background.
     */
    @Override
    public final void onAutoComplete() {
        if (!isOnBackground()) {
            applyAutoCompleteVisibility();
        }
    }

    /**
     * Must run on the main thread. Wires the views if needed, then switches the header between its
     * collapsed and extended layouts according to presenter.isResultsVisible: card margins and the
     * back-button margin animate over 110 ms, while toolbar height, results top margin and
     * text-field margin change at once. It then toggles the results and empty views, refreshes the
     * grid and, on the first visible results, hides the previous fragment.
     */
    private void applyResultsVisibility() {
        ThreadUtils.assertMainThread();
        if (!isOnBackground()) {
            if (null == mSearchResultsAdapter) {
                applyViews(((SearchFragmentLayoutBinding) mLayoutBinding));
            }

            final boolean isResultsVisible = ((SearchPresenter) mPresenter).isResultsVisible();
            if (!isOnBackground()) {
                final Resources resources = getResources();
                final int toolbarHeight = resources.getDimensionPixelSize(R.dimen.material_1_5);
                final ViewGroup.MarginLayoutParams appBarLayoutParams = (ViewGroup.MarginLayoutParams) ((SearchFragmentLayoutBinding) mLayoutBinding).toolBar.getLayoutParams();
                final ViewGroup.MarginLayoutParams searchCardParams = (ViewGroup.MarginLayoutParams) ((SearchFragmentLayoutBinding) mLayoutBinding).searchCard.getLayoutParams();
                final ViewGroup.MarginLayoutParams searchResultsParams = (ViewGroup.MarginLayoutParams) ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.getLayoutParams();

                final int collapsedAppBarHeight = resources.getDimensionPixelSize(R.dimen.material_main_toolbar_height);
                final int extendedAppBarHeight = resources.getDimensionPixelSize(R.dimen.material_search_extended_toolbar_height);

                // Example: a 56 px collapsed and 112 px extended toolbar with a 48 px card give 4
                // px and 32 px top margins.
                final int collapsedSearchCardTopMargin = (collapsedAppBarHeight - toolbarHeight) / 2;
                final int extendedSearchCardTopMargin = (extendedAppBarHeight - toolbarHeight) / 2;
                final int searchCardTargetMargin = isResultsVisible ? extendedSearchCardTopMargin : collapsedSearchCardTopMargin;

                // Starts from the card's current margin, so toggling back and forth animates from
                // wherever the card is now.
                final ValueAnimator searchCardVerticalMarginAnimator
                        = ValueAnimator.ofInt(searchCardParams.topMargin, searchCardTargetMargin);
                // Each frame writes into the shared params object and reapplies it; frames
                // arriving in the background are skipped.
                searchCardVerticalMarginAnimator.addUpdateListener(valueAnimator -> {
                    if (!isOnBackground()) {
                        final int value = (Integer) valueAnimator.getAnimatedValue();
                        searchCardParams.topMargin = value;
                        ((SearchFragmentLayoutBinding) mLayoutBinding).searchCard.setLayoutParams(searchCardParams);
                    }
                });
                searchCardVerticalMarginAnimator.setDuration(110);
                searchCardVerticalMarginAnimator.start();

                final int collapsedHorizontalMargin = resources.getDimensionPixelOffset(R.dimen.material_seach_card_margin_horizontal);
                final int extendedHorizontalMargin = resources.getDimensionPixelOffset(R.dimen.material_seach_card_margin_horizontal_extended);

                // Left and right margins get the same value, keeping the card horizontally centred
                // as it widens or narrows.
                final ValueAnimator searchCardHorizontalMarginAnimator
                        = ValueAnimator.ofInt(searchCardParams.leftMargin, isResultsVisible ? extendedHorizontalMargin : collapsedHorizontalMargin);
                searchCardHorizontalMarginAnimator.addUpdateListener(valueAnimator -> {
                    if (!isOnBackground()) {
                        final int value = (Integer) valueAnimator.getAnimatedValue();
                        searchCardParams.leftMargin = value;
                        searchCardParams.rightMargin = value;
                        ((SearchFragmentLayoutBinding) mLayoutBinding).searchCard.setLayoutParams(searchCardParams);
                    }
                });
                searchCardHorizontalMarginAnimator.setDuration(110);
                searchCardHorizontalMarginAnimator.start();


                // The results list's top margin equals the toolbar height, so the list always
                // starts just below the header.
                appBarLayoutParams.height = isResultsVisible ? extendedAppBarHeight : collapsedAppBarHeight;
                searchResultsParams.topMargin = appBarLayoutParams.height;

                ((SearchFragmentLayoutBinding) mLayoutBinding).toolBar.setLayoutParams(appBarLayoutParams);
                ((SearchFragmentLayoutBinding) mLayoutBinding).searchCard.setLayoutParams(searchCardParams);
                ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.setLayoutParams(searchResultsParams);

                final ViewGroup.MarginLayoutParams backButtonParams = (ViewGroup.MarginLayoutParams) ((SearchFragmentLayoutBinding) mLayoutBinding).buttonBack.getLayoutParams();

                final int backBtnMarginMaxOpen = resources.getDimensionPixelOffset(R.dimen.material_search_btn_margin_max);
                final int backBtnMarginMinOpen = resources.getDimensionPixelOffset(R.dimen.material_search_btn_margin_min);

                // The back button's left margin animates between the min and max dimensions
                // alongside the card.
                final ValueAnimator backButtonHorizontalMarginAnimator
                        = ValueAnimator.ofInt(backButtonParams.leftMargin, isResultsVisible ? backBtnMarginMaxOpen : backBtnMarginMinOpen);
                backButtonHorizontalMarginAnimator.addUpdateListener(valueAnimator -> {
                    if (!isOnBackground()) {
                        final int value = (Integer) valueAnimator.getAnimatedValue();
                        backButtonParams.leftMargin = value;
                        ((SearchFragmentLayoutBinding) mLayoutBinding).buttonBack.setLayoutParams(backButtonParams);
                    }
                });
                backButtonHorizontalMarginAnimator.setDuration(110);
                backButtonHorizontalMarginAnimator.start();

                final ViewGroup.MarginLayoutParams searchEditParams = (ViewGroup.MarginLayoutParams) ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.getLayoutParams();
                // The text field's left margin uses the content padding in results mode and the
                // horizontal toolbar padding otherwise.
                searchEditParams.leftMargin = isResultsVisible ? resources.getDimensionPixelOffset(R.dimen.material_toolbar_padding_content)
                        : resources.getDimensionPixelOffset(R.dimen.material_toolbar_padding_horizontal);
                ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.setLayoutParams(searchEditParams);
            }

            ViewUtils.setViewVisible(((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView, isResultsVisible, View.GONE);

            // The empty view shows only in results mode, when loading has finished and the
            // presenter reports zero result items.
            final boolean emptyViewVisible = !((SearchPresenter) mPresenter).isLoading() && isResultsVisible && ((SearchPresenter) mPresenter).getResultsItemsCount() == 0;
            ViewUtils.setViewVisible(((SearchFragmentLayoutBinding) mLayoutBinding).emptySearch, emptyViewVisible, View.GONE);
            if (mSearchResultsAdapter != null) {
                try {
                    // Reported both before the refresh and again in a posted runnable after it,
                    // once the list has had a chance to lay out the new data; any exception from
                    // the refresh is printed and swallowed.
                    notifyOnFirstItemsDisplayed();
                    ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.stopScroll();
                    mSearchResultsAdapter.notifyDataSetChanged();
                    ((SearchFragmentLayoutBinding) mLayoutBinding).resultsRecyclerView.post(this::notifyOnFirstItemsDisplayed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // once results are shown, hide the fragment below this one
            final Bundle args = getArguments();
            // Runs once per arguments bundle; the flag is set even when no earlier fragment is
            // found, and isFullyOpened reads it.
            if (isResultsVisible && !args.getBoolean("is_fully_opened")) {
                final MaterialMainActivity activity = (MaterialMainActivity) getActivity();
                args.putBoolean("is_fully_opened", true);
                final FragmentManager fragmentManager = activity.getFragmentManager();
                // The fragment below is looked up by the tag one less than the activity's fragment
                // counter.
                final Fragment beforeFragment = fragmentManager.findFragmentByTag(String.valueOf(activity.mFragmentsCounter - 1));

                // Hiding through a back-stacked transaction means popping the back stack shows
                // that fragment again.
                if (null != beforeFragment && !beforeFragment.isHidden()) {
                    FragmentTransaction fragmentTransaction
                            = fragmentManager.beginTransaction()
                            .hide(beforeFragment)
                            .addToBackStack(null);
                    MaterialMainActivity.safeCommitTransaction(fragmentTransaction);
                }
            }
        }
    }

    /**
     * Reports how many items are on screen when the list is scrolled to the very top: first
     * visible position 0 and last visible 7 send 8. Any other first position sends nothing.
     */
    private void notifyOnFirstItemsDisplayed() {
        if (null != mPresenter && mResultsLayoutManager.findFirstVisibleItemPosition() == 0) {
            int count = mResultsLayoutManager.findLastVisibleItemPosition();
            ((SearchPresenter) mPresenter).onFirstItemsDisplayed(count + 1);
        }
    }

    /**
     * Must run on the main thread; the autocomplete list and its divider share the presenter's
     * visibility flag, and the list is refreshed only once its adapter exists.
     */
    private void applyAutoCompleteVisibility() {
        ThreadUtils.assertMainThread();
        if (!isOnBackground()) {
            boolean visible = ((SearchPresenter) mPresenter).isAutoCompleteVisible();
            ViewUtils.setViewVisible(((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView, visible, View.GONE);
            ViewUtils.setViewVisible(((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteDivider, visible, View.GONE);

            if (null != mAutocompleteAdapter) {
                try {
                    ((SearchFragmentLayoutBinding) mLayoutBinding).autocompleteRecyclerView.stopScroll();
                    mAutocompleteAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Adapters are released before the base class tears down; applyAutoCompleteVisibility
        // skips its refresh while its adapter is null.
        mAutocompleteAdapter = null;
        mSearchResultsAdapter = null;
        super.onDestroy();
    }

    /**
     * Shows the presenter's query with the cursor at the end and hides the keyboard; once
     * applyViews has attached the watcher, setText also sends the same text back through
     * onQueryStringChanged and updates "query_input".
     */
    @Override
    public final void onQueryChanged() {
        if (!isOnBackground()) {
            ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.setText(((SearchPresenter) mPresenter).getQuery());
            ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.setSelection(((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.getText().length());
            ViewUtils.hideSoftKeyboard(((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit);
        }
    }

    /**
     * True once results have been shown for the first time, read from the arguments so it survives
     * a stop and start.
     */
    public final boolean isFullyOpened() {
        return getArguments().getBoolean("is_fully_opened");
    }

    /**
     * The item count is not used; loading progress is simply hidden.
     */
    @Override
    public final void onCollectionsLoaded(int itemsCount) {
        if (!isOnBackground()) {
            hideLoadingProgress();
        }
    }

    /**
     * After a configuration change, focus returns to the search field while the fragment is in the
     * foreground.
     */
    @Override
    protected final void onConfigurationChangedInner() {
        if (!isOnBackground()) {
            ((SearchFragmentLayoutBinding) mLayoutBinding).searchEdit.requestFocus();
        }
    }
}
