/*
 * Abstract binding for pages_promo_loading_block_layout, which exposes no views and no variables,
 * so it serves only to inflate that layout or attach to a copy already inflated. Overloads without
 * a component pass DataBindingUtil's default one to the deprecated overloads. Those call
 * ViewDataBinding with the layout id and cast the result to this type.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesPromoLoadingBlockLayoutBinding extends ViewDataBinding {

    public PagesPromoLoadingBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the local field count through; the subclass uses 0, as nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PagesPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root, attaching only if attachToRoot is true.
        return (PagesPromoLoadingBlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_loading_block_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagesPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return (PagesPromoLoadingBlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_loading_block_layout, null, false, bindingComponent);
    }
    public static PagesPromoLoadingBlockLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PagesPromoLoadingBlockLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns this binding type for a view inflated from this layout.
        return (PagesPromoLoadingBlockLayoutBinding)bind(bindingComponent, view, ru.valvonex.screen.R.layout.pages_promo_loading_block_layout);
    }

}
