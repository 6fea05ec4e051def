/*
 * Declares the binding for a single category item layout, exposing its image, an aspect-ratio
 * poster container and a title, plus a CategoryItemState variable. Static factories inflate the
 * layout through inflateInternal or attach to an existing view through ViewDataBinding.bind, using
 * the default component when none is supplied. The subclass implements setState to store the state
 * and schedule a rebind that applies it to the views; getState returns the stored value.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CategoryItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final UiKitAspectRatioLayout posterLayout;
    @NonNull
    public final UiKitTextView title;
    @Bindable
    public CategoryItemState mState;

    public PagesCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, UiKitAspectRatioLayout posterLayout, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.posterLayout = posterLayout;
        this.title = title;
    }

    @NonNull
    public static PagesCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PagesCategoryItemBinding>inflateInternal(inflater, R.layout.pages_category_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagesCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<PagesCategoryItemBinding>inflateInternal(inflater, R.layout.pages_category_item, null, false, component);
    }

    public static PagesCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagesCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding the library creates for the view; the result is cast
        // to this type.
        return (PagesCategoryItemBinding)ViewDataBinding.bind(component, view, R.layout.pages_category_item);
    }

    /**
     * A null state is allowed.
     */
    public abstract void setState(@Nullable CategoryItemState State);

    @Nullable
    public CategoryItemState getState() {
        return mState;
    }
}
