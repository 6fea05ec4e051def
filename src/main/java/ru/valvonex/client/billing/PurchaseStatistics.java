/*
 * Reports a basket view to AppsFlyer for a single purchase option, sending its id, a flag, its
 * currency and a price taken from the option.
 */
package ru.valvonex.client.billing;

import android.content.Context;

import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.utils.Assert;

public final class PurchaseStatistics implements IPurchaseStatistics {

    @Override
    public final void sendViewBasket(Context context, PurchaseOption option) {
        Assert.assertNotNull(option);
        if (option != null) {
            // The flag is true unless the type is CONTENT or SUBSCRIPTION, and the price is 1.0
            // for a trial option and getPriceValue() otherwise.
            AppsFlyerUtils.sendViewBasket(context, option.object_id, (option.object_type != ObjectType.CONTENT) && (option.object_type != ObjectType.SUBSCRIPTION), option.currency, option.trial ? 1.0 : option.getPriceValue());
        }
    }

}
