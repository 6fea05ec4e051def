/*
 * Abstract binding for the watch-all layout that exposes its single button as continueButton. Each
 * concrete subclass finds that button in its own view tree and passes it to this constructor.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecommendsWatchAllLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton continueButton;

    public RecommendsWatchAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitButton continueButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
    }
}
