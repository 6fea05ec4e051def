/*
 * Exposes the two code-input views of one layout as public final fields, filled once by a subclass
 * constructor; the 0 passed up means no observable fields are tracked.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.uikit.input.UiKitCodeInput;

public abstract class ExampleCodeInputLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitCodeInput codeInput;
    public final UiKitCodeInput codeInputTwo;

    protected ExampleCodeInputLayoutBinding(Object _bindingComponent, View _root
        , UiKitCodeInput codeInput
        , UiKitCodeInput codeInputTwo
    ) {
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.codeInput = codeInput;
        this.codeInputTwo = codeInputTwo;
    }

}
