/*
 * Produces the secondary buttons on a movie detail screen by reusing the base class's
 * billing-state switch with its watch and fake hooks emptied. After that, only steps written
 * directly in the base switch or in private base methods still add buttons: the subscribe button
 * for SVOD without subscription, preorder and discount, and this class's season purchase button.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SeasonAction;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Video;

public final class SecondaryActionsCreator extends MainActionsCreator {
    public SecondaryActionsCreator(final UserController userController, final PaymentAwaiter paymentAwaiter, final boolean isPaywall,
                                   final Context context, final LocalVideoForPlay localVideoForPlay) {
        // isVideo is fixed to false.
        super(userController, paymentAwaiter, isPaywall, context, localVideoForPlay, false);
    }

    /**
     * Empty override, so PURCHASED-fake and FAKE_DETECTED states yield no buttons here.
     */
    @Override
    protected final void addFakeActions() {
        //nothing to do here
    }

    /**
     * Empty override, so FREE, PURCHASED and subscribed SVOD states yield no buttons here.
     */
    @Override
    protected final void addActionWatch() {
        //nothing to do here
    }

    @Override
    protected final void addPaidAction(final Video video) {
        // Fake videos get no purchase button.
        if (video.isFake()) {
            return;
        }
        final ProductOptions productOptions = video.productOptions;
        final PurchaseOption productWithMindDuration = productOptions == null ? null : productOptions.getCheapestProductExcludeTrialSvod();
        // Unlike the base version, a missing option is checked first and simply adds nothing.
        if (productWithMindDuration != null) {
            final String userPriceMinActionA = productWithMindDuration.price_ranges.userPrice.min;
            final String priceMinActionA = productWithMindDuration.price_ranges.price.min;
            final Resources resources = mContext.getResources();
            final CharSequence discountedSpannable = BillingUtils.getDiscountedSpannable(resources,
                    R.string.tv_guidedstep_price,
                    R.string.tv_guidedstep_price,
                    productWithMindDuration,
                    true
            );
            // Title uses the buy-season label with the discounted price; the button has no
            // subtitle.
            final CharSequence paidActionTitle = TextUtils.concat(mContext.getString(R.string.actions_buy_season), discountedSpannable);
            mActions.add(new SeasonAction(MovieDetailActionType.ACTION_BUY - 1, paidActionTitle, null, userPriceMinActionA, priceMinActionA, mVideo));
        }
    }
}
