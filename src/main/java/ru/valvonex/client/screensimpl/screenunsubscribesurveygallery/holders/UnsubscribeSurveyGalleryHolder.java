/*
 * Binds one poster item of the unsubscribe survey gallery to its generated data-binding layout and
 * reports taps on it. bindState hands the SlimPosterBlockState to the binding.
 * createClicksCallbacks turns a poster click into a CollectionItemClickEvent that carries the
 * holder's layout position. recycleViews clears the poster image when the view is released.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.holders;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.client.screensimpl.basecollection.event.CollectionItemClickEvent;
import ru.valvonex.screenunsubscribesurveygallery.databinding.UnsubscribeSurveyGalleryItemLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class UnsubscribeSurveyGalleryHolder extends SubscribableScreenViewHolder {
    public UnsubscribeSurveyGalleryHolder(UnsubscribeSurveyGalleryItemLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(ViewDataBinding viewDataBinding, ScreenState screenState) {
        // The casts here and in the other methods assume the adapter pairs this holder only with
        // this layout and with SlimPosterBlockState items; any other pairing throws
        // ClassCastException.
        final UnsubscribeSurveyGalleryItemLayoutBinding btbBinding = (UnsubscribeSurveyGalleryItemLayoutBinding) viewDataBinding;
        btbBinding.setPosterState((SlimPosterBlockState) screenState);
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // No subscriber is created for this holder; the click event below is the only thing it
        // sends out.
        return null;
    }

    @Override
    public void recycleViews(ViewDataBinding viewDataBinding) {
        final UnsubscribeSurveyGalleryItemLayoutBinding binding = (UnsubscribeSurveyGalleryItemLayoutBinding) viewDataBinding;
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }

    @Override
    public void createClicksCallbacks(ViewDataBinding viewDataBinding) {
        ((UnsubscribeSurveyGalleryItemLayoutBinding) viewDataBinding).poster
                .setOnClickListener(__ -> mAutoSubscription.fireEvent(new CollectionItemClickEvent(getLayoutPosition())));
    }
}
