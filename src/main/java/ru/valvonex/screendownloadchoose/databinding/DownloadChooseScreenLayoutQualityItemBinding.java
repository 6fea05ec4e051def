/*
 * Declares the binding for one quality row built around a radio button and driven by a
 * DownloadChooseQualityItemState. Subclasses hold the state and update the row from its title,
 * size, enabled and selected fields on rebind.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadChooseQualityItemState;

public abstract class DownloadChooseScreenLayoutQualityItemBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitRadioButton button;

    /**
     * Current row state. It may be null and is read on each rebind.
     */
    public ru.valvonex.models.screen.state.DownloadChooseQualityItemState mState;

    public DownloadChooseScreenLayoutQualityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.UiKitRadioButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setState(@Nullable DownloadChooseQualityItemState state);
}
