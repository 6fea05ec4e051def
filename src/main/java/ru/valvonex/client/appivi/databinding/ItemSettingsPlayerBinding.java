/*
 * Exposes three views of the player settings item layout, an arrow button, a control button block
 * and an inner LinearLayout, along with the static bind and inflate entry points for that layout.
 * Each overload without a component fills in DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload asks ViewDataBinding to bind or inflate
 * R.layout.item_settings_player and casts the result to this type.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public abstract class ItemSettingsPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitArrowButton additionaQualitiesTitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitControlButtonBlock controlButton;
    @NonNull
    public final android.widget.LinearLayout innerQualityBlock;

    /**
     * Parameter order is part of the contract with ItemSettingsPlayerBindingImpl, which passes
     * slot 2, slot 1 and slot 3 in this order.
     */
    public ItemSettingsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitArrowButton additionaQualitiesTitle
        , ru.valvonex.uikit.UiKitControlButtonBlock controlButton
        , android.widget.LinearLayout innerQualityBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionaQualitiesTitle = additionaQualitiesTitle;
        this.controlButton = controlButton;
        this.innerQualityBlock = innerQualityBlock;
    }
    public static ItemSettingsPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base routine chooses the binding by layout id, so the view given should be the root
        // of item_settings_player.
        return (ItemSettingsPlayerBinding)ViewDataBinding.bind(component, view, R.layout.item_settings_player);
    }

    @NonNull
    public static ItemSettingsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSettingsPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_player, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view, since no parent is given and nothing is attached.
        return (ItemSettingsPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_player, null, false, component);
    }
}
