/*
 * Computes a bundle's crossed-out old price and its saving in percent. The bundle's matched
 * purchase option price is compared with the sum of the prices of the bundle's individual items,
 * which the private helper totals from the product options. Prices are decimal strings parsed to
 * float, and the helper returns its total as a string that the caller parses again.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.bundles;

import androidx.core.util.Pair;

import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class BundlesUtils {

    /**
     * Returns null when no option matched, or when the bundle costs more than its items summed,
     * which is only logged. Otherwise it pairs the rounded old price with the whole-percent
     * saving. For example, bundle 300 and items 400 give round(300*100/400)=75, so the benefit is
     * 25.
     */
    static Pair<String, Integer> getOldPriceWithPercent(PurchaseOption matchedOption, ProductOptions[] productOptions) {
        Pair<String, Integer> result = null;

        if (matchedOption != null) {
            String currentBundlePrice = matchedOption.price;
            String oldBundlePriceStr = getPriceForContentInCollection(productOptions, matchedOption.quality);
            float price = Float.parseFloat(currentBundlePrice);
            Float oldPrice = Float.parseFloat(oldBundlePriceStr);

            if (price > oldPrice) {
                L.e("Error on BundlePresenterImpl: currentBundlePrice=" + price
                            + " > oldBundlePrice=" + oldPrice);
            } else {
                int benefit = Math.abs(100 - Math.round(price * 100 / oldPrice));
                result = new Pair<>(CurrencyUtils.getRoundPrice(oldPrice), benefit);
            }
        }

        return result;
    }

    /**
     * Adds up non-collection options: each ETERNAL option of currentQuality, and TEMPORAL SVOD
     * options until one priced above 1 is counted. Null or empty arrays and null entries are
     * skipped, so an empty input gives "0.0".
     */
    private static String getPriceForContentInCollection(ProductOptions[] collectionProductOptions,
                                                         Quality currentQuality) {
        float price = 0;
        boolean svodPriceUsed = false;

        if (!ArrayUtils.isEmpty(collectionProductOptions)) {
            for (ProductOptions option : collectionProductOptions) {
                if (option != null && !ArrayUtils.isEmpty(option.purchase_options)) {
                    PurchaseOption[] purchaseOptions = option.purchase_options;
                    for (PurchaseOption purchaseOption : purchaseOptions) {
                        if (purchaseOption != null && !(purchaseOption.object_type == ObjectType.COLLECTION)) {
                            boolean addHDPrice = (purchaseOption.quality == currentQuality) &&
                                    purchaseOption.ownership_type == OwnershipType.ETERNAL;

                            boolean canAddSvodPrice = purchaseOption.ownership_type == OwnershipType.TEMPORAL &&
                                    purchaseOption.getPaidType() == ContentPaidType.SVOD && !svodPriceUsed;
                            addHDPrice = addHDPrice || canAddSvodPrice;
                            if (addHDPrice) {
                                try {
                                    float singlePrice = Float.parseFloat(purchaseOption.price);
                                    price += singlePrice;
                                    // A SVOD price of 1 or less leaves the flag unset, so a later
                                    // paid SVOD option still counts. With eternal 199 and SVOD 0,
                                    // 299 and 399, the total is 498.0.
                                    svodPriceUsed = svodPriceUsed || (canAddSvodPrice && singlePrice > 1);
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
        return String.valueOf(price);
    }
}
