/*
 * Carries the content title and chosen purchase option that the navigation interactor puts into
 * payment chat parameters.
 */
package ru.valvonex.client.screensimpl.contentbundle.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.billing.PurchaseOption;

public final class ContentBundleAccentButtonClickEvent extends ScreenEvent {
    public String contentTitle;
    public PurchaseOption purchaseOption;
}
