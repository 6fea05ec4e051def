/*
 * Resolves the product options for each season in a SeasonsExtraInfoMap. loadProductOptionsSync
 * requests a season's own purchase options only when the season is purchasable, and drops a result
 * that has neither purchase options nor purchases. If ContentPaidType.hasSvod is true for the
 * season's paid types, it falls back to the user's subscription or merges it in. run applies this
 * to every entry of the shared map, one network request at a time on the thread that runs it, and
 * then sends view message 2152.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.db.PersistCache;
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
    /**
     * The only constructor sets this to true, so run always sends the notification once the map is
     * non-null.
     */
    private final boolean mIsNotify;
    private final ProductOptions mUserSubscription;

    public LoaderProductOptionsSeason(final int appVersion,
                                      final SeasonsExtraInfoMap seasonsExtraInfoMap,
                                      final ProductOptions userSubscription) {
        mAppVersion = appVersion;
        mSeasonsExtraInfoMap = seasonsExtraInfoMap;
        mIsNotify = true;
        mUserSubscription = userSubscription;
    }

    /**
     * The result is written into seasonExtraInfo.productOptions and nothing is returned; a season
     * that is neither purchasable nor SVOD ends with null there. An IOException from the request
     * skips the final assignment, so the previous productOptions stays in place.
     */
    public static void loadProductOptionsSync(final int appVersion, final SeasonExtraInfo seasonExtraInfo,
                                              final ProductOptions userSubscription) {
        try {
            ProductOptions productOptionsSeason = null;
            if (seasonExtraInfo.purchasable) {
                productOptionsSeason = Requester.getSeasonPurchaseOptions(appVersion, seasonExtraInfo.season_id, PersistCache.getInstance());
            }

            if (productOptionsSeason != null
                    && ArrayUtils.isEmpty(productOptionsSeason.purchase_options)
                    && ArrayUtils.isEmpty(productOptionsSeason.purchases)) {
                // Цены на сезон получить НЕ удалось (нет PURCHASE и PURCHASE options)
                productOptionsSeason = null;
            }

            // Example: a purchasable season whose response had empty purchase_options and
            // purchases was reset to null above. If it is also SVOD, it gets userSubscription
            // itself, the same object that every other such season receives.
            if (seasonExtraInfo.contentPaidTypes != null && ContentPaidType.hasSvod(
                    seasonExtraInfo.contentPaidTypes)) {
                // Сезон входит в подписку пользователя (в любом виде)
                if (productOptionsSeason == null) {
                    productOptionsSeason = userSubscription;
                } else {
                    // Дополнить опции подпиской пользователя
                    ProductOptions.merge(productOptionsSeason, userSubscription);
                }
            }

            seasonExtraInfo.productOptions = productOptionsSeason;
        } catch (IOException e) {
            L.e(e);
        }
    }

    @Override
    public void run() {
        // A null map makes run do nothing, not even the notification.
        if (mSeasonsExtraInfoMap != null) {
            Map<Integer, SeasonExtraInfo> seasonExtraInfoMap = mSeasonsExtraInfoMap.mSeasonExtraInfoMap;
            for (Map.Entry<Integer, SeasonExtraInfo> entry : seasonExtraInfoMap.entrySet()) {
                SeasonExtraInfo seasonExtraInfo = entry.getValue();
                loadProductOptionsSync(mAppVersion, seasonExtraInfo, mUserSubscription);
                // Writes the updated object back under its own key.
                seasonExtraInfoMap.put(entry.getKey(), seasonExtraInfo);
            }
            if (mIsNotify) {
                EventBus.getInst().sendViewMessage(2152);
            }
        }
    }
}
