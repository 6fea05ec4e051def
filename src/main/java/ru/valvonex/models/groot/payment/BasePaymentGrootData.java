/*
 * Payment events built on top of content events. Each constructor records the content through the
 * parent, then reads purchase items to add the object type, a card flag, a preorder flag, and
 * per-type prices and currency. Every price goes through addMonetization, which picks the key from
 * the item's paid type and quality. Because props are a map, a later item overwrites an earlier
 * one under the same key.
 */
package ru.valvonex.models.groot.payment;

import java.util.Map;

import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.BaseContentGrootData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public abstract class BasePaymentGrootData extends BaseContentGrootData {

    /**
     * Single-item form: the object type is written through getToken, and hascard reflects only
     * this item.
     */
    protected BasePaymentGrootData(String eventName, Map<String, Object> extraParams,
                                   GrootContentContext contentModel,
                                   IPurchaseItem purchaseItem) {
        super(eventName, contentModel, extraParams);

        Assert.assertNotNull(purchaseItem);

        if (purchaseItem != null) {

            final ObjectType objectType = purchaseItem.getObjectType();
            putPropsParam("object_type", objectType.getToken());
            addMonetization(purchaseItem);
            final boolean hasCard = purchaseItem.hasActivePaymentOptions(PsMethod.CARD);
            putPropsParam("hascard", hasCard ? 1 : 0);
        }
    }

    /**
     * A payment event with no purchase items, from the given app version and subsite (the content
     * pages' and cards' events).
     */
    protected BasePaymentGrootData(String eventName, int appVersion, int subsite, GrootContentContext contentModel) {
        // Adds no object type, prices or hascard; only content props are sent.
        super(eventName, appVersion, subsite, contentModel);
    }

    /**
     * Asserts a non-null extraParams that carries a "from" key. A call with exactly one
     * IPurchaseItem resolves to the constructor above instead, because Java prefers a non-varargs
     * overload.
     */
    protected BasePaymentGrootData(String eventName, Map<String, Object> extraParams,
                                   GrootContentContext contentModel,
                                   IPurchaseItem... purchaseItems) {
        super(eventName, contentModel, extraParams);

        Assert.assertNotNull(purchaseItems);
        Assert.assertNotNull(extraParams);

        Assert.assertTrue(extraParams.containsKey("from"));

        boolean hasCard = false;
        boolean isPreorder = false;
        // A null or empty array skips all item props, leaving just hascard 0.
        boolean isNonEmpty = !ArrayUtils.isEmpty(purchaseItems);
        if (isNonEmpty) {
            // object_type comes from the first item alone, as the lower-cased text of its type; a
            // null first item sends none.
            final IPurchaseItem firstPurchaseItem = purchaseItems[0];
            if (firstPurchaseItem != null) {
                final ObjectType objectType = firstPurchaseItem.getObjectType();
                final boolean isTypeNonNull = objectType != null;
                if (isTypeNonNull) {
                    putPropsParam("object_type", objectType.toString().toLowerCase());
                }
            }

            // Null entries are skipped, and one preorder item, or one item with an active card
            // option, is enough to set its flag. Example: an SD EST item followed by an HD EST
            // item sends both price_est_sd and price_est_hd, while two SVOD items keep only the
            // second price_svod.
            for (IPurchaseItem purchaseItem : purchaseItems) {
                final boolean isNonNull = purchaseItem != null;
                if (isNonNull) {
                    if (purchaseItem.isPreorder()) {
                        isPreorder = true;
                    }

                    if (purchaseItem.hasActivePaymentOptions(PsMethod.CARD)) {
                        hasCard = true;
                    }

                    addMonetization(purchaseItem);
                }
            }
        }

        if (isPreorder) {
            putPropsParam("is_preorder", 1);
        }
        putPropsParam("hascard", hasCard ? 1 : 0);
    }

    private void addMonetization(IPurchaseItem purchaseItem) {
        final Quality quality = purchaseItem.getQuality();
        final String readablePrice = purchaseItem.getReadablePrice();

        // Each item overwrites currency, so the last non-null currency is the one sent.
        final String currency = purchaseItem.getCurrency();
        putPropsParam("currency", currency);
        switch (purchaseItem.getPaidType()) {
            case EST:
                // A quality other than HD or SD sends no price for EST or TVOD.
                if (quality == Quality.HD) {
                    putPropsParam("price_est_hd", readablePrice);
                } else if (quality == Quality.SD) {
                    putPropsParam("price_est_sd", readablePrice);
                }
                break;
            case TVOD:
                if (quality == Quality.HD) {
                    putPropsParam("price_tvod_hd", readablePrice);
                } else if (quality == Quality.SD) {
                    putPropsParam("price_tvod_sd", readablePrice);
                }
                break;
            case SVOD:
                putPropsParam("price_svod", readablePrice);
                // Покупка подписки с пробным периодом
                final Boolean isTrial = purchaseItem.isTrial();
                // Only a trial item adds is_trybuy; a later non-trial item leaves an earlier 1 in
                // place.
                if (isTrial) {
                    putPropsParam("is_trybuy", 1);
                }
                break;
            default:
                Assert.assertTrue(false);
                break;
        }
    }
}
