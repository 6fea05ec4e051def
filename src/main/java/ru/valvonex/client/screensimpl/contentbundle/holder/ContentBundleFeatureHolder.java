/*
 * Binds one feature row by putting the state into the layout binding and, when the state names an
 * icon, loading that icon by name into the binding's icon view. It registers no subscription
 * callbacks and no click handlers. On recycle it clears the icon's bitmap, so a reused row does
 * not keep the old image.
 */
package ru.valvonex.client.screensimpl.contentbundle.holder;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.ContentBundleFeatureState;
import ru.valvonex.screen.databinding.ContentBundleFeatureLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.utils.UiKitIconsLoader;
import ru.valvonex.utils.StringUtils;

public class ContentBundleFeatureHolder extends SubscribableScreenViewHolder<
        ContentBundleFeatureLayoutBinding,
        ContentBundleFeatureState> {
    public ContentBundleFeatureHolder(final ContentBundleFeatureLayoutBinding binding) {
        super(binding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public void createClicksCallbacks(final ContentBundleFeatureLayoutBinding binding) {

    }

    @Override
    public void bindState(final ContentBundleFeatureLayoutBinding binding,
                          final ContentBundleFeatureState state) {
        binding.setState(state);

        // A null or blank iconName skips loading entirely, so the icon view is not touched here;
        // the size and color used for loading come from the same state.
        if (StringUtils.nonBlank(state.iconName)) {
            UiKitIconsLoader.loadDrawableByName(
                    binding.getRoot().getContext(),
                    state.iconName,
                    state.iconSize,
                    state.iconColor,
                    UiKitIconsLoader.Type.ICON,
                    binding.icon::setImageDrawable
            );
        }
    }

    @Override
    public void recycleViews(final ContentBundleFeatureLayoutBinding binding) {
        // The null check lets recycling go on when the binding has no icon view.
        if (binding.icon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.icon);
        }
    }
}
