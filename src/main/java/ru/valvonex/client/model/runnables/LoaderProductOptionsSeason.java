/*
 * Attaches purchase options to the extra info of each season. loadProductOptionsSync fetches a
 * season's own purchase options when it is purchasable and discards a result that has neither
 * purchase options nor purchases. When the season's paid types include SVOD, it fills in or merges
 * the user's subscription options. run applies this to every entry of the map and then sends view
 * message 2152.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderProductOptionsSeason implements Runnable {
    private final int mAppVersion;
    private final SeasonsExtraInfoMap mSeasonsExtraInfoMap;

    private final boolean mIsNotify;

    public LoaderProductOptionsSeason(int appVersion, SeasonsExtraInfoMap seasonsExtraInfoMap) {
        mAppVersion = appVersion;
        mSeasonsExtraInfoMap = seasonsExtraInfoMap;
        mIsNotify = true;
    }

    /**
     * Runs on the calling thread and writes its result into seasonExtraInfo.productOptions. On
     * IOException the error is logged and the field keeps its previous value, because the
     * assignment is skipped. Example: a season that is not purchasable but is SVOD ends up with
     * exactly the user's subscription options object.
     */
    public static void loadProductOptionsSync(int appVersion, SeasonExtraInfo seasonExtraInfo) {
        ProductOptions productOptions = null;
        try {
            if (seasonExtraInfo.purchasable) {
                productOptions = Requester.getSeasonPurchaseOptions(appVersion, seasonExtraInfo.season_id, PersistCache.getInstance());
            }
            if (productOptions != null) {
                if (ArrayUtils.isEmpty(productOptions.purchase_options) && ArrayUtils.isEmpty(productOptions.purchases)) {
                    // Setting null here lets the SVOD branch below substitute the subscription
                    // options instead of merging into an empty object.
                    productOptions = null; // пустые не сохраняем
                }
            }

            if (seasonExtraInfo.contentPaidTypes != null && ContentPaidType.hasSvod(seasonExtraInfo.contentPaidTypes)) {
                final ProductOptions subscriptionProductOptions = UserController.getInstance().getSubscriptionOptions();
                if (productOptions == null) {
                    productOptions = subscriptionProductOptions;
                } else {
                    // Both sources are present, so they are combined through ProductOptions.merge,
                    // and the season-specific object is the one stored afterwards.
                    ProductOptions.merge(productOptions, subscriptionProductOptions);
                }
            }

            seasonExtraInfo.productOptions = productOptions;
        } catch (IOException e) {
            L.e(e);
        }
    }

    @Override
    public void run() {
        if (mSeasonsExtraInfoMap != null) {
            for (Map.Entry<Integer, SeasonExtraInfo> entry : mSeasonsExtraInfoMap.mSeasonExtraInfoMap.entrySet()) {
                final SeasonExtraInfo seasonExtraInfo = entry.getValue();
                loadProductOptionsSync(mAppVersion, seasonExtraInfo);
                // Puts the same object back under its existing key; loadProductOptionsSync has
                // already updated that object in place.
                mSeasonsExtraInfoMap.mSeasonExtraInfoMap.put(entry.getKey(), seasonExtraInfo);
            }
            // The only constructor sets this flag to true.
            if (mIsNotify){
                EventBus.getInst().sendViewMessage(2152);
            }
        }
    }
}
