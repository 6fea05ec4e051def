/*
 * Abstract binding for pages_promo_broadcasts_loading_block_layout, holding a UiKitGridLayout
 * container and a UiKitBlankBroadcastPromoSlide stub. It declares no bindable variable, so callers
 * only inflate or bind it and read the two views. The subclass gives the stub a status bar top
 * margin when it binds. Every inflate and bind overload ends in ViewDataBinding with this layout
 * id, and those without a component pass DataBindingUtil's default one.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesPromoBroadcastsLoadingBlockLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout container;
    @NonNull
    public final ru.valvonex.uikit.UiKitBlankBroadcastPromoSlide stub;

    public PagesPromoBroadcastsLoadingBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.grid.UiKitGridLayout container
        , ru.valvonex.uikit.UiKitBlankBroadcastPromoSlide stub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stub = stub;
    }

    @NonNull
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root and attaches only when attachToRoot is true.
        return (PagesPromoBroadcastsLoadingBlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcasts_loading_block_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach; the caller adds the returned root view.
        return (PagesPromoBroadcastsLoadingBlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcasts_loading_block_layout, null, false, bindingComponent);
    }
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PagesPromoBroadcastsLoadingBlockLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // For a view already inflated from this layout.
        return (PagesPromoBroadcastsLoadingBlockLayoutBinding)bind(bindingComponent, view, ru.valvonex.screen.R.layout.pages_promo_broadcasts_loading_block_layout);
    }

}
