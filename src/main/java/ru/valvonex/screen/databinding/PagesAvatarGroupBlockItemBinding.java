/*
 * Abstract binding for the avatar group block item layout. It holds a recycler list, a title view
 * and the bindable BlockState, and its static inflate and bind overloads create the binding for
 * pages_avatar_group_block_item or attach it to an existing view. Subclasses implement setState;
 * the overloads without a component pass DataBindingUtil's default component.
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

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesAvatarGroupBlockItemBinding extends ViewDataBinding {

    @NonNull
    public final UiKitRecyclerView list;
    @NonNull
    public final UiKitTextView title;

    /**
     * Written by the subclass's setState and returned as it is by getState.
     */
    @Bindable
    public BlockState mState;

    /**
     * _localFieldCount tells the base class how many observed slots to track.
     */
    public PagesAvatarGroupBlockItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    @Nullable
    public BlockState getState() {
        return mState;
    }

    public abstract void setState(@Nullable BlockState State);

    @NonNull
    public static PagesAvatarGroupBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated view is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesAvatarGroupBlockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return ViewDataBinding.<PagesAvatarGroupBlockItemBinding>inflateInternal(inflater, R.layout.pages_avatar_group_block_item, null, false, component);
    }

    @NonNull
    public static PagesAvatarGroupBlockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesAvatarGroupBlockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<PagesAvatarGroupBlockItemBinding>inflateInternal(inflater, R.layout.pages_avatar_group_block_item, root, attachToRoot, component);
    }

    public static PagesAvatarGroupBlockItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesAvatarGroupBlockItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects the view to have been inflated from this layout.
        return (PagesAvatarGroupBlockItemBinding)bind(component, view, R.layout.pages_avatar_group_block_item);
    }
}
