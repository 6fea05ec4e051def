/*
 * Declares the binding type for the filter page layout and exposes its one recycler view as a
 * field. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads attach to a view that is already inflated. The overloads without a component
 * argument fill in DataBindingUtil's default component; the overloads that take one are
 * deprecated.
 */
package ru.valvonex.screenfilters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenfilters.R;

public abstract class FilterScreenPageLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView rvFilterItems;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its field-observer slots
     * from it.
     */
    protected FilterScreenPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView rvFilterItems) {
        super(_bindingComponent, _root, _localFieldCount );
        this.rvFilterItems = rvFilterItems;
    }

    @NonNull
    public static FilterScreenPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterScreenPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. A null root gives the
        // layout params of the inflated root element no parent to resolve against.
        return (FilterScreenPageLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.filter_screen_page_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FilterScreenPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilterScreenPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the page is returned detached.
        return (FilterScreenPageLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.filter_screen_page_layout, null, false, component);
    }
    public static FilterScreenPageLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterScreenPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterScreenPageLayoutBinding)bind(component, view, R.layout.filter_screen_page_layout);
    }
}
