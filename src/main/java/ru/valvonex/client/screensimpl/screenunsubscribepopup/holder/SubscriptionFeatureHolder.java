/*
 * Binds one unsubscribe-popup feature state to its row by setting the whole state on the data
 * binding, and draws an icon only when the state names one. Rows get no click handlers and no
 * subscriber, and recycling a row clears its icon's bitmap.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.holder;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.dskt.generated.solea.SoleaColorsKt;
import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState;
import ru.valvonex.screenunsubscribepopup.databinding.UnsubscribePopupSubscriptionFeatureBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.UiKitUtilsKt;
import ru.valvonex.uikit.utils.SoleaItem;
import ru.valvonex.utils.StringUtils;

public class SubscriptionFeatureHolder extends SubscribableScreenViewHolder<UnsubscribePopupSubscriptionFeatureBinding, UnsubscribePopupSubscriptionFeatureState> {

    public SubscriptionFeatureHolder(UnsubscribePopupSubscriptionFeatureBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public final void createClicksCallbacks(UnsubscribePopupSubscriptionFeatureBinding unsubscribePopupSubscriptionFeatureBinding) {
        // nop
    }

    @Override
    public final void bindState(UnsubscribePopupSubscriptionFeatureBinding binding, UnsubscribePopupSubscriptionFeatureState screenState) {
        binding.setState(screenState);

        // With a blank iconName the icon step is skipped and this method leaves the icon view as
        // it was.
        if (StringUtils.nonBlank(screenState.iconName)) {
            // The icon name joins iconName and iconSize with "_", and its color is resolved from
            // iconColor.
            final SoleaItem icon = SoleaItem.Companion.iconOf(
                    StringUtils.concat("_", screenState.iconName, screenState.iconSize),
                    SoleaColorsKt.soleaColorOf(screenState.iconColor));

            UiKitUtilsKt.applySoleaItem(binding.icon, icon, true);
        }
    }

    @Override
    public final void recycleViews(UnsubscribePopupSubscriptionFeatureBinding binding) {
        // Releases the icon's bitmap when the row is recycled; the step is skipped when the
        // binding has no icon view.
        if (binding.icon != null) ApplyImageToViewCallback.clearBitmapAndRecycle(binding.icon);
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is supplied for these rows.
        return null;
    }
}
