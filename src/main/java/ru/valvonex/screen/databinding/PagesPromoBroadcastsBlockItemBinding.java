/*
 * Abstract binding for pages_promo_broadcasts_block_item, exposing the AutoScrollRecyclerView
 * promoList, the UiKitSliderIndicator slider and a bindable BlockState. The subclass decides how
 * the state reaches the views. This class only stores the views and the state field and offers
 * inflate and bind entry points that resolve the layout through ViewDataBinding. Overloads without
 * a component use DataBindingUtil's default one and otherwise behave the same.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesPromoBroadcastsBlockItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ru.valvonex.uikit.recycler.AutoScrollRecyclerView promoList;
    /**
     * The subclass never writes to the slider; it is found through an id map rather than a binding
     * tag.
     */
    @NonNull
    public final ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator slider;
    // variables
    @Bindable
    public ru.valvonex.models.screen.state.BlockState mState;

    public PagesPromoBroadcastsBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.AutoScrollRecyclerView promoList
        , ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator slider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promoList = promoList;
        this.slider = slider;
    }
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BlockState state);
    @Nullable
    public ru.valvonex.models.screen.state.BlockState getState() {
        return mState;
    }

    @NonNull
    public static PagesPromoBroadcastsBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastsBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root and attaches only when attachToRoot is true; the cast expects the
        // binding created for this layout id.
        return (PagesPromoBroadcastsBlockItemBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcasts_block_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagesPromoBroadcastsBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagesPromoBroadcastsBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return (PagesPromoBroadcastsBlockItemBinding) ViewDataBinding.inflateInternal(inflater, ru.valvonex.screen.R.layout.pages_promo_broadcasts_block_item, null, false, bindingComponent);
    }
    public static PagesPromoBroadcastsBlockItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PagesPromoBroadcastsBlockItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (PagesPromoBroadcastsBlockItemBinding)bind(bindingComponent, view, ru.valvonex.screen.R.layout.pages_promo_broadcasts_block_item);
    }

}
