/*
 * Drives a bundle page. It loads the collection's info and items page by page, then the
 * collection's own purchase options, then the ids of all contained content, then purchase options
 * for those ids, and reports each stage to the OnBundleLoadListener. Each step is started by
 * sending a numbered model message, and the next step begins when handleMessage receives a later
 * message, so the stages run in that order. The collection price and the summed item prices give
 * an old price and discount percent for SD and HD, and the per-item request is retried a limited
 * number of times. It also tracks price views and item opens, starts purchases and supplies
 * background colour and image.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;


import java.util.Map;

import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.OnBundleLoadListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.bundlepage.BundlePresenter;
import ru.valvonex.client.material.presenterimpl.filmserialcard.BaseCollectionPresenterImpl;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootRecommendedContentData;
import ru.valvonex.models.groot.payment.PriceSelectionGrootData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class BundlePresenterImpl extends BaseCollectionPresenterImpl implements BundlePresenter {
    /**
     * Filled with the collection's purchase options by a model reply; purchase, tracking and the
     * 2157 branch read productOptions from here.
     */
    final CollectionExtraInfo mCollectionExtraInfo;
    private final OnBundleLoadListener mOnBundleLoadListener;
    private CollectionsLoadedListener mCollectionsLoadedListener;
    private CollectionInfoLoadedListener mCollectionInfoLoadedListener;
    /**
     * Replaced when a 1178 message carries info with the same id, so it may not be the
     * constructor's object.
     */
    private CollectionInfo mCollectionInfo;
    /**
     * Next page index for loadCollectionIds; it starts at 0 and grows by one per request.
     */
    private int mCollectionIdsPage;
    /**
     * Ids of every content item, built in the 3021 branch; pages of it are what
     * getProductOptionsMulti requests.
     */
    private int[] mContentIds;
    private int mDefaultBackgroundColor;
    private int mProductOptionsMultiPage;
    /**
     * Accumulates every batch received in the 3026 branch through ArrayUtils.concat.
     */
    private ProductOptions[] mProductOptionsMulti;
    private boolean mProductOptionsMultiLoaded = false;
    private boolean mIsLoading;
    private final int mCollectionPosition;
    /**
     * Counter for reRequestProductOptions; starting at 1, it allows re-requests at 1, 2 and 3, so
     * three extra rounds happen before onMultiOptionsError.
     */
    private int mProductOptionsMultiRequestTry = 1;

    /**
     * Stays the constructor's CollectionInfo even after mCollectionInfo is replaced; its hashCode
     * tags id and multi-option requests, and replies are accepted only when arg1 equals it.
     */
    private final CollectionInfo mCollectionIdsInfo;

    public BundlePresenterImpl(final CollectionInfo collection,
                               final int collectionPosition, final GrootContentContext grootContentContext,
                               final OnBundleLoadListener onBundleLoadListener) {
        super(collection.title, collection.content, false);
        this.mCollectionInfo = collection;
        this.mCollectionPosition = collectionPosition;
        this.mGrootContentContext = grootContentContext;
        this.mCollectionExtraInfo = new CollectionExtraInfo();
        this.mOnBundleLoadListener = onBundleLoadListener;
        mCollectionIdsPage = 0;
        mProductOptionsMultiPage = 0;

        mCollectionIdsInfo = mCollectionInfo;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first. This method then always returns false whatever
        // branch ran.
        super.handleMessage(msg);

        switch (msg.what) {
            case 1178: {
                // Accepted only when the id matches and the title is non-null; info without a
                // title triggers no callbacks and no item load.
                if (msg.obj instanceof CollectionInfo) {
                    final CollectionInfo collectionInfo = (CollectionInfo) msg.obj;
                    if (collectionInfo.id == mCollectionInfo.id) {
                        this.mCollectionInfo = collectionInfo;

                        if (mCollectionInfo.title != null) {
                            mTitle = mCollectionInfo.title;
                            mOnBundleLoadListener.onBundleInfoLoaded(mCollectionInfo.abstract_field, mCollectionInfo.title, getBackgroundColor());

                            if (mCollectionInfoLoadedListener != null) {
                                mCollectionInfoLoadedListener.onCollectionInfoLoaded();
                            }
                            // With a title now present, loadItems sends 1205 for the next item
                            // page instead of requesting the info again.
                            loadItems();
                        }
                    }
                }
            }
            break;

            case 1206: {
                // This is an identity check, so only a message carrying the current
                // mCollectionInfo object is handled.
                if (msg.obj == mCollectionInfo) {
                    setCollectionItems(mCollectionInfo.content);
                    mIsLoading = false;
                    fireCollectionUpdated();
                    mOnBundleLoadListener.onBundleInfoLoaded(mCollectionInfo.abstract_field, mCollectionInfo.title, getBackgroundColor());
                    if (mCollectionsLoadedListener != null) {
                        mCollectionsLoadedListener.onCollectionsLoaded(mCollectionInfo.LastLoadedPage);
                    }
                    // Collection purchase options are requested after every item page, not only
                    // the first.
                    loadCollectionProductOptions();
                }
            }
            break;

            case 1207: {
                checkConnection();
            }
            break;

            case 1092:
                mViewModel.showMainPage$1385ff();
                break;

            case 1501:
                loadCollectionProductOptions();
                break;

            case 1502:
                loadCollectionProductOptions();
                break;

            case 2157: {
                // A null productOptions means nothing has arrived yet, so neither the id load nor
                // the purchased callbacks run.
                if (mCollectionExtraInfo.productOptions != null) {
                    loadCollectionIds();

                    if (mCollectionExtraInfo.productOptions.isPurchased()) {
                        mOnBundleLoadListener.onOptionsLoadedPurchased();
                    } else {
                        mOnBundleLoadListener.onOptionsLoadedNonPurchased();
                    }
                }
            }
            break;

            case 3021: {

                final int hashCode = msg.arg1;
                if (mCollectionIdsInfo != null && hashCode == mCollectionIdsInfo.hashCode()) {
                    mIsLoading = false;

                    // While more ids remain, the next page is requested and nothing is reported
                    // yet.
                    if (mCollectionIdsInfo.CanLoadElse) {
                        loadCollectionIds();
                    } else {

                        if (mCollectionIdsInfo == null || mCollectionIdsInfo.content == null)
                            break;

                        // A null entry in content leaves 0 at its slot, and the slot still counts
                        // toward the length passed to onIdsLoaded.
                        int[] collectionIds = new int[mCollectionIdsInfo.content.length];

                        for (int i = 0; i < mCollectionIdsInfo.content.length; i++) {
                            IContent content = mCollectionIdsInfo.content[i];
                            if (content != null) {
                                int id = content.getId();
                                collectionIds[i] = id;
                            }
                        }
                        this.mContentIds = collectionIds;

                        // True only when collection options exist and are not purchased; only then
                        // are per-item options needed to show a discount.
                        final boolean isCollectionBought = (mCollectionExtraInfo.productOptions != null && !mCollectionExtraInfo.productOptions.isPurchased());

                        if (isCollectionBought) {
                            // If all pages were already fetched, the stored mProductOptionsMulti
                            // is reused instead of being requested again.
                            if (mProductOptionsMultiLoaded) {
                                mOnBundleLoadListener.onMultiOptionsLoaded();
                            } else {
                                getProductOptionsMulti();
                            }
                        }

                        final int collectionFilmsCount = mContentIds.length;

                        mOnBundleLoadListener.onIdsLoaded(collectionFilmsCount);
                    }
                }
            }
            break;

            case 3026: {

                final int hashCode = msg.arg1;
                if (mCollectionIdsInfo != null && msg.obj instanceof ProductOptions[]) {

                    // arg1 must equal the hashCode sent with the 3025 request; batches tagged with
                    // any other value are ignored.
                    if (hashCode == mCollectionIdsInfo.hashCode()) {
                        mIsLoading = false;
                        final ProductOptions[] iCollectionProductOptions = (ProductOptions[]) msg.obj;
                        mProductOptionsMulti = ArrayUtils.concat(mProductOptionsMulti, iCollectionProductOptions);
                        // a full page means more options may follow
                        final boolean collectionReachEnd = (iCollectionProductOptions != null && iCollectionProductOptions.length >= 9);
                        // A batch of fewer than nine, or a null batch, ends paging and fires
                        // onMultiOptionsLoaded.
                        if (collectionReachEnd && !mProductOptionsMultiLoaded) {
                            getProductOptionsMulti();
                        } else {
                            mOnBundleLoadListener.onMultiOptionsLoaded();
                        }
                    }
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void checkAndFireOptions(final Resources res) {

        final ProductOptions productOptions = mCollectionExtraInfo.productOptions;
        if (productOptions != null) {
            final PurchaseOption buyOptionSd = productOptions.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
            final PurchaseOption buyOptionHd = productOptions.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);

            if (buyOptionHd != null) {
                final String price = CurrencyUtils.getLongCurrencyPrice(res, buyOptionHd.price, buyOptionHd.currency);

                mOnBundleLoadListener.onHdOptionsLoadedNonPurchased(price);

                if (buyOptionSd != null) {
                    final String priceSd = CurrencyUtils.getLongCurrencyPrice(res, buyOptionSd.price, buyOptionSd.currency);
                    mOnBundleLoadListener.onSdOptionsLoadedNonPurchased(priceSd);
                }
            } else if (buyOptionSd != null) {
                final String priceSd = CurrencyUtils.getLongCurrencyPrice(res, buyOptionSd.price, buyOptionSd.currency);
                mOnBundleLoadListener.onOnlySdOptionsLoadedNonPurchased(priceSd);
            }

            // The tracking callback reads productOptions again when it runs, so it sees whatever
            // mCollectionExtraInfo holds at that time.
            runWithVersionInfo(new SimpleVersionInfoListener() {

                @Override
                public void onVersionInfo(final int version, final VersionInfo versionInfo) {

                    final Map<String, Object> map = GrootHelper.initGrootTrackParamsMap(version, versionInfo.subsite_id, GrootConstants.From.BUNDLES);

                    GrootHelper.trackGroot(new PriceSelectionGrootData(mGrootContentContext,
                            mCollectionExtraInfo.productOptions.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD), map));
                }
            });
        }
    }

    @Override
    public void checkAndFireMultiOptions(final Resources res) {

        final ProductOptions productOptions = mCollectionExtraInfo.productOptions;
        final PurchaseOption buyOptionHd = productOptions.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
        final PurchaseOption buyOptionSd = productOptions.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);

        // A pair is null when that quality has no eternal option, or when the bundle costs more
        // than its items.
        final Pair<String, Integer> priceSdWithPercent = getOldPriceWithPercent(buyOptionSd, mProductOptionsMulti);
        final Pair<String, Integer> priceHdWithPercent = getOldPriceWithPercent(buyOptionHd, mProductOptionsMulti);

        if (priceSdWithPercent != null || priceHdWithPercent != null) {

            int sdProfit = 0;
            int hdProfit = 0;

            if (priceHdWithPercent != null && buyOptionHd != null) {
                final String sdPrice = CurrencyUtils.getLongCurrencyPrice(res, priceHdWithPercent.first, buyOptionHd.currency);
                mOnBundleLoadListener.onHdProfitPriceLoaded(String.valueOf(sdPrice));
                hdProfit = priceHdWithPercent.second;

                if (priceSdWithPercent != null) {
                    final String hdPrice = CurrencyUtils.getLongCurrencyPrice(res, priceSdWithPercent.first, buyOptionSd.currency);
                    mOnBundleLoadListener.onSdProfitPriceLoaded(String.valueOf(hdPrice));
                    sdProfit = priceSdWithPercent.second;
                } else {
                    mOnBundleLoadListener.onSdMultiOptionsError();
                }
            } else {
                mOnBundleLoadListener.onHdMultiOptionsError();
                if (priceSdWithPercent != null) {
                    if (buyOptionHd != null) {
                        // A non-null SD pair implies buyOptionSd is non-null, because
                        // getOldPriceWithPercent returns null for a null option.
                        final String sdPrice = CurrencyUtils.getLongCurrencyPrice(res, priceSdWithPercent.first, buyOptionSd.currency);
                        mOnBundleLoadListener.onSdProfitPriceLoaded(String.valueOf(sdPrice));
                    } else {
                        final String sdPrice = CurrencyUtils.getLongCurrencyPrice(res, priceSdWithPercent.first, buyOptionSd.currency);
                        mOnBundleLoadListener.onOnlySdProfitPriceLoaded(String.valueOf(sdPrice));
                    }
                    sdProfit = priceSdWithPercent.second;
                } else {
                    mOnBundleLoadListener.onSdMultiOptionsError();
                }
            }
            final int profitPercent = Math.max(sdProfit, hdProfit);
            // A zero percent, such as a bundle priced the same as its items, counts as a failure
            // and triggers a re-request.
            if (profitPercent > 0) {
                mOnBundleLoadListener.onMaximumProfitPercentLoaded(String.valueOf(profitPercent));
            } else {
                reRequestProductOptions();
            }
        } else {
            reRequestProductOptions();
        }
    }

    private void reRequestProductOptions() {
        // The page index is reset so the id pages are fetched again from the first page.
        if (mProductOptionsMultiRequestTry <= 3) {
            mProductOptionsMultiRequestTry++;
            mProductOptionsMultiPage = 0;
            getProductOptionsMulti();
        } else {
            mOnBundleLoadListener.onMultiOptionsError();
        }
    }

    @Override
    public int getBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Without a
        // colour string the value set by setDefaultBackground is used, which is 0 until that is
        // called.
        return (mCollectionInfo != null && !TextUtils.isEmpty(mCollectionInfo.background_color)) ? Color.parseColor(mCollectionInfo.background_color)
                : mDefaultBackgroundColor;
    }

    /**
     * Both price strings are parsed with Float.parseFloat, so buyOption.price must be numeric. For
     * example, a bundle at 300 with items summing to 500 gives round(100*300/500)=60 and a percent
     * of abs(100-60)=40, paired with the rounded old price 500.
     */
    private static Pair<String, Integer> getOldPriceWithPercent(final PurchaseOption buyOption, final ProductOptions[] productOptionsMulti) {

        Pair<String, Integer> priceCurrencyPair = null;
        if (buyOption != null) {
            final String currentBundlePriceStr = buyOption.price;
            final String oldBundlePriceStr = getPriceForContentInCollection(productOptionsMulti, buyOption.quality);

            final float currentBundlePrice = Float.parseFloat(currentBundlePriceStr);
            final Float oldBundlePrice = Float.parseFloat(oldBundlePriceStr);
            // This also catches an empty multi-options array: the sum is then 0, so any positive
            // bundle price is logged and null is returned.
            if (currentBundlePrice > oldBundlePrice) {
                L.e("Error on BundlePresenterImpl: currentBundlePrice=" + currentBundlePrice + " > oldBundlePrice=" + oldBundlePrice);
            } else {
                final Integer percent = Math.abs(100 - Math.round(100f * currentBundlePrice / oldBundlePrice));
                priceCurrencyPair = new Pair<>(CurrencyUtils.getRoundPrice(oldBundlePrice), percent);
            }
        }
        return priceCurrencyPair;
    }

    /**
     * Sums item prices as a float string, "0.0" when nothing matches. It skips options of object
     * type COLLECTION. It adds every eternal option of the given quality, and temporal SVOD prices
     * until one above 1 has been added.
     */
    private static String getPriceForContentInCollection(ProductOptions[] productOptionsMulti, ProductQuality quality) {

        float result = 0f;

        if (!ArrayUtils.isEmpty(productOptionsMulti)) {

            boolean isSvodPriceUsed = false;

            for (int i = 0; i < productOptionsMulti.length; i++) {
                final ProductOptions productOptions = productOptionsMulti[i];

                final PurchaseOption[] purchaseOptions = (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options))
                        ? productOptions.purchase_options : null;

                if (purchaseOptions != null) {

                    final int length = productOptions.purchase_options.length;
                    for (int j = 0; j < length; j++) {
                        final PurchaseOption purchaseOption = purchaseOptions[j];

                        if (purchaseOption != null && purchaseOption.object_type != ObjectType.COLLECTION) {

                            final boolean isEternalSdUsed = purchaseOption.quality == quality && purchaseOption.ownership_type == OwnershipType.ETERNAL;
                            // The svod flag is set only by a price above 1, so SVOD prices of 0 or
                            // 1 are added without blocking later ones. For example, SVOD prices 0,
                            // 299 and 199 add 0 and 299 and skip 199.
                            final boolean isSvodUsed = purchaseOption.ownership_type == OwnershipType.TEMPORAL && purchaseOption.getPaidType() == ContentPaidType.SVOD
                                    && !isSvodPriceUsed;

                            final boolean canAddOptionPrice = isEternalSdUsed || isSvodUsed;

                            if (canAddOptionPrice) {
                                try {
                                    float priceValue = Float.parseFloat(purchaseOption.price);
                                    result += priceValue;
                                    if (isSvodUsed && priceValue > 1f) {
                                        /** Early free products we should skip */
                                        isSvodPriceUsed = true;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    // An unparseable price is skipped and reported as non-fatal;
                                    // the sum of the other options is still returned.
                                    Assert.nonFatal("failing parseInt(purchaseOption.price)");
                                }
                            }
                        }
                    }
                }
            }
        }

        return String.valueOf(result);
    }

    @Override
    public void onEndReached() {
        loadItems();
    }

    @Override
    public void loadItems() {
        mIsLoading = true;

        // A missing title means the info is not loaded yet, so the info is requested by id before
        // any items.
        if (mCollectionInfo.title == null) {
            sendModelMessage(1177, mCollectionInfo.id);
        } else {
            // Requests the page after LastLoadedPage. The 1206 branch then stores the items and
            // clears mIsLoading.
            sendModelMessage(1205, new Pair<>(this.mCollectionInfo, this.mCollectionInfo.LastLoadedPage + 1));
        }
    }

    private void getProductOptionsMulti() {
        // Post-increment means the first call asks for page 0. A null or empty page means all ids
        // were covered, so loading is marked complete.
        final int[] page = ArrayUtils.getSubArrayForPage$76419f9f(mContentIds, mProductOptionsMultiPage++);
        if (page == null || ArrayUtils.isEmpty(page)) {
            mProductOptionsMultiLoaded = true;
            mOnBundleLoadListener.onMultiOptionsLoaded();
        } else {
            sendModelMessage(3025,
                    new Pair<>(mCollectionIdsInfo.hashCode(), page));
        }
    }


    private void loadCollectionIds() {
        mIsLoading = true;
        // The current page index is sent before it is incremented, so successive calls request
        // pages 0, 1, 2 and so on.
        sendModelMessage(3020,
                new Pair<>(mCollectionIdsPage, mCollectionIdsInfo));
        mCollectionIdsPage++;
    }

    @Override
    public void setCollectionInfoLoadedListener(final CollectionInfoLoadedListener collectionInfoLoadedListener) {
        mCollectionInfoLoadedListener = collectionInfoLoadedListener;
    }

    @Override
    public void setCollectionInfosListener(final CollectionInfosListener listener) {
        // do nothing because we don't have any CollectionInfos
    }

    @Override
    public void setCollectionsLoadedListener(final CollectionsLoadedListener collectionsLoadedListener) {
        this.mCollectionsLoadedListener = collectionsLoadedListener;
    }

    @Override
    public void getBackgroundDrawable(final ApplyImageToViewCallback callback) {
        if (mCollectionInfo != null) {

            // The image is preferred over the poster; if the info is null nothing is loaded and
            // the callback is not called.
            final String poster = mCollectionInfo.getImage() != null ? mCollectionInfo.getImage() : mCollectionInfo.getPoster();
            ImageFetcher.getInstance().loadImage(poster, callback);
        }
    }

    @Override
    public void setDefaultBackground(final int color) {
        this.mDefaultBackgroundColor = color;
    }

    @Override
    public void showShield(final ShieldHolder shieldHolder, final int position) {
        //Nothing to do here
    }

    private void purchase(final ProductQuality productQuality) {
        // Buying requires loaded content, with a non-null first item and a bound view model.
        Assert.assertNotNull(mCollectionInfo.content);

        if (mCollectionInfo.content[0] != null && mViewModel != null) {
            // The previous eternal option of the chosen quality is captured now and passed along
            // with the purchase.
            final PurchaseOption oldProductOption = mCollectionExtraInfo.productOptions != null ?
                    mCollectionExtraInfo.productOptions.findPurchaseOption(productQuality, OwnershipType.ETERNAL) : null;
            mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    // The view model is checked again because the callback may run after it was
                    // cleared.
                    if (null != mViewModel) {
                        mViewModel.purchaseCollection$be6d222(appVersion, versionInfo, mCollectionInfo, mCollectionExtraInfo, mGrootContentContext,
                            oldProductOption, GrootConstants.From.BUNDLES);
                    }
                }
            });
        }
    }

    @Override
    public void onSdBuyClick() {
        purchase(ProductQuality.SD);
    }

    @Override
    public void onHdBuyClick() {
        purchase(ProductQuality.HD);
    }

    private void loadCollectionProductOptions() {
        // Options are requested only for purchasable collections when the "ab_bundle" test has
        // value "1"; otherwise the later option and id stages never start.
        if (mCollectionInfo.purchasable &&
                AbTestsManager.getInstance().isAbTestContains("ab_bundle", "1")) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    mCollectionExtraInfo.appVersion = appVersion;
                    mCollectionExtraInfo.id = mCollectionInfo.id;
                    // The app version and collection id are written into the shared
                    // mCollectionExtraInfo before it is sent, so that same object carries the
                    // request.
                    EventBus.getInst().sendModelMessage(2156, mCollectionExtraInfo);
                }
            });
        }
    }

    @Override
    public void onItemCardClick(final int itemPosition, final View itemView) {
        // Positions outside mCollectionItems are ignored, with no tracking and no navigation.
        if (itemPosition >= 0 && itemPosition < mCollectionItems.length) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int version, final VersionInfo versionInfo) {
                    // The item is read when the callback runs, so it uses mCollectionItems as it
                    // stands at that time.
                    final boolean isVideo = mCollectionItems[itemPosition].isVideo();

                    final GrootData contentData = new GrootRecommendedContentData("hydra.content.open", version, versionInfo.subsite_id,
                            mCollectionInfo.id, !isVideo, mCollectionItems[itemPosition].id, mCollectionPosition, itemPosition);

                    // Video opens are tracked directly, while other items are sent as model
                    // message 1211.
                    if (isVideo) {
                        GrootHelper.trackGroot(contentData);
                    } else {
                        EventBus.getInst().sendModelMessage(1211, contentData);
                    }
                }

            });

            // Navigation does not wait for the tracking callback and opens the card with a context
            // keyed by the collection id.
            final GrootContentContext context = createGrootContentContext(itemPosition, 1, "collection_id", mCollectionInfo.id);
            showFilmSerialPage(mCollectionItems[itemPosition], context, itemView);
        }
    }

    @Override
    public boolean isLoading() {
        // Set by loadItems and loadCollectionIds and cleared by the 1206, 3021 and 3026 branches.
        // getProductOptionsMulti does not set it.
        return mIsLoading;
    }
}
