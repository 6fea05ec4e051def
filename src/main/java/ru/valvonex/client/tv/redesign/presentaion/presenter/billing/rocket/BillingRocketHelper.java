/*
 * Derives the Rocket ids that billing screens attach to price buttons, and picks the content id
 * for a row from either its content or its collection.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public final class BillingRocketHelper {

    /**
     * Returns null for an object type other than content, season, collection or subscription, and
     * for a subscription whose initial period is not 30, 90, 180 or 365 days. A null option throws
     * on the first field read.
     */
    public static String getPriceButtonUiId(PurchaseOption purchaseOption) {
        String priceButtonUiId = null;

        if (purchaseOption.object_type == ObjectType.CONTENT
                || purchaseOption.object_type == ObjectType.SEASON) {

            // Any quality other than HD or SD, null included, falls through to the 4k id. Temporal
            // options take the tvod prefix and all others est, so an SD temporal option gives
            // "tvod_sd".
            if (purchaseOption.quality == Quality.HD) {
                priceButtonUiId = purchaseOption.isTemporal() ? "tvod_hd" : "est_hd";
            } else if (purchaseOption.quality == Quality.SD) {
                priceButtonUiId = purchaseOption.isTemporal() ? "tvod_sd" : "est_sd";
            } else {
                priceButtonUiId = purchaseOption.isTemporal() ? "tvod_4k" : "est_4k";
            }
        } else if (purchaseOption.object_type == ObjectType.COLLECTION) {

            if (purchaseOption.quality == Quality.HD) {
                priceButtonUiId = "bundle_hd";
            } else if (purchaseOption.quality == Quality.SD) {
                priceButtonUiId = "bundle_sd";
            } else {
                priceButtonUiId = "bundle_4k";
            }
        } else if (purchaseOption.object_type == ObjectType.SUBSCRIPTION) {

            // A 365-day period maps to "svod_period_360"; any day count without a case leaves the
            // id null.
            switch (purchaseOption.getRenewalInitialPeriodInDay()) {
                case 30:
                    priceButtonUiId = "svod_period_30";
                    break;
                case 90:
                    priceButtonUiId = "svod_period_90";
                    break;
                case 180:
                    priceButtonUiId = "svod_period_180";
                    break;
                case 365:
                    priceButtonUiId = "svod_period_360";
                    break;
            }
        }

        return priceButtonUiId;
    }

    /**
     * Content for the current row takes precedence over the collection; with both null, the result
     * stays -1.
     */
    public static int getContentId(IContent contentForCurrentRow, CollectionInfo collectionInfo) {
        int contentId = -1;

        if (contentForCurrentRow != null)
            contentId = contentForCurrentRow.getId();
        else if (collectionInfo != null)
            contentId = collectionInfo.id;

        return contentId;
    }
}
