/*
 * Estimates a bundle's undiscounted price and discount percent by summing prices of its items' own
 * purchase options. Each ProductOptions entry contributes eternal options matching the bundle's
 * quality, plus temporal SVOD options until one priced above 1 has been counted. The sum is
 * compared with the bundle's price, and the method returns a raw Pair of old price and percent, or
 * null.
 */
package ru.valvonex.client.screensimpl.bundle;

import androidx.core.util.Pair;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ParseUtils;

public class BundlesUtils {

    /**
     * Example: the bundle is priced "300" at quality HD. Item A has SVOD "199", then eternal HD
     * "249": 199 is added and blocks further SVOD, then the eternal subtracts it and adds 249.
     * Item B has eternal HD "150". The sum is 399, round(100*300/399)=75, and the result is
     * (399.0, 25).
     */
    public static Pair getOldPriceWithPercent(final PurchaseOption option, final ProductOptions[] productOptionsArray) {
        if (option != null) {
            final String price = option.price;
            final Quality quality = option.quality;

            float oldPrice = 0;
            // Spans all items: once any SVOD price above 1 is counted, no later SVOD option in any
            // item is considered.
            boolean trySVOD = true;
            if (!ArrayUtils.isEmpty(productOptionsArray)) {
                for (ProductOptions productOptions : productOptionsArray) {
                    if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                        // Reset for each item: the SVOD price counted for it, and whether further
                        // SVOD prices may still be added before an eternal price above 1 appears.
                        float SVODOldPrice = 0;
                        boolean EVODRounding = true;
                        for (PurchaseOption purchaseOption : productOptions.purchase_options) {
                            if (purchaseOption != null && purchaseOption.object_type != ObjectType.COLLECTION) {
                                final boolean isRightEternal = purchaseOption.quality == quality && purchaseOption.ownership_type == OwnershipType.ETERNAL;
                                final boolean isRightSVOD = purchaseOption.ownership_type == OwnershipType.TEMPORAL && purchaseOption.getPaidType() == ContentPaidType.SVOD && trySVOD;
                                if (isRightEternal || isRightSVOD) {
                                    // Long subscriptions and trials never contribute to the sum.
                                    if (!purchaseOption.isLongSubscription && !purchaseOption.trial) {
                                        // вечная покупка вытесняет уже учтённую svod-цену этого набора
                                        if (isRightEternal) {
                                            if (SVODOldPrice > 0) {
                                                oldPrice -= SVODOldPrice;
                                            }
                                        }
                                        // svod-цена учитывается, пока в наборе не найдена вечная покупка дороже 1
                                        if (EVODRounding || !isRightSVOD) {
                                            // A price that fails to parse is reported and skipped,
                                            // leaving both flags unchanged; for an eternal option,
                                            // the item's SVOD price has already been subtracted by
                                            // this point.
                                            try {
                                                final float parseInt = Float.parseFloat(purchaseOption.price);
                                                oldPrice += parseInt;
                                                if (isRightSVOD && parseInt > 1) {
                                                    SVODOldPrice = parseInt;
                                                    trySVOD = false;
                                                }
                                                if (isRightEternal && parseInt > 1) {
                                                    EVODRounding = false;
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                Assert.nonFatal("failing parseInt(purchaseOption.price)");
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Reparses the sum through ParseUtils.tryParseFloat_2, the same parser used for the
            // bundle's own price, so both sides of the comparison go through it.
            final String oldPriceStr = String.valueOf(oldPrice);
            final float parseInt = ParseUtils.tryParseFloat_2(price);
            oldPrice = ParseUtils.tryParseFloat_2(oldPriceStr);

            // если цена выше старой, скидку не показываем
            if (parseInt <= oldPrice) {
                // This is float division: with an empty sum and a price parsed as 0, the ratio is
                // NaN, Math.round gives 0 and the percent is 100.
                final int bundlePercentageRate = Math.round(100 * parseInt / oldPrice);
                final int percent = Math.abs(100 - bundlePercentageRate);
                return new Pair<>(oldPrice, percent);
            }
        }

        // Reached for a null option, or when the bundle's price exceeds the summed old price.
        return null;
    }
}
