/*
 * Declares the binding for a carousel block layout with a title text view, a list recycler and a
 * BlockState variable, and provides static factories that inflate the layout or attach to an
 * existing view. The inflate overloads funnel into inflateInternal and the bind overloads into
 * ViewDataBinding.bind, using the default component when none is given. setState, implemented in
 * the subclass, stores mState and schedules a rebind; getState returns the stored value.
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

public abstract class PagesCarouselBlockLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitRecyclerView list;
    @NonNull
    public final UiKitTextView title;
    @Bindable
    public BlockState mState;

    public PagesCarouselBlockLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static PagesCarouselBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagesCarouselBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesCarouselBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PagesCarouselBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_carousel_block_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagesCarouselBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<PagesCarouselBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_carousel_block_layout, null, false, component);
    }

    public static PagesCarouselBlockLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesCarouselBlockLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PagesCarouselBlockLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pages_carousel_block_layout);
    }

    /**
     * Implementations store the state and request a rebind; a null argument is allowed.
     */
    public abstract void setState(@Nullable BlockState State);

    @Nullable
    public BlockState getState() {
        return mState;
    }
}
