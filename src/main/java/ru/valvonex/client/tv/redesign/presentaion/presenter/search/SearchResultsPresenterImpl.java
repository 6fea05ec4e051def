/*
 * Drives the search results screen for one query. initialize() shows a title row and loading
 * cards, then asks SearchUseCase for results; TabsObserver turns these into video and/or persons
 * tab titles and loads the first tab. SearchPagingObservable then appends each page as a content
 * row. The tab array and selected index are shared by the observers, tab clicks, paging and
 * analytics, so loadItems must not run before TabsObserver has filled mCurrentTabs. Item clicks
 * open content or person screens, view events are reported to Rocket, and dispose() cancels both
 * use cases.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.search.SearchPagingUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchResultsView;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

/**
 * Implementation of the {@link SearchResultsPresenter}
 */
public final class SearchResultsPresenterImpl extends SearchResultsPresenter {

    private final Navigator mNavigator;

    /**
     * Tabs are identified by comparing their localized titles with strings from this wrapper, so
     * titles and lookups must come from the same wrapper.
     */
    final StringResourceWrapper mStrings;
    private final UserController mUserController;
    private final Rocket mRocket;
    private final SearchUseCase mSearchUseCase;
    private final SearchPagingUseCase mSearchPagingUseCase;

    private final String mQuery;

    private final boolean mIsVoiceSearch;

    /**
     * Localized tab titles built by TabsObserver; this stays null until the first search result
     * arrives, and onTabClick uses that as its guard.
     */
    String[] mCurrentTabs;
    /**
     * Index into mCurrentTabs of the selected tab; -1 means no tab is selected yet, which makes
     * getTabUiId return null.
     */
    int mCurrentTabPosition = -1;

    /**
     * Constructor of the {@link SearchResultsPresenterImpl}
     * @param navigator          for navigating
     * @param strings            string resource wrapper
     * @param userController     user controller
     * @param rocket             for analytics
     * @param searchUseCase      the use case for receiving search results
     * @param searchPagingUseCase the use case for paging
     * @param query              user query
     * @param isVoiceSearch      is voice search
     */
    SearchResultsPresenterImpl(final Navigator navigator,
                               final StringResourceWrapper strings,
                               final UserController userController,
                               final Rocket rocket,
                               final SearchUseCase searchUseCase,
                               final SearchPagingUseCase searchPagingUseCase,
                               final String query,
                               final boolean isVoiceSearch) {
        mNavigator = navigator;
        mStrings = strings;
        mUserController = userController;
        mRocket = rocket;
        mSearchUseCase = searchUseCase;
        mSearchPagingUseCase = searchPagingUseCase;
        mQuery = query;
        mIsVoiceSearch = isVoiceSearch;
    }

    @Override
    public void initialize(final Void data) {
        mView.addTitleRow(mQuery, mStrings.getString(R.string.search_presets_subtitle));
        // Loading placeholders are shown before the request so the screen is not empty while
        // SearchUseCase runs; TabsObserver continues the flow.
        addStubItems();
        mSearchUseCase.execute(new TabsObserver(), new SearchUseCase.Params(mQuery, (byte) 0));
    }

    @Override
    public void onStart() {
        // Queried on every onStart, so a change in subscription state is picked up each time the
        // screen starts again.
        mView.setHasSubscription(mUserController.hasActiveSubscription());
    }

    @Override
    public void dispose() {
        mSearchUseCase.dispose();
        mSearchPagingUseCase.dispose();
    }

    @Override
    public void onTabClick(final int position) {
        // Ignores clicks that arrive before tabs exist and clicks on the tab already selected.
        if (mCurrentTabs != null && mCurrentTabPosition != position) {
            mCurrentTabPosition = position;
            // The running page request is cancelled before paging state is cleared, so a late page
            // from the old tab cannot land in the cleared view.
            mSearchPagingUseCase.dispose();
            mSearchPagingUseCase.clear();
            mView.clear();

            addStubItems();
            loadItems(position, false);
        }
    }

    @Override
    public void onItemClick(final Object item) {
        if (item instanceof IContent) {
            final IContent content = (IContent) item;
            mNavigator.showContentScreen(content);
        } else if (item instanceof Person) {
            final Person person = (Person) item;
            mNavigator.showPersonScreen(person);
        }
    }

    @Override
    public void onItemSelected(int position, int total) {
        // loads the next page shortly before the end of the list is reached
        if (position == total - 5 - 1) {
            // Passes true here, while tab changes and the first load pass false after paging state
            // is reset.
            loadItems(mCurrentTabPosition, true);
        }
    }

    @Override
    public void onRocketAction(final RocketViewEvent event) {
        // A click reports one element; any other event reports impressions for the visible
        // horizontal row.
        if (event.isClick) {
            RocketUIElement element = null;
            if (event.currentItem instanceof IContent) {
                final IContent content = (IContent) event.currentItem;
                // Argument order differs between the two factory methods: posterContent takes the
                // position first, while personPoster takes it last.
                element = RocketUiFactory.posterContent(event.horizontalPosition, content.getTitle(), content.getId());
            } else if (event.currentItem instanceof Person) {
                final Person person = (Person) event.currentItem;
                element = RocketUiFactory.personPoster(person.id, person.name, event.horizontalPosition);
            }

            // Items that are neither IContent nor Person produce no analytics click.
            if (element != null) {
                mRocket.click(element,
                        RocketEvent.Details.EMPTY,
                        getPage(),
                        RocketUiFactory.searchFullResults(getTabUiId(), mQuery));
            }

        } else {
            // The row type is judged only by its first visible item; an empty visible list sends
            // nothing.
            final Object firstVisibleItem = event.visibleHorizontalList.isEmpty() ? null : event.visibleHorizontalList.get(0);
            if (firstVisibleItem != null) {
                BlockType blockType = null;
                if (firstVisibleItem instanceof IContent) {
                    blockType = BlockType.COLLECTION;
                } else if (firstVisibleItem instanceof Person) {
                    blockType = BlockType.PERSONS;
                }

                if (blockType != null) {
                    final Collection<RocketUIElement> elements = new ArrayList<>();
                    // Reported positions are 1-based: with firstHorizontalVisiblePosition 3 and 4
                    // visible items, elements for positions 4, 5, 6 and 7 are sent.
                    int horizontalPosition = event.firstHorizontalVisiblePosition + 1;
                    final int size = event.visibleHorizontalList.size();
                    for (int i = 0; i < size; ++i, ++horizontalPosition) {
                        // Every element in the row uses the factory chosen from the first item,
                        // even if later items are of another type.
                        if (blockType == BlockType.COLLECTION) {
                            elements.add(RocketUiFactory.posterThumb(horizontalPosition));
                        } else {
                            elements.add(RocketUiFactory.personList(horizontalPosition));
                        }
                    }

                    if (!elements.isEmpty()) {
                        final RocketEvent.Details details;
                        // The voice-input detail is attached only to impressions; clicks always
                        // send empty details.
                        if (mIsVoiceSearch) {
                            details = new RocketEvent.Details();
                            details.put("search_input_type", "voice_input");
                        } else {
                            details = RocketEvent.Details.EMPTY;
                        }
                        // getTabUiId yields null before tabs exist or for an unknown title.
                        mRocket.sectionImpression(RocketUiFactory.searchFullResults(getTabUiId(), mQuery),
                                ArrayUtils.<RocketUIElement>toArray(elements),
                                details,
                                getPage());
                    }
                }
            }
        }
    }

    final void loadItems(final int position, final boolean loadNew) {
        // A tab counts as persons whenever its title differs from the localized video title; with
        // tabs [video, persons], position 1 loads persons. mCurrentTabs must be non-null and
        // position must be in range.
        final boolean isPersons = !mCurrentTabs[position].equals(mStrings.getString(R.string.search_results_video));
        mSearchPagingUseCase.execute(new SearchPagingObservable(),
                SearchPagingUseCase.Params.create(mQuery, isPersons, loadNew));
    }

    private void addStubItems() {
        final List<LoadingModel> stubModels = new ArrayList<>();
        // Five placeholder cards are added, with indexes 0 to 4.
        for (int i = 0; i < 5; i++) {
            stubModels.add(new LoadingModel(i, BlockType.COLLECTION));
        }
        mView.addStubRow(stubModels);
    }

    private RocketUIElement getPage() {
        return RocketUiFactory.searchPage(mStrings.getString(R.string.search_page_title));
    }

    private String getTabUiId() {
        if (mCurrentTabs != null && mCurrentTabPosition != -1) {
            return SearchUtils.getUiIdForTab(mCurrentTabs[mCurrentTabPosition], mStrings);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    final class SearchPagingObservable extends RetryObserver<List> {
        @Override
        public void onNext(final List models) {
            // Empty or null pages add nothing, so reaching the end of the results just stops
            // adding rows.
            if (!CollectionUtils.isEmpty(models)) {
                mView.addContentRow(models);
                mView.sectionImpression();
            }
        }

        @Override
        public ObservableSource retryWhen(final Throwable t) {
            // An ARG_IS_INVALID API error is treated as no results: the empty view is shown and an
            // empty source is returned instead of the error-and-retry handling used for every
            // other error.
            if (ApiException.getErrorCode(t) != null &&
                    ApiException.getErrorCode(t) == RequestRetrier.MapiError.ARG_IS_INVALID) {
                mView.showEmptyView();
                return Observable.empty();
            }
            return showErrorWithRetry(t);
        }
    }

    final class TabsObserver extends RetryObserver<SearchUseCase.SearchResultsPack> {
        @Override
        public void onNext(final SearchUseCase.SearchResultsPack resultPack) {
            // When both result kinds are empty, the array is empty and the empty view is shown
            // instead of a tab row.
            mCurrentTabs = SearchUtils.createResultTabs(resultPack, mStrings);
            if (ArrayUtils.isEmpty(mCurrentTabs)) {
                mView.showEmptyView();
            } else {
                // The index is set before loadItems, which reads mCurrentTabs at this position;
                // the first load always starts on tab 0.
                mCurrentTabPosition = 0;
                mView.addTabsRow(mCurrentTabs);
                loadItems(mCurrentTabPosition, false);
            }
        }

        @Override
        public ObservableSource retryWhen(final Throwable t) {
            // Same ARG_IS_INVALID handling as the paging observer, applied to the initial search
            // request.
            if (ApiException.getErrorCode(t) != null &&
                    ApiException.getErrorCode(t) == RequestRetrier.MapiError.ARG_IS_INVALID) {
                mView.showEmptyView();
                return Observable.empty();
            }
            return showErrorWithRetry(t);
        }
    }
}
