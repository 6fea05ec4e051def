/*
 * Logs a "popup_show" event with the captured tracking map, content context and purchase options
 * each time the next-series popup dialog is shown.
 */
package ru.valvonex.client.utils;

import android.content.DialogInterface;

import java.util.Map;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.groot.GrootNextSeriesPaid;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.GrootContentContext;

public final class NextSeriesPopupShowListener implements DialogInterface.OnShowListener {
    private final Map map;
    private final GrootContentContext context;
    private final ProductOptions options;

    public NextSeriesPopupShowListener(Map map, GrootContentContext context, ProductOptions options) {
        this.map = map;
        this.context = context;
        this.options = options;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // No action string is passed, unlike the click events, which add "buy" or "cancel".
        GrootHelper.trackGroot(new GrootNextSeriesPaid("popup_show", map, context, options.purchase_options));
    }
}
