/*
 * Binds one DetailItemState to a popup detail row through data binding and releases the row's icon
 * bitmap when the view is recycled. This holder attaches no click handlers and returns no
 * subscription callbacks.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.holders;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorDetailItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class DetailItemHolder extends SubscribableScreenViewHolder<PopupConstructorDetailItemBinding, DetailItemState> {

    public DetailItemHolder(PopupConstructorDetailItemBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(PopupConstructorDetailItemBinding binding, DetailItemState data) {
        // Only the state variable is set on the binding, so anything the row displays must be
        // reachable from it in the layout.
        binding.setState(data);
    }

    @Override
    public void recycleViews(PopupConstructorDetailItemBinding binding) {
        ImageView icon = binding.icon;
        // The icon may be null on the binding, so the bitmap is released only when that view
        // exists.
        if (icon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(icon);
        }
    }

    @Override
    public void createClicksCallbacks(PopupConstructorDetailItemBinding binding) {

    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

}
