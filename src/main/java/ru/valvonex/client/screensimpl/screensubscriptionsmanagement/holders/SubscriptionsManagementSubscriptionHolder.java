/*
 * Binds one subscription tile: it sets the state on the binding, loads the background image into
 * the widget, and picks badges by whether the subscription is a bundle. A click reads the bound
 * state and fires an event with its id on the bus, which the navigation interactor turns into
 * opening the offer list. Recycling clears the background bitmap that bindState loaded.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.holders;

import android.content.Context;

import androidx.annotation.StyleRes;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionClickEvent;
import ru.valvonex.models.landing.subscriptions.SubscriptionBadge;
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screen.databinding.SubscriptionsManagementSubscriptionItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitSubscriptionBadge;
import ru.valvonex.uikit.UiKitSubscriptionWidget;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.SubscriptionUtils;

public class SubscriptionsManagementSubscriptionHolder extends SubscribableScreenViewHolder<SubscriptionsManagementSubscriptionItemBinding, SubscriptionsManagementSubscriptionState> {
    public SubscriptionsManagementSubscriptionHolder(SubscriptionsManagementSubscriptionItemBinding binding) {
        super(binding);
    }

    @Override
    public void createClicksCallbacks(SubscriptionsManagementSubscriptionItemBinding binding) {
        super.createClicksCallbacks(binding);

        // The state is read when the click happens, not when the listener is set, so one listener
        // still reports the id of whatever state a reused holder is bound to.
        binding.subscription.setOnClickListener(v -> {
            final SubscriptionsManagementSubscriptionState state = binding.getState();
            getBus().fireEvent(new SubscriptionsManagementSubscriptionClickEvent(state.id));
        });
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public void bindState(SubscriptionsManagementSubscriptionItemBinding binding, SubscriptionsManagementSubscriptionState state) {
        binding.setState(state);

        // The image goes through the shared fetcher, and the callback applies it to the widget's
        // background image view, which recycleViews later clears.
        ImageFetcher.getInstance().loadImage(state.backgroundImage, new ApplyImageToViewCallback(binding.subscription.getBackgroundImage()));

        final Context context = binding.getRoot().getContext();

        // Badges depend on both the flag and the count. A bundle with exactly two badges gets a
        // pair, and a single subscription with exactly one gets one badge, each with its own size
        // style. A bundle with three badges, or a single subscription with none, falls through to
        // cleanBadges.
        if (state.isBundle && ArrayUtils.sizeOf(state.subscriptionBadges) == 2) {
            binding.subscription.setBundleBadge(getBadge(context, ArrayUtils.get(state.subscriptionBadges, 0), R.style.subscriptionBadgeSizeShutu),
                    getBadge(context, ArrayUtils.get(state.subscriptionBadges, 1), R.style.subscriptionBadgeSizeShutu));
        } else if (!state.isBundle && ArrayUtils.sizeOf(state.subscriptionBadges) == 1) {
            binding.subscription.setBadge(getBadge(context, ArrayUtils.first(state.subscriptionBadges), R.style.subscriptionBadgeSizeOkita));
        } else {
            // Holders are reused, so without this clearing a row could keep badges from a state
            // bound earlier.
            binding.subscription.cleanBadges();
        }
    }

    @Override
    public void recycleViews(SubscriptionsManagementSubscriptionItemBinding binding) {
        final UiKitSubscriptionWidget subscription = binding.subscription;
        // Clears only when both the widget and its image view exist, the same view bindState
        // loaded into.
        if (subscription != null && subscription.getBackgroundImage() != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.subscription.getBackgroundImage());
        }
    }

    /**
     * Builds a new badge view on each call, setting the given size style first, then the style and
     * brand mapped from the model's fields. The badge must be non-null, as its fields are read
     * directly.
     */
    public static UiKitSubscriptionBadge getBadge(Context context, SubscriptionBadge badge, @StyleRes int size) {
        final UiKitSubscriptionBadge res = new UiKitSubscriptionBadge(context);

        res.setSize(size);
        res.setStyle(SubscriptionUtils.getBadgeStyle(context, badge.style));
        res.setBrand(SubscriptionUtils.getBadgeBrand(context, badge.brand));

        return res;
    }
}
