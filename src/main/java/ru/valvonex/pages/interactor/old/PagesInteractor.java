/*
 * Drives a screen built from a list of typed blocks: it requests the page's blocks through
 * BlockInteractor, then asks the interactor that owns each block's type for that block's content,
 * and folds every result into one PagesScreenState held in mScreenState and handed to the
 * presenter callbacks. Click events arrive as a block position plus an item position. Each click
 * handler looks up the block and the item, navigates, and reports the click to
 * PagesRocketInteractor. Visibility and scroll events become section impressions built from the
 * same cached data. setPresenterCallbacks has to run before any request or click handler, because
 * those call mPresenterCallbacks without a null check; errors are matched to requests by the tags
 * from getTag, with each handler registered before its use case is fired.
 */
package ru.valvonex.pages.interactor.old;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Random;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.ReloadDataHelper;
import ru.valvonex.client.screens.ScreenResultCallback;
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.BlockScrollToEndEvent;
import ru.valvonex.client.screens.event.BlockScrollToPositionEvent;
import ru.valvonex.client.screens.event.CollectionItemLongClickEvent;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.screens.event.QuickLinkFiltersItemClickEvent;
import ru.valvonex.client.screens.event.QuickLinkItemClickEvent;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.exception.TvChannelsEmptyBlocksException;
import ru.valvonex.modelrepository.AuditHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.GrootParams;
import ru.valvonex.models.Page;
import ru.valvonex.models.PageTab;
import ru.valvonex.models.SearchPreset;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.pages.R;
import ru.valvonex.pages.event.BlockAboutInformerClickEvent;
import ru.valvonex.pages.event.old.BroadcastClickEvent;
import ru.valvonex.pages.event.old.BundleItemClickEvent;
import ru.valvonex.pages.event.old.CollectionItemClickEvent;
import ru.valvonex.pages.event.old.CollectionWatchAllClickEvent;
import ru.valvonex.pages.event.old.ContinueWatchItemClickEvent;
import ru.valvonex.pages.event.old.FilterTuneItemClickEvent;
import ru.valvonex.pages.event.old.GenreItemClickEvent;
import ru.valvonex.pages.event.old.MiniPromoClickEvent;
import ru.valvonex.pages.event.old.PopularFilterItemClickEvent;
import ru.valvonex.pages.event.old.ProfileAvatarItemClickEvent;
import ru.valvonex.pages.event.old.PromoClickEvent;
import ru.valvonex.pages.event.old.SearchPresetClickEventEvent;
import ru.valvonex.pages.event.old.TryAgainClickEvent;
import ru.valvonex.pages.event.old.TvChannelItemClickEvent;
import ru.valvonex.pages.event.old.WatchLaterItemClickEvent;
import ru.valvonex.pages.repository.old.TvChannelsRepository;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.IntegerResourceWrapper;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ParseUtils;

public final class PagesInteractor {

	public static final long SCROLL_EVENT_DEBOUNCE = 500;

	private final StringResourceWrapper mStringResourceWrapper;
	private final IntegerResourceWrapper mIntegerResourceWrapper;
	private final BooleanResourceWrapper mBooleanResourceWrapper;
	private final UserController mUserController;
	private final BlockInteractor mBlockInteractor;
	private final PromoInteractor mPromoInteractor;
	private final ContinueWatchInteractor mContinueWatchInteractor;
	private final CollectionInteractor mCollectionInteractor;
	private final WatchLaterInteractor mWatchLaterInteractor;
	private final MiniPromoInteractor mMiniPromoInteractor;
	private final PersonInteractor mPersonInteractor;
	private final PopularFilterInteractor mPopularFilterInteractor;
	private final GenresInteractor mGenresInteractor;
	private final BundleInteractor mBundleInteractor;
	private final PromoNavigationInteractor mPromoNavigationInteractor;
	private final PagesNavigationInteractor mNavigationInteractor;
	private final PagesRocketInteractor mPagesRocketInteractor;
	private final TvChannelsInteractor mTvChannelsInteractor;
	private final AppStatesGraph mAppStatesGraph;
	private final CategoryInfoInteractor mCategoryInfoInteractor;
	private final TimeProvider mServerTimeProvider;
	private final QuickLinksInteractor mQuickLinksInteractor;
	private final VersionInfoProvider.Runner mVersionProvider;
	private final SearchVideoInteractor mSearchVideoInteractor;
	private final SearchSemanticInteractor mSearchSemanticInteractor;
	private final SearchPersonInteractor mSearchPersonInteractor;
	private final SearchRecommendationInteractor mSearchRecommendationInteractor;
	private final SportBroadcastsInteractor mSportBroadcastsInteractor;
	private final SearchPresetsInteractor mSearchPresetsInteractor;
	private final LastWatchedRecommendationsInteractor mLastWatchedRecommendationsInteractor;
	private final ProfileAvatarsInteractor mProfileAvatarsInteractor;
	/**
	 * Tab whose request_params drove the last page request; null means the request was built from
	 * mPageId. onEnter requests it again, while clearAndRequest and onTryAgainClick reset it to
	 * null through requestPage(null).
	 */
	private PageTab mLastPageTab;
	private final RestrictProvider mRestrictProvider;
	private final AppBuildConfiguration mAppBuildConfiguration;

	/**
	 * Holds the user state seen at onInited or after the last reload. onEnter asks it whether that
	 * state has changed since, and if so every cached block is cleared before the page is
	 * requested again.
	 */
	private final ReloadDataHelper mReloadDataHelper = new ReloadDataHelper();
	/**
	 * Branding data, set only when requestBranding's chain emits. Until then it is null:
	 * onBrandingClick passes null on, the branding pixel audit is held back, and an ADS_CATEGORY
	 * section counts as not sent. clearData does not reset it.
	 */
	private CategoryInfo mCategoryInfo;
	/**
	 * One-shot guard for the branding pixel audit in onItemsVisibleEvent. Only
	 * resetBrandingPxAuditSendedFlag sets it back to false; clearData leaves it as it is.
	 */
	private boolean mIsBrandingPxAuditSended = false;

	/**
	 * Called from the page request chain after each emitted page that has a non-null last page.
	 * The call sits after observeOn(Schedulers.single()), so it runs on RxJava's single-scheduler
	 * thread.
	 */
	public interface OnPageLoadedListener {
		void onPageLoaded();
	}

	/**
	 * Only stores the injected dependencies. The field initializers written below the constructor
	 * (screen state, page id 1, null callbacks) still run before this body, because Java runs all
	 * instance initializers first. mPresenterCallbacks stays null until setPresenterCallbacks is
	 * called.
	 */
	@Inject
	public PagesInteractor(@NonNull StringResourceWrapper stringResourceWrapper,
                           @NonNull IntegerResourceWrapper integerResourceWrapper,
                           @NonNull BooleanResourceWrapper booleanResourceWrapper,
                           @NonNull UserController userController,
                           @NonNull BlockInteractor blockInteractor,
                           @NonNull PromoInteractor promoInteractor,
                           @NonNull ContinueWatchInteractor continueWatchInteractor,
                           @NonNull CollectionInteractor collectionInteractor,
                           @NonNull WatchLaterInteractor watchLaterInteractor,
                           @NonNull MiniPromoInteractor miniPromoInteractor,
                           @NonNull PersonInteractor personInteractor,
                           @NonNull PopularFilterInteractor popularFilterInteractor,
                           @NonNull GenresInteractor genresInteractor,
                           @NonNull BundleInteractor bundleInteractor,
                           @NonNull PromoNavigationInteractor promoNavigationInteractor,
                           @NonNull PagesNavigationInteractor navigationInteractor,
                           @NonNull PagesRocketInteractor pagesRocketInteractor,
                           @NonNull TvChannelsInteractor tvChannelsInteractor,
                           @NonNull AppStatesGraph appStatesGraph,
                           @NonNull CategoryInfoInteractor categoryInfoInteractor,
                           @NonNull TimeProvider serverTimeProvider,
                           @NonNull SearchVideoInteractor searchVideoInteractor,
                           @NonNull SearchSemanticInteractor searchSemanticInteractor,
                           @NonNull SearchPersonInteractor searchPersonInteractor,
                           @NonNull SearchRecommendationInteractor searchRecommendationInteractor,
                           @NonNull SportBroadcastsInteractor sportBroadcastsInteractor,
                           @NonNull SearchPresetsInteractor searchPresetsInteractor,
                           @NonNull LastWatchedRecommendationsInteractor lastWatchedRecommendationsInteractor,
                           @NonNull ProfileAvatarsInteractor profileAvatarsInteractor,
                           @NonNull QuickLinksInteractor quickLinksInteractor,
                           @NonNull RestrictProvider restrictProvider,
                           @NonNull AppBuildConfiguration appBuildConfiguration,
                           @NonNull VersionInfoProvider.Runner versionInfoProvider) {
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
		mPopularFilterInteractor = popularFilterInteractor;
		mGenresInteractor = genresInteractor;
		mBundleInteractor = bundleInteractor;
		mPromoNavigationInteractor = promoNavigationInteractor;
		mNavigationInteractor = navigationInteractor;
		mPagesRocketInteractor = pagesRocketInteractor;
		mTvChannelsInteractor = tvChannelsInteractor;
		mAppStatesGraph = appStatesGraph;
		mCategoryInfoInteractor = categoryInfoInteractor;
		mServerTimeProvider = serverTimeProvider;
		mQuickLinksInteractor = quickLinksInteractor;
		mVersionProvider = versionInfoProvider;
		mSearchVideoInteractor = searchVideoInteractor;
		mSearchSemanticInteractor = searchSemanticInteractor;
		mSearchPersonInteractor = searchPersonInteractor;
		mSearchRecommendationInteractor = searchRecommendationInteractor;
		mSportBroadcastsInteractor = sportBroadcastsInteractor;
		mSearchPresetsInteractor = searchPresetsInteractor;
		mLastWatchedRecommendationsInteractor = lastWatchedRecommendationsInteractor;
		mProfileAvatarsInteractor = profileAvatarsInteractor;
		mRestrictProvider = restrictProvider;
		mAppBuildConfiguration = appBuildConfiguration;
	}
	/**
	 * The one screen state shared by every request chain. Each update passes the current value to
	 * a PagesScreenStateFactory method and stores the returned state back here before it is fired,
	 * so chains for different blocks build on each other's changes. All those chains observe on
	 * Schedulers.single(), whose single worker thread runs their map steps one after another.
	 */
	private PagesScreenState mScreenState = new PagesScreenState();
	private ScreenPresenterCallbacks mPresenterCallbacks = null;
	/**
	 * Page id used in every tag, in CategoryInfoInteractor.Parameters, in the schedule check for
	 * page 1, and in the page-id-5 branches of requestPage and onBlockScrollToEnd. setPageId also
	 * copies it into mScreenState.
	 */
	private int mPageId = 1;
	private OnPageLoadedListener mOnPageLoadedListener;
	/**
	 * Groot parameters of the last loaded page. They are copied only when an OnPageLoadedListener
	 * is set, so without a listener getGrootParams keeps returning null.
	 */
	private GrootParams mGrootParams;
	/**
	 * Search text read by requestPage. Any non-null value makes it set the person type, and a
	 * non-empty value is sent as the query only for page id 5 with no tab.
	 */
	private String mSearchQuery;

	/**
	 * Bridge to the presenter. Only presenterFireState and presenterFireUseCase must be
	 * implemented; the other four default to doing nothing. An implementation that skips
	 * onSafeShowAdultContent therefore gets no navigation for content clicks or age-checked promo
	 * clicks from this class. One that skips presenterRegisterErrorHandler leaves the empty, error
	 * and page-missing handlers unregistered.
	 */
	public interface ScreenPresenterCallbacks {

        default void onClickedDataReceive(Object object) {
        }

        default void presenterRegisterErrorHandler(Object tag, Class aClass,
										   BaseScreenPresenter.ErrorHandler errorHandler) {
        }

        <T extends ScreenState> void presenterFireState(T state);

        <T extends ScreenState> void presenterFireUseCase(Observable<T> result, Object tag);

        default <T> void presenterStartForResult(ScreenResultKeys key, Runnable listener,
										 ScreenResultCallback<T> callback) {
        }

        default void onSafeShowAdultContent(IContent content, boolean goToPlayer,
									BaseNavigationInteractor navigationInteractor) {
        }
    }

	/**
	 * Sends the branding audit, then the rocket banner click, then the navigation, in that order.
	 * All three use whatever mCategoryInfo holds at that moment.
	 */
	public final void onBrandingClick() {
		AuditHelper.sendBrandingClickAudit(mCategoryInfo);
		mPagesRocketInteractor.clickBanner(mCategoryInfo);
		mNavigationInteractor.doBusinessLogic(mCategoryInfo);
	}

	/**
	 * Looks up the block by block position and the promo by item position in PromoInteractor's
	 * single list; if either is missing, nothing happens. Promos that need the age check go to the
	 * presenter's onSafeShowAdultContent with their objectInfoUserListContent, and the rest go to
	 * PromoNavigationInteractor. The rocket click is sent after either route.
	 */
	public final void onPromoClick(PromoClickEvent promoClickEvent) {

		Optional<Block> block = mBlockInteractor.getAtPosition(promoClickEvent.getBlockPosition());
		Optional<Promo> promoOptional = mPromoInteractor.getAtPosition(promoClickEvent.getPosition());

		if (!block.isPresent() || !promoOptional.isPresent()) {
			return;
		}

		if (isNeedToAsk18PlusForPromo(promoOptional.get())) {
			mPresenterCallbacks.onSafeShowAdultContent(promoOptional.get().objectInfoUserListContent, false, mNavigationInteractor);
		} else {
			mPromoNavigationInteractor.doBusinessLogic(promoOptional.get());
		}

		mPagesRocketInteractor.clickPromoItem(promoOptional.get(),
				promoClickEvent.getPosition(),
				block.get(),
				promoClickEvent.getBlockPosition());
	}

	/**
	 * A null promo gives false, and so does an advertisement that has a link. Otherwise the check
	 * is needed for content-or-compilation promos and for season promos that are not collections.
	 * Example: a non-advertising promo that is a season, not content-or-compilation and not a
	 * collection gives true; the same promo marked as a collection gives false.
	 */
	private static boolean isNeedToAsk18PlusForPromo(Promo promo) {
		return promo != null &&
				(!promo.isAdvertisement() || promo.getLink() == null) &&
				(promo.isContentOrCompilation() ||
						!promo.isContentOrCompilation() && !promo.isCollection() && promo.isSeason());
	}

	/**
	 * Picks the interactor that holds this block's items by block type. The three search kinds and
	 * last-watched recommendations each keep one list, while any other block with request_params
	 * is looked up as a collection by its "id" parameter. A text-search result that is not
	 * IContent is ignored, and blocks of other types without request_params do nothing.
	 */
	public final void onCollectionItemClickEvent(CollectionItemClickEvent event) {
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if(!blockOptional.isPresent()){
			return;
		}

		Block block = blockOptional.get();

		if (block == null) {
			return;
		}

		if (block.type == BlockType.SEARCH_TEXT) {
			Optional<ISearchResultItem> videoItem = mSearchVideoInteractor.getAtPosition(event.position);
			if (videoItem.isPresent() && videoItem.get() instanceof IContent) {
				openContentOnCollectionClick((IContent) videoItem.get(), event, block);
			}
		} else if (block.type == BlockType.SEARCH_SEMANTIC) {
			Optional<CardlistContent> contentItem = mSearchSemanticInteractor.getAtPosition(event.position);
			if (contentItem.isPresent()) {
				openContentOnCollectionClick(contentItem.get(), event, block);
			}
		} else if (block.type == BlockType.SEARCH_RECOMMENDATIONS) {
			Optional<CardlistContent> contentItem = mSearchRecommendationInteractor.getAtPosition(event.position);
			if (contentItem.isPresent()) {
				openContentOnCollectionClick(contentItem.get(), event, block);
			}
		} else if (block.type == BlockType.LAST_WATCHED_RECOMMENDATIONS) {
			Optional<CardlistContent> contentItem = mLastWatchedRecommendationsInteractor.getAtPosition(event.position);
			contentItem.doIfPresent(content -> openContentOnCollectionClick(content, event, block));
		} else if (block.request_params != null) {
			// Collection items are stored per collection id, so the id from request_params picks
			// the list and event.position picks the item inside it. 0 is passed as tryParseInt's
			// first argument.
			final int collectionId = ParseUtils.tryParseInt(0, block.request_params.get("id"));
			Optional<CardlistContent> videoItem = mCollectionInteractor.getAtPosition(collectionId, event.position);
			if (videoItem.isPresent()) {
				openContentOnCollectionClick(videoItem.get(), event, block);
			}
		}
	}

	/**
	 * Every collection-style content click goes through onSafeShowAdultContent with goToPlayer
	 * false, which leaves the age check and navigation to the presenter. The click is then
	 * reported with both positions.
	 */
	private void openContentOnCollectionClick(IContent content, CollectionItemClickEvent event, Block block) {
		mPresenterCallbacks.onSafeShowAdultContent(content, false, mNavigationInteractor);
		mPagesRocketInteractor.clickContentItem(content, event.position, block, event.blockPosition);
	}

	/**
	 * Only COLLECTION and FAKE_COLLECTION blocks with request_params react. The CollectionInfo
	 * gets the block's parsed id and title, and its extendParams refers to the same request_params
	 * map object as the block. The watch-all rocket click is skipped when the event comes from the
	 * block title.
	 */
	public final void onCollectionWatchAllClick(CollectionWatchAllClickEvent event) {
		mBlockInteractor.getAtPosition(event.getBlockPosition()).doIfPresent(block -> {
			if ((block.type == BlockType.COLLECTION || block.type == BlockType.FAKE_COLLECTION) && block.request_params != null) {
				int id = ParseUtils.tryParseInt(0, block.request_params.get("id"));
				CollectionInfo collectionInfo = new CollectionInfo(id, block.title);
				collectionInfo.extendParams = block.request_params;
				mNavigationInteractor.doBusinessLogic(collectionInfo);
				if (!event.isFromTitle()) {
					mPagesRocketInteractor.clickWatchAllButton(event.getPosition(), block, event.getBlockPosition());
				}
			}
		});
	}

	/**
	 * Works like the collection click, but the item comes from WatchLaterInteractor's single list,
	 * and both the block and the item must be present.
	 */
	public final void onWatchLaterClick(WatchLaterItemClickEvent event) {
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		Optional<UserlistContent> contentOptional = mWatchLaterInteractor.getAtPosition(event.position);
		if(!blockOptional.isPresent() || !contentOptional.isPresent()){
			return;
		}

		mPresenterCallbacks.onSafeShowAdultContent(contentOptional.get(), false, mNavigationInteractor);
		mPagesRocketInteractor.clickContentItem(contentOptional.get(),
				event.position,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * The only click here that passes goToPlayer true to onSafeShowAdultContent. The item is a
	 * LastWatchedVideo from ContinueWatchInteractor.
	 */
	public final void onContinueWatchClick(ContinueWatchItemClickEvent event) {
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		Optional<LastWatchedVideo> contentItemOptional = mContinueWatchInteractor.getAtPosition(event.position);
		if(!blockOptional.isPresent() || !contentItemOptional.isPresent()){
			return;
		}

		mPresenterCallbacks.onSafeShowAdultContent(contentItemOptional.get(), true, mNavigationInteractor);
		mPagesRocketInteractor.clickContentItem(contentItemOptional.get(),
				event.position,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * Mini promos are stored per block id, so the block must be found first. After that, the same
	 * age-check rule as onPromoClick chooses between the presenter and PromoNavigationInteractor,
	 * and the rocket click follows either way.
	 */
	public final void onMiniPromoClick(MiniPromoClickEvent event) {
		mBlockInteractor.getAtPosition(event.blockPosition).doIfPresent(block -> {
			mMiniPromoInteractor.getAtPosition(block.id, event.position).doIfPresent(promo -> {
				if (isNeedToAsk18PlusForPromo(promo)) {
					mPresenterCallbacks.onSafeShowAdultContent(promo.objectInfoUserListContent, false, mNavigationInteractor);
				} else {
					mPromoNavigationInteractor.doBusinessLogic(promo);
				}
				mPagesRocketInteractor.clickPromoItem(promo, event.position, block, event.blockPosition);
			});
		});
	}

	/**
	 * SEARCH_PERSONS blocks read from the search-person list and accept only items that are
	 * Person. Every other block type reads PersonInteractor's list by item position.
	 */
	public final void onPersonClick(PersonItemClickEvent event) {
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if (!blockOptional.isPresent()) {
			return;
		}

		Block block = blockOptional.get();
		if (block.type == BlockType.SEARCH_PERSONS) {
			Optional<ISearchResultItem> itemOptional = mSearchPersonInteractor.getAtPosition(event.position);
			if (itemOptional.isPresent() && itemOptional.get() instanceof Person) {
				openPersonOnClick((Person) itemOptional.get(), event, block);
			}
		} else {
			Optional<Person> personOptional = mPersonInteractor.getAtPosition(event.position);
			if (personOptional.isPresent()) {
				openPersonOnClick(personOptional.get(), event, block);
			}
		}
	}

	/**
	 * Navigation comes first, then the rocket person click with the item and block positions.
	 */
	private void openPersonOnClick(Person person, PersonItemClickEvent event, Block block) {
		mNavigationInteractor.doBusinessLogic(person);
		mPagesRocketInteractor.clickPersonItem(person, event.position, block, event.blockPosition);
	}

	/**
	 * The filter index is the item position minus one. Example: position 3 opens filter 2, and
	 * that shifted index 2 is also what the rocket click reports. Position 0 asks the interactor
	 * for index -1.
	 */
	public final void onPopularFilterClick(PopularFilterItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		final int positionInFiltersChain = event.position - 1;
		final Optional<Filter> filterOptional = mPopularFilterInteractor.getAtPosition(positionInFiltersChain);
		if(!blockOptional.isPresent() || !filterOptional.isPresent()) {
			return;
		}

		mNavigationInteractor.doBusinessLogic(filterOptional.get());
		mPagesRocketInteractor.clickFilterItem(filterOptional.get(),
				positionInFiltersChain,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * Starts the filters screen for a result instead of navigating directly. The Runnable opens
	 * OpenSetFilterEvent with the category id parsed from the "id" parameter, and a returned
	 * result goes to mNavigationInteractor.doBusinessLogic. The rocket click is sent right away,
	 * before any result comes back.
	 */
	public final void onFilterTuneClick(FilterTuneItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if(!blockOptional.isPresent() || blockOptional.get().request_params == null) {
			return;
		}

		final int categoryId = ParseUtils.tryParseInt(0, blockOptional.get().request_params.get("id"));
		Runnable onResultListener = () -> mNavigationInteractor.doBusinessLogic(
				new PagesNavigationInteractor.OpenSetFilterEvent(categoryId));

		mPresenterCallbacks.presenterStartForResult(ScreenResultKeys.FILTERS, onResultListener, mNavigationInteractor::doBusinessLogic);

		mPagesRocketInteractor.clickSetFiltersButton(event.position,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * Genres are read from GenresInteractor's single list by item position; both the block and the
	 * genre must be present.
	 */
	public final void onGenreItemClick(GenreItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		final Optional<Genre> genreOptional = mGenresInteractor.getAtPosition(event.position);
		if(!blockOptional.isPresent() || !genreOptional.isPresent()) {
			return;
		}

		mNavigationInteractor.doBusinessLogic(genreOptional.get());
		mPagesRocketInteractor.clickGenreItem(genreOptional.get(),
				event.position,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * Bundles come from BundleInteractor's single list as CollectionInfo and are opened like any
	 * other collection.
	 */
	public final void onBundleClick(BundleItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		final Optional<CollectionInfo> infoOptional = mBundleInteractor.getAtPosition(event.position);
		if(!blockOptional.isPresent() || !infoOptional.isPresent()) {
			return;
		}

		mNavigationInteractor.doBusinessLogic(infoOptional.get());
		mPagesRocketInteractor.clickBundleItem(infoOptional.get(),
				event.position,
				blockOptional.get(),
				event.blockPosition);
	}

	/**
	 * Uses the same one-item shift as popular filters: position 3 reads quick link 2. Unlike
	 * onPopularFilterClick, the rocket click gets the unshifted position 3.
	 */
	public final void onQuickLinkClick(QuickLinkItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.getBlockPosition());
		final int positionInLinksChain = event.getPosition() - 1;
		final Optional<CollectionInfo> infoOptional = mQuickLinksInteractor.getAtPosition(positionInLinksChain);
		if(!blockOptional.isPresent() || !infoOptional.isPresent()){
			return;
		}

		mNavigationInteractor.doBusinessLogic(infoOptional.get());
		mPagesRocketInteractor.clickQuickLinkItem(infoOptional.get(),
				event.getPosition(),
				blockOptional.get(),
				event.getBlockPosition());
	}

	/**
	 * Same start-for-result flow as onFilterTuneClick, but the category id comes from the
	 * "category" parameter. The rocket click is reported as a quick-link click with a null item.
	 */
	public final void onQuickLinkFiltersClick(QuickLinkFiltersItemClickEvent event) {

		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.getBlockPosition());
		if(!blockOptional.isPresent() || blockOptional.get().request_params == null){
			return;
		}

		final int categoryId = ParseUtils.tryParseInt(0, blockOptional.get().request_params.get("category"));
		Runnable onResultListener = () -> mNavigationInteractor.doBusinessLogic(
				new PagesNavigationInteractor.OpenSetFilterEvent(categoryId));

		mPresenterCallbacks.presenterStartForResult(ScreenResultKeys.FILTERS, onResultListener, mNavigationInteractor::doBusinessLogic);

		mPagesRocketInteractor.clickQuickLinkItem(null,
				event.getPosition(),
				blockOptional.get(),
				event.getBlockPosition());
	}

	/**
	 * Search presets do not navigate here; the preset goes to the presenter through
	 * onClickedDataReceive.
	 */
	public final void onSearchPresetClick(SearchPresetClickEventEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.getBlockPosition());
		final Optional<SearchPreset> searchPresetOptional = mSearchPresetsInteractor.getAtPosition(event.getPosition());
		if (!blockOptional.isPresent() || !searchPresetOptional.isPresent()) {
			return;
		}

		mPresenterCallbacks.onClickedDataReceive(searchPresetOptional.get());
		mPagesRocketInteractor.clickSearchPresetItem(searchPresetOptional.get(),
				event.getPosition(),
				blockOptional.get(),
				event.getBlockPosition());
	}

	/**
	 * Maps the block type to an informer type: popular filters, favourites and unfinished each
	 * open their own informer, and any other type does nothing.
	 */
	public final void onBlockAboutInformerClick(BlockAboutInformerClickEvent event) {

		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.getBlockPosition());

		if (!blockOptional.isPresent()) {
			return;
		}

		switch (blockOptional.get().type) {
			case FILTERS_POPULAR: {
				ModalInformerScreenInitData modalInformerScreenInitData =
						ModalInformerScreenInitData.create(ModalInformerTypes.CATALOG_POPULAR_FILTERS);
				mNavigationInteractor.doBusinessLogic(modalInformerScreenInitData);
				break;
			}
			case FAVOURITES: {
				ModalInformerScreenInitData modalInformerScreenInitData =
						ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_WATCH_LATER);
				mNavigationInteractor.doBusinessLogic(modalInformerScreenInitData);
				break;
			}
			case UNFINISHED: {
				ModalInformerScreenInitData modalInformerScreenInitData =
						ModalInformerScreenInitData.create(ModalInformerTypes.MAIN_HISTORY);
				mNavigationInteractor.doBusinessLogic(modalInformerScreenInitData);
				break;
			}
		}
	}

	/**
	 * Avatars are stored per block id. The chosen avatar goes to the presenter through
	 * onClickedDataReceive, and no rocket click is sent.
	 */
	public final void onProfileAvatarClick(ProfileAvatarItemClickEvent event) {
		mBlockInteractor.getAtPosition(event.getBlockPosition())
				.doIfPresent(block -> mProfileAvatarsInteractor.getAtPosition(block.id, event.getPosition())
						.doIfPresent(profileAvatar -> mPresenterCallbacks.onClickedDataReceive(profileAvatar)));
	}

	/**
	 * Here from and to are inclusive block positions on the page, and the rocket gets the range
	 * first. The branding pixel audit goes out at most once per flag reset, and only when block 0
	 * is in view and mCategoryInfo has loaded. Example: range 2..4 checks blocks 2, 3 and 4. A
	 * block is marked sent only when trySendSectionImpression returns true, so a block whose data
	 * has not arrived stays eligible for the next event.
	 */
	public final void onItemsVisibleEvent(ItemsVisibleScreenEvent event) {
		mPagesRocketInteractor.setVisibleData(new Pair<>(event.getFromPosition(), event.getToPosition()));

		if (!mIsBrandingPxAuditSended && mCategoryInfo != null && event.getFromPosition() == 0) {
			mIsBrandingPxAuditSended = true;
			AuditHelper.sendBrandingPxAudit(mCategoryInfo);
		}

		for (int visibleItemPosition = event.getFromPosition(); visibleItemPosition <= event.getToPosition(); visibleItemPosition++) {

			if (!mPagesRocketInteractor.isCanSendVisibleSection(visibleItemPosition)) {
				continue;
			}

			int finalVisibleItemPosition = visibleItemPosition;
			mBlockInteractor.getAtPosition(visibleItemPosition).doIfPresent(block -> {
				boolean isSent = trySendSectionImpression(block, finalVisibleItemPosition);
				if (isSent) {
					mPagesRocketInteractor.setVisibleSectionEventSent(true, finalVisibleItemPosition);
					// After a successful impression, the block's first control, if it has one,
					// also gets a section control event.
					if (ArrayUtils.notEmpty(block.controls)) {
						mPagesRocketInteractor.sectionControlButton(block.controls[0], block, finalVisibleItemPosition);
					}
				}
			});
		}
	}

	/**
	 * Stores the item range for the block and tries the impression, but ignores the result and
	 * does not mark the block as sent.
	 */
	public final void sendSearchSectionImpression(int blockPosition, int fromPosition, int toPosition) {
		mPagesRocketInteractor.setBlockItemsVisibleData(blockPosition, new Pair<>(fromPosition, toPosition));
		mBlockInteractor.getAtPosition(blockPosition).doIfPresent(block -> trySendSectionImpression(block, blockPosition));
	}

	/**
	 * Only PROMO and MINI_PROMO blocks get pixel audits. PROMO passes just the scroll flag and the
	 * right edge; MINI_PROMO also passes its block id and the left edge. Other types are ignored.
	 */
	public final void onBlockItemsVisibleAuditSend(BlockItemsVisibleScreenEvent event) {
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if (!blockOptional.isPresent()) {
			return;
		}
		switch (blockOptional.get().type) {
			case PROMO:
				mPromoInteractor.sendPxAuditIfNeed(event.scrollEvent, event.toPosition);
				break;
			case MINI_PROMO:
				mMiniPromoInteractor.sendPxAuditIfNeed(blockOptional.get().id, event.fromPosition, event.toPosition, event.scrollEvent);
				break;
		}
	}

	/**
	 * Records the raw item range first, so types without special handling keep it. The rest runs
	 * only for scroll events on a present block that PagesRocketInteractor allows to send; some
	 * types then replace the range before the impression is tried.
	 */
	public final void onBlockItemsVisibleEvent(BlockItemsVisibleScreenEvent event) {
		mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(event.fromPosition, event.toPosition));

		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if (event.scrollEvent && blockOptional.isPresent() && mPagesRocketInteractor.isCanSendScrollSection(event.blockPosition)) {
			switch (blockOptional.get().type) {
				case FILTERS_POPULAR:
					// the first item of the block is not a filter, so shift the range back by one
					final int firstFilterPos = event.fromPosition > 0 ? event.fromPosition - 1 : 0;
					final int lastFilterPos = event.toPosition - 1;
					mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(firstFilterPos, lastFilterPos));
					break;
				case PROMO:
					final int promoCount = mPromoInteractor.getResultCount();
					if (promoCount > 0) {
						// Collapses the range to one index: the right edge modulo the promo count.
						// Example: 5 promos and toPosition 12 give index 2. With no promos, the
						// raw range stays.
						final int singlePromoPos = event.toPosition % promoCount;
						mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(singlePromoPos, singlePromoPos));
					}
					break;
				case SPORT_BROADCASTS:
					final int sportBroadcastCount = mSportBroadcastsInteractor.getSize(blockOptional.get().id);
					if (sportBroadcastCount > 0) {
						// Same reduction using this block id's broadcast count: 3 broadcasts and
						// toPosition 7 give index 1.
						final int singleSportBroadcastPos = event.toPosition % sportBroadcastCount;
						mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(singleSportBroadcastPos, singleSportBroadcastPos));
					}
					break;
				case FAVOURITES:
				case UNFINISHED:
					// Writes the same pair that was already stored at the top of the method.
					mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(event.fromPosition, event.toPosition));
					break;
				case COLLECTION:
					final int collectionId = ParseUtils.tryParseInt(0, blockOptional.get().request_params.get("id"));
					final int collectionSize = mCollectionInteractor.getSize(collectionId);
					// When the range starts inside the loaded items and reaches the collection
					// size or beyond, the right edge moves back by one. Example: size 10, from 7,
					// to 10 gives 7..9. A range starting at 11 fails the first condition and stays
					// untouched.
					if (event.fromPosition < collectionSize && event.toPosition >= collectionSize) {
						int lastDataPos = event.toPosition - 1;
						mPagesRocketInteractor.setBlockItemsVisibleData(event.blockPosition, new Pair<>(event.fromPosition, lastDataPos));
					}
					break;
			}

			// Tried after the range adjustments. A false result builds a message with the type and
			// positions and passes it to Assert.assertTrue with a false condition.
			boolean isSuccess = trySendSectionImpression(blockOptional.get(), event.blockPosition);
			if (!isSuccess) {
				String message = "Block items visible don't send: "
						+ " type: " + blockOptional.get().type
						+ " blockPosition: " + event.blockPosition
						+ " fromPosition: " + event.fromPosition
						+ " toPosition: " + event.toPosition;
				Assert.assertTrue(message, false);
			}
		}
	}

	/**
	 * TV channels are looked up by the category id from the "category" parameter plus the item
	 * position. A null channel means nothing happens.
	 */
	public final void onTvChannelItemClickEvent(TvChannelItemClickEvent event) {
		final Optional<Block> blockOptional = mBlockInteractor.getAtPosition(event.blockPosition);
		if (!blockOptional.isPresent() || blockOptional.get().request_params == null) {
			return;
		}
		final int categoryId = ParseUtils.tryParseInt(0, blockOptional.get().request_params.get("category"));
		TvChannel tvChannel = mTvChannelsInteractor.getByPosition(categoryId, event.position);
		if (tvChannel != null) {
			mNavigationInteractor.doBusinessLogic(tvChannel);
			mPagesRocketInteractor.clickTvChannel(tvChannel,
					event.position,
					blockOptional.get(),
					event.blockPosition);
		}
	}

	/**
	 * Navigates to the broadcast's main_action when it has one, otherwise to the broadcast itself.
	 * The rocket event depends on the event type: PROMO, PROMO_BUTTON and THUMB each have their
	 * own call, and any other type sends none.
	 */
	public final void onBroadcastItemClickEvent(BroadcastClickEvent event) {
		mBlockInteractor.getAtPosition(event.getBlockPosition()).doIfPresent(block -> {
			mSportBroadcastsInteractor.getAtPosition(block.id, event.getPosition()).doIfPresent(broadcastInfo -> {
				BaseValue baseValue = broadcastInfo.main_action != null ? broadcastInfo.main_action : broadcastInfo;
				mNavigationInteractor.doBusinessLogic(baseValue);
				switch (event.getType()) {
					case PROMO:
						mPagesRocketInteractor.clickSportPromo(broadcastInfo, event.getPosition(), block, event.getBlockPosition());
						break;
					case PROMO_BUTTON:
						mPagesRocketInteractor.clickSportPromoButton(broadcastInfo, event.getPosition(), block, event.getBlockPosition());
						break;
					case THUMB:
						mPagesRocketInteractor.clickBroadcast(broadcastInfo, event.getPosition(), block, event.getBlockPosition());
						break;
				}
			});
		});
	}

	/**
	 * Reloads the whole page from mPageId, dropping any remembered tab, before looking up the
	 * block for the rocket event.
	 */
	public final void onTryAgainClick(TryAgainClickEvent event) {
		clearAndRequest();
		mBlockInteractor.getAtPosition(event.getBlockPosition())
				.doIfPresent(block -> mPagesRocketInteractor.clickTryAgainButton(block, event.getBlockPosition()));
	}

	/**
	 * Reports one block's visible items as a section impression and returns whether one went out.
	 * The range comes from PagesRocketInteractor for this block and position. Most types fetch
	 * that range from their interactor and return false when the result is empty or absent.
	 * EMPTY_SPORT_PROMO, QUICK_LINKS and SEARCH_EMPTY always count as sent, and types with no case
	 * return false.
	 */
	private boolean trySendSectionImpression(Block block, int blockPosition) {
		boolean isSent = true;
		Pair<Integer, Integer> visibleData = mPagesRocketInteractor.getBlockItemsVisibleData(block, blockPosition);
		switch (block.type) {
			case COLLECTION:
			case FAKE_COLLECTION:
				int collectionId = ParseUtils.tryParseInt(0, block.request_params.get("id"));
				CardlistContent[] collection = mCollectionInteractor.getRange(collectionId, visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(collection)) {
					mPagesRocketInteractor.sectionContentBlock(collection, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case PROMO:
				// A promo block reports one promo, the one at the right edge of the range; for
				// scroll events, onBlockItemsVisibleEvent has already reduced that edge modulo the
				// promo count.
				Optional<Promo> promoOptional = mPromoInteractor.getAtPosition(visibleData.second);
				if(promoOptional.isPresent()) {
					// hasImage is true when PosterUtils finds a promo image URL for the "1536x468"
					// size key.
					boolean hasImage = PosterUtils.getPromoImageUrl(promoOptional.get(), "1536x468") != null;
					mPagesRocketInteractor.sectionPromoBlock(promoOptional.get(), block, blockPosition, hasImage);
				} else {
					isSent = false;
				}
				break;
			case FILTERS_POPULAR:
				Filter[] filters = mPopularFilterInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(filters)) {
					mPagesRocketInteractor.sectionFilterBlock(filters, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			// Example of the clamp below: 4 mini promos and range 2..6 read items 2..3.
			case MINI_PROMO:
				// NOTE: можем попасть в случай, когда еще нет выхода на второй экран со
				// скроллинга -> в таком случае интерактор вернет данные только для 1 итема,
				// меняем правую границу, чтоб она поехала у видимым границам
				// x - правая видимая граница, то range[]
				//  |---- screen 1 ----|---- screen 2 ----|
				// [ ]...................x..[ ]........|xxxx|
				// А в сделующих экранах все ок. По крайней мере, тут нет ошибки, чтоб падать :)
				//  |---- screen 1 ----|---- screen 2 ----|
				// [ ].x.................................[ ]
				Promo[] promos = mMiniPromoInteractor.getRange(block.id, visibleData.first, Math.min(visibleData.second, mMiniPromoInteractor
                        .getSize(block.id) - 1));
				if(ArrayUtils.notEmpty(promos)) {
					mPagesRocketInteractor.sectionMiniPromoBlock(promos, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case ADS_CATEGORY:
				if(mCategoryInfo != null) {
					mPagesRocketInteractor.sectionBanner(mCategoryInfo);
				} else {
					isSent = false;
				}
				break;
			case EMPTY_SPORT_PROMO:
				mPagesRocketInteractor.sectionEmptySportPromo(block, blockPosition);
				break;
			case PERSONS:
				Person[] persons = mPersonInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(persons)) {
					mPagesRocketInteractor.sectionPersonBlock(persons, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case FAVOURITES:
				// The right edge is clamped to the last loaded item. Example: 5 items and range
				// 3..8 read items 3..4.
				final int lastWatchPosition = mWatchLaterInteractor.getResultCount() - 1;
				final int favouritesSecondPos = Math.min(visibleData.second, lastWatchPosition);
				IContent[] watchLater = mWatchLaterInteractor.getRange(visibleData.first, favouritesSecondPos);
				if(ArrayUtils.notEmpty(watchLater)) {
					mPagesRocketInteractor.sectionContentBlock(watchLater, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case UNFINISHED:
				// Same clamp against ContinueWatchInteractor's result count.
				final int lastContinueWatchPosition = mContinueWatchInteractor.getResultCount() - 1;
				final int continueSecondPos = Math.min(visibleData.second, lastContinueWatchPosition);
				IContent[] continueWatch = mContinueWatchInteractor.getRange(visibleData.first, continueSecondPos);
				if(ArrayUtils.notEmpty(continueWatch)) {
					mPagesRocketInteractor.sectionContentBlock(continueWatch, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case GENRES:
				Genre[] genres = mGenresInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(genres)) {
					mPagesRocketInteractor.sectionGenreBlock(genres, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case BUNDLE:
				CollectionInfo[] bundles = mBundleInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(bundles)) {
					mPagesRocketInteractor.sectionBundleBlock(bundles, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case QUICK_LINKS:
				// The first item in a quick-links block is not a link, so both edges shift back by
				// one, with the left edge kept at 0 or above. Example: ranges 0..3 and 1..3 both
				// read links 0..2. The result is reported even when it is empty.
				final int startPos = Math.max(0, visibleData.first - 1);
				final int endPos = visibleData.second - 1;
				CollectionInfo[] quickLinks = mQuickLinksInteractor.getRange(startPos, endPos);
				mPagesRocketInteractor.sectionQuickLinks(quickLinks, block, blockPosition);
				break;
			case LAST_WATCHED_RECOMMENDATIONS:
				CardlistContent[] lastWatchedRecommendations = mLastWatchedRecommendationsInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(lastWatchedRecommendations)) {
					mPagesRocketInteractor.sectionContentBlock(lastWatchedRecommendations, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SEARCH_TEXT:
				ISearchResultItem[] searchResultItems = mSearchVideoInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(searchResultItems)) {
					mPagesRocketInteractor.sectionSearchByName((IContent[]) searchResultItems, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SEARCH_SEMANTIC:
				CardlistContent[] searchSemanticResultItems = mSearchSemanticInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(searchSemanticResultItems)) {
					mPagesRocketInteractor.sectionSearchSemantic(searchSemanticResultItems, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SPORT_PROMO:
				// Reports the broadcast at the right edge. If there is none but the interactor
				// holds an error for this block id, an error section goes out instead and still
				// counts as sent.
				final Optional<BroadcastInfo> broadcastInfoOptional = mSportBroadcastsInteractor.getAtPosition(block.id, visibleData.second);
				if(broadcastInfoOptional.isPresent()) {
					mPagesRocketInteractor.sectionSportPromoList(broadcastInfoOptional.get(), block, blockPosition);
				} else if(mSportBroadcastsInteractor.getError(block.id) != null) {
					mPagesRocketInteractor.sectionErrorSportPromo(block, blockPosition, mSportBroadcastsInteractor.getError(block.id));
				} else {
					isSent = false;
				}
				break;
			case SPORT_BROADCASTS:
				final BroadcastInfo[] broadcastInfos = mSportBroadcastsInteractor.getRange(block.id, visibleData.first, visibleData.second);
				if (ArrayUtils.notEmpty(broadcastInfos)) {
					mPagesRocketInteractor.sectionBroadcastCollection(broadcastInfos, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case TV_CHANNELS_CATEGORY:
				TvChannel[] items = mTvChannelsInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(items)) {
					mPagesRocketInteractor.sectionTvChannelsBlock(items, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SEARCH_RECOMMENDATIONS:
				CardlistContent[] searchRecommendationItems = mSearchRecommendationInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(searchRecommendationItems)) {
					mPagesRocketInteractor.sectionSearchRecommendation(searchRecommendationItems, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SEARCH_PERSONS:
				ISearchResultItem[] personItems = mSearchPersonInteractor.getRange(visibleData.first, visibleData.second);
				if(ArrayUtils.notEmpty(personItems)) {
					mPagesRocketInteractor.sectionSearchPerson((Person[]) personItems, block, blockPosition);
				} else {
					isSent = false;
				}
				break;
			case SEARCH_EMPTY:
				mPagesRocketInteractor.sectionSearchEmpty(block, blockPosition);
				break;
			case SEARCH_PRESETS:
				// Reports the whole preset set rather than the visible range, and needs both
				// hasResult and a present getAll.
				if (mSearchPresetsInteractor.hasResult()) {
					Optional<SearchPreset[]> searchPresetsOptional = mSearchPresetsInteractor.getAll();
					if(searchPresetsOptional.isPresent()) {
						mPagesRocketInteractor.sectionSearchPopularPresets(searchPresetsOptional.get(), block, blockPosition);
					} else {
						isSent = false;
					}
				} else {
					isSent = false;
				}
				break;
			default: isSent = false;
		}
		return isSent;
	}

	/**
	 * Records the starting user state that onEnter compares against.
	 */
	public final void onInited() {
		mReloadDataHelper.update(mUserController);
	}

	/**
	 * When the user state has changed since the last snapshot, drops every cached block and takes
	 * a new snapshot. In both cases the last tab, or mPageId when there is none, is requested
	 * again.
	 */
	public final void onEnter() {
		if (mReloadDataHelper.isNeedReloadData(mUserController)) {
			clearData();
			mReloadDataHelper.update(mUserController);
		}
		requestPage(mLastPageTab);
	}

	/**
	 * Lets the branding pixel audit go out again the next time block 0 is in view with branding
	 * loaded.
	 */
	public final void resetBrandingPxAuditSendedFlag() {
		mIsBrandingPxAuditSended = false;
	}

	/**
	 * Fires the current state first, switching it to loading only when no blocks are cached, so
	 * returning to a loaded page fires the cached blocks instead. The page request uses block id 0
	 * in its tag, and only this tag gets the page-missing handler for
	 * TvChannelsEmptyBlocksException.
	 */
	private void requestPage(@Nullable PageTab pageTab) {
		mLastPageTab = pageTab;

		final String tag = getTag(0, false);

		if (!mBlockInteractor.hasResult()) {
			PagesScreenStateFactory.setLoading(mScreenState);
		}

		mPresenterCallbacks.presenterFireState(mScreenState);

		registerTvChannelErrorHandler(tag);

		// Half the column_count integer, truncated to an int, plus two on a tablet in portrait.
		// Example: 5 columns give 2, or 4 on a portrait tablet. The device checks read
		// Resources.getSystem().
		int blockColumnCount = (int) (mIntegerResourceWrapper.getInteger(R.integer.column_count) / 2f);
		if (DeviceUtils.isTablet(Resources.getSystem()) && !DeviceUtils.isLand(Resources.getSystem())) {
			blockColumnCount = blockColumnCount + 2;
		}
		// Schedule mode is requested only when the active profile is a child and the page id is 1.
		final boolean isSchedule = mUserController.isActiveProfileChild() && mPageId == 1;
		BlockInteractor.Parameters parameters;
		// A tab request uses the tab's own request_params. Otherwise the page id is used, plus the
		// search query when the page id is 5 and the query is non-empty.
		if (pageTab != null) {
			parameters = new BlockInteractor.Parameters(pageTab.request_params, blockColumnCount, mRestrictProvider.getRestrict(), isSchedule);
		} else {
			parameters = new BlockInteractor.Parameters(mPageId, blockColumnCount, mRestrictProvider.getRestrict(), isSchedule);
			if (mPageId == 5 && !TextUtils.isEmpty(mSearchQuery)) {
				parameters.setQuery(mSearchQuery);
			}
		}

		// Set for any non-null query, an empty one included, and for tab requests too.
		if (mSearchQuery != null) {
			parameters.setPersonType(mAppBuildConfiguration.getPersonTypeForSearch());
		}

		// Hands the page stream to the presenter. For each emitted block list, the map stores the
		// new state, and doOnNext then runs before the presenter receives it. It sets the title,
		// wires the page's groot params and calls the listener when one is set, and starts one
		// content request per block. Each further emission of the page stream starts every block
		// request again.
		mPresenterCallbacks.presenterFireUseCase(
				mBlockInteractor.doBusinessLogic(parameters)
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(blocks -> mScreenState = PagesScreenStateFactory.setNewItems(mScreenState, mBlockInteractor.getLastPage(), blocks))
						.doOnNext(blockState -> {
							Assert.assertTrue(mBlockInteractor.hasResult());
							if (mBlockInteractor.getLastPage() != null) {
								mScreenState.title = mBlockInteractor.getLastPage().title;
								if (mOnPageLoadedListener != null) {
									GrootParams params = mBlockInteractor.getLastPage().groot_params;
									if (params != null) {
										mPagesRocketInteractor.setPageParentRocketElement(RocketUiFactory.pagesPage(params.ui_type, params.ui_id));
									}
									mGrootParams = params;
									mOnPageLoadedListener.onPageLoaded();
								}
							}
							if (!mBlockInteractor.hasResult()) {
								return;
							}

							Optional<Block[]> optional = mBlockInteractor.getAll();
							if (optional.isPresent()) {
								for (Block block : optional.get()) {
									requestBlockInner(block, false);
								}
							}
						}),
				tag);
	}

	/**
	 * Sends each block to the request method for its type; isNextPage reaches only the
	 * paging-capable ones. EMPTY_SPORT_PROMO and SEARCH_EMPTY need no request and fire the updated
	 * state at once. Types without a case keep the state the page load gave them.
	 */
	private void requestBlockInner(@NonNull Block block, boolean isNextPage) {
		switch (block.type) {
			case PROMO:
				requestPromos(block);
				break;
			case COLLECTION:
				requestCollection(block);
				break;
			case FAVOURITES:
				requestWatchLater(block);
				break;
			case UNFINISHED:
				requestContinueWatch(block);
				break;
			case MINI_PROMO:
				requestMiniPromo(block, isNextPage);
				break;
			case PERSONS:
				requestPersons(block, isNextPage);
				break;
			case FILTERS_POPULAR:
				requestPopularFilters(block);
				break;
			case GENRES:
				requestGenres(block);
				break;
			case QUICK_LINKS:
				requestQuickLinks(block);
				break;
			case BUNDLE:
				requestBundles(block, isNextPage);
				break;
			case SEARCH_TEXT:
				requestSearchVideo(block, isNextPage);
				break;
			case SEARCH_SEMANTIC:
				requestSearchSemantic(block, isNextPage);
				break;
			case SEARCH_RECOMMENDATIONS:
				requestSearchRecommendation(block);
				break;
			case SEARCH_PERSONS:
				requestSearchPerson(block, isNextPage);
				break;
			case EMPTY_SPORT_PROMO:
				PagesScreenState state = PagesScreenStateFactory.setEmptyPromoBroadcastStates(mScreenState, block.id);
				mPresenterCallbacks.presenterFireState(mScreenState = state);
				break;
			case ADS_CATEGORY:
				requestBranding(block);
				break;
			case TV_CHANNELS_CATEGORY:
				requestTvChannelCategory(block);
				break;
			case SEARCH_EMPTY:
				PagesScreenState pagesScreenState = PagesScreenStateFactory.setSearchEmpty(mScreenState, block.id);
				mPresenterCallbacks.presenterFireState(mScreenState = pagesScreenState);
				break;
			case LAST_WATCHED_RECOMMENDATIONS:
				requestLastWatchedRecommendations(block);
				break;
			case SEARCH_PRESETS:
				requestSearchPresets(block);
				break;
			case FAKE_COLLECTION:
				requestFakeCollection(block);
				break;
			case SPORT_BROADCASTS:
				requestSportBroadcasts(block);
				break;
			case SPORT_PROMO:
				requestSportPromo(block);
				break;
			case AVATAR_GROUP:
				requestProfilesAvatars(block);
				break;
		}
	}

	/**
	 * Pattern shared by the block requests: a tag from the page and block id, an ApiException
	 * handler registered under that tag that marks the block empty, then the use case whose map
	 * writes the block's items into mScreenState. The tablet-width boolean resource goes into the
	 * promo parameters.
	 */
	private void requestPromos(@NonNull Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mPromoInteractor.doBusinessLogic(new PromoInteractor.Parameters(block.limit, block.request_params, mBooleanResourceWrapper
                        .getBoolean(R.bool.is_tablet_screen_width)))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(promoList -> mScreenState = PagesScreenStateFactory.setPromoItems(mScreenState, block.id, promoList)),
				tag);
	}

	/**
	 * Category info is requested by page id, not by block parameters. doOnNext stores it in
	 * mCategoryInfo before the map runs, so branding clicks and audits see it from that point on.
	 */
	private void requestBranding(Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mCategoryInfoInteractor.doBusinessLogic(new CategoryInfoInteractor.Parameters(mPageId))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.doOnNext(categoryInfo -> mCategoryInfo = categoryInfo)
						.map(brandingList -> mScreenState = PagesScreenStateFactory.setBrandingBlock(mScreenState,
								brandingList,
								mBooleanResourceWrapper.getBoolean(R.bool.is_tablet_screen_width))),
				tag);
	}

	private void requestContinueWatch(@NonNull Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mContinueWatchInteractor.doBusinessLogic(new ContinueWatchInteractor.Parameters(block.limit, block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(lastWatchedVediosList -> mScreenState = PagesScreenStateFactory.setContinueWatchItems(mScreenState,
								block.id,
								lastWatchedVediosList,
								mStringResourceWrapper)),
				tag);
	}

	/**
	 * combineLatest emits only after both the collection stream and the version stream have
	 * emitted. After that it emits again whenever either one does, rebuilding the block's state
	 * from the latest content list. The subscription flag is read at each combine.
	 */
	private void requestCollection(@NonNull Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				Observable.combineLatest(mCollectionInteractor.doBusinessLogic(new CollectionInteractor.Parameters(block.limit,
								ParseUtils.tryParseInt(0, block.request_params.get("id")),
								block.request_params))
								.observeOn(Schedulers.single())
								.compose(RxUtils.betterErrorStackTrace()),
						mVersionProvider.fromVersion().observeOn(Schedulers.single()).map(versionInfo -> versionInfo.second),
                        (contentList, versionInfo) -> {
                            mScreenState = PagesScreenStateFactory.setCollectionItems(mScreenState,
                                    block.id,
                                    contentList,
                                    mUserController.hasDefaultActiveSubscription(),
                                    mStringResourceWrapper);
                            return mScreenState;
                        }
                ),
				tag);
	}
	/**
	 * Same collection request, but with a fixed 100 where requestCollection passes block.limit,
	 * and without the version stream.
	 */
	private void requestFakeCollection(@NonNull Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mCollectionInteractor.doBusinessLogic(new CollectionInteractor.Parameters(100,
								ParseUtils.tryParseInt(0, block.request_params.get("id")),
								block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(collectionList -> mScreenState = PagesScreenStateFactory.setFakeCollectionItems(mScreenState,
								block.id,
								collectionList,
								mUserController.hasDefaultActiveSubscription(),
								mStringResourceWrapper)),
				tag);
	}


	private void requestWatchLater(@NonNull Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mWatchLaterInteractor.doBusinessLogic(new WatchLaterInteractor.Parameters(block.limit, block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(userlistContentList -> mScreenState = PagesScreenStateFactory.setWatchLaterItems(mScreenState,
								block.id,
								userlistContentList,
								mStringResourceWrapper,
								mUserController.hasDefaultActiveSubscription())),
				tag);
	}

	/**
	 * isNextPage only changes the tag and skips registering the empty-on-error handler, so an
	 * ApiException on a next page does not mark the block empty through this tag. It is not passed
	 * into MiniPromoInteractor.Parameters.
	 */
	private void requestMiniPromo(@NonNull Block block, final boolean isNextPage) {
		String tag = getTag(block.id, isNextPage);
		if(!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mMiniPromoInteractor.doBusinessLogic(new MiniPromoInteractor.Parameters(block.request_params, block.id))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(miniPromoList -> mScreenState = PagesScreenStateFactory.setMiniPromoItems(mScreenState,
								block.id,
								miniPromoList)),
				tag);
	}

	/**
	 * Unlike mini promos, isNextPage is also passed into PersonInteractor.Parameters.
	 */
	private void requestPersons(@NonNull Block block, boolean isNextPage) {
		String tag = getTag(block.id, isNextPage);
		if(!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mPersonInteractor.doBusinessLogic(new PersonInteractor.Parameters(block.request_params, isNextPage))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(personList -> mScreenState = PagesScreenStateFactory.setPersonStates(mScreenState, block.id, personList)),
				tag);
	}

	private void requestPopularFilters(@NonNull Block block) {
		final String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mPopularFilterInteractor.doBusinessLogic(new PopularFilterInteractor.Parameters(block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(popularFilterList -> mScreenState = PagesScreenStateFactory.setPopularFilterItems(mScreenState,
								block.id,
								popularFilterList,
								mStringResourceWrapper)),
				tag);
	}

	private void requestGenres(@NonNull Block block) {
		final String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		// The root genre id is parsed from the block's "id" parameter.
		final int rootGenreId = ParseUtils.tryParseInt(0, block.request_params.get("id"));
		mPresenterCallbacks.presenterFireUseCase(
				mGenresInteractor.doBusinessLogic(new GenresInteractor.Parameters(rootGenreId))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(genreList -> mScreenState = PagesScreenStateFactory.setGenreItems(mScreenState, block.id, genreList)),
				tag);
	}

	private void requestBundles(@NonNull Block block, final boolean isNextPage) {
		final String tag = getTag(block.id, isNextPage);
		if(!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mBundleInteractor.doBusinessLogic(new BundleInteractor.Parameters(isNextPage, block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(bundleInfos -> mScreenState = PagesScreenStateFactory.setBundleItems(mScreenState, block.id, bundleInfos)),
				tag);
	}

	/**
	 * Two map steps: the first writes the search results, and the second rebuilds the tab states
	 * from the last loaded page. Tab titles and active flags therefore follow every result.
	 */
	private void requestSearchVideo(Block block, boolean isNextPage) {
		String tag = getTag(block.id, isNextPage);
		if (!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mSearchVideoInteractor.doBusinessLogic(new SearchVideoInteractor.Parameters(isNextPage, block.request_params))
						.observeOn(Schedulers.single())
						.map(searchVideoBlockItems -> mScreenState = PagesScreenStateFactory.setSearchVideoItems(mScreenState,
								block.id,
								searchVideoBlockItems,
								mUserController.hasDefaultActiveSubscription(),
								mStringResourceWrapper))
						.map(searchVideoBlockItems -> mScreenState = PagesScreenStateFactory.setTabStates(mScreenState, getTabScreenStates())),
				tag);
	}

	/**
	 * Same two-step update as requestSearchVideo, with the semantic results written through
	 * setSearchResultItems.
	 */
	private void requestSearchSemantic(Block block, boolean isNextPage) {
		String tag = getTag(block.id, isNextPage);
		if (!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mSearchSemanticInteractor.doBusinessLogic(new SearchSemanticInteractor.Parameters(isNextPage, block.request_params))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(semantic -> mScreenState = PagesScreenStateFactory.setSearchResultItems(mScreenState,
							block.id,
							semantic,
							mUserController.hasDefaultActiveSubscription(),
							mStringResourceWrapper))
						.map(searchVideoBlockItems -> mScreenState = PagesScreenStateFactory.setTabStates(mScreenState, getTabScreenStates())),
				tag
		);
	}

	/**
	 * Person search results update only their own block; the tab states are not rebuilt here.
	 */
	private void requestSearchPerson(Block block, boolean isNextPage) {
		String tag = getTag(block.id, isNextPage);
		if (!isNextPage) {
			emptyBlockOnError(tag, block.id);
		}
		mPresenterCallbacks.presenterFireUseCase(
				mSearchPersonInteractor.doBusinessLogic(new SearchPersonInteractor.Parameters(isNextPage, block.request_params))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(searchPersonInfos -> mScreenState = PagesScreenStateFactory.setSearchPersonStates(mScreenState, block.id, searchPersonInfos)),
				tag);
	}

	/**
	 * Uses the same setSearchResultItems writer as semantic search, followed by the tab rebuild.
	 */
	private void requestSearchRecommendation(Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mSearchRecommendationInteractor.doBusinessLogic(new SearchRecommendationInteractor.Parameters(block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(cardlistContents -> mScreenState = PagesScreenStateFactory.setSearchResultItems(mScreenState,
								block.id,
								cardlistContents,
								mUserController.hasDefaultActiveSubscription(),
								mStringResourceWrapper))
						.map(cardlistContents -> {
							mScreenState = PagesScreenStateFactory.setTabStates(mScreenState, getTabScreenStates());
							return mScreenState;
						}),
				tag
		);
	}

	/**
	 * Passes block.limit and the request parameters; the subscription flag is read when the result
	 * arrives.
	 */
	private void requestLastWatchedRecommendations(Block block) {
		String tag = getTag(block.id, false );
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mLastWatchedRecommendationsInteractor
						.doBusinessLogic(new LastWatchedRecommendationsInteractor.Parameters(block.limit, block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(contentList -> mScreenState = PagesScreenStateFactory.setLastWatchedRecommendationStates(mScreenState,
								block.id,
								contentList,
								mUserController.hasDefaultActiveSubscription(),
								mStringResourceWrapper)),
				tag
		);
	}

	/**
	 * The avatar factory receives the whole UserController rather than a single flag.
	 */
	private void requestProfilesAvatars(Block block){
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mProfileAvatarsInteractor.doBusinessLogic(new ProfileAvatarsInteractor.Parameters(block.id, block.request_params))
						.observeOn(Schedulers.single())
						.compose(RxUtils.betterErrorStackTrace())
						.map(profileAvatars -> mScreenState = PagesScreenStateFactory.setProfileAvatarsState(mScreenState,
								block.id,
								profileAvatars,
								mUserController)),
				tag
		);
	}

	/**
	 * Builds the tag that ties a use case to its error handler. Example: page id 1 and block id 42
	 * give "class ru.valvonex.models.screen.state.PagesScreenState_1_42", because Class.toString() adds
	 * the "class " prefix. The page request itself uses block id 0. If a block also had id 0, its
	 * tag would be the same as the page tag.
	 */
	private String getTag(final int blockId, final boolean isNextPage) {
		StringBuilder sb = new StringBuilder();
		sb.append(PagesScreenState.class.toString())
				.append("_")
				.append(mPageId)
				.append("_")
				.append(blockId);
		// Next-page tags get a random int appended with no separator. Because nextInt can be
		// negative, the suffix may start with a minus sign, for example "_1_42" followed by
		// "-815". Each paging request therefore usually gets its own tag.
		if(isNextPage) {
			sb.append(new Random().nextInt());
		}
		return sb.toString();
	}

	/**
	 * Replaces the whole screen with the page-missing state when the page request fails with
	 * TvChannelsEmptyBlocksException.
	 */
	private void registerTvChannelErrorHandler(final Object tag) {
		mPresenterCallbacks.presenterRegisterErrorHandler(tag, TvChannelsEmptyBlocksException.class, e -> {
			mScreenState = PagesScreenStateFactory.setPageIsMissing(mScreenState);
			mPresenterCallbacks.presenterFireState(mScreenState);
		});
	}

	/**
	 * On an ApiException under the tag, marks only that block empty and fires the state; the other
	 * blocks keep their content.
	 */
	private void emptyBlockOnError(final Object tag, final int blockId) {
		mPresenterCallbacks.presenterRegisterErrorHandler(tag, ApiException.class, e -> {
					mScreenState = PagesScreenStateFactory.setBlockIsEmpty(mScreenState, blockId);
					mPresenterCallbacks.presenterFireState(mScreenState);
				}
		);
	}

	/**
	 * Marks the block as errored instead of empty. It then finds the block's index in
	 * mScreenState.blocks by id and clears the rocket's sent flag at that index, so a later
	 * visibility event can report the block again. Used by the sport promo and quick-link blocks.
	 */
	private void errorBlockOnError(final Object tag, final int blockId) {
		mPresenterCallbacks.presenterRegisterErrorHandler(tag, ApiException.class, e -> {
			mScreenState = PagesScreenStateFactory.setBlockIsError(mScreenState, blockId);
			mPresenterCallbacks.presenterFireState(mScreenState);
			final int index = ArrayUtils.indexOfAccepted(mScreenState.blocks, blockState -> blockState.id == blockId);
			mPagesRocketInteractor.setVisibleSectionEventSent(false, index);
		});
	}

	/**
	 * Returns null when there is no page or the page has no tabs. Otherwise it returns one state
	 * per tab, in the same order, carrying the tab's title and active flag.
	 */
	private TabScreenState[] getTabScreenStates() {
		final Page page = mBlockInteractor.getLastPage();
		TabScreenState[] tabScreenStates = null;
		if (page != null && !ArrayUtils.isEmpty(page.tabs)) {
			tabScreenStates = new TabScreenState[page.tabs.length];
			for (int i = 0; i < page.tabs.length; i++) {
				PageTab pageTab = page.tabs[i];
				final TabScreenState tabScreenState = new TabScreenState();
				tabScreenState.title = pageTab.title;
				tabScreenState.isActive = pageTab.is_active;
				tabScreenStates[i] = tabScreenState;
			}
		}
		return tabScreenStates;
	}

	/**
	 * Also gives the callbacks to PromoNavigationInteractor for its adult-content path. This must
	 * run before any request or click handler.
	 */
	public final void setPresenterCallbacks(@NonNull ScreenPresenterCallbacks presenterCallbacks) {
		mPresenterCallbacks = presenterCallbacks;
		mPromoNavigationInteractor.setOnSafeShowAdultContent(mPresenterCallbacks);
	}

	/**
	 * Also updates mScreenState.pageId. Tags built after this call carry the new id.
	 */
	public final void setPageId(final int pageId) {
		mPageId = pageId;
		mScreenState.pageId = mPageId;
	}

	/**
	 * Read only on the next requestPage.
	 */
	public final void setSearchQuery(String searchQuery) {
		mSearchQuery = searchQuery;
	}

	/**
	 * Ignores positions outside the last page's tabs and tabs without request_params. Only
	 * BlockInteractor is cleared; the per-block interactors keep their data while the tab's blocks
	 * load.
	 */
	public final void onTabChanged(int position) {
		Page page = mBlockInteractor.getLastPage();
		if (page != null && ArrayUtils.notEmpty(page.tabs) && position < page.tabs.length) {
			PageTab tab = page.tabs[position];
			if (tab != null && tab.request_params != null) {
				mBlockInteractor.clear();
				requestPage(tab);
			}
		}
	}

	/**
	 * Passes the element straight to PagesRocketInteractor. requestPage's chain may later replace
	 * it with one built from the loaded page's groot params when a listener is set.
	 */
	public final void setPageParentRocketElement(RocketUIElement sectionParentRocketElement) {
		mPagesRocketInteractor.setPageParentRocketElement(sectionParentRocketElement);
	}

    public final void setSectionParentRocketElement(RocketUIElement sectionParentRocketElement) {
        mPagesRocketInteractor.setSectionParentRocketElement(sectionParentRocketElement);
    }

    public final void setItemsCountInBlock(int itemsCountInBlock) {
        mPagesRocketInteractor.setItemsCountInBlock(itemsCountInBlock);
    }

	/**
	 * The category id comes from the "category" parameter; 0 and 999 are passed as the remaining
	 * TvChannelsRepository.Parameters arguments.
	 */
	private void requestTvChannelCategory(Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		int categoryId = ParseUtils.tryParseInt(0, block.request_params.get("category"));
		mPresenterCallbacks.presenterFireUseCase(
				mTvChannelsInteractor.doBusinessLogic(new TvChannelsRepository.Parameters(categoryId, 0, 999))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(tvChannels -> mScreenState = PagesScreenStateFactory.setTvChannelItems(mScreenState,
							block.id,
							tvChannels,
							mStringResourceWrapper,
							mUserController.hasDefaultActiveSubscription(),
							mServerTimeProvider)),
				tag
		);
	}

	/**
	 * Presets are written to the block, and then the tab states are rebuilt from the last page.
	 */
	private void requestSearchPresets(Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mSearchPresetsInteractor.doBusinessLogic(new SearchPresetsInteractor.Parameters(block.request_params, block.limit))
					.observeOn(Schedulers.single()).compose(RxUtils.betterErrorStackTrace())
					.map(searchPresets -> mScreenState = PagesScreenStateFactory.setSearchPresetsStates(mScreenState, block.id, searchPresets))
					.map(blockScreenState -> mScreenState = PagesScreenStateFactory.setTabStates(mScreenState, getTabScreenStates())),
				tag
		);
	}

	/**
	 * Shares SportBroadcastsInteractor and its parameters with requestSportPromo. This one writes
	 * a broadcast list and marks the block empty on an ApiException.
	 */
	private void requestSportBroadcasts(Block block) {
		String tag = getTag(block.id, false);
		emptyBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mSportBroadcastsInteractor
					.doBusinessLogic(new SportBroadcastsInteractor.Parameters(block.id, block.request_params))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(broadcastInfos -> {
						mScreenState = PagesScreenStateFactory.setBroadcastStates(mScreenState,
								block.id,
								broadcastInfos,
								mStringResourceWrapper,
								mUserController.hasDefaultActiveSubscription());
						return mScreenState;
					}),
				tag
		);
	}

	/**
	 * Same request as requestSportBroadcasts, but the result is written as promo broadcast states.
	 * An ApiException marks the block as errored and reopens its impression.
	 */
	private void requestSportPromo(Block block) {
		String tag = getTag(block.id, false);
		errorBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mSportBroadcastsInteractor
					.doBusinessLogic(new SportBroadcastsInteractor.Parameters(block.id, block.request_params))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(broadcastInfos -> {
						mScreenState = PagesScreenStateFactory.setPromoBroadcastStates(mScreenState,
								block.id,
								broadcastInfos,
								mStringResourceWrapper,
								mBooleanResourceWrapper,
								mUserController.hasDefaultActiveSubscription());
						return mScreenState;
				}),
				tag
		);
	}

	/**
	 * Quick links also use the error handler rather than the empty one.
	 */
	private void requestQuickLinks(Block block) {
		String tag = getTag(block.id, false);
		errorBlockOnError(tag, block.id);
		mPresenterCallbacks.presenterFireUseCase(
				mQuickLinksInteractor.doBusinessLogic(new QuickLinksInteractor.Parameters(block.limit, block.request_params))
					.observeOn(Schedulers.single())
					.compose(RxUtils.betterErrorStackTrace())
					.map(collectionInfoList -> mScreenState = PagesScreenStateFactory.setQuickLinksStates(mScreenState, block.id, collectionInfoList)),
				tag
		);
	}

	/**
	 * Drops the cached data and requests the page by mPageId, forgetting any tab.
	 */
	public final void clearAndRequest() {
		clearData();
		requestPage(null);
	}

	/**
	 * Clears BlockInteractor, the rocket state, and the item interactors for collections, watch
	 * later, mini promo, continue watch, promo, persons, TV channels, quick links and the four
	 * search kinds. Popular filters, genres, bundles, search presets, sport broadcasts,
	 * last-watched recommendations and profile avatars keep their data, and so do mCategoryInfo
	 * and the branding flag.
	 */
	private void clearData() {
		mBlockInteractor.clear();
		mCollectionInteractor.clear();
		mWatchLaterInteractor.clear();
		mMiniPromoInteractor.clear();
		mContinueWatchInteractor.clear();
		mPromoInteractor.clear();
		mPagesRocketInteractor.clear();
		mPersonInteractor.clear();
		mTvChannelsInteractor.clear();
		mSearchVideoInteractor.clear();
		mSearchSemanticInteractor.clear();
		mSearchRecommendationInteractor.clear();
		mSearchPersonInteractor.clear();
		mQuickLinksInteractor.clear();
		// Only blocks and tabs are reset; the title and pageId stay.
		if (mScreenState != null) {
			mScreenState.blocks = null;
			mScreenState.tabs = null;
		}
	}

    /**
     * Null until a page has loaded while a listener was set.
     */
    @Nullable
	public final GrootParams getGrootParams() {
		return mGrootParams;
	}

	public final void setOnPageLoadedListener(OnPageLoadedListener listener) {
		mOnPageLoadedListener = listener;
	}

	/**
	 * On page id 5, the last block is used whatever position the event names; for example, 4
	 * blocks give position 3. Only block types whose isPaging() is true request a next page,
	 * through requestBlockInner with isNextPage true.
	 */
	public final void onBlockScrollToEnd(BlockScrollToEndEvent event) {
		int blockPosition;
		if(mPageId == 5) {
			blockPosition = mBlockInteractor.getResultCount() - 1;
		} else {
			blockPosition = event.getBlockPosition();
		}
		Optional<Block> blockOptional = mBlockInteractor.getAtPosition(blockPosition);

		if(blockOptional.isPresent() && blockOptional.get().type.isPaging()) {
			requestBlockInner(blockOptional.get(), true);
		}
	}

	public final void onBlockScrollToPosition(BlockScrollToPositionEvent blockScrollToPositionEvent) {
	}

	public final void onCollectionItemLongClickEvent(CollectionItemLongClickEvent event) {
	}
}
