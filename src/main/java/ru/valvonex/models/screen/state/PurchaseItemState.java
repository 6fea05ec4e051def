/*
 * Turns one content item into the display values of a purchases-list row: id, title, poster URL,
 * meta and detail lines, action-button flag and a status footer. The footer is set only for
 * non-collection content with product options. It becomes a preorder label when there is an EST
 * purchase and the content is preorderable, or a rent or watch deadline when there is a TVOD
 * purchase. Every other case leaves footerText null and footerStyle 0.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.R;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;

/**
 * Состояние элемента списка покупок.
 */
public final class PurchaseItemState extends ScreenState {
    @Value
    public boolean isPreloading;

    @Value
    public int uniqueId;

    @Value
    public CharSequence title;

    @Value
    public String imageUrl;

    @Value
    public CharSequence subtitle;

    @Value
    public CharSequence details;

    @Value
    public boolean showActionButton;

    @Value
    public String footerText;

    @Value
    public int footerStyle;

    public PurchaseItemState() {
    }

    public PurchaseItemState(IContent content, StringResourceWrapper resourcesWrapper,
                             ServerTimeProvider timeProvider) {
        // A PurchasedSeason is keyed by its season id, and other content by its content id.
        uniqueId = content instanceof PurchasedSeason ? content.getSeasonId() : content.getId();
        title = content.getContentTitle();
        imageUrl = PosterUtils.getContentPosterUrl(content);
        subtitle = ContentUtils.getMetaInfoWithOneGenreString(resourcesWrapper, content);
        details = ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(resourcesWrapper, content);
        showActionButton = content.isAllowDownload();

        if (!content.isCollection()) {
            ProductOptions productOptions = content.getProductOptions();
            if (productOptions != null) {
                // The EST check comes first, so with both purchase kinds no TVOD deadline is
                // shown, and EST content that is not preorderable gets no footer.
                if (productOptions.hasEstPurchase()) {
                    if (content.isPreorderable()) {
                        footerText = resourcesWrapper.getString(BindingBroadPosterBlockUtils.PaidType.PREORDER.humanName);
                        footerStyle = BindingBroadPosterBlockUtils.PaidType.PREORDER.style_2;
                    }
                } else if (productOptions.hasTvodPurchase()) {
                    // Every TVOD footer uses this style, set before the text branches.
                    footerStyle = R.style.broad_poster_status_error;
                    IviPurchase purchase = productOptions.getTvodPurchase();
                    // Once a first watch time exists, the footer is a watch-till text. Otherwise
                    // it is a rent-till text, formatted with flag false when finish_time is under
                    // 24 h (86,400,000 ms) past server time and true otherwise. With server time
                    // T, a finish at T+2h uses false and a finish at T+2 days uses true.
                    if (purchase.hasFirstWatchTime()) {
                        footerText = resourcesWrapper.getString(R.string.purchases_watch_till,
                                DateUtils.formatFinishTimeDate(purchase.finish_time, false));
                    } else if (purchase.finish_time < timeProvider.getServerTime() + 1000 * 60 * 60 * 24) {
                        footerText = resourcesWrapper.getString(R.string.purchases_rent_till,
                                DateUtils.formatFinishTimeDate(purchase.finish_time, false));
                    } else {
                        footerText = resourcesWrapper.getString(R.string.purchases_rent_till,
                                DateUtils.formatFinishTimeDate(purchase.finish_time, true));
                    }
                }
            }
        }
    }
}
