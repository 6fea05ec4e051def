/*
 * Declares the binding type for the pages_filter_tune_item layout. It exposes the layout's
 * UiKitFilterTile and a bindable FilterItemState, and offers static inflate and bind factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pages_filter_tune_item; these return the concrete subclass that implements setState.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.FilterItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitFilterTile;

public abstract class PagesFilterTuneItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitFilterTile filter;

    /**
     * Set by the subclass's setState. getState returns the value stored last, which can be null.
     */
    @Bindable
    protected FilterItemState mState;

    protected PagesFilterTuneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         UiKitFilterTile filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
    }

    /**
     * For this layout the implementation only stores the state; it does not refresh the tile from
     * it.
     */
    public abstract void setState(@Nullable FilterItemState state);

    @Nullable
    public FilterItemState getState() {
        return mState;
    }

    /**
     * With attachToRoot true the tile is added to root. A null root means the inflater applies no
     * parent layout params.
     */
    @NonNull
    public static PagesFilterTuneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFilterTuneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return (PagesFilterTuneItemBinding) ViewDataBinding.<PagesFilterTuneItemBinding>inflateInternal(inflater, R.layout.pages_filter_tune_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static PagesFilterTuneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFilterTuneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PagesFilterTuneItemBinding) ViewDataBinding.<PagesFilterTuneItemBinding>inflateInternal(inflater, R.layout.pages_filter_tune_item, null, false, component);
    }

    /**
     * view must be the root of an inflated pages_filter_tune_item layout, because the result is
     * cast to this binding type.
     */
    public static PagesFilterTuneItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesFilterTuneItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PagesFilterTuneItemBinding) bind(component, view, R.layout.pages_filter_tune_item);
    }
}
