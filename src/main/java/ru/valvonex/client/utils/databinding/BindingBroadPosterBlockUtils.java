package ru.valvonex.client.utils.databinding;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.R;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.content.ContentShield;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.tools.StringResourceWrapper;

public class BindingBroadPosterBlockUtils {

    /**
     * Each constant pairs a footer style with an icon. NONE and SUBSCRIPTION carry 0, which is
     * never a valid Android drawable id.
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

    /**
     * Builds the footer from the shield that ContentUtils computes for this content. The tag
     * string is one of "subscription", "paid" or "default".
     */
    public static PosterFooter getContentPaidFooter(UserlistContent content, SubscriptionController subscriptionController,
                                                    StringResourceWrapper stringWrapper) {
        // The paid-type flags are positional booleans. Swapping two of them compiles fine but
        // silently changes the resulting shield.
        ContentShield blockInfo = ContentUtils.getContentShield(stringWrapper, subscriptionController,
                content.subscription_names,
                ContentPaidType.hasSvod(content.content_paid_types),
                ContentPaidType.hasAvod(content.content_paid_types),
                content.hasFutureSvod(),
                content.hasFutureAvod(),
                content.hasFutureEst(),
                content.preorderable,
                ContentPaidType.hasBlockbuster(content.content_paid_types));
        int style;
        String tag;
        // Switching on a null enum throws NullPointerException, so getContentShield must return a
        // shield with a non-null status.
        switch (blockInfo.posterBlockStatus) {
            case SUBSCRIPTION:
                style = R.style.PosterFooter_Subscription_Light;
                tag = "subscription";
                break;
            case PAID:
                style = R.style.PosterFooter_Paid_Light;
                tag = "paid";
                break;
            // Any status added to PosterBlockStatus later lands here and gets the default style
            // and tag.
            case DEFAULT:
            default:
                style = R.style.PosterFooter_Default_Light;
                tag = "default";
        }
        // The shield text passes through unchanged, so a null text reaches the footer as null.
        return new PosterFooter(blockInfo.text, style, tag);
    }

}
