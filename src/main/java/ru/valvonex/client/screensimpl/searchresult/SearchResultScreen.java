/*
 * Shows search results as a tabbed pager of video and person lists, with a search input and a
 * suggestion list above them, and draws everything from typed state objects in a stream. User
 * actions go back out as events through fireEvent. The tab pages and their adapters are held in
 * mTabPages and in mAdapters, which is keyed by page title. initTab adds a page the first time a
 * non-empty state of its type arrives and only refreshes its items after that. When the first
 * layout is inflated, a loading stub page fills the pager until a real tab is added or a visible
 * nothing-found state arrives.
 */
package ru.valvonex.client.screensimpl.searchresult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.event.ViewPagerChangeEvent;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.basesearch.adapters.SearchSuggestAdapter;
import ru.valvonex.client.screensimpl.basesearch.events.SearchQueryFocusEvent;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestSearchEvent;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestVisibilityEvent;
import ru.valvonex.client.screensimpl.search.events.RightButtonClickEvent;
import ru.valvonex.client.screensimpl.search.events.SearchEvent;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.client.screensimpl.search.state.SuggestsRecyclerState;
import ru.valvonex.client.screensimpl.searchresult.adapters.PersonsAdapter;
import ru.valvonex.client.screensimpl.searchresult.adapters.VideosAdapter;
import ru.valvonex.client.screensimpl.searchresult.events.PersonsScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchresult.events.PersonsVisibleItemsChangedEvent;
import ru.valvonex.client.screensimpl.searchresult.events.VideosScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchresult.events.VideosVisibleItemsChangedEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.NothingFoundState;
import ru.valvonex.models.screen.state.PersonsRecyclerState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.client.screens.state.SelectedTabState;
import ru.valvonex.models.screen.state.VideosRecyclerState;
import ru.valvonex.screensearchresult.R;
import ru.valvonex.screensearchresult.databinding.SearchResultLayoutBinding;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.recycler.OnScrollToEndListener;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;
import ru.valvonex.uikit.tabs.UiKitTabPage;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Factory;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public class SearchResultScreen extends BaseScreen {

    /**
     * Placeholder page made only on the first inflation. removeLoadingTabIfNeeded finds it by
     * reference, not by title.
     */
    private SearchResultTabPage mLoadingStubPage;
    private final UiKitLoadingAdapter mLoadingAdapter = new UiKitLoadingAdapter(20,
            RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM);
    /**
     * The pages in pager order. This same list is handed to setPages after every change, so adding
     * or removing an item here has to be followed by setPages.
     */
    private final List<SearchResultTabPage> mTabPages = new ArrayList<>();
    /**
     * Maps the localized page title to its adapter. If a key is present, the tab already exists,
     * and later states for that title only replace its items.
     */
    private final Map<String, BaseSubscriableAdapter> mAdapters = new HashMap<>();
    /**
     * Attached to the suggestion recycler in onStart and detached in onStop, so suggestion items
     * set while stopped are only held by the adapter.
     */
    private final SearchSuggestAdapter mSearchSuggestBindableAdapter = new SearchSuggestAdapter(mAutoSubscriptionProvider,
            1);

    /**
     * Removes the stub page if it is still in the pager, and does nothing when it is absent or
     * already removed. The break is required, because going on with the for-each after removing
     * from mTabPages would throw ConcurrentModificationException. mCanForceUpdate is set true only
     * for the setPages call and then reset.
     */
    private void removeLoadingTabIfNeeded() {
        for (UiKitTabPage tabPage : mTabPages) {
            if (tabPage == mLoadingStubPage) {
                final UiKitPagerAdapter uiKitPagerAdapter = ((SearchResultLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider();
                uiKitPagerAdapter.mCanForceUpdate = true;
                mTabPages.remove(mLoadingStubPage);
                ((SearchResultLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().setPages(mTabPages);
                uiKitPagerAdapter.mCanForceUpdate = false;
                break;
            }
        }
    }

    /**
     * Creates or refreshes one result tab. Arrays that ArrayUtils.notEmpty rejects are ignored, so
     * an empty result adds no tab and leaves any existing tab unchanged. The factories are called
     * only when the tab is new, so a fresh adapter and fresh listeners are made once per tab per
     * inflation.
     */
    private void initTab(int pos, int firstVisibleIndex, ScreenState[] screenStates, int pageTitleId,
            @NonNull Factory<BaseSubscriableAdapter> adapterFactory,
            @NonNull Factory<OnScrollToEndListener> scrollToEndFactory,
            @NonNull Factory<OnVisibleItemsListener> visibleItemsListenerFactory) {
        if (ArrayUtils.notEmpty(screenStates)) {
            final Context context = ((SearchResultLayoutBinding) mLayoutBinding).getRoot().getContext();
            final String pageTitle = context.getString(pageTitleId);
            // The title is the identity of the tab. Two tab types that share a title string would
            // share one page.
            if (!mAdapters.containsKey(pageTitle)) {
                // Any real tab replaces the loading stub, so the stub is removed before the new
                // page is inserted.
                removeLoadingTabIfNeeded();
                final UiKitPagerAdapter uiKitPagerAdapter = ((SearchResultLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider();
                uiKitPagerAdapter.mCanForceUpdate = true;
                final BaseSubscriableAdapter adapter = adapterFactory.create();
                final SearchResultTabPage tabPage = new SearchResultTabPage(context, pageTitle, adapter);
                // Clearing first makes sure the page has only the scroll-to-end listener given
                // here.
                tabPage.getRecyclerView().clearOnEndScrollListener();
                tabPage.getRecyclerView().addOnEndScrollListener(scrollToEndFactory.create());
                tabPage.getRecyclerView().addOnVisibleItemsListener(visibleItemsListenerFactory.create());
                // Restores the scroll position carried by the state, so a page rebuilt after
                // re-inflation opens at the same item.
                tabPage.getRecyclerView().scrollToPosition(firstVisibleIndex);
                adapter.setItems(screenStates);
                mAdapters.put(pageTitle, adapter);
                // Insert position is taken literally only when pages already exist. Example:
                // Persons (pos 1) arrives first and goes to the end of the empty list, giving
                // [Persons]. Videos (pos 0) then goes to index 0, giving [Videos, Persons].
                // Without the isEmpty branch, add(1, …) on an empty list would throw
                // IndexOutOfBoundsException.
                if (mTabPages.isEmpty()) {
                    mTabPages.add(tabPage);
                } else {
                    mTabPages.add(pos, tabPage);
                }
                // After the page list is replaced, the pager and the tab strip are both told to
                // refresh, so the new tab and its title appear.
                uiKitPagerAdapter.setPages(mTabPages);
                uiKitPagerAdapter.mCanForceUpdate = false;
                uiKitPagerAdapter.notifyDataSetChanged();
                ((SearchResultLayoutBinding) mLayoutBinding).tabLayout.notifyTabsTitlesChanged();
            } else {
                // The tab already exists, so only its items change. Scroll position and listeners
                // stay as they were.
                mAdapters.get(pageTitle).setItems(screenStates);
            }
        }
    }

    /**
     * Returns one observable per state type, and each one applies its state to the views in
     * doOnNext. Persons use tab position 1 and videos position 0. A visible NothingFoundState also
     * removes the loading stub, so the placeholder does not stay up when there are no results.
     */
    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession stream) {
        return new Observable[]{
                stream.ofType(PersonsRecyclerState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(recyclerState -> initTab(
                                1,
                                recyclerState.currentItemVisibleIndex,
                                recyclerState.items,
                                R.string.person_page,
                                () -> new PersonsAdapter(mAutoSubscriptionProvider),
                                () -> position -> fireEvent(new PersonsScrolledToEndEvent(position)),
                                () -> (isScrolling, firstVisibleItem, lastVisibleItem) ->
                                        fireEvent(new PersonsVisibleItemsChangedEvent(firstVisibleItem, lastVisibleItem))
                        )),
                stream.ofType(VideosRecyclerState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(recyclerState -> initTab(
                                0,
                                recyclerState.currentItemVisibleIndex,
                                recyclerState.items,
                                R.string.films_page,
                                () -> new VideosAdapter(mAutoSubscriptionProvider),
                                () -> position -> fireEvent(new VideosScrolledToEndEvent(position)),
                                () -> (isScrolling, firstVisibleItem, lastVisibleItem) ->
                                        fireEvent(new VideosVisibleItemsChangedEvent(firstVisibleItem, lastVisibleItem))
                        )),
                stream.ofType(SuggestsRecyclerState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(suggestsRecyclerState -> mSearchSuggestBindableAdapter.setItems(suggestsRecyclerState.items))
                        .doOnNext(suggestsRecyclerState -> {
                            // Suggestions are asked to show only while the input has focus, so
                            // results that arrive after the user has left the field do not pop the
                            // list open.
                            if (((SearchResultLayoutBinding) mLayoutBinding).searchInput.hasFocus()) {
                                fireEvent(new SuggestVisibilityEvent(true));
                            }
                        }),
                stream.ofType(SearchQueryState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(((SearchResultLayoutBinding) mLayoutBinding)::setSearchQuery)
                        .doOnNext(queryState -> {
                            // A blank query also hides the soft keyboard.
                            if (StringUtils.isBlank(queryState.query)) {
                                ViewUtils.hideSoftKeyboard(((SearchResultLayoutBinding) mLayoutBinding).searchInput);
                            }
                        }),
                stream.ofType(SelectedTabState.class)
                        .doOnNext(selectedTabState -> ((SearchResultLayoutBinding) mLayoutBinding).viewPager
                                .setCurrentItem(selectedTabState.selectedTab)),
                stream.ofType(SearchQueryIconState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(((SearchResultLayoutBinding) mLayoutBinding)::setSearchQueryIcon),
                stream.ofType(SuggestVisibilityState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(((SearchResultLayoutBinding) mLayoutBinding)::setSuggestVisibility)
                        .doOnNext(state -> ((SearchResultLayoutBinding) mLayoutBinding).recyclerSuggest.scrollToPosition(0)),
                stream.ofType(NothingFoundState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(((SearchResultLayoutBinding) mLayoutBinding)::setNothingFoundState)
                        .filter(state -> state.visible)
                        .doOnNext(recyclerState -> removeLoadingTabIfNeeded())
        };
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return SearchResultPresenter.class;
    }

    @LayoutRes
    @Override
    public final int provideLayoutId() {
        return R.layout.search_result_layout;
    }

    /**
     * Runs for each new layout. beforeLayout is null only on the first inflation. Tabs and
     * adapters are cleared so that later states rebuild them through initTab.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewInflated(ViewDataBinding newLayout, ViewDataBinding beforeLayout) {
        final SearchResultLayoutBinding newResultLayoutBinding = (SearchResultLayoutBinding) newLayout;
        final SearchResultLayoutBinding beforeResultLayoutBinding = (SearchResultLayoutBinding) beforeLayout;
        mAdapters.clear();
        mTabPages.clear();
        // The pager adapter from the previous layout is reused when there is one, so the same
        // adapter moves to the new ViewPager.
        final UiKitPagerAdapter uiKitPagerAdapter = beforeResultLayoutBinding != null
                ? beforeResultLayoutBinding.viewPager.getAdapterProvider()
                : newResultLayoutBinding.viewPager.getAdapterProvider();
        uiKitPagerAdapter.setPages(mTabPages);
        newResultLayoutBinding.viewPager.setAdapter(uiKitPagerAdapter);
        // Only page selection matters here. The chosen index goes out as ViewPagerChangeEvent.
        newResultLayoutBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                fireEvent(new ViewPagerChangeEvent(pos));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        newResultLayoutBinding.tabLayout.setViewPager(newResultLayoutBinding.viewPager);
        newResultLayoutBinding.viewPager.getAdapterProvider().start();
        ViewUtils.hideSoftKeyboard(((SearchResultLayoutBinding) mLayoutBinding).searchInput);
        newResultLayoutBinding.searchInput.clearFocus();
        ((SearchResultLayoutBinding) mLayoutBinding).searchInput.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action hides the keyboard, fires SearchEvent with the current
            // text and returns true to consume the action. Any other action returns false so the
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideSoftKeyboard(((SearchResultLayoutBinding) mLayoutBinding).searchInput);
                fireEvent(new SearchEvent(v.getText(), v));
                return true;
            } else {
                return false;
            }
        });
        // Every focus change is reported, and losing focus also asks for the suggestions to be
        // hidden.
        newResultLayoutBinding.searchInput.setOnInputFocusChangeListener((v, focused, query) -> {
            fireEvent(new SearchQueryFocusEvent(focused, query));
            if (!focused) {
                fireEvent(new SuggestVisibilityEvent(false));
            }
        });
        // The right-button event carries the query, the input view and whether the text field is
        // focused at the time of the click.
        newResultLayoutBinding.searchInput.setButtonClickListener((v, query) -> fireEvent(new RightButtonClickEvent(query,
                newResultLayoutBinding.searchInput, newResultLayoutBinding.searchInput.getEditText().isFocused())));
        // Each text change fires SuggestSearchEvent together with the current focus state.
        newResultLayoutBinding.searchInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                final boolean searchInputFocused = newResultLayoutBinding.searchInput.getEditText().isFocused();
                fireEvent(new SuggestSearchEvent(s, searchInputFocused));
            }
        });
        // A touch down on the result pager hides the suggestions. Returning false leaves the touch
        // to the pager, so swiping still works.
        newResultLayoutBinding.viewPager.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                fireEvent(new SuggestVisibilityEvent(false));
            }
            return false;
        });
        // The loading stub is added only on the first inflation. On later inflations the cleared
        // pager stays empty until states arrive.
        if (beforeResultLayoutBinding == null) {
            mLoadingStubPage = new SearchResultTabPage(((SearchResultLayoutBinding) mLayoutBinding).getRoot().getContext(), "", mLoadingAdapter);
            mTabPages.add(mLoadingStubPage);
            ((SearchResultLayoutBinding) mLayoutBinding).viewPager
                    .getAdapterProvider().setPages(mTabPages);
        }
    }

    /**
     * Detaches every page from the pager adapter and drops the touch listener when the layout is
     * destroyed.
     */
    @Override
    public final void onViewDestroy(ViewDataBinding currentLayout) {
        ((SearchResultLayoutBinding) currentLayout).viewPager.getAdapterProvider().detachAll();
        ((SearchResultLayoutBinding) currentLayout).viewPager.setOnTouchListener(null);
    }

    /**
     * Restarts the pager adapter and reattaches the suggestion adapter, reversing onStop.
     */
    @Override
    public void onStart() {
        ((SearchResultLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().start();
        ViewUtils.applyAdapter(((SearchResultLayoutBinding) mLayoutBinding).recyclerSuggest, mSearchSuggestBindableAdapter);
    }

    @Override
    public void onStop() {
        // Hides the keyboard before the pager adapter is stopped and the suggestion adapter is
        // detached.
        ViewUtils.hideSoftKeyboard(((SearchResultLayoutBinding) mLayoutBinding).searchInput);
        ((SearchResultLayoutBinding) mLayoutBinding).viewPager.getAdapterProvider().stop();
        ViewUtils.applyAdapter(((SearchResultLayoutBinding) mLayoutBinding).recyclerSuggest, null);
    }
}
