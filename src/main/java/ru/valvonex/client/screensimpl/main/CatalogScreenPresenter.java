/*
 * Presents a tabbed content catalogue in which every tab is served by its own PagesInteractor. The
 * constructor fixes the tab order from whether the active profile is a child, wires each page
 * interactor to this presenter and to analytics page and section elements, and fills two lists
 * whose indexes match the tab positions. onInited waits for version info to decide whether a
 * TV-channel tab exists, initialises the page interactors and fires the tab state with the
 * starting tab. Screen events are then forwarded to the interactor at mCurrentTab, which only
 * TabChangedEvent changes.
 */
package ru.valvonex.client.screensimpl.main;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.ScreenResultCallback;
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.BlockScrollToEndEvent;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.main.event.TabChangedEvent;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.client.screensimpl.main.events.BlockActionButtonClickEvent;
import ru.valvonex.client.screensimpl.main.events.BrandingClickEvent;
import ru.valvonex.client.screensimpl.main.events.BundleItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.CollectionItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.CollectionWatchAllClickEvent;
import ru.valvonex.client.screensimpl.main.events.ColumnCountChangeEvent;
import ru.valvonex.client.screensimpl.main.events.ContinueWatchItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.FilterTuneItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.GenreItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.MiniPromoClickEvent;
import ru.valvonex.client.screensimpl.main.events.PopularFilterItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.PromoClickEvent;
import ru.valvonex.client.screensimpl.main.events.TvChannelItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.WatchLaterItemClickEvent;
import ru.valvonex.client.screensimpl.main.interactor.CatalogTabSectionRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PagesRocketInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Block;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.CatalogScreenInitData;
import ru.valvonex.models.screen.state.CatalogTabState;
import ru.valvonex.models.screen.state.CatalogTabsState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screencatalog.R;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

/**
 * Also serves as the callback target of every wired page interactor, letting them fire states, run
 * use cases, register error handlers and start screens for a result through this presenter.
 */
public final class CatalogScreenPresenter extends BaseScreenPresenter<CatalogScreenInitData> implements PagesInteractor.ScreenPresenterCallbacks {

    private final SafeShowAdultContentInteractor mSafeShowAdultContentInteractor;
    private final StringResourceWrapper mStringResourceWrapper;
    private final CatalogTabSectionRocketInteractor mCatalogTabSectionRocketInteractor;

    private final PagesInteractor mFilmsPageInteractor;
    private final PagesInteractor mSerialsPageInteractor;
    private final PagesInteractor mCartoonsPageInteractor;
    private final PagesInteractor mTvChannelsInteractor;
    /**
     * True when the active profile is not a child; it picks the three-page order (films, serials,
     * cartoons) over the two-page child order (cartoons, films) everywhere below.
     */
    private final boolean mIsShowSerialsInCatalog;

    /**
     * Page interactors indexed by tab position, so mCurrentTab selects one directly; the
     * TV-channel interactor is always last, even while its tab is not shown.
     */
    private final List<PagesInteractor> mPagesInteractorList = new ArrayList<>();
    /**
     * Analytics id and localized title per tab position, in the same order as
     * mPagesInteractorList; provideSectionPage reads it by index.
     */
    private final List<Pair<String, String>> mRocketIdAndTitleList = new ArrayList<>();

    private final VersionInfoProvider.Runner mRunner;
    /**
     * Copied from version info in onInited; until fromVersion emits it stays false, so an onEnter
     * call before then skips the TV-channel interactor.
     */
    private boolean mIsShowTvChannels = false;

    /**
     * Selected tab index into mPagesInteractorList, starting at 0 and changed only by
     * TabChangedEvent.
     */
    private int mCurrentTab;

    /**
     * Order inside the constructor matters: both lists are filled before provideSectionPage is
     * called, because that method indexes mRocketIdAndTitleList.
     */
    public CatalogScreenPresenter(final Rocket rocket,
                                  final ScreenResultProvider screenResultProvider,
                                  final SafeShowAdultContentInteractor safeShowAdultContentInteractor,
                                  final StringResourceWrapper stringResourceWrapper,
                                  final CatalogTabSectionRocketInteractor catalogTabSectionRocketInteractor,
                                  final PagesInteractor filmsPageInteractor,
                                  final PagesInteractor serialsPageInteractor,
                                  final PagesInteractor cartoonsPageInteractor,
                                  final PagesInteractor tvChannelsInteractor,
                                  final BaseScreenDependencies baseScreenDependencies,
                                  final UserController userController,
                                  final VersionInfoProvider.Runner versionInfoProvider) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mSafeShowAdultContentInteractor = safeShowAdultContentInteractor;
        mStringResourceWrapper = stringResourceWrapper;
        mCatalogTabSectionRocketInteractor = catalogTabSectionRocketInteractor;


        mFilmsPageInteractor = filmsPageInteractor;
        mSerialsPageInteractor = serialsPageInteractor;
        mCartoonsPageInteractor = cartoonsPageInteractor;
        mTvChannelsInteractor = tvChannelsInteractor;
        // A child profile hides serials: the serials interactor is then left out of the list and
        // not wired below.
        mIsShowSerialsInCatalog = !userController.isActiveProfileChild();
        mRunner = versionInfoProvider;

        if (mIsShowSerialsInCatalog) {
            mPagesInteractorList.add(mFilmsPageInteractor);
            mPagesInteractorList.add(mSerialsPageInteractor);
            mPagesInteractorList.add(mCartoonsPageInteractor);
        } else {
            mPagesInteractorList.add(mCartoonsPageInteractor);
            mPagesInteractorList.add(mFilmsPageInteractor);
        }
        // Appended after either order, so the TV-channel interactor sits at index 3 with serials
        // and at index 2 without.
        mPagesInteractorList.add(mTvChannelsInteractor);

        if (mIsShowSerialsInCatalog) {
            mRocketIdAndTitleList.add(new Pair<>("films", mStringResourceWrapper.getString(R.string.films)));
            mRocketIdAndTitleList.add(new Pair<>("serial", mStringResourceWrapper.getString(R.string.serials)));
            mRocketIdAndTitleList.add(new Pair<>("cartoons", mStringResourceWrapper.getString(R.string.cartoons)));
        } else {
            mRocketIdAndTitleList.add(new Pair<>("cartoons", mStringResourceWrapper.getString(R.string.cartoons)));
            mRocketIdAndTitleList.add(new Pair<>("films", mStringResourceWrapper.getString(R.string.films)));
        }
        mRocketIdAndTitleList.add(new Pair<>("tvchannels", mStringResourceWrapper.getString(R.string.tv_channels)));
        // Gives the section interactor the catalogue page element, used as the parent when section
        // impressions are sent on tab changes.
        mCatalogTabSectionRocketInteractor.mPageParent = provideRocketPage();

        // Page ids 2, 3, 4 and 6 are the same numbers used as category ids in
        // getTabIndexForCategory and as CatalogTabState ids in onInited.
        mFilmsPageInteractor.setPageId(2);
        mFilmsPageInteractor.setPresenterCallbacks(this);
        mFilmsPageInteractor.setPageParentRocketElement(provideRocketPage());
        // Films sit at tab 0 in the normal order and at tab 1 for a child, so the section element
        // is taken from that index of mRocketIdAndTitleList.
        mFilmsPageInteractor.setSectionParentRocketElement(provideSectionPage(!mIsShowSerialsInCatalog ? 1 : 0));

        // Serials get a page id, callbacks and analytics parents only in the non-child order,
        // where they sit at tab 1.
        if (mIsShowSerialsInCatalog) {
            mSerialsPageInteractor.setPageId(3);
            mSerialsPageInteractor.setPresenterCallbacks(this);
            mSerialsPageInteractor.setPageParentRocketElement(provideRocketPage());
            mSerialsPageInteractor.setSectionParentRocketElement(provideSectionPage(1));
        }

        mCartoonsPageInteractor.setPageId(4);
        mCartoonsPageInteractor.setPresenterCallbacks(this);
        mCartoonsPageInteractor.setPageParentRocketElement(provideRocketPage());
        mCartoonsPageInteractor.setSectionParentRocketElement(provideSectionPage(mIsShowSerialsInCatalog ? 2 : 0));

        mTvChannelsInteractor.setPageId(6);
        mTvChannelsInteractor.setPresenterCallbacks(this);
        mTvChannelsInteractor.setPageParentRocketElement(provideRocketPage());
        // TV channels take the last slot: index 3 after films, serials and cartoons, or index 2
        // after cartoons and films.
        mTvChannelsInteractor.setSectionParentRocketElement(provideSectionPage(mIsShowSerialsInCatalog ? 3 : 2));
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        Observable[] typeOfEventsAndHisHandler = new Observable[]{
                multiObservable.ofType(BrandingClickEvent.class)
                        .doOnNext(e -> {
                            // A branding click sends an audit with the current page's category
                            // info, then hands that same category info to the page's navigation
                            // interactor.
                            final PagesInteractor pagesInteractor = getCurrentPageInteractor();
                            AuditHelper.sendBrandingClickAudit(pagesInteractor.mCategoryInfo);
                            pagesInteractor.mNavigationInteractor.doBusinessLogic(pagesInteractor.mCategoryInfo);
                        }),
                multiObservable.ofType(PromoClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onPromoClick(e)),
                multiObservable.ofType(CollectionItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onCollectionItemClickEvent(e)),
                multiObservable.ofType(CollectionWatchAllClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onCollectionWatchAllClick(e)),
                multiObservable.ofType(WatchLaterItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onWatchLaterClick(e)),
                multiObservable.ofType(ContinueWatchItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onContinueWatchClick(e)),
                multiObservable.ofType(MiniPromoClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onMiniPromoClick(e)),
                multiObservable.ofType(PersonItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onPersonClick(e)),
                multiObservable.ofType(FilterItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onFilterClick(e)),
                multiObservable.ofType(PopularFilterItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onPopularFilterClick(e)),
                multiObservable.ofType(FilterTuneItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onFilterTuneClick(e)),
                multiObservable.ofType(GenreItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onGenreItemClick(e)),
                multiObservable.ofType(BundleItemClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onBundleClick(e)),
                multiObservable.ofType(BlockActionButtonClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onBlockActionButtonClick(e)),
                multiObservable.ofType(BlockAboutInformerClickEvent.class).doOnNext(e -> getCurrentPageInteractor().onBlockAboutInformerClick(e)),
                multiObservable.ofType(BlockScrollToEndEvent.class).doOnNext(e -> getCurrentPageInteractor().onBlockScrollToEnd(e)),
                multiObservable.ofType(ItemsVisibleScreenEvent.class).debounce(500L, TimeUnit.MILLISECONDS).doOnNext(e -> {
                    // Reached through debounce, so a burst of visibility events delivers only the
                    // last one once 500 ms pass without a newer event; block visibility events are
                    // handled the same way.
                    getCurrentPageInteractor().onItemsVisibleEvent(e);
                }),
                multiObservable.ofType(BlockItemsVisibleScreenEvent.class).debounce(500L, TimeUnit.MILLISECONDS)
                        .doOnNext(e -> getCurrentPageInteractor().onBlockItemsVisibleEvent(e))
                        .doOnNext(e -> getCurrentPageInteractor().onBlockItemsVisibleAuditSend(e)),
                multiObservable.ofType(TabChangedEvent.class).doOnNext(e -> {
                    // Runs before mCurrentTab changes, so it clears the branding-audit flag on the
                    // tab being left; the next step then switches the index to the new position.
                    getCurrentPageInteractor().mIsBrandingPxAuditSended = false;
                }).doOnNext(e -> {
                    mCurrentTab = e.position;
                }).doOnNext(e -> {
                    // Sends a section impression for the newly selected tab, parented to the
                    // catalogue page element set in the constructor.
                    final RocketUIElement sectionPage = provideSectionPage(e.position);
                    mCatalogTabSectionRocketInteractor.mRocket.sectionImpression(sectionPage, RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY, mCatalogTabSectionRocketInteractor.mPageParent);
                }),
                multiObservable.ofType(ColumnCountChangeEvent.class)
                        .doOnNext(e -> mFilmsPageInteractor.setItemsCountInBlock(e.columnCount))
                        .doOnNext(e -> mSerialsPageInteractor.setItemsCountInBlock(e.columnCount))
                        .doOnNext(e -> mCartoonsPageInteractor.setItemsCountInBlock(e.columnCount))
                        .doOnNext(e -> mTvChannelsInteractor.setItemsCountInBlock(e.columnCount)),

                multiObservable.ofType(TvChannelItemClickEvent.class).doOnNext(e -> {
                    final PagesInteractor pagesInteractor = getCurrentPageInteractor();
                    // The event carries the block index and the item index within it; the block's
                    // category request parameter is needed to find the channel.
                    final Optional<Block> blockOptional = pagesInteractor.mBlockInteractor.getAtPosition(e.blockPosition);
                    final TvChannel channel = blockOptional.isPresent() ? pagesInteractor.mTvChannelsInteractor.getByPosition(blockOptional.get().request_params.getCategory(), e.position) : null;
                    // Navigation and click analytics happen only when both the block and the
                    // channel are found; otherwise the click has no effect.
                    if (channel != null && blockOptional.isPresent()) {
                        pagesInteractor.mNavigationInteractor.doBusinessLogic(channel);
                        // The thumb position is reported one-based: an event at position 0 is sent
                        // as position 1.
                        pagesInteractor.mPagesRocketInteractor.sendClickEvent(RocketUiFactory.tvChannelThumb(e.position + 1, channel.id, channel.title), PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), e.blockPosition));
                    }
                })
        };
        return typeOfEventsAndHisHandler;
    }

    /**
     * Returns the interactor at mCurrentTab; when the index is outside the list it calls
     * Assert.fail and returns null, which only onLeave checks for.
     */
    private PagesInteractor getCurrentPageInteractor() {
        if (CollectionUtils.inRange(mPagesInteractorList, mCurrentTab)) {
            return mPagesInteractorList.get(mCurrentTab);
        } else {
            Assert.fail();
            return null;
        }
    }

    @Override
    public void onInited() {
        // The tab set depends on tvchannels_enabled from the version info, so the tab state is
        // fired inside this subscription rather than directly.
        mRunner.fromVersion()
                .doOnNext(info -> {
                    mIsShowTvChannels = info.second.tvchannels_enabled;
                    if (mIsShowSerialsInCatalog) {
                        mFilmsPageInteractor.onInited();
                        mSerialsPageInteractor.onInited();
                        mCartoonsPageInteractor.onInited();
                        // With serials shown there are three tabs, or four when TV channels are
                        // enabled; e.g. enabled gives films, serials, cartoons and TV channels at
                        // indexes 0 to 3.
                        final int length = mIsShowTvChannels ? 4 : 3;
                        final CatalogTabState[] states = new CatalogTabState[length];
                        states[0] = new CatalogTabState(2, R.string.films);
                        states[1] = new CatalogTabState(3, R.string.serials);
                        states[2] = new CatalogTabState(4, R.string.cartoons);
                        if (mIsShowTvChannels) {
                            states[3] = new CatalogTabState(6, R.string.tv_channels);
                            // The TV-channel interactor is initialised only when its tab exists.
                            mTvChannelsInteractor.onInited();
                        }
                        // The starting tab comes from the category id in the screen's init data,
                        // mapped to an index in the current tab order.
                        fireState(new CatalogTabsState(states, getTabIndexForCategory(mIsShowSerialsInCatalog, mInitData.categoryId)));

                    } else {
                        mCartoonsPageInteractor.onInited();
                        mFilmsPageInteractor.onInited();
                        // The child order has two tabs, cartoons then films, with TV channels
                        // added as the third when enabled.
                        final int length = mIsShowTvChannels ? 3 : 2;
                        final CatalogTabState[] states = new CatalogTabState[length];
                        states[0] = new CatalogTabState(4, R.string.cartoons);
                        states[1] = new CatalogTabState(2, R.string.films);
                        if (mIsShowTvChannels) {
                            states[2] = new CatalogTabState(6, R.string.tv_channels);
                            mTvChannelsInteractor.onInited();
                        }
                        fireState(new CatalogTabsState(states, getTabIndexForCategory(mIsShowSerialsInCatalog, mInitData.categoryId)));

                    }
                }).subscribe();
    }

    @Override
    public void onEnter() {
        // Enters the page interactors in the same order they are initialised in onInited.
        if (mIsShowSerialsInCatalog) {
            mFilmsPageInteractor.onEnter();
            mSerialsPageInteractor.onEnter();
            mCartoonsPageInteractor.onEnter();
        } else {
            mCartoonsPageInteractor.onEnter();
            mFilmsPageInteractor.onEnter();
        }
        // Depends on the flag set by onInited, so the TV-channel interactor is entered only after
        // version info has enabled it.
        if (mIsShowTvChannels) {
            mTvChannelsInteractor.onEnter();
        }
    }

    @Override
    public void onLeave() {
        // Clears the branding-audit flag of the page visible when leaving, as TabChangedEvent does
        // for the page being left; the null check covers getCurrentPageInteractor's out-of-range
        // case.
        final PagesInteractor pagesInteractor = getCurrentPageInteractor();
        if (pagesInteractor != null) {
            pagesInteractor.mIsBrandingPxAuditSended = false;
        }

    }

    /**
     * Builds the analytics section element for a tab position from mRocketIdAndTitleList; an
     * out-of-range position triggers Assert.fail and yields null.
     */
    private RocketUIElement provideSectionPage(int position) {
        if (CollectionUtils.inRange(mRocketIdAndTitleList, position)) {
            Pair<String, String> pair = mRocketIdAndTitleList.get(position);
            return RocketUiFactory.categoryCatalogue(pair.first, pair.second);
        } else {
            Assert.fail();
            return null;
        }
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUiFactory.contentSetPage(UIType.main_catalogue.name(), mStringResourceWrapper.getString(R.string.catalog));
    }

    /**
     * These presenter callbacks let page interactors reach the base presenter: each one forwards
     * its arguments unchanged to the matching base method.
     */
    @Override
    public <T extends ScreenState> void presenterFireState(T screenState) {
        fireState(screenState);
    }

    @Override
    public <T extends ScreenState> void presenterFireUseCase(Observable<T> observable, final Object logger) {
        fireUseCase(observable, logger);
    }

    @Override
    public void presenterRegisterErrorHandler(Object loader, Class exceptionClass, ErrorHandler errorHandler) {
        registerErrorHandler(loader, exceptionClass, errorHandler);
    }

    @Override
    public <T> void presenterStartForResult(ScreenResultKeys requestKey, Runnable screenAction, ScreenResultCallback<T> callback) {
        startForResult(requestKey, screenAction, callback);
    }

    @Override
    public void onSafeShowAdultContent(IContent content, BaseNavigationInteractor navigationInteractor) {
        mSafeShowAdultContentInteractor.doBusinessLogic(new SafeShowAdultContentInteractor.Parameters(this, content, navigationInteractor));
    }

    /**
     * Maps a category id to a tab index; the serials flag selects the non-child or child tab order.
     * Example: category 6 gives index 3 when serials are shown and 2 otherwise.
     */
    private static int getTabIndexForCategory(final boolean isShowSerialsInCatalog, final int category) {
        switch (category) {
            case 2:
                //films
                return isShowSerialsInCatalog ? 0 : 1;
            case 3:
                //serials
                return isShowSerialsInCatalog ? 1 : 0;
            case 4:
                //cartoons
                return isShowSerialsInCatalog ? 2 : 0;
            case 6:
                //tv channels
                return isShowSerialsInCatalog ? 3 : 2;
            // Unknown categories fall back to index 0, the first tab of either order.
            default:
                return 0;
        }
    }
}
