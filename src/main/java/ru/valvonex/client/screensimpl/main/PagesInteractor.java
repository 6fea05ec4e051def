/*
 * Runs one content page of the main screen. It loads the page's list of blocks, then fetches each
 * block's items through the interactor for its block type. Each result is folded into one shared
 * PagesScreenState and handed to the presenter as an observable through ScreenPresenterCallbacks.
 * Click events are resolved into a block and an item by position, routed to navigation (with the
 * presenter's adult-content check for content items) and reported as analytics clicks through
 * PagesRocketInteractor. Visibility events record what is on screen and send section impressions
 * and pixel audits. setPresenterCallbacks must come before onEnter or any event handler, because
 * they all dereference the callbacks.
 */
package ru.valvonex.client.screensimpl.main;

import ru.valvonex.utils.ParseUtils;

import android.content.res.Resources;
import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.ScreenResultCallback;
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.BlockScrollToEndEvent;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.client.screensimpl.main.events.BlockActionButtonClickEvent;
import ru.valvonex.client.screensimpl.main.events.BundleItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.CollectionItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.CollectionWatchAllClickEvent;
import ru.valvonex.client.screensimpl.main.events.ContinueWatchItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.FilterTuneItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.GenreItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.MiniPromoClickEvent;
import ru.valvonex.client.screensimpl.main.events.PopularFilterItemClickEvent;
import ru.valvonex.client.screensimpl.main.events.PromoClickEvent;
import ru.valvonex.client.screensimpl.main.events.WatchLaterItemClickEvent;
import ru.valvonex.client.screensimpl.main.factory.PagesScreenStateFactory;
import ru.valvonex.client.screensimpl.main.interactor.BlockInteractor;
import ru.valvonex.client.screensimpl.main.interactor.BundleInteractor;
import ru.valvonex.client.screensimpl.main.interactor.CategoryInfoInteractor;
import ru.valvonex.client.screensimpl.main.interactor.CollectionInteractor;
import ru.valvonex.client.screensimpl.main.interactor.ContinueWatchInteractor;
import ru.valvonex.client.screensimpl.main.interactor.FilterInteractor;
import ru.valvonex.client.screensimpl.main.interactor.GenresInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MiniPromoInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PagesNavigationInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PagesRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PersonInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PopularFilterInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PromoInteractor;
import ru.valvonex.client.screensimpl.main.interactor.PromoNavigationInteractor;
import ru.valvonex.client.screensimpl.main.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.main.interactor.WatchLaterInteractor;
import ru.valvonex.client.screensimpl.main.repository.TvChannelsRepository;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenmain.R;
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.IntegerResourceWrapper;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Tracer;

/**
 * State is kept per page: mPageId feeds the block-list request, the category-info request and
 * every request tag. The fields without private are reachable from other code in the package.
 */
public final class PagesInteractor {
    private final StringResourceWrapper mStringResourceWrapper;
    private final IntegerResourceWrapper mIntegerResourceWrapper;
    private final BooleanResourceWrapper mBooleanResourceWrapper;
    private final UserController mUserController;
    /**
     * Every event handler first resolves event.blockPosition through this list of the page's
     * blocks. A position with no block makes the handler do nothing.
     */
    final BlockInteractor mBlockInteractor;
    private final PromoInteractor mPromoInteractor;
    private final ContinueWatchInteractor mContinueWatchInteractor;
    private final CollectionInteractor mCollectionInteractor;
    private final WatchLaterInteractor mWatchLaterInteractor;
    private final MiniPromoInteractor mMiniPromoInteractor;
    private final PersonInteractor mPersonInteractor;
    private final FilterInteractor mFilterInteractor;
    private final PopularFilterInteractor mPopularFilterInteractor;
    private final GenresInteractor mGenresInteractor;
    private final BundleInteractor mBundleInteractor;
    private final PromoNavigationInteractor mPromoNavigationInteractor;
    /**
     * Navigation target for most clicks. It is also passed to the presenter's adult-content check,
     * which can navigate once the check passes.
     */
    final PagesNavigationInteractor mNavigationInteractor;
    /**
     * Analytics sink. It also holds the visible page range (mVisibleData), per-block visible item
     * ranges and mSectionSendData, a map from section position to whether that section's
     * impression has been sent. This class reads and writes all of them.
     */
    final PagesRocketInteractor mPagesRocketInteractor;
    final TvChannelsInteractor mTvChannelsInteractor;
    private final AppStatesGraph mAppStatesGraph;
    private final ShortcutController mShortcutController;
    private final CategoryInfoInteractor mCategoryInfoInteractor;
    private final TimeProvider mServerTimeProvider;
    /**
     * Remembers the user session that the cached block data was loaded for, so onEnter can tell
     * when that data is stale.
     */
    private final ReloadDataHelper mReloadDataHelper = new ReloadDataHelper();
    /**
     * Set only when the branding request emits. Until then the branding pixel audit in
     * onItemsVisibleEvent is held back.
     */
    CategoryInfo mCategoryInfo;
    /**
     * Makes the branding pixel audit go out at most once. Nothing in this class resets it, not
     * even a reload in onEnter.
     */
    boolean mIsBrandingPxAuditSended = false;
    /**
     * Each factory call returns the next state, which is stored back here before it is emitted.
     * The map steps of all loaders run on RxJava's single shared thread, so these
     * read-modify-write updates from different blocks do not interleave with one another.
     */
    private PagesScreenState mScreenState = new PagesScreenState();
    /**
     * Null until setPresenterCallbacks is called. Any request or click before that fails with a
     * NullPointerException.
     */
    private ScreenPresenterCallbacks mPresenterCallbacks = null;
    /**
     * Defaults to page 1 unless setPageId is called before the first request.
     */
    private int mPageId = 1;

    /**
     * Only stores the collaborators. No request starts until onEnter.
     */
    public PagesInteractor(StringResourceWrapper stringResourceWrapper,
                           IntegerResourceWrapper integerResourceWrapper,
                           BooleanResourceWrapper booleanResourceWrapper,
                           UserController userController,
                           BlockInteractor blockInteractor,
                           PromoInteractor promoInteractor,
                           ContinueWatchInteractor continueWatchInteractor,
                           CollectionInteractor collectionInteractor,
                           WatchLaterInteractor watchLaterInteractor,
                           MiniPromoInteractor miniPromoInteractor,
                           PersonInteractor personInteractor,
                           FilterInteractor filterInteractor,
                           PopularFilterInteractor popularFilterInteractor,
                           GenresInteractor genresInteractor,
                           BundleInteractor bundleInteractor,
                           PromoNavigationInteractor promoNavigationInteractor,
                           PagesNavigationInteractor pagesNavigationInteractor,
                           PagesRocketInteractor pagesRocketInteractor,
                           TvChannelsInteractor tvChannelsInteractor,
                           AppStatesGraph appStatesGraph,
                           ShortcutController shortcutController,
                           CategoryInfoInteractor categoryInfoInteractor,
                           TimeProvider serverTimeProvider) {
        mStringResourceWrapper = stringResourceWrapper;
        mIntegerResourceWrapper = integerResourceWrapper;
        mBooleanResourceWrapper = booleanResourceWrapper;
        mUserController = userController;
        mBlockInteractor = blockInteractor;
        mPromoInteractor = promoInteractor;
        mContinueWatchInteractor = continueWatchInteractor;
        mCollectionInteractor = collectionInteractor;
        mWatchLaterInteractor = watchLaterInteractor;
        mMiniPromoInteractor = miniPromoInteractor;
        mPersonInteractor = personInteractor;
        mFilterInteractor = filterInteractor;
        mPopularFilterInteractor = popularFilterInteractor;
        mGenresInteractor = genresInteractor;
        mBundleInteractor = bundleInteractor;
        mPromoNavigationInteractor = promoNavigationInteractor;
        mNavigationInteractor = pagesNavigationInteractor;
        mPagesRocketInteractor = pagesRocketInteractor;
        mTvChannelsInteractor = tvChannelsInteractor;
        mAppStatesGraph = appStatesGraph;
        mShortcutController = shortcutController;
        mCategoryInfoInteractor = categoryInfoInteractor;
        mServerTimeProvider = serverTimeProvider;
    }

    /**
     * Acts only when both the block and the promo exist at the given positions. Promos that
     * isNeedToAsk18PlusForPromo accepts open their object_info_UserlistContent through the
     * adult-content check; all others go to promo navigation. The analytics click is sent in both
     * cases.
     */
    public final void onPromoClick(PromoClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<Promo> promoOptional = mPromoInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && promoOptional.isPresent()) {
            if (isNeedToAsk18PlusForPromo(promoOptional.get())) {
                mPresenterCallbacks.onSafeShowAdultContent(promoOptional.get().object_info_UserlistContent, mNavigationInteractor);
            } else {
                mPromoNavigationInteractor.doBusinessLogic(promoOptional.get());
            }
            mPagesRocketInteractor.clickPromoItem(promoOptional.get(), event.position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * True for a non-null promo that is not an advertisement carrying a link and that is either
     * content or a compilation, or else a season that is not a collection. An advertisement with a
     * link is false whatever its kind. A non-advertisement season promo that is neither content,
     * compilation nor collection is true.
     */
    private static boolean isNeedToAsk18PlusForPromo(Promo promo) {
        return promo != null && (!promo.isAdvertisement() || promo.getLink() == null) && (promo.isContentOrCompilation()
                || (!promo.isContentOrCompilation() && !promo.isCollection() && promo.isSeason()));
    }

    /**
     * Collection items are not held by position in the block list. They are looked up in
     * mCollectionInteractor.mContents under the block's request id (see blockRequestId). A block
     * without request params, or an index that ArrayUtils.inRange rejects, makes the click do
     * nothing.
     */
    public final void onCollectionItemClickEvent(CollectionItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent()) {
            final Block block = blockOptional.get();
            if (block != null && block.request_params != null) {
                final CardlistContent[] contents = mCollectionInteractor.mContents.get(blockRequestId(block));
                final Optional<CardlistContent> contentOptional;
                if (ArrayUtils.inRange(contents, event.position)) {
                    contentOptional = Optional.of(contents[event.position]);
                } else {
                    contentOptional = Optional.empty();
                }
                if (contentOptional.isPresent()) {
                    mPresenterCallbacks.onSafeShowAdultContent(contentOptional.get(), mNavigationInteractor);
                    mPagesRocketInteractor.clickContentItem(contentOptional.get(), event.position, block, event.blockPosition);
                }
            }
        }
    }

    /**
     * Builds a CollectionInfo from the block's request id and title and carries over the block's
     * full request params, so the collection screen queries the same items. An analytics click is
     * sent only for the "watch all" button, not when the block title was tapped.
     */
    public final void onCollectionWatchAllClick(CollectionWatchAllClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent() && blockOptional.get().request_params != null) {
            final CollectionInfo collectionInfo = new CollectionInfo(blockRequestId(blockOptional.get()), blockOptional.get().title);
            collectionInfo.extendParams = blockOptional.get().request_params;
            mNavigationInteractor.doBusinessLogic(collectionInfo);
            if (!event.fromTitle) {
                final RocketUiFlyweight flyweight = RocketUiFlyweight.of(UIType.other_button);
                flyweight.mUiId = "go_to_collection";
                flyweight.mUiTitle = "Смотреть все";
                flyweight.uiPosition(event.position);
                mPagesRocketInteractor.sendClickEvent(flyweight,
                        PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
            }
        }
    }

    /**
     * Position indexes the watch-later list directly. The item passes through the adult-content
     * check before navigation.
     */
    public final void onWatchLaterClick(WatchLaterItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<UserlistContent> contentOptional = mWatchLaterInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && contentOptional.isPresent()) {
            mPresenterCallbacks.onSafeShowAdultContent(contentOptional.get(), mNavigationInteractor);
            mPagesRocketInteractor.clickContentItem(contentOptional.get(), event.position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * Same flow as onWatchLaterClick, but the item comes from the continue-watching list of last
     * watched videos.
     */
    public final void onContinueWatchClick(ContinueWatchItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<LastWatchedVideo> contentOptional = mContinueWatchInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && contentOptional.isPresent()) {
            mPresenterCallbacks.onSafeShowAdultContent(contentOptional.get(), mNavigationInteractor);
            mPagesRocketInteractor.clickContentItem(contentOptional.get(), event.position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * Same branching as onPromoClick, but the promo comes from the mini promo list, so positions
     * index that list.
     */
    public final void onMiniPromoClick(MiniPromoClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<Promo> promoOptional = mMiniPromoInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && promoOptional.isPresent()) {
            if (isNeedToAsk18PlusForPromo(promoOptional.get())) {
                mPresenterCallbacks.onSafeShowAdultContent(promoOptional.get().object_info_UserlistContent, mNavigationInteractor);
            } else {
                mPromoNavigationInteractor.doBusinessLogic(promoOptional.get());
            }
            mPagesRocketInteractor.clickPromoItem(promoOptional.get(), event.position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * Persons go straight to navigation without the adult-content check. The click is reported
     * with a person element under the block's parent element.
     */
    public final void onPersonClick(PersonItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<Person> optional = mPersonInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && optional.isPresent()) {
            mNavigationInteractor.doBusinessLogic(optional.get());
            mPagesRocketInteractor.sendClickEvent(PagesRocketInteractor.getPersonElement(
                    optional.get(), event.position),
                    PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
        }
    }

    public final void onFilterClick(FilterItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<Filter> optional = mFilterInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && optional.isPresent()) {
            mNavigationInteractor.doBusinessLogic(optional.get());
            mPagesRocketInteractor.clickFilterItem(optional.get(), event.position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * View positions run one ahead of popular-filter indexes. Event position 3 reads and reports
     * filter 2.
     */
    public final void onPopularFilterClick(PopularFilterItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final int position = event.position - 1;
        final Optional<Filter> optional = mPopularFilterInteractor.getAtPosition(position);
        if (blockOptional.isPresent() && optional.isPresent()) {
            mNavigationInteractor.doBusinessLogic(optional.get());
            mPagesRocketInteractor.clickFilterItem(optional.get(), position, blockOptional.get(), event.blockPosition);
        }
    }

    /**
     * Opens the filters screen for a result. The enter action starts it with the block's category,
     * and whatever the screen returns is passed to mNavigationInteractor.doBusinessLogic. The
     * analytics thumb is reported at event.position + 1.
     */
    public final void onFilterTuneClick(FilterTuneItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent() && blockOptional.get().request_params != null) {
            final int category = blockOptional.get().request_params.getCategory();
            mPresenterCallbacks.presenterStartForResult(ScreenResultKeys.FILTERS,
                    () -> mNavigationInteractor.doBusinessLogic(new PagesNavigationInteractor.OpenSetFilterEvent(category)),
                    mNavigationInteractor::doBusinessLogic);
            mPagesRocketInteractor.sendClickEvent(RocketUiFactory.filterThumb("set_filters", event.position + 1),
                    PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
        }
    }

    public final void onGenreItemClick(GenreItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<Genre> optional = mGenresInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && optional.isPresent()) {
            mNavigationInteractor.doBusinessLogic(optional.get());
            mPagesRocketInteractor.sendClickEvent(PagesRocketInteractor.getGenreElement(
                    optional.get(), event.position),
                    PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
        }
    }

    public final void onBundleClick(BundleItemClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        final Optional<CollectionInfo> optional = mBundleInteractor.getAtPosition(event.position);
        if (blockOptional.isPresent() && optional.isPresent()) {
            mNavigationInteractor.doBusinessLogic(optional.get());
            mPagesRocketInteractor.sendClickEvent(PagesRocketInteractor.getBundleElement(
                    optional.get(), event.position),
                    PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
        }
    }

    /**
     * Requires at least one control on the block. Navigation receives the whole block, while
     * analytics names the button by the caption of the first control.
     */
    public final void onBlockActionButtonClick(BlockActionButtonClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent() && !ArrayUtils.isEmpty(blockOptional.get().controls)) {
            mNavigationInteractor.doBusinessLogic(blockOptional.get());
            mPagesRocketInteractor.sendClickEvent(RocketUiFactory.subscriptionButton(blockOptional.get().controls[0].caption),
                    PagesRocketInteractor.getParentElementForBlock(blockOptional.get(), event.blockPosition));
        }
    }

    /**
     * Only four block types have an informer: filters, popular filters, unfinished (history) and
     * favourites (watch later). Taps on other block types are ignored.
     */
    public final void onBlockAboutInformerClick(BlockAboutInformerClickEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent()) {
            switch (blockOptional.get().type) {
                case FILTERS:
                    mNavigationInteractor.doBusinessLogic(ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_FILTERS));
                    break;
                case FILTERS_POPULAR:
                    mNavigationInteractor.doBusinessLogic(ModalInformerScreenInitData.create(ModalInformerTypes.CATALOG_POPULAR_FILTERS));
                    break;
                case UNFINISHED:
                    mNavigationInteractor.doBusinessLogic(ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_HISTORY));
                    break;
                case FAVOURITES:
                    mNavigationInteractor.doBusinessLogic(ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_WATCH_LATER));
                    break;
            }
        }
    }

    /**
     * Only mini promo, persons and bundle blocks load more items on reaching the end. They re-run
     * their request with isScrollToEnd true; other block types ignore the event.
     */
    public final void onBlockScrollToEnd(BlockScrollToEndEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.getBlockPosition());
        if (blockOptional.isPresent()) {
            final BlockType type = blockOptional.get().type;
            if (type == BlockType.MINI_PROMO || type == BlockType.PERSONS || type == BlockType.BUNDLE) {
                requestBlockInner(blockOptional.get(), true);
            }
        }
    }

    /**
     * Tracks which page sections are on screen, clears the sent flag of sections outside that
     * range and sends impressions for visible sections that have none.
     */
    public final void onItemsVisibleEvent(final ItemsVisibleScreenEvent event) {
        final Pair<Integer, Integer> visibleData = new Pair<>(event.getFromPosition(), event.getToPosition());
        mPagesRocketInteractor.mVisibleData = visibleData;
        // sections scrolled out of view may be sent again later
        for (int i = 0; i < mPagesRocketInteractor.mSectionSendData.size(); i++) {
            final int sectionKey = mPagesRocketInteractor.mSectionSendData.keyAt(i);
            if (sectionKey < visibleData.first || sectionKey > visibleData.second) {
                mPagesRocketInteractor.mSectionSendData.put(sectionKey, false);
            }
        }
        // The branding audit waits for both the top of the page to be visible and the category
        // info to be loaded. Whichever comes later triggers it, on the next visibility event.
        if (!mIsBrandingPxAuditSended && mCategoryInfo != null && event.getFromPosition() == 0) {
            mIsBrandingPxAuditSended = true;
            AuditHelper.sendBrandingPxAudit(mCategoryInfo);
        }
        // Both ends are inclusive: from 2 to 4 checks sections 2, 3 and 4.
        for (int sectionPosition = event.getFromPosition(); sectionPosition <= event.getToPosition(); sectionPosition++) {
            if (!mPagesRocketInteractor.mSectionSendData.get(sectionPosition) && mPagesRocketInteractor.isCanSendScrollSection(sectionPosition)) {
                final int position = sectionPosition;
                mBlockInteractor.getAtPosition(position).doIfPresent(block -> {
                    // A section is marked as sent only when trySendSectionImpression succeeds. A
                    // block whose items have not arrived yet stays unsent and is retried on a
                    // later visibility event. Blocks with controls also report their first control
                    // as a subscription button impression.
                    if (trySendSectionImpression(block, position)) {
                        mPagesRocketInteractor.mSectionSendData.put(position, true);
                        if (ArrayUtils.notEmpty(block.controls)) {
                            mPagesRocketInteractor.sendSectionImpressionEvent(RocketUiFactory.subscriptionButton(
                                    block.controls[0].caption), RocketUIElement.EMPTY_ARRAY,
                                    PagesRocketInteractor.getParentElementForBlock(block, position));
                        }
                    }
                });
            }
        }
    }

    /**
     * Pixel audits for promo items. Promo positions can run past the promo count, so they wrap:
     * with 5 promos, toPosition 7 audits promo 2. A mini promo block audits every promo from
     * fromPosition to toPosition.
     */
    public final void onBlockItemsVisibleAuditSend(final BlockItemsVisibleScreenEvent event) {
        final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
        if (blockOptional.isPresent()) {
            switch (blockOptional.get().type) {
                case PROMO:
                    final int promosCount = mPromoInteractor.getResultCount();
                    if (promosCount > 0) {
                        final int position = event.toPosition % promosCount;
                        final Optional<Promo> promo = mPromoInteractor.getAtPosition(position);
                        AuditHelper.sendPromoPxAudit(promo.get());
                    }
                    break;
                case MINI_PROMO:
                    AuditHelper.sendPromoPxAudit(mMiniPromoInteractor.getRange(event.fromPosition, event.toPosition));
                    break;
            }
        }
    }

    /**
     * Stores the visible item range for the block, then on scroll events corrects it per type and
     * sends the section impression. The stored range is what trySendSectionImpression reads.
     */
    public final void onBlockItemsVisibleEvent(final BlockItemsVisibleScreenEvent event) {
        mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(event.fromPosition, event.toPosition));

        final Optional<Block> block = mBlockInteractor.getAtPosition(event.blockPosition);
        if (event.scrollEvent) {
            if (block.isPresent() && mPagesRocketInteractor.isCanSendScrollSection(event.blockPosition)) {
                switch (block.get().type) {
                    case COLLECTION:
                    case FAKE_COLLECTION:
                        final int requestId = blockRequestId(block.get());
                        final int contentsCount = ArrayUtils.getLength(mCollectionInteractor.mContents.get(requestId));
                        // The range is trimmed only when it starts inside the contents and reaches
                        // past the last one. With 10 contents, 8..10 becomes 8..9.
                        if (event.fromPosition < contentsCount && event.toPosition >= contentsCount) {
                            mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition,
                                    new Pair<>(event.fromPosition, event.toPosition - 1));
                        }
                        break;
                    // Stores the same range again as the initial call, so TV channel positions map
                    // one to one onto channels.
                    case TV_CHANNELS_CATEGORY:
                        mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(event.fromPosition, event.toPosition));
                        break;
                    case FILTERS_POPULAR:
                        // Both ends move back by one to match filter indexes, with the start
                        // clamped at 0. Range 0..4 becomes 0..3, and 2..5 becomes 1..4.
                        final int start = event.fromPosition > 0 ? event.fromPosition - 1 : 0;
                        mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(start, event.toPosition - 1));
                        break;
                    case PROMO:
                        final int promosCount = mPromoInteractor.getResultCount();
                        if (promosCount > 0) {
                            // Both ends collapse to the one promo shown, wrapped by the promo
                            // count. With 3 promos, toPosition 4 stores 1..1.
                            final int position = event.toPosition % promosCount;
                            mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(position, position));
                        }
                        break;
                }
                // A scroll event on a block that may send is expected to always produce an
                // impression. A false result fails the assertion, with the block type and
                // positions in the message.
                boolean result = trySendSectionImpression(block.get(), event.blockPosition);
                Assert.assertTrue("Block items visible don't send: "
                        + " type: " + block.get().type
                        + " blockPosition: " + event.blockPosition
                        + " fromPosition: " + event.fromPosition
                        + " toPosition: " + event.toPosition, result);
            }
        }
    }

    /**
     * Reads the block's stored visible range, fetches the items in it from the interactor for that
     * type and sends one section impression. It returns false when the range yields no items or
     * the type has no impression. Watch later, continue watching and filters first clamp the end
     * to the item count: range 0..7 over 5 items asks for 0..4.
     */
    private boolean trySendSectionImpression(Block block, int position) {
        final Pair<Integer, Integer> visibleMinMax = mPagesRocketInteractor.getBlockItemsVisibleData(block.type, position);
        switch (block.type) {
            case FAVOURITES:
                final int watchLaterLast = Math.min(visibleMinMax.second, mWatchLaterInteractor.getResultCount() - 1);
                final IContent[] watchLaterContents = mWatchLaterInteractor.getRange(visibleMinMax.first, watchLaterLast);
                if (ArrayUtils.notEmpty(watchLaterContents)) {
                    mPagesRocketInteractor.sectionContentBlock(watchLaterContents, block, position);
                } else {
                    return false;
                }
                break;
            case UNFINISHED:
                final int continueWatchLast = Math.min(visibleMinMax.second, mContinueWatchInteractor.getResultCount() - 1);
                final IContent[] continueWatchContents = mContinueWatchInteractor.getRange(visibleMinMax.first, continueWatchLast);
                if (ArrayUtils.notEmpty(continueWatchContents)) {
                    mPagesRocketInteractor.sectionContentBlock(continueWatchContents, block, position);
                } else {
                    return false;
                }
                break;
            case COLLECTION:
            case FAKE_COLLECTION:
                final int requestId = blockRequestId(block);
                final CardlistContent[] collectionContent = mCollectionInteractor.getRange(requestId, visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(collectionContent)) {
                    mPagesRocketInteractor.sectionContentBlock(collectionContent, block, position);
                } else {
                    return false;
                }
                break;
            case FILTERS:
                final int filtersLast = Math.min(visibleMinMax.second, mFilterInteractor.getResultCount() - 1);
                final Filter[] filters = mFilterInteractor.getRange(visibleMinMax.first, filtersLast);
                if (ArrayUtils.notEmpty(filters)) {
                    mPagesRocketInteractor.sectionFilterBlock(filters, block, position);
                } else {
                    return false;
                }
                break;
            case FILTERS_POPULAR:
                final Filter[] popularFilters = mPopularFilterInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(popularFilters)) {
                    mPagesRocketInteractor.sectionFilterBlock(popularFilters, block, position);
                } else {
                    return false;
                }
                break;
            case GENRES:
                final Genre[] genres = mGenresInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(genres)) {
                    mPagesRocketInteractor.sectionGenreBlock(genres, block, position);
                } else {
                    return false;
                }
                break;
            case BUNDLE:
                final CollectionInfo[] bundleCollections = mBundleInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(bundleCollections)) {
                    mPagesRocketInteractor.sectionBundleBlock(bundleCollections, block, position);
                } else {
                    return false;
                }
                break;
            case MINI_PROMO:
                final Promo[] miniPromos = mMiniPromoInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(miniPromos)) {
                    mPagesRocketInteractor.sectionMiniPromoBlock(miniPromos, block, position);
                } else {
                    return false;
                }
                break;
            case PERSONS:
                final Person[] persons = mPersonInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(persons)) {
                    mPagesRocketInteractor.sectionPersonBlock(persons, block, position);
                } else {
                    return false;
                }
                break;
            case PROMO:
                // A promo block reports only the single promo at the end of its stored range,
                // matching the collapsed range set for promos in onBlockItemsVisibleEvent.
                final Optional<Promo> promo = mPromoInteractor.getAtPosition(visibleMinMax.second);
                if (promo.isPresent()) {
                    mPagesRocketInteractor.sectionPromoBlock(promo.get(), block, position);
                } else {
                    return false;
                }
                break;
            case TV_CHANNELS_CATEGORY:
                final TvChannel[] categoryChannels = mTvChannelsInteractor.getRange(visibleMinMax.first, visibleMinMax.second);
                if (ArrayUtils.notEmpty(categoryChannels)) {
                    mPagesRocketInteractor.sectionTvChannelsBlock(categoryChannels, block, position);
                } else {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Records the current session so the first onEnter reloads nothing unless the session changed
     * in between.
     */
    public final void onInited() {
        mReloadDataHelper.update(mUserController);
    }

    /**
     * When the user session differs from the recorded one, the cached blocks, items and analytics
     * state are dropped before the request. The page is requested on every entry, whether or not
     * anything was cleared.
     */
    public final void onEnter() {
        if (mReloadDataHelper.isNeedReloadData(mUserController)) {
            mBlockInteractor.clear();
            mCollectionInteractor.clear();
            mWatchLaterInteractor.clear();
            mMiniPromoInteractor.clear();
            mFilterInteractor.clear();
            mContinueWatchInteractor.clear();
            mPromoInteractor.clear();
            mPagesRocketInteractor.clear();
            mPersonInteractor.clear();
            mTvChannelsInteractor.clear();

            mReloadDataHelper.update(mUserController);
        }
        requestPage();
    }

    /**
     * Loads the block list and, when it arrives, requests every block's items. The block list uses
     * tag getTag(0) and registers no error handler here.
     */
    private void requestPage() {
        final Object tag = getTag(0);

        // The loading state is shown only when no blocks are cached, so re-entering an already
        // loaded page keeps showing the old blocks while the request runs.
        if (!mBlockInteractor.hasResult()) {
            PagesScreenStateFactory.setLoading(mScreenState);
            Tracer.logCallStack("?", mScreenState);
            mPresenterCallbacks.presenterFireState(mScreenState);
        }
        // Half the column_count resource, truncated, plus two on a tablet in portrait. For
        // example, 5 columns gives 2, or 4 on a portrait tablet.
        int columns =  (int) (mIntegerResourceWrapper.getInteger((R.integer.column_count)) / 2.f);
        final boolean isTablet = DeviceUtils.isTablet(Resources.getSystem());
        final boolean isPortrait = !DeviceUtils.isLand(Resources.getSystem());
        if(isTablet && isPortrait){
            columns = columns + 2;
        }
        final BlockInteractor.Parameters blockInteractorParams = new BlockInteractor.Parameters(mPageId, columns);
        mPresenterCallbacks.presenterFireUseCase(mBlockInteractor.doBusinessLogic(blockInteractorParams)
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(blocks -> {
                    mScreenState = PagesScreenStateFactory.setNewItems(mScreenState, blocks);
                    return mScreenState;
                })
                .doOnNext(state -> {
                    // Each block's own request starts only after the new block list is in the
                    // state, so its result has a block to attach to. isScrollToEnd is false for
                    // this first load.
                    Assert.assertTrue(mBlockInteractor.hasResult());
                    if (mBlockInteractor.hasResult()) {
                        mBlockInteractor.getAll().doIfPresent(blocks -> {
                            for (Block block : blocks) {
                                requestBlockInner(block, false);
                            }
                        });
                    }
                }), tag);
    }

    /**
     * Dispatches on block type. isScrollToEnd matters only for bundle, mini promo and persons;
     * types not listed load nothing.
     */
    private void requestBlockInner(Block block, boolean isScrollToEnd) {
        switch (block.type) {
            case BUNDLE:
                requestBundles(block, isScrollToEnd);
                break;
            case COLLECTION:
            case FAKE_COLLECTION:
                requestCollection(block);
                break;
            case FAVOURITES:
                requestWatchLater(block);
                break;
            case UNFINISHED:
                requestContinueWatch(block);
                break;
            case FILTERS:
                requestFilters(block);
                break;
            case FILTERS_POPULAR:
                requestPopularFilters(block);
                break;
            case GENRES:
                requestGenres(block);
                break;
            case INSERTED_BANNER:
                requestBranding(block);
                break;
            case MINI_PROMO:
                requestMiniPromo(block, isScrollToEnd);
                break;
            case PERSONS:
                requestPersons(block, isScrollToEnd);
                break;
            case PROMO:
                requestPromos(block);
                break;
            case TV_CHANNELS_CATEGORY:
                requestTvChannelCategory(block);
                break;
            default:
                break;
        }
    }

    /**
     * Every block loader follows this pattern: a tag made from the block id, an ApiException
     * handler registered under that tag before the observable is fired, and the result folded into
     * mScreenState. Promos are limited by block.limit.
     */
    private void requestPromos(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mPromoInteractor.doBusinessLogic(new PromoInteractor.Parameters(block.limit, block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(promos -> {
                    mScreenState = PagesScreenStateFactory.setPromoItems(mScreenState, block.id, promos);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Loads category info for the page id rather than from block params. The result is kept in
     * mCategoryInfo for the branding audit, and the layout depends on the tablet-width flag.
     */
    private void requestBranding(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mCategoryInfoInteractor.doBusinessLogic(new CategoryInfoInteractor.Parameters(mPageId))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(categoryInfo -> mCategoryInfo = categoryInfo)
                .map((categoryInfo) -> {
                    mScreenState = PagesScreenStateFactory.setBrandingBlock(mScreenState,
                            categoryInfo,
                            mBooleanResourceWrapper.getBoolean(R.bool.is_tablet_screen_width));
                    return mScreenState;
                }), tag);
    }

    /**
     * Before the state update, the first item of the list refreshes the continue-watching launcher
     * shortcut, and an empty list removes it.
     */
    private void requestContinueWatch(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mContinueWatchInteractor.doBusinessLogic(new ContinueWatchInteractor.Parameters(block.limit, block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(contents -> showContinueWatchShortcutIfNeed(contents))
                .map(continueWatches -> {
                    mScreenState = PagesScreenStateFactory.setContinueWatchItems(mScreenState, block.id, continueWatches, mStringResourceWrapper);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Collections are fetched under the block's request id, the same key click and impression code
     * uses to read mCollectionInteractor.mContents. The app state graph is notified that the main
     * page loaded after each collection block emits.
     */
    private void requestCollection(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mCollectionInteractor.doBusinessLogic(new CollectionInteractor.Parameters(block.limit, blockRequestId(block), block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(collectionItem -> {
                    mScreenState = PagesScreenStateFactory.setCollectionItems(mScreenState, block.id, collectionItem, mUserController.hasActiveSubscription(), mStringResourceWrapper);
                    return mScreenState;
                })
                .doOnNext(state -> mAppStatesGraph.notifyEvent(AppStatesGraph.Type.MAIN_PAGE_LOADED))
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * The watch-later state also depends on whether the user has an active subscription at the
     * time the result arrives.
     */
    private void requestWatchLater(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mWatchLaterInteractor.doBusinessLogic(new WatchLaterInteractor.Parameters(block.limit, block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(watchLaterItems -> {
                    mScreenState = PagesScreenStateFactory.setWatchLaterItems(mScreenState, block.id, watchLaterItems, mStringResourceWrapper, mUserController.hasActiveSubscription());
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * isScrollToEnd asks the interactor for the next portion instead of the first, as triggered by
     * onBlockScrollToEnd.
     */
    private void requestMiniPromo(Block block, boolean isScrollToEnd) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mMiniPromoInteractor.doBusinessLogic(new MiniPromoInteractor.Parameters(block.getRequestParamsMap(), isScrollToEnd))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(miniPromo -> {
                    mScreenState = PagesScreenStateFactory.setMiniPromoItems(mScreenState, block.id, miniPromo);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Same paging flag as mini promos. The result is stored as person states for the block.
     */
    private void requestPersons(Block block, boolean isScrollToEnd) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mPersonInteractor.doBusinessLogic(new PersonInteractor.Parameters(block.getRequestParamsMap(), isScrollToEnd))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(persons -> {
                    mScreenState = PagesScreenStateFactory.setPersonStates(mScreenState, block.id, persons);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Filters are requested from the block's request params only, without a limit.
     */
    private void requestFilters(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mFilterInteractor.doBusinessLogic(new FilterInteractor.Parameters(block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(filters -> {
                    mScreenState = PagesScreenStateFactory.setFilterItems(mScreenState, block.id, filters, mStringResourceWrapper);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Popular filters use their own interactor and factory method. Their view positions are
     * shifted by one elsewhere in this class.
     */
    private void requestPopularFilters(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mPopularFilterInteractor.doBusinessLogic(new PopularFilterInteractor.Parameters(block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(filters -> {
                    mScreenState = PagesScreenStateFactory.setPopularFilterItems(mScreenState, block.id, filters, mStringResourceWrapper);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Genres are requested by the block's request id alone, not by the whole params map.
     */
    private void requestGenres(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mGenresInteractor.doBusinessLogic(new GenresInteractor.Parameters(blockRequestId(block)))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(genres -> {
                    mScreenState = PagesScreenStateFactory.setGenreItems(mScreenState, block.id, genres);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Bundles page like mini promos and persons, with isScrollToEnd asking for the next portion.
     */
    private void requestBundles(Block block, boolean isScrollToEnd) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mBundleInteractor.doBusinessLogic(new BundleInteractor.Parameters(isScrollToEnd, block.getRequestParamsMap()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(bundles -> {
                    mScreenState = PagesScreenStateFactory.setBundleItems(mScreenState, block.id, bundles);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Example: page 1, block 42 gives "class ru.valvonex.models.screen.state.PagesScreenState_1_42",
     * since Class.toString() prefixes "class ". Changing the page id changes every tag.
     */
    private String getTag(int blockId) {
        return PagesScreenState.class.toString() + "_" + mPageId + "_" + blockId;
    }

    /**
     * A failing request emits no state of its own, so this handler swaps the block for an empty
     * one and fires that state directly. It catches only ApiException raised under this tag.
     */
    private void emptyBlockOnError(Object tag, int blockId) {
        mPresenterCallbacks.presenterRegisterErrorHandler(tag, ApiException.class, (exception) -> {
            mScreenState = PagesScreenStateFactory.setBlockIsEmpty(mScreenState, blockId);
            mPresenterCallbacks.presenterFireState(mScreenState);
        });
    }

    /**
     * The same callbacks are shared with the promo navigation interactor, which needs the
     * presenter for its own navigation.
     */
    public final void setPresenterCallbacks(ScreenPresenterCallbacks screenPresenterCallbacks) {
        mPresenterCallbacks = screenPresenterCallbacks;
        mPromoNavigationInteractor.mScreenPresenter = screenPresenterCallbacks;
    }

    /**
     * Keeps the state's pageId in step with the field. Because request tags include the page id,
     * it should be called before onEnter so that tags and requests match.
     */
    public final void setPageId(int pageId) {
        mPageId = pageId;
        mScreenState.pageId = mPageId;
    }

    /**
     * Parent element for page-level analytics events.
     */
    public final void setPageParentRocketElement(RocketUIElement parent) {
        mPagesRocketInteractor.mPageParent = parent;
    }

    /**
     * Parent element for section-level analytics events.
     */
    public final void setSectionParentRocketElement(RocketUIElement parent) {
        mPagesRocketInteractor.mSectionParent = parent;
    }

    /**
     * Stored for the analytics interactor, which uses it when reporting block items.
     */
    public final void setItemsCountInBlock(int count) {
        mPagesRocketInteractor.mItemsCountInBlock = count;
    }

    private void showContinueWatchShortcutIfNeed(IContent[] contents) {
        if (!ArrayUtils.isEmpty(contents)) {
            mShortcutController.addOrUpdateContinueWatchShortcut(contents[0]);
        } else {
            mShortcutController.removeContinueWatchShortcut();
        }
    }

    /**
     * The channel category comes from the block's request params, so a TV channels block is
     * expected to carry them. The state also takes the subscription status and server time.
     */
    private void requestTvChannelCategory(Block block) {
        final Object tag = getTag(block.id);
        emptyBlockOnError(tag, block.id);

        mPresenterCallbacks.presenterFireUseCase(mTvChannelsInteractor.doBusinessLogic(new TvChannelsRepository.Parameters(block.request_params.getCategory()))
                .observeOn(Schedulers.single())
                .compose(RxUtils.betterErrorStackTrace())
                .map(tvChannels -> {
                    mScreenState = PagesScreenStateFactory.setTvChannelItems(mScreenState,
                            block.id,
                            tvChannels,
                            mStringResourceWrapper,
                            mUserController.hasActiveSubscription(),
                            mServerTimeProvider);
                    return mScreenState;
                })
                .doOnNext(RxUtils.log()), tag);
    }

    /**
     * Presenter-side operations. Fire a state, fire an observable of states under a tag, start a
     * screen for a result, register an error handler by tag and exception class, and open content
     * behind the adult-content check.
     */
    public interface ScreenPresenterCallbacks {
        <T extends ScreenState> void presenterFireState(T state);

        <T extends ScreenState> void presenterFireUseCase(Observable<T> setter, Object tag);

        <T> void presenterStartForResult(ScreenResultKeys resultKey, Runnable enterAction, ScreenResultCallback<T> callback);

        void presenterRegisterErrorHandler(Object tag, Class cls,
                                           BaseScreenPresenter.ErrorHandler errorHandler);

        void onSafeShowAdultContent(IContent content, BaseNavigationInteractor navigationInteractor);
    }

    /**
     * Compares the user session the data was loaded for with the current one. A login, logout or
     * user switch marks the page for reload.
     */
    static final class ReloadDataHelper {
        private String mUserSession;

        /**
         * Uses StringUtils.equals, so it is a string comparison rather than a reference check; it
         * logs both sessions when they differ.
         */
        final boolean isNeedReloadData(UserController userController) {
            final boolean isNeedReload = !StringUtils.equals(mUserSession, userController.getCurrentUserSession());
            if (isNeedReload) {
                L.d("Need reload page: " + mUserSession + " != " + userController.getCurrentUserSession());
            }
            return isNeedReload;
        }

        final void update(UserController userController) {
            mUserSession = userController.getCurrentUserSession();
        }
    }

    /**
     * A block's request id: its "id" request parameter, 0 when absent (the request parameters are
     * a string map).
     */
    private static int blockRequestId(final Block block) {
        return ParseUtils.tryParseInt(0, block.request_params == null ? null : block.request_params.get("id"));
    }
}
