/*
 * Drives a search-results screen with two lists, videos and persons, on top of
 * BaseSearchPresenter. subscribeToScreenEvents appends this screen's handlers to the base ones:
 * clicks, scroll-to-end, visible-range changes and tab switches. onEnter clears the nothing-found
 * flag and requests data for both lists. Each list's observable runs its interactor, records
 * whether the result was empty, and wraps the items in a recycler state carrying the saved
 * first-visible index, which fireUseCase then delivers. Clicks and impression reports look items
 * up in the interactors' full caches by absolute position, so those caches must already hold every
 * item the view shows.
 */
package ru.valvonex.client.screensimpl.searchresult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.event.CollectionItemClickEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.event.ViewPagerChangeEvent;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.basesearch.BaseSearchPresenter;
import ru.valvonex.client.screensimpl.basesearch.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.SearchRocketInteractor;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.searchresult.events.PersonClickEvent;
import ru.valvonex.client.screensimpl.searchresult.events.PersonsScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchresult.events.PersonsVisibleItemsChangedEvent;
import ru.valvonex.client.screensimpl.searchresult.events.VideosScrolledToEndEvent;
import ru.valvonex.client.screensimpl.searchresult.events.VideosVisibleItemsChangedEvent;
import ru.valvonex.client.screensimpl.searchresult.interactor.PersonsSearchResultInteractor;
import ru.valvonex.client.screensimpl.searchresult.interactor.VideosSearchResultInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.models.screen.initdata.SearchResultInitData;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.NothingFoundState;
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.models.screen.state.PersonsRecyclerState;
import ru.valvonex.client.screens.state.SelectedTabState;
import ru.valvonex.models.screen.state.VideosRecyclerState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class SearchResultPresenter extends BaseSearchPresenter<SearchResultInitData> {
    /**
     * Null until the first persons result arrives, then whether that result had any items.
     * Volatile because it is written in the persons stream and read in the videos stream, which
     * may run on different threads.
     */
    private volatile Boolean mHasPersons;
    /**
     * Null until the first videos result arrives, then whether it had any items; it is read by the
     * persons stream under the same rule.
     */
    private volatile Boolean mHasVideos;

    /**
     * First visible video index from the latest visible-items event. It is passed into each new
     * VideosRecyclerState so a redrawn list keeps its scroll position.
     */
    private int mCurrentFirstVisibleVideoItemIndex;
    /**
     * First visible person index, used the same way for PersonsRecyclerState.
     */
    private int mCurrentFirstVisiblePersonItemIndex;

    private final PreferencesManager mPreferencesManager;
    private final SearchNavigationInteractor mNavigationInteractor;
    private final VideosSearchResultInteractor mVideosSearchResultInteractor;
    private final PersonsSearchResultInteractor mPersonsSearchResultInteractor;

    /**
     * navigationInteractor and preferencesManager go both to the superclass and to this class's
     * fields. The two result interactors are kept only here.
     */
    public SearchResultPresenter(Rocket rocket,
                                 ScreenResultProvider screenResultProvider,
                                 SearchNavigationInteractor navigationInteractor,
                                 VideosSearchResultInteractor videosSearchResultInteractor,
                                 GetAutoCompleteItemsInteractor getAutoCompleteItemsInteractor,
                                 PersonsSearchResultInteractor personsSearchResultInteractor,
                                 SearchRocketInteractor searchRocketInteractor,
                                 PreferencesManager preferencesManager,
                                 DialogsController dialogsController,
                                 PermissionManager permissionManager,
                                 SafeShowAdultContentInteractor safeShowAdultContentInteractor,
                                 DrawableResourceWrapper drawableResourceWrapper,
                                 AppBuildConfiguration appBuildConfiguration,
                                 BaseScreenDependencies baseScreenDependencies) {
        super(rocket,
                screenResultProvider,
                getAutoCompleteItemsInteractor,
                navigationInteractor,
                searchRocketInteractor,
                preferencesManager,
                dialogsController,
                permissionManager,
                safeShowAdultContentInteractor,
                drawableResourceWrapper,
                appBuildConfiguration,
                baseScreenDependencies);

        mNavigationInteractor = navigationInteractor;
        mPersonsSearchResultInteractor = personsSearchResultInteractor;
        mVideosSearchResultInteractor = videosSearchResultInteractor;
        mPreferencesManager = preferencesManager;
    }

    /**
     * Each handler is a doOnNext side effect, so nothing runs unless the returned observables are
     * subscribed. Scroll-to-end loads move to Schedulers.single(), so page requests for both lists
     * run one at a time, in event order. Visible-items events save the scroll position at once but
     * report impressions only after two seconds without a newer event, using just the last range.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> events) {
        return ArrayUtils.concat(super.subscribeToScreenEvents(events),
                new Observable[]{
                        events.ofType(CollectionItemClickEvent.class)
                                .doOnNext(event -> navigateToVideoPage(event)),
                        events.ofType(PersonClickEvent.class)
                                .doOnNext(event -> navigateToPersonPage(event)),
                        events.ofType(PersonsScrolledToEndEvent.class)
                                .observeOn(Schedulers.single())
                                .doOnNext((PersonsScrolledToEndEvent event) -> loadPersonsNext()),
                        events.ofType(VideosScrolledToEndEvent.class)
                                .observeOn(Schedulers.single())
                                .doOnNext((VideosScrolledToEndEvent event) -> loadVideosNext()),
                        events.ofType(VideosVisibleItemsChangedEvent.class)
                                .doOnNext(event -> saveVideosScrollPosition(event))
                                .debounce(2, TimeUnit.SECONDS)
                                .doOnNext(event -> {
                                    final int fromPosition = event.fromPosition;
                                    final int toPosition = event.toPosition;
                                    // the cache covers size * 20 absolute positions
                                    Assert.assertTrue(mVideosSearchResultInteractor.mFilmsFullCache.size() * 20 > toPosition);
                                    // The range is taken from the interactor's full cache rather
                                    // than the current recycler state, mapping the absolute
                                    // positions onto the cache's entries.
                                    final List visible = ArrayUtils.rangeForAbsolutePosition(mVideosSearchResultInteractor.mFilmsFullCache, fromPosition, toPosition);
                                    final RocketUIElement impressionable[];
                                    if (visible.size() > 0) {
                                        impressionable = new RocketUIElement[visible.size()];
                                        for (int i = 0; i < visible.size(); i++) {
                                            final CardlistContent content = (CardlistContent) visible.get(i);
                                            if (content.kind == 1) {
                                                // Reported positions are 1-based: with fromPosition
                                                // 10, the first visible item (i = 0) is sent as 11.
                                                // posterContent takes position before id, while
                                                // posterCompilation takes id first.
                                                impressionable[i] = RocketUiFactory.posterContent(i + fromPosition + 1, content.id, content.title);
                                            } else if (content.kind == 2) {
                                                impressionable[i] = RocketUiFactory.posterCompilation(content.id, i + fromPosition + 1, content.title);
                                            }
                                        }
                                    } else {
                                        // An empty range still sends an impression event, with an
                                        // empty element array.
                                        impressionable = RocketUIElement.EMPTY_ARRAY;
                                    }
                                    // Tagged with section "video", the init query and whether that
                                    // query came from speech recognition.
                                    mRocket.handleSectionImpressionEvent(mInitData.isSpeechRecognized, "video", mInitData.query, impressionable, provideRocketPage());
                                }),
                        events.ofType(ViewPagerChangeEvent.class)
                                .doOnNext(event -> {
                                    final int pagePos = event.pagePos;
                                    // The tab index is wrapped in a one-item observable so the tab
                                    // change is delivered through the same fireUseCase path as the
                                    // list states.
                                    fireUseCase(Observable.just(new SelectedTabState(pagePos)), SelectedTabState.class);
                                }),
                        events.ofType(PersonsVisibleItemsChangedEvent.class)
                                .doOnNext(event -> savePersonsScrollPosition(event))
                                .debounce(2, TimeUnit.SECONDS)
                                .doOnNext(event -> {
                                    final int fromPosition = event.fromPosition;
                                    final int toPosition = event.toPosition;
                                    // the cache covers size * 20 absolute positions
                                    Assert.assertTrue(mPersonsSearchResultInteractor.mPersonsFullCache.size() * 20 > toPosition);
                                    final List visible = ArrayUtils.rangeForAbsolutePosition(mPersonsSearchResultInteractor.mPersonsFullCache, fromPosition, toPosition);
                                    final RocketUIElement impressionable[];
                                    if (visible.size() > 0) {
                                        impressionable = new RocketUIElement[visible.size()];
                                        for (int i = 0; i < visible.size(); i++) {
                                            final SearchResultPersonItem item = (SearchResultPersonItem) visible.get(i);
                                            // Same 1-based numbering as videos: with fromPosition
                                            // 0, the first person is sent as position 1.
                                            impressionable[i] = RocketUiFactory.personPoster(item.id, i + fromPosition + 1, item.name);
                                        }
                                    } else {
                                        impressionable = RocketUIElement.EMPTY_ARRAY;
                                    }
                                    // Same report as for videos, under section "persons".
                                    mRocket.handleSectionImpressionEvent(mInitData.isSpeechRecognized, "persons", mInitData.query, impressionable, provideRocketPage());
                                })
                });
    }

    /**
     * Used for scroll-to-end and by onEnter. No page index is kept here; the interactor receives
     * only the init data on each call.
     */
    private void loadPersonsNext() {
        fireUseCase(getPersonsRecyclerObservable(), PersonsRecyclerState.class);
    }

    private void loadVideosNext() {
        fireUseCase(getVideosRecyclerObservable(), VideosRecyclerState.class);
    }

    /**
     * Records the first visible index, then re-emits the videos state so the new index travels
     * with it. This reruns the videos interactor on every visible-range change, before the
     * debounce applies.
     */
    private void saveVideosScrollPosition(VideosVisibleItemsChangedEvent event) {
        mCurrentFirstVisibleVideoItemIndex = event.fromPosition;
        fireUseCase(getVideosRecyclerObservable(), VideosRecyclerState.class);
    }

    /**
     * Person counterpart of saveVideosScrollPosition, with the same rerun on every range change.
     */
    private void savePersonsScrollPosition(PersonsVisibleItemsChangedEvent event) {
        mCurrentFirstVisiblePersonItemIndex = event.fromPosition;
        fireUseCase(getPersonsRecyclerObservable(), PersonsRecyclerState.class);
    }

    /**
     * Resolves the clicked absolute position in the persons cache. When an item is present, it
     * logs the click against the current autocomplete query and navigates straight to the person.
     */
    private void navigateToPersonPage(PersonClickEvent event) {
        Optional
                .of(ArrayUtils.getForAbsolutePosition(mPersonsSearchResultInteractor.mPersonsFullCache, event.position))
                .doIfPresent(item -> {
                    mRocket.handlePersonClickEvent(item, event.position, provideRocketPage(), RocketUiFactory.searchFullResults(mGetAutoCompleteItemsInteractor.mQuery));
                    mNavigationInteractor.doBusinessLogic(item);
                });
    }

    /**
     * Logs the click the same way as for persons. Navigation, however, goes through
     * SafeShowAdultContentInteractor, which is given this presenter, the item and the navigation
     * interactor.
     */
    private void navigateToVideoPage(CollectionItemClickEvent event) {
        Optional
                .of(ArrayUtils.getForAbsolutePosition(mVideosSearchResultInteractor.mFilmsFullCache, event.position))
                .doIfPresent(item -> {
                    mRocket.handlePosterClickEvent(item, event.position, provideRocketPage(), RocketUiFactory.searchFullResults(mGetAutoCompleteItemsInteractor.mQuery));
                    mSafeShowAdultContentInteractor.doBusinessLogic(new SafeShowAdultContentInteractor.Parameters(this, item, mNavigationInteractor));
                });
    }

    @Override
    public void onInited() {
        // A blank query leaves the query state unset.
        if (!StringUtils.isBlank(mInitData.query)) {
            fireState(SearchQueryState.create(mInitData.query));
        }
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // Every Rocket event from this screen carries a page element built from the init query.
        return RocketUiFactory.searchPage(this.mInitData.query);
    }

    @Override
    public void onEnter() {
        // Clears any earlier nothing-found state before both lists load again. The flag is set
        // again only once both results have come back empty.
        fireState(new NothingFoundState(false));
        loadVideosNext();
        loadPersonsNext();
    }

    private Observable<VideosRecyclerState> getVideosRecyclerObservable() {
        final String ageLimit;
        // The preference defaults to true when unset. In that case the limit is the fixed string
        // "16"; with safe mode off AGE_RESTRICT_NOT_SAFE is sent.
        if (!mPreferencesManager.get("pref_check_safe_mode_search", true)) {
            ageLimit = AGE_RESTRICT_NOT_SAFE;
        } else {
            ageLimit = "16";
        }
        // Maps the interactor result to its item states, records their emptiness, then wraps them
        // with the current first visible video index.
        return mVideosSearchResultInteractor.doBusinessLogic(new VideosSearchResultInteractor.Parameters(mInitData, ageLimit))
                .map(obj -> obj.itemStates)
                .doOnNext(states -> {
                    mHasVideos = ArrayUtils.notEmpty(states);
                    // Whichever list finishes second raises nothing-found. Example: persons arrive
                    // empty while mHasVideos is null, so nothing fires; videos then arrive empty
                    // and this check fires NothingFoundState(true).
                    if (!mHasVideos && mHasPersons != null && !mHasPersons) {
                        fireState(new NothingFoundState(true));
                    }
                })
                .map(states -> transformVideosState(states));
    }

    private VideosRecyclerState transformVideosState(CollectionItemState[] states) {
        return VideosRecyclerState.create(states, mCurrentFirstVisibleVideoItemIndex);
    }

    private Observable<PersonsRecyclerState> getPersonsRecyclerObservable() {
        return mPersonsSearchResultInteractor.doBusinessLogic(new PersonsSearchResultInteractor.Parameters(mInitData))
                .map(obj -> obj.persons)
                .doOnNext(states -> {
                    mHasPersons = ArrayUtils.notEmpty(states);
                    // Mirror of the videos check: it fires only if videos have already arrived
                    // empty.
                    if (!mHasPersons && mHasVideos != null && !mHasVideos) {
                        fireState(new NothingFoundState(true));
                    }
                })
                .map(states -> transformVideosState(states));
    }

    /**
     * Overload of transformVideosState for PersonItemState arrays, picked by overload resolution
     * in the persons stream. It uses the persons first-visible index.
     */
    private PersonsRecyclerState transformVideosState(PersonItemState[] states) {
        return PersonsRecyclerState.create(states, mCurrentFirstVisiblePersonItemIndex);
    }
}
