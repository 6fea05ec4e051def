/*
 * Works out how much a bundle saves compared with buying its parts separately. The method sums
 * matching non-trial, non-long-subscription option prices across all product options into an old
 * price. It counts at most one SVOD subscription priced above 1 and takes it back out when an
 * eternal purchase of the bundle's quality turns up in the same product option. It returns that
 * old price with the discount percent, or null.
 */
package ru.valvonex.client.tv.presentation.presenter.bundles;

import androidx.core.util.Pair;

import ru.valvonex.logging.L;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class BundlesUtils {

    /**
     * Returns null for a null bundle, or when the bundle price exceeds the old price. Example: one
     * product option holds an SVOD option at 299 and an eternal option at 399 of the bundle's
     * quality. In either order the old price ends at 399, and a bundle priced 299 yields 25
     * percent.
     */
    public static Pair<Float, Integer> getOldPriceWithPercent(final PurchaseOption bundle, final ProductOptions[] allProductOptions) {
        if (bundle != null) {
            final String price = bundle.price;
            final Quality bundle_quality = bundle.quality;
            float old_price = 0f;

            if (!ArrayUtils.isEmpty(allProductOptions)) {
                // SVOD-подписку со стоимостью больше 1 учитываем в старой цене только один раз
                boolean allowSVODPo = true;
                for (final ProductOptions po : allProductOptions) {
                    if (po == null || ArrayUtils.isEmpty(po.purchase_options)) continue;
                    // Per product option state: the SVOD price already added, so that a later
                    // eternal option can subtract it again.
                    boolean svodPoCounted = false;
                    float lastSVODPoPrice = 0f;
                    // Turns false once an eternal option above 1 is counted, which blocks later
                    // SVOD options in this product option.
                    boolean allowPo = true;
                    for (PurchaseOption cur_option : po.purchase_options) {
                        if (cur_option == null || cur_option.object_type == ObjectType.COLLECTION) continue;

                        final boolean condA = cur_option.quality == bundle_quality && cur_option.ownership_type == OwnershipType.ETERNAL;
                        final boolean condB = cur_option.ownership_type == OwnershipType.TEMPORAL && cur_option.getPaidType() == ContentPaidType.SVOD && allowSVODPo;

                        //не нужно учитывать в общей цене подписку за доллар и т.п.
                        if ((condA || condB) && !cur_option.isLongSubscription && !cur_option.trial) {
                            // вечная покупка найдена: учтённую SVOD-подписку из старой цены убираем
                            if (condA && svodPoCounted) {
                                old_price -= lastSVODPoPrice;
                            }

                            // Eternal options always pass this test; SVOD options pass only while
                            // allowPo holds.
                            if (allowPo || !condB) {
                                try {
                                    final float cur_price = Float.parseFloat(cur_option.price);
                                    old_price += cur_price;
                                    if (condB && cur_price > 1) {
                                        lastSVODPoPrice = cur_price;
                                        allowSVODPo = false;
                                        svodPoCounted = true;
                                    }
                                    if (condA && cur_price > 1) {
                                        allowPo = false;
                                    }
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                    // An unparsable option price is reported and adds nothing for
                                    // that option.
                                    Assert.nonFatal("failing parseInt(purchaseOption.price)");
                                }
                            }
                        }
                    }
                }
            }

            final float old_price_float = old_price;
            // Unlike the option prices, a bad bundle price is not caught here, so the parse
            // exception reaches the caller.
            final float price_float = Float.parseFloat(price);
            if (price_float > old_price_float) {
                L.e("Error on BundlePresenterImpl: currentBundlePrice=" + price_float + " > oldBundlePrice=" + old_price_float);
                return null;
            } else {
                // If both prices are 0, the division gives NaN, Math.round returns 0 and the
                // percent is 100.
                final Integer percent = Math.abs(100 - Math.round(price_float * 100 / old_price_float));

                return new Pair<>(old_price_float, percent);
            }

        }
        return null;
    }
}
