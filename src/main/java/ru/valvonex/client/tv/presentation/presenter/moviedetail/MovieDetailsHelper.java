/*
 * Provides helpers for the movie detail presenter. A static check looks for UHD content purchases
 * in product options. An instance method builds an informer line for not-yet-booked content from
 * string resources and the user's subscription state. The informer comes back as a pair of text
 * and a colour resource id, or null when no informer applies.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.R;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class MovieDetailsHelper {

    public final SubscriptionController mSubscriptionController;
    public final StringResourceWrapper mStrings;

    @Inject
    public MovieDetailsHelper(final SubscriptionController subscriptionController,
                              final StringResourceWrapper strings) {

        mSubscriptionController = subscriptionController;
        mStrings = strings;
    }

    /**
     * Checks whether any content purchase among the given product options has UHD quality.
     */
    public static boolean hasUhdPurchase(final ProductOptions[] iviPurchases) {

        // An array that ArrayUtils.isEmpty reports as empty yields false without looping.
        if (ArrayUtils.isEmpty(iviPurchases)) {
            return false;
        }

        for (ProductOptions iviPurchase : iviPurchases) {

            if (iviPurchase != null && ArrayUtils.notEmpty(iviPurchase.purchases)) {

                for (IviPurchase purchase : iviPurchase.purchases) {

                    // Only purchases with ObjectType.CONTENT count. A missing options map gives a
                    // null quality, which never equals UHD. The method returns on the first UHD
                    // match, so later entries are not inspected.
                    if (purchase != null && purchase.object_type == ObjectType.CONTENT) {
                        final Quality quality = purchase.options != null ? Quality.fromString(purchase.options.get("quality")) : null;
                        if (quality == Quality.UHD) {
                            return true;
                        }
                    }
                }
            }

        }

        return false;
    }

    /**
     * Passes a single-space string, then sequence, then the resolved resource text to
     * StringUtils.concat. getInformerText calls it with the content-type text as sequence.
     */
    public final String concat(final int stringId, final String sequence) {

        return StringUtils.concat(
                " ",
                sequence,
                mStrings.getString(stringId)
        );
    }

    @Nullable
    public final Pair<String, Integer> getInformerText(@Nullable final IContent content) {

        if (content == null) {
            return null;
        }

        // Only content for which isFakeNotBooked is true gets an informer. Anything else returns
        // null, as null content does.
        if (content.isFakeNotBooked()) {

            // Content type is tested in the order movie, cartoon, serial category, program, and
            // the first true check wins. If none matches, the text stays null.
            String contentTypeInformerText = null;
            if (content.isMovie()) {
                contentTypeInformerText = mStrings.getString(R.string.movie_detail_preorder_movie);
            } else if (content.isCartoon()) {
                contentTypeInformerText = mStrings.getString(R.string.movie_detail_preorder_cartoon);
            } else if (content.hasSerialCategory() ) {
                contentTypeInformerText = mStrings.getString(R.string.movie_detail_preorder_serial);
            } else if (content.isProgram()) {
                contentTypeInformerText = mStrings.getString(R.string.movie_detail_preorder_program);
            }

            String informerText = null;
            if (contentTypeInformerText != null) {

                // Availability is tested as future AVOD, then SVOD, then EST. For future AVOD the
                // wording depends on whether the active purchases include any subscription.
                // Example: a movie with only a future EST gives
                // concat(movie_detail_preorder_today_est, movie preorder text).
                if (content.hasFutureAvod()) {

                    informerText = mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.getActivePurchases()) ?
                            concat(R.string.movie_detail_preorder_today_avod_plus_sub, contentTypeInformerText) :
                            concat(R.string.movie_detail_preorder_today_avod, contentTypeInformerText);

                } else if (content.hasFutureSvod()) {
                    informerText = concat(R.string.movie_detail_preorder_today_avod_plus_sub, contentTypeInformerText);
                } else if (content.hasFutureEst()) {
                    informerText = concat(R.string.movie_detail_preorder_today_est, contentTypeInformerText);
                }
            }

            // The pair is returned even when informerText is null, such as for an unmatched type
            // or no future availability, so callers must check the first element. The colour is
            // always content_queue_status_color.
            return new Pair<>(
                    informerText,
                    R.color.content_queue_status_color
            );
        }

        return null;
    }
}
