/*
 * Declares the binding for one bank card row: it holds the row's UiKitBankCard view, keeps the
 * last BankCardItemState in mState and leaves applying that state to a subclass's setState.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.uikit.UiKitBankCard;

public abstract class BankCardItemBinding extends ViewDataBinding {
    protected BankCardItemBinding(Object _bindingComponent, View _root
        , UiKitBankCard bankCardItem
    ) {
        super(_bindingComponent, _root, 0);
        this.bankCardItem = bankCardItem;
    }
    public final UiKitBankCard bankCardItem;
    protected BankCardItemState mState;
    public abstract void setState(BankCardItemState state);
}
