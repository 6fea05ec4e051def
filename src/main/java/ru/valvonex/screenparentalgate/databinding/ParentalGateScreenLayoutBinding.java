/*
 * Declares the parental gate screen's four view handles and a public state slot. The concrete
 * subclass implements setState to store a ParentalGateState and schedule a rebind. Its code input
 * listener also writes typed text back into this same field's object.
 */
package ru.valvonex.screenparentalgate.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.parentalgate.states.ParentalGateState;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitCodeInput;

public abstract class ParentalGateScreenLayoutBinding extends ViewDataBinding {

    /**
     * Null until setState is called. The subclass then binds null text and no error.
     */
    public ParentalGateState mState;

    public final UiKitSimpleControlButton closeButton;

    public final UiKitCodeInput codeInput;

    public final UiKitTextView numberText;

    public final RelativeLayout topContainer;

    public ParentalGateScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitSimpleControlButton closeButton, UiKitCodeInput codeInput, UiKitTextView numberText, RelativeLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.closeButton = closeButton;
        this.codeInput = codeInput;
        this.numberText = numberText;
    }

    public abstract void setState(ParentalGateState state);

}
