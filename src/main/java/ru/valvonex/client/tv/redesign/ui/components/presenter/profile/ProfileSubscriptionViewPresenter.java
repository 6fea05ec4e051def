/*
 * Binds the profile subscription state into a plate tile card. While loading, only the loading
 * flag is set. Once loaded, the caption, title, status and status styling come from three flags.
 * An active subscription takes priority over an inactive one, and an inactive one over none.
 * mHasProblem separately changes the status text for active subscriptions and sets the error style
 * and bulb in every state.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemPlateTileBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileSubscriptionModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.PlateTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;

public final class ProfileSubscriptionViewPresenter extends BaseCardPresenter {

    public ProfileSubscriptionViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new PlateTileCardView(mContext, 4);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalProfileSubscriptionModel subscriptionHeaderModel = (LocalProfileSubscriptionModel) item;
        final PlateTileCardView cardView = (PlateTileCardView) view;

        final boolean isLoading = subscriptionHeaderModel.mIsLoading;

        cardView.setIsLoading(isLoading);

        if (!isLoading) {
            final Resources res = mContext.getResources();

            // The caption chooses manage, renew or buy, in that priority order.
            cardView.setCaption(subscriptionHeaderModel.mHasActiveSubscription ? res.getString(R.string.profile_manage_subscription)
                : subscriptionHeaderModel.mHasInactiveSubscription ? res.getString(R.string.profile_renew_subscription)
                : res.getString(R.string.profile_buy_subscription));

            if (subscriptionHeaderModel.mHasActiveSubscription) {
                cardView.setTitle(res.getString(R.string.profile_subscription));
                // With a problem, the status gives the finish date in the will-end text;
                // mFinishTime is formatted through DateUtils and then SubscriptionUtils.
                cardView.setStatus(subscriptionHeaderModel.mHasProblem ? res.getString(R.string.profile_subscription_will_end, SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(subscriptionHeaderModel.mFinishTime)))
                    : res.getString(R.string.profile_subscription_active));
            } else {
                if (subscriptionHeaderModel.mHasInactiveSubscription) {
                    cardView.setTitle(res.getString(R.string.profile_subscription));
                    cardView.setStatus(res.getString(R.string.profile_subscription_ended, SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(subscriptionHeaderModel.mFinishTime))));
                } else {
                    cardView.setTitle(res.getString(R.string.profile_subscription));
                    // When there is no subscription, active or inactive, the status text is
                    // cleared.
                    cardView.setStatus(null);
                }
            }

            // This check is independent of the branches above, so the error style and bulb also
            // apply to inactive or absent subscriptions. Both branches set the bulb, so a reused
            // card never keeps the previous state.
            if (subscriptionHeaderModel.mHasProblem) {
                // mBinding must be a UikitItemPlateTileBinding here, or the cast throws
                // ClassCastException.
                final UikitItemPlateTileBinding binding = (UikitItemPlateTileBinding) cardView.mBinding;
                binding.plateTile.setStyleStatus(ru.valvonex.uikit.R.style.plate_tile_status_error);

                cardView.setIsBulbVisible(true);
            } else {
                cardView.setDefaultStatus();

                cardView.setIsBulbVisible(false);
            }
        }
    }
}
