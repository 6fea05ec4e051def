/*
 * Guidance that carries a poster URL and a purchase properties string besides title and
 * description; the base breadcrumb is always empty and the icon null.
 */
package ru.valvonex.client.tv.presentation.model;

import androidx.leanback.widget.GuidanceStylist;

public final class CardGuidance extends GuidanceStylist.Guidance {

    public final String mPosterUrl;
    public final String mPurchaseProperties;

    public CardGuidance(final String title,
                        final String description,
                        final String posterUrl,
                        final String purchaseProperties) {
        super(title, description, "", null);
        mPosterUrl = posterUrl;
        mPurchaseProperties = purchaseProperties;
    }
}
