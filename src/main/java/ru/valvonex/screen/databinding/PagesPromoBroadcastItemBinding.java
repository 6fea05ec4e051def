/*
 * Abstract binding for the pages_promo_broadcast_item layout, holding the UiKitBroadcastPromoSlide
 * view and the bindable BroadcastPromoItemState, while a subclass implements setState and the
 * binding pass. Callers get an instance either from an inflate overload or from bind on a view
 * that is already inflated. Both routes end in ViewDataBinding with this layout id and cast the
 * result to this type.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesPromoBroadcastItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitBroadcastPromoSlide promo;
    // variables
    @Bindable
    public ru.valvonex.models.screen.state.BroadcastPromoItemState mState;

    public PagesPromoBroadcastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitBroadcastPromoSlide promo
    ) {
        // The local field count tells the base class how many observable fields it may track; the
        // shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.promo = promo;
    }
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BroadcastPromoItemState state);
    @Nullable
    public ru.valvonex.models.screen.state.BroadcastPromoItemState getState() {
        return mState;
    }

    @NonNull
    public static PagesPromoBroadcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the four-argument overload then inflates
        // the layout under root, attaching only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PagesPromoBroadcastItemBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcast_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagesPromoBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PagesPromoBroadcastItemBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcast_item, null, false, bindingComponent);
    }
    public static PagesPromoBroadcastItemBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component, so both bind overloads give this binding type for
        // a view inflated from pages_promo_broadcast_item.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PagesPromoBroadcastItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (PagesPromoBroadcastItemBinding)bind(bindingComponent, view, ru.valvonex.screen.R.layout.pages_promo_broadcast_item);
    }

}
