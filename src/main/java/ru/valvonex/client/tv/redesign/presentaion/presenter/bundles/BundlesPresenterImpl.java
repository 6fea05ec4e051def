/*
 * Drives the collection bundle screen in three loading stages: the collection itself, its purchase
 * options, then, for an unpurchased collection, the purchase options of each content in it.
 * onStart starts the chain through BundlesObserver, which hands on to ProductOptionsObserver and
 * then ProductOptionsMultiObserver. The results are kept in shared fields, and the header is
 * rebuilt after each stage. createHeaderModel, the click handlers and the Rocket analytics methods
 * all read those fields. SD and HD clicks are reported and then either open payment or send the
 * user to auth, remembering the product for the next onStart.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.bundles;

import android.content.res.Resources;
import androidx.core.util.Pair;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.CollectionProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ContentPurchaseOptionsMulti;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBundlesHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.BundlesProfit;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;

public final class BundlesPresenterImpl extends BundlesPresenter {
    /**
     * Supplies the version for both purchase-option requests; each request is issued inside
     * withVersion's callback rather than at once.
     */
    final VersionInfoProvider.Runner mRunner;
    private final Navigator mNavigator;
    private final UserController mUserController;
    private final CollectionUseCase mCollectionUseCase;
    final CollectionProductOptionsUseCase mCollectionProductOptionsUseCase;
    final ContentPurchaseOptionsMulti mContentPurchaseOptionsMulti;
    /**
     * The same id goes into the collection load and the collection purchase-option request.
     */
    final int mCollectionId;

    private final Resources mResources;
    final Rocket mRocket;

    /**
     * Текущий выбранный продукт. пользователь может не быть авторизован, поэтому надо запомнить,
     * что именно он выбирал, чтобы открыть экран выбора платежного средства после авторизации
     */
    private String mLastSelectedProductID = null;

    /**
     * Set by ProductOptionsObserver and null until then; onPriceSelected ignores clicks while it
     * or mLocalCollectionInfo is null.
     */
    ProductOptions mCollectionProductOptions;
    /**
     * Set only by ProductOptionsMultiObserver; savings appear in the header only once this and
     * mCollectionProductOptions are both set.
     */
    ProductOptions[] mContentProductOptions;
    /**
     * Set by BundlesObserver; rocketPage reads its title and id, so every analytics call here
     * assumes the collection has loaded.
     */
    LocalCollectionInfo mLocalCollectionInfo;
    /**
     * Last header built by createHeaderModel; rocketImpression reads its HD and SD price strings
     * from here.
     */
    private LocalBundlesHeaderModel mBundlesModel;


    /**
     * Nothing to prepare here; loading starts in onStart.
     */
    @Override
    public final void initialize(Void params) {
    }

    BundlesPresenterImpl(VersionInfoProvider.Runner runner,
                         Navigator navigator,
                         UserController userController,
                         CollectionUseCase collectionUseCase,
                         CollectionProductOptionsUseCase collectionProductOptionsUseCase,
                         ContentPurchaseOptionsMulti contentPurchaseOptionsMulti,
                         int collectionID,
                         Resources resources,
                         Rocket rocket) {
        mRunner = runner;
        mNavigator = navigator;
        mUserController = userController;
        mCollectionUseCase = collectionUseCase;
        mCollectionProductOptionsUseCase = collectionProductOptionsUseCase;
        mContentPurchaseOptionsMulti = contentPurchaseOptionsMulti;
        mCollectionId = collectionID;
        mResources = resources;
        mRocket = rocket;
    }

    @Override
    public final void dispose() {
        // Stops all three use cases; the collection use case is also reset after being disposed.
        mCollectionUseCase.dispose();
        mCollectionUseCase.reset();
        mCollectionProductOptionsUseCase.dispose();
        mContentPurchaseOptionsMulti.dispose();
    }

    @Override
    public final void onStart() {
        // Records the current fragment class as the return target before any navigation below.
        mNavigator.setCurrentReturnFragment(mNavigator.getCurrentFragment().getClass());
        // A pending id means onPriceSelected sent the user to auth, so this start is the return
        // from there and the collection is not loaded again.
        if (mLastSelectedProductID != null) {
            if (mUserController.isCurrentUserIvi()) {
                // Payment opens only if isCurrentUserIvi now returns true; the id is cleared
                // either way so that the next start loads normally.
                mNavigator.showChoosePaymentFragment(mLocalCollectionInfo.mCollectionInfo, mLastSelectedProductID);
            }
            mLastSelectedProductID = null;
        } else {
            // Starts the load chain that BundlesObserver continues; each start without a pending
            // id runs a fresh load and adds its rows again.
            mCollectionUseCase.execute(new BundlesObserver(), new CollectionUseCase.Params(mCollectionId, null, false, null));
        }
    }


    @Override
    public final void onSdButtonClicked(final String uiTitle) {
        // Reported against the current page before acting; this ui id is the one rocketImpression
        // switches on for the same button.
        mRocket.click(RocketUiFactory.purchaseEstButton("purchase_collection_sd_button", uiTitle), rocketPage());
        onPriceSelected(ProductQuality.SD);
    }

    @Override
    public final void onHdButtonClicked(final String uiTitle) {
        mRocket.click(RocketUiFactory.purchaseEstButton("purchase_collection_hd_button", uiTitle), rocketPage());
        onPriceSelected(ProductQuality.HD);
    }

    @Override
    public final void onItemClick(Object item) {
        // Only content items open a screen; any other item type is ignored.
        if (item instanceof IContent) {
            IContent content = (IContent) item;
            mNavigator.showContentScreen(content);
        }
    }

    /**
     * Builds from whatever has loaded so far, which is why it runs after each of the three stages
     * and fills more fields each time.
     */
    private LocalBundlesHeaderModel createHeaderModel() {
        LocalBundlesHeaderModel model = new LocalBundlesHeaderModel();
        if (mLocalCollectionInfo != null) {
            final CollectionInfo collection = mLocalCollectionInfo.mCollectionInfo;
            model.mBackgroundUrl = collection.getImage();
            // The gradient is set only for a non-empty colour string; otherwise the model keeps
            // its default.
            if (collection.background_color != null && !collection.background_color.isEmpty()) {
                model.mGradientColor = collection.background_color;
            }
            model.mTitle = collection.title;
            model.mDescription = collection.abstract_field;
            model.mContentCount = collection.catalog_count;
        }

        // Prices are shown only for an unpurchased collection, and for each quality only when an
        // eternal option exists for it.
        if (mCollectionProductOptions != null) {
            model.mIsPurchased = mCollectionProductOptions.isPurchased();
            if (!mCollectionProductOptions.isPurchased()) {
                final PurchaseOption optionHd = mCollectionProductOptions.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
                if (optionHd != null) {
                    model.mHdPrice = CurrencyUtils.getCurrencyPrice(mResources, optionHd.price, optionHd.currency);
                }
                final PurchaseOption optionSd = mCollectionProductOptions.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
                if (optionSd != null) {
                    model.mSdPrice = CurrencyUtils.getCurrencyPrice(mResources, optionSd.price, optionSd.currency);
                }
            }
        }
        // Savings need both the bundle options and the per-content options, so they appear only
        // after the last stage.
        if (mCollectionProductOptions != null && mContentProductOptions != null) {
            BundlesProfit profit = getProfit(mResources, mCollectionProductOptions, mContentProductOptions);
            model.mHdProfitPrice = profit.mHdContentPrice;
            model.mSdProfitPrice = profit.mSdContentPrice;
            model.mProfitPercent = profit.mProfitPercent;
        }
        // Cached so rocketImpression can report the prices the user actually saw.
        mBundlesModel = model;
        return model;
    }

    /**
     * Old prices of the collection's contents bought separately and the best discount percent of HD and SD.
     */
    private static BundlesProfit getProfit(final Resources resources, final ProductOptions collectionOptions,
                                           final ProductOptions[] contentOptions) {
        final PurchaseOption optionHd = collectionOptions.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
        final PurchaseOption optionSd = collectionOptions.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
        Pair sdOldPrice = BundlesUtils.getOldPriceWithPercent(optionSd, contentOptions);
        Pair hdOldPrice = BundlesUtils.getOldPriceWithPercent(optionHd, contentOptions);
        String hdPrice = null;
        String sdPrice = null;
        int hdPercent = 0;
        int sdPercent = 0;
        // For HD both the old-price pair and the option must be present; missing data leaves the
        // price null and the percent 0.
        if (hdOldPrice != null && optionHd != null) {
            hdPrice = CurrencyUtils.getLongCurrencyPrice(resources, (String) hdOldPrice.first, optionHd.currency);
            hdPercent = (Integer) hdOldPrice.second;
        }
        if (sdOldPrice != null) {
            sdPrice = CurrencyUtils.getLongCurrencyPrice(resources, (String) sdOldPrice.first, optionSd.currency);
            sdPercent = (Integer) sdOldPrice.second;
        }
        BundlesProfit profit = new BundlesProfit();
        profit.mHdContentPrice = hdPrice;
        profit.mSdContentPrice = sdPrice;
        // The larger percent wins: SD 20 and HD 35 give 35, and a missing HD keeps its 0, so SD's
        // 20 is used.
        profit.mProfitPercent = Math.max(sdPercent, hdPercent);
        return profit;
    }


    @Override
    public final void rocketAction(final RocketViewEvent event) {
        // Clicks and impressions alike are filed under the bundle_info section.
        final RocketUIElement rocketSection = RocketUiFactory.justType(UIType.bundle_info);
        if (event.isClick) {
            // For a click, the element is built from the clicked item and its horizontal position.
            final RocketUIElement clickInitiator = RocketHelper.getRocketUiElement(event.currentItem, event.horizontalPosition, -1);
            mRocket.click(clickInitiator, rocketPage(), rocketSection);
        } else {
            // For an impression, the visible horizontal range becomes the section's items.
            final RocketUIElement[] items = RocketHelper.getItemsForBlock(event.firstHorizontalVisiblePosition, event.visibleHorizontalList, -1);
            mRocket.sectionImpression(rocketSection, items, RocketEvent.Details.EMPTY, rocketPage());
        }
    }

    @Override
    public final void rocketImpression(final String uiId, final String uiTitle) {
        // Unknown ids are ignored; the button ids match those sent with clicks in
        // onSdButtonClicked and onHdButtonClicked.
        switch (uiId) {
            case "bundle_discount":
                // The discount badge is reported as a section with no items, carrying the id and
                // title passed in by the view.
                RocketUiFlyweight discountBadge = RocketUiFlyweight.of(UIType.discount_badge.name());
                discountBadge.mUiId = uiId;
                discountBadge.mUiTitle = uiTitle;
                mRocket.sectionImpression(discountBadge, RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());
                break;
            case "purchase_collection_hd_button":
                rocketPurchaseButtonImpression(uiId, uiTitle, mBundlesModel.mHdPrice);
                break;
            case "purchase_collection_sd_button":
                rocketPurchaseButtonImpression(uiId, uiTitle, mBundlesModel.mSdPrice);
                break;
        }
    }

    /**
     * The same price string is passed as both detail arguments.
     */
    private void rocketPurchaseButtonImpression(final String uiId, final String uiTitle, final String userPrice) {
        mRocket.sectionImpression(RocketUiFactory.purchaseEstButton(uiId, uiTitle), RocketUIElement.EMPTY_ARRAY,
                RocketDetailsCreator.createForEstButton(userPrice, userPrice), rocketPage());
    }

    /**
     * Page element for every Rocket event here, built from the loaded collection's title and id.
     */
    final RocketUIElement rocketPage() {
        return RocketUiFactory.bundlePage(mLocalCollectionInfo.mCollectionInfo.title, mLocalCollectionInfo.mCollectionInfo.id);
    }

    /**
     * First stage of the chain, started by onStart.
     */
    final class BundlesObserver extends DefaultObserver<LocalCollectionInfo> {
        @Override
        public final void onNext(final LocalCollectionInfo data) {
            mLocalCollectionInfo = data;

            // The page impression can only be sent once data has arrived, since rocketPage needs
            // the collection.
            mRocket.pageImpression(rocketPage());

            final CollectionInfo collection = data.mCollectionInfo;
            if (collection.background_color != null && !collection.background_color.isEmpty()) {
                mView.setBackgroundColor(collection.background_color);
            }
            // At this point the header holds only collection fields; prices are added by the later
            // stages.
            mView.addHeaderRow(createHeaderModel());

            mView.addData(data.mContents);

            // The second stage waits for a version from mRunner before it requests the
            // collection's purchase options.
            mRunner.withVersion((version, versionInfo) -> {
                mCollectionProductOptionsUseCase.execute(new ProductOptionsObserver(),
                        new CollectionProductOptionsUseCase.Params(mCollectionId, version));
            });
        }
    }

    /**
     * Second stage: stores the collection's options and refreshes the header with its prices.
     */
    final class ProductOptionsObserver extends DefaultObserver<ProductOptions> {

        @Override
        public final void onNext(final ProductOptions data) {
            mCollectionProductOptions = data;
            mView.addHeaderRow(createHeaderModel());

            // Per-content options are fetched only for an unpurchased collection that has
            // contents; otherwise the chain ends here and no savings are shown.
            if (!data.isPurchased() && mLocalCollectionInfo.mContents != null) {
                // Collects content ids in list order, so contents with ids 7 and 9 give {7, 9}.
                int[] idsArray = new int[mLocalCollectionInfo.mContents.length];
                for (int i = 0; i < mLocalCollectionInfo.mContents.length; i++) {
                    idsArray[i] = mLocalCollectionInfo.mContents[i].id;
                }
                mRunner.withVersion((version, versionInfo) -> {
                    mContentPurchaseOptionsMulti.execute(new ProductOptionsMultiObserver(), new ContentPurchaseOptionsMulti.Params(idsArray, version));
                });
            }
        }
    }

    /**
     * Last stage: stores the per-content options so that createHeaderModel can add the savings.
     */
    final class ProductOptionsMultiObserver extends DefaultObserver<ProductOptions[]> {
        @Override
        public final void onNext(final ProductOptions[] data) {
            mContentProductOptions = data;
            mView.addHeaderRow(createHeaderModel());
        }
    }

    /**
     * Does nothing until both the collection and its options have loaded, or when no eternal
     * option exists for the chosen quality.
     */
    private void onPriceSelected(final ProductQuality quality) {
        if (mLocalCollectionInfo == null || mCollectionProductOptions == null) {
            return;
        }
        PurchaseOption option = mCollectionProductOptions.findPurchaseOption(quality, OwnershipType.ETERNAL);
        if (option != null) {
            if (mUserController.isCurrentUserIvi()) {
                mNavigator.showChoosePaymentFragment(mLocalCollectionInfo.mCollectionInfo, option.product_identifier);
            } else {
                // Kept so that onStart can open payment when the user comes back from the auth
                // screen.
                mLastSelectedProductID = option.product_identifier;
                mNavigator.showAuthFragment();
            }
        }
    }

}
