/*
 * Drives the search-preset screen: it loads category tabs, turns loaded items into
 * SearchPresetState for the view, and reacts to the view's events. onEnter emits an empty-tab
 * state at once, then one state per merged catalogue response; a scroll to the end reloads a
 * single category the same way. mState and mSelectedTab are shared by the handlers: poster clicks
 * and section impressions both read the tab at mSelectedTab, which page-change events update.
 * Poster clicks are logged to Rocket and then passed to the adult-content interactor together with
 * the navigation interactor. Visible ranges are debounced and logged only for posters not covered
 * by the previous range.
 */
package ru.valvonex.client.screensimpl.searchpreset;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.event.ViewPagerChangeEvent;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.searchpreset.events.PosterClickEvent;
import ru.valvonex.client.screensimpl.searchpreset.events.ScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchpreset.interactor.GetSearchPresetInteractor;
import ru.valvonex.client.screensimpl.searchpreset.interactor.SearchPresetNavigationInteractor;
import ru.valvonex.client.screensimpl.searchpreset.interactor.SearchPresetRocketInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.screen.SearchPresetType;
import ru.valvonex.models.screen.initdata.SearchPresetInitData;
import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.SearchPresetState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screensearchpreset.R;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class SearchPresetScreenPresenter extends BaseScreenPresenter<SearchPresetInitData> {
    private final SearchPresetNavigationInteractor mNavigationInteractor;
    private final GetSearchPresetInteractor mGetPresetInteractor;
    private final StringResourceWrapper mStringResources;
    private final SearchPresetRocketInteractor mSearchPresetRocketInteractor;
    private final SafeShowAdultContentInteractor mSafeShowAdultContentInteractor;
    private final UserController mUserController;

    /**
     * Last state built by createSearchPresetState; the click and impression handlers index its
     * tabs with mSelectedTab.
     */
    private SearchPresetState mState;
    /**
     * Index of the page last reported by a ViewPagerChangeEvent; it is 0 until the first such
     * event.
     */
    private int mSelectedTab;

    /**
     * Inclusive bounds of the last visible range seen on the selected tab. -1 means no range yet,
     * so the next range is reported in full.
     */
    private int mPrevFromPosition = -1;
    private int mPrevToPosition = -1;

    public SearchPresetScreenPresenter(final GetSearchPresetInteractor getPresetInteractor,
                                       final Rocket rocket,
                                       final ScreenResultProvider screenResultProvider,
                                       final SearchPresetNavigationInteractor navigationInteractor,
                                       final StringResourceWrapper stringResources,
                                       final SearchPresetRocketInteractor searchPresetRocketInteractor,
                                       final SafeShowAdultContentInteractor safeShowAdultContentInteractor,
                                       final UserController userController,
                                       final BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mGetPresetInteractor = getPresetInteractor;
        mStringResources = stringResources;
        mSearchPresetRocketInteractor = searchPresetRocketInteractor;
        mSafeShowAdultContentInteractor = safeShowAdultContentInteractor;
        mUserController = userController;
    }

    @Override
    public void prepareRocket() {
        super.prepareRocket();
        // The preset title is stored on the rocket interactor so that page, poster and impression
        // events all reuse it.
        mSearchPresetRocketInteractor.mTitle = mInitData.title;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUiFactory.searchPresetPage(mSearchPresetRocketInteractor.mTitle);
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Each event type gets its own stream. The visible-items stream is debounced by 1000 ms,
        // so only the last range after a second without new events is logged, and it is dropped
        // while mSelectedTab lies outside mState.tabs.
        return new Observable[]{
                multiObservable.ofType(ScrolledToEndEvent.class)
                        .doOnNext(event -> {
                            // Reloads only the category whose page hit its end, and the response
                            // array becomes a new state exactly as in onEnter.
                            final int category = event.category;
                            final CatalogInfo catalogInfo = createCatalogInfo(mInitData.presetType, category);
                            final Observable<SearchPresetState> searchPresetStateObservable
                                    = mGetPresetInteractor.doBusinessLogic(catalogInfo)
                                    .map(this::createSearchPresetState);
                            fireUseCase(searchPresetStateObservable, SearchPresetState.class);
                        }),

                multiObservable.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(PosterClickEvent.class)
                        .flatMap(event -> {
                            // The clicked content is looked up in the interactor's mData for the
                            // selected tab's category, at the absolute poster position, and only a
                            // present Optional goes on. Rocket logs posterPosition + 1, so poster
                            // 0 is logged as 1. flatMap runs with unbounded concurrency, so clicks
                            // are not queued behind one another.
                            final int posterPosition = event.posterPosition;
                            return Observable
                                    .fromCallable(() -> Optional.of(ArrayUtils.getForAbsolutePosition(
                                            mGetPresetInteractor.mData.get(mGetPresetInteractor.getCategoryPosition(
                                                    mState.tabs[mSelectedTab].category)),
                                            posterPosition)))
                                    .filter(Optional::isPresent)
                                    .map(Optional::get)
                                    .doOnNext(content -> Assert.assertTrue("Tabs broken!",
                                            ArrayUtils.inRange(mState.tabs, mSelectedTab)))
                                    .filter(content -> ArrayUtils.inRange(mState.tabs, mSelectedTab))
                                    .doOnNext(content -> mSearchPresetRocketInteractor.mRocket.click(
                                            RocketUiFactory.posterContent(posterPosition + 1,
                                                    content.getTitle(), content.getContentId()),
                                            RocketUiFactory.searchPresetPage(mSearchPresetRocketInteractor.mTitle),
                                            RocketUiFactory.searchPresetCatalogue(
                                                    SearchPresetRocketInteractor.getUiId(mState.tabs[mSelectedTab].category),
                                                    mSearchPresetRocketInteractor.combineTitles(
                                                            mStringResources.getString(getCategoryTitleResId(mState.tabs[mSelectedTab].category))))));
                        }, Integer.MAX_VALUE)
                        .map(content -> new SafeShowAdultContentInteractor.Parameters(this, content, mNavigationInteractor))
                        .doOnNext(mSafeShowAdultContentInteractor::doBusinessLogic),

                multiObservable.ofType(ViewPagerChangeEvent.class)
                        .doOnNext(event -> {
                            // Changing tab resets the stored range, so the first impression on the
                            // new tab covers its whole visible range.
                            mSelectedTab = event.pagePos;
                            mPrevFromPosition = -1;
                            mPrevToPosition = -1;
                        }),

                multiObservable.ofType(ItemsVisibleScreenEvent.class)
                        .debounce(1000, TimeUnit.MILLISECONDS)
                        .filter(event -> ArrayUtils.inRange(mState.tabs, mSelectedTab))
                        .doOnNext(event -> Assert.assertTrue("Tabs broken!", ArrayUtils.inRange(mState.tabs, mSelectedTab)))
                        .doOnNext(this::handleSectionImpression)
        };
    }

    @Override
    public void onEnter() {
        // Child profiles load only cartoons (17) and films (14); all other profiles also load
        // serials (15), following the codes in getCategoryTitleResId.
        final boolean isNotChildProfile = !mUserController.isActiveProfileChild();

        final CatalogInfo movieCatalogInfo = createCatalogInfo(mInitData.presetType, 14);
        final CatalogInfo animatedCatalogInfo = createCatalogInfo(mInitData.presetType, 17);

        final Observable<GetSearchPresetInteractor.ResultModel[]> loadingObservable;
        if (isNotChildProfile) {
            final CatalogInfo serialsCatalogInfo = createCatalogInfo(mInitData.presetType, 15);
            // merge emits each response as soon as it arrives, so states follow arrival order
            // rather than the order listed here.
            loadingObservable = Observable.merge(
                    mGetPresetInteractor.doBusinessLogic(movieCatalogInfo),
                    mGetPresetInteractor.doBusinessLogic(serialsCatalogInfo),
                    mGetPresetInteractor.doBusinessLogic(animatedCatalogInfo));
        } else {
            loadingObservable = Observable.merge(
                    mGetPresetInteractor.doBusinessLogic(animatedCatalogInfo),
                    mGetPresetInteractor.doBusinessLogic(movieCatalogInfo));
        }

        // The empty-tab state with the title goes out before any response. After that, empty
        // arrays are skipped.
        final Observable<SearchPresetState> searchPresetStateObservable = loadingObservable
                .filter(responseModels -> !ArrayUtils.isEmpty(responseModels))
                .filter(responseModels -> {
                    // An array holding any null entry is dropped as a whole instead of having that
                    // entry removed.
                    boolean isAllSuccess = true;
                    for (final GetSearchPresetInteractor.ResultModel model : responseModels) {
                        if (model == null) {
                            isAllSuccess = false;
                        }
                    }
                    return isAllSuccess;
                })
                .map(this::createSearchPresetState)
                .startWithItem(new SearchPresetState(mInitData.title, new CategoryState[0] ));
        fireUseCase(searchPresetStateObservable, SearchPresetState.class);
    }

    @Override
    public void onInited() {
    }

    @Override
    public void onLeave() {
    }

    /**
     * Keeps only responses that have items, in array order, and titles each from its category
     * code. The result is stored in mState as well as returned.
     */
    private SearchPresetState createSearchPresetState(final GetSearchPresetInteractor.ResultModel[] responseModels) {
        final String title = mInitData.title;
        final ArrayList<CategoryState> tabs = new ArrayList<>();
        for (final GetSearchPresetInteractor.ResultModel responseModel : responseModels) {
            if (responseModel != null && ArrayUtils.notEmpty(responseModel.items)) {
                final String tabTitle = mStringResources.getString(getCategoryTitleResId(responseModel.category));
                tabs.add(new CategoryState(responseModel.category, tabTitle, responseModel.items));
            }
        }

        // itemsLength ends as the item count of the last kept tab, not a sum: tabs with 10 and 7
        // items give 7. Every kept tab is non-empty, so the count is above 0 exactly when at least
        // one tab was kept.
        long itemsLength = 0;
        for (CategoryState category : tabs) {
            itemsLength = category.items.length;
        }

        if (itemsLength > 0) {
            mState = new SearchPresetState(title, tabs.toArray(new CategoryState[tabs.size()]));
        } else {
            mState = new SearchPresetState(title, new CategoryState[0]);
        }
        return mState;
    }

    /**
     * Relies on the upstream filter having checked mSelectedTab against mState.tabs.
     */
    private void handleSectionImpression(final ItemsVisibleScreenEvent event) {
        final int category = mState.tabs[mSelectedTab].category;
        final String categoryTitle = mStringResources.getString(getCategoryTitleResId(mState.tabs[mSelectedTab].category));
        final CollectionItemState[] items = mState.tabs[mSelectedTab].items;

        int fromPosition;
        int toPosition;

        // An unchanged range logs nothing, but the stored range is still updated below.
        if (mPrevFromPosition != event.fromPosition || mPrevToPosition != event.toPosition) {
            // narrow the visible range to the posters not reported for the previous range
            if (event.fromPosition > mPrevFromPosition) {
                if (mPrevToPosition > event.fromPosition) {
                    fromPosition = mPrevToPosition;
                } else {
                    fromPosition = event.fromPosition;
                }
                toPosition = event.toPosition;
            } else if (mPrevFromPosition >= event.toPosition) {
                fromPosition = event.fromPosition;
                toPosition = event.toPosition;
            } else if (event.fromPosition == mPrevFromPosition && event.toPosition > mPrevToPosition) {
                fromPosition = mPrevToPosition + 1;
                toPosition = event.toPosition;
            } else {
                // Any other case, such as scrolling back across the previous start, reports up to
                // the previous start: 5..10 followed by 2..7 gives 2..5.
                fromPosition = event.fromPosition;
                toPosition = mPrevFromPosition;
            }

            // If fromPosition is past the last item, the size clamps to 0, and an empty poster
            // array is still sent.
            int arrayCount = toPosition - fromPosition + 1;
            // Both bounds are inclusive, so 5..8 gives 4 posters, capped at the tab's remaining items.
            final RocketUIElement[] posters = new RocketUIElement[Math.max(0, Math.min(items.length - fromPosition, arrayCount))];

            for (int i = 0; i < posters.length && fromPosition < items.length; i++) {
                // Each poster carries the item id and its 1-based position in the tab.
                posters[i] = RocketUiFactory.posterContent(items[fromPosition].id, fromPosition + 1);
                fromPosition++;
            }
            mSearchPresetRocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.searchPresetCatalogue(SearchPresetRocketInteractor.getUiId(category),
                            mSearchPresetRocketInteractor.combineTitles(categoryTitle)),
                    posters, RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.searchPresetPage(mSearchPresetRocketInteractor.mTitle));

        }

        // Stored even when nothing was logged, so the next event is compared against the latest
        // range.
        mPrevFromPosition = event.fromPosition;
        mPrevToPosition = event.toPosition;
    }

    /**
     * The category code is wrapped first and then adjusted for the preset type by
     * SearchPresetType.
     */
    private static CatalogInfo createCatalogInfo(final SearchPresetType type, final int category) {
        final CatalogInfo catalogInfo = new CatalogInfo(category);
        return SearchPresetType.getCatalogInfo(type, catalogInfo);
    }

    /**
     * Maps category codes to tab titles. Any code other than 14 or 15, including unknown ones,
     * gets the cartoons title.
     */
    private static int getCategoryTitleResId(final int category) {
        switch (category) {
            case 14:
                return R.string.films;
            case 15:
                return R.string.serials;
            case 17:
                return R.string.cartoons;
            default:
                return R.string.cartoons;
        }
    }
}
