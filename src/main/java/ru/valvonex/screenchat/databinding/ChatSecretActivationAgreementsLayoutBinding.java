/*
 * Binding for a layout holding one UiKitTextView. It declares no state variable or setter, so it
 * only exposes that view to callers.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatSecretActivationAgreementsLayoutBinding extends ViewDataBinding {
    public final UiKitTextView secretActivationAgreements;

    public ChatSecretActivationAgreementsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView secretActivationAgreements
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secretActivationAgreements = secretActivationAgreements;
    }
}
