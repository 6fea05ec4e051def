/*
 * Declares the view field and the static entry points for the pages_bundle_item layout, whose only
 * bound view is a UiKitSlimPosterBlock exposed as poster. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.pages_bundle_item, and the overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The bound
 * BundleItemState lives in mState: subclasses implement setState to store it and schedule a
 * rebind, and getState reads it back.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;

public abstract class PagesBundleItemBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;

    @Bindable
    protected ru.valvonex.models.screen.state.BundleItemState mState;

    protected PagesBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }

    /**
     * Implementations must store the value in mState, because getState reads that field and
     * nothing else.
     */
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BundleItemState State);

    public @Nullable ru.valvonex.models.screen.state.BundleItemState getState() {
        return mState;
    }

    @NonNull
    public static PagesBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This variant passes a null parent and false for attaching, so the inflated view is
        // returned without being added to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PagesBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PagesBundleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pages_bundle_item, null, false, component);
    }

    @NonNull
    public static PagesBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagesBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PagesBundleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pages_bundle_item, root, attachToRoot, component);
    }

    public static PagesBundleItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesBundleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) looks up the binding for that layout id and the view,
        // and the cast narrows the result to this type.
        return (PagesBundleItemBinding)bind(component, view, R.layout.pages_bundle_item);
    }


}
