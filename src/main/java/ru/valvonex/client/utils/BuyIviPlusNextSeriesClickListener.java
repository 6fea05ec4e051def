/*
 * Handles the buy button of the next-series popup. It dismisses the popup, logs a "popup_click"
 * event with the action "buy", and then opens PlayerPurchaser's subscription promo for the
 * captured product options. The constructor captures all nine values, and each click reuses them
 * unchanged. When the promo reports back, the purchaser's listener is told either that a purchase
 * went through or that the flow should close.
 */
package ru.valvonex.client.utils;

import android.app.Dialog;
import android.view.View;

import java.util.Map;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.groot.GrootNextSeriesPaid;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;

public final class BuyIviPlusNextSeriesClickListener implements View.OnClickListener {
    private final PlayerPurchaser purchaser;
    private final Dialog dialog;
    private final Map map;
    private final GrootContentContext context;
    private final ProductOptions options;
    private final int appVersion;
    private final VersionInfo versionInfo;
    private final ContentData contentData;
    private final CharSequence contentTitle;

    public BuyIviPlusNextSeriesClickListener(PlayerPurchaser purchaser, Dialog dialog, Map map, GrootContentContext context, ProductOptions options, int appVersion, VersionInfo versionInfo, ContentData contentData, CharSequence contentTitle) {
        this.purchaser = purchaser;
        this.dialog = dialog;
        this.map = map;
        this.context = context;
        this.options = options;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
        this.contentData = contentData;
        this.contentTitle = contentTitle;
    }

    @Override
    public void onClick(View v) {
        // The dialog is optional. A null dialog is skipped, and the click still logs the event and
        // opens the promo.
        if (dialog != null) {
            dialog.dismiss();
        }
        GrootHelper.trackGroot(new GrootNextSeriesPaid("popup_click", map, context, "buy", options.purchase_options));
        purchaser.showIviPlusPromo(appVersion, versionInfo, contentData, contentTitle,
                options,
                options1 -> {
                    // The lambda ignores its argument and checks the captured options and content
                    // instead. If either the content or the options are purchased, true is passed
                    // as the isSvod flag. Otherwise the flow closes.
                    if (contentData.Content.isPurchased() || options.isPurchased()) {
                        purchaser.mListener.processPurchased(true);
                    } else {
                        purchaser.mListener.close();
                    }
                }, context, map);
    }
}
