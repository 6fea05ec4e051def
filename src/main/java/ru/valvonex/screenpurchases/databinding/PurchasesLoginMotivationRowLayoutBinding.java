/*
 * Abstract binding type for the login-motivation row layout. It holds the button and title views
 * found in the inflated tree, so callers can reach them without a lookup by id.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

/** Generated bindings for the purchases_login_motivation_row_layout.xml layout. */
public abstract class PurchasesLoginMotivationRowLayoutBinding extends ViewDataBinding {

    public final UiKitButton button;
    public final UiKitTextView title;

    public PurchasesLoginMotivationRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, UiKitButton button, UiKitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.title = title;
    }
}
