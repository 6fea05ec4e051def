/*
 * Handles the cancel button of the next-series popup. It dismisses the popup if one was given,
 * logs a "popup_click" event with the action "cancel" and the offered purchase options, and tells
 * the purchaser's listener to close the flow.
 */
package ru.valvonex.client.utils;

import android.app.Dialog;
import android.view.View;

import java.util.Map;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.groot.GrootNextSeriesPaid;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.GrootContentContext;

public final class CancelNextSeriesClickListener implements View.OnClickListener {
    private final PlayerPurchaser purchaser;
    private final Dialog dialog;
    private final Map map;
    private final GrootContentContext context;
    private final ProductOptions options;

    public CancelNextSeriesClickListener(PlayerPurchaser purchaser, Dialog dialog, Map map, GrootContentContext context, ProductOptions options) {
        this.purchaser = purchaser;
        this.dialog = dialog;
        this.map = map;
        this.context = context;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        GrootHelper.trackGroot(new GrootNextSeriesPaid("popup_click", map, context, "cancel", options.purchase_options));
        // mListener is read at click time, so it must be set on the purchaser before the popup can
        // be cancelled.
        purchaser.mListener.close();
    }
}
