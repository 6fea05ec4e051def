/*
 * Declares the binding for a category block layout that exposes a single RecyclerView named list
 * and has no data variables, and provides static factories to inflate the layout or bind an
 * existing view. The inflate overloads end in inflateInternal and the bind overloads in
 * ViewDataBinding.bind, filling in the default component when the caller passes none.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.screen.R;

public abstract class PagesCategoryBlockItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    public PagesCategoryBlockItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static PagesCategoryBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is inflated detached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagesCategoryBlockItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesCategoryBlockItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the new view is added to root.
        return ViewDataBinding.<PagesCategoryBlockItemBinding>inflateInternal(inflater, R.layout.pages_category_block_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagesCategoryBlockItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PagesCategoryBlockItemBinding>inflateInternal(inflater, R.layout.pages_category_block_item, null, false, component);
    }

    public static PagesCategoryBlockItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesCategoryBlockItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the result is cast
        // to this type.
        return (PagesCategoryBlockItemBinding)ViewDataBinding.bind(component, view, R.layout.pages_category_block_item);
    }
}
