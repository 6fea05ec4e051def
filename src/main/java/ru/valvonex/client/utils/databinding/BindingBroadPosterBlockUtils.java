/*
 * Turns a content's paid state into broad poster footers and shield types. getContentPaidFooter
 * builds a ContentShield in one of two ways: through ContentUtils.getContentShield from a
 * UserlistContent's fields, or from the slim poster's PaidType. getPaidFooter then maps the
 * shield's status to a footer style and tag. getContentBindingPaidType reuses the slim poster's
 * choice, renamed into this class's PaidType. DownloadStatusType pairs each download state with a
 * footer style and an icon.
 */
package ru.valvonex.client.utils.databinding;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.R;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.content.ContentShield;
import ru.valvonex.client.utils.content.PosterBlockStatus;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.tools.StringResourceWrapper;

public class BindingBroadPosterBlockUtils {

    /**
     * NONE and SUBSCRIPTION carry icon 0, a value no drawable resource has; every other state has
     * both a style and an icon.
     */
    public enum DownloadStatusType {
        NONE(R.style.PosterFooter_Default_Light, 0),
        DEFAULT(R.style.PosterFooter_Default_Light, R.drawable.ic_download_light),
        PENDING(R.style.PosterFooter_Default_Light, R.drawable.ic_download_is_pending),
        PROGRESS(R.style.PosterFooter_Default_Light, R.drawable.ic_download_is_running),
        PAUSED(R.style.PosterFooter_Default_Light, R.drawable.ic_download_warning),
        SUCCESS(R.style.PosterFooter_Transparent_Light, R.drawable.ic_download_success),
        SUBSCRIPTION(R.style.PosterFooter_Subscription_Light, 0),
        ERROR(R.style.PosterFooter_Error_Light, R.drawable.ic_download_error);

        @StyleRes
        public final int style;
        @DrawableRes
        public final int icon;

        DownloadStatusType(@StyleRes int style, @DrawableRes int icon) {
            this.style = style;
            this.icon = icon;
        }
    }

    public static PosterFooter getContentPaidFooter(UserlistContent content, SubscriptionController subscriptionController,
                                                    StringResourceWrapper stringWrapper) {
        // The flags are passed by position, so two swapped booleans would still compile. SVOD,
        // AVOD and blockbuster come from the paid types list, and the future flags come from the
        // content's own checks.
        ContentShield blockInfo = ContentUtils.getContentShield(stringWrapper, subscriptionController,
                content.subscription_names,
                ContentPaidType.hasSvod(content.content_paid_types),
                ContentPaidType.hasAvod(content.content_paid_types),
                content.hasFutureSvod(),
                content.hasFutureAvod(),
                content.hasFutureEst(),
                content.preorderable,
                ContentPaidType.hasBlockbuster(content.content_paid_types));
        return getPaidFooter(blockInfo);
    }

    /**
     * The form for callers that know only whether the user has an active subscription: the text
     * is the paid type's (BindingSlimPosterBlockUtils.getContentBindingPaidType), the style and tag
     * come from its status as in the form above. No paid type gives empty text with the default.
     */
    public static PosterFooter getContentPaidFooter(IContent content, boolean hasActiveSubscription,
                                                    StringResourceWrapper stringWrapper) {
        final BindingSlimPosterBlockUtils.PaidType paidType =
                BindingSlimPosterBlockUtils.getContentBindingPaidType(content, hasActiveSubscription);
        // The string lookup runs only when a type is found, and that type's poster block status
        // then picks the footer style in getPaidFooter.
        return getPaidFooter(paidType == null ? new ContentShield("", PosterBlockStatus.DEFAULT)
                : new ContentShield(stringWrapper.getString(paidType.humanName), paidType.posterBlockStatus));
    }

    /**
     * BindingSlimPosterBlockUtils.getContentBindingPaidType with the broad poster's styles; null
     * when the content has no paid type.
     */
    public static PaidType getContentBindingPaidType(IContent content, boolean hasActiveSubscription) {
        final BindingSlimPosterBlockUtils.PaidType paidType =
                BindingSlimPosterBlockUtils.getContentBindingPaidType(content, hasActiveSubscription);
        // Matches by constant name, so each slim PaidType constant needs a same-named one here, or
        // valueOf throws IllegalArgumentException; for example, SUBSCRIPTION maps to SUBSCRIPTION
        // with its broad style.
        return paidType == null ? null : PaidType.valueOf(paidType.name());
    }

    private static PosterFooter getPaidFooter(ContentShield blockInfo) {
        int style;
        String tag;
        // A switch on a null enum throws NullPointerException, so the shield must carry a status;
        // the no-argument ContentShield leaves it null.
        switch (blockInfo.posterBlockStatus) {
            case SUBSCRIPTION:
                style = R.style.PosterFooter_Subscription_Light;
                tag = "subscription";
                break;
            // Example: a PAID shield with text T gives PosterFooter(T, PosterFooter_Paid_Light,
            // "paid").
            case PAID:
                style = R.style.PosterFooter_Paid_Light;
                tag = "paid";
                break;
            // DEFAULT and any status without its own case end up here; as the last branch it needs
            // no break.
            case DEFAULT:
            default:
                style = R.style.PosterFooter_Default_Light;
                tag = "default";
        }
        return new PosterFooter(blockInfo.text, style, tag);
    }

    /**
     * How a content is watched, with its shield text and broad poster status style; the same
     * constants as BindingSlimPosterBlockUtils.PaidType.
     */
    public enum PaidType {
        FREE(R.string.shield_text_free, R.style.broad_poster_status_default),
        BUY(R.string.shield_text_paid, R.style.broad_poster_status_paid),
        SUBSCRIPTION(R.string.shield_text_svod, R.style.broad_poster_status_subscription),
        /**
         * PREORDER reuses BUY's paid status style but has its own shield text.
         */
        PREORDER(R.string.shield_text_preorder, R.style.broad_poster_status_paid);

        @StringRes
        public final int humanName;
        @StyleRes
        public final int style_2;

        PaidType(@StringRes int humanName, @StyleRes int style_2) {
            this.humanName = humanName;
            this.style_2 = style_2;
        }
    }
}
