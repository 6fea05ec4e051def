/*
 * Holds the single poster block of the see-also item layout and provides bind and inflate entry
 * points for that layout. Overloads without a component fill in the default component from
 * DataBindingUtil. They delegate to deprecated overloads, which call ViewDataBinding with
 * R.layout.item_see_also_player and cast the result to this type.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public abstract class ItemSeeAlsoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;

    /**
     * In ItemSeeAlsoPlayerBindingImpl the poster passed here is the layout's root view itself.
     */
    public ItemSeeAlsoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public static ItemSeeAlsoPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSeeAlsoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSeeAlsoPlayerBinding)ViewDataBinding.bind(component, view, R.layout.item_see_also_player);
    }

    @NonNull
    public static ItemSeeAlsoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters to the new view and, when attachToRoot is true, also
        // receives it as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeeAlsoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSeeAlsoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_see_also_player, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSeeAlsoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and attachToRoot false, through the two-argument
        // deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeeAlsoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSeeAlsoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_see_also_player, null, false, component);
    }
}
