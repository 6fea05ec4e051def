/*
 * Fills one advantage row: it sets the state on the binding, then loads a named UI-kit icon into
 * the row's image view. The icon name, size and colour are resolved from the state, with fallbacks
 * when values are missing or unusable. The row has no subscriptions and no click handlers, and its
 * bitmap is released when the row is recycled.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.TabularLandingAdvantageState;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.screentabularlanding.databinding.TabularLandingAdvantageLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.utils.UiKitIconsLoader;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.StringUtils;

public class TabularLandingAdvantageHolder extends SubscribableScreenViewHolder<TabularLandingAdvantageLayoutBinding, TabularLandingAdvantageState> {
    public TabularLandingAdvantageHolder(TabularLandingAdvantageLayoutBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null because the row reacts to no screen events.
        return null;
    }

    @Override
    public void createClicksCallbacks(TabularLandingAdvantageLayoutBinding binding) {

    }

    @Override
    public void bindState(TabularLandingAdvantageLayoutBinding binding, TabularLandingAdvantageState state) {
        binding.setState(state);

        Context context = binding.getRoot().getContext();
        Resources resources = context.getResources();

        final String size = resources.getString(R.string.tabular_landing_feature_icon_size);
        // "axum" replaces the colour when the name is empty or resolves to a transparent colour.
        // For example, a colour name with no matching resource that resolves to transparent falls
        // back to it.
        final String color = (StringUtils.isEmpty(state.iconColor) || (ResourceUtils.getColorByName(context, state.iconColor) == Color.TRANSPARENT)) ? "axum" : state.iconColor;

        // A null or blank icon name falls back to "certificate".
        String icon = StringUtils.nonBlank(state.icon) ? state.icon : "certificate";

        // The tabular-landing flag wins over any colour: when the flag is true, the icon is "red"
        // even if the state holds a valid colour.
        String tabularColor = state.isTabularLanding ? "red" : color;

        // The drawable is handed to the image view through a method reference, so the loader sets
        // the icon through that callback.
        UiKitIconsLoader.loadDrawableByName(context, icon, size, tabularColor, UiKitIconsLoader.Type.ICON, binding.icon::setImageDrawable);
    }

    @Override
    public void recycleViews(TabularLandingAdvantageLayoutBinding binding) {
        // Clears and recycles the icon's bitmap so a reused row does not keep the previous item's
        // image.
        ImageView icon = binding.icon;
        if (icon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(icon);
        }
    }
}
