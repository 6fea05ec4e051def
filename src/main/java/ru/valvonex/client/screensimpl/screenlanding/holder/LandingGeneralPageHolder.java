/*
 * Binds the general landing page. It sets the state on the binding, rebuilds the feature rows from
 * state.features, and loads each row's optional icon and the page background. It also wires three
 * clickable views to events carrying the page's layout position. Feature icons are cleared through
 * the shared recycleFeatureIcons helper, both before each rebuild and when the holder is recycled,
 * so bitmaps from an earlier state do not stay attached to reused views.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screenlanding.events.LandingAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenlanding.events.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screensimpl.screenlanding.events.LandingSignInClickEvent;
import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.models.landing.BlockFeature;
import ru.valvonex.screenlanding.R;
import ru.valvonex.screenlanding.databinding.LandingScreenGeneralPageLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.CollectionUtils;

public final class LandingGeneralPageHolder extends SubscribableScreenViewHolder<LandingScreenGeneralPageLayoutBinding, LandingPageState> {

    @Override
    public final void createClicksCallbacks(final LandingScreenGeneralPageLayoutBinding binding) {
        // Each listener calls getLayoutPosition() at click time, not at bind time, so the event
        // carries the page's current position even if items have moved since binding.
        binding.accentButton.setOnClickListener(v -> mAutoSubscription.fireEvent(new LandingAccentButtonClickEvent(getLayoutPosition())));
        binding.haveSubscription.setOnClickListener(v -> mAutoSubscription.fireEvent(new LandingSignInClickEvent(getLayoutPosition())));
        binding.haveCertificate.setOnClickListener(v -> mAutoSubscription.fireEvent(new LandingActivateCertificateClickEvent(getLayoutPosition())));
    }

    @Override
    public final void bindState(final LandingScreenGeneralPageLayoutBinding binding, final LandingPageState state) {
        binding.setState(state);

        final Context context = binding.getRoot().getContext();
        final Resources resources = binding.getRoot().getResources();
        final int topMargin = resources.getDimensionPixelSize(R.dimen.multipage_landing_feature_item_top_margin);

        // Icons must be cleared before removeAllViews. The helper walks the container's children,
        // so after the removal it would find none and the old rows' bitmaps would never be
        // cleared.
        recycleFeatureIcons(binding);
        binding.featureContainer.removeAllViews();
        // When there are no features, the container stays empty after the clear.
        if (CollectionUtils.notEmpty(state.features)) {
            for (final BlockFeature feature : state.features) {
                // The row is inflated without a parent, so the XML layout params of its root are
                // not applied. The params built below supply full width, wrapped height and the
                // top margin instead.
                final View featureView =
                        LayoutInflater
                                .from(context)
                                .inflate(
                                        R.layout.multipage_landing_feature,
                                        null
                                );
                ((TextView) featureView.findViewById(R.id.text)).setText(feature.title);
                // A feature without an additional icon skips the load, and its icon view keeps
                // whatever the feature layout defines.
                if (feature.additionalIconImage != null) {
                    ImageFetcher
                            .getInstance()
                            .loadImage(
                                    feature.additionalIconImage.url,
                                    new ApplyImageToViewCallback((ImageView) (featureView.findViewById(R.id.icon)))
                            );
                }
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = topMargin;
                binding.featureContainer.addView(featureView, layoutParams);
            }
        }

        // The background load is skipped when this binding has no background view.
        if (binding.backgroundImage != null) {
            ImageFetcher
                    .getInstance()
                    .loadImage(
                            state.backgroundImage,
                            new ApplyImageToViewCallback(binding.backgroundImage)
                    );
        }
    }

    @Override
    public void recycleViews(final LandingScreenGeneralPageLayoutBinding binding) {
        // Clears the background bitmap when that view exists, then every feature icon. The rows
        // themselves stay in place until the next bind removes them.
        if (binding.backgroundImage != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundImage);
        }
        recycleFeatureIcons(binding);
    }

    public LandingGeneralPageHolder(final LandingScreenGeneralPageLayoutBinding binding) {
        super(binding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    /**
     * Relies on every child of the container being a row inflated from the feature layout, the
     * only kind bindState adds, so each row has an icon ImageView. childCount is read once, before
     * the loop.
     */
    private static void recycleFeatureIcons(final LandingScreenGeneralPageLayoutBinding binding) {
        final int childCount = binding.featureContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ApplyImageToViewCallback.clearBitmapAndRecycle((ImageView) binding.featureContainer.getChildAt(i).findViewById(R.id.icon));
        }
    }
}
