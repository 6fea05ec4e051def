/*
 * Declares the binding for a single language row, which is one radio button driven by a
 * DownloadChooseLangItemState. The subclass stores the state in setState and updates the button on
 * the next rebind.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadChooseLangItemState;

public abstract class DownloadChooseScreenLayoutLangItemBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitRadioButton button;

    /**
     * Current row state. It may be null and is read when the row rebinds.
     */
    public ru.valvonex.models.screen.state.DownloadChooseLangItemState mState;

    public DownloadChooseScreenLayoutLangItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.UiKitRadioButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setState(@Nullable DownloadChooseLangItemState state);
}
