package ru.valvonex.client.screensimpl.bundle.holders;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreen$$ExternalSyntheticLambda0;
import ru.valvonex.models.screen.state.OtherBundleState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.BundleScreenOtherBundleBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

/**
 * Holder for one other-bundle row. It has no subscriptions, and its state arrives through
 * bindState.
 */
public class BundleScreenOtherBundleHolder extends SubscribableScreenViewHolder<BundleScreenOtherBundleBinding, OtherBundleState> {


    public BundleScreenOtherBundleHolder(BundleScreenOtherBundleBinding binding) {
        super(binding);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Returns null because this row has no subscriber of its own.
        return null;
    }

    /**
     * Only the poster view is made clickable.
     */
    @Override
    public void createClicksCallbacks(ViewDataBinding binding) {
        ((BundleScreenOtherBundleBinding) binding).poster.setOnClickListener(new CaptchaScreen$$ExternalSyntheticLambda0(this, 10));
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
        BundleScreenOtherBundleBinding otherBundleBinding = (BundleScreenOtherBundleBinding) binding;
        // Releases the poster image when the holder is recycled, before it is bound to another
        // state.
        ApplyImageToViewCallback.clearBitmapAndRecycle(otherBundleBinding.poster.getImageView());
    }

    @Override
    public void bindState(ViewDataBinding binding, ScreenState state) {
        BundleScreenOtherBundleBinding otherBundleBinding = (BundleScreenOtherBundleBinding) binding;
        // Unchecked cast: any state that is not an OtherBundleState throws ClassCastException.
        otherBundleBinding.setState((OtherBundleState) state);
    }
}
