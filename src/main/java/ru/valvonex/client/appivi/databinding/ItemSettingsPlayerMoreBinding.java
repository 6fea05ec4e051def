/*
 * Exposes the single UiKitButton of the item_settings_player_more layout and the static bind and
 * inflate entry points that produce this binding. Calls without a component use DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads invoke ViewDataBinding
 * with this layout's resource id and cast the result to this type.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;

public abstract class ItemSettingsPlayerMoreBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton button;

    /**
     * The button must already have been located by a subclass; it is stored once in a final field.
     */
    public ItemSettingsPlayerMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public static ItemSettingsPlayerMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingsPlayerMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The base routine picks the binding by layout id, so the view should be the root of
        // item_settings_player_more.
        return (ItemSettingsPlayerMoreBinding)ViewDataBinding.bind(component, view, R.layout.item_settings_player_more);
    }

    @NonNull
    public static ItemSettingsPlayerMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsPlayerMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, if attachToRoot is true, receives the view as a
        // child.
        return (ItemSettingsPlayerMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_player_more, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsPlayerMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSettingsPlayerMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSettingsPlayerMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_player_more, null, false, component);
    }
}
