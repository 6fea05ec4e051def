/*
 * Declares the binding for a loading-state layout whose only exposed view is the loadingList
 * recycler, and offers static factories that either inflate the layout resource or attach to an
 * existing view. Every inflate overload ends in inflateInternal and every bind overload in
 * ViewDataBinding.bind, with the library's default component filled in when none is passed; the
 * concrete subclass supplies the mapped view.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesAvatarGroupLoadingBlockLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitRecyclerView loadingList;

    public PagesAvatarGroupLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UiKitRecyclerView loadingList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingList = loadingList;
    }

    @NonNull
    public static PagesAvatarGroupLoadingBlockLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, so the view is created with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagesAvatarGroupLoadingBlockLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesAvatarGroupLoadingBlockLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters or is absent.
        return ViewDataBinding.<PagesAvatarGroupLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_avatar_group_loading_block_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagesAvatarGroupLoadingBlockLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PagesAvatarGroupLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_avatar_group_loading_block_layout, null, false, component);
    }

    public static PagesAvatarGroupLoadingBlockLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesAvatarGroupLoadingBlockLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view, and the
        // result is cast to this type.
        return (PagesAvatarGroupLoadingBlockLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pages_avatar_group_loading_block_layout);
    }
}
