/*
 * Declares the binding type for the pages_filter_item layout. It holds the UiKitFilterTile that
 * the layout binds and a bindable FilterItemState, and it offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pages_filter_item; these return the concrete subclass that implements setState. The
 * shorter overloads pass DataBindingUtil.getDefaultComponent().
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

public abstract class PagesFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitFilterTile filter;

    /**
     * Set by the subclass's setState. getState returns the value set last, which can be null.
     */
    @Bindable
    protected FilterItemState mState;

    protected PagesFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     UiKitFilterTile filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
    }

    /**
     * The implementation for this layout stores the state and schedules the tile to be refreshed
     * from it.
     */
    public abstract void setState(@Nullable FilterItemState state);

    @Nullable
    public FilterItemState getState() {
        return mState;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With a null root the inflater
     * cannot apply parent layout params to the tile.
     */
    @NonNull
    public static PagesFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return (PagesFilterItemBinding) ViewDataBinding.<PagesFilterItemBinding>inflateInternal(inflater, R.layout.pages_filter_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static PagesFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PagesFilterItemBinding) ViewDataBinding.<PagesFilterItemBinding>inflateInternal(inflater, R.layout.pages_filter_item, null, false, component);
    }

    /**
     * view must be the root of an inflated pages_filter_item layout, because the result is cast to
     * this binding type.
     */
    public static PagesFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PagesFilterItemBinding) bind(component, view, R.layout.pages_filter_item);
    }
}
