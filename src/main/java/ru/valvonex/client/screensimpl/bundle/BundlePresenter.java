/*
 * Drives the bundle screen. On entry it loads the collection details, its items, its purchase
 * options and the other bundles, turns each result into a screen state object and passes it to
 * fireUseCase. It also turns user events into navigation. The item list and the product options
 * load in separate chains, and each calls requestMultiPurchaseOptionsIfPossible after it emits.
 * That method can start the savings request only once both the items (cached in
 * mInitData.collectionInfo.content) and mBundleProductOptions are present. Buy and click handlers
 * read mBundleProductOptions and the arrays kept by the interactors, so they rely on those loads
 * having emitted first.
 */
package ru.valvonex.client.screensimpl.bundle;

import ru.valvonex.client.R;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingUtils;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents;
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.CollectionItemClickEvent;
import ru.valvonex.client.screensimpl.bundle.events.BundleEventBuyHd;
import ru.valvonex.client.screensimpl.bundle.events.BundleEventBuySd;
import ru.valvonex.client.screensimpl.bundle.events.BundleScreenOtherBundleClickEvent;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetCollectionInfoInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetMultiPurchaseOptionsInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepository;
import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.factories.ContentCardScreenInitDataFactory;
import ru.valvonex.factories.PaymentInitDataFactory;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.content.BundlesProfit;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.screen.initdata.BundleInitData;
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState;
import ru.valvonex.models.screen.state.BundleRecyclerState;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.CollectionState;
import ru.valvonex.models.screen.state.OtherBundleState;
import ru.valvonex.models.screen.state.OtherBundlesState;
import ru.valvonex.models.screen.state.ProfitState;
import ru.valvonex.models.screen.state.RecyclerWithPurchaseState;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

/**
 * Presenter whose BundleInitData.collectionInfo is both the screen input and a mutable cache: the
 * loaders below overwrite the whole object and its content field as data arrives, and later steps
 * read those fields back.
 */
public class BundlePresenter extends BaseScreenPresenter<BundleInitData> {

    /**
     * The collaborators are set once in the constructor. The collection and other-bundle
     * interactors also keep their last results in mContents and mOtherBundles, which the click
     * handlers read directly.
     */
    public final Navigator mNavigator;
    public final StringResourceWrapper mStrings;
    public final ResourcesWrapper mResourcesWrapper;
    public final BillingRepository mBillingRepository;
    public final BundleGetCollectionInfoInteractor mBundleGetCollectionInfoInteractor;
    public final BundleGetMultiPurchaseOptionsInteractor mBundleGetMultiPurchaseOptionsInteractor;
    public final GetCollectionInteractor mGetCollectionInteractor;
    public final GetOtherBundlesInteractor mGetOtherBundlesInteractor;
    public final ScreenResultProvider mScreenResultProvider;
    public final UserController mUserController;
    public final AppBuildConfiguration mAppBuildConfiguration;

    /**
     * Latest product options for the bundle, stored each time the product-options chain maps a
     * result, and null until then. The buy handlers and the savings computation both read it.
     */
    public ProductOptions mBundleProductOptions;
    /**
     * Read once at construction. On a device without DRM support, any DRM-only item disables
     * buying in the combined state and stops the savings request from starting.
     */
    public final boolean mIsDrmSupported;

    @Inject
    public BundlePresenter(BundleGetCollectionInfoInteractor bundleGetCollectionInfoInteractor,
                           BillingRepository billingRepository,
                           BundleGetMultiPurchaseOptionsInteractor bundleGetMultiPurchaseOptionsInteractor,
                           GetCollectionInteractor getCollectionInteractor,
                           ResourcesWrapper resourcesWrapper,
                           StringResourceWrapper strings,
                           Rocket rocket,
                           ScreenResultProvider screenResultProvider,
                           BaseScreenDependencies baseScreenDependencies,
                           GetOtherBundlesInteractor getOtherBundlesInteractor,
                           UserController userController,
                           AppBuildConfiguration appBuildConfiguration) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        // The navigator comes from the shared screen dependencies, and every event handler below
        // routes through it.
        mNavigator = baseScreenDependencies.mNavigator;
        mBundleGetCollectionInfoInteractor = bundleGetCollectionInfoInteractor;
        mBillingRepository = billingRepository;
        mBundleGetMultiPurchaseOptionsInteractor = bundleGetMultiPurchaseOptionsInteractor;
        mGetCollectionInteractor = getCollectionInteractor;
        mResourcesWrapper = resourcesWrapper;
        mStrings = strings;
        mGetOtherBundlesInteractor = getOtherBundlesInteractor;
        mScreenResultProvider = screenResultProvider;
        mUserController = userController;
        mAppBuildConfiguration = appBuildConfiguration;

        mIsDrmSupported = PlayerCapabilitiesChecker.Companion.isDrmSupported();
    }

    @Override
    public final Observable<?>[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // One observable per event type, each doing its work as a side effect in doOnNext. The HD
        // and SD buy events look up the eternal-ownership option of that quality in
        // mBundleProductOptions. They then open payment with the collection id and title plus that
        // option's object type, quality and ownership, so they depend on the product-options chain
        // having run.
        return new Observable[]{
                session.ofType(ToolBarBackClickEvent.class).doOnNext(toolBarBackClickEvent -> mNavigator.closeCurrentFragment()),
                session.ofType(BundleEventBuyHd.class)
                        .map(bundleEventBuyHd -> mBundleProductOptions.findPurchaseOption(Quality.HD, OwnershipType.ETERNAL))
                        .doOnNext(purchaseOption -> mNavigator.showPaymentContent(PaymentInitDataFactory.createFromCollection(
                                mInitData.collectionInfo.id,
                                purchaseOption.object_type,
                                purchaseOption.quality,
                                purchaseOption.ownership_type,
                                mInitData.collectionInfo.title,
                                BillingUtils.getQuality(purchaseOption.quality, false)))),
                session.ofType(BundleEventBuySd.class)
                        .map(bundleEventBuySd -> mBundleProductOptions.findPurchaseOption(Quality.SD, OwnershipType.ETERNAL))
                        .doOnNext(purchaseOption -> mNavigator.showPaymentContent(PaymentInitDataFactory.createFromCollection(
                                mInitData.collectionInfo.id,
                                purchaseOption.object_type,
                                purchaseOption.quality,
                                purchaseOption.ownership_type,
                                mInitData.collectionInfo.title,
                                BillingUtils.getQuality(purchaseOption.quality, false)))),
                session.ofType(CollectionItemClickEvent.class).map(event -> event.position)
                        .doOnNext(pos -> {
                            // The position indexes the raw items held by the collection
                            // interactor, not the rendered states. A position at or past the end,
                            // for example 3 when three items are loaded, yields NULL_OPTIONAL and
                            // the click is ignored.
                            final CardlistContent[] contents = mGetCollectionInteractor.mContents;
                            final Optional optional = pos >= contents.length ? Optional.NULL_OPTIONAL : Optional.of(contents[pos]);
                            if (optional.isPresent()) {
                                // The factory gets the whole content array as well as the clicked
                                // item, so the content screen is built with the surrounding list
                                // too.
                                final ContentCardScreenInitData screenInitData = ContentCardScreenInitDataFactory.create(
                                        (CardlistContent) optional.mValue, mGetCollectionInteractor.mContents);
                                mNavigator.showContentScreen(screenInitData);
                            }
                        }),
                session.ofType(CollectionItemLongClickEvent.class)
                        .filter(collectionItemLongClickEvent -> !mUserController.isActiveProfileChild())
                        .doOnNext(collectionItemLongClickEvent -> {
                            // The filter above drops long clicks when the active profile is a
                            // child profile. Otherwise the same end-of-array guard as for plain
                            // clicks applies.
                            final int position = collectionItemLongClickEvent.position;
                            final CardlistContent[] contents = mGetCollectionInteractor.mContents;
                            final Optional optional = position >= contents.length ? Optional.NULL_OPTIONAL : Optional.of(contents[position]);
                            if (optional.isPresent()) {
                                // Parents are added from outer to inner: first the bundle page
                                // element, built the same way as provideRocketPage, then the
                                // bundle_info block.
                                final PopupRocketParents rocketParents = new PopupRocketParents();
                                final CollectionInfo collectionInfo = mInitData.collectionInfo;
                                rocketParents.add(RocketUiFactory.bundlePage(collectionInfo.id, collectionInfo.title));
                                rocketParents.add(RocketUiFactory.justType(UIType.bundle_info));
                                // The popup receives the pressed item, the view properties carried
                                // by the event and the built parent chain.
                                mNavigator.showLongClickContent(new LongClickContentScreenInitData((CardlistContent) optional.mValue, collectionItemLongClickEvent.viewProperties, rocketParents.buildRocketParents()));
                            }
                        }),
                session.ofType(BundleScreenOtherBundleClickEvent.class).map(event -> event.position)
                        .doOnNext(pos -> {
                            // Other-bundle clicks index the array kept by the other-bundles
                            // interactor and open a new bundle screen for that entry. Out-of-range
                            // positions are ignored.
                            final CollectionInfo[] otherBundles = mGetOtherBundlesInteractor.mOtherBundles;
                            final Optional optional = pos >= otherBundles.length ? Optional.NULL_OPTIONAL : Optional.of(otherBundles[pos]);
                            if (optional.isPresent()) {
                                mNavigator.showBundleScreen((CollectionInfo) optional.mValue);
                            }
                        })
        };
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        // Returning true ties impression reporting to data arrival. The collection-info chain in
        // onEnter calls notifyDataLoadedForImpression after storing the loaded info.
        return true;
    }

    @Override
    public final void onEnter() {
        //Не посылаем запросы, если пришло сообщение об отключении запросов
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            // Collection details request. The fresh info replaces mInitData.collectionInfo before
            // the impression signal and before mapping, so every later reader of mInitData sees
            // the loaded copy.
            Observable o1 = mBundleGetCollectionInfoInteractor.doBusinessLogic(new CollectionInfoRepository.Parameters(mInitData.collectionInfo))
                    .compose(RxUtils.betterErrorStackTrace())
                    .doOnNext(collectionInfo -> mInitData.collectionInfo = collectionInfo)
                    .doOnNext(collectionInfo -> notifyDataLoadedForImpression())
                    .map(collectionInfo -> {
                        final CollectionState collectionState = new CollectionState();

                        // A null info maps to a loading placeholder. Otherwise the title, the
                        // description (abstract_field) and the image are copied and loading is
                        // cleared.
                        if (collectionInfo != null) {
                            collectionState.title = collectionInfo.title;
                            collectionState.about = collectionInfo.abstract_field;
                            // The image is chosen in order: getImage() if non-null, else the
                            // poster path when it is non-empty, else null. The compression suffix
                            // is appended only to a URL that was found.
                            final String imageUrl = collectionInfo.getImage() != null ? collectionInfo.getImage() : (collectionInfo.poster != null && !TextUtils.isEmpty(collectionInfo.poster.path)) ? collectionInfo.poster.path : null;
                            collectionState.image = imageUrl != null ? imageUrl + PosterUtils.getImageCompressionLevel(true) : null;
                            collectionState.isLoading = false;
                        } else {
                            collectionState.isLoading = true;
                        }
                        // A blank background_color falls back to the default background colour
                        // resource. Any other value goes to Color.parseColor, which throws
                        // IllegalArgumentException for a string it cannot parse.
                        collectionState.backgroundColor = StringUtils.isBlank(collectionInfo.background_color) ? mResourcesWrapper.getColor(R.color.default_background) : Color.parseColor(collectionInfo.background_color);
                        return collectionState;
                    });
            fireUseCase(o1, CollectionState.class);

            // combineLatest first emits once both the item list and the options have emitted.
            // After that it emits again whenever either one emits, pairing the newest of each.
            // Each getter call builds its own request chain, so this subscription is separate from
            // the two fired alone below.
            Observable o2 = Observable.combineLatest(getCollectionRequesterObservable(), getCollectionProductOptionsRequesterObservable(), (collectionRecyclerState, collectionProductOptionsState) -> {
                        // The DRM alert is needed only when the device lacks DRM support and at
                        // least one cached item is DRM-only. The scan stops at the first such
                        // item.
                        boolean needAlertDrm = false;
                        if (!mIsDrmSupported) {
                            final CardlistContent[] contents = mInitData.collectionInfo.content;
                            if (contents != null) {
                                for (CardlistContent cardlistContent : contents) {
                                    if (cardlistContent.drmOnly) {
                                        needAlertDrm = true;
                                        break;
                                    }
                                }
                            }
                        }
                        StringResourceWrapper resourceWrapper = mResourcesWrapper;
                        final RecyclerWithPurchaseState recyclerWithPurchaseState = new RecyclerWithPurchaseState();
                        recyclerWithPurchaseState.bundleRecyclerState = collectionRecyclerState;
                        recyclerWithPurchaseState.purchaseOptionsState = collectionProductOptionsState;
                        // When the alert is needed, the combined state overrides the options:
                        // buying is disabled, the SD button is hidden, and the HD button stays
                        // visible only to show the not-supported text. The change is made on the
                        // options state object of this pairing.
                        if (needAlertDrm) {
                            collectionProductOptionsState.isEnabled = false;
                            collectionProductOptionsState.isSdButtonVisible = false;
                            collectionProductOptionsState.isHdButtonVisible = true;
                            collectionProductOptionsState.hdButtonTitle = resourceWrapper.getString(R.string.hd_is_not_supported);
                        }
                        return recyclerWithPurchaseState;
                    }
            );
            fireUseCase(o2, RecyclerWithPurchaseState.class);

            // The two sources are also fired alone, each under its own state class. Every emission
            // of these and of the combined chain calls requestMultiPurchaseOptionsIfPossible, so
            // the savings request may be fired from each of them.
            fireUseCase(getCollectionRequesterObservable(), BundleRecyclerState.class);
            fireUseCase(getCollectionProductOptionsRequesterObservable(), BundlePurchaseOptionsState.class);

            // Taken from mInitData after the requests above are built; the collection-info chain
            // may replace that object later when it emits.
            final Integer collectionId = mInitData.collectionInfo.id;
            // The other purchasable bundles, requested once the version info emits.
            final Observable<CollectionInfo[]> otherBundles = mGetOtherBundlesInteractor.doBusinessLogic(collectionId);
            // Each returned bundle becomes an OtherBundleState in the same order, with its title,
            // id and catalog count. The poster URL gets the compression suffix only when the
            // poster path is non-empty, and is null otherwise.
            fireUseCase(otherBundles.map(collectionInfos -> {
                final ArrayList<OtherBundleState> otherBundleStates = new ArrayList<>(collectionInfos.length);
                for (CollectionInfo collectionInfo : collectionInfos) {
                    final OtherBundleState state = new OtherBundleState();
                    state.title = collectionInfo.title;
                    state.id = collectionInfo.id;
                    state.count = collectionInfo.catalog_count;
                    state.posterUrl = (collectionInfo.poster != null && !TextUtils.isEmpty(collectionInfo.poster.path)) ? collectionInfo.poster.path + PosterUtils.getImageCompressionLevel(true) : null;
                    otherBundleStates.add(state);
                }
                final OtherBundlesState otherBundlesState = new OtherBundlesState();
                otherBundlesState.otherBundles = otherBundleStates.toArray(new OtherBundleState[otherBundleStates.size()]);
                return otherBundlesState;
            }), OtherBundlesState.class);
        }
    }

    /**
     * Builds the item-list chain. It resets the page index to 0 so loading starts from the first
     * page, then caches the loaded items in mInitData.collectionInfo.content, which the DRM check
     * and the savings request read.
     */
    public final Observable<BundleRecyclerState> getCollectionRequesterObservable() {
        mInitData.collectionInfo.LoadingPage = 0;
        return mGetCollectionInteractor.doBusinessLogic(new CollectionRepository.Parameters(mInitData.collectionInfo))
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(contents -> mInitData.collectionInfo.content = contents)
                .map(contents -> {
                    // Null contents stay null, and an empty array becomes a zero-length array.
                    // Anything else becomes one CollectionItemState per item, in order, built with
                    // a single genre as subtitle.
                    CollectionItemState[] collectionItemStates = null;
                    if (contents != null) {
                        if (ArrayUtils.isEmpty(contents)) {
                            collectionItemStates = ArrayUtils.newArray(0, CollectionItemState.class);
                        } else {
                            List<CollectionItemState> collectionItemStateList = new ArrayList<>(contents.length);
                            for (CardlistContent content : contents) {
                                final CollectionItemState state = CollectionItemStateFactory.createWithOneGenreSubtitle(
                                        content, mResourcesWrapper);
                                collectionItemStateList.add(state);
                            }
                            collectionItemStates = collectionItemStateList.toArray(new CollectionItemState[collectionItemStateList.size()]);
                        }
                    }
                    return collectionItemStates;
                }).map(collectionItemStates -> {
                    final BundleRecyclerState state = new BundleRecyclerState();
                    // Null and empty results both keep the list in the loading state. Only a
                    // non-empty list sets the items and shows the count; for example, 4 items give
                    // count 4 with the count visible.
                    if (collectionItemStates == null || collectionItemStates.length == 0) {
                        state.isLoading = true;
                    } else {
                        state.items = collectionItemStates;
                        state.isCountVisible = true;
                        state.count = collectionItemStates.length;
                        state.isLoading = false;
                    }
                    // The count label is built in every case. The plural form is chosen from
                    // state.count, and the catalog word is appended to it.
                    state.countPlurals = mStrings.getQuantityString(R.plurals.count_videos, state.count) + mStrings.getString(R.string.common_catalog);
                    return state;
                })
                .doOnNext(state -> requestMultiPurchaseOptionsIfPossible());
    }

    /**
     * Requests the bundle's product options, passing false as the second argument. The result is
     * stored in mBundleProductOptions before mapping, so the buy handlers and the savings request
     * see it.
     */
    public final Observable<BundlePurchaseOptionsState> getCollectionProductOptionsRequesterObservable() {
        return mBillingRepository.getCollectionProductOptions(mInitData.collectionInfo.id, false)
                .map(productOptions -> {
                    mBundleProductOptions = productOptions;
                    BundlePurchaseOptionsState collectionProductOptionsState;
                    // Options are invalid when missing, or when there are neither purchase options
                    // nor purchases and the collection is not AVOD-only. In that case buying is
                    // disabled, the state is marked loaded, and the HD button shows a fixed string
                    // resource.
                    if (productOptions == null || (
                            !ArrayUtils.notEmpty(productOptions.purchase_options) &&
                                    !ArrayUtils.notEmpty(productOptions.purchases) &&
                                    !ContentPaidType.hasOnly(ContentPaidType.AVOD, mInitData.collectionInfo.content_paid_types))) {
                        final StringResourceWrapper resourceWrapper = mResourcesWrapper;
                        collectionProductOptionsState = new BundlePurchaseOptionsState();
                        collectionProductOptionsState.isProductOptionsValid = false;
                        collectionProductOptionsState.isEnabled = false;
                        collectionProductOptionsState.hdButtonTitle = resourceWrapper.getString(2131951927);
                        collectionProductOptionsState.isHdButtonVisible = true;
                        collectionProductOptionsState.isLoaded = true;
                    } else {
                        // Only eternal-ownership SD and HD options become buttons. A found
                        // option's title is its label followed by the price with currency, and a
                        // missing one leaves its button hidden. If neither is found, no button is
                        // visible and isUnBought is false, while the state is still enabled and
                        // valid.
                        final PurchaseOption sdOption = productOptions.findPurchaseOption(Quality.SD, OwnershipType.ETERNAL);
                        final PurchaseOption hdOption = productOptions.findPurchaseOption(Quality.HD, OwnershipType.ETERNAL);

                        final String hdPrice = hdOption != null ? CurrencyUtils.getPriceWithCurrency(hdOption.price, hdOption.currency_symbol) : null;
                        final String sdPrice = sdOption != null ? CurrencyUtils.getPriceWithCurrency(sdOption.price, sdOption.currency_symbol) : null;
                        final Pair<String, String> pair = Pair.create(hdPrice, sdPrice);
                        final String hdTitle = pair.first != null ? mStrings.getString(R.string.bundle_screen_hd) + pair.first : null;
                        final String sdTitle = pair.second != null ? mStrings.getString(R.string.bundle_screen_sd) + pair.second : null;
                        collectionProductOptionsState = new BundlePurchaseOptionsState();
                        if (hdTitle != null) {
                            collectionProductOptionsState.hdButtonTitle = hdTitle;
                            collectionProductOptionsState.isHdButtonVisible = true;
                        }
                        if (sdTitle != null) {
                            collectionProductOptionsState.sdButtonTitle = sdTitle;
                            collectionProductOptionsState.isSdButtonVisible = true;
                        }
                        collectionProductOptionsState.isUnBought = hdTitle != null || sdTitle != null;
                        collectionProductOptionsState.isLoaded = true;
                        collectionProductOptionsState.isEnabled = true;
                        collectionProductOptionsState.isProductOptionsValid = true;
                    }
                    return collectionProductOptionsState;
                }).doOnNext(bundlePurchaseOptionsState -> requestMultiPurchaseOptionsIfPossible());
    }

    /**
     * Starts the savings request only when several conditions hold: the item list is cached, the
     * product options are known and contain no purchases, and the device can play the items (no
     * DRM-only item, or DRM supported). It is called after emissions of both loaders, so whichever
     * arrives second can trigger it.
     */
    public final void requestMultiPurchaseOptionsIfPossible() {
        final CardlistContent[] collectionContent = mInitData.collectionInfo.content;
        if (collectionContent != null) {
            boolean hasDrmContent = false;
            for (CardlistContent content : collectionContent) {
                if (content.drmOnly) {
                    hasDrmContent = true;
                    break;
                }
            }
            if ((!hasDrmContent || mIsDrmSupported) &&
                    mBundleProductOptions != null && !ArrayUtils.notEmpty(mBundleProductOptions.purchases)) {
                CardlistContent[] currentContent = mInitData.collectionInfo.content;
                Assert.assertNotNull(currentContent);
                // The multi-purchase request takes the ids of all cached items in list order.
                int[] contentIds = new int[currentContent.length];
                for (int i = 0; i < contentIds.length; i++) {
                    contentIds[i] = currentContent[i].id;
                }
                Observable o3 = mBundleGetMultiPurchaseOptionsInteractor.doBusinessLogic(new MultiPurchaseOptionsRepository.Parameters(contentIds))
                        .compose(RxUtils.betterErrorStackTrace())
                        .map(multiPurchaseOptions -> {
                            // The savings are worked out against the bundle's own eternal HD and
                            // SD options. For each quality, the first of the returned pair is
                            // formatted as a price with that option's currency and the second is
                            // used as a percent.
                            final ProductOptions bundleProductOptions = mBundleProductOptions;
                            final Quality hdQuality = Quality.HD;
                            final Quality sdQuality = Quality.SD;

                            final PurchaseOption bundleHdOption = bundleProductOptions.findPurchaseOption(hdQuality, OwnershipType.ETERNAL);
                            final PurchaseOption bundleSdOption = bundleProductOptions.findPurchaseOption(sdQuality, OwnershipType.ETERNAL);
                            //Получаем цену в процентах и изначальную цену (если существует)
                            final Pair<Float, Integer> getOldPriceWithPercentSD =
                                    BundlesUtils.getOldPriceWithPercent(bundleSdOption, multiPurchaseOptions);
                            final Pair<Float, Integer> getOldPriceWithPercentHD =
                                    BundlesUtils.getOldPriceWithPercent(bundleHdOption, multiPurchaseOptions);
                            String percentHdPrice = null;
                            String percentSdPrice = null;
                            int hdPercentProfit = 0;
                            int sdPercentProfit = 0;
                            // With both an HD result and an HD option, the HD old price and
                            // percent are taken, plus the SD ones when an SD result also exists.
                            // The else branch handles the case where only an SD result came back.
                            if (getOldPriceWithPercentHD != null && bundleHdOption != null) {
                                percentHdPrice = CurrencyUtils.getPriceWithCurrency(getOldPriceWithPercentHD.first + 0f, bundleHdOption.currency_symbol);
                                hdPercentProfit = getOldPriceWithPercentHD.second;
                                if (getOldPriceWithPercentSD != null) {
                                    percentSdPrice = CurrencyUtils.getPriceWithCurrency(getOldPriceWithPercentSD.first + 0f, bundleSdOption.currency_symbol);
                                    sdPercentProfit = getOldPriceWithPercentSD.second;
                                }
                            } else if (getOldPriceWithPercentSD != null) {
                                if (bundleHdOption != null) {
                                    percentHdPrice = CurrencyUtils.getPriceWithCurrency(getOldPriceWithPercentHD.first + 0f, bundleHdOption.currency_symbol);
                                } else {
                                    percentSdPrice = CurrencyUtils.getPriceWithCurrency(getOldPriceWithPercentSD.first + 0f, bundleSdOption.currency_symbol);
                                }
                                sdPercentProfit = getOldPriceWithPercentSD.second;
                            }
                            final BundlesProfit bundlesProfit = new BundlesProfit();
                            bundlesProfit.mHdContentPrice = percentHdPrice;
                            bundlesProfit.mSdContentPrice = percentSdPrice;
                            // The badge shows the larger of the two savings; for example, SD 30
                            // and HD 25 gives 30.
                            bundlesProfit.mProfitPercent = Math.max(sdPercentProfit, hdPercentProfit);
                            return bundlesProfit;
                        })
                        .map(bundlesProfit -> {
                            // Each available old price gets the paid suffix appended, and a null
                            // price leaves its line hidden.
                            final String profitString = mStrings.getString(R.string.bundle_screen_paid);
                            final String hdProfit = bundlesProfit.mHdContentPrice != null ? bundlesProfit.mHdContentPrice + profitString : null;
                            final String sdProfit = bundlesProfit.mSdContentPrice != null ? bundlesProfit.mSdContentPrice + profitString : null;
                            final int percent = bundlesProfit.mProfitPercent;

                            final ProfitState profitState = new ProfitState();
                            // A percent of 0, which is the value when neither quality produced a
                            // result, keeps the badge hidden.
                            if (percent > 0) {
                                profitState.percent = percent;
                                profitState.isPercentVisible = true;
                            }
                            if (hdProfit != null) {
                                profitState.hdProfit = hdProfit;
                                profitState.isHdProfitVisible = true;
                            }
                            if (sdProfit != null) {
                                profitState.sdProfit = sdProfit;
                                profitState.isSdProfitVisible = true;
                            }
                            return profitState;
                        });
                // The profit state is fired like the other use cases, so each start of this method
                // adds a new subscription.
                fireUseCase(o3, ProfitState.class);
            }
        }
    }


    @Override
    public final RocketUIElement provideRocketPage() {
        // The same element is the first parent in the long-click popup, so both identify the
        // bundle by its current id and title from mInitData.
        return RocketUiFactory.bundlePage(mInitData.collectionInfo.id, mInitData.collectionInfo.title);
    }

    @Override
    public final void onInited() {
    }

    @Override
    public final void onLeave() {
    }
}
