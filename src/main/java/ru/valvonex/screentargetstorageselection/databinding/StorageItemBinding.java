/*
 * Holds the radio button of a storage item and the StorageItemState shown on it. setState is
 * implemented by StorageItemBindingImpl, which copies the state's fields onto the button.
 */
package ru.valvonex.screentargetstorageselection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.uikit.UiKitRadioButton;

public abstract class StorageItemBinding extends ViewDataBinding {

    public StorageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitRadioButton button) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
    }

    @NonNull
    public final UiKitRadioButton button;

    public abstract void setState(@Nullable StorageItemState state);

    @Nullable
    public StorageItemState mState;
}
